/*
 * Groups a title with a list of tags, each carrying a picked flag that can change and can be sent
 * through a Parcel. The group keeps the very list it is given, so flag changes show through
 * getmList.
 */
package cn.lanvovio.www.utils.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sample project group: its title and its tags.
 */
public class DataModel2 {

    private String title;
    private List<ClassyBean> mList;

    public DataModel2(String title, List<ClassyBean> mList) {
        this.title = title;
        this.mList = mList;
    }

    public String getTitle() {
        return title;
    }

    public List<ClassyBean> getmList() {
        return mList;
    }

    /**
     * A tag and whether the user has picked it. Parcelable, because the picked tags go back to
     * the asking screen as a parcelable array list.
     */
    public static class ClassyBean implements Parcelable {

        private String title;
        private boolean select;

        public ClassyBean(String title) {
            // A new tag starts unpicked, since select defaults to false.
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeToParcel and the Parcel constructor must use the same order, title first and
            // then the flag as one byte, or reading mixes up the fields.
            dest.writeString(this.title);
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        protected ClassyBean(Parcel in) {
            this.title = in.readString();
            // Any non-zero byte reads as picked.
            this.select = in.readByte() != 0;
        }

        /**
         * Parcelable requires this public static CREATOR field to rebuild tags and arrays of tags.
         */
        public static final Parcelable.Creator<ClassyBean> CREATOR = new Parcelable.Creator<ClassyBean>() {
            @Override
            public ClassyBean createFromParcel(Parcel source) {
                return new ClassyBean(source);
            }

            @Override
            public ClassyBean[] newArray(int size) {
                return new ClassyBean[size];
            }
        };
    }
}
