/*
 * Lets the user edit their nickname: the field is prefilled with the stored user name, checked on
 * save, and sent as a JSON body through the userSetting service call. On a zero response code the
 * new name is written back to the local user client and the screen closes. A text watcher keeps
 * the clear icon and the length warning in step with the field, and the clear icon empties it.
 * initView must run before the listeners and the prefill, since they all use the view fields it
 * assigns.
 */
package com.telbelia.sdb.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.sdb.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyNicknameActivity extends BaseActivity {

    private TextView mtv_save, mtv_title, warningTv;
    private EditText medt_name;
    /**
     * Length at which the warning text appears; the watcher below only sets that text and does not
     * shorten the input.
     */
    private final int maxLength = 30;
    private ImageView mingClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_name_layout);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        clickEvent();
        medt_name.setText(UserInfoManage.getInstance().getUserClient().getUserName());
        mtv_save.setOnClickListener(v -> {
            // Trimmed, so a name made only of spaces becomes empty and is rejected by the first
            // check.
            String name = medt_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUitls.showShortToast(this, converText("请输入昵称"));
                return;
            }else if(!TextUtils.isGraphic(name)){
                ToastUitls.showShortToast(this, converText("请输入昵称"));
                return;
            }
            String mParams = getJsonString(name);
            showProgressDialog();
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                    .userSetting(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mParams))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData>() {
                        @Override
                        public void errorCallback(String errorMsg) {
                            // Both callbacks call dismiss() first, pairing with the
                            // showProgressDialog() made before the request.
                            dismiss();
                            TelbeliaToast.show(ModifyNicknameActivity.this, converText("上传失败"), 0);
                        }

                        @Override
                        public void successCallback(BaseData baseBean) {
                            dismiss();
                            // Only code 0 counts as success: the local user client gets the new
                            // name before finish(), so it holds the saved value; any other code
                            // shows the server's message and keeps the screen open for another
                            // try.
                            if (baseBean.getCode() == 0) {
                                TelbeliaToast.show(ModifyNicknameActivity.this, converText("上传成功"), 1);
                                UserInfoManage.getInstance().getUserClient().setUserName(name);
                                finish();
                            } else {
                                ToastUitls.showShortToast(ModifyNicknameActivity.this, converText(baseBean.getMessage()));
                            }
                        }
                    })));
        });
        medt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the field holds text.
                if (editable.toString().length()>0){
                    mingClear.setVisibility(View.VISIBLE);
                }else {
                    mingClear.setVisibility(View.GONE);
                }
                // For example, 30 characters shows the warning and 29 clears it.
                if (editable.toString().length() >= maxLength) {
                    warningTv.setText("最多输入" + maxLength + "个字符");
                } else {
                    warningTv.setText("");
                }
            }
        });
    }

    private void clickEvent(){
        mingClear.setOnClickListener(v -> {
            medt_name.setText("");
        });
    }

    /**
     * Builds the request body, for example the name Tom gives {"param":"Tom","type":"USER_NAME"};
     * on a JSONException the trace is printed and whatever was already put is returned.
     */
    private String getJsonString(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", name);
            jsonObject.put("type", "USER_NAME");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void initView() {
        mtv_save = findViewById(R.id.tv_save);
        mtv_title = findViewById(R.id.basicInfoTv);
        medt_name = findViewById(R.id.modify_name);
        warningTv = findViewById(R.id.warningTv);
        mingClear = findViewById(R.id.nameClear);
        mtv_save.setText(converText("保存"));
        mtv_title.setText(converText("昵称"));
        medt_name.setHint(converText("支持1-30位任意字符"));
        // The top back icon closes the screen without saving.
        findViewById(R.id.home_topmune_iv).setOnClickListener(view -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return false;
    }
}
