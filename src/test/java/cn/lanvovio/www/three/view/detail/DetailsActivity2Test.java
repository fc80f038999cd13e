/*
 * Drives the goods detail screen for a goods id passed as an int extra. open() starts it and waits
 * until the loading view is gone, so every test begins from a loaded or a failed screen. The
 * helpers click views, fetch a dialog fragment's view by tag, tap spec tags in the choice dialog
 * and report which activity was started. The tests cover the goods, store, spec, case and tabs;
 * retrying after a failed load; the spec and count dialog; buy-now and add-to-cart; the share
 * dialog's collect toggle, share and copy; and calling the store and showing it on the map. Tests
 * that need a user log in before open(), or mid-test through login() so that the open screen
 * notices.
 */
package cn.lanvovio.www.three.view.detail;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.one.view.diary.DiaryListActivity;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.model.ShopCarBean;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.three.view.MakeAppActivity;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.UrlUtils;

import q.rorbin.badgeview.QBadgeView;

/** The goods detail of 硅胶隆鼻 (goods 15, collected by the seed user), opened as a goods row opens it. */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivity2Test {

    private ActivityController<DetailsActivity2> controller;
    private DetailsActivity2 detail;

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private void open() {
        open(15);
    }

    private void open(int goods) {
        Intent intent = new Intent().putExtra(UrlUtils.GOODS_DETAIL, goods);
        controller = Robolectric.buildActivity(DetailsActivity2.class, intent).setup();
        detail = controller.get();
        // The wait ends on success and on failure alike, which lets the failed-load test check the
        // error view right after open().
        waitFor(() -> detail.findViewById(R.id.loadingView).getVisibility() == View.GONE);
    }

    /** Logs in, as on coming back from LoginActivity. */
    private void login() {
        TestSupport.login();
        // Pausing and resuming makes the open screen run its resume path again, which is where it
        // picks up the new login.
        controller.pause().resume();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        detail.findViewById(id).performClick();
        idleFor(1);
    }

    private View dialog(String tag) {
        // Idles first so the transaction that shows the dialog has committed and findFragmentByTag
        // can find it.
        idleFor(1);
        return ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static void tap(View dialog, int id) {
        dialog.findViewById(id).performClick();
        idleFor(1);
    }

    private static void tag(View dialog, int i) {
        ((ViewGroup) dialog.findViewById(R.id.id_flowlayout)).getChildAt(i).performClick();
        idleFor(1);
    }

    private static String started(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing was started, so callers can assert that a tap opened nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsTheGoodsStoreSpecCasesAndTabs() {
        open();
        assertEquals("硅胶隆鼻", text(R.id.detail_title));
        assertEquals("¥10800-15800", text(R.id.now_price));
        assertEquals("原价：¥13800-19800", text(R.id.original_price));
        assertEquals("81人预约", text(R.id.make_num));
        assertEquals("评论（1）", text(R.id.detail_comments));
        assertEquals("购买后90天内有效", text(R.id.validity_time));
        assertEquals("上海雅美医疗美容门诊部", text(R.id.hospital_title));
        assertEquals("上海市静安区南京西路1266号", text(R.id.hospital_address));
        // Before any choice, the spec line already shows a spec; in the dialog, tag 0 is that
        // preselected spec.
        assertEquals("L型硅胶", text(R.id.class_tv));
        waitFor(() -> ((ImageView) detail.findViewById(R.id.detail_img)).getDrawable() != null);

        // The diary case opens its diary book.
        assertEquals("项目案例（1）", text(R.id.detail_case_num));
        View caseRow = ((ViewGroup) detail.findViewById(R.id.detail_case)).getChildAt(0);
        assertEquals("陈医生", ((TextView) caseRow.findViewById(R.id.diary_doc)).getText().toString());
        // Clicking the case row starts DiaryListActivity with the diary's user and book ids as int
        // extras.
        caseRow.performClick();
        Intent diary = shadowOf(detail).getNextStartedActivity();
        assertEquals(DiaryListActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals(1, diary.getIntExtra("use_id", -1));
        assertEquals(2, diary.getIntExtra("book_id", -1));

        // The content tab is the goods' page; the FAQ tab its questions.
        idleFor(1);
        // The idle above lets the content fragment attach; its view is a WebView that loads the
        // goods page under the base URL.
        View content = detail.getSupportFragmentManager().findFragmentByTag("fr01").getView();
        assertEquals(UrlUtils.BASE_URL + "page/goods/15.html", shadowOf((WebView) content).getLastLoadedUrl());
        // The FAQ tab adds its list as the second child of the fragment container and hides the
        // content view; the content tab shows the content again.
        click(R.id.detail_pb_ly);
        View faq = ((ViewGroup) detail.findViewById(R.id.detail_fragment)).getChildAt(1);
        assertEquals("隆鼻能保持多久？", ((TextView) faq.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, content.getVisibility());
        click(R.id.d_d_inside_ly);
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseTapLoadsAgain() {
        // Only the first goods-info request fails, so tapping the error view loads again and
        // succeeds.
        Backend.failNext("mapi/goods/setGoodsInfo");
        open();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.errorView).getVisibility());
        click(R.id.errorView);
        waitFor(() -> "硅胶隆鼻".equals(text(R.id.detail_title)));
        assertEquals(View.GONE, detail.findViewById(R.id.errorView).getVisibility());
    }

    @Test
    public void dialogKeepsTheChosenSpecAndACountOfAtLeastOne() {
        open();
        click(R.id.detail_choose);
        View choose = dialog("DetailDialog");
        // Tag 1 selects the second spec, and both the screen's spec line and the dialog's price
        // follow it at once.
        tag(choose, 1);
        assertEquals("膨体", text(R.id.class_tv));
        assertEquals("¥15800", ((TextView) choose.findViewById(R.id.now_price)).getText().toString());
        // The count starts at 1, and removing at 1 is refused with a toast, leaving 1.
        tap(choose, R.id.make_subtraction);
        assertEquals("不能小于0", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) choose.findViewById(R.id.make_number)).getText().toString());
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DetailDialog")).dismiss();

        // Reopened on 膨体, a count change keeps 膨体; after a deselect it keeps no spec.
        click(R.id.detail_choose);
        choose = dialog("DetailDialog");
        tap(choose, R.id.make_addition);
        assertEquals("膨体", text(R.id.class_tv));
        // Tapping the selected tag again clears the choice and the spec line goes empty; a later
        // count change does not bring it back.
        tag(choose, 1);
        assertEquals("", text(R.id.class_tv));
        tap(choose, R.id.make_addition);
        assertEquals("", text(R.id.class_tv));
    }

    @Test
    public void buyNowNeedsALoginAndASpecThenOrdersTheChosenLine() {
        open();
        // Without a login, buy-now toasts and starts LoginActivity instead of ordering.
        click(R.id.detail_now_buy);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(detail));
        login();

        click(R.id.detail_choose);
        View choose = dialog("DetailDialog");
        // This tap deselects the preselected spec, so buy-now is refused for lack of a spec until
        // tag 1 is chosen.
        tag(choose, 0);
        tap(choose, R.id.detail_now_buy);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        tag(choose, 1);
        tap(choose, R.id.make_addition);
        tap(choose, R.id.detail_now_buy);
        // The confirmation screen gets one line, goods 15 with spec 152, count 2 and deposit 1580,
        // under make type "1", where the cart passes "2".
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(MakeAppActivity.class.getName(), order.getComponent().getClassName());
        ArrayList<UpOrderBean> lines = order.getParcelableArrayListExtra(UrlUtils.MAKE_ORDER);
        assertEquals(1, lines.size());
        assertEquals(15, lines.get(0).getGoods_id());
        assertEquals(152, lines.get(0).getGoods_classify_id());
        assertEquals("膨体", lines.get(0).getGoods_classify_name());
        assertEquals(2, lines.get(0).getNum());
        assertEquals("1580", lines.get(0).getRes_price());
        assertEquals("1", order.getStringExtra("make_type"));
    }

    @Test
    public void addToCartGrowsTheCartAndTheBadge() throws Exception {
        TestSupport.login();
        open();
        click(R.id.detail_add_shop_car);
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        View car = detail.findViewById(R.id.shop_car);
        // The badge is the second child of the cart icon's parent; 3 is the seed cart's two rows
        // plus the row just added.
        assertEquals(3, ((QBadgeView) ((ViewGroup) car.getParent()).getChildAt(1)).getBadgeNumber());
        // The backend cart read for user "1" now holds three rows, with the new one last.
        List<ShopCarBean.ListBean> cart = HttpUtils.getRetrofit().create(Api.class)
                .getShopCar("1").execute().body().data.getList();
        assertEquals(3, cart.size());
        assertEquals("151", cart.get(2).getProduct_id());
    }

    @Test
    public void shareDialogUncollectsCollectsSharesAndCopiesTheLink() throws Exception {
        TestSupport.login();
        open();
        click(R.id.detail_share);
        // Item 5 is the collect toggle, and its label shows the collected state; the dialog is
        // reopened after each toggle to read the new label.
        assertEquals("已收藏", shareLabel(5));
        shareTap(5);
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected());
        click(R.id.detail_share);
        assertEquals("收藏", shareLabel(5));
        shareTap(5);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected());

        click(R.id.detail_share);
        // Item 0 shares, which fails here with a toast; item 6 copies the goods page URL to the
        // clipboard.
        shareTap(0);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        click(R.id.detail_share);
        shareTap(6);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UrlUtils.BASE_URL + "page/goods/15.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private RecyclerView shareGrid() {
        RecyclerView grid = dialog("ShareDialog").findViewById(R.id.recyclerView);
        // Idles so the grid lays out its items before their holders are looked up by position.
        idleFor(100);
        return grid;
    }

    private String shareLabel(int i) {
        return ((TextView) shareGrid().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.share_tv))
                .getText().toString();
    }

    private void shareTap(int i) {
        shareGrid().findViewHolderForAdapterPosition(i).itemView.performClick();
        idleFor(1);
    }

    private boolean collected() throws Exception {
        // Scans the backend's collection list for user "1" for goods 15, so the check does not
        // depend on what the screen shows.
        for (ProjectBean.ListBean row : HttpUtils.getRetrofit().create(Api.class)
                .getCollect(1, "1").execute().body().data.getList()) {
            if (row.getId() == 15) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void callsTheStoreAfterConfirmingAndShowsItOnTheMap() {
        open();
        click(R.id.hospital_call);
        // The call is guarded by a confirm dialog tagged "BackDialog"; only tapping sure goes on
        // to the permission request.
        View confirm = dialog("BackDialog");
        assertEquals("确认拨打该电话吗？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        tap(confirm, R.id.sure);
        // The call waits for the phone permission, granted as a user does.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, ask.requestedPermissions[0]);
        // Granting the permission in the shadow and passing the result back by hand plays the
        // user's answer, after which the screen starts ACTION_CALL with the store's number as a
        // tel: URI.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-62000003", call.getDataString());

        click(R.id.map);
        // TestSupport.next gives the MapActivity that was started, and its views show the store's
        // coordinates and name.
        MapActivity map = TestSupport.next(detail, MapActivity.class);
        assertEquals("121.4560,31.2300", ((TextView) map.findViewById(R.id.map_lat_lng)).getText().toString());
        assertEquals("上海雅美医疗美容门诊部", ((TextView) map.findViewById(R.id.map_name)).getText().toString());
        // The Guangzhou store has no position.
        open(20);
        click(R.id.map);
        // A store without a position toasts an error, and no map screen is started.
        assertEquals("地址信息错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
