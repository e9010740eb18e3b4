/*
 * Drives join and remove actions for one club through ClubDetailMainModel, which the constructor
 * builds eagerly and createModel returns. Each action sets itself as the model's listener and
 * posts submitState 0 before calling the model. onSuccess posts 2, and onFail posts 4 with the
 * message in submitError. submitUrl is set to the action's endpoint, and onSuccess replaces it
 * with the first URL the model passes back.
 */
package com.telbelia.club.viewmodels;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.model.ClubDetailMainModel;
import com.telbelia.club.mvvm.IUpdateStateListener;

import java.util.List;

import org.json.JSONException;

public class ClubDetailMainViewModel extends BaseMvvmViewModel<ClubDetailMainModel, List<ClubUser>> implements IUpdateStateListener {

    private ClubDetailMainModel mainModel;

    /**
     * Set only by the constructor; setClubId updates the model, not this field.
     */
    private String mClubId;
    public ClubDetailMainViewModel(String clubid,boolean test) {
        mClubId = clubid;
        mainModel = new ClubDetailMainModel(mClubId,test);
    }

    public ClubDetailMainViewModel(String clubid) {
        mClubId = clubid;
        mainModel = new ClubDetailMainModel(mClubId);
    }

    @Override
    public ClubDetailMainModel createModel() {
        return mainModel;
    }

    /**
     * 加入俱乐部
     * @param userId
     */
    public void joinClub(String userId) {
        try {
            // setValue here needs the main thread and takes effect at once, before the request
            // starts.
            submitUrl.setValue("https://fitness-api.example/user/club_user/join.do");
            mainModel.setListener(this); //监控加入俱乐部状态
            submitState.postValue(0);
            mainModel.joinClub(userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 踢成员迁出俱乐部
     * @param userId
     */
    public void removeFromClub(String userId) {
        try {
            mainModel.setListener(this);
            submitState.postValue(0);
            mainModel.removeFromClub(userId);
            // Unlike in joinClub, the endpoint is set after the model call. If that call throws
            // JSONException, this line is skipped and submitState stays at 0.
            submitUrl.setValue("https://fitness-api.example/user/club_user/removeMembers.do");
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
        submitState.postValue(4);
        submitError.postValue(e);
    }

    public void getAllMembers(String clubId, ClubDetailMainModel.AllClubMemberListener listener) {
        mainModel.getAllMembers(clubId,listener);
    }

    public void setClubId(String clubId) {
        mainModel.setClubId(clubId);
    }
}
