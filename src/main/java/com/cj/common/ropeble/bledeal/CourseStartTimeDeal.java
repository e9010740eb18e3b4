/*
 * Checks whether the first e8 packet belongs to the course record saved by SaveRopeCourseBeanDeal,
 * and if so overwrites that record with the new totals. A match needs the same start time, a
 * nonzero count, calorie and training time, and a count no smaller than the saved number. On a
 * match the bean is updated and queued for retry, both in memory and on file. Then a statistics
 * refresh is posted, the record is uploaded through AppNetService, and the rope is switched to
 * free mode with CommonBehavior.startNoShock. judgeStartTimeIsSame returns true only on that path.
 */
package com.cj.common.ropeble.bledeal;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.RetryFileUtil;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.statistic.UpdateDataAdapter;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.utils.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 评估一次课程开始时间
 */
public class CourseStartTimeDeal {
    private final String TAG = getClass().getSimpleName();

    /**
     * 比较首包e8 开始上课时间和 保存的数据中 courseFirstTime 开始课程时间
     *
     * @param firstE8StartTime e8 包数据 开始时间
     * @param courseNum        课程完成数量
     * @param calorie          卡路里
     * @param trainingTime     当前课程训练时间
     * @return 时间相同且数据已覆盖上传时为 true
     */
    public boolean judgeStartTimeIsSame(long firstE8StartTime,
                                        int courseNum, float calorie, int trainingTime) {
        final UploadRecodeBean bean = SaveRopeCourseBeanDeal.getBean();
        // With no saved bean there is nothing to compare, so the method returns false.
        if (bean != null) {
            long courseFirstTime = bean.getCourseFirstTime();
            int number = bean.getNumber();
            float calorie1 = (float) bean.getCalorie();
            LogUtils.iTag(TAG, "firstE8StartTime=" + firstE8StartTime);
            LogUtils.iTag(TAG, "saveCourseStartTime=" + courseFirstTime);
            if (firstE8StartTime == courseFirstTime) {
                // Any zero returns false before the bean changes, which also keeps the bpm
                // division below from dividing by zero.
                if (courseNum == 0 || calorie == 0 || trainingTime == 0) {
                    return false;
                }
                // A count below the saved number leaves the saved record untouched and returns
                // false.
                if (courseNum >= number) {
                    bean.setNumber(courseNum);
                    bean.setEndTime(System.currentTimeMillis());
                    bean.setTrainingTime(trainingTime);
                    bean.setCalorie(calorie);
                    // Float division, then rounding. For example 300 jumps over 150 training time
                    // gives 300 / 150 * 60 = 120 bpm.
                    int bpm = Math.round((float) courseNum / trainingTime * 60);
                    bean.setBpm(bpm);
                    // If the bound device or its MAC can't be read, the error is logged and the
                    // record is uploaded without it.
                    try {
                        bean.setMacA(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
                    } catch (Exception e) {
                        LogUtils.dTag("设备", "新加入的参数有问题");
                    }
                    // The record is uploaded before the rope is switched to free mode, and true is
                    // returned only after both steps.
                    uploadData(bean);
                    isSameTodoFreeMode();
                    return true;
                }
            }
        }
        return false;
    }

    private void isSameTodoFreeMode() {
        CommonBehavior commonBehavior = new CommonBehavior();
        commonBehavior.startNoShock();
    }

    /**
     * 直接上传课程覆盖
     */
    private void uploadData(UploadRecodeBean bean) {
        List<UploadRecodeBean> list = new ArrayList<>();
        list.add(bean);
        String json = GsonUtils.toJson(list);
        UpdateDataAdapter.chain(list, getClass().getSimpleName());
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "跳绳上传记录..." + "课程覆盖=" + json);
        if (!TextUtils.isEmpty(json)) {
            // The record is stored in the retry list and file before the network request is built,
            // so it is kept no matter how the request ends.
            saveToRetryListAndFile(bean);
            // The statistics refresh is posted before the upload's result is known.
            LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
            final CommonRetrofitManager retrofitAppManager = CommonRetrofitManager.getInstance();
            final AppNetService appNetService = retrofitAppManager.createRetrofitService(AppNetService.class);
            // The request body is the JSON of a one-element list holding the updated bean.
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            appNetService
                    .uploadRecode(requestBody)
                    .compose(retrofitAppManager.applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                        @Override
                        public void onSuccessed(BaseData data) {
                            LogUtils.iTag("课程", "课程覆盖成功");
                        }

                        @Override
                        public void onFailed(String message) {

                        }
                    })));
        }
    }

    private void saveToRetryListAndFile(UploadRecodeBean uploadRecodeBean) {
        // The entry is keyed by the record's start time under category 1, and the same category is
        // used for the file write below.
        MyApplication.getInstance().getApplicationScopeViewModel().addRetryList(uploadRecodeBean.getStartTime(), uploadRecodeBean, 1);
        // The file write runs on a new single-thread executor, off the calling thread. shutdown
        // lets the submitted task finish but accepts no new ones.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            RetryFileUtil retryFileUtil = new RetryFileUtil();
            retryFileUtil.saveToLocal(MyApplication.getInstance().getApplicationScopeViewModel().getRetryMap(1), 1);
        });
        executor.shutdown();
    }
}
