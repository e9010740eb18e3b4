package com.telbelia.rope.twentyoneday.bean;

/**
 * The activity advertisement; adUrl is the mini program path its button opens.
 */
public class AdvertiseBean {

    private String adUrl;

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
