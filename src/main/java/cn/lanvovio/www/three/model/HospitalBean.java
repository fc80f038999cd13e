/*
 * Holds a hospital page answer and lets it move between screens as a Parcel. Gson fills the fields
 * from JSON, with @SerializedName mapping the one key that clashes with a keyword. writeToParcel
 * and the Parcel constructors then copy the same fields in a fixed order. DataBean is nested with
 * writeParcelable and the doctors with writeTypedList, so each nested class carries its own
 * CREATOR.
 */
package cn.lanvovio.www.three.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A hospital's page: its data, its scores and its doctors. Parcelable, because it is handed to the
 * hospital screen as an extra. comment is a rating as text ("4.5"); hot is a comma-separated tag
 * list.
 */
public class HospitalBean implements Parcelable {

    /**
     * May be null when the answer lacks it; writeParcelable then writes a null marker, and
     * readParcelable returns null again.
     */
    private DataBean data;
    private String comment;
    private String appointment;
    /**
     * The JSON key is "case", a Java keyword.
     */
    @SerializedName("case")
    private String caseX;
    private String rankings;
    private String hot;
    /**
     * writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as null,
     * so a null list survives a round trip.
     */
    private List<DoctorBean> doctor;

    public DataBean getData() {
        return data;
    }

    public String getComment() {
        return comment;
    }

    public String getAppointment() {
        return appointment;
    }

    public String getCaseX() {
        return caseX;
    }

    public String getRankings() {
        return rankings;
    }

    public String getHot() {
        return hot;
    }

    public List<DoctorBean> getDoctor() {
        return doctor;
    }

    /**
     * The hospital itself. f_img is a comma-separated list of picture paths.
     */
    public static class DataBean implements Parcelable {

        private String content;
        private String logo;
        private String shopname;
        private String shop_type;
        private String position;
        private String f_img;

        public String getContent() {
            return content;
        }

        public String getLogo() {
            return logo;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShop_type() {
            return shop_type;
        }

        public String getPosition() {
            return position;
        }

        public String getF_img() {
            return f_img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Six strings in field order; the Parcel constructor reads them back in exactly this
         * order, so a new field must go at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.logo);
            dest.writeString(this.shopname);
            dest.writeString(this.shop_type);
            dest.writeString(this.position);
            dest.writeString(this.f_img);
        }

        /**
         * A public no-argument constructor, needed because declaring the Parcel constructor
         * removes the implicit one; Gson uses it when it is present.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.content = in.readString();
            this.logo = in.readString();
            this.shopname = in.readString();
            this.shop_type = in.readString();
            this.position = in.readString();
            this.f_img = in.readString();
        }

        /**
         * Android looks up this public static field by name when readParcelable rebuilds a
         * DataBean.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * A doctor of the hospital. dcoment is the doctor's rating in whole stars.
     */
    public static class DoctorBean implements Parcelable {

        private String img;
        private String user_name;
        private String good;
        /**
         * Written with writeInt and read with readInt, so it must stay an int on both sides.
         */
        private int dcoment;

        public String getImg() {
            return img;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getGood() {
            return good;
        }

        public int getDcoment() {
            return dcoment;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Three strings, then the int, in the same order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeString(this.user_name);
            dest.writeString(this.good);
            dest.writeInt(this.dcoment);
        }

        public DoctorBean() {
        }

        protected DoctorBean(Parcel in) {
            this.img = in.readString();
            this.user_name = in.readString();
            this.good = in.readString();
            this.dcoment = in.readInt();
        }

        public static final Parcelable.Creator<DoctorBean> CREATOR = new Parcelable.Creator<DoctorBean>() {
            @Override
            public DoctorBean createFromParcel(Parcel source) {
                return new DoctorBean(source);
            }

            @Override
            public DoctorBean[] newArray(int size) {
                return new DoctorBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes data, then five strings, then the doctor list. Inserting or reordering a field here
     * without the same change in the Parcel constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on so that the nested write sees the same context, for example
        // PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.comment);
        dest.writeString(this.appointment);
        dest.writeString(this.caseX);
        dest.writeString(this.rankings);
        dest.writeString(this.hot);
        dest.writeTypedList(this.doctor);
    }

    public HospitalBean() {
    }

    protected HospitalBean(Parcel in) {
        // DataBean's class loader lets readParcelable resolve the class name it wrote and find
        // DataBean's CREATOR.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.comment = in.readString();
        this.appointment = in.readString();
        this.caseX = in.readString();
        this.rankings = in.readString();
        this.hot = in.readString();
        // Builds a new ArrayList through DoctorBean.CREATOR, or null if -1 was written.
        this.doctor = in.createTypedArrayList(DoctorBean.CREATOR);
    }

    public static final Parcelable.Creator<HospitalBean> CREATOR = new Parcelable.Creator<HospitalBean>() {
        @Override
        public HospitalBean createFromParcel(Parcel source) {
            return new HospitalBean(source);
        }

        @Override
        public HospitalBean[] newArray(int size) {
            return new HospitalBean[size];
        }
    };
}
