/*
 * Robolectric tests that open, directly, screens and fragments the app itself never starts, and
 * check what each shows and starts. open() builds an activity through its whole start-up with a
 * bare Intent, so each screen runs on its own defaults. show() hosts a fragment in a plain
 * AppCompatActivity and marks it visible first. categoryPageVariantShowsSubCategoriesAndGoods asks
 * the backend through the app's own Api for the data it expects, so its checks follow the
 * backend's data rather than fixed strings.
 */
package cn.lanvovio.www.one.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.one.model.HomeClassificationBean;
import cn.lanvovio.www.one.view.acbutton.ChooseProjectActivity;
import cn.lanvovio.www.one.view.acbutton.CreateDiaryActivity;
import cn.lanvovio.www.one.view.acbutton.DiaryOrderActivity;
import cn.lanvovio.www.one.view.acbutton.DiarySearchActivity;
import cn.lanvovio.www.one.view.acbutton.PublishDiaryActivity;
import cn.lanvovio.www.one.view.diary.AlbumActivity;
import cn.lanvovio.www.one.view.diary.DiaryDetailActivity;
import cn.lanvovio.www.one.view.diary.DiaryListActivity;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.view.detail.DetailsActivity;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.UrlUtils;

/** The screens nothing in the code opens, each opened from what its code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() runs create, start and resume and makes the window visible, so the views are
        // laid out once this returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.base_title);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        // Scrolls first; findViewByPosition gives null for a position that has not been laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static int rows(Activity activity) {
        // Counts every adapter item, headers included, unlike HomeTest.rows: DiaryDetailActivity's
        // seven items are a header at 0 and replies up to 6.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Shows a fragment as its pager would: visible to the user. */
    private static View show(Fragment fragment) {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // The hint is set before the commit so the fragment already counts as visible when its
        // views are built, as on the current page of a pager.
        fragment.setUserVisibleHint(true);
        // commitNow adds the fragment at once, so getView() below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleFor(100);
        return fragment.getView();
    }

    @Test
    public void sampleScreensShowTheirSampleRows() {
        knowledgeActivity knowledge = open(knowledgeActivity.class);
        assertEquals("知识盘点", title(knowledge));
        assertEquals(10, rows(knowledge));

        AlbumActivity album = open(AlbumActivity.class);
        assertEquals("相册", title(album));
        assertEquals(10, rows(album));

        DiarySearchActivity search = open(DiarySearchActivity.class);
        assertEquals("选择医院", title(search));
        // The hospital search starts with no rows until something is searched.
        assertEquals(0, rows(search));

        DiaryDetailActivity detail = open(DiaryDetailActivity.class);
        assertEquals("内容", title(detail));
        RecyclerView replies = detail.findViewById(R.id.recyclerView);
        assertEquals(7, replies.getAdapter().getItemCount());
        // Row 0 holds the header as its first child, with three views added into
        // diary_detail_header_add.
        View header = ((ViewGroup) row(replies, 0)).getChildAt(0);
        assertEquals(3, ((ViewGroup) header.findViewById(R.id.diary_detail_header_add)).getChildCount());
        assertEquals("内容", text(row(replies, 6), R.id.revert_content));
    }

    @Test
    public void publishDiaryListsBooksAndStartsTheOrderChoice() {
        PublishDiaryActivity publish = open(PublishDiaryActivity.class);
        assertEquals("选择日记本", title(publish));
        RecyclerView books = publish.findViewById(R.id.recyclerView);
        assertEquals(3, books.getAdapter().getItemCount());
        row(books, 0).performClick();
        Intent book = shadowOf(publish).getNextStartedActivity();
        assertEquals(DiaryListActivity.class.getName(), book.getComponent().getClassName());
        // The book opens with no extras at all.
        assertNull(book.getExtras());
        publish.findViewById(R.id.publish_bottom).performClick();
        TestSupport.next(publish, DiaryOrderActivity.class);
        idleFor(1);
    }

    @Test
    public void chooseProjectSingleModeOpensCreateDiary() {
        ChooseProjectActivity choose = open(ChooseProjectActivity.class);
        assertEquals("下一步", text(choose.getWindow().getDecorView(), R.id.toolbar_next));
        ((ViewGroup) choose.findViewById(R.id.project_tag)).getChildAt(2).performClick();
        assertEquals("标签13", ShadowToast.getTextOfLatestToast());

        CreateDiaryActivity create = TestSupport.next(choose, CreateDiaryActivity.class);
        assertEquals("写日记", title(create));
        create.findViewById(R.id.diary_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 shows as 01 and day 5 as 05, which the screen
        // writes as year-month-day.
        picker.updateDate(2019, 0, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idleFor(1);
        assertEquals("2019-01-05", text(create.getWindow().getDecorView(), R.id.diary_time_tv));
        // The next button leads on to choosing the order, as PublishDiaryActivity's bottom button
        // does.
        create.findViewById(R.id.toolbar_next).performClick();
        TestSupport.next(create, DiaryOrderActivity.class);
        idleFor(1);
    }

    @Test
    public void categoryPageVariantShowsSubCategoriesAndGoods() throws Exception {
        Fragment fragment = FOneChild2.newInstance("1-0");
        View page = show(fragment);
        // The same endpoints the fragment uses are called synchronously here to learn the expected
        // sub-categories and first page of goods.
        Api api = HttpUtils.getRetrofit().create(Api.class);
        List<HomeClassificationBean.ListBean> subs = api.getHomeClassification("1-0").execute().body().data.getList();
        List<ProjectBean.ListBean> goods = api.getGoods(1, "全部地区", "1-0", "0").execute().body().data.getList();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The wait ends once the adapter holds exactly the first page the backend returned.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == goods.size());
        RecyclerView grid = page.findViewById(R.id.f_one_child_head_recycle);
        assertEquals(subs.size(), grid.getAdapter().getItemCount());
        // Row 1 is the first good below the header; this variant opens DetailsActivity, not
        // DetailsActivity2, with that good's id.
        View first = row(list, 1);
        assertEquals(goods.get(0).getName(), text(first, R.id.project_title));
        first.performClick();
        Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(goods.get(0).getId(), detail.getIntExtra(UrlUtils.GOODS_DETAIL, -1));
    }

    @Test
    public void hodgepodgeShowsItsTabsAndRows() {
        View page = show(FOneChildHodgepodge.newInstance("d"));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The tab header, then twelve rows.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("小小花", text(row(list, 12), R.id.one_item_name));
        // Row 1's add layout holds five views.
        assertEquals(5, ((ViewGroup) row(list, 1).findViewById(R.id.one_item_add_layout)).getChildCount());
        // The tab header at row 0 carries the tabs 首页 and 消息.
        ViewGroup tabs = ((ViewGroup) row(list, 0)).findViewById(R.id.hodgepodge_tl_1);
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("消息", ((TextView) tabs.getChildAt(1)).getText().toString());
    }
}
