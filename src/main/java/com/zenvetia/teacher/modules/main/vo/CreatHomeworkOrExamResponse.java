/*
 * Parsed creation reply whose data can be handed between Android components inside an Intent or
 * Bundle.
 */
package com.zenvetia.teacher.modules.main.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvetia.teacher.base.CallbackBaseResponse;

/** Reply of homework/exam creation and of the exam paper info; data is bundled as a Parcelable. */
public class CreatHomeworkOrExamResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data implements Parcelable {
        public int id;
        public String name;
        public int stype;
        public int question_num;

        public Data() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: id, name, stype,
         * question_num. Reordering either side alone misreads every field that follows.
         */
        protected Data(Parcel in) {
            id = in.readInt();
            name = in.readString();
            stype = in.readInt();
            question_num = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(stype);
            dest.writeInt(question_num);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        /**
         * Android uses this to rebuild Data from a Parcel; newArray sizes the arrays used when
         * unparcelling several items.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
