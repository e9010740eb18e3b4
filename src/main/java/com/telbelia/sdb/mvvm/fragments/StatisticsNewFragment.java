/*
 * Hosts the statistics screen, which has two child pages: a sport page and a rank page. A radio
 * group switches between them, and both pages share the tab layout and share button from the
 * binding. On view creation any restored children are removed and the sport page is added as the
 * shown page; `from` then tracks the shown page for switchFragment. Each onResume sets a light
 * status bar and registers a bus observer once per view lifecycle owner. It then starts background
 * threads that read cached retry maps with RetryFileUtil and pass non-empty ones to intent
 * services.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.RetryFileUtil;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.bean.BigBinder;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.StatisticNewLayoutBinding;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.model.UploadStepModel;
import com.telbelia.sdb.service.DumbellRetryIntentService;
import com.telbelia.sdb.service.RetryDataIntentService;
import com.telbelia.sdb.service.StepRetryIntentService;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 运动统计主页
 */
public class StatisticsNewFragment extends BaseFragment {
    private StatisticNewLayoutBinding binding;
    /**
     * The child page currently shown; switchFragment hides it before showing the next one, so it
     * must be updated after every switch.
     */
    private Fragment from;

    private StatisticSportFragment sportStaticsFragment;
    private StatisticRankFragment rankFragment;
    private UploadStepModel stepModel;
    /**
     * View lifecycle owner that the bus observer was last registered with; comparing it in
     * onResume adds the observer once per view instead of once per resume.
     */
    private LifecycleOwner observedOwner;

    /**
     * Passed to both child pages; its length of 5 makes tabStrings.length - 1 equal index 4, the
     * last tab.
     */
    public String[] tabStrings = {"全部", "跳绳","踏步", "步数", "计划"};

    /**
     * Taken from the application instance when the fragment is constructed; it receives the tab
     * top offset measured after layout.
     */
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.statistic_new_layout,
                container, false);
        // Created with each view; onResume initialises it only when it is non-null.
        stepModel = new UploadStepModel();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //分享按钮下移一个状态栏高度，避免被状态栏遮挡
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.share.getLayoutParams();
        // Assigns rather than adds, so any top margin set in the layout is replaced by the status
        // bar height.
        layoutParams.topMargin = StatusBarTool.getStatusBarHeight(getContext());
        binding.share.setLayoutParams(layoutParams);

        // The sport page receives the tab layout, tab titles and share button so it can drive
        // those shared views itself.
        sportStaticsFragment = new StatisticSportFragment(binding.tablayout,tabStrings,binding.share);
        FragmentTransaction initTransaction = getChildFragmentManager().beginTransaction();
        // Children restored by the child manager after recreation are removed in the same
        // transaction, so the container ends up holding only this new sport page instance.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            initTransaction.remove(restored);
        }
        initTransaction
                .add(R.id.fragmentContainer, sportStaticsFragment)
                .setMaxLifecycle(sportStaticsFragment, Lifecycle.State.RESUMED)
                .commit();
        from = sportStaticsFragment;

        // Posted so it runs after layout, when space.getTop() is known; e.g. a top of 200px with
        // 10dp at density 3 (30px) saves 230.
        binding.tablayout.post(() -> {
            int tabTop = binding.space.getTop() + ConvertUtils.dp2px(10);
            applicationScopeViewModel.saveTopValue(tabTop);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener receives the checked button id; the sport branch makes the share button
        // visible again, while the rank branch hides it with INVISIBLE, which keeps its layout
        // space.
        binding.staticsGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.sport_id) {
                CommonBuryPointUtil.buryPointData("data_analysis", "statistics_page_selection", "statistics_page_click_android");
                switchFragment(from, sportStaticsFragment);
                from = sportStaticsFragment;
                binding.share.setVisibility(View.VISIBLE);
            } else if (i == R.id.rank_id) {
                // The rank page is created only on its first selection, so switchFragment then
                // adds it instead of showing it.
                if (rankFragment == null) {
                    rankFragment = new StatisticRankFragment(binding.tablayout,tabStrings);
                }
                CommonBuryPointUtil.buryPointData(" data_ranking", "statistics_page_selection", "statistics_page_click_android");
                binding.share.setVisibility(View.INVISIBLE);
                switchFragment(from, rankFragment);
                from = rankFragment;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarTool.setLightStatusBar(getActivity(), true, true);
        if (observedOwner != getViewLifecycleOwner()) {
            observedOwner = getViewLifecycleOwner();
            // Every message first checks the sport button, which through the listener switches
            // back to the sport page; only the two listed strings then change the tab, and any
            // other string stops there.
            LiveEventBus.get("goStatisticsDetailPage", String.class).observe(getViewLifecycleOwner(), s -> {
                binding.staticsGroup.check(R.id.sport_id);
                if (TextUtils.equals("goStatisticsDetailPage", s)) {
                    binding.tablayout.setCurrentTab(0);
                    binding.share.performClick();
                } else if (TextUtils.equals("goStatisticsDetailStepPage", s)) {
                    // Forwards a second bus event for the sport page, then selects the last tab.
                    LiveEventBus.get("goStatisticsSportStepDetailPage", String.class).post("goStatisticsSportStepDetailPage");
                    binding.tablayout.setCurrentTab(tabStrings.length - 1,false);
                }
            });
        }
        if (stepModel != null) {
            stepModel.initStepManager(requireContext());
        }

        //补传本地缓存的跳绳数据，随后补传哑铃数据
        ExecutorService ropeExecutor = Executors.newSingleThreadExecutor();
        // The task runs on a fresh single-thread executor each resume; the dumbbell upload is
        // called at the end of the same task, so it starts after the rope upload request.
        ropeExecutor.submit(() -> {
            RetryFileUtil retryFileUtil = new RetryFileUtil();
            Map retryList = retryFileUtil.getRetryMap(1);

            if (retryList != null && !retryList.isEmpty()) {
                LogUtils.iTag("日志", "上传日志=" + retryList);
                // The activity is checked inside the task because by the time the thread runs the
                // fragment may be detached or the app in the background; the map is carried in the
                // bundle as a binder.
                if (getActivity() != null && !getActivity().isFinishing() && AppUtils.isAppForeground()) {
                    Bundle bundle = new Bundle();
                    bundle.putBinder("ropeBean", new BigBinder(retryList));
                    Intent intent = new Intent(getActivity(), RetryDataIntentService.class);
                    intent.putExtra("data", bundle);
                    getActivity().startService(intent);
                }

            }

            uploadDumbell();
        });
        // Shutdown stops new submissions only; the task already queued still runs, and the thread
        // ends when it finishes.
        ropeExecutor.shutdown();

        //补传本地缓存的踏步机数据
        if (getActivity() != null && !getActivity().isFinishing()) {
            ExecutorService stepExecutor = Executors.newSingleThreadExecutor();
            stepExecutor.submit(() -> {
                RetryFileUtil retryFileUtil = new RetryFileUtil();
                Map retryList = retryFileUtil.getRetryMap(0);
                if (retryList != null && !retryList.isEmpty()) {
                    // Rechecked on the worker thread, where only presence and foreground are
                    // tested, not isFinishing.
                    if (getActivity() != null && AppUtils.isAppForeground()) {
                        LogUtils.iTag("补传日志", "踏步机retryList=" + retryList);
                        Bundle bundle = new Bundle();
                        bundle.putBinder("stepBean", new BigBinder(retryList));
                        Intent intent = new Intent(getActivity(), StepRetryIntentService.class);
                        intent.putExtra("data", bundle);
                        getActivity().startService(intent);
                    }
                } else {
                    LogUtils.iTag("补传日志", "踏步机无需补传");
                }
            });
            stepExecutor.shutdown();
        }

    }

    /**
     * Runs on the rope executor's thread; it reads the map for argument 2 and logs it even when
     * empty. It starts the dumbbell service only when the map is non-empty, the activity is alive
     * and not finishing, and the app is in the foreground.
     */
    private void uploadDumbell() {
        RetryFileUtil retryFileUtil = new RetryFileUtil();
        Map retryList = retryFileUtil.getRetryMap(2);
        com.cj.base.log.LogUtils.showCoutomMessage("哑铃日志", "retryList=" + retryList);
        if (retryList != null && !retryList.isEmpty() && getActivity() != null && !getActivity().isFinishing() && AppUtils.isAppForeground()) {
            Bundle bundle = new Bundle();
            bundle.putBinder("dumbbellBean", new BigBinder(retryList));
            Intent intent = new Intent(getActivity(), DumbellRetryIntentService.class);
            intent.putExtra("data", bundle);
            getActivity().startService(intent);
        }
    }

    /**
     * fragment 切换方法
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (from != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (to != null && !to.isAdded()) {
                if (from != null) {
                    transaction
                            .hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                }
                // The tag is the class name, so each page class has one tag in the child manager.
                transaction.add(R.id.fragmentContainer, to, to.getClass()
                                .getName())
                        .setMaxLifecycle(to, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
            } else {
                if (from != null) {
                    transaction
                            .hide(from).setMaxLifecycle(from, Lifecycle.State.STARTED);
                }
                // The commit sits inside this check, so with a null target the hide of `from` is
                // never committed.
                if (to != null) {
                    transaction
                            .show(to).setMaxLifecycle(to, Lifecycle.State.RESUMED)
                            .commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
