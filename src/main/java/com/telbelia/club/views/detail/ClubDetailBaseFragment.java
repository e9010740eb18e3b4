package com.telbelia.club.views.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.club.adapters.clublist.ClubMultiItemAdapter;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.databinding.ClubItemDetailVp2Binding;
import com.telbelia.club.viewmodels.ClubDetailMainViewModel;

import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Base for club detail pages. Subclasses supply type and dataList, and live broadcasts merge into
 * that list.
 */
public abstract  class ClubDetailBaseFragment<VIEWBINDING,VIEWMODEL,DATA> extends BaseMvvmFragment<ClubItemDetailVp2Binding, ClubDetailMainViewModel, List<ClubUser>> {

    private Paint paint;
    protected float measureText;
    protected ClubHeaderView headerView;
    protected ClubMultiItemAdapter adapter;

    {
        // Width of "88888 个" at 20sp sizes the header column for counts up to five digits.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(AutoSizeUtils.sp2px(MyApplication.getContext(), 20));
        measureText = paint.measureText("88888 个");
        headerView = new ClubHeaderView(MyApplication.getContext());
        headerView.setWidth(measureText);
    }

    protected List<ClubUser> dataList;
    protected String type;

    @Override
    protected void onViewCreated() {
        // Only ROPE_SKIPPING and STEPPER pages listen for live data. type must be set before the
        // view is created.
        if (!TextUtils.isEmpty(type)
                && ("ROPE_SKIPPING".equals(type)
                || "STEPPER".equals(type))) {
            registerReceiver();
        }
        // Bound to the view lifecycle, so the observer stops when the view is destroyed.
        LiveEventBus.get("RefreshClubList",String.class).observe(getViewLifecycleOwner(),t->{
            viewModel.refreshNotLoading();
        });
    }

    private class ClubDetailBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A detached fragment has no page to update, so the broadcast is ignored.
            if (isDetached()) {
                return;
            }
            ClubUser clubUser = (ClubUser) intent.getSerializableExtra("data");


            LogUtils.showCoutomMessage("数据", "clubUser=" + clubUser);

            List<ClubUser> dataList = ClubDetailBaseFragment.this.dataList;
            // Only "real" broadcasts change the list. Any other type is ignored.
            if (clubUser.getBroadType().equals("real")) {
                int i = 0;

                boolean have = false;
                if (dataList != null && !dataList.isEmpty()) {
                    for (i = 0; i < dataList.size(); i++) {

                        // On a match, number and training time are added to the existing entry, so
                        // each broadcast carries an increment, not a total.
                        if (dataList.get(i).getUserId() == clubUser.getUserId()) {


                            LogUtils.showCoutomMessage("轮播", "原有的个数=" + dataList.get(i).getNumber());
                            LogUtils.showCoutomMessage("轮播", "原有的时长=" + dataList.get(i).getTrainingTime());

                            dataList.get(i).setNumber(dataList.get(i).getNumber() + clubUser.getNumber());
                            dataList.get(i).setTrainingTime(dataList.get(i).getTrainingTime() + clubUser.getTrainingTime());
                            LogUtils.showCoutomMessage("轮播", "有这个人吗=" + (true) + dataList.get(i).getNumber());
                            have = true;
                            break;
                        }



                    }
                    if (!have) {
                        // not found: fall back to the first entry
                        i = 0;
                        clubUser.setTrainingTime(clubUser.getTrainingTime());
                        dataList.add(clubUser);
                    }
                } else {
                    clubUser.setTrainingTime(clubUser.getTrainingTime());
                    if (dataList != null) {
                        dataList.add(clubUser);
                    }
                }

                // The header changes only for the logged-in user's own record. i is the position
                // before sorting.
                if (UserInfoManage.getInstance().getUserClient().getId() == clubUser.getUserId()) {
                    if (dataList != null && !dataList.isEmpty()) {
                        if (dataList.size() > i) {
                            headerView.setData(dataList.get(i), type);
                        }
                    }
                }
                // Sorting uses ClubUser's natural order and happens after the header is picked, so
                // i still points at the unsorted position.
                if (dataList != null) {
                    Collections.sort(dataList);
                }

                adapter.setList(dataList);

                // Tells rotation listeners that the ranking has changed.
                LiveEventBus.get("clubRotation",String.class).post("clubRotation");
            }

        }
    }

    private ClubDetailBroadcastReceiver broadcastReceiver ;
    private LocalBroadcastManager broadcastManager;
    /**
     * The receiver belongs to this fragment and listens only for the local "ReceiveData" action.
     */
    private void registerReceiver() {
        broadcastReceiver = new ClubDetailBroadcastReceiver();

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ReceiveData");
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pages whose type does not register leave both fields null, so unregistering is skipped
        // for them.
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }
}
