/*
 * Holds a practice playlist to play: an id, a rest time, a statistics page URL and songs in
 * MusicVOListDTO form, all read-only. Each song repeats the fields of
 * HappyExcitingDataBean.MusicVO and adds beat segments of the same VideoSegmentBpmListDTO type. A
 * change to that class therefore affects both beans.
 */
package com.cj.common.bean.happypractice;

import com.cj.common.bean.happyexciting.HappyExcitingDataBean;
import java.util.List;

/**
 * 练习场要播放的歌单，restTime 为歌曲间休息(秒)
 */
public class HappyPracticePlayBean {
    private int practiceId;
    /**
     * Counted per gap between songs, so a 4-song list with restTime 15 has 3 gaps, 45 seconds of
     * rest in total.
     */
    private int restTime;
    private String statisticsH5Url;
    private List<MusicVOListDTO> musicVOList;

    public int getPracticeId() {
        return practiceId;
    }

    public int getRestTime() {
        return restTime;
    }

    public String getStatisticsH5Url() {
        return statisticsH5Url;
    }

    public List<MusicVOListDTO> getMusicVOList() {
        return musicVOList;
    }

    public static class MusicVOListDTO {
        private int workId;
        private String musicName;
        private String musicAuthor;
        private String musicUrl;
        private String userName;
        private int musicTime;
        private List<HappyExcitingDataBean.VideoSegmentBpmListDTO> videoSegmentBpmList;

        public int getWorkId() {
            return workId;
        }

        public String getMusicName() {
            return musicName;
        }

        public String getMusicAuthor() {
            return musicAuthor;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public String getUserName() {
            return userName;
        }

        public int getMusicTime() {
            return musicTime;
        }

        public List<HappyExcitingDataBean.VideoSegmentBpmListDTO> getVideoSegmentBpmList() {
            return videoSegmentBpmList;
        }
    }
}
