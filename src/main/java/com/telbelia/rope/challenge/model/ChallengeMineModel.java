/*
 * Loads rope achievement data and one page of matches in a single combined request. load zips both
 * calls, posts the achievement into the LiveData passed to the first constructor, and hands the
 * match list plus a last-page flag to the base listener. The page number comes from the base
 * class's mPage. An error in either call ends in loadFail with the exception message.
 */
package com.telbelia.rope.challenge.model;

import androidx.lifecycle.MutableLiveData;

import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.bean.MineAchieveBean;
import com.telbelia.rope.challenge.bean.ZipBean;
import com.telbelia.rope.net.RopeService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ChallengeMineModel extends BaseMvvmModel<String, List<MatchBean>> {
    private MutableLiveData<MineAchieveBean> mineAchieveBeanMutableLiveData;

    public ChallengeMineModel(MutableLiveData<MineAchieveBean> mineAchieveBeanMutableLiveData) {
        super(true, null, null, 1);
        this.mineAchieveBeanMutableLiveData=mineAchieveBeanMutableLiveData;
    }

    /**
     * Passes its arguments straight to the base class and leaves the achievement LiveData unset,
     * although load posts to it.
     */
    public ChallengeMineModel(boolean isAuto, String extra, String relation, int... depend) {
        super(isAuto, extra, relation, depend);
    }

    @Override
    public void load() {
        Observable.zip(getMineAchievement(), getMineMatch(), new BiFunction<BaseData<MineAchieveBean>, BaseListBean<MatchBean>, ZipBean>() {
            @Override
            public ZipBean apply(BaseData<MineAchieveBean> baseData, BaseListBean<MatchBean> baseListBean) throws Throwable {
                ZipBean zipBean = new ZipBean();
                zipBean.setAchieveBean(baseData.getData());
                // postValue rather than setValue, because this zipper runs on the io thread chosen
                // by subscribeOn and setValue must be called on the main thread.
                mineAchieveBeanMutableLiveData.postValue(baseData.getData());
                zipBean.setMatchBeans(baseListBean.getRESULT().getRECORDS());
                zipBean.setLastPage(baseListBean.getRESULT().isLastPage());
                return zipBean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ZipBean>() {
            @Override
            public void accept(ZipBean zipBean) throws Throwable {
                LogUtils.showCoutomMessage("zipBean", "zipBean="+zipBean);
                // The match list goes to the base listener with an empty tag, a not-empty flag and
                // the last-page flag carried in ZipBean.
                notifyResultToListener("",zipBean.getMatchBeans(),false,zipBean.isLastPage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                loadFail(throwable.getMessage());
            }
        });
    }

    private Observable<BaseListBean<MatchBean>> getMineMatch() {
        // mPage is sent as a string page number; the base class owns and advances it.
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).obtainMineMatch(String.valueOf(mPage));
    }

    public Observable<BaseData<MineAchieveBean>> getMineAchievement() {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).obtainRopeAchieve();
    }
    /**
     * Does nothing; load reports through notifyResultToListener and loadFail instead.
     */
    @Override
    public void onSuccess(String s, boolean isEmptyData) {

    }

    @Override
    public void onFailure(Throwable e) {

    }
}
