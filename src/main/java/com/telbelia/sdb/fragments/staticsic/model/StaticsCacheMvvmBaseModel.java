package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;

import java.io.File;
import java.util.List;

/**
 * 跳绳统计 缓存图表数据
 */
public class StaticsCacheMvvmBaseModel<NETWORK_DATA, RESULT_DATA> extends BaseMvvmModel<NETWORK_DATA, RESULT_DATA> {

    protected int timeDim;
    protected long after;
    /**
     * May be null or empty; callers check before using it.
     */
    protected List<StaticsBean> cacheDataList ;
    protected File file ;
    /**
     * Zero means no range yet; subclasses keep the matching end time.
     */
    protected long startTime = 0;
    protected long mLastLoadTime = 0;

    public StaticsCacheMvvmBaseModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }


    @Override
    public void onSuccess(NETWORK_DATA data, boolean isFromCache) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void load() {

    }



    protected int getTimeDimByViewModel() {
        return timeDim;
    }
    public void setTimeDim(int timeDim) {
        this.timeDim = timeDim;
    }

    /**
     * 用最新数据更新缓存图表的最后一项
     */
    protected void assginCacheData(BaseDataListBean<StaticsBean> beans){
        // Requires cacheDataList to hold at least one entry. Only the last cached entry is
        // overwritten, from the first fresh entry; empty fresh data leaves the cache unchanged.
        if (!beans.getData().isEmpty() ) {
            cacheDataList.get(cacheDataList.size() -1 ).setCalorie(beans.getData().get(0).getCalorie());
            cacheDataList.get(cacheDataList.size() -1 ).setDuration(beans.getData().get(0).getDuration());
            cacheDataList.get(cacheDataList.size() -1 ).setCount(beans.getData().get(0).getCount());
            cacheDataList.get(cacheDataList.size() -1 ).setWalkCount(beans.getData().get(0).getWalkCount());
        }
    }

    /**
     * Returns 0 here and ignores type; a subclass needing a real timestamp must override it.
     */
    protected long getAfterTimeByDim(String type) {
        return 0;
    }
}
