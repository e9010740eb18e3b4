/*
 * Renders the bicycle's all-time statistics. It requests period code 3 through the base fragment.
 * When a BicycleAllBean arrives, it fills three total fields with units appended and builds three
 * best-day rows (time, calories, distance) for a StaticisAllSumAdapter in a vertical list. Labels
 * pass through converText before they are shown.
 */
package com.telbelia.sdb.fragments.staticsic.bicycle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.staticis.StaticisAllSumAdapter;
import com.telbelia.sdb.bean.statcis.BestDataRowsBean;
import com.telbelia.sdb.databinding.BicycleAllLayoutBinding;
import com.telbelia.sdb.fragments.staticsic.base.StaticsicBaseFragment;
import com.telbelia.sdb.fragments.staticsic.bean.BicycleAllBean;
import com.telbelia.sdb.fragments.staticsic.viewmodels.BicycleAllViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备：骑行机
 * 全部统计
 */
public class BicycleAllStatisticsFragment extends StaticsicBaseFragment<BicycleAllLayoutBinding, BicycleAllViewModel, BicycleAllBean> {

    private StaticisAllSumAdapter adapter;

    @Override
    protected int inflateLayout() {
        return R.layout.bicycle_all_layout;
    }

    @Override
    protected BicycleAllViewModel getViewModel() {
        // The provider scoped to this fragment returns the same BicycleAllViewModel across
        // configuration changes, so getData reuses the model it already built.
        return new ViewModelProvider(this).get(BicycleAllViewModel.class);
    }


    @Override
    protected void onNetworkResponded(BicycleAllBean bicycleBeans) {
        binding.sum.setText("累计");
        binding.sumBest.setText("单日最佳");
        binding.threeweight.fixCurrentWeight.setText(converText("运动时长"));
        binding.threeweight.fixSmallWeight.setText(converText("热量消耗"));
        binding.threeweight.fixMaxweightWeight.setText(converText("骑行里程"));
        // Totals are shown as raw integers with a unit suffix; for example, a trainingTimeAll of
        // 95 is shown as 95min, and no unit conversion happens here.
        binding.threeweight.currentWeight.setText(bicycleBeans.trainingTimeAll + "min");
        binding.threeweight.smallWeight.setText(bicycleBeans.calorieAll + "kcal");
        binding.threeweight.maxweightWeight.setText(bicycleBeans.distanceAll + "km");
        List<BestDataRowsBean> listData = new ArrayList<>();
        // maxTrainTime, maxCalorie and maxDistance must all be non-null because each is
        // dereferenced here. Each value is joined with a converted unit, and the record's t is
        // passed into the row.
        listData.add(new BestDataRowsBean("运动时长", bicycleBeans.maxTrainTime.value + converText("分钟"), bicycleBeans.maxTrainTime.t));
        listData.add(new BestDataRowsBean("消耗热量", bicycleBeans.maxCalorie.value + converText("千卡"), bicycleBeans.maxCalorie.t));
        listData.add(new BestDataRowsBean("骑行里程", bicycleBeans.maxDistance.value + converText("公里"), bicycleBeans.maxDistance.t));

        // A new adapter and layout manager are set on every response, replacing any earlier list.
        adapter = new StaticisAllSumAdapter(listData);
        adapter.setSource(1);
        binding.bicycleSumRy.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.bicycleSumRy.setAdapter(adapter);
    }

    @Override
    protected int getDayWeekMonthType() {
        return 3;
    }
}
