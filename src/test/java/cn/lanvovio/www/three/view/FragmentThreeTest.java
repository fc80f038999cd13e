/*
 * Covers the shop tab, FragmentThree, which lists the goods of the located city. It checks the
 * filter bar, paging and pull to refresh, opening a detail, the no-network view, the city picker's
 * result and the cart's login check. openShop must run first in every test, since it sets the
 * main, fragment, shop and list fields the helpers use. Rows are read from the adapter's data for
 * values and from laid-out views for what the user sees.
 */
package cn.lanvovio.www.three.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.three.adapter.FragmentThreeAdapter;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.view.detail.DetailsActivity2;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.city.CityActivity;

import q.rorbin.badgeview.QBadgeView;

/** The shop tab: the goods of the located city, the filter bar, refresh, load more, city, cart. */
@RunWith(RobolectricTestRunner.class)
public class FragmentThreeTest {

    /**
     * The activity and views of the current test, set by openShop.
     */
    private MainActivity main;
    private FragmentThree fragment;
    private View shop;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Starts the app and taps the shop tab. */
    private void openShop() {
        main = TestSupport.home();
        // The shop tab is found by its fragment tag once its button has been tapped.
        main.findViewById(R.id.rb_like).performClick();
        idleFor(100);
        fragment = (FragmentThree) main.getSupportFragmentManager().findFragmentByTag("fr03");
        shop = fragment.getView();
        list = shop.findViewById(R.id.recyclerView);
    }

    private ProjectBean.ListBean row(int i) {
        return ((FragmentThreeAdapter) list.getAdapter()).getData().get(i);
    }

    private int rows() {
        return ((FragmentThreeAdapter) list.getAdapter()).getData().size();
    }

    private View rowView(int i) {
        list.scrollToPosition(i);
        idleFor(100);
        // Scrolls first so a view holder exists; an unlaid position would give null here.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens tab 0/1/2 of the filter bar and taps a row of its left (and right) list. */
    private void pick(int tab, int left, int right) {
        // Tab index 0, 1 or 2 maps to the category, sort and filter tabs; a negative right index
        // skips the right list.
        int[] tabs = {R.id.ll_category, R.id.ll_sort, R.id.ll_filter};
        shop.findViewById(tabs[tab]).performClick();
        idleFor(1);
        shadowOf((ListView) shop.findViewById(R.id.lv_left)).performItemClick(left);
        if (right >= 0) {
            shadowOf((ListView) shop.findViewById(R.id.lv_right)).performItemClick(right);
        }
        idleFor(1);
    }

    @Test
    public void goodsOfTheCityFilteredSortedRefreshedPagedAndOpened() {
        openShop();
        assertEquals("北京", text(shop, R.id.home_location));
        // The first page holds 10 goods.
        waitFor(() -> rows() == 10);
        View first = rowView(0);
        assertEquals("全切双眼皮", text(first, R.id.project_title));
        assertEquals("¥6800", text(first, R.id.now_price));
        assertEquals("预约金¥680", text(first, R.id.make_price));

        // Load more: the last row asks for page 2, and the 14 goods of Beijing are all there.
        rowView(10);
        waitFor(() -> rows() == 14);
        // Position 14 is the footer after all 14 goods, whose text says there is no more.
        assertEquals("没有更多了", ((TextView) rowView(14)).getText().toString());
        // Pull to refresh goes back to page 1.
        ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
        waitFor(() -> rows() == 10);

        // 筛选 价格最低, then 排序 眼部整形 / 双眼皮: the cheapest double-eyelid goods come first.
        pick(2, 2, -1);
        // The filter alone reorders the city's goods by price, so the first row changes to id 14.
        waitFor(() -> row(0).getId() == 14);
        pick(1, 1, 1);
        // Sorting on double eyelid leaves 7 goods, cheapest first (id 2), and both tab titles show
        // the choices.
        waitFor(() -> rows() == 7 && row(0).getId() == 2);
        assertEquals("价格最低", text(shop, R.id.tv_filter_title));
        assertEquals("双眼皮", text(shop, R.id.tv_sort_title));

        // A row opens its detail.
        rowView(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity2.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the goods id under the GOODS_DETAIL key.
        assertEquals(2, detail.getIntExtra(UrlUtils.GOODS_DETAIL, -1));

        // No goods of 口腔齿科 in Beijing: the empty view.
        pick(1, 4, 0);
        waitFor(() -> rows() == 0);
        // With no rows, the adapter still shows one empty view at position 0.
        assertEquals("暂无数据", ((TextView) ((ViewGroup) rowView(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void withoutNetworkTheUserIsToldAndCanRetry() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored to bring the device back online.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network: opening the shop toasts and shows the no-network view instead of
        // loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        openShop();
        assertEquals("网络不可用，请检查网络！", ShadowToast.getTextOfLatestToast());
        View offline = shop.findViewById(R.id.noNetworkView);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // Back online, a tap on the no-network view loads the goods.
        shadowOf(cm).setActiveNetworkInfo(online);
        offline.performClick();
        waitFor(() -> rows() == 10);
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void aPickedCityComesBackAndReloads() {
        openShop();
        waitFor(() -> rows() == 10);
        shop.findViewById(R.id.location).performClick();
        // CityActivity is started for a result; answer hands its pick back to main.
        CityActivity city = TestSupport.nextForResult(main, CityActivity.class);
        RecyclerView provinces = city.findViewById(R.id.recyclerView_province);
        provinces.scrollToPosition(9);
        idleFor(100);
        // Province row 9 is chosen, then its first city; the shop then shows Shanghai.
        provinces.findViewHolderForAdapterPosition(9).itemView.performClick();
        RecyclerView cities = city.findViewById(R.id.recyclerView_city);
        idleFor(100);
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleFor(1);
        TestSupport.answer(main, city);
        idleFor(1);
        assertEquals("上海", text(shop, R.id.home_location));
        // The reload for Shanghai gives 6 goods, the first with id 15.
        waitFor(() -> rows() == 6 && row(0).getId() == 15);
    }

    @Test
    public void cartButtonAsksForALoginFirstAndShowsTheStoredCount() {
        // The count is stored before the shop opens, so the badge shows it from the start.
        SpUtils.setBadgeNumber(RuntimeEnvironment.getApplication(), 3);
        openShop();
        View cart = shop.findViewById(R.id.three_fragment_shopCar);
        // The badge is the second child of the cart button's parent.
        QBadgeView badge = (QBadgeView) ((ViewGroup) cart.getParent()).getChildAt(1);
        assertEquals(3, badge.getBadgeNumber());
        // With no login the cart leads to LoginActivity; after a login the same tap opens
        // ShopCarActivity.
        cart.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestSupport.login();
        idleFor(1);
        cart.performClick();
        assertEquals(ShopCarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idleFor(1);
    }
}
