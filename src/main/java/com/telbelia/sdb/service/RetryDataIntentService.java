/*
 * Re-uploads rope records stored under "ropeBean" to uploadRecode, using the shared view model's
 * ROPE retry map. Unlike the dumbbell service, the records first pass through
 * UpdateDataAdapter.chain, and only its result is sent.
 */
package com.telbelia.sdb.service;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.utils.RetryMarkAnnotation;
import com.cj.common.net.AppNetService;
import com.cj.common.ropeble.statistic.UpdateDataAdapter;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * 补传跳绳数据
 */
public class RetryDataIntentService extends BaseRetryIntentService<UploadRecodeBean> {

    public RetryDataIntentService() {
        super("RetryDataIntentService");
    }

    @Override
    protected String dataKey() {
        return "ropeBean";
    }

    @Override
    protected int sportType() {
        return RetryMarkAnnotation.ROPE;
    }

    @Override
    protected List<UploadRecodeBean> check(List<UploadRecodeBean> records) {
        // The class name is passed to chain as a tag. A null or empty result stops the run, but on
        // success every key from the bundle is removed, including the keys of records chain left
        // out.
        return UpdateDataAdapter.chain(records, getClass().getSimpleName());
    }

    @Override
    protected Observable<BaseData> upload(AppNetService service, RequestBody body) {
        return service.uploadRecode(body);
    }

    @Override
    protected void removeFromApp(long startTime) {
        sharedViewModel().removeRetryBean(startTime, RetryMarkAnnotation.ROPE);
    }

    @Override
    protected Map<Long, UploadRecodeBean> appRetryMap() {
        return sharedViewModel().getRetryMap(RetryMarkAnnotation.ROPE);
    }
}
