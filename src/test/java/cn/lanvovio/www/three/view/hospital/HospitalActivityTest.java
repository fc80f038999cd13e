/*
 * Robolectric tests of the hospital pages, always reached as a user reaches them: a
 * DetailsActivity for a goods is built, its hospital block clicked, and the HospitalActivity it
 * starts is taken with TestSupport.next. setUp does this for goods 1 and waits until four goods
 * rows are shown, so every test starts on a loaded page. The tests read the shop header, doctors
 * and goods, check a hospital without a rating, follow the more links to the goods, doctor and
 * case pages, and open DoctorDetailActivity, which is built with no extras.
 */
package cn.lanvovio.www.three.view.hospital;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.next;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.three.view.detail.DetailsActivity;
import cn.lanvovio.www.utils.UrlUtils;

/**
 * The hospital pages, for store 1 (北京美丽人生医疗美容医院: 2 doctors, 8 goods), opened from the
 * hospital block of the old detail of its goods 1.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalActivityTest {

    /**
     * The hospital page of goods 1, rebuilt before each test.
     */
    private HospitalActivity mActivity;

    @Before
    public void setUp() {
        TestSupport.backend();
        mActivity = hospitalOf(1);
        // Four children in hospital_recommend mark the page as loaded; the first test reads child
        // 1 of this same container as a goods row.
        waitFor(() -> ((ViewGroup) mActivity.findViewById(R.id.hospital_recommend)).getChildCount() == 4);
    }

    /** The hospital page that the old detail of that goods opens. */
    private static HospitalActivity hospitalOf(int goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra(UrlUtils.GOODS_DETAIL, goods);
        DetailsActivity detail = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The hospital block only exists once the detail has loaded, so the click waits for it.
        waitFor(() -> detail.findViewById(R.id.detail_hospital) != null);
        detail.findViewById(R.id.detail_hospital).performClick();
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so next
        // can still take it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return next(detail, HospitalActivity.class);
    }

    @After
    public void tearDown() {
        idleFor(1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls the row into view and idles, because findViewHolderForAdapterPosition gives null for
     * a row not laid out and the following itemView would then throw.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hospitalShowsTheShopItsDoctorsAndGoods() {
        assertEquals("北京美丽人生医疗美容医院", text(mActivity.getWindow().getDecorView(), R.id.merchants_title));
        assertEquals("医院", text(mActivity.getWindow().getDecorView(), R.id.merchants_subtitle));
        assertEquals("北京市朝阳区建国路88号", text(mActivity.getWindow().getDecorView(), R.id.merchants_address));
        assertEquals("1260", text(mActivity.getWindow().getDecorView(), R.id.merchants_yy));
        // The delta of 0.01 means a rating of 4.5 would fail; 4.8 must show as the full 5.
        assertEquals(5f, ((RatingBar) mActivity.findViewById(R.id.merchants_rb)).getRating(), 0.01); // 4.8 in half stars
        // Three tags in the flow layout and two views in the profile block.
        assertEquals(3, ((TagFlowLayout) mActivity.findViewById(R.id.id_flowlayout)).getChildCount());
        assertEquals(2, ((ViewGroup) mActivity.findViewById(R.id.hospital_profile_addView)).getChildCount());

        ViewGroup doctors = mActivity.findViewById(R.id.hospital_doctor);
        assertEquals(2, doctors.getChildCount());
        // Doctor 0 is 王医生; the second doctor, 赵医生, is checked on the doctor page.
        assertEquals("王医生", text(doctors.getChildAt(0), R.id.doc_name));
        assertEquals("擅长：双眼皮,祛眼袋", text(doctors.getChildAt(0), R.id.doc_specialty));

        View goods = ((ViewGroup) mActivity.findViewById(R.id.hospital_recommend)).getChildAt(1);
        assertEquals("埋线双眼皮", text(goods, R.id.project_item_title));
        assertEquals("¥3600", text(goods, R.id.now_price));
        assertEquals("预约金360", text(goods, R.id.make_price));
        goods.performClick();
        // Tapping the goods row opens its detail with GOODS_DETAIL 2; the default -1 makes a
        // missing extra fail the assertion rather than read as 0.
        assertEquals(2, shadowOf(mActivity).getNextStartedActivity().getIntExtra(UrlUtils.GOODS_DETAIL, -1));
    }

    @Test
    public void aHospitalNotRatedYetShowsNoStars() {
        // Goods 20 belongs to another hospital, so this builds a second page instead of reusing
        // mActivity.
        HospitalActivity hospital = hospitalOf(20);
        assertEquals("广州悦颜口腔门诊部", text(hospital.getWindow().getDecorView(), R.id.merchants_title));
        assertEquals(0f, ((RatingBar) hospital.findViewById(R.id.merchants_rb)).getRating(), 0.01);
    }

    @Test
    public void moreGoodsDoctorsAndCasesOpenTheirPages() {
        mActivity.findViewById(R.id.hospital_recommend_more).performClick();
        HospitalRecommendActivity recommend = next(mActivity, HospitalRecommendActivity.class);
        // The recommend page lists all eight goods of store 1, against the four shown on the
        // hospital page.
        assertEquals(8, ((RecyclerView) recommend.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Position 7 is the last of the eight rows, counting from 0.
        View last = row(recommend, 7);
        assertEquals("光子嫩肤", text(last, R.id.project_item_title));
        last.performClick();
        Intent detail = shadowOf(recommend).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The goods row opens DetailsActivity with its own goods id, here 14.
        assertEquals(14, detail.getIntExtra(UrlUtils.GOODS_DETAIL, -1));

        mActivity.findViewById(R.id.hospital_doctor_more).performClick();
        HospitalDoctorActivity doctors = next(mActivity, HospitalDoctorActivity.class);
        assertEquals("医生团队", text(doctors.getWindow().getDecorView(), R.id.base_title));
        assertEquals("赵医生", text(row(doctors, 1), R.id.doc_name));

        // row() here scrolls the hospital page's own R.id.recyclerView, in which position 7 holds
        // the cases' more button.
        row(mActivity, 7).findViewById(R.id.hospital_case_more).performClick(); // after the header and six rows
        HospitalCaseActivity cases = next(mActivity, HospitalCaseActivity.class);
        assertEquals("医院案例", text(cases.getWindow().getDecorView(), R.id.base_title));
        assertEquals(6, ((RecyclerView) cases.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void doctorPageShowsItsIntroTagsAndPhotos() {
        // setupActivity builds the page with no intent extras, so the five tags and six photos it
        // shows depend on no goods or doctor id.
        DoctorDetailActivity doctor = Robolectric.setupActivity(DoctorDetailActivity.class);
        assertEquals(5, ((TagFlowLayout) doctor.findViewById(R.id.id_flowlayout)).getChildCount());
        ViewGroup photos = doctor.findViewById(R.id.hospital_profile_addView);
        assertEquals(6, photos.getChildCount());
        photos.getChildAt(3).performClick();
        // Tapping photo 3 toasts its index, "3".
        assertEquals("3", ShadowToast.getTextOfLatestToast());
        assertEquals("用户名", text(row(doctor, 1), R.id.one_item_name));
    }
}
