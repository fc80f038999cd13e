/*
 * Shows the user's orders as a sectioned list, filtered by the selected tab and loaded page by
 * page from the order-list call; each order gives one row per product followed by a header row.
 * Tab selection, pull-to-refresh, the retry view, returning with the stored refresh flag set, and
 * load-more all set mPage and then call initListData. Its callback builds the rows and fills mMap
 * with the full orders, keyed by order code. Row taps read the order code and numeric state from
 * the row, look the order up in mMap and open a detail, payment or review screen chosen by that
 * state. Tapping a row's time view opens a date picker; the picked day and the row's store fetch
 * the free slots, and the slot chosen in a dialog is sent with the row's trade code.
 */
package cn.lanvovio.www.four.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.four.adapter.OrderAdapter;
import cn.lanvovio.www.four.model.InvalidTimeBean;
import cn.lanvovio.www.one.model.TabEntity;
import cn.lanvovio.www.three.model.MySection;
import cn.lanvovio.www.three.model.OrderBean;
import cn.lanvovio.www.three.model.OrderBean2;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.three.view.PayActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.DataDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class OrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipeRf)
    SwipeRefreshLayout mSwipeRf;
    @BindView(R.id.order_tab)
    CommonTabLayout mOrder_tab;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private OrderAdapter adapter;
    /**
     * Rows built from the latest response only, handed to the adapter after each load.
     */
    private List<MySection> mList_item = new ArrayList<>();
    /**
     * Full orders by order code, so a tapped row, which carries only the code, can be turned back
     * into the order passed to the next screen; later pages add to it.
     */
    private Map<String, OrderBean2.ListBean> mMap = new HashMap<>();

    /**
     * A tab's index in this array becomes state, the filter sent with the order-list call.
     */
    private String[] mTitles = {"全部", "未付款", "未消费", "已消费", "退款单"};
    private ArrayList<CustomTabEntity> list = new ArrayList<>();

    private int state = 0;
    private String userId;
    /**
     * Page asked for by the next initListData call; 1 means a fresh load that replaces the list.
     */
    private int mPage = 1;
    /**
     * current_page and TOTAL_PAGE are copied from each successful response and decide whether
     * load-more stays open.
     */
    private int current_page;
    private int TOTAL_PAGE;
    private Api mApi;

    /**
     * Adapter position of the last tapped child view; orderState and the picker callback read the
     * row from it, so it must be set before they run.
     */
    private int mPosition;

    private TimePickerView pvTime;
    /**
     * order_id and store_id come from a header row when a date is picked, and time_choose holds
     * that day in milliseconds; setOrderTime reuses all three after the slot dialog.
     */
    private String order_id;
    private int store_id;
    private long time_choose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected String setPageTitle() {
        return "我的订单";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The Api instance and userId must exist before the first initListData, which is why the
        // load is the last step.
        mApi = HttpUtils.getRetrofit().create(Api.class);
        userId = SpUtils.getUserId(this);
        initRecyclerView();
        initTab();
        initTabData();
        showLoadingView();
        initListData();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No initial data is passed; rows arrive only through initListData.
        adapter = new OrderAdapter(R.layout.order_content, R.layout.order_head, null);
        adapter.openLoadAnimation();
        // Scrolling to the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mSwipeRf.setColorSchemeResources(R.color.main_color);
        mSwipeRf.setOnRefreshListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initTab() {
        mOrder_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab switch restarts at page 1, whose answer replaces the rows and mMap; until
                // then the shown rows still find their orders.
                mSwipeRf.setRefreshing(true);
                state = position;
                mPage = 1;
                initListData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * One tab entity per title, in order, so a tab position matches its index in mTitles; clearing
     * first keeps a repeat call from duplicating tabs.
     */
    private void initTabData() {
        list.clear();
        for (String mTitle : mTitles) {
            list.add(new TabEntity(mTitle, 0, 0));
        }
        mOrder_tab.setTabData(list);
    }


    /**
     * Requests page mPage of the orders filtered by state. A response with no pages or an empty
     * list empties the list and shows the empty view, even for a later page. A failure shows the
     * error view on page 1; on later pages it marks load-more as failed and keeps the loaded rows.
     */
    private void initListData() {
        mApi.orderList(userId, state, mPage).enqueue(new MyCallback<BaseCallModel<OrderBean2>>() {
            @Override
            public void onSuc(Response<BaseCallModel<OrderBean2>> response) {
                // Turns load-more back on, since onRefresh turns it off while page 1 is loading.
                adapter.setEnableLoadMore(true);
                mSwipeRf.setRefreshing(false);
                showContentView();
                BaseCallModel<OrderBean2> body = response.body();
                assert body != null;
                OrderBean2 data = body.data;
                current_page = data.getCurrentpage();
                TOTAL_PAGE = data.getTotalpage();
                List<OrderBean2.ListBean> list = data.getList();
                // Rows are built only when the server reports at least one page and this page
                // holds orders.
                if (TOTAL_PAGE >= 1 && list.size() != 0) {
                    // mList_item holds only this response's rows, so it is cleared before each
                    // page is appended. Page 1 also replaces the orders in mMap.
                    mList_item.clear();
                    if (mPage == 1) {
                        mMap.clear();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        OrderBean2.ListBean listBean = list.get(i);
                        List<OrderBean2.ListBean.ProInfoBean> pro_info_list = listBean.getPro_info();
                        for (int j = 0; j < pro_info_list.size(); j++) {
                            OrderBean2.ListBean.ProInfoBean p_b = pro_info_list.get(j);
                            // Each product row copies the order's state, review flag and order
                            // code, so tapping it finds the same order in mMap as tapping the
                            // header.
                            mList_item.add(new MySection(new OrderBean(p_b.getGoodname(), p_b.getPro(),
                                    p_b.getNum(), p_b.getRes_price(), p_b.getPrice(), p_b.getImg(),
                                    listBean.getState(), listBean.getIs_review(), p_b.getGood_id(),
                                    p_b.getStore_id(), listBean.getOrder_code())));
                        }
                        // The header row follows the order's products and carries the order-level
                        // prices, codes, phone and ids.
                        mList_item.add(new MySection(true, listBean.getPrice(),
                                listBean.getOrder_code(), listBean.getTrade_code(), listBean.getRes_price(),
                                listBean.getState(), listBean.getRes_time(), listBean.getC_phone(),
                                listBean.getIs_review(), listBean.getGid(), listBean.getSid()));
                        mMap.put(listBean.getOrder_code(), listBean);
                    }
                    // Page 1 empties the adapter first so the new rows replace the old ones
                    // instead of following them.
                    if (mPage == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.addData(mList_item);
                    // Example: current_page 2 of TOTAL_PAGE 3 leaves load-more open; 3 of 3 calls
                    // loadMoreEnd, so no further page is requested.
                    if (current_page < TOTAL_PAGE) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.custom_empty_view2);
                }
            }

            @Override
            public void onRequestFailed(String msg) {
                adapter.setEnableLoadMore(true);
                mSwipeRf.setRefreshing(false);
                if (mPage == 1) {
                    showContentView();
                    adapter.setEmptyView(R.layout.custom_error_view2);
                } else {
                    adapter.loadMoreFail();
                }
            }

            // Handled the same way as onRequestFailed.
            @Override
            public void onFail(String message) {
                adapter.setEnableLoadMore(true);
                mSwipeRf.setRefreshing(false);
                if (mPage == 1) {
                    showContentView();
                    adapter.setEmptyView(R.layout.custom_error_view2);
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onNetworkViewRefresh() {
        super.onNetworkViewRefresh();
        showLoadingView();
        mPage = 1;
        initListData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one the server returned, e.g. current_page 2 gives
        // mPage 3.
        mPage = current_page + 1;
        initListData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when the stored flag is set; onItemClick and orderState clear it before
        // opening another screen, so coming back keeps the list unless the flag was set again.
        if (SpUtils.getRefresh(this)) {
            mSwipeRf.setRefreshing(true);
            mPage = 1;
            initListData();
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Load-more is disabled until the answer arrives, so reaching the end cannot request
        // another page while page 1 is loading.
        adapter.setEnableLoadMore(false);
        initListData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows hold the state and order code themselves, product rows hold copies in their
        // OrderBean, so either kind resolves to the same order.
        MySection mySection = (MySection) adapter.getData().get(position);
        int state;
        String code;
        if (mySection.isHeader) {
            // Integer.valueOf throws NumberFormatException if the state string is not a number.
            state = Integer.valueOf(mySection.getState());
            code = mySection.getOrder_code();
        } else {
            OrderBean t = mySection.t;
            code = t.getOrder_code();
            state = Integer.valueOf(t.getState());
        }
        SpUtils.setRefresh(this, false);
        OrderBean2.ListBean listBean = mMap.get(code);
        // State 1 opens CancelOrderActivity, states 2 to 7 open NotSpendingActivity, and any other
        // value opens nothing; the order from mMap goes in the "list" extra.
        switch (state) {
            case 1:
                Intent intent = new Intent(this, CancelOrderActivity.class);
                intent.putExtra("list", listBean);
                startActivity(intent);
                break;
            case 2:
                Intent intent1 = new Intent(this, NotSpendingActivity.class);
                intent1.putExtra("list", listBean);
                startActivity(intent1);
                break;
            case 3:
                Intent intent2 = new Intent(this, NotSpendingActivity.class);
                intent2.putExtra("list", listBean);
                startActivity(intent2);
                break;
            case 4:
                Intent intent3 = new Intent(this, NotSpendingActivity.class);
                intent3.putExtra("list", listBean);
                startActivity(intent3);
                break;
            case 5:
                Intent intent4 = new Intent(this, NotSpendingActivity.class);
                intent4.putExtra("list", listBean);
                startActivity(intent4);
                break;
            case 6:
                Intent intent5 = new Intent(this, NotSpendingActivity.class);
                intent5.putExtra("list", listBean);
                startActivity(intent5);
                break;
            case 7:
                Intent intent6 = new Intent(this, NotSpendingActivity.class);
                intent6.putExtra("list", listBean);
                startActivity(intent6);
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the dispatch because orderState and the picker callback find the row
        // through mPosition.
        mPosition = position;
        switch (view.getId()) {
            case R.id.order_state:
                orderState();
                break;
            case R.id.order_time:
                // The picker is built on first use and reused afterwards.
                if (pvTime == null) {
                    initTimePicker();
                    pvTime.show();
                } else {
                    pvTime.show();
                }
                break;
        }
    }


    private void initTimePicker() {
        // Limits the picker to today through 28 December 2050; Calendar months count from 0, so 11
        // is December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatting with a date-only format and parsing back drops the time of day, so
                // the picked day becomes its local midnight; if parsing fails, d keeps the current
                // time.
                Date d = new Date();
                DateFormat dateFormat = SimpleDateFormat.getDateInstance();
                String s = dateFormat.format(date);
                try {
                    d = dateFormat.parse(s);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                OrderActivity.this.time_choose = d.getTime();

                MySection mySection = adapter.getData().get(mPosition);
                // order_id and store_id are taken from the tapped row only when it is a header.
                if (mySection.isHeader) {
                    order_id = mySection.getTrade_code();
                    store_id = mySection.getStore_id();
                }
                // The service takes seconds, so milliseconds are divided by 1000, e.g.
                // 1700000000000 becomes 1700000000. A failed lookup shows nothing.
                mApi.getTime(store_id, time_choose / 1000).enqueue(new MyCallback<BaseCallModel<InvalidTimeBean>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<InvalidTimeBean>> response) {
                        BaseCallModel<InvalidTimeBean> body = response.body();
                        assert body != null;
                        InvalidTimeBean data = body.data;
                        setDialog(data);
                    }

                    @Override
                    public void onRequestFailed(String msg) {

                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(setColor(R.color.colorAccent))
                .setTextColorCenter(setColor(R.color.colorAccent))
                .setCancelColor(setColor(R.color.two_level))
                .setSubmitColor(setColor(R.color.one_level))
                .setBackgroundId(setColor(R.color.black_ts)) //设置外部遮罩颜色
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .build();
    }

    /**
     * A null time list shows a toast instead of the dialog; otherwise the dialog's chosen values
     * go to setOrderTime and the dialog closes.
     */
    private void setDialog(InvalidTimeBean data) {
        if (data.getTime_list() == null) {
            ShowToastUtils.showToast("无有效时间");
        } else {
            DataDialog dataDialog = DataDialog.newInstance(data);
            dataDialog.setClickListener(new DataDialog.clickListener() {
                @Override
                public void click(int time, int s_time) {
                    setOrderTime(time, s_time);
                    dataDialog.dismiss();
                }
            });
            dataDialog.show(getSupportFragmentManager());
        }
    }

    private void setOrderTime(int time, int sTime) {
        // Sends the stored trade code, the chosen slot values and the picked day in seconds; sTime
        // goes as a string.
        mApi.setOrderTime(order_id, time, time_choose / 1000, sTime + "").enqueue(new MyCallback<BaseCallModel>() {
            @Override
            public void onSuc(Response<BaseCallModel> response) {
                ShowToastUtils.showToast("预约成功");
            }

            @Override
            public void onRequestFailed(String msg) {
                ShowToastUtils.showToast("预约失败" + msg);
            }

            @Override
            public void onFail(String message) {
                ShowToastUtils.showToast("预约失败，未知错误");
            }
        });
    }

    /**
     * Turns a color resource into a color int for the picker builder.
     */
    public int setColor(int co) {
        return ContextCompat.getColor(this, co);
    }


    /**
     * Handles a row's state button. State 1 turns the order's products into UpOrderBean entries
     * and opens PayActivity with them, the order's res_price and its order code; state 5 opens
     * UpAppraiseActivity with the order code; other states do nothing.
     */
    private void orderState() {
        ArrayList<UpOrderBean> order_bean_list = new ArrayList<>();
        order_bean_list.clear();
        MySection mySection = adapter.getData().get(mPosition);
        int state;
        String code;
        if (mySection.isHeader) {
            state = Integer.valueOf(mySection.getState());
            code = mySection.getOrder_code();
        } else {
            OrderBean t = mySection.t;
            code = t.getOrder_code();
            state = Integer.valueOf(t.getState());
        }
        OrderBean2.ListBean listBean = mMap.get(code);
        switch (state) {
            case 1:
                List<OrderBean2.ListBean.ProInfoBean> pro_info = listBean.getPro_info();
                for (int i = 0; i < pro_info.size(); i++) {
                    OrderBean2.ListBean.ProInfoBean bean = pro_info.get(i);
                    // Integer.valueOf throws if the product count is not numeric.
                    order_bean_list.add(new UpOrderBean(0, 0, bean.getGoodname(),
                            bean.getPrice(), Integer.valueOf(bean.getNum()),
                            bean.getImg(), 0, "", bean.getPro()));
                }
                Intent intent = new Intent(this, PayActivity.class);
                intent.putParcelableArrayListExtra(UrlUtils.MAKE_PAY, order_bean_list);
                intent.putExtra(UrlUtils.MAKE_PAY2, listBean.getRes_price());
                intent.putExtra(UrlUtils.MAKE_PAY_SN, listBean.getOrder_code());
                startActivity(intent);
                break;
            case 5:
                // Cleared before the review screen opens, as in onItemClick; the payment path
                // leaves the flag as it is.
                SpUtils.setRefresh(this, false);
                Intent intent1 = new Intent(this, UpAppraiseActivity.class);
                intent1.putExtra("order_id", listBean.getOrder_code());
                startActivity(intent1);
                break;
        }
    }
}
