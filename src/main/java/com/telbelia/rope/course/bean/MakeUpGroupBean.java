package com.telbelia.rope.course.bean;

import java.util.List;

/**
 * The supplementary actions the server adds when a 21-day clock-in still lacks rope jumps; each
 * action carries its picture, its video, its name voice and its point voices.
 */
public class MakeUpGroupBean {

    private List<ActDTO> act;

    public List<ActDTO> getAct() {
        return act;
    }

    public static class ActDTO {

        private String actName;
        private String actMemo;
        private String actPicPath;
        private int count;
        private int type;
        private int actRestTime;
        private int bpm;
        private FileDTO actNameFile;
        private FileDTO actVideoFile;
        private List<PointFilesDTO> pointFiles;

        public String getActName() {
            return actName;
        }

        public String getActMemo() {
            return actMemo;
        }

        public String getActPicPath() {
            return actPicPath;
        }

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }

        public int getActRestTime() {
            return actRestTime;
        }

        public int getBpm() {
            return bpm;
        }

        public FileDTO getActNameFile() {
            return actNameFile;
        }

        public FileDTO getActVideoFile() {
            return actVideoFile;
        }

        public List<PointFilesDTO> getPointFiles() {
            return pointFiles;
        }

        /**
         * A file of the action: its URL, its size and its duration.
         */
        public static class FileDTO {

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
        }

        public static class PointFilesDTO extends FileDTO {
        }
    }
}
