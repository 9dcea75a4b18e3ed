/*
 * Reply for one homework record's analysis, made Parcelable at every level so it can be put in a
 * Bundle whole. Each class writes its fields in writeToParcel and reads them back in its Parcel
 * constructor in the same order. Android rebuilds each class through its static CREATOR. The outer
 * object nests Data with writeParcelable, and Data nests its questions as a typed list of
 * Question.
 */
package com.zenvetia.teacher.modules.performance.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvetia.teacher.base.CallbackBaseResponse;

import java.util.List;

/** Bundled whole as a Parcelable ("analysisBean"), so code and msg travel too. */
public class HomeworkAnalysisResponse extends CallbackBaseResponse implements Parcelable {
    public Data data;

    public HomeworkAnalysisResponse() {
    }

    /**
     * Reads in the order writeToParcel writes: code, msg, then data. Changing one side without the
     * other misreads every field after the change.
     */
    protected HomeworkAnalysisResponse(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // Data's class loader lets readParcelable find Data.CREATOR; a data written as null comes
        // back as null.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<HomeworkAnalysisResponse> CREATOR = new Creator<HomeworkAnalysisResponse>() {
        @Override
        public HomeworkAnalysisResponse createFromParcel(Parcel in) {
            return new HomeworkAnalysisResponse(in);
        }

        @Override
        public HomeworkAnalysisResponse[] newArray(int size) {
            return new HomeworkAnalysisResponse[size];
        }
    };

    public static class Data implements Parcelable {
        public String name;
        public int stype;
        public String room_name;
        public int student_total;
        public int done_student_total;
        public String avg_score;
        public List<Question> questions;

        public Data() {
        }

        /**
         * The order must mirror writeToParcel below: name, stype, room_name, the two totals,
         * avg_score, then questions.
         */
        protected Data(Parcel in) {
            name = in.readString();
            stype = in.readInt();
            room_name = in.readString();
            student_total = in.readInt();
            done_student_total = in.readInt();
            avg_score = in.readString();
            // createTypedArrayList gives null when the list was written as null, so questions may
            // be null after unparcelling.
            questions = in.createTypedArrayList(Question.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(stype);
            dest.writeString(room_name);
            dest.writeInt(student_total);
            dest.writeInt(done_student_total);
            dest.writeString(avg_score);
            // writeTypedList writes each Question through its own writeToParcel, which
            // Question.CREATOR reads back.
            dest.writeTypedList(questions);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

    /** One question's result; qid is what WrongAnswerStudentsActivity is opened with. */
    public static class Question implements Parcelable {
        public String qid;
        public int question_type;
        public String title;
        public String right_rate;
        public int wrong_num;

        public Question() {
        }

        /**
         * Same order as writeToParcel: qid, question_type, title, right_rate, wrong_num.
         */
        protected Question(Parcel in) {
            qid = in.readString();
            question_type = in.readInt();
            title = in.readString();
            right_rate = in.readString();
            wrong_num = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(qid);
            dest.writeInt(question_type);
            dest.writeString(title);
            dest.writeString(right_rate);
            dest.writeInt(wrong_num);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Question> CREATOR = new Creator<Question>() {
            @Override
            public Question createFromParcel(Parcel in) {
                return new Question(in);
            }

            @Override
            public Question[] newArray(int size) {
                return new Question[size];
            }
        };
    }
}
