/*
 * Holds two lazily created LiveData holders, one for a string and one for a UserClient, that
 * screens share through this ViewModel; nothing here fills them, so callers set and observe them.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cj.base.bean.user.UserClient;

public class AccountSecurityViewMedel extends ViewModel {

    private MutableLiveData<String> source;
    private MutableLiveData<UserClient> userClientMutableLiveData;


    /**
     * Created on the first call and reused afterwards, so every caller gets the same holder.
     */
    public MutableLiveData<String> getSource(){
        if (source==null){
            source = new MutableLiveData<>();
        }
        return source;
    }

    public MutableLiveData<UserClient> getUserClient(){
        if (userClientMutableLiveData==null){
            userClientMutableLiveData = new MutableLiveData<>();
        }
        return userClientMutableLiveData;
    }
}
