/*
 * Collects the user's height and weight on two ruler widgets and uploads them as a questionnaire
 * answer. onCreate reads the cached UserClient to pick starting units and values, wires the unit
 * toggles, ruler callbacks and buttons, and posts an isQuestionnaire flag right away. Height stays
 * in currentHeight as centimetres and weight in currentWidth as kilograms whatever unit is on
 * screen, and values are converted only when a ruler is drawn or read. The next button requires
 * both rulers to be touched, builds JSON through getUserInfoJson and, on a zero response code,
 * writes the values back to the cache and routes by the type extra. The questionClose event is
 * both posted and observed here, so any post of it also finishes this screen.
 */
package com.telbelia.sdb.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.WeightUtil;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.DeviceLocalUtil;
import com.cj.common.net.AppNetService;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.HeightUtil;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.rope.entry.views.BindRopeActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.QuestionnaivesteptwoLayoutBinding;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户问卷页面
 */
public class QuestionNaiveStepTwoActivity extends BaseActivity {

    private QuestionnaivesteptwoLayoutBinding binding;
    /**
     * Server code for the weight unit (0 kg, 1 lb, 2 st), set by getUserInfoJson just before the
     * request and copied into the cached UserClient by the success callback.
     */
    private int weightUnit;
    /**
     * Entry mode from the bundle; "login", "update" and "mineUpdate" each change what back, skip
     * and a successful upload do, while null or any other value gets the default paths.
     */
    private String type;
    /**
     * When true the system back key is ignored; set for the "update" entry and when the sticky
     * "onlyUpdateOne" event arrives.
     */
    private boolean isInvalid;
    /**
     * Set when the sticky updateUser event arrives while the device name is "dumbbell", and
     * cleared in onDestroy.
     */
    private boolean isNeedFitGoal;
    /**
     * Read from the bundle and consulted only for the "update" type, to show or hide the on-screen
     * back button.
     */
    private boolean isShowBack;

    /**
     * Unit shown on the height ruler, "cm" or "ft"; currentHeight itself stays in centimetres.
     */
    private String currentHeightUnit = "cm";
    /**
     * Unit shown on the weight ruler, cycling "kg", "lb", "st"; currentWidth itself stays in
     * kilograms.
     */
    private String currentWidthUnit = "kg";

    /**
     * Height in centimetres as a whole-number string, because the unit toggle parses it with
     * Integer.parseInt; 160 is used when the cache holds no height.
     */
    private String currentHeight = "160";
    /**
     * Weight in kilograms as a decimal string; 50.0 is used when the cache holds no weight.
     */
    private String currentWidth = "50.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.transparencyBar(this);
        binding = DataBindingUtil.setContentView(this, R.layout.questionnaivesteptwo_layout);

        // The status bar is made transparent, so skip and back are pushed below it by the bar
        // height plus 25dp and 5dp.
        moveToStartBarBelow(binding.skip, ScreenTranslateUtils.dp2px(this, 25));
        moveToStartBarBelow(binding.back, ScreenTranslateUtils.dp2px(this, 5));
        // Sends the isQuestionnaire flag on every creation, before the user has answered anything.
        firstUploadIsQuestion();
        if (getBundle() != null) {
            type = getBundle().getString("type");
            isShowBack = getBundle().getBoolean("isShowBack");
            if (!TextUtils.isEmpty(type)) {
                // The "update" entry locks the system back key through isInvalid and shows the
                // on-screen back button only when isShowBack is true.
                if ("update".equals(type)) {
                    if (isShowBack) {
                        binding.back.setVisibility(View.VISIBLE);
                    } else {
                        binding.back.setVisibility(View.INVISIBLE);
                    }
                    isInvalid = true;
                } else if (TextUtils.equals(type, "mineUpdate")) {
                    binding.back.setVisibility(View.VISIBLE);
                }
            }
        }
        binding.next.setText("下一步");
        binding.step1Title.setText("完善资料");
        binding.step1Title2.setText("填写真实信息  有助于系统准确计算热量信息！");
        binding.skip.setText("跳过");

        binding.fixBodyHeight.setText("身高");
        binding.fixBodyWeight.setText("体重");

        // A missing unit or a weight of zero counts as no saved weight: the label falls back to kg
        // and the weight ruler starts untouched, so the user must move it before next is accepted.
        if (TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getWeightUnit()) || UserInfoManage.getInstance().getUserClient().getWeight() == 0) {
            binding.bodyWeightUnit.setText("kg");
            binding.bodyHeightUnit.setCompoundDrawables(null, null, null, null);
            binding.setIsWidthTouched(false);
        } else {
            // Saved codes 0, 1 and 2 map to kg, lb and st, and a saved weight marks the ruler as
            // already touched; any other code is handled like no saved weight.
            if ("0".equals(UserInfoManage.getInstance().getUserClient().getWeightUnit())) {
                binding.bodyWeightUnit.setText("kg");
                binding.widthRule.changeColor();
                binding.setIsWidthTouched(true);
            } else if ("1".equals(UserInfoManage.getInstance().getUserClient().getWeightUnit())) {
                binding.bodyWeightUnit.setText("lb");
                binding.widthRule.changeColor();
                binding.setIsWidthTouched(true);
            } else if ("2".equals(UserInfoManage.getInstance().getUserClient().getWeightUnit())) {
                binding.bodyWeightUnit.setText("st");
                binding.widthRule.changeColor();
                binding.setIsWidthTouched(true);
            } else {
                binding.bodyWeightUnit.setText("kg");
                binding.bodyHeightUnit.setCompoundDrawables(null, null, null, null);
                binding.setIsWidthTouched(false);
            }
        }

        LogUtils.showCoutomMessage("测试","UserInfoManage.getInstance().getUserClient().getHeightUnit()="+UserInfoManage.getInstance().getUserClient().getHeightUnit());
        // Same rule for height: codes 0 and 1 map to cm and ft, and any other code or a zero
        // height leaves the ruler untouched.
        if (TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getHeightUnit()) || UserInfoManage.getInstance().getUserClient().getHeight() == 0) {
            binding.bodyHeightUnit.setText("cm");
            binding.bodyWeightUnit.setCompoundDrawables(null, null, null, null);
            binding.setIsHeightTouched(false);
        } else {
            if ("0".equals(UserInfoManage.getInstance().getUserClient().getHeightUnit())) {
                binding.bodyHeightUnit.setText("cm");
                binding.heightRule.changeColor();
                binding.setIsHeightTouched(true);
            } else if ("1".equals(UserInfoManage.getInstance().getUserClient().getHeightUnit())) {
                binding.bodyHeightUnit.setText("ft");
                binding.heightRule.changeColor();
                binding.setIsHeightTouched(true);
            } else {
                binding.bodyHeightUnit.setText("cm");
                binding.bodyWeightUnit.setCompoundDrawables(null, null, null, null);
                binding.setIsHeightTouched(false);
            }
        }

        // The first tap on an untouched height label only marks it touched; later taps switch
        // between cm and ft. Going to ft converts the centimetre value, e.g. 170 through
        // HeightUtil.cm2ft, while going back to cm reuses currentHeight directly because it never
        // left centimetres.
        binding.bodyHeightUnit.setOnClickListener(v -> {
            if (binding.getIsHeightTouched()) {
                if ("cm".equals(currentHeightUnit)) {
                    currentHeightUnit = "ft";
                    binding.heightRule.setUnit(2);
                    String s = HeightUtil.cm2ft(Integer.parseInt(currentHeight));
                    binding.bodyHeight.setText(s);
                    binding.heightRule.setCurrentItem(s);
                    binding.bodyHeightUnit.setText("ft");
                } else {
                    currentHeightUnit = "cm";
                    binding.heightRule.setUnit(1);
                    binding.heightRule.setCurrentItem(currentHeight);
                    binding.bodyHeight.setText(currentHeight);
                    binding.bodyHeightUnit.setText("cm");
                }
            }
            // Any tap counts as a height choice, and next goes to full opacity once weight is also
            // chosen.
            binding.setIsHeightTouched(true);
            if (binding.getIsWidthTouched()) {
                binding.next.setAlpha(1f);
            }
            binding.heightRule.changeColor();
        });

        // Once weight is touched, taps cycle kg to lb to st to kg. Each step converts from
        // currentWidth in kilograms rather than from the shown value, so from lb the next tap
        // shows kg2st of the same kilogram string and cycling does not compound rounding.
        binding.bodyWeightUnit.setOnClickListener(v -> {
            if (binding.getIsWidthTouched()) {
                if ("kg".equals(currentWidthUnit)) {
                    currentWidthUnit = "lb";
                    binding.widthRule.setUnit(4);
                    double v1 = WeightUtil.kg2lb(Double.parseDouble(currentWidth));
                    binding.widthRule.setCurrentItem("" + v1);
                    binding.bodyWeight.setText("" + v1);
                    binding.bodyWeightUnit.setText("lb");
                } else if ("lb".equals(currentWidthUnit)) {
                    currentWidthUnit = "st";
                    binding.widthRule.setUnit(5);
                    String s = WeightUtil.kg2st(Double.parseDouble(currentWidth));
                    binding.widthRule.setCurrentItem(s);
                    binding.bodyWeight.setText(s);
                    binding.bodyWeightUnit.setText("st");
                } else if ("st".equals(currentWidthUnit)) {
                    currentWidthUnit = "kg";
                    binding.widthRule.setUnit(3);
                    binding.widthRule.setCurrentItem(currentWidth);
                    binding.bodyWeight.setText(currentWidth);
                    binding.bodyWeightUnit.setText("kg");
                }
            }
            binding.setIsWidthTouched(true);
            if (binding.getIsHeightTouched()) {
                binding.next.setAlpha(1f);
            }
            binding.widthRule.changeColor();
        });

        // From the "mineUpdate" entry, back also slides the screen down and posts questionClose
        // for its listeners; other entries just finish.
        binding.back.setOnClickListener(view -> {
            if (TextUtils.equals("mineUpdate", type)) {
                finish();
                overridePendingTransition(0,R.anim.activity_down);
                LiveEventBus.get("questionClose", String.class).post("questionClose");
            } else {
                finish();
            }
        });
        // A stored height is truncated to whole centimetres, e.g. 172.6 becomes "172", then shown
        // in the saved unit. For code 1, currentHeightUnit is switched to ft so later scroll
        // values are converted back to centimetres. Ruler unit ids here are 1 for cm and 2 for ft.
        if (UserInfoManage.getInstance().getUserClient().getHeight() != 0) {
            currentHeight = "" + (int) UserInfoManage.getInstance().getUserClient().getHeight();
            if ("0".equals(UserInfoManage.getInstance().getUserClient().getHeightUnit())) {
                binding.heightRule.setUnit(1);
                binding.heightRule.setCurrentItem(currentHeight);
                binding.bodyHeight.setText(currentHeight);
            } else if ("1".equals(UserInfoManage.getInstance().getUserClient().getHeightUnit())) {
                currentHeightUnit = "ft";
                binding.heightRule.setUnit(2);
                binding.heightRule.setCurrentItem(HeightUtil.cm2ft(Integer.parseInt(currentHeight)));
                binding.bodyHeight.setText(HeightUtil.cm2ft(Integer.parseInt(currentHeight)));
            }
        } else {
            binding.heightRule.setUnit(1);
            binding.heightRule.setCurrentItem(currentHeight);
            binding.bodyHeight.setText(currentHeight);
        }
        // Scroll values arrive in the ruler's current unit: centimetres are stored as they are,
        // feet go through ft2cm, and the label shows the raw ruler value. Scrolling also counts as
        // touching the height ruler.
        binding.heightRule.setScrollSelected(currentHeight -> {
            if ("cm".equals(currentHeightUnit)) {
                this.currentHeight = currentHeight;
            } else {
                this.currentHeight = HeightUtil.ft2cm(currentHeight);
            }
            binding.bodyHeight.setText(currentHeight);
            changeHeightState();
        });
        // The cached weight is kept at full precision, unlike height. Ruler unit ids are 3 for kg,
        // 4 for lb and 5 for st, and currentWidthUnit is set to match so the scroll callback
        // converts back to kilograms.
        if (UserInfoManage.getInstance().getUserClient().getWeight() != 0) {
            currentWidth = "" + UserInfoManage.getInstance().getUserClient().getWeight();
            if (UserInfoManage.getInstance().getUserClient().getWeightUnit().equals("0")) {
                binding.widthRule.setUnit(3);
                binding.widthRule.setCurrentItem(currentWidth);
                binding.bodyWeight.setText(currentWidth);
            } else if (UserInfoManage.getInstance().getUserClient().getWeightUnit().equals("1")) {
                currentWidthUnit = "lb";
                binding.widthRule.setUnit(4);
                binding.widthRule.setCurrentItem("" + WeightUtil.kg2lb(Double.parseDouble(currentWidth)));
                binding.bodyWeight.setText("" + WeightUtil.kg2lb(Double.parseDouble(currentWidth)));
            } else if (UserInfoManage.getInstance().getUserClient().getWeightUnit().equals("2")) {
                currentWidthUnit = "st";
                binding.widthRule.setUnit(5);
                binding.widthRule.setCurrentItem(WeightUtil.kg2st(Double.parseDouble(currentWidth)));
                binding.bodyWeight.setText(WeightUtil.kg2st(Double.parseDouble(currentWidth)));
            }
        } else {
            binding.widthRule.setUnit(3);
            binding.widthRule.setCurrentItem(currentWidth);
            binding.bodyWeight.setText(currentWidth);
        }
        // Returning false leaves the touch to the ruler's first child; the listener only marks
        // weight as chosen as soon as a finger lands on it.
        binding.widthRule.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                changeWidthState();
                return false;
            }
        });

        // Same for height: the touch still reaches the ruler, and height is marked chosen on
        // contact.
        binding.heightRule.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                changeHeightState();
                return false;
            }
        });

        // Weight scroll values are converted back to kilograms with lb2kg or st2kg unless the unit
        // is kg, so currentWidth stays in kilograms.
        binding.widthRule.setScrollSelected(currentWidth -> {
            if ("kg".equals(currentWidthUnit)) {
                this.currentWidth = currentWidth;
            } else if ("lb".equals(currentWidthUnit)) {
                this.currentWidth = WeightUtil.lb2kg(currentWidth);
            } else {
                this.currentWidth = WeightUtil.st2kg(currentWidth);
            }
            binding.bodyWeight.setText(currentWidth);
            changeWidthState();
        });

        binding.next.setOnClickListener(view -> {
            // Returns before any check or request when AntiShakeUtils reports the click invalid.
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }

            // Both rulers must have been touched; when neither was, the height prompt is shown.
            if (!binding.getIsHeightTouched()) {
                TelbeliaToast.show(this, "请选择你的身高", Toast.LENGTH_SHORT);
                return;
            } else if (!binding.getIsWidthTouched()) {
                TelbeliaToast.show(this, "请选择你的体重", Toast.LENGTH_SHORT);
                return;
            }
            // The progress dialog opened here is dismissed in both callbacks.
            showProgressDialog();
            String userInfoJson = getUserInfoJson();
            com.blankj.utilcode.util.LogUtils.iTag(TAG,"问卷第二页，点击了下一步");
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                    .userQuestionnaire(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userInfoJson))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean<UserClient>>() {
                        @Override
                        public void errorCallback(String message) {
                            dismiss();
                            TelbeliaToast.show(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void successCallback(BaseBean<UserClient> response) {
                            dismiss();
                            // Only code 0 updates the cache: units become their codes, weight is
                            // saved in kilograms and height in centimetres, the same values that
                            // were uploaded.
                            if (response.getCODE() == 0) {
                                UserInfoManage.getInstance().getUserClient().setWeightUnit("" + weightUnit);
                                UserInfoManage.getInstance().getUserClient().setHeightUnit("cm".equals(currentHeightUnit) ? "0" : "1");
                                UserInfoManage.getInstance().getUserClient().setWeight(Float.valueOf(currentWidth));
                                UserInfoManage.getInstance().getUserClient().setHeight(Float.valueOf(currentHeight));
                                String fitGoal = UserInfoManage.getInstance().getUserClient().getFitGoal();
                                String fitFre = UserInfoManage.getInstance().getUserClient().getFitFre();

                                // After success, "login" opens the main screen and finishes;
                                // "update" and "mineUpdate" either open the next question for a
                                // dumbbell user missing fitGoal or fitFre, or post questionClose
                                // and finish; any other or empty type stays here.
                                if (!TextUtils.isEmpty(type)) {
                                    if ("login".equals(type)) {
                                        openActivity(MainNewActivity.class);
                                        LiveEventBus.get("questionClose", String.class).post("questionClose");
                                        finish();
                                    } else if ("update".equals(type) || TextUtils.equals(type, "mineUpdate")) {
                                        String deviceName = DeviceLocalUtil.deviceName;
                                        //如果是跳绳单独购买用户，第三个问题的答案为空不显示第三个问题
                                        if ("dumbbell".equals(!TextUtils.isEmpty(deviceName) ? deviceName : "")) {
                                            //哑铃用户的目标和频次没保存的话，那么就要显示第三个问题
                                            if (TextUtils.isEmpty(fitGoal) || TextUtils.isEmpty(fitFre)) {
                                                // This screen is not finished on this path, so it
                                                // remains in the back stack beneath the next
                                                // question.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "update");
                                                bundle.putBoolean("isShowBack", true);
                                                openActivity(QuestionBodyBuildActivity.class, bundle);//跳转到第三个问题
                                            } else {
                                                openActivity(MainNewActivity.class);
                                                LiveEventBus.get("questionClose", String.class).post("questionClose");
                                                finish();
                                            }
                                        } else {
                                            LiveEventBus.get("questionClose", String.class).post("questionClose");
                                            finish();
                                        }
                                    }
                                }
                            } else {
                                // A nonzero code shows the server's message and leaves the cache
                                // unchanged.
                                TelbeLiaToast2.show(response.getMESSAGE());
                            }
                        }
                    })));
        });

        // Skip uploads nothing: "update" finishes and opens rope binding with
        // AnimateActionBottomTop, "mineUpdate" posts questionClose and slides down, and any other
        // type opens the main screen while leaving this one open.
        binding.skip.setOnClickListener(view -> {
            if (StringUtils.equals("update", type)) {
                finish();
                openActivity(BindRopeActivity.class, new AnimateActionBottomTop());
            } else if (TextUtils.equals("mineUpdate", type)) {
                LiveEventBus.get("questionClose", String.class).post("questionClose");
                finish();
                overridePendingTransition(0,R.anim.activity_down);
            } else {
                com.blankj.utilcode.util.LogUtils.iTag(TAG,"问卷第二页，点击了跳过");
                openActivity(MainNewActivity.class);
            }
        });
        // observeSticky also delivers the last updateUser value posted before this screen
        // subscribed; "onlyUpdateOne" hides back and blocks the back key.
        LiveEventBus.get("updateUser", String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    if ("onlyUpdateOne".equals(s)) {
                        binding.back.setVisibility(View.INVISIBLE);
                        isInvalid = true;
                    }
                    if (!TextUtils.isEmpty(DeviceLocalUtil.deviceName) && "dumbbell".equals(DeviceLocalUtil.deviceName)) {
                        isNeedFitGoal = true;
                    }
                }
            }
        });

        // Any non-empty questionClose finishes this screen, including the ones posted by its own
        // back, skip and success handlers.
        LiveEventBus.get("questionClose", String.class).observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                finish();
            }
        });


    }

    /**
     * {"isQuestionnaire":"1"}
     */
    private void firstUploadIsQuestion() {
        // Sends the flag alone and as a string, and ignores both success and failure, so a failed
        // request is silent and the cache is not touched.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isQuestionnaire", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .userQuestionnaire(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean<UserClient>>() {
                    @Override
                    public void errorCallback(String message) {
                    }

                    @Override
                    public void successCallback(BaseBean<UserClient> response) {
                    }
                })));
    }

    /**
     * Builds the upload body, adding each part only if its ruler was touched: height in
     * centimetres with code 0 for cm or 1 for ft, weight in kilograms with code 0, 1 or 2.
     * Example: 170 cm shown in ft and 65.0 kg shown in lb gives heightUnit 1, height "170",
     * weightUnit 1, weight "65.0", isQuestionnaire 1.
     */
    private String getUserInfoJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (binding.getIsHeightTouched()) {
                jsonObject.put("heightUnit", "cm".equals(currentHeightUnit) ? 0 : 1);
                jsonObject.put("height", currentHeight);
            }
            if (binding.getIsWidthTouched()) {
                // Also stores the code in the weightUnit field, which the success callback later
                // saves.
                weightUnit = 0;
                if ("lb".equals(currentWidthUnit)) {
                    weightUnit = 1;
                } else if ("st".equals(currentWidthUnit)) {
                    weightUnit = 2;
                }
                jsonObject.put("weightUnit", weightUnit);
                jsonObject.put("weight", currentWidth);
            }
            // isQuestionnaire is added as the number 1 only when both values are present, which
            // the next button already requires.
            if (binding.getIsHeightTouched() && binding.getIsWidthTouched()) {
                jsonObject.put("isQuestionnaire", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jsonObject.toString();
        LogUtils.showCoutomMessage(TAG, "用户问卷上传=" + jsonStr);
        return jsonStr;
    }

    /**
     * Marks weight as chosen and recolours its ruler only the first time, so repeated touches do
     * not call changeColor again; next goes to full opacity once height is also chosen.
     */
    private void changeWidthState() {
        if (!binding.getIsWidthTouched()) {
            binding.setIsWidthTouched(true);
            binding.widthRule.changeColor();
        }
        if (binding.getIsHeightTouched()) {
            binding.next.setAlpha(1f);
        }
    }

    /**
     * Mirror of changeWidthState for height: first touch marks and recolours, and next goes to
     * full opacity once weight is chosen.
     */
    private void changeHeightState() {
        if (!binding.getIsHeightTouched()) {
            binding.setIsHeightTouched(true);
            binding.heightRule.changeColor();
        }
        if (binding.getIsWidthTouched()) {
            binding.next.setAlpha(1f);
        }
    }

    /**
     * The view must sit in a ConstraintLayout for the cast to succeed; the computed margin
     * replaces any top margin from the layout.
     */
    private void moveToStartBarBelow(View view, int offset) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = StatusBarTool.getStatusBarHeight(this) + offset;
        view.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // Blocks the system back key for the locked update flows; the on-screen back button is
        // unaffected.
        if (isInvalid) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set by the sticky updateUser observer.
        isNeedFitGoal = false;
    }
}
