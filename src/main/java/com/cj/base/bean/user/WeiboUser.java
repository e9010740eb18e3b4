package com.cj.base.bean.user;

/**
 * The Weibo account as its user-info call returns it.
 */
public class WeiboUser {
    private String id;
    private String name;
    private String gender;
    private String profile_image_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }
}
