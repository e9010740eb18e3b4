/*
 * Removes members from one club through ClubNumberManageModel, which createModel builds from the
 * club id; removeFromClub needs createModel to have run first. A removal posts submitState 0, and
 * success posts 2 and any first URL to submitUrl. Failure only posts the message to submitError,
 * so submitState stays at 0.
 */
package com.telbelia.club.viewmodels;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.model.ClubNumberManageModel;
import com.telbelia.club.mvvm.IUpdateStateListener;

import java.util.List;

import org.json.JSONException;

public class ClubNumberManageViewModel extends BaseMvvmViewModel<ClubNumberManageModel, List<ClubUser>> implements IUpdateStateListener {

    private ClubNumberManageModel model;
    private String mClubId;

    public ClubNumberManageViewModel(String mClubId) {
        this.mClubId = mClubId;
    }

    @Override
    public ClubNumberManageModel createModel() {
        model = new ClubNumberManageModel(mClubId);
        return model;
    }

    public void removeFromClub(String userId, String id) {
        try {
            model.setListener(this);
            submitState.postValue(0);
            model.removeFromClub(userId, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object bean, String... url) {
        if (url!=null && url.length>0){
            submitUrl.postValue(url[0]);
        }
        submitState.postValue(2);
    }

    @Override
    public void onFail(String e) {
        submitError.postValue(e);
    }
}
