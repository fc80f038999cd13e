/*
 * Shared helpers that every test here builds on. backend() must run before anything touches the
 * network, because it rewrites UrlUtils' base URLs, which HttpUtils' Retrofit then uses. The app's
 * network answers arrive as posts to the paused main looper, so waitFor polls and runs that
 * looper, while idleFor only moves its clock on. launchApp plays the launcher screen's permission
 * prompt and splash, and home adds a fix. The remaining helpers build the activity a screen
 * started and feed results back to it.
 */
package cn.lanvovio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.one.view.login.OpenActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;

/**
 * The tests' one shared helper: starts the backend stand-in once (fresh data for each caller) and
 * points UrlUtils at it, waits for answers that arrive as posts to the main looper, starts the app
 * as a user does (or straight to its home tab), logs the seed user in, and answers the screens an
 * activity starts for a result, the system photo picker among them.
 */
public final class TestSupport {

    /**
     * The seed user's credentials; login() sends them, and the backend's seed data must accept
     * them.
     */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** Starts the backend stand-in (once), gives it its seed data again and points the app at it. */
    public static void backend() {
        // Backend.start returns the base URL the app must call, and reset restores the seed so
        // each test starts from the same data.
        String url = Backend.start();
        Backend.reset();
        // Both base URLs point at the same server, so image loads go there as well as API calls.
        UrlUtils.BASE_URL = url;
        UrlUtils.IMG_BASE_URL = url;
    }

    /** Polls and idles the main looper until done holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        // The deadline runs on the wall clock, not the looper clock, because answers come from
        // real network threads.
        long deadline = System.currentTimeMillis() + 10_000;
        // One idle before the first check runs work already queued, so a condition that queued
        // work meets passes without waiting.
        looper.idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // poll(20) waits up to 20 ms for a message from another thread, and the idle after it
            // runs that message and whatever it posts in turn.
            looper.poll(20);
            looper.idle();
        }
    }

    /** Lets the main looper's clock run on, as time passes for a user. */
    public static void idleFor(long millis) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        // Advances the looper's clock and runs every post that falls due in that span, so delayed
        // posts such as the splash timer fire without real waiting.
        looper.idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts the launcher activity, taps allow on its permission request, waits out the splash and
     * opens the MainActivity it starts.
     */
    public static MainActivity launchApp() {
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(open);
        // Robolectric shows no permission dialog, so the last request is read back, those
        // permissions are granted to the application, and the callback gets PERMISSION_GRANTED for
        // each one, just as a tap on allow would give.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        open.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Three seconds of looper time pass the splash, after which OpenActivity has started the
        // next screen.
        idleFor(3000);
        Intent next = shadow.getNextStartedActivity();
        // The started intent itself builds MainActivity, so any extras it carries reach the new
        // screen.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Starts the app located in 北京市 and waits for its home tab. The location stand-in reads the
     * city when MainActivity starts locating and posts the fix at once; the home tab comes from that
     * fix, so the setting is cleared again once the tab is there.
     */
    public static MainActivity home() {
        // Set before launchApp, since the city is read when MainActivity starts locating.
        System.setProperty("amap.city", "北京市");
        try {
            MainActivity main = launchApp();
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fr01") != null);
            return main;
        } finally {
            // The finally clears the city even when waitFor times out, so no fix leaks into later
            // launches.
            System.clearProperty("amap.city");
        }
    }

    /** The home tab's pager, once the backend's categories gave it its adapter and its pages. */
    public static ViewPager homePager(MainActivity main) {
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("fr01").getView().findViewById(R.id.one_vp);
        // The adapter appears once the categories arrive, and a child count above zero means pages
        // were instantiated, so callers can read getChildAt(0).
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        return pager;
    }

    /** Logs the seed user in on the backend and stores what LoginActivity stores. */
    public static String login() {
        try {
            // execute() runs the call on the test thread, unlike the app's queued calls, so no
            // looper wait is needed here.
            BaseCallModel<LoginBean3> answer = HttpUtils.getRetrofit().create(Api.class)
                    .login(PHONE, PASSWORD).execute().body();
            Context context = RuntimeEnvironment.getApplication();
            // Appending "" turns the numeric id into the string that SpUtils stores and that the
            // Me tab's login gate reads.
            String userId = answer.data.getId() + "";
            SpUtils.setUserId(context, userId);
            SpUtils.setPhone(context, PHONE);
            return userId;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the given one started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent or one for another class fails with the intent printed, which names
        // what was started instead.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last for a result, built and shown. */
    public static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // Checks the class name of the intent's component before building, so a wrong screen fails
        // here and not on a cast.
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    /** Hands the result the finished screen set back to the one that started it for a result. */
    public static void answer(Activity from, Activity screen) {
        // Only a screen that called finish counts as answered; a result set without finishing
        // fails here.
        assertTrue(screen.isFinishing());
        // The screen's own intent is passed as the request, and Robolectric matches it to the
        // recorded start-for-result to find its request code.
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    /**
     * Answers the system picker that TakePhoto opened, as the system does, with count small images
     * (red, blue, green, ...) written to the cache dir: several as the answer's clip data, one as its
     * data when the picker was asked for one only.
     */
    public static void pickPhotos(Activity activity, int count) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The last screen started for a result must be the content picker, not any other.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Colors cycle with i % 4: count 5 gives red, blue, green, yellow, then red again.
        int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
        Intent data = new Intent();
        for (int i = 0; i < count; i++) {
            // Each image gets its own file in the cache dir, named by index, and later calls
            // overwrite files of the same index.
            File file = new File(activity.getCacheDir(), "picked" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i % colors.length]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // Without EXTRA_ALLOW_MULTIPLE the answer goes in data and count must be 1; with it,
            // the first image creates the ClipData and each later one is appended to it.
            if (!request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                assertEquals(1, count);
                data.setData(item.getUri());
            } else if (data.getClipData() == null) {
                data.setClipData(new ClipData("images", new String[]{"image/png"}, item));
            } else {
                data.getClipData().addItem(item);
            }
        }
        // RESULT_OK is delivered against the picker's own intent, and the short idle runs what the
        // activity posts on handling it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        idleFor(100);
    }
}
