/*
 * Holds one member-page banner's image, type text and link, each readable only through a getter.
 */
package com.cj.common.bean.member;

/**
 * 会员页横幅，type 为 COUPON 等
 */
public class MemberBannerBean {
    private String img;
    private String type;
    private String url;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
