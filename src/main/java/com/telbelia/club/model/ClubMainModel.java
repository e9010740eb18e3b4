/*
 * Loads the club landing screen by issuing two club requests in parallel and merging them into a
 * two-section node list. load() zips the member-club request with the recommended-club request and
 * wraps each result in a TitleNode, type 0 first and type 1 second. It delivers that list on the
 * main thread through notifyResultToListener, and an error from either request goes to loadFail.
 * The location captured by the no-arg constructor is the only input to the recommendation request.
 * The zip pipeline uses its own consumers, so results from load() do not pass through onSuccess.
 */
package com.telbelia.club.model;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.location.LocationUtil;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.beans.clublist.TitleNode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClubMainModel extends BaseMvvmModel<Object, List<BaseNode>> {
    /**
     * Filled asynchronously by the LocationUtil callback and read when getRecommendClub builds its
     * request. It holds whatever the callback has delivered by that time, and stays unset under
     * the four-argument constructor.
     */
    private String location;
    public ClubMainModel() {
        super(false,null,null);
        LocationUtil.getLocation(address -> location = address);
    }

    public ClubMainModel(boolean remote, String save_dir, String cache_file_name, int... initPage) {
        super(remote, save_dir, cache_file_name, initPage);

    }

    @Override
    public void load() {

        // zip emits only after both requests have emitted, pairing their first items. If either
        // request errors, the combined stream errors and the second Consumer runs instead.
        Observable.zip(getMineClub(),getRecommendClub(),new BiFunction<BaseListBean<ClubRecordBean>, BaseDataListBean<ClubRecordBean>, List<BaseNode>>() {
            @Override
            public List<BaseNode> apply(@NonNull BaseListBean<ClubRecordBean> mineTitleNode, @NonNull BaseDataListBean<ClubRecordBean> listBaseNodeBaseBean) throws Exception {

                // Both sections are added every time, in this order, so the list holds exactly two
                // nodes. A missing payload becomes an empty section rather than a dropped one.
                List<BaseNode> allTitles = new ArrayList<>(2);
                // Both RESULT and its RECORDS are checked because either may be absent from the
                // response.
                if (mineTitleNode.getRESULT() != null&&mineTitleNode.getRESULT().getRECORDS() != null) {
                    allTitles.add(new TitleNode(mineTitleNode.getRESULT().getRECORDS(), MyApplication.converText("我的"),0));
                } else {
                    allTitles.add(new TitleNode(new ArrayList<>(), MyApplication.converText("我的"),0));
                }
                // The recommendation response carries its list directly in data, unlike the member
                // response.
                if (listBaseNodeBaseBean.getData()!= null) {
                    allTitles.add(new TitleNode(listBaseNodeBaseBean.getData(), MyApplication.converText("热门圈子"),1));
                } else {
                    allTitles.add(new TitleNode(new ArrayList<>(), MyApplication.converText("热门圈子"),1));
                }
                return allTitles;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BaseNode>>() {
            @Override
            public void accept(List<BaseNode> baseNodes) throws Exception {
                LogUtils.showCoutomMessage("LogInterceptor", "LogInterceptor=" +baseNodes.size());
                notifyResultToListener(null, baseNodes, false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.showCoutomMessage("LogInterceptor", "throwable=" +throwable.getMessage());
                // A failure of either request surfaces here with only its message.
                loadFail(throwable.getMessage());
            }
        });



    }



    private Observable<BaseDataListBean<ClubRecordBean>> getRecommendClub(){
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .obtainRecommendClub(location);
    }

    private Observable<BaseListBean<ClubRecordBean>> getMineClub(){
        // Requests the first page with three items. The boolean is the same parameter that
        // ClubMineListModel passes as true.
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .obtainMinedClub(1, 3,false);
    }




    @Override
    public void onSuccess(Object object, boolean isRefresh) {
        // Only logs the object, because results from load() reach listeners through the zip
        // subscriber instead.
        LogUtils.showCoutomMessage("object", "object=" +object);
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
