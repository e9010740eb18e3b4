/*
 * Lists the Bluetooth devices held in MyApplication.mDeviceContainer and offers bind and unbind
 * actions as list footers. Every label is translated through
 * trainingPlanManager.getI18nDetailByText with MyApplication.i18n. onCreate only builds the
 * ReusableAdapter over deviceManageList. onResume, which runs each time the screen returns, adds
 * the footers once, rebuilds the rows from the container, and attaches the adapter and the click
 * listener. Each row is a DeviceMange whose strings fill the two text lines of the system list
 * item.
 */
package com.telbelia.sdb.activity.user;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.ReusableAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceManageActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter; onResume changes it before calling setAdapter, so the
     * adapter shows the rebuilt rows.
     */
    private List<DeviceMange> deviceManageList = new ArrayList<>();
    private ListView deviceList;
    private ReusableAdapter adapter;
    private SimpleDateFormat simpleDateFormatEnglish;
    private SimpleDateFormat simpleDateFormatChinese;

    /**
     * Formatters are built in the constructor; onResume uses only the Chinese one, whose pattern
     * gives year-month-day hour:minute text.
     */
    public DeviceManageActivity() {
        simpleDateFormatEnglish = new SimpleDateFormat("MMM-dd-yyyy HH:mm", Locale.ENGLISH);
        simpleDateFormatChinese = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manage);
        // A typed anonymous subclass assigned to a raw-typed field; bindView puts the name in
        // text1, and the time, battery and firmware strings joined by single spaces in text2.
        adapter = new ReusableAdapter<DeviceMange>(deviceManageList, android.R.layout.simple_list_item_2) {
            @Override
            public void bindView(ReusableAdapter.ViewHolder holder, DeviceMange obj) {
                holder.setText(android.R.id.text1, obj.getDeviceName());
                holder.setText(android.R.id.text2, obj.getLatestTime() + " " + obj.getEnergy() + " " + obj.getFirmware());
            }
        };
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.deviceManageTV)).setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("设备管理", MyApplication.i18n));
        deviceList = (ListView) findViewById(R.id.deviceList);
        // onResume runs on every return to the screen, so the footer count stops the bind and
        // unbind footers from being added twice; adding them in this order fixes their positions
        // after the device rows.
        if (deviceList.getFooterViewsCount() <= 0) {
            View bindDeviceFV = LayoutInflater.from(this).inflate(R.layout.listfooter_bind_device, null, false);
            deviceList.addFooterView(bindDeviceFV);
            ((TextView) bindDeviceFV.findViewById(R.id.bindDevice)).setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("绑定设备", MyApplication.i18n));

            View unbindDeviceFV = LayoutInflater.from(this).inflate(R.layout.listfooter_unbund_device, null, false);
            deviceList.addFooterView(unbindDeviceFV);
            ((TextView) unbindDeviceFV.findViewById(R.id.unbindDevice)).setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("解绑设备", MyApplication.i18n));
        }
        // Rows are rebuilt only when the container holds devices; when it is empty,
        // deviceManageList keeps whatever it held before.
        if (MyApplication.mDeviceContainer.size() > 0) {
            deviceManageList.clear();
            for (BluetoothDevice dev : MyApplication.mDeviceContainer) {
                // The time shown is the moment of this resume, not a time read from the device,
                // and the battery and version values are constant text after their translated
                // labels.
                deviceManageList.add(new DeviceMange(R.mipmap.dumbbell_blue, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("设备名称", MyApplication.i18n)+"："+dev.getName(),
                        simpleDateFormatChinese.format(System.currentTimeMillis()), MainManager.getInstance().trainingPlanManager.getI18nDetailByText("电量", MyApplication.i18n)+"：60%", MainManager.getInstance().trainingPlanManager.getI18nDetailByText("系统版本：", MyApplication.i18n)+"1.0"));
            }
        }
        deviceList.setAdapter(adapter);
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Footer views report an id of -1; they follow the device rows
                if (id == -1) {
                    // With N device rows, the bind footer sits at position N and the unbind footer
                    // at N+1; for example, two devices put bind at 2 and unbind at 3.
                    if (position == deviceManageList.size()) {
                        startActivity(intent);
                    } else if (position == deviceManageList.size() + 1) {
                        Intent unbindIntent = new Intent(DeviceManageActivity.this, UnbindDeviceActivity.class);
                        startActivity(unbindIntent);
                    }
                }
                // Every click, whether on a device row or a footer, is logged at verbose level
                // with its parent, position and id.
                Log.v("parent", parent + "");
                Log.v("position", position + "");
                Log.v("id", id + "");
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    public void doClick(View v) {

        switch (v.getId()) {
            case R.id.rl_upper:
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and consumes the event; other keys return false without calling the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }
}
