/*
 * Lets a user either change an existing password (type "1", which shows the old-password label and
 * a forget-password link) or set a first password, reading type and phone from the launching
 * Intent. onCreate finds views through initViews, wires the clear icons in click, then adds three
 * text watchers. Each watcher shows or hides its field's clear icon and colours the submit button
 * by a six-character threshold. doClick routes taps: submit goes to changePassword or setPassword
 * by type, the eye icons flip masking through changePasswordState, and the forget link offers an
 * SMS reset. Both submit paths validate locally, report problems through showError into
 * errorTextView, then post a JSON body to bindPassWord and close the screen when the response CODE
 * is 0.
 */
package com.telbelia.sdb.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.views.VerificateCodeActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.regist_login.ILoginView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码
 */
public class PasswordSetActivity extends BaseActivity implements ILoginView {

	private EditText		oldPassword;
	private TextView		submit;

	private EditText		newPassword;
	private EditText		againNewPassword;

	/**
	 * Each flag records whether its field is currently masked; true matches the initial state, and
	 * each flag is replaced with the value returned by changePasswordState.
	 */
	private boolean			isOldPwdHide			= true, isNewPwdHide = true, isNewAgainHide = true;

	private TextView		errorTextView;

	/**
	 * Snapshots of the field text, taken only when submit is handled by setPassword or
	 * changePassword.
	 */
	private String			oldPasswordStr, newPasswordStr, againNewPasswordStr;

	private ImageView		ming_clearOld, ming_clearNew, ming_clearAgain;

	private AlertDialog		alertDialog;

	/**
	 * Message.what codes switched on by handler; the values only need to differ from one another.
	 */
	private final int		CONNECT_FAIL			= 6003;
	private final int		RESPONSE_NULL			= 6004;
	private final int		CONNECT_SUCCESS			= 6005;
	private final int		SETPASSWORD_SUCCESS		= 6006;

	/**
	 * Every case ends in showError, so results land in errorTextView. The two success codes parse
	 * a JSON string stored in the message Bundle under the key "string". A missing key yields "",
	 * which makes the JSONObject constructor throw; the exception is caught and printed, and no
	 * text is shown.
	 */
	private Handler			handler					= new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case CONNECT_FAIL:
					PasswordSetActivity.this.showError(MainManager
							.getInstance().trainingPlanManager
							.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。",
									MyApplication.i18n));
					break;
				case RESPONSE_NULL:
					PasswordSetActivity.this.showError(MainManager
							.getInstance().trainingPlanManager
							.getI18nDetailByText("服务器数据返回为空",
									MyApplication.i18n));
					break;
				case CONNECT_SUCCESS:
					try {
						JSONObject object = new JSONObject(msg.getData()
								.getString("string", ""));
						// getBoolean throws JSONException when "result" is absent or not a
						// boolean, which skips both branches and shows nothing. Otherwise false
						// shows the server's "errorMemo" passed through getI18nDetail.
						if (object.getBoolean("result")) {
							PasswordSetActivity.this
									.showError(MainManager
											.getInstance().trainingPlanManager
											.getI18nDetailByText("用户密码已经更改，请重新登录。",
													MyApplication.i18n));
						} else {
							PasswordSetActivity.this
									.showError(MainManager
											.getInstance().trainingPlanManager
											.getI18nDetail(object
													.getString("errorMemo"),
													MyApplication.i18n));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case SETPASSWORD_SUCCESS:
					try {
						JSONObject object = new JSONObject(msg.getData()
								.getString("string", ""));
						if (object.getBoolean("result")) {
							PasswordSetActivity.this
									.showError(MainManager
											.getInstance().trainingPlanManager
											.getI18nDetailByText("设置密码成功。",
													MyApplication.i18n));
						} else {
							PasswordSetActivity.this
									.showError(MainManager
											.getInstance().trainingPlanManager
											.getI18nDetail(object
													.getString("errorMemo"),
													MyApplication.i18n));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
			}
		}
	};

	private TextView	mtv_forget;

	/**
	 * type and phone are overwritten in onCreate by getStringExtra, which returns null when the
	 * extra is absent. TextUtils.equals and "1".equals both accept null without throwing.
	 */
	private String		type	= "";

	private String		phone	= "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
		setContentView(R.layout.activity_password_set);
		// Must be looked up before initViews runs, because initViews sets this view's text.
		mtv_forget = findViewById(R.id.forget_password);
		type = getIntent().getStringExtra("type");
		phone = getIntent().getStringExtra("phone");
		initViews();
		click();
		LogUtils.showCoutomMessage("userinfo", "type=" + type);
		// Only "1" gets the change-password layout. Any other value, including null, falls into
		// the set-password layout that hides the old-password label.
		if (TextUtils.equals(type, "1")) {
			mtv_forget.setVisibility(View.VISIBLE);
			findViewById(R.id.oldPwdTV).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.commom_title).findViewById(R.id.title_tv)).setText(
					converText("修改密码"));
			oldPassword.setHint("输入旧密码");
			newPassword.setHint("输入新密码");
			againNewPassword.setHint("再次输入新密码");
		} else {
			findViewById(R.id.oldPwdTV).setVisibility(View.GONE);
			((TextView) findViewById(R.id.commom_title).findViewById(R.id.title_tv)).setText(converText(
					"密码设置"));
		}
		oldPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					ming_clearOld.setVisibility(View.VISIBLE);
				} else {
					ming_clearOld.setVisibility(View.GONE);
				}
				// s is this field's own text. The button turns red only when all three length
				// tests reach six. Example: old "abc123", new "abcdef" and repeat "abc" leave it
				// gray. Only the background changes; a tap still runs full validation whatever the
				// colour.
				if (s.toString().length() >= 6 && newPassword.getText().toString().length() >= 6 && againNewPassword.getText().toString().length() >= 6) {
					submit.setBackgroundResource(R.drawable.registbtn_red);
				} else {
					submit.setBackgroundResource(R.drawable.registbtn_gray);
				}
			}
		});
		newPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					ming_clearNew.setVisibility(View.VISIBLE);
				} else {
					ming_clearNew.setVisibility(View.GONE);
				}
				// s is the new-password text, so the first two tests here read the same field.
				if (s.toString().length() >= 6 && newPassword.getText().toString().length() >= 6 && againNewPassword.getText().toString().length() >= 6) {
					submit.setBackgroundResource(R.drawable.registbtn_red);
				} else {
					submit.setBackgroundResource(R.drawable.registbtn_gray);
				}
			}
		});
		againNewPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					ming_clearAgain.setVisibility(View.VISIBLE);
				} else {
					ming_clearAgain.setVisibility(View.GONE);
				}
				// s is the repeat-field text, tested together with the new-password field.
				if (s.toString().length() >= 6 && newPassword.getText().toString().length() >= 6 && againNewPassword.getText().toString().length() >= 6) {
					submit.setBackgroundResource(R.drawable.registbtn_red);
				} else {
					submit.setBackgroundResource(R.drawable.registbtn_gray);
				}
			}
		});
	}

	/**
	 * Clearing with setText("") fires the field's watcher, which hides the icon again and turns
	 * the button gray.
	 */
	private void click() {
		ming_clearOld.setOnClickListener(view -> {
			oldPassword.setText("");
		});
		ming_clearNew.setOnClickListener(view -> {
			newPassword.setText("");
		});
		ming_clearAgain.setOnClickListener(view -> {
			againNewPassword.setText("");
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Dispatches by view id. Submit does nothing unless type is "1" or "2".
	 */
	public void doClick(View v) {
		switch (v.getId()) {
			case R.id.rl_next:
				if ("1".equals(type)) {
					changePassword();
				} else if ("2".equals(type)) {
					setPassword();
				}
				break;
			case R.id.oldpwd_state_img:
				isOldPwdHide = changePasswordState(isOldPwdHide, (ImageView) v, oldPassword);
				break;
			case R.id.newPwd_state_img:
				isNewPwdHide = changePasswordState(isNewPwdHide, (ImageView) v, newPassword);
				break;
			case R.id.againNewPwd_state_img:
				isNewAgainHide = changePasswordState(isNewAgainHide, (ImageView) v, againNewPassword);
				break;
			case R.id.forget_password: {
				// The cancel action is null. The confirm action finishes this screen before
				// starting VerificateCodeActivity with flow "reset" and the same phone.
				new DialogCenterFactory(this).showSyncDataDialog("取消", "确认", "当前账号已绑定手机号，可以通过短信验证码重置密码，是否发送验证码到" + phone + "？", null, () -> {
					finish();
					intent = new Intent(PasswordSetActivity.this, VerificateCodeActivity.class);
					intent.putExtra("flow", "reset");
					intent.putExtra("phone", phone);
					startActivity(intent);
				});
			}
			break;
		}
	}

	/**
	 * Java passes the boolean by value, so the new state is returned for the caller to store. true
	 * switches to the revealing HideReturnsTransformationMethod; false switches back to masking.
	 */
	private boolean changePasswordState(boolean isPwdHide, ImageView stateImg, EditText editText) {
		if (isPwdHide) {
			isPwdHide = false;
			stateImg.setImageResource(R.drawable.password_open);
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			isPwdHide = true;
			stateImg.setImageResource(R.drawable.password_close);
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// Puts the cursor back at the end of the text after the transformation swap.
		editText.setSelection(editText.getText().toString().length());
		return isPwdHide;
	}

	/**
	 * Checks run in order and the first failure shows its message and returns with no request.
	 * Order: either field empty, then either shorter than six, then mismatch. Example: "abc12"
	 * typed twice fails the length check before equality is tested.
	 */
	private void setPassword() {
		newPasswordStr = newPassword.getText().toString();
		againNewPasswordStr = againNewPassword.getText().toString();
		if (TextUtils.isEmpty(newPasswordStr) || TextUtils.isEmpty(againNewPasswordStr)) {
			String text = "密码不能为空";
			showError(text);
			return;
		} else {
			if (newPasswordStr.length() < 6 || againNewPasswordStr.length() < 6) {
				String text = "请输入6~16位字母、数字组合的密码";
				showError(text);
				return;
			} else if (!newPasswordStr.equals(againNewPasswordStr)) {
				String text = "两次输入的密码不一致";
				showError(converText(text));
				return;
			}
		}
		// The new password goes under both "newPassword" and "password", beside the mobile number
		// read from UserInfoManage.
		JSONObject object = new JSONObject();
		try {
			object.put("newPassword", newPasswordStr);
			object.put("mobile", UserInfoManage.getInstance().getUserClient().getMobile());
			object.put("password", newPasswordStr);
		} catch (JSONException e) {
			// A put failure is only printed, so the request is still sent with whatever keys were
			// added.
			e.printStackTrace();
		}
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
				object.toString());
		CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).bindPassWord(requestBody).compose(
				CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<BaseBean>(
						new CommonNetListener<BaseBean>() {
							@Override
							public void errorCallback(String msg) {
								dismiss();
								ToastUitls.showShortToast(PasswordSetActivity.this, msg);
							}

							@Override
							public void successCallback(BaseBean baseBean) {
								dismiss();
								// CODE 0 means success. It records on the user client that a
								// password now exists, shows a fixed confirmation and closes the
								// screen. Any other code shows the server MESSAGE as a short
								// toast.
								if (baseBean.getCODE() == 0) {
									UserInfoManage.getInstance().getUserClient().setHasPassword(true);
									TelbeliaToast.show(
											PasswordSetActivity.this,
											(converText("设置成功")),
											1);
									finish();
								} else {
									ToastUitls.showShortToast(PasswordSetActivity.this, converText(baseBean.getMESSAGE()));
								}
							}
						})));
	}

	/**
	 * Validation order: old, new and repeat fields each non-empty, then both new values within
	 * 6–16 characters, then equal, and only then the old password's 6–16 range. Example: old
	 * "abc12" with matching valid new values ends at the old-password message without any server
	 * call.
	 */
	private void changePassword() {
		oldPasswordStr = oldPassword.getText().toString();
		newPasswordStr = newPassword.getText().toString();
		againNewPasswordStr = againNewPassword.getText().toString();
		if (TextUtils.isEmpty(oldPasswordStr)) {
			String text = "请输入旧密码";
			showError(text);
			return;
		}
		if (TextUtils.isEmpty(newPasswordStr)) {
			String text = "请输入新密码";
			showError(text);
			return;
		}
		if (TextUtils.isEmpty(againNewPasswordStr)) {
			String text = "请再次输入新密码";
			showError(text);
			return;
		}
		if (newPasswordStr.length() < 6 || againNewPasswordStr.length() < 6 || newPasswordStr.length() > 16 || againNewPasswordStr.length() > 16) {
			String text = "请输入6~16位字母、数字组合的新密码";
			showError(text);
			return;
		}
		if (!againNewPasswordStr.equals(newPasswordStr)) {
			String text = "两次输入的密码不一致";
			showError(text);
			return;
		}
		if (oldPasswordStr.length() < 6 || oldPasswordStr.length() > 16) {
			String text = "旧密码不正确";
			showError(text);
			return;
		}


		// The progress dialog goes up before the request, and both callbacks call dismiss first so
		// it is taken down on any outcome.
		showProgressDialog();
		JSONObject object = new JSONObject();
		try {
			object.put("oldPassword", oldPasswordStr);
			object.put("newPassword", newPasswordStr);
			object.put("mobile", UserInfoManage.getInstance().getUserClient().getMobile());
			// Same body as setPassword plus "oldPassword"; the same bindPassWord endpoint serves
			// both flows.
			object.put("password", newPasswordStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
		CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).bindPassWord(requestBody).compose(
				CommonRetrofitManager.getInstance().applySchedulers(
						new CommonOberver<BaseBean>(
								new CommonNetListener<BaseBean>() {
									@Override
									public void errorCallback(String msg) {
										dismiss();
										ToastUitls.showShortToast(PasswordSetActivity.this, msg);
									}

									@Override
									public void successCallback(BaseBean baseBean) {
										dismiss();
										if (baseBean.getCODE() == 0) {
											UserInfoManage.getInstance().getUserClient().setHasPassword(true);
											// On success this path shows the server's MESSAGE
											// rather than a fixed text.
											TelbeliaToast.show(
													PasswordSetActivity.this,
													(converText(baseBean.getMESSAGE())),
													1);
											finish();
										} else {
											ToastUitls.showShortToast(PasswordSetActivity.this, converText(baseBean.getMESSAGE()));
										}
									}
								})));
	}

	/**
	 * Must run before click() and before the watchers are added in onCreate, since both use the
	 * fields assigned here.
	 */
	private void initViews() {
		((TextView) findViewById(R.id.oldPwdTV)).setText(converText("旧密码"));
		((TextView) findViewById(R.id.confirmPwdTV)).setText(converText("确认密码"));
		((TextView) findViewById(R.id.newPwdTV)).setText(converText("新密码"));
		((TextView) findViewById(R.id.rl_next)).setText(converText("确认"));
		oldPassword = (EditText) findViewById(R.id.oldPwd);
		errorTextView = (TextView) findViewById(R.id.errorText);
		submit = (TextView) findViewById(R.id.rl_next);
		ming_clearOld = (ImageView) findViewById(R.id.oldClearImage);
		ming_clearNew = (ImageView) findViewById(R.id.newClearImage);
		ming_clearAgain = (ImageView) findViewById(R.id.againClearImage);
		newPassword = (EditText) findViewById(R.id.newPwd);
		againNewPassword = (EditText) findViewById(R.id.againNewPwd);
		// The text is set in both modes; onCreate decides visibility only for type "1".
		mtv_forget.setText("忘记旧密码");
		findViewById(R.id.commom_title).findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PasswordSetActivity.this.finish();
			}
		});
	}

	@Override
	public void showError(final String string) {
		errorTextView.setText(string);
	}

	@Override
	public void showError() {
	}

	/**
	 * Back finishes the screen directly. Other keys return false, reporting them as unhandled
	 * without passing them to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				return true;
		}
		return false;
	}

	@Override
	public void progressbarHide() {
		TelbeliaProgressUtil.hideLoading();
	}

}
