/*
 * Edits the user's profile introduction. The field starts from the memo held by UserInfoManage,
 * and a counter shows its length out of 100. Save trims the text, rejects empty or non-graphic
 * input, and posts it with type "DESCRIPTION" through AppNetService.userSetting. On code 0 the
 * locally held memo is set to the trimmed text and the screen finishes.
 */
package com.telbelia.sdb.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.ModifyMemoLayoutBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyNickMemoActivity extends BaseActivity{

    private ModifyMemoLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.modify_memo_layout);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        initView();
        binding.edtMemo.setText(UserInfoManage.getInstance().getUserClient().getUserMemo());
        // The counter is set once here because the watcher only fires on later edits.
        int length = binding.edtMemo.getText().toString().length();
        binding.fixedIntroLimit.setText(length+"/100");
        binding.toolbar.save.setOnClickListener(v -> {
            // Trimmed, so a memo of only ASCII spaces becomes empty and is rejected.
            String memo = binding.edtMemo.getText().toString().trim();
            if (TextUtils.isEmpty(memo)){
                ToastUitls.showShortToast(this,"请输入个人简介");
                return;
            }
            // Diagnostic logging only; the check that counts is below.
            LogUtils.showCoutomMessage(TAG,"isGraphic="+TextUtils.isGraphic(memo));
            LogUtils.showCoutomMessage(TAG,"getTrimmedLength="+ TextUtils.getTrimmedLength(memo));

            // isGraphic is false when no printable character remains. A memo of only U+3000
            // ideographic spaces, above the range that trim removes, is rejected here.
            if (!TextUtils.isGraphic(memo)){
                ToastUitls.showShortToast(this, converText("请输入个人简介"));
                return;
            }
            String request = getJsonString(memo);
            showProgressDialog();
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                    .userSetting(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData>() {
                        @Override
                        public void successCallback(BaseData baseBean) {
                            dismiss();
                            // Only code 0 updates the held memo, so a server refusal leaves the
                            // old text in place.
                            if(baseBean.getCode()==0){
                                TelbeliaToast.show(ModifyNickMemoActivity.this,converText("上传成功"), 1);
                                UserInfoManage.getInstance().getUserClient().setUserMemo(memo);
                                finish();
                            }else {
                                ToastUitls.showShortToast(ModifyNickMemoActivity.this,converText(baseBean.getMessage()));
                            }
                        }

                        @Override
                        public void errorCallback(String msg) {
                            dismiss();
                            TelbeliaToast.show(ModifyNickMemoActivity.this, converText("上传失败"), 0);
                        }

                    }))
                    );
        });

        binding.edtMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed length, spaces included; the counter only displays it and
                // enforces no limit.
                int length = s.toString().length();
                binding.fixedIntroLimit.setText(length+"/100");
            }
        });
    }


    /**
     * Builds the userSetting body, with the given text as param and type DESCRIPTION; a
     * JSONException is only printed.
     */
    private String getJsonString(String name){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param",name);
            jsonObject.put("type","DESCRIPTION");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    private void initView(){
        binding.toolbar.save.setText(converText("保存"));
        binding.toolbar.titleTv.setText(converText("个人简介"));
        binding.edtMemo.setHint(converText("支持1-100位任意字符"));
        binding.toolbar.back.setOnClickListener(v->finish());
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
