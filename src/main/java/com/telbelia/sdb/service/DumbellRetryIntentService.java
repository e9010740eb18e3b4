/*
 * Re-uploads dumbbell records stored under "dumbbellBean" to uploadDumbbellRecode. Records are
 * removed from, and read back from, the shared view model's DUMBBELL retry map. check returns its
 * input unchanged, so any non-empty map is sent in full.
 */
package com.telbelia.sdb.service;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.utils.RetryMarkAnnotation;
import com.cj.common.net.AppNetService;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * 补传器械数据
 */
public class DumbellRetryIntentService extends BaseRetryIntentService<UploadRecodeBean> {

    public DumbellRetryIntentService() {
        super("DumbellRetryIntentService");
    }

    @Override
    protected String dataKey() {
        return "dumbbellBean";
    }

    @Override
    protected int sportType() {
        return RetryMarkAnnotation.DUMBBELL;
    }

    /**
     * No filtering is done here, so the base class's empty-result exit only triggers when the
     * bundle's map is empty.
     */
    @Override
    protected List<UploadRecodeBean> check(List<UploadRecodeBean> records) {
        return records;
    }

    @Override
    protected Observable<BaseData> upload(AppNetService service, RequestBody body) {
        return service.uploadDumbbellRecode(body);
    }

    @Override
    protected void removeFromApp(long startTime) {
        sharedViewModel().removeRetryBean(startTime, RetryMarkAnnotation.DUMBBELL);
    }

    @Override
    protected Map<Long, UploadRecodeBean> appRetryMap() {
        return sharedViewModel().getRetryMap(RetryMarkAnnotation.DUMBBELL);
    }
}
