/*
 * Holds one snapshot of the live music session. It carries the current stage and its countdown,
 * the song being followed with its beat segments, the vote candidates, the danmaku, the ranking
 * and the next-song preview. Nested classes give the stage, the playing song and the beat
 * segments, and the ranking rows reuse HappyRankBean and its RankDTO. No field has a setter, so
 * the object cannot be changed through its own methods.
 */
package com.cj.common.bean.happyexciting;

import java.util.List;

/**
 * 嗨燃直播当前状态。musicLiveStatusBO.musicLiveModel 为当前环节（如 VOTING、TRAIN_FOLLOW_PAGE、STATISTICS_PAGE），time 为该环节剩余秒数；
 * musicVO 为正在跟练的歌曲，videoSegmentBpmList 为歌曲各段的节拍。
 */
public class HappyExcitingDataBean {
    private long uniqueTime;
    private int workId;
    private int bpmInterval;
    private String nextMusicName;
    private String nextMusicAuthor;
    private String statisticsH5Url;
    private boolean last;
    private MusicLiveStatusBO musicLiveStatusBO;
    /**
     * Holds a single HappyRankBean.RankDTO entry despite the List in its name; its getter sits
     * after the nested classes.
     */
    private HappyRankBean.RankDTO musicFollowPageRankBOList;
    private MusicVO musicVO;
    /**
     * Uses the HappyMusicBean type, so each candidate carries its own musicScore vote count.
     */
    private List<HappyMusicBean> musicVoList;
    private List<HappyMusicDanmuBean> musicBarrageList;
    private HappyRankBean musicCurrentRankVO;
    /**
     * Each entry covers a span of seconds. With start 0, end 30, bpm 120 followed by start 30, end
     * 60, bpm 140, a position of 45 s lies in the second span, at 140 bpm.
     */
    private List<VideoSegmentBpmListDTO> videoSegmentBpmList;

    public long getUniqueTime() {
        return uniqueTime;
    }

    public int getWorkId() {
        return workId;
    }

    public int getBpmInterval() {
        return bpmInterval;
    }

    public String getNextMusicName() {
        return nextMusicName;
    }

    public String getNextMusicAuthor() {
        return nextMusicAuthor;
    }

    public String getStatisticsH5Url() {
        return statisticsH5Url;
    }

    public boolean isLast() {
        return last;
    }

    public MusicLiveStatusBO getMusicLiveStatusBO() {
        return musicLiveStatusBO;
    }

    public MusicVO getMusicVO() {
        return musicVO;
    }

    public List<HappyMusicBean> getMusicVoList() {
        return musicVoList;
    }

    public List<HappyMusicDanmuBean> getMusicBarrageList() {
        return musicBarrageList;
    }

    public HappyRankBean getMusicCurrentRankVO() {
        return musicCurrentRankVO;
    }

    public List<VideoSegmentBpmListDTO> getVideoSegmentBpmList() {
        return videoSegmentBpmList;
    }

    public static class MusicLiveStatusBO {
        private String musicLiveModel;
        private int time;

        public String getMusicLiveModel() {
            return musicLiveModel;
        }

        public int getTime() {
            return time;
        }
    }

    public static class MusicVO {
        private int workId;
        private String musicName;
        private String musicAuthor;
        private String musicUrl;
        private String userName;
        private int musicTime;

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
    }

    /**
     * 从 start 秒到 end 秒的节拍 bpm
     */
    public static class VideoSegmentBpmListDTO {
        private int start;
        private int end;
        private int bpm;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getBpm() {
            return bpm;
        }
    }

    public HappyRankBean.RankDTO getMusicFollowPageRankBOList() {
        return musicFollowPageRankBOList;
    }
}
