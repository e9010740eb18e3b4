/*
 * Loads the current user's clubs page by page and splits them into clubs the user sponsors and
 * clubs they joined. load() requests page mPage with pageSize items, and BaseObserver hands the
 * response to onSuccess or onFailure. For a page with records, onSuccess appends them into two
 * accumulating lists, which are reset first when mPage is 1. It then rebuilds up to two TitleNode
 * sections from the totals, so the delivery carries every page loaded so far. The server's
 * last-page flag is forwarded with the list.
 */
package com.telbelia.club.model;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.beans.clublist.TitleNode;

import java.util.ArrayList;
import java.util.List;

public class ClubMineListModel extends BaseMvvmModel<BaseListBean<ClubRecordBean>, List<BaseNode>> {
    /**
     * Ten records per request. The server's isLastPage decides when paging stops.
     */
    private final int pageSize =10 ;
    /**
     * These lists accumulate across pages. They are emptied only when page 1 arrives with records.
     */
    List<ClubRecordBean> mineCreates ;
    List<ClubRecordBean> mineJoins ;
    {
        mineCreates = new ArrayList<>();
        mineJoins = new ArrayList<>();
    }
    public ClubMineListModel(boolean remote, String save_dir, String cache_file_name, int... initPage) {
        super(remote, save_dir, cache_file_name, initPage);
    }

    @Override
    public void load() {

        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .obtainMinedClub(mPage, pageSize,true)
                .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onSuccess(BaseListBean<ClubRecordBean> clubRecordBeanBaseListBean, boolean isRefresh) {
        // A non-zero CODE is a server-side failure, and its MESSAGE goes to loadFail.
        if (clubRecordBeanBaseListBean.getCODE()==0) {
            List<BaseNode> mineList = new ArrayList<>(2);
            // When a page has no records the sections are not rebuilt. An empty mineList is
            // delivered, while the accumulated lists keep their contents.
            if (clubRecordBeanBaseListBean.getRESULT()
                    .getRECORDS() != null&&!clubRecordBeanBaseListBean.getRESULT()
                    .getRECORDS().isEmpty()) {
                List<ClubRecordBean> allData = clubRecordBeanBaseListBean.getRESULT()
                        .getRECORDS();
                if (mPage == 1) {
                    mineCreates.clear();
                    mineJoins.clear();
                }
                for (int i=0;i<allData.size();i++){
                    // Each record's sponsor id is compared with the logged-in user's id. A match
                    // counts as created and anything else counts as joined.
                    if(allData.get(i).getSponsorUserId()== UserInfoManage.getInstance().getUserClient().getId()){
                        mineCreates.add(allData.get(i));
                    }else{
                        mineJoins.add(allData.get(i));
                    }
                }
                // Empty sections are left out, so the list may hold zero, one or two nodes. Type 0
                // is created and type 1 is joined.
                if (!mineCreates.isEmpty()) {
                    mineList.add(new TitleNode(mineCreates, MyApplication.converText("我创建的"),0));

                }

                if (!mineJoins.isEmpty()) {

                    mineList.add(new TitleNode(mineJoins, MyApplication.converText("我加入的"),1));
                }
            }
            notifyResultToListener(clubRecordBeanBaseListBean, mineList, false,clubRecordBeanBaseListBean.getRESULT().isLastPage());
        }else {
            loadFail(clubRecordBeanBaseListBean.getMESSAGE());
        }

    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
