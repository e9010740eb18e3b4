/*
 * Holds the editable state of a club settings screen and forwards edits to a ClubSetUploadModel,
 * which reports back through the IUpdateStateListener callbacks this class implements. submitState
 * follows a numeric protocol: 0 when a request starts, 2 on success and 5 on failure, with the
 * failure text in errorString. On success, the two strings passed back name the changed field and
 * its new value, and the matching property of the cached ClubRecordBean is updated. Type, position
 * and photo pickers are delegated to helper models that are created lazily on first use and then
 * reused.
 */
package com.telbelia.club.viewmodels;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cj.base.bean.BaseBean;
import com.cj.base.log.LogUtils;
import com.cj.common.model.TakePhotoModel;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.model.ClubCreateModel;
import com.telbelia.club.model.ClubSetUploadModel;
import com.telbelia.club.mvvm.IUpdateStateListener;

import java.util.Map;

public class ClubUpdateViewModel extends ViewModel implements IUpdateStateListener<BaseBean> {
    /**
     * 0 means a request is in flight, 2 that it succeeded and 5 that it failed.
     */
    public MutableLiveData<Integer> submitState = new MutableLiveData<>();
    public MutableLiveData<String> errorString = new MutableLiveData<>();
    public MutableLiveData<String> clubName = new MutableLiveData<>();
    public MutableLiveData<String> clubMemo = new MutableLiveData<>();
    public MutableLiveData<Integer> clubNumber = new MutableLiveData<>();
    public MutableLiveData<String> clubCode = new MutableLiveData<>();
    /**
     * Observers receive the same bean instance again after each in-place edit in onSuccess.
     */
    public MutableLiveData<ClubRecordBean> mClubRecordBean = new MutableLiveData<>();
    private final ClubSetUploadModel model = new ClubSetUploadModel();
    private ClubCreateModel createModel;
    private TakePhotoModel photoModel;

    public ClubUpdateViewModel() {
        // Registers this as the model's listener, so onSuccess and onFail are called for every
        // submit and deleteClubCode request.
        model.setUpdateStateListener(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the model's work when the owning screen's scope ends.
        model.clear();
    }

    public void submit(Map<String, String> paramsMaps, String urlpath, String headImagePath) {
        // postValue is used so these calls may come from any thread.
        submitState.postValue(0);
        model.submit(paramsMaps, urlpath, headImagePath);
    }

    public void deleteClubCode(String baseUrl, String userName, String clubId) {
        submitState.postValue(0);
        model.deleteClubCode(baseUrl, userName, clubId);
    }

    @Override
    public void onSuccess(BaseBean t, String... fromurls) {
        submitState.postValue(2);
        // fromurls is read as a pair: the first entry is a field key and the second is its new
        // value. For example, ("memo", "Weekend rides") updates only the memo.
        if (fromurls.length == 2) {
            ClubRecordBean clubRecordBean = mClubRecordBean.getValue();
            switch (fromurls[0]) {
                case "name":
                    if(clubRecordBean!=null) {
                        clubRecordBean.setName(fromurls[1]);
                        // setValue must run on the main thread, so the listener is expected to be
                        // called there.
                        mClubRecordBean.setValue(clubRecordBean);
                    }
                    break;
                case "memo":
                    if(clubRecordBean!=null) {
                        clubRecordBean.setMemo(fromurls[1]);
                        mClubRecordBean.setValue(clubRecordBean);
                    }
                    break;
                case "location":
                    if(clubRecordBean!=null) {
                        // The city code arrives as text; a non-numeric value makes
                        // Integer.parseInt throw.
                        clubRecordBean.setCityCode(Integer.parseInt(fromurls[1]));
                        mClubRecordBean.setValue(clubRecordBean);
                    }
                    break;
                case "invitationCode":
                    if(clubRecordBean!=null) {
                        clubRecordBean.setInvitationCode(fromurls[1]);
                        mClubRecordBean.setValue(clubRecordBean);
                    }
                    // Posted even when no record is cached, so the code display still updates.
                    clubCode.postValue(fromurls[1]);
                    break;
                case "img":
                    if(clubRecordBean!=null) {
                        clubRecordBean.setImg(fromurls[1]);
                        mClubRecordBean.setValue(clubRecordBean);
                    }
                    break;
                case "ClubType":
                    if(clubRecordBean!=null) {
                        clubRecordBean.setType(fromurls[1]);
                        mClubRecordBean.setValue(clubRecordBean);
                    }
                    break;
                default:
                    break;
            }
        }
        LogUtils.showCoutomMessage("LogInterceptor", "t=" + t.toString() + ",url=" + fromurls[0] + "," + fromurls[1]);

    }

    @Override
    public void onFail(String message) {
        errorString.postValue(message);
        submitState.postValue(5);
    }

    public void changeType(View anchor, ClubCreateModel.ChooseTypeListener listener) {
        // Both pickers share one lazily created ClubCreateModel.
        checkCreateModel();
        createModel.chooseType(anchor, listener);
    }

    private void checkCreateModel() {
        if (createModel == null) {
            createModel = new ClubCreateModel();
        }
    }

    public void changePosition(String cityData, String proofreadCityData, ClubCreateModel.ChoosePositionListener listener) {
        checkCreateModel();
        createModel.choosePosition(cityData, proofreadCityData, listener);
    }

    public void takePhoto(TakePhotoModel.ChooseOptionListener listener) {
        if (photoModel == null) {
            photoModel = new TakePhotoModel();
        }
        photoModel.takePhoto(listener);
    }

}
