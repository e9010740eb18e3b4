/*
 * Renames the bound rope device. The bind id and current name come from the launching intent's
 * "bundle" extra, or from CCUtil navigation parameters when either is missing. Save posts bindId
 * and deviceName as JSON through AppNetService. On CODE 0 it posts the new name on two
 * LiveEventBus channels, writes it to the current bound RopeBleDevice, returns it as the "name"
 * result and finishes. A text watcher shows a warning and a clear icon once the text reaches 10
 * characters.
 */
package com.telbelia.sdb.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CCUtil;
import com.blankj.utilcode.util.BarUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.sdb.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyDeviceActivity extends BaseActivity{

    private TextView mtv_title,mtv_save,warningTv;
    private EditText medt_name;
    /**
     * Zero counts as missing and triggers the navigation-parameter fallback in onCreate.
     */
    private int bindId;
    private String name;
    private ImageView clearImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_name_layout);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        // Throws when the "bundle" extra is absent; the exception is caught so the fallback below
        // can supply both values.
        try {
            bindId = getIntent().getBundleExtra("bundle").getInt("bindId");
            name = getIntent().getBundleExtra("bundle").getString("name");
        }catch (Exception e){
            e.printStackTrace();
        }
        // If either value is missing, both are replaced from the navigation parameters; bindId
        // arrives there as a long and is narrowed to int.
        if (TextUtils.isEmpty(name)||bindId==0){
            name = CCUtil.getNavigateParam(this,"name","");
            bindId = (int) CCUtil.getNavigateParam(this,"bindId",0L).longValue();
        }

        medt_name.setText(name);
            mtv_save.setOnClickListener(v -> {
                String nickName = medt_name.getText().toString();
                // Empty text is rejected before any request is made.
                if (TextUtils.isEmpty(nickName)){
                    ToastUitls.showShortToast(this,converText("请输入昵称"));
                    return;
                }
                String request = getJsonString(nickName);
                showProgressDialog();
                CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                        .updateDeviceName(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request))
                        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean>() {
                            @Override
                            public void successCallback(BaseBean baseBean) {
                                dismiss();
                                // Any CODE other than 0 shows the server's message and keeps the
                                // screen open for another try.
                                if(baseBean.getCODE()==0){
                                    TelbeliaToast.show(ModifyDeviceActivity.this,converText("上传成功"), 1);
                                    LiveEventBus.get("modifyRopeDevice",String.class).post(medt_name.getText().toString());
                                    LiveEventBus.get("modifyNameLiveEventBus",String.class).post(medt_name.getText().toString());
                                    // The new name is also written to the current bound device
                                    // object in memory.
                                    RopeBleDevice currentDev = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get();
                                    currentDev.setRopeName(medt_name.getText().toString());
                                    // A caller that started this screen for a result reads the new
                                    // name from the "name" extra.
                                    setResult(RESULT_OK,new Intent().putExtra("name",medt_name.getText().toString()));
                                    finish();
                                }else {
                                    ToastUitls.showShortToast(ModifyDeviceActivity.this,converText(baseBean.getMESSAGE()));
                                }
                            }

                            @Override
                            public void errorCallback(String msg) {
                                dismiss();
                                TelbeliaToast.show(ModifyDeviceActivity.this, converText("上传失败"), 0);
                            }

                        }))
                        );
            });
        medt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 10 or more characters the warning and the clear icon appear; at 9 both are
                // hidden. Only the warning is shown, and saving is not blocked.
                if (s.toString().length() >= 10){
                    warningTv.setText("最多输入10个字符");
                    clearImg.setVisibility(View.VISIBLE);
                }else{
                    warningTv.setText("");
                    clearImg.setVisibility(View.GONE);
                }
            }
        });
        clearImg.setOnClickListener(v -> medt_name.setText(""));
    }
    /**
     * Builds the request body from the bindId field and the given text; a JSONException is only
     * printed, and the object built so far is returned.
     */
    private String getJsonString(String name){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bindId",bindId);
            jsonObject.put("deviceName",name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.showCoutomMessage(TAG, "修改设备名称=" + jsonObject.toString());
        return jsonObject.toString();
    }
    private void initView(){
        warningTv = findViewById(R.id.warningTv);
        mtv_save = (TextView) findViewById(R.id.tv_save);
        mtv_title = (TextView) findViewById(R.id.basicInfoTv);
        medt_name = findViewById(R.id.modify_name);
        clearImg = findViewById(R.id.nameClear);
        mtv_save.setText(converText("保存"));
        mtv_title.setText(converText("设备名称"));
        medt_name.setHint(converText("支持1-10位任意字符"));
        findViewById(R.id.home_topmune_iv).setOnClickListener(v->finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
