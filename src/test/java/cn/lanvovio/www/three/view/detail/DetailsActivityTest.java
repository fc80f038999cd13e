/*
 * Robolectric tests of DetailsActivity, started with a goods id under UrlUtils.GOODS_DETAIL
 * against the backend that TestSupport.backend() starts, as a signed-in user. Each test builds the
 * activity, then waits with waitFor, because the page fills in after setup() returns. The first
 * test reads the loaded fields and then clicks through the protocol, appraisals, share-dialog
 * copy-link and buy-now actions, checking each intent or clipboard result. The other two cover
 * goods 999, whose load ends in the toast 商品不存在, and a goods-info request made to fail, whose
 * error view loads the page again when tapped.
 */
package cn.lanvovio.www.three.view.detail;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.Backend;
import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.three.view.MakeAppActivity;
import cn.lanvovio.www.utils.UrlUtils;

/** The old goods detail, opened as the hospital's recommended goods open it, for goods 1 (全切双眼皮). */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // IMG_BASE_URL is a static field, so the value set here stays for every later test in the
        // same JVM; the buy-now test compares goods_img against this same field rather than a
        // fixed string.
        TestSupport.login();
        // Pictures have their own host; the stand-in serves both from one address.
        UrlUtils.IMG_BASE_URL = UrlUtils.BASE_URL + "./";
    }

    @After
    public void tearDown() {
        idleFor(1);
    }

    @Test
    public void detailShowsTheGoodsThenProtocolAppraisalsLinkAndBuyNow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra(UrlUtils.GOODS_DETAIL, 1);
        // setup() carries the activity through create, start and resume, but the goods arrive
        // later; detail_title is null until the loaded content is in the layout, which is why the
        // test polls for it.
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.detail_title) != null);

        assertEquals("全切双眼皮", text(activity, R.id.detail_title));
        // Both prices are ranges, e.g. now ¥6800-9800 against the original ¥8800-12800, with the
        // 原价： prefix only on the original.
        assertEquals("¥6800-9800", text(activity, R.id.now_price));
        assertEquals("原价：¥8800-12800", text(activity, R.id.original_price));
        assertEquals("北京美丽人生医疗美容医院", text(activity, R.id.hospital_title));
        assertEquals("北京市朝阳区建国路88号", text(activity, R.id.hospital_address));
        assertEquals("标准全切", text(activity, R.id.class_tv));
        // The lower part of the page is a Fragment_ViewPager placed in the R.id.second container.
        assertEquals(Fragment_ViewPager.class, activity.getSupportFragmentManager().findFragmentById(R.id.second).getClass());

        activity.findViewById(R.id.detail_protocol).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked right
        // after it and is not confused with an earlier one.
        assertEquals(ProtocolActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.detail_appraise_more).performClick();
        Intent appraise = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppraiseActivity.class.getName(), appraise.getComponent().getClassName());
        // The appraisal page receives the goods id as the string "1" under COMMENTS_BEAN, while
        // the detail itself was given the int 1 under GOODS_DETAIL.
        assertEquals("1", appraise.getStringExtra(UrlUtils.COMMENTS_BEAN));
        idleFor(1);
        activity.findViewById(R.id.detail_share).performClick();
        idleFor(1);
        // The share sheet is a DialogFragment found by its tag "ShareDialog"; its options are rows
        // of the RecyclerView in its view.
        RecyclerView share = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShareDialog"))
                .getView().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // gets time to lay out before row 6 is read.
        idleFor(100);
        share.findViewHolderForAdapterPosition(6).itemView.performClick(); // 复制链接
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is BASE_URL + "page/goods/" + id + ".html", e.g. goods 1 gives BASE_URL
        // + "page/goods/1.html".
        assertEquals(UrlUtils.BASE_URL + "page/goods/1.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
        idleFor(1);
        activity.findViewById(R.id.detail_now_buy).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeAppActivity.class.getName(), order.getComponent().getClassName());
        // Buy now hands MakeAppActivity a list of UpOrderBean under MAKE_ORDER; only its first row
        // is checked.
        ArrayList<UpOrderBean> rows = order.getParcelableArrayListExtra(UrlUtils.MAKE_ORDER);
        assertEquals(11, rows.get(0).getGoods_classify_id());
        assertEquals("680", rows.get(0).getRes_price());
        // goods_img is the relative path img/goods/1.png joined to IMG_BASE_URL as setUp set it.
        assertEquals(UrlUtils.IMG_BASE_URL + "img/goods/1.png", rows.get(0).getGoods_img());
    }

    @Test
    public void buttonsOfAGoodsThatFailedToLoadDoNothingButBackLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        // Goods 999 does not exist on the backend, so the load ends in the toast awaited below
        // instead of in a filled page.
        intent.putExtra(UrlUtils.GOODS_DETAIL, 999);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After each click the test idles before the next one, so anything a click posts has run
        // before the next click.
        for (int id : new int[]{R.id.detail_now_buy, R.id.detail_share, R.id.detail_back}) {
            activity.findViewById(id).performClick();
            idleFor(1);
        }
        // Neither buy now nor share started an activity; back is the one button that acts, and it
        // only finishes the page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseTapLoadsAgain() {
        // failNext on the goods-info path makes the first load fail, so the page shows errorView;
        // the tap on it sends the request again, which then loads goods 1.
        Backend.failNext("mapi/goods/setGoodsInfo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra(UrlUtils.GOODS_DETAIL, 1);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.errorView).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.errorView).performClick();
        waitFor(() -> activity.findViewById(R.id.detail_title) != null);
        assertEquals("全切双眼皮", text(activity, R.id.detail_title));
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the id
     * is not in the layout.
     */
    private static String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
