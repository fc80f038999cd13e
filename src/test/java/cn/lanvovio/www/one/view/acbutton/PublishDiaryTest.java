package cn.lanvovio.www.one.view.acbutton;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.four.model.DiaryListBean;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;

/** Publishing a diary from home's + button: choose a finished order, write, pick two photos. */
@RunWith(RobolectricTestRunner.class)
public class PublishDiaryTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        System.setProperty("amap.city", "北京市");
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.city");
    }

    /** Home's + button, as the user taps it. */
    private static Fragment tapPlus(MainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fr01") != null);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("fr01");
        home.getView().findViewById(R.id.float_btn).performClick();
        idleFor(100);
        return home;
    }

    /** Answers the picker as the system does, with small images written to the cache dir. */
    public static void pick(Activity activity, int... colors) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        ClipData clip = null;
        for (int i = 0; i < colors.length; i++) {
            File file = new File(activity.getCacheDir(), "picked" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("images", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        idleFor(100);
    }

    /** Taps the add tile (the strip's last item) of the photo strip. */
    public static void tapAddTile(CreateDiaryNextActivity activity) {
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        idleFor(100);
        strip.getLayoutManager().findViewByPosition(strip.getAdapter().getItemCount() - 1).performClick();
        idleFor(100);
    }

    @Test
    public void textAndTwoPhotosCreateADiaryBook() throws Exception {
        String userId = TestSupport.login();
        MainActivity main = TestSupport.launchApp();
        Fragment home = tapPlus(main);
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("HomeDialog");
        dialog.getDialog().findViewById(R.id.publish).performClick();
        idleFor(100);

        DiaryOrderActivity orders = TestSupport.next(main, DiaryOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
        idleFor(100);
        // The finished orders, newest first: LV10006 (already has a diary), LV10005, LV10004.
        TextView title = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.order_content_title);
        assertEquals("假体隆鼻", title.getText().toString());
        list.getLayoutManager().findViewByPosition(2).performClick();

        CreateDiaryNextActivity write = TestSupport.next(orders, CreateDiaryNextActivity.class);
        ((EditText) write.findViewById(R.id.diary_content)).setText("第一天，有点肿。");
        tapAddTile(write);
        pick(write, Color.RED, Color.BLUE);
        assertEquals(2, ((RecyclerView) write.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        write.findViewById(R.id.create_bottom).performClick();
        waitFor(() -> "日记创建成功".equals(ShadowToast.getTextOfLatestToast()));

        BaseCallModel<DiaryListBean> books = HttpUtils.getRetrofit().create(Api.class)
                .diaryList(userId, 1).execute().body();
        assertEquals("第一天，有点肿。", books.data.getDiary_books().get(0).getContent());
    }

    @Test
    public void refusedWithoutLoginTextOrTwoPhotos() throws Exception {
        MainActivity main = TestSupport.launchApp();
        tapPlus(main);
        TestSupport.next(main, LoginActivity.class);

        TestSupport.login();
        Intent intent = new Intent().putExtra("order_code", "LV10005");
        CreateDiaryNextActivity write = Robolectric.buildActivity(CreateDiaryNextActivity.class, intent).setup().get();
        write.findViewById(R.id.create_bottom).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.diary_content)).setText("第一天");
        idleFor(1);
        ShadowToast.reset();
        write.findViewById(R.id.create_bottom).performClick();
        assertEquals("图片不能小于2张", ShadowToast.getTextOfLatestToast());
        tapAddTile(write);
        pick(write, Color.RED);
        ShadowToast.reset();
        write.findViewById(R.id.create_bottom).performClick();
        assertEquals("图片不能小于2张", ShadowToast.getTextOfLatestToast());
        idleFor(1);
    }
}
