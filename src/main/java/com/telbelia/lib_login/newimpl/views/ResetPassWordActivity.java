/*
 * Lets the user type a new password twice and keeps the submit button enabled only while both
 * entries agree. On submit it forwards the password to BindOrForgetPhoneActivity. onCreate binds
 * the layout, then initView sets the labels and text watchers, and viewClick wires the buttons.
 * The two visibility flags carry each field's shown or hidden state from one tap to the next.
 */
package com.telbelia.lib_login.newimpl.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.model.UserInfoModel;
import com.telbelia.lib_login.R;
import com.telbelia.lib_login.databinding.ResetPasswordLayoutBinding;

public class ResetPassWordActivity extends BaseActivity {
    private ResetPasswordLayoutBinding binding;
    private String phone, code;
    /**
     * Both start true, so the first tap on either eye icon reveals that field's text.
     */
    private boolean isPsdHide = true, isPsdAgainHide = true;
    private UserInfoModel userInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initView and viewClick run, since both dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.reset_password_layout);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        initView();
        viewClick();
    }

    private void initView() {
        binding.loginTitle.setText(converText("重置密码"));
        binding.etPassword.setHint(converText("输入6-20位新密码"));
        binding.etPasswordAgain.setHint(converText("再次确认"));
        binding.nextSubmit.setText(converText("下一步"));
        // Each watcher compares the edited text with the other field, so whichever field changes
        // last decides the button's colour and enabled state.
        binding.etPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button only when this entry has at least 6 characters and equals a
                // non-empty first password. For example, password "abcdef" with "abcde" here stays
                // gray; typing "f" makes it red and enabled.
                if (s.length() >= 6 && !TextUtils.isEmpty(binding.etPassword.getText().toString()) && binding.etPassword.getText().toString().equals(s.toString())) {
                    binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_red);
                    binding.nextSubmit.setEnabled(true);
                } else {
                    binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_gray);
                    binding.nextSubmit.setEnabled(false);
                }
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the rule above, so editing the first field after the confirmation also
                // updates the button.
                if (s.length() >= 6 && !TextUtils.isEmpty(binding.etPasswordAgain.getText().toString()) && binding.etPasswordAgain.getText().toString().equals(s.toString())) {
                    binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_red);
                    binding.nextSubmit.setEnabled(true);
                } else {
                    binding.nextSubmit.setBackgroundResource(R.drawable.registbtn_gray);
                    binding.nextSubmit.setEnabled(false);
                }
            }
        });
    }

    private void viewClick() {
        binding.back.setOnClickListener(v -> finish());
        // Repeats the watcher's checks, but shows a specific toast for the first failure found, in
        // this order: an empty field, a short first entry, a short second entry, then a mismatch.
        binding.nextSubmit.setOnClickListener(view -> {
            String password = binding.etPassword.getText().toString();
            String passwordAgain = binding.etPasswordAgain.getText().toString();
            // If either field is empty, the code skips the length messages and shows the generic
            // prompt in the else branch.
            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)) {
                // Only the minimum of 6 characters is checked here.
                if (password.length() < 6) {
                    ToastUitls.showShortToast(ResetPassWordActivity.this, converText("请输入6-20位密码"));
                    return;
                }
                if (passwordAgain.length() < 6) {
                    ToastUitls.showShortToast(ResetPassWordActivity.this, converText("请输入6-20位密码"));
                    return;
                }
                if (!password.equals(passwordAgain)) {
                    ToastUitls.showShortToast(ResetPassWordActivity.this, converText("两次输入的密码不一致"));
                    return;
                }
                checkPhone(password);
            } else {
                ToastUitls.showShortToast(ResetPassWordActivity.this, converText("请输入密码"));
            }
        });
        binding.passwordStateImg.setOnClickListener(view -> {
            // The returned state is written back into the field so the next tap toggles from it.
            isPsdHide = changePasswordState(isPsdHide, binding.passwordStateImg, binding.etPassword);
        });
        binding.againPasswordStateImg.setOnClickListener(view -> {
            isPsdAgainHide = changePasswordState(isPsdAgainHide, binding.againPasswordStateImg, binding.etPasswordAgain);
        });
    }

    private void checkPhone(String password) {
        // The password travels as an Intent extra, with "code" set to "0". This activity does not
        // call finish, so it stays open after the new one starts.
        Intent intent = new Intent(this, BindOrForgetPhoneActivity.class);
        intent.putExtra("code", "0");
        intent.putExtra("password", password);
        ActivityUtils.startActivity(intent);
    }

    // Toggles the password visibility of the field and returns the new hidden state.
    private boolean changePasswordState(boolean isHidden, ImageView targetView, EditText targetEdit) {
        // A local copy of the input; a result of false means the text is now shown in plain form.
        boolean isPsdHide = isHidden;
        if (isHidden) {
            isPsdHide = false;
            targetView.setImageResource(R.drawable.password_open);
            targetEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            isPsdHide = true;
            targetView.setImageResource(R.drawable.password_close);
            targetEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end of the text, so it sits after the last character once the
        // transformation method has been swapped.
        targetEdit.setSelection(targetEdit.getText().toString().length());
        return isPsdHide;
    }
}
