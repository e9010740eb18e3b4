/*
 * Collects a fitness goal and a training frequency from two radio groups, posts them as JSON to
 * the questionnaire endpoint, and on success updates the cached user and opens the next screen.
 * Each radio change stores a wire value from one of the two constant arrays. The confirm button
 * checks both values before uploading. A launch bundle type of "update", or a sticky "updateUser"
 * event carrying "onlyUpdateOne", hides skip and makes the system back key do nothing.
 */
package com.telbelia.sdb.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.DeviceLocalUtil;
import com.cj.common.net.AppNetService;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.ScreenTranslateUtils;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.dumbell.SearchNewActivity;
import com.telbelia.sdb.databinding.QuestionbuildlayoutBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBodyBuildActivity extends BaseActivity {

    /**
     * Values sent to the server: the "male" radio maps to index 0 and the "female" radio to index
     * 1, so the button ids do not describe what is stored.
     */
    private final String[] FIT_GOALS = new String[]{"MUSCLE", "FAT"};
    /**
     * Order matters: the frequency listener picks by index, so never uses 2, often uses 1 and
     * occasional uses 0.
     */
    private final String[] FIT_FRES = new String[]{"OCCASIONAL", "OFTEN", "NEVER"};
    //是否显示返回按钮
    private boolean isShowBack;
    /**
     * Once set true it is never cleared, so back stays blocked for the life of this activity.
     */
    private boolean isInvalid;//是否禁用关闭
    //标识
    private String type;
    //上传数据
    private String uploadFitGoal, uploadFitFre;
    private Activity activity;
    private QuestionbuildlayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StatusBarTool.transparencyBar(this);
        binding = DataBindingUtil.setContentView(this, R.layout.questionbuildlayout);
        // The status bar is made transparent above, so content draws beneath it; these calls push
        // skip and back down by the bar height plus a fixed dp offset.
        moveToStartBarBelow(binding.skip, ScreenTranslateUtils.dp2px(this, 25.0F));
        moveToStartBarBelow(binding.back, ScreenTranslateUtils.dp2px(this, 5.0F));
        initView();
        click();
        if (getBundle() != null) {
            type = getBundle().getString("type");
            isShowBack = getBundle().getBoolean("isShowBack");
        }
        // In update mode the on-screen back button shows only when the launcher passed
        // isShowBack=true; it is made INVISIBLE, not GONE, so it still takes up layout space.
        if (!TextUtils.isEmpty(type) && type.equals("update")) {
            if (isShowBack) {
                binding.back.setVisibility(View.VISIBLE);
            } else {
                binding.back.setVisibility(View.INVISIBLE);
            }
            binding.skip.setVisibility(View.INVISIBLE);
            isInvalid = true;
        }
        // Because the observer is sticky, the last value posted before this screen existed is
        // still delivered on subscribe, so an earlier "onlyUpdateOne" locks this screen too.
        LiveEventBus.get("updateUser", String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.showCoutomMessage("测试", "收到的s=" + s);
                if (!TextUtils.isEmpty(s)) {
                    if (s.equals("onlyUpdateOne")) {
                        binding.skip.setVisibility(View.INVISIBLE);
                        binding.back.setVisibility(View.INVISIBLE);
                        isInvalid = true;
                    }
                }
            }
        });
        // This calls finish() directly and does not go through onBackPressed, so the visible back
        // button can close the screen even while isInvalid is true.
        binding.back.setOnClickListener(v -> finish());
    }


    private void initView() {
        binding.next.setText("确认");
        binding.step1Title.setText("完善资料");
        binding.step1Title2.setText("准  确  计  算  运  动  数  据");
        binding.skip.setText("跳过");
        binding.chooseMale.setText("增肌");
        binding.chooseFemale.setText("减脂");
        binding.fixName.setText("健身目的");
        binding.fixBirday.setText("健身频率");
        binding.chooseNever.setText("从不");
        binding.chooseOccasiona.setText("偶尔");
        binding.chooseOften.setText("经常");
    }

    private void click() {
        // The button becomes fully opaque only once both groups have a choice; alpha is never
        // lowered again here.
        binding.chooseFrequency.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.choose_never) {
                uploadFitFre = FIT_FRES[2];
            } else if (checkedId == R.id.choose_often) {
                uploadFitFre = FIT_FRES[1];
            } else if (checkedId == R.id.choose_occasiona) {
                uploadFitFre = FIT_FRES[0];
            }
            if (!TextUtils.isEmpty(uploadFitGoal)) {
                binding.next.setAlpha(1f);
            }
        });
        binding.chooseGender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.choose_male) {
                uploadFitGoal = FIT_GOALS[0];
            } else if (checkedId == R.id.choose_female) {
                uploadFitGoal = FIT_GOALS[1];
            }
            if (!TextUtils.isEmpty(uploadFitFre)) {
                binding.next.setAlpha(1f);
            }
        });
        // Goal is checked before frequency, so when both are empty only the goal toast appears.
        binding.next.setOnClickListener(v -> {
            if (TextUtils.isEmpty(uploadFitGoal)) {
                ToastUitls.showShortToast(activity, "请选择健身目的");
                return;
            }
            if (TextUtils.isEmpty(uploadFitFre)) {
                ToastUitls.showShortToast(activity, "请选择健身频率");
                return;
            }

            // Both callbacks below dismiss this dialog, whether the request succeeds or fails.
            showProgressDialog();
            uploadUserInfo();
        });
    }


    private void uploadUserInfo() {
        // For example, muscle plus often gives {"fitGoal":"MUSCLE","fitFre":"OFTEN"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fitGoal", uploadFitGoal);
            jsonObject.put("fitFre", uploadFitFre);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        LogUtils.showCoutomMessage("LogInterceptor", "用户问卷上传=" + json);
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .userQuestionnaire(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean<UserClient>>() {

                    @Override
                    public void errorCallback(String message) {
                        dismiss();
                        TelbeLiaToast2.show(message);
                    }

                    @Override
                    public void successCallback(BaseBean<UserClient> userBeanBaseBean) {
                        dismiss();
                        // CODE 0 means success; any other code shows the server MESSAGE and leaves
                        // the screen open so the user can retry.
                        if (userBeanBaseBean.getCODE() == 0) {
                            // The in-memory user is updated locally, so other screens read the new
                            // answers without fetching the profile again.
                            UserInfoManage.getInstance().getUserClient().setFitFre(uploadFitFre);
                            UserInfoManage.getInstance().getUserClient().setFitGoal(uploadFitGoal);
                            LogUtils.showCoutomMessage("测试", "DeviceLocalUtil.deviceName=" + DeviceLocalUtil.deviceName);
                            LiveEventBus.get("questionClose", String.class).post("questionClose");
                            //问卷调查结束,需要刷新列表
                            LiveEventBus.get("refreshPlan", String.class).post("refreshPlanNormal");
                            // If equipment rows are found for the current user id with flag "N",
                            // the user goes to the search screen; otherwise to device setup.
                            if (MainManager.getInstance().trainingPlanManager.selectEquipment2("N", UserInfoManage.getInstance().getUserClient().getId()).size() > 0) {
                                startActivity(new Intent(activity, SearchNewActivity.class));
                            } else {
                                startActivity(new Intent(activity, DeviceBootActivity.class));
                            }
                            // Called after startActivity so this questionnaire is not left in the
                            // back stack.
                            finish();
                        } else {
                            TelbeLiaToast2.show(userBeanBaseBean.getMESSAGE());
                        }
                    }
                })));
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the slide-down exit animation replaces the default one; 0
        // means the screen underneath gets no enter animation.
        overridePendingTransition(0, R.anim.activity_down);
    }

    @Override
    public void onBackPressed() {
        //禁用返回
        if (isInvalid) {
            // The back key is swallowed in update mode or after "onlyUpdateOne".
            return;
        } else {
            super.onBackPressed();
        }
    }

    private void moveToStartBarBelow(View view, int margin) {
        // The cast requires a ConstraintLayout parent; any other parent throws ClassCastException.
        // For example, a 72px status bar plus a margin of 50px gives a 122px top margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = StatusBarTool.getStatusBarHeight(this) + margin;
        view.setLayoutParams(layoutParams);
    }
}
