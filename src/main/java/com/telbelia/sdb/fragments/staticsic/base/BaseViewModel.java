/*
 * ViewModel side of the statistics screens: it lazily builds its model, registers itself as that
 * model's listener and starts a fetch. It then republishes each success through the dataList
 * LiveData that the fragments observe.
 */
package com.telbelia.sdb.fragments.staticsic.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel基类, 其作用：如何获取Model（解决Model创建的问题）
 *
 * @param <MODEL>
 * @param <DATA>
 */
public abstract class BaseViewModel<MODEL extends BaseModel, DATA> extends ViewModel implements IBaseModelListener<DATA> {

    protected MODEL model;
    //界面显示用
    public MutableLiveData<DATA> dataList = new MutableLiveData<>();

    public void getData(int dayWeekMonth) {
        //获取Model
        if (model == null) {
            // The model is created only once, so dayWeekMonth takes effect only on the first call;
            // later calls reuse the same model and fetch again.
            this.model = createModel(dayWeekMonth);
        }
        if (model != null) {
            model.register(this);
            model.getData();
        }
    }

    @Override
    public void onSuccess(DATA datas) {
        // postValue lets the model report from any thread, and the value reaches observers on the
        // main thread.
        dataList.postValue(datas);
    }

    @Override
    public void onFailure(String msg) {
    }

    /**
     * 创建Model
     *
     * @return Model
     */
    public abstract MODEL createModel(int dayWeekMonth);
}
