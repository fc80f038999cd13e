/*
 * Holds one page of the user's orders, each with its products, and lets a single order travel
 * between screens as a Parcel. The top level, which holds only the paging numbers and the list, is
 * not Parcelable. ListBean writes its products with writeTypedList and reads them back through
 * ProInfoBean.CREATOR. In each class the write method and the Parcel constructor must list the
 * fields in the same order.
 */
package cn.lanvovio.www.three.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderBean2 {

    /**
     * Ints, so a missing counter reads as 0.
     */
    private int currentpage;
    private int totalpage;
    private List<ListBean> list;

    public int getCurrentpage() {
        return currentpage;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order. Parcelable, because the order screens hand it to the cancel and detail screens.
     * state is the order state as text ("1" unpaid ... "7"); res_time is the booked time in Unix
     * seconds as text ("0" for none); prices are text. is_review, gid and sid are ints.
     */
    public static class ListBean implements Parcelable {

        private String order_code;
        private String trade_code;
        private String price;
        private String res_price;
        private String state;
        /**
         * To show this time, parse it as a long and multiply by 1000 for Java milliseconds:
         * "1500000000" becomes 1500000000000 ms. "0" means no time is booked and should not be
         * formatted.
         */
        private String res_time;
        private String c_phone;
        private int is_review;
        private int gid;
        private int sid;
        /**
         * Null when the answer has no products; that null also survives a parcel round trip,
         * through the -1 count.
         */
        private List<ProInfoBean> pro_info;

        public String getOrder_code() {
            return order_code;
        }

        public String getTrade_code() {
            return trade_code;
        }

        public String getPrice() {
            return price;
        }

        public String getRes_price() {
            return res_price;
        }

        public String getState() {
            return state;
        }

        public String getRes_time() {
            return res_time;
        }

        public String getC_phone() {
            return c_phone;
        }

        public int getIs_review() {
            return is_review;
        }

        public int getGid() {
            return gid;
        }

        public int getSid() {
            return sid;
        }

        public List<ProInfoBean> getPro_info() {
            return pro_info;
        }

        /**
         * One product of the order. num is the count as text; the prices are text.
         */
        public static class ProInfoBean implements Parcelable {

            private String goodname;
            private String pro;
            private String num;
            private String price;
            private String res_price;
            private String img;
            private int good_id;
            private int store_id;

            public String getGoodname() {
                return goodname;
            }

            public String getPro() {
                return pro;
            }

            public String getNum() {
                return num;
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

            public int getGood_id() {
                return good_id;
            }

            public int getStore_id() {
                return store_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Six strings, then two ints; the Parcel constructor mirrors this order exactly.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.goodname);
                dest.writeString(this.pro);
                dest.writeString(this.num);
                dest.writeString(this.price);
                dest.writeString(this.res_price);
                dest.writeString(this.img);
                dest.writeInt(this.good_id);
                dest.writeInt(this.store_id);
            }

            /**
             * Keeps a no-argument constructor, which declaring the Parcel constructor would
             * otherwise remove.
             */
            public ProInfoBean() {
            }

            protected ProInfoBean(Parcel in) {
                this.goodname = in.readString();
                this.pro = in.readString();
                this.num = in.readString();
                this.price = in.readString();
                this.res_price = in.readString();
                this.img = in.readString();
                this.good_id = in.readInt();
                this.store_id = in.readInt();
            }

            /**
             * Used by createTypedArrayList in ListBean's Parcel constructor to rebuild each
             * product.
             */
            public static final Parcelable.Creator<ProInfoBean> CREATOR = new Parcelable.Creator<ProInfoBean>() {
                @Override
                public ProInfoBean createFromParcel(Parcel source) {
                    return new ProInfoBean(source);
                }

                @Override
                public ProInfoBean[] newArray(int size) {
                    return new ProInfoBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Seven strings, three ints, then the product list; the Parcel constructor reads in
         * exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.order_code);
            dest.writeString(this.trade_code);
            dest.writeString(this.price);
            dest.writeString(this.res_price);
            dest.writeString(this.state);
            dest.writeString(this.res_time);
            dest.writeString(this.c_phone);
            dest.writeInt(this.is_review);
            dest.writeInt(this.gid);
            dest.writeInt(this.sid);
            // Each product is written through its own writeToParcel without its class name, so the
            // reader must name ProInfoBean.CREATOR explicitly.
            dest.writeTypedList(this.pro_info);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.order_code = in.readString();
            this.trade_code = in.readString();
            this.price = in.readString();
            this.res_price = in.readString();
            this.state = in.readString();
            this.res_time = in.readString();
            this.c_phone = in.readString();
            this.is_review = in.readInt();
            this.gid = in.readInt();
            this.sid = in.readInt();
            // Rebuilds the products as a new ArrayList through ProInfoBean.CREATOR, which matches
            // the typed list written above.
            this.pro_info = in.createTypedArrayList(ProInfoBean.CREATOR);
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
