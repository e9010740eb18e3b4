package com.telbelia.rope.main.netbean;

import com.cj.common.bean.TopicHomeList;

import java.util.List;

/**
 * Topic page data. All three fields start null, and getTopicList returns the stored list itself,
 * not a copy.
 */
public class TopicHomeBean{

    private String backgroundImg;
    private String topicUrl;
    private List<TopicHomeList> topicList;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }

    public List<TopicHomeList> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicHomeList> topicList) {
        this.topicList = topicList;
    }

}
