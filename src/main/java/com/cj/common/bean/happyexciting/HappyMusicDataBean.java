/*
 * Pairs a list of music items with a list of vote barrage entries. Both lists are stored and
 * returned by reference, so changes made through a getter's result show up in this object.
 */
package com.cj.common.bean.happyexciting;

import java.util.List;

public class HappyMusicDataBean {

    private List<HappyMusicBean> musicList;
    private List<HappyMusicDanmuBean> voteBarrageList;

    public List<HappyMusicBean> getMusicList(){
        return musicList;
    }
    public void setMusicList(List<HappyMusicBean> musicList){
        this.musicList = musicList;
    }
    public List<HappyMusicDanmuBean> getVoteBarrageList(){
        return voteBarrageList;
    }
    public void setVoteBarrageList(List<HappyMusicDanmuBean> voteBarrageList){
        this.voteBarrageList = voteBarrageList;
    }
}
