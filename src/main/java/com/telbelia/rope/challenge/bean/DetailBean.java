/*
 * Carries one match's detail: the match, two flags about the current user, and two participant
 * lists. Both list getters create and keep an empty list when none is set. Callers therefore never
 * get null, and items added to the returned list stay in the bean.
 */
package com.telbelia.rope.challenge.bean;

import com.cj.base.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailBean extends BaseBean<DetailBean> implements Serializable {
    /**
     * Fixed serialization version. Changing it makes objects serialized with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 4221313124L;

    private boolean userFlag;
    private boolean sponsorUserFlag;
    private MatchBean match;
    private List<MatchUserBean> matchUser;
    private List<MatchUserBean> secondTeamUser;

    public MatchBean getMatch() {
        return match;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    public List<MatchUserBean> getMatchUser() {
        // Covers beans built or deserialized without this list.
        if (matchUser == null) {
            matchUser = new ArrayList<>();
        }
        return matchUser;
    }

    public void setMatchUser(List<MatchUserBean> matchUser) {
        this.matchUser = matchUser;
    }

    public List<MatchUserBean> getSecondTeamUser() {
        if (secondTeamUser == null) {
            secondTeamUser = new ArrayList<>();
        }
        return secondTeamUser;
    }

    public void setSecondTeamUser(List<MatchUserBean> secondTeamUser) {
        this.secondTeamUser = secondTeamUser;
    }

    public boolean isUserFlag() {
        return userFlag;
    }

    public void setUserFlag(boolean userFlag) {
        this.userFlag = userFlag;
    }

    public boolean isSponsorUserFlag() {
        return sponsorUserFlag;
    }

    public void setSponsorUserFlag(boolean sponsorUserFlag) {
        this.sponsorUserFlag = sponsorUserFlag;
    }

    @Override
    public String toString() {
        // secondTeamUser is not part of this text.
        return "DetailBean{" +
                "userFlag=" + userFlag +
                ", sponsorUserFlag=" + sponsorUserFlag +
                ", match=" + match +
                ", matchUser=" + matchUser +
                '}';
    }
}
