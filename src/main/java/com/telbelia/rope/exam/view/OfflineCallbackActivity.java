/*
 * Lets the user claim or discard offline jump records held in the application-scoped
 * SharedViewModel. The list shown comes from getOfflineList, while the records uploaded come from
 * MyApplication.gContext.offlineOriginList. On confirm, each record is stamped with the bound
 * device's MAC address, saved to the retry queue and its local file, removed from the global field
 * and posted as JSON through AppNetService.uploadRecode. Success refreshes statistics, clears the
 * offline state and closes the screen. Giving up, or a bound-device status other than 1 after a
 * binding change, also closes it.
 */
package com.telbelia.rope.exam.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.RetryFileUtil;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.statistic.UpdateDataAdapter;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_ble.command.NormalRopeCommand;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_network.CommonRetrofitManager;
import com.imuxuan.floatingview.FloatingView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.OfflineListAdapter;
import com.telbelia.rope.databinding.RopeOfflineCallbackLayoutBinding;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OfflineCallbackActivity extends BaseActivity {
    private RopeOfflineCallbackLayoutBinding binding;
    private OfflineListAdapter adapter;
    /**
     * Obtained from the application singleton at construction, so it is the same instance other
     * screens use for offline and retry data.
     */
    private SharedViewModel applicationScopeViewModel= MyApplication.getInstance().getApplicationScopeViewModel();
    private RopeCommand ropeCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.rope_offline_callback_layout);
        binding.ropeOfflineTitleTv.setText("数据同步认领");
        binding.sureBtn.setText("确认认领");
        binding.giveUpBtn.setText("放弃认领");

        adapter = new OfflineListAdapter();
        binding.offlineRy.setAdapter(adapter);

        // Observed with this activity as owner, so the adapter follows list changes only while the
        // activity is started.
        applicationScopeViewModel.getOfflineList().observe(
                OfflineCallbackActivity.this, recodeList -> {
                    LogUtils.showCoutomMessage("LogInterceptor", "收到的离线数据list=" + recodeList);
                    LogUtils.showCoutomMessage("LogInterceptor", "收到的离线数据list2=" + MyApplication.gContext.offlineOriginList);
                    adapter.setList(recodeList);

                }
        );

        binding.giveUpBtn.setOnClickListener(view -> {
            CommonBuryPointUtil.buryPointData("data_analysis_list_offline_cancel", "moving_page_operation", "statistics_page_click_android");
            finish();
        });

        binding.sureBtn.setOnClickListener(view -> {


            // The command object is created on the first confirm and reused on later ones.
            if (ropeCommand == null) {
                ropeCommand = new NormalRopeCommand();
            }
            ropeCommand.cleanData();
            List<UploadRecodeBean> origin = MyApplication.gContext.offlineOriginList;
            if (origin != null) {

                try {
                    // If looking up the bound device throws, the loop stops at that record and the
                    // upload still goes ahead, with the remaining records keeping whatever MAC
                    // they had.
                    for (int i = 0; i < origin.size(); i++) {
                        origin.get(i).setMacA(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
                    }
                } catch (Exception e) {
                    com.blankj.utilcode.util.LogUtils.dTag("设备", "新加入的参数有问题");
                }

                String recode = gson.toJson(origin);
                UpdateDataAdapter.chain(origin, this.getClass().getSimpleName());
                // An empty list still serializes to [], so it passes this check;
                // saveToRetryListAndFile then skips it.
                if (!TextUtils.isEmpty(recode)) {
                    LogUtils.showCoutomMessage("LogInterceptor", "上传离线数据=" + recode);
                    LogUtils.showCoutomMessage("LogInterceptor", "跳绳上传记录=" + recode);
                    // Records are put in the retry queue and file before the request is sent, so
                    // they are already there if the upload fails.
                    saveToRetryListAndFile(origin);
                    // Clearing the global list before the request turns a second confirm tap into
                    // a no-op, since origin is then null.
                    MyApplication.gContext.offlineOriginList = null;
                    CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                            .uploadRecode(
                                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), recode))
                            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                                    new CommonObserver<>(new CommonNetCallback<BaseData>() {
                                        @Override
                                        public void onSuccessed(BaseData baseData) {
                                            LiveEventBus.get("RefreshRopeStatistics", String.class).postDelay("RefreshRopeStatistics", 100L);
                                            // Success also clears the list shown here, on top of
                                            // the global field already cleared above.
                                            applicationScopeViewModel.setIsHaveOffline(false);
                                            applicationScopeViewModel.clearOfflineList();
                                            finish();
                                            TelbeLiaToast2.show("同步成功");
                                        }

                                        @Override
                                        public void onFailed(String info) {
                                            TelbeLiaToast2.show("同步失败," + info);
                                        }
                                    })));
                }

            }
        });

        LiveEventBus.get("bindingState", String.class).observe(
                OfflineCallbackActivity.this, isBle -> {
                    LogUtils.showCoutomMessage("RopeInfoService", "设备变动=" + isBle);
                    //连接状态
                    if (1 != RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get()) {
                        finish();
                    }
                });
    }

    private void saveToRetryListAndFile(List<UploadRecodeBean> originList) {
        // Each record is keyed by its start time in retry queue 1, and the whole map for queue 1
        // is then written to disk.
        if (originList != null && !originList.isEmpty()) {
            //保存到重试队列
            for (int i = 0; i < originList.size(); i++) {
                applicationScopeViewModel.addRetryList(originList.get(i).getStartTime(), originList.get(i), 1);
            }

            // The file write runs on a single thread created for this call; shutdown right after
            // submit lets the queued task finish and then ends the thread.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.submit(() -> {
                RetryFileUtil retryFileUtil = new RetryFileUtil();
                //保存到本地
                retryFileUtil.saveToLocal(applicationScopeViewModel.getRetryMap(1), 1);
            });
            executorService.shutdown();


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes the floating view each time this screen resumes.
        FloatingView.get().remove();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.alpha_exit);
    }
}
