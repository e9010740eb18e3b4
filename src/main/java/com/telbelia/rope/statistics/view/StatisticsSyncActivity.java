/*
 * Shows the records passed in the launching intent under "list" as a timeline, and opens
 * RopeStatisticActivity for a tapped record, passing that record as "data".
 */
package com.telbelia.rope.statistics.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.statics.StatisticsAdapter;
import com.telbelia.rope.utils.RopeTmeLineDecoration;

import java.util.List;

public class StatisticsSyncActivity extends BaseActivity {

    private StatisticsAdapter adapter;
    private List<ServiceRecodeBean> list;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setContentView(R.layout.statistics_sync_layout);
        // The back button in the title bar just finishes this screen.
        findViewById(R.id.title_layout).findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView textView = findViewById(R.id.setting_title).findViewById(R.id.setting_title);
        textView.setText("同步数据");
        // The adapter is given this same list, so click positions index straight into it.
        list = getIntent().getParcelableArrayListExtra("list");
        adapter = new StatisticsAdapter();
        recyclerView = findViewById(R.id.ry);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RopeTmeLineDecoration());
        adapter.setList(list);
        // Each tap starts a new statistics screen for the one record at that position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            intent = new Intent(this, RopeStatisticActivity.class);
            intent.putExtra("data",list.get(position));
            startActivity(intent);
        });
    }

}
