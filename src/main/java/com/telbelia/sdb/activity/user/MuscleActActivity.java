/*
 * Shows an expandable list backed by the static MUSCLE_LIST and ACT_LISTS of MuscleActPresenter
 * and forwards clicks to that presenter, which answers through the IMuscleActView callbacks. The
 * presenter is created before initData so its onCreate can run. Navigation happens when the
 * presenter calls onNext with a target activity class, and errors arrive through showError as a
 * short toast.
 */
package com.telbelia.sdb.activity.user;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.MyExpandableListAdapter;
import com.telbelia.sdb.presenter.free_train.MuscleActPresenter;
import com.telbelia.sdb.view.free_train.IMuscleActView;

public class MuscleActActivity extends BaseActivity implements IMuscleActView {

    private MuscleActPresenter mPresenter;

    private RelativeLayout rlUpperFreeTrain;

    private TextView tvStart;

    private ExpandableListView elvMuscle;
    private MyExpandableListAdapter mAdapter;

    private BluetoothAdapter mBluetoothAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mPresenter = new MuscleActPresenter(this);
        initViews();
        initData();
        setAdapters();
        setListeners();
    }

    private void initViews() {
        // setContentView runs here, before the lookups, so findViewById can find the layout's
        // views.
        setContentView(R.layout.activity_muscle_act);
        rlUpperFreeTrain = (RelativeLayout) findViewById(R.id.rlUpperFreeTrain);
        tvStart = (TextView) findViewById(R.id.tvStart);
        elvMuscle = (ExpandableListView) findViewById(R.id.elvMuscle);
    }

    private void initData() {
        // Hands startup to the presenter, which onCreate builds before this call.
        mPresenter.onCreate();
    }

    /**
     * 设置点击事件监听器
     */
    private void setListeners() {
        // Both click targets forward the clicked view to mPresenter.onClick.
        rlUpperFreeTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClick(v);
            }
        });

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClick(v);
            }
        });
    }

    @Override
    public void onNext(Class cls) {
        // Starts whichever activity class the presenter passes, with no extras.
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    private void setAdapters() {
        // Group and child data come from the presenter's static lists rather than from the
        // mPresenter instance.
        mAdapter = new MyExpandableListAdapter(this, MuscleActPresenter.MUSCLE_LIST, MuscleActPresenter.ACT_LISTS);
        elvMuscle.setAdapter(mAdapter);
    }

    @Override
    public void showError(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

}
