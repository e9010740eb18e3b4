/*
 * Shows all-time jump-rope totals: a header with summed training time, calories and count, plus
 * the best single day for each, above a paged list of training records. setSumData fills the
 * header from a TotalSumBean. setTrainList ends a load-more, prepends a blank record and re-adds
 * the list decoration. Pull-to-load calls the LoadMoreCallback with a fixed code of 3.
 */
package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.utils.TimeUtil;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.rope.statistics.beans.TotalSumBean;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.HeaderRopeSumLayoutBinding;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.callback.LoadMoreCallback;

import java.util.List;

public class RopeStaticsticSumView extends LinearLayout {
    private RecyclerView recyclerView;
    private DecorationStatisticSumAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private LoadService loadService;
    private HeaderRopeSumLayoutBinding headBind;

    public RopeStaticsticSumView(Context context) {
        this(context, null);
    }

    public RopeStaticsticSumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.rope_sum_staticstic, this, true);
        recyclerView = view.findViewById(R.id.rope_all_ry);
        adapter = new DecorationStatisticSumAdapter();
        recyclerView.setAdapter(adapter);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshView);
        // Registering LoadSir puts the refresh layout under LoadSir page-state control; setSumData
        // switches it to the success page.
        loadService = LoadSir.getDefault().register(smartRefreshLayout);
        // The header is inflated against the RecyclerView without being attached, then registered
        // as the adapter's header row so it scrolls with the records.
        headBind = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.header_rope_sum_layout, recyclerView, false));
        adapter.addHeaderView(headBind.getRoot());

        headBind.sumTv.setText("累计");
        headBind.fixSmallWeight.setText("分钟");
        headBind.fixCurrentWeight.setText("千卡");
        headBind.fixMaxweightWeight.setText("个数");

        headBind.sumMaxTitle.setText("单日最佳");
        headBind.sumSportTime.img.setBackgroundResource(R.drawable.statistics_time);
        headBind.sumSportTime.name.setText("运动时长");
        headBind.sumCalorie.img.setBackgroundResource(R.drawable.statistics_hot);
        headBind.sumCalorie.name.setText("消耗热量");
        headBind.sumNumber.img.setBackgroundResource(R.drawable.statistics_rope);
        headBind.sumNumber.name.setText("跳绳数量");
        // This view always passes 3, unlike the period view's current code, and the callback must
        // be set before a load-more can fire.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreCallback.loadMoreCallback(3));

    }

    private LoadMoreCallback loadMoreCallback;

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    public void setSumData(TotalSumBean totalAgeSumBean) {
        // Success is shown before the null check, so a null bean clears the loading page but
        // leaves the header values unchanged.
        loadService.showSuccess();
        if (totalAgeSumBean != null) {
            headBind.smallWeight.setText(totalAgeSumBean.getAllTrainingTime());
            headBind.currentWeight.setText(totalAgeSumBean.getAllCalorie() + "");
            headBind.maxweightWeight.setText(totalAgeSumBean.getAllNumber() + "");
            // Each best-day timestamp is formatted by TimeUtil with a month-day pattern, while its
            // value is shown with its unit appended.
            headBind.sumSportTime.date.setText(TimeUtil.numberDateFormat(totalAgeSumBean.getMaxTrainingTime().getT(), "MM月dd日"));
            headBind.sumCalorie.date.setText(TimeUtil.numberDateFormat(totalAgeSumBean.getMaxCalorie().getT(), "MM月dd日"));
            headBind.sumNumber.date.setText(TimeUtil.numberDateFormat(totalAgeSumBean.getMaxNumber().getT(), "MM月dd日"));
            headBind.sumNumber.value.setText(totalAgeSumBean.getMaxNumber().getValue() + "个");
            headBind.sumCalorie.value.setText(totalAgeSumBean.getMaxCalorie().getValue() + "千卡");
            headBind.sumSportTime.value.setText(totalAgeSumBean.getMaxTrainingTime().getValue() + "分钟");
        }

    }

    public void setTrainList(List<TrainRecodeBean> trainRecodeBeans) {
        smartRefreshLayout.finishLoadMore();
        // A null or empty list only ends the load-more, and the adapter keeps whatever it showed
        // before.
        if (trainRecodeBeans != null && trainRecodeBeans.size() > 0) {
            LogUtils.showCoutomMessage("GroupName", "trainRecodeBeans之前" + trainRecodeBeans.size());
            // The blank TrainRecodeBean goes into position 0 of the caller's own list, so that
            // list grows by one and every record moves down one slot in the adapter.
            trainRecodeBeans.add(0, new TrainRecodeBean());
            adapter.setList(trainRecodeBeans);
            LogUtils.showCoutomMessage("GroupName", "adapter.getData.size" + adapter.getData().size());
            LogUtils.showCoutomMessage("GroupName", "trainRecodeBeans" + trainRecodeBeans.size());
            // Removing the decoration at index 0 before adding a new StarDecoration stops repeated
            // loads from stacking decorations, as long as no other decoration is added to this
            // list.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(new StarDecoration(getContext()));
        }


    }

    public void share(String type) {

    }


}
