/*
 * Runs keyword searches page by page. search() can set mPage from its first extra argument, then
 * sends the keyword, page and pageSize. BaseObserver routes the response to onSuccess or
 * onFailure. onSuccess forwards the records with a last-page flag and then resets mPage to 1, so a
 * search without an explicit page asks for page 1 after any success. load() does nothing, so
 * searches start only through search().
 */
package com.telbelia.club.model;

import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.beans.clublist.ClubRecordBean;

import java.util.List;

public class ClubSearchModel extends BaseMvvmModel<BaseListBean<ClubRecordBean>,List<ClubRecordBean>> {

    private final int pageSize = 10;
    public ClubSearchModel(boolean remote, String save_dir, String cache_file_name, int... initPage) {
        super(remote, save_dir, cache_file_name, initPage);
    }


    public void search(String keyWord,int...page){
        // Only the first extra argument is used. With none, mPage keeps its current value.
        if (page != null && page.length>0) {
            mPage = page[0];
        }
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .searchClub(keyWord,mPage,pageSize)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new BaseObserver<>(this,this)));
    }

    @Override
    public void load() {

    }

    @Override
    public void onSuccess(BaseListBean<ClubRecordBean> clubRecordBeanBaseListBean, boolean isRefresh) {
        if (clubRecordBeanBaseListBean.getCODE() == 0) {
            boolean lastPage = clubRecordBeanBaseListBean.getRESULT().isLastPage();
            // On page 1 a short page ends paging even if the server reports more. For example, 7
            // records with pageSize 10 gives lastPage true.
            if (mPage == 1) {
                if (clubRecordBeanBaseListBean.getRESULT().getRECORDS().size()<pageSize) {
                    lastPage = true;
                }
            }
            notifyResultToListener(clubRecordBeanBaseListBean,
                    clubRecordBeanBaseListBean.getRESULT().getRECORDS(), false,lastPage);
            // Reset after each success, so a caller must pass the next page number explicitly to
            // page further.
            mPage =1;
        } else {
            loadFail(clubRecordBeanBaseListBean.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
