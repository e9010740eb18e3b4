/*
 * Re-uploads StepBean records stored under "stepBean" to uploadStepRecode. It uses the view
 * model's step-specific removal and map methods, which take no sport type. The STEP value is used
 * only when the base class saves the retry file.
 */
package com.telbelia.sdb.service;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.step.StepBean;
import com.cj.base.utils.RetryMarkAnnotation;
import com.cj.common.net.AppNetService;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * 补传踏步机数据
 */
public class StepRetryIntentService extends BaseRetryIntentService<StepBean> {

    public StepRetryIntentService() {
        super("StepRetryIntentService");
    }

    @Override
    protected String dataKey() {
        return "stepBean";
    }

    @Override
    protected int sportType() {
        return RetryMarkAnnotation.STEP;
    }

    @Override
    protected List<StepBean> check(List<StepBean> records) {
        return records;
    }

    /**
     * The narrower return type BaseData<String> is allowed because the base method declares
     * Observable<? extends BaseData>.
     */
    @Override
    protected Observable<BaseData<String>> upload(AppNetService service, RequestBody body) {
        return service.uploadStepRecode(body);
    }

    @Override
    protected void removeFromApp(long startTime) {
        sharedViewModel().removeStepRetryBean(startTime);
    }

    @Override
    protected Map<Long, StepBean> appRetryMap() {
        return sharedViewModel().getStepRetryMap();
    }
}
