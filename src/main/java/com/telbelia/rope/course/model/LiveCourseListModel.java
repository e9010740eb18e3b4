package com.telbelia.rope.course.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live course of the course list: its name, cover, position and equipment text.
 */
public class LiveCourseListModel {

    private int id;
    private String courseName;
    private String coverImg;
    private String position;
    private String instrument;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getPosition() {
        return position;
    }

    public String getInstrument() {
        return instrument;
    }

    /**
     * The video of a live course: its URL, size and duration. It travels between screens as a
     * Parcelable; the parcel order is url, size, time.
     */
    public static class VideoDTO implements Parcelable {

        private String url;
        private String size;
        private String time;

        public String getUrl() {
            return url;
        }

        public String getSize() {
            return size;
        }

        public String getTime() {
            return time;
        }

        public VideoDTO() {
        }

        protected VideoDTO(Parcel in) {
            url = in.readString();
            size = in.readString();
            time = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(size);
            dest.writeString(time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VideoDTO> CREATOR = new Creator<VideoDTO>() {
            @Override
            public VideoDTO createFromParcel(Parcel in) {
                return new VideoDTO(in);
            }

            @Override
            public VideoDTO[] newArray(int size) {
                return new VideoDTO[size];
            }
        };
    }
}
