/*
 * Shows the bound body-fat scale's details and offers unbinding. onCreate loads the stored balance
 * user and fills the labels, and initView sets the connection state and battery text from intent
 * extras. The unbind button runs an RxJava chain that builds and logs a JSON body on the io
 * scheduler. Results are handled on the main thread and disposed with the activity's lifecycle. A
 * result with CODE 0 shows its MESSAGE, posts "close" on the "deviceActivity" channel and finishes
 * this screen.
 */
package com.telbelia.sdb.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.SharedPreBalanceUserUtil;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.AllUserBean;
import com.cj.common.utils.TelbeliaToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.BalanceDeviceDetailBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class TelbeliaBalanceDetailActivity extends BaseActivity {
    private BalanceDeviceDetailBinding binding;
    private AllUserBean.DataBean balanceUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(TelbeliaBalanceDetailActivity.this, R.layout.balance_device_detail);

        // Reads the stored balance user under "save_user_key", passing a fresh empty DataBean as
        // the default argument.
        balanceUserData = (AllUserBean.DataBean) SharedPreBalanceUserUtil.getData("save_user_key",new AllUserBean.DataBean());
        initView();
        click();
    }

    private void initView() {
        binding.statusBar.titleTv.setText(converText("设备详情"));
        binding.fixName.setText(converText("设备名称"));
        binding.unbindBalance.setText(converText("解除绑定"));
        binding.deviceName.setText(converText("智能体脂秤"));
        binding.fixPower.setText(converText("设备电量"));
        binding.fixState.setText(converText("连接状态"));

        String state = getIntent().getStringExtra("state");
        String battery = getIntent().getStringExtra("battery");
        binding.deviceState.setText(state);
        // Only the exact string "true" selects the low-battery text, and any other non-empty value
        // selects the high one. A null or empty extra leaves the power view unchanged.
        if (!TextUtils.isEmpty(battery)) {
            if (battery.equals("true")) {
                binding.devicePower.setText("低电量");
            } else {
                binding.devicePower.setText("高电量");
            }
        }

    }

    private void click() {
        binding.unbindBalance.setOnClickListener(view -> {
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                JSONObject jsonObject = new JSONObject();
                // The body carries the user client's device id.
                jsonObject.put("uerId", UserInfoManage.getInstance().getUserClient().getDeviceId());
                LogUtils.showCoutomMessage(TAG, "解绑上传=" + jsonObject.toString());
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            LogUtils.showCoutomMessage(TAG, "解绑=" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("CODE") == 0) {
                                TelbeliaToast.show(TelbeliaBalanceDetailActivity.this, jsonObject.getString("MESSAGE"), Toast.LENGTH_LONG);
                                // Notifies observers of "deviceActivity" before this screen
                                // finishes.
                                LiveEventBus.get("deviceActivity", String.class).post("close");
                                finish();
                            } else {
                                // Non-zero codes keep the screen open and show the server message
                                // briefly.
                                TelbeliaToast.show(TelbeliaBalanceDetailActivity.this, jsonObject.getString("MESSAGE"), Toast.LENGTH_SHORT);
                            }
                        }
                    }, e -> TelbeliaToast.show(this,converText("解绑失败"),Toast.LENGTH_SHORT));
        });
    }

    public void back(View v) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes and is consumed; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

}
