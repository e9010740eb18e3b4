/*
 * View model that keeps a match id and a number and passes both to the ChallengeAllNumberModel it
 * creates, with its base class typed to a list of MatchUserBean results.
 */
package com.telbelia.rope.challenge.viewmodel;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.challenge.bean.MatchUserBean;
import com.telbelia.rope.challenge.model.ChallengeAllNumberModel;

import java.util.List;

public class ChallengeAllNumberViewModel extends BaseMvvmViewModel<ChallengeAllNumberModel, List<MatchUserBean>> {

    private String matchId;
    private int number;

    public ChallengeAllNumberViewModel(String matchId, int number){
        this.matchId = matchId;
        this.number = number;
    }

    @Override
    public ChallengeAllNumberModel createModel() {
        // The model gets the same values given to the constructor; nothing in this class changes
        // them later.
        return new ChallengeAllNumberModel(matchId, number);
    }




}
