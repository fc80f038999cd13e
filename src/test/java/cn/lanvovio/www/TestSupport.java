package cn.lanvovio.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;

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
 * as a user does, and logs the seed user in.
 */
public final class TestSupport {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** Starts the backend stand-in (once), gives it its seed data again and points the app at it. */
    public static void backend() {
        String url = Backend.start();
        Backend.reset();
        UrlUtils.BASE_URL = url;
        UrlUtils.IMG_BASE_URL = url;
    }

    /** Polls and idles the main looper until done holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        looper.idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            looper.poll(20);
            looper.idle();
        }
    }

    /** Lets the main looper's clock run on, as time passes for a user. */
    public static void idleFor(long millis) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts the launcher activity, taps allow on its permission request, waits out the splash and
     * opens the MainActivity it starts.
     */
    public static MainActivity launchApp() {
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(open);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        open.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idleFor(3000);
        Intent next = shadow.getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Logs the seed user in on the backend and stores what LoginActivity stores. */
    public static String login() {
        try {
            BaseCallModel<LoginBean3> answer = HttpUtils.getRetrofit().create(Api.class)
                    .login(PHONE, PASSWORD).execute().body();
            Context context = RuntimeEnvironment.getApplication();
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
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
