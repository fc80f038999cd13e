/*
 * Lists orders as sections: a header row for each order carries its deposit, balance, total and a
 * state tip, and the content rows below it show each ordered item. BaseSectionQuickAdapter sends
 * header entries to convertHead and all others to convert, which reads the OrderBean held in the
 * section's t. Clicks on the state tip and on the deposit date are reported through the adapter's
 * child-click listener, so whoever handles them must tell the two views apart and check the order
 * state.
 */
package cn.lanvovio.www.four.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.three.model.MySection;
import cn.lanvovio.www.three.model.OrderBean;
import cn.lanvovio.www.utils.Count;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    /**
     * data is one flat list of header and content sections, shown in list order, so each order's
     * header goes right before its items.
     */
    public OrderAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     *  给头部设置
     * @param helper
     * @param item
     */
    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        //预约金
        helper.setText(R.id.order_head_mk_price, "¥" + item.getRes_price());
        //到院支付金额与总金额
        String res_price = item.getRes_price();
        String price = item.getPrice();
        // price and res_price are parsed with Double.valueOf, which throws NumberFormatException
        // for non-numeric text and NullPointerException for null; whatever double Count.sub
        // returns is shown in Double.toString form, such as 800.0.
        double sub = Count.sub(Double.valueOf(price), Double.valueOf(res_price));
        helper.setText(R.id.order_head_balance_price, "到院支付：¥" + sub);
        helper.setText(R.id.order_head_all_price, "¥" + item.getPrice());
        //监听预约金日期 和  状态按钮提示条 点击状态
        helper.addOnClickListener(R.id.order_state);
        helper.addOnClickListener(R.id.order_time);
        // A disabled view fires no clicks, so the tip reacts only in state 1 and in state 5 before
        // a review.
        TextView state = helper.getView(R.id.order_state);
        // The state text must be an integer or Integer.valueOf throws; values outside 1 to 7 fall
        // to default, which changes nothing, so a recycled header keeps the tip and time views of
        // the order it showed before.
        int status = Integer.valueOf(item.getState());
        //按订单状态填充头部信息
        switch (status) {
            // Each numbered case sets the tip's enabled flag, text, background and colour, plus
            // the visibility of order_time and of the arrival-time layout, because header views
            // are reused and any view left untouched would keep another order's look. State 1
            // (unpaid) is one of the two cases where the tip is enabled, here showing 去付款.
            case 1:
                //未付款
                //提示条可点击
                state.setEnabled(true);
                //预约金日期隐藏
                helper.setGone(R.id.order_time, false);
                //设置提示条文字
                helper.setText(R.id.order_state, "去付款");
                //设置提示条样式
                helper.setBackgroundRes(R.id.order_state, R.drawable.selector_order_state_bg);
                //设置提示条字体颜色
                helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.white));
                //到店时间隐藏
                helper.setGone(R.id.order_head_mk_time_layout, false);
                break;
            // Only state 2 shows order_time, through setVisible; the other states hide it with
            // setGone false, so it takes no space.
            case 2:
                //到店时间未定
                //提示条不可点击
                state.setEnabled(false);
                //预约金日期显示
                helper.setVisible(R.id.order_time, true);
                //设置提示条文字
                helper.setText(R.id.order_state, "到店时间未定");
                //设置提示条样式
                helper.setBackgroundRes(R.id.order_state, R.drawable.shape_appraise_tag_bg_press2);
                //设置提示条字体颜色
                helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.two_level));
                //到店时间隐藏
                helper.setGone(R.id.order_head_mk_time_layout, false);
                break;
            // Only state 3 shows the arrival-time layout and fills order_head_mk_time from
            // res_time.
            case 3:
                //未到店
                //提示条不可点击
                state.setEnabled(false);
                //预约金日期隐藏
                helper.setGone(R.id.order_time, false);
                //设置提示条文字
                helper.setText(R.id.order_state, "未到店");
                //设置提示条样式
                helper.setBackgroundRes(R.id.order_state, R.drawable.shape_appraise_tag_bg_press2);
                //设置提示条字体颜色
                helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.two_level));
                //到店时间显示
                helper.setVisible(R.id.order_head_mk_time_layout, true);
                //填充时间（秒级时间戳补成毫秒）
                if(!item.getRes_time().equals("-1")) {
                    // res_time is in seconds, and appending "000" makes it milliseconds:
                    // "1500000000" becomes 1500000000000. "-1" (no time) empties the text. The
                    // format follows the device's locale and time zone.
                    String format = SimpleDateFormat.getDateTimeInstance()
                            .format(Long.valueOf(item.getRes_time() + "000"));
                    helper.setText(R.id.order_head_mk_time, format);
                }else{
                    helper.setText(R.id.order_head_mk_time, "");
                }
                break;
            // States 4, 6 and 7 differ only in the tip text; all three disable the tip and hide
            // both time views.
            case 4:
                //线下支付余款
                //提示条不可点击
                state.setEnabled(false);
                //预约金日期隐藏
                helper.setGone(R.id.order_time, false);
                //设置提示条文字
                helper.setText(R.id.order_state, "线下支付余款");
                //设置提示条样式
                helper.setBackgroundRes(R.id.order_state, R.drawable.shape_appraise_tag_bg_press2);
                //设置提示条字体颜色
                helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.two_level));
                //到店时间隐藏
                helper.setGone(R.id.order_head_mk_time_layout, false);
                break;
            case 5:
                //交易完成
                //到店时间和预约金隐藏
                helper.setGone(R.id.order_head_mk_time_layout, false);
                helper.setGone(R.id.order_time, false);
                // An index of 0 makes the tip an enabled 评价 button; any other value shows a
                // disabled 已评价 tag in the same style as the other disabled states.
                if(item.getIndex()==0) {
                    //提示条可以点击，可以选择评价
                    state.setEnabled(true);
                    //设置状态文字
                    helper.setText(R.id.order_state, "评价");
                    //设置提示条样式
                    helper.setBackgroundRes(R.id.order_state, R.drawable.selector_order_state_bg);
                    //设置提示条字体颜色
                    helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.white));
                }else{
                    //提示条不可以点， 已评价
                    state.setEnabled(false);
                    //设置状态文字
                    helper.setText(R.id.order_state, "已评价");
                    //设置提示条样式
                    helper.setBackgroundRes(R.id.order_state, R.drawable.shape_appraise_tag_bg_press2);
                    //设置提示条字体颜色
                    helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.two_level));
                }
                break;

            case 6:
                //退款中
                //提示条不可点击
                state.setEnabled(false);
                //预约金日期隐藏
                helper.setGone(R.id.order_time, false);
                //设置提示条文字
                helper.setText(R.id.order_state, "退款处理中");
                //设置提示条样式
                helper.setBackgroundRes(R.id.order_state, R.drawable.shape_appraise_tag_bg_press2);
                //设置提示条字体颜色
                helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.two_level));
                //到店时间隐藏
                helper.setGone(R.id.order_head_mk_time_layout, false);
                break;
            case 7:
                //完成退款
                //提示条不可点击
                state.setEnabled(false);
                //预约金日期隐藏
                helper.setGone(R.id.order_time, false);
                //设置提示条文字
                helper.setText(R.id.order_state, "已退款");
                //设置提示条样式
                helper.setBackgroundRes(R.id.order_state, R.drawable.shape_appraise_tag_bg_press2);
                //设置提示条字体颜色
                helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.two_level));
                //到店时间隐藏
                helper.setGone(R.id.order_head_mk_time_layout, false);
                break;
            default:
        }
    }

    /**
     * 为内容赋值
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Content rows hold their OrderBean in the section's t field; header sections never reach
        // this method.
        OrderBean t =item.t;
        //名称
        helper.setText(R.id.order_content_title, t.getGoodname());
        //类型
        helper.setText(R.id.order_content_subtitle, "已选择：" + t.getPro());
        //预约金
        helper.setText(R.id.order_content_mk_price, "¥" + t.getRes_price());
        //数量
        helper.setText(R.id.order_content_number, "x" + t.getNum());
        //图片
        ImageView imgView = helper.getView(R.id.order_content_img);
        // The item image URL is IMG_BASE_URL plus the bean's img name, shown with corner radius
        // 10.
        ImageUtils.GlideRoundImage(mContext, UrlUtils.IMG_BASE_URL + t.getImg(), imgView, 10);
    }
}
