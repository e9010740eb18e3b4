/*
 * Loads one user's profile by id and delivers the PersonUserBean to the BaseMvvmModel listener; a
 * non-zero code or a transport error goes to loadFail.
 */
package com.telbelia.sdb.mvvm.model;

import com.cj.base.bean.BaseData;
import com.cj.common.base.PersonUserBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

public class PersonCenterModel extends BaseMvvmModel<BaseData<PersonUserBean>,PersonUserBean> {
    /**
     * Stays 0 when the no-argument constructor is used, and load then requests user id 0.
     */
    private long userId;
    public PersonCenterModel(long userId){
        this();
        this.userId=userId;
    }

    public PersonCenterModel(){
        // Sets no paging, no cache preference key and no predefined data.
        super(false, null, null);
    }

    @Override
    public void load() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getPersonUserInfo(userId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                        new BaseObserver<BaseData<PersonUserBean>>(this, this)));

    }

    @Override
    public void onSuccess(BaseData<PersonUserBean> response, boolean isFromCache) {
        // This response type uses getCode, getMessage and getData instead of the upper-case
        // accessors used by the other models.
        if (response.getCode()==0){
            notifyResultToListener(response,response.getData(),false);
        }else {
            loadFail(response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        loadFail(throwable.getMessage());
    }
}
