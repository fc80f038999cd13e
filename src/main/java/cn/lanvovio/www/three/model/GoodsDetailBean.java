/*
 * Carries a goods detail answer as one object tree. The top-level fields describe the goods, and
 * five lists hold the specs, stores, notices, diary cases and questions. Every field is private
 * with a getter only, so content comes from JSON mapping; an absent key leaves its list null and
 * its int 0. Serializing the tree writes every nested object, so any field added later must itself
 * be Serializable, or writing throws NotSerializableException.
 */
package cn.lanvovio.www.three.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A goods' detail page: its specs (product), its store, the purchase notice, the diary cases and
 * the common questions. Serializable, because the detail dialog and fragment carry it in their
 * arguments; every nested class is too. Prices and counts are text shown as received.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * A primitive int, so an answer without an id yields 0 rather than null.
     */
    private int id;
    private String name;
    private String thumb_img;
    private String web_url;
    private String url_prefix;
    /**
     * 1 when the user has collected the goods.
     */
    private int collection_state;
    /**
     * Counts and prices stay as strings so they display unchanged ("199.00" keeps its trailing
     * zeros); arithmetic needs parsing, which throws NumberFormatException on empty or non-numeric
     * text.
     */
    private String res_count;
    private String review_count;
    private String diary_item_count;
    private String ori_price_min;
    private String ori_price_max;
    private String price_min;
    private String price_max;
    /**
     * Specs in answer order, or null if the key is absent.
     */
    private List<ProductBean> product;
    /**
     * A list even when only one store is shown; a reader that takes the first entry must check
     * that the list is non-null and non-empty.
     */
    private List<StoreBean> store;
    private List<PurchaseNoticeBean> purchase_notice;
    private List<DiaryItemBean> diary_item;
    private List<NormalQuestionBean> normal_question;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getUrl_prefix() {
        return url_prefix;
    }

    public int getCollection_state() {
        return collection_state;
    }

    public String getRes_count() {
        return res_count;
    }

    public String getReview_count() {
        return review_count;
    }

    public String getDiary_item_count() {
        return diary_item_count;
    }

    public String getOri_price_min() {
        return ori_price_min;
    }

    public String getOri_price_max() {
        return ori_price_max;
    }

    public String getPrice_min() {
        return price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public List<StoreBean> getStore() {
        return store;
    }

    public List<PurchaseNoticeBean> getPurchase_notice() {
        return purchase_notice;
    }

    public List<DiaryItemBean> getDiary_item() {
        return diary_item;
    }

    public List<NormalQuestionBean> getNormal_question() {
        return normal_question;
    }

    /**
     * A spec of the goods; product_id is the spec's id sent to the cart and the order.
     */
    public static class ProductBean implements Serializable {

        private int product_id;
        private String pro_name;
        /**
         * Both prices are text as received, and neither is derived from the other here.
         */
        private String price;
        private String res_price;
        private String img;

        public int getProduct_id() {
            return product_id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getPrice() {
            return price;
        }

        public String getRes_price() {
            return res_price;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * The store (hospital) that sells the goods; store_position is its map position.
     */
    public static class StoreBean implements Serializable {

        private int store_id;
        private String store_name;
        private String store_address;
        private String store_phone;
        private String store_position;
        private String store_logo;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getStore_position() {
            return store_position;
        }

        public String getStore_logo() {
            return store_logo;
        }
    }

    /**
     * What a buyer should know: how long the goods are valid, how to book and how to use them.
     */
    public static class PurchaseNoticeBean implements Serializable {

        private String validity_time;
        private String reserve_information;
        private String consume_process;

        public String getValidity_time() {
            return validity_time;
        }

        public String getReserve_information() {
            return reserve_information;
        }

        public String getConsume_process() {
            return consume_process;
        }
    }

    /**
     * A diary case of the goods. use_id and id are ints, because the diary screen reads them with
     * getIntExtra; aft_sur goes after url_prefix.
     */
    public static class DiaryItemBean implements Serializable {

        private int id;
        private int use_id;
        private String aft_sur;
        private String client_name;
        private String doctor;
        private String diary_count;

        public int getId() {
            return id;
        }

        public int getUse_id() {
            return use_id;
        }

        public String getAft_sur() {
            return aft_sur;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getDoctor() {
            return doctor;
        }

        public String getDiary_count() {
            return diary_count;
        }
    }

    /**
     * A common question and its answer. Parcelable as well, because the question page gets the
     * list as a parcelable array list.
     */
    public static class NormalQuestionBean implements Serializable, Parcelable {

        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes question, then answer; the Parcel constructor must read them in this same order,
         * or the two values swap.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.question);
            dest.writeString(this.answer);
        }

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, so this
         * constructor keeps empty construction possible for JSON mapping and plain code.
         */
        public NormalQuestionBean() {
        }

        /**
         * Reads the strings in the order writeToParcel wrote them; it is protected, so only
         * CREATOR and subclasses call it.
         */
        protected NormalQuestionBean(Parcel in) {
            this.question = in.readString();
            this.answer = in.readString();
        }

        /**
         * Parcelable requires a public static field with exactly this name; Android finds it by
         * reflection when a parcel is read back, for example from a parcelable array list.
         */
        public static final Parcelable.Creator<NormalQuestionBean> CREATOR = new Parcelable.Creator<NormalQuestionBean>() {
            @Override
            public NormalQuestionBean createFromParcel(Parcel source) {
                return new NormalQuestionBean(source);
            }

            @Override
            public NormalQuestionBean[] newArray(int size) {
                return new NormalQuestionBean[size];
            }
        };
    }
}
