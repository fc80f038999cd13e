/*
 * Bottom sheet for choosing a product variant and a quantity before adding to the cart or buying
 * now. newInstance packs the goods detail, an initial variant index and a quantity into the
 * arguments. onCreate turns the variants into a list of names for the tag layout. bindView shows
 * the chosen variant's image and prices, preselects its tag, and wires the quantity and action
 * buttons. Each variant or quantity change is pushed to the clickListener as (position, quantity
 * text), with position -1 when no variant is selected, so setClickListener must be called before
 * the user interacts.
 */
package cn.lanvovio.www.utils.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.MyApplication;
import cn.lanvovio.www.three.model.GoodsDetailBean;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DetailDialog extends BaseDialog {

    private clickListener mClickListener;
    /**
     * Starting quantity shown in make_number. It defaults to 1 when the argument is missing.
     */
    private int tag_num;
    /**
     * select_po is clamped to 0 for the preview, while select_po2 keeps the value as passed, so a
     * negative index leaves no tag preselected.
     */
    private int select_po;
    private int select_po2;
    private List<GoodsDetailBean.ProductBean> classify_list;
    private List<String> mList = new ArrayList<>();
    /**
     * Variant index sent with quantity changes. A value of -1 means no variant is selected.
     */
    private int position = 0;

    public static DetailDialog newInstance(GoodsDetailBean good, int pos, int num) {
        Bundle args = new Bundle();
        args.putInt("position", pos);
        args.putInt("num", num);
        args.putSerializable("list", good);
        DetailDialog fragment = new DetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        assert bundle != null;
        // pos must be below the variant count, because bindView fetches that variant, or variant 0
        // when pos is negative.
        select_po = bundle.getInt("position", 0);
        tag_num = bundle.getInt("num", 1);
        GoodsDetailBean data = (GoodsDetailBean) bundle.getSerializable("list");
        assert data != null;
        // The product list must be non-empty, since bindView always reads one entry from it.
        classify_list = data.getProduct();
        assert classify_list != null;
        // mList keeps the variant names in product order, so a tag index is also an index into
        // classify_list.
        for (int i = 0; i < classify_list.size(); i++) {
            mList.add(classify_list.get(i).getPro_name());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.detail_dialog2;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(View v) {
        final TextView make_number = (TextView) v.findViewById(R.id.make_number);
        final ImageView dialog_img = (ImageView) v.findViewById(R.id.dialog_img);
        final TextView now_price = (TextView) v.findViewById(R.id.now_price);
        final TextView make_price = (TextView) v.findViewById(R.id.make_price);
        make_number.setText("" + tag_num);
        // Example: pos -1 gives select_po2 = -1 and position = -1, then select_po becomes 0.
        // Variant 0's image and prices show, but no tag is selected.
        select_po2 = select_po;
        position = select_po;
        if (select_po < 0) {
            select_po = 0;
        }
        final GoodsDetailBean.ProductBean productBean = classify_list.get(select_po);
        // The image and both prices are filled only when the value is non-empty. Otherwise the
        // views keep their layout defaults.
        if (!TextUtils.isEmpty(productBean.getImg())) {
            ImageUtils.GlideRoundImage(MyApplication.getContext(), UrlUtils.IMG_BASE_URL + productBean.getImg(), dialog_img, 10);
        }
        if (!TextUtils.isEmpty(productBean.getPrice())) {
            now_price.setText("¥" + productBean.getPrice());
        }
        if (!TextUtils.isEmpty(productBean.getRes_price())) {
            make_price.setText("¥" + productBean.getRes_price());
        }
        final TagFlowLayout mFlowLayout = (TagFlowLayout) v.findViewById(R.id.id_flowlayout);
        TagAdapter<String> adapter = new TagAdapter<String>(mList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout for layout params but not attached, because
                // attachToRoot is false. The returned view is added by the TagFlowLayout.
                TextView tv = (TextView) LayoutInflater.from(MyApplication.getContext())
                        .inflate(R.layout.detail_dialog_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each selection change resets the quantity to 1 and reports it immediately. If
                // the set holds several indexes, the last one iterated decides position and the
                // variant shown.
                if (selectPosSet.size() > 0) {
                    for (int pos : selectPosSet) {
                        position = pos;
                        make_number.setText("1");
                        mClickListener.clickBySelect(position, "1");
                        GoodsDetailBean.ProductBean bean = classify_list.get(position);
                        now_price.setText("¥" + bean.getPrice());
                        make_price.setText("¥" + bean.getRes_price());
                        if (!TextUtils.isEmpty(bean.getImg())) {
                            ImageUtils.GlideRoundImage(MyApplication.getContext(), UrlUtils.IMG_BASE_URL + bean.getImg(), dialog_img, 10);
                        }
                    }
                } else {
                    // With nothing selected, -1 is reported, and later quantity taps send it too.
                    position = -1;
                    mClickListener.clickBySelect(-1, "1");
                }
            }
        });
        // The incoming index is preselected on the adapter before the adapter is attached, and
        // only when it is not negative.
        if (select_po2 >= 0) {
            adapter.setSelectedList(select_po2);
        }
        mFlowLayout.setAdapter(adapter);

        //数量减
        v.findViewById(R.id.make_subtraction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = make_number.getText().toString();
                int i = Integer.parseInt(num);
                // A quantity of 1 is the floor: the toast shows and nothing is reported. For
                // example, 1 stays 1, while 3 becomes 2 and sends (position, "2").
                if (i == 1) {
                    ShowToastUtils.showToast("不能小于0");
                } else {
                    make_number.setText("" + (i - 1));
                    String project_num = make_number.getText().toString();
                    // Reports the text just written to the view, so the listener gets the decimal
                    // string of the new count.
                    mClickListener.clickBySelect(position, project_num);
                }
            }
        });
        //数量加
        v.findViewById(R.id.make_addition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = make_number.getText().toString();
                int i = Integer.parseInt(num);
                // There is no upper bound. Each tap adds 1 and reports the result, for example 2
                // becomes 3.
                make_number.setText("" + (i + 1));
                String project_num = make_number.getText().toString();
                mClickListener.clickBySelect(position, project_num);
            }
        });

        //加入购物车
        v.findViewById(R.id.detail_add_shop_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cart and buy taps carry no arguments. Variant and quantity reach the listener
                // only through earlier clickBySelect calls.
                mClickListener.addCar();
            }
        });

        //立即购买
        v.findViewById(R.id.detail_now_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.DialogNowBuy();
            }
        });
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    protected int getAnimations() {
        return R.style.dialogAnim;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setClickListener(clickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface clickListener {
        void clickBySelect(int position, String num);

        void addCar();

        void DialogNowBuy();
    }
}
