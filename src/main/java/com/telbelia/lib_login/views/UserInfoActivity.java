/*
 * Collects a new user's profile in five steps: height, weight, birthday, a computed BMI, and
 * fitness choices. It also takes a nickname, a gender and an optional avatar, then submits
 * everything. Each step is a panel whose visibility doClick switches forward and back, and each
 * confirmed value is written straight into the shared user-client object from UserInfoManage.
 * Bottom-sheet wheel dialogs and a date picker fill each step's text field, and doClick parses
 * that text again when the step advances, so the text format links picker and step. On submit, a
 * chosen avatar is uploaded first, and only a success code from that upload leads on to the
 * questionnaire post made through UserFitnessPresenter.
 */
package com.telbelia.lib_login.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.WeightUtil;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.utils.language.LanguageUtil;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.HttpUtil;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.utils.HeightUtil;
import com.cj.common.utils.ImageFileCropEngine;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.cj.common.views.CircleImageView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.coutom.lib_photo.ChooseImageManager;
import com.example.lib_network.builder.RetrofitEngine;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.telbelia.lib_login.R;
import com.telbelia.lib_login.adapter.HeightAdapter;
import com.telbelia.lib_login.adapter.WeightAdapter;
import com.telbelia.lib_login.callback.IUserFitnessView;
import com.telbelia.lib_login.callback.IUserInfoView;
import com.telbelia.lib_login.coutomview.PickerView;
import com.telbelia.lib_login.model.SetAvatarModle;
import com.telbelia.lib_login.presenter.UserFitnessPresenter;
import com.telbelia.lib_login.presenter.UserInfoPresenter;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

public class UserInfoActivity extends BaseActivity implements IUserInfoView, IUserFitnessView, ChooseImageManager.OnSelectListener{

    private RelativeLayout rlUpper;
    private RelativeLayout rlNext;
    private CircleImageView civAvatar;
    private RadioGroup rgGender;
    private EditText etName;
    private ImageView left_previous;
    private ImageView right_next;
    private ConstraintLayout flipHeight;
    private TextView tv_height;
    private TextView input_height_tv;
    private ImageView choose_height;
    private TextView tv_height_unit;
    private ConstraintLayout flipWeight;
    private TextView tv_weight;
    private TextView input_weight_tv;
    private ImageView choose_weight;
    private TextView weight_unit;
    private ConstraintLayout flipBirthday;
    private TextView tv_birthday;
    private TextView input_birthday_tv;
    private ImageView choose_birthday;
    private TextView tvBmiStatus;
    private TextView tvBmiValue;
    private RelativeLayout flipBMI;
    private TextView bmiTxt;
    private RelativeLayout flipFitness;
    private Button submit;

    private Dialog mShareDialogTargetW;

    /**
     * Integer part of the weight wheel. It starts as "30" to "300" in kilograms and is cleared and
     * refilled in place with WeightUtil's kg, lb or st list whenever the unit wheel changes, so
     * its entries follow scaleUnit.
     */
    private final List<String> mOptionsTWItems = new ArrayList<>();
    /**
     * Unit wheel labels. Positions 0, 1 and 2 are the values scaleUnit takes for kg, lb and st,
     * and the unit listener's switch cases use the same numbers.
     */
    private final List<String> mOptionsTWUnitItems = new ArrayList<>();
    /**
     * First-decimal digits "0" to "9". A converted weight's fractional text is looked up here by
     * exact string, so it has to be a single digit to be found.
     */
    private final List<String> mOptionsTWdistrubteItems = new ArrayList<>();
    //height默认索引
    private int heightIndex=140;
    /**
     * Height dialog, built on first use by chooseHeight and then reused, so its wheel positions
     * and unit stay as they were between openings.
     */
    private Dialog mShareDialogHeight;
    //身高单位集合
    private List<String> mOptionsHeightUnitItems=new ArrayList<>();
    //身高集合
    private List<String> mOptionsHeightItems=new ArrayList<>();
    /**
     * Presenter behind the IUserInfoView callbacks; the setWeight and setHeight dialogs ask it to
     * recompute BMI after their confirm button stores a value.
     */
    private UserInfoPresenter presenter;
    private Button btHeight;
    private Button btWeight;
    private Button btBirth;
    /**
     * Avatar model used when permission request code 5 is granted, to initialise civAvatar.
     */
    private SetAvatarModle setAvatar;
    String strBirth;
    /**
     * Hold the latest picker text from the setHeight and setWeight dialogs; their select listeners
     * overwrite them and the confirm buttons parse them with Float.parseFloat.
     */
    String strHeight;
    String strWeight;

    /**
     * Date picker built once in onCreate by initTimePicker; chooseBirthday only shows it, and does
     * so only when it is not null.
     */
    private TimePickerView pvTime;
    /**
     * Millis of the last date confirmed in the picker. The birthday stored in the profile is
     * parsed again from the birthday text in doClick, not taken from this field.
     */
    private long birthday;
    private TextView yearTxt;
    private TextView kgIntTxt;
    private TextView kgFloatTxt;
    /**
     * Parses the year-first text, such as 1990-01-01, that the time picker writes into
     * input_birthday_tv.
     */
    private SimpleDateFormat simpleDateFormatChinese = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    private TextView cmTxt;
    /**
     * Parses month-first text such as Jan-01-1990; the English locale keeps MMM matching English
     * month abbreviations whatever the device language is.
     */
    private SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("MMM-dd-yyyy", Locale.ENGLISH);

    /**
     * Builder returned by ChooseImageManager for the gallery path below API 29. onActivityResult
     * hands it back to handleResult, and onDestroy destroys it.
     */
    private ChooseImageManager.Builder perform;

    /**
     * Cropped avatar file from the gallery or camera, set by onSuccess. When it is non-null,
     * submit uploads it before posting the questionnaire.
     */
    private File currentImageFile = null;
    /**
     * Index into mOptionsHeightUnitItems: 0 is cm, 1 is ft. Only the height dialog's unit wheel
     * changes it, and it is sent with the questionnaire.
     */
    private int heightUnit = 0;
    /**
     * Weight unit: 0 kg, 1 lb, 2 st, in the order of mOptionsTWUnitItems. The weight steps read it
     * to decide on a pound conversion, and submit stores it as the weight unit.
     */
    private int scaleUnit = 0;

    /**
     * Creates the presenter and avatar model, starts the background language upload, fills the
     * fixed wheel lists and builds the date picker. Views are not looked up here: initViews runs
     * in onResume, so view fields are usable only after the first resume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        presenter = new UserInfoPresenter(this);
        setAvatar = new SetAvatarModle();
        // Runs on its own thread, so onCreate does not wait for the network request.
        uploadLanguageSetting();
        //初始化身高单位
        mOptionsHeightUnitItems.add("cm");
        // The order cm then ft is relied on: the unit wheel position is compared with heightUnit,
        // where 0 means cm and 1 means ft.
        mOptionsHeightUnitItems.add("ft");
        //判断格式是ft还是cm
        if (heightUnit == 0) {
            //cm单位时候，集合初始化
            for (int i = 30; i < 301; i++) {
                // heightUnit starts at 0, so this fill runs on each onCreate. i goes from 30 to
                // 300, giving 271 entries where index n holds n+30; the dialog's start index 140
                // shows "170".
                mOptionsHeightItems.add("" + i);
            }
        }

        // The order kg, lb, st must match the case numbers 0, 1 and 2 in the weight dialog's unit
        // listener and in its confirm button.
        mOptionsTWUnitItems.add("kg");
        mOptionsTWUnitItems.add("lb");
        mOptionsTWUnitItems.add("st");

        // Kilogram integers from 30 to 300; the weight dialog starts at index 30, which is "60".
        for(int i =30;i<301;i++){
            mOptionsTWItems.add(""+i);
        }

        // One decimal digit, so the two wheels cover 30.0 up to 300.9 in the starting kilogram
        // list.
        for (int i=0;i<10;i++){
            mOptionsTWdistrubteItems.add(""+i);
        }
        // The picker's confirm listener writes into input_birthday_tv, which initViews assigns in
        // onResume before any user can open the picker.
        initTimePicker();
    }

    /**
     * Posts a JSON body holding the current access token and the LanguageUtil language code to the
     * server's language-setting endpoint. Any exception, including a NullPointerException from a
     * missing user client, is printed and dropped, so the screen carries on whatever the request
     * does.
     */
    private void uploadLanguageSetting(){
        new Thread(){
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject();
                    object.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                    object.put("language",LanguageUtil.getLanguage());
                    HttpUtil.executeHttpClient("https://app.example/user/setting/setLanguage.do", object.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }.start();

    }

    /**
     * Sets the configuration locale as the JVM default, then rebuilds view references, localized
     * labels and listeners. Because this repeats on every resume, initViews pre-fills gender and
     * name only when the user has not set them yet.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //设置语言
        Locale locale = getResources().getConfiguration().locale;
        // Locale.setDefault changes default-locale formatting for the whole process, for example
        // String.format calls made without an explicit locale.
        Locale.setDefault(locale);
        initViews();
        viewFlipMethod();
    }

    /**
     * 操作：都在这里了
     * @param v
     */
    public void doClick(View v){

        // Click handler for the layout's buttons, dispatched by view id. The step panels are
        // flipHeight, flipWeight, flipBirthday, flipBMI and flipFitness. The navigation branches
        // test them in a fixed order, so the first visible panel decides the move. right_next and
        // the confirm buttons advance and store the step's value, while left_previous only changes
        // visibility.
        int id = v.getId();
        if (id == R.id.civ_avatar) {
            setAvatar();

        } else if (id == R.id.rl_upper) {
            // When the screen was opened with return2Init set to true, the CC component call
            // starts the app's init screen before this one finishes; otherwise the screen just
            // closes.
            if (getIntent().getBooleanExtra("return2Init", false)) {
                CC.obtainBuilder("componentAPP").setActionName("InitActivity")
                        .build().call();
            }
            finish();
        } else if (id == R.id.rl_next) {

            // rl_next and submit both submit at once, without requiring the remaining steps to be
            // visited.
            submit();

        } else if (id == R.id.submit) {
            submit();

        } else if (id == R.id.left_previous) {
            // Going back from the fitness step hides submit and brings back the next arrow,
            // undoing what the BMI step did on the way forward.
            if(flipFitness.getVisibility()==View.VISIBLE) {
                flipBMI.setVisibility(View.VISIBLE);
                flipFitness.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
                right_next.setVisibility(View.VISIBLE);
            }else if(flipBMI.getVisibility()==View.VISIBLE) {
                flipBirthday.setVisibility(View.VISIBLE);
                flipBMI.setVisibility(View.GONE);
            }else if(flipBirthday.getVisibility()==View.VISIBLE) {
                flipWeight.setVisibility(View.VISIBLE);
                flipBirthday.setVisibility(View.GONE);
            }else if(flipWeight.getVisibility()==View.VISIBLE){
                // Back on the first step the back arrow is hidden; INVISIBLE keeps its space, so
                // the header layout does not shift.
                flipHeight.setVisibility(View.VISIBLE);
                flipWeight.setVisibility(View.GONE);
                left_previous.setVisibility(View.INVISIBLE);
            }
        }else if (id == R.id.right_next){
            if(flipHeight.getVisibility()==View.VISIBLE) {
                // An empty height text blocks the move, so the parsing below only runs after a
                // value has been picked in the height dialog.
                if(TextUtils.isEmpty(input_height_tv.getText())) return;
                flipWeight.setVisibility(View.VISIBLE);
                flipHeight.setVisibility(View.GONE);
                left_previous.setVisibility(View.VISIBLE);


                // Strips unit letters from the picker text; for example "170cm" becomes "170".
                String newH = input_height_tv.getText().toString().replaceAll("[a-zA-Z]", "");
                LogUtils.showCoutomMessage("userinfo","下一个选项cmTxt.getText()="+newH);
                // The stripped text is kept as the user saw it, before any feet conversion, while
                // setHeight below receives centimetres.
                UserInfoManage.getInstance().getUserClient().setHeightNew(newH);

                // A text containing an apostrophe is treated as a feet value and turned into a
                // centimetre string by HeightUtil.ft2cm before parsing.
                if(!TextUtils.isEmpty(newH)&&newH.contains("'")){
                    newH = HeightUtil.ft2cm(newH);
                }
                float cm= Float.parseFloat(newH);
                UserInfoManage.getInstance().getUserClient().setHeight(cm);

            }else if(flipWeight.getVisibility()==View.VISIBLE) {
                // Example: the weight dialog writes "60.5kg"; stripping letters gives "60.5", and
                // with scaleUnit 0 neither conversion below applies, so 60.5 is stored.
                if(TextUtils.isEmpty(input_weight_tv.getText())) return;
                flipBirthday.setVisibility(View.VISIBLE);
                flipWeight.setVisibility(View.GONE);

                String newW = input_weight_tv.getText().toString().replaceAll("[a-zA-Z]", "");
                LogUtils.showCoutomMessage("userinfo","下一个选项按钮体重="+newW);

                // A colon marks a stone text, which is converted to a kilogram string first.
                if(!TextUtils.isEmpty(newW)&&newW.contains(":")){
                    //英石
                    newW = WeightUtil.st2kg(newW);
                }

                if(scaleUnit ==1) {
                    //如果磅
                    newW = WeightUtil.lb2kg(newW);
                }

                // After the conversions above, the value handed to setWeight is in kilograms for
                // text that was in pounds or contained a colon.
                float kg= Float.parseFloat(newW);
                UserInfoManage.getInstance().getUserClient().setWeight(kg);

            }else if(flipBirthday.getVisibility()==View.VISIBLE){
                // Panels switch before parsing, so when parsing fails the exception is only
                // printed, the BMI step still appears, and the previously stored birthday stays in
                // place.
                flipBMI.setVisibility(View.VISIBLE);
                flipBirthday.setVisibility(View.GONE);
                try {
                    String birth = input_birthday_tv.getText().toString();

                    String language = MyApplication.i18n;

                    // The parser is chosen by the text: a '-' after four characters means
                    // yyyy-MM-dd, and anything else uses MMM-dd-yyyy.
                    if (birth.indexOf('-') == 4) {
                        // The time picker writes its date with the yyyy-MM-dd pattern, so a date
                        // chosen there always takes this branch.
                        long birthMillis = simpleDateFormatChinese.parse(birth).getTime();
                        UserInfoManage.getInstance().getUserClient().setBirthDay(birthMillis);
                    }else{
                        long birthMillis = simpleDateFormatEnglish.parse(birth).getTime();
                        UserInfoManage.getInstance().getUserClient().setBirthDay(birthMillis);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // initBMI reads the height and weight stored by the earlier steps and fills
                // bmiTxt, which the BMI step parses next.
                initBMI();
            }else if(flipBMI.getVisibility()==View.VISIBLE) {
                flipFitness.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                flipBMI.setVisibility(View.GONE);
                right_next.setVisibility(View.INVISIBLE);
                // bmiTxt is assigned only in initBMI, which the birthday steps call, so the value
                // parsed here is the one shown on the BMI panel.
                UserInfoManage.getInstance().getUserClient().setBMI(Float.parseFloat(bmiTxt.getText().toString()));
            }

        } else if (id == R.id.confirmHeight) {
            // Same as the right_next height step, except that setHeightNew is not called, so only
            // the centimetre height is stored.
            if(TextUtils.isEmpty(input_height_tv.getText())) return;
            flipWeight.setVisibility(View.VISIBLE);
            flipHeight.setVisibility(View.GONE);
            left_previous.setVisibility(View.VISIBLE);

            String newH = input_height_tv.getText().toString().replaceAll("[a-zA-Z]", "");
            if(!TextUtils.isEmpty(newH)&&newH.contains("'")){
               newH = HeightUtil.ft2cm(newH);
            }
            float cm= Float.parseFloat(newH);
            UserInfoManage.getInstance().getUserClient().setHeight(cm);

        } else if (id == R.id.confirmWeight) {
            if(TextUtils.isEmpty(input_weight_tv.getText())) return;
            flipBirthday.setVisibility(View.VISIBLE);
            flipWeight.setVisibility(View.GONE);

            String newW = input_weight_tv.getText().toString().replaceAll("[a-zA-Z]", "");
            // Same handling as the right_next weight step.
            if(!TextUtils.isEmpty(newW)&&newW.contains(":")){
                //英石
                newW = WeightUtil.st2kg(newW);
            }

            // scaleUnit 1 means the weight was picked in pounds, so the stripped value is
            // converted to kilograms.
            if(scaleUnit ==1) {
                //如果磅
                newW = WeightUtil.lb2kg(newW);
            }

            float kg= Float.parseFloat(newW);
            UserInfoManage.getInstance().getUserClient().setWeight(kg);

        } else if (id == R.id.confirmBirthday) {
            // Same flow as the right_next birthday step: switch panels, store the parsed date,
            // then compute the BMI.
            flipBMI.setVisibility(View.VISIBLE);
            flipBirthday.setVisibility(View.GONE);
            try {
                String birth = input_birthday_tv.getText().toString();
                // The parser is chosen by the length of the text before the first '-'. Four
                // characters means a year-first date such as 1990-01-01, which uses the Chinese
                // parser; anything else, such as Jan-01-1990, uses the English one. Text with no
                // '-' goes to the English parser, whose ParseException is caught below.
                if (birth.indexOf('-') == 4) {
                    UserInfoManage.getInstance().getUserClient().setBirthDay(simpleDateFormatChinese.parse(birth).getTime());
                } else {
                    UserInfoManage.getInstance().getUserClient().setBirthDay(simpleDateFormatEnglish.parse(birth).getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            initBMI();
        } else if (id == R.id.confirmBMI) {
            // Same as the right_next BMI step: shows the fitness panel and the submit button, then
            // stores the displayed BMI.
            flipFitness.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            flipBMI.setVisibility(View.GONE);
            right_next.setVisibility(View.INVISIBLE);
            UserInfoManage.getInstance().getUserClient().setBMI(Float.parseFloat(bmiTxt.getText().toString()));
        }
    }

    /**
     * Looks up every view and sets labels through trainingPlanManager.getI18nDetailByText with
     * MyApplication.i18n. It pre-fills avatar, gender and name from MyApplication.thirdUser when
     * that user is present. It runs on each onResume, so fields such as submit and the step panels
     * are set only from the first resume on.
     */
    private void initViews() {
        rlUpper = findViewById(R.id.rl_upper);
        TextView businessprofile=findViewById(R.id.questionnaire);
        businessprofile.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("问卷",MyApplication.i18n));
        rlNext = findViewById(R.id.rl_next);
        TextView businessprofileHint = findViewById(R.id.questionnaireHint);
        businessprofileHint.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("为了更好的推荐适合您的健身计划，请您认真填写以下内容",MyApplication.i18n));

        civAvatar = findViewById(R.id.civ_avatar);

        // The third-party avatar is only displayed, not kept as currentImageFile, so submit
        // uploads an avatar only after the user picks or shoots a new one.
        if (MyApplication.thirdUser != null && !TextUtils.isEmpty(MyApplication.thirdUser.avatar)) {
            LogUtils.showCoutomMessage("LogInterceptor", "头像=" + MyApplication.thirdUser.avatar);
            Glide.with(this).load(MyApplication.thirdUser.avatar)
                    .error(R.drawable.headimg).into(civAvatar);
        }

        rgGender = findViewById(R.id.rg_gender);
        RadioButton female = findViewById(R.id.info_gfemale_rb);
        female.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("女",MyApplication.i18n));
        RadioButton male=findViewById(R.id.info_gmale_rb);
        male.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("男",MyApplication.i18n));

        // Gender "1" checks male and "2" checks female. The -1 test means nothing is checked yet,
        // so a choice the user made is not overwritten on a later resume.
        if (MyApplication.thirdUser != null && !TextUtils.isEmpty(MyApplication.thirdUser.gender) && rgGender.getCheckedRadioButtonId() == -1) {
            if (MyApplication.thirdUser.gender.equals("1")) {
                RadioButton info_gmale_rb = findViewById(R.id.info_gmale_rb);
                info_gmale_rb.setChecked(true);

            } else if (MyApplication.thirdUser.gender.equals("2")) {
                RadioButton info_gfemale_rb = findViewById(R.id.info_gfemale_rb);
                info_gfemale_rb.setChecked(true);
            }
        }
        etName = findViewById(R.id.et_name);
        // The name is filled only when the field is empty, so edits survive resumes; in the other
        // case only the localized hint is set.
        if (MyApplication.thirdUser != null && !TextUtils.isEmpty(MyApplication.thirdUser.userName) && TextUtils.isEmpty(etName.getText())) {
            etName.setText(MyApplication.thirdUser.userName);
        }else{
            etName.setHint(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("昵称",MyApplication.i18n));
        }

        left_previous = findViewById(R.id.left_previous);
        right_next = findViewById(R.id.right_next);
        //身高的flip
        flipHeight = findViewById(R.id.flipHeight);
        tv_height = findViewById(R.id.tv_height);
        input_height_tv = findViewById(R.id.input_height_tv);
        choose_height = findViewById(R.id.choose_height);
        tv_height_unit = findViewById(R.id.tv_height_unit);
        tv_height.setText(converText("您的身高是多少呢？"));

        //weight flip
        tv_weight = findViewById(R.id.tv_weight);
        input_weight_tv = findViewById(R.id.input_weight_tv);
        choose_weight = findViewById(R.id.choose_weight);
        weight_unit = findViewById(R.id.weight_unit);
        tv_weight.setText(converText("您的体重是多少呢？"));

        //birthday flip
        tv_birthday = findViewById(R.id.tv_birthday);
        input_birthday_tv = findViewById(R.id.input_birthday_tv);
        choose_birthday = findViewById(R.id.choose_birthday);
        tv_birthday.setText(converText("您的生日是多少呢？"));

        TextView confirmHeight =findViewById(R.id.confirmHeight);
        confirmHeight.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("确认",MyApplication.i18n));
        //weight flip
        flipWeight = findViewById(R.id.flipWeight);
        TextView confirmWeight=findViewById(R.id.confirmWeight);
        confirmWeight.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("确认",MyApplication.i18n));
        //birthday flip
        flipBirthday = findViewById(R.id.flipBirthday);
        TextView confirmBirthday=findViewById(R.id.confirmBirthday);
        confirmBirthday.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("确认",MyApplication.i18n));
        //bmi flip
        flipBMI =findViewById(R.id.flipBMI);
        TextView BMIQuestion=findViewById(R.id.BMIQuestion);
        BMIQuestion.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("综上所填得出您的BMI值为",MyApplication.i18n));
        TextView thinTv = findViewById(R.id.thinTv);
        thinTv.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("偏瘦",MyApplication.i18n));
        TextView standard = findViewById(R.id.standard);
        standard.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("标准",MyApplication.i18n));
        TextView fatTv=findViewById(R.id.fatTv);
        fatTv.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("超重",MyApplication.i18n));
        TextView severeObesity=findViewById(R.id.severeObesity);
        severeObesity.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("重度肥胖",MyApplication.i18n));
        TextView confirmBMI=findViewById(R.id.confirmBMI);
        confirmBMI.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("下一步",MyApplication.i18n));
        //fitness flip
        flipFitness = findViewById(R.id.flipFitness);
        TextView goal = findViewById(R.id.goal);
        goal.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("你的健身目标是：",MyApplication.i18n)+MainManager.getInstance().trainingPlanManager.getI18nDetailByText("减脂",MyApplication.i18n));
        RadioButton defatting=findViewById(R.id.defatting);
        defatting.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("减脂",MyApplication.i18n));
        RadioButton muscle =findViewById(R.id.muscle);
        muscle.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("增肌",MyApplication.i18n));
        TextView frequency = findViewById(R.id.frequency);
        // The frequency texts are set literally, not through the i18n lookup; the frequency
        // group's checked listener rebuilds this header from the same literal prefix.
        frequency.setText("一周几次力量训练：3-4次");
        RadioButton never=findViewById(R.id.never);
        never.setText("2次及以下");
        RadioButton occasionally=findViewById(R.id.occasionally);
        occasionally.setText("3-4次");
        RadioButton often=findViewById(R.id.often);
        often.setText("5次及以上");
        TextView coach = findViewById(R.id.coach);
        coach.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("选择的健身教练是：",MyApplication.i18n)+MainManager.getInstance().trainingPlanManager.getI18nDetailByText("男教练",MyApplication.i18n));
        RadioButton man =findViewById(R.id.male);
        man.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("男教练",MyApplication.i18n));
        RadioButton female1=findViewById(R.id.female);
        female1.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("女教练",MyApplication.i18n));
        // submit is assigned only here, and doClick's BMI and back steps toggle its visibility
        // afterwards.
        submit =findViewById(R.id.submit);
        submit.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("提交",MyApplication.i18n));
    }

    /**
     * Shows a bottom menu where position 0 picks from the gallery and position 1 takes a photo.
     * Both paths use a 1:1 crop and end in onSuccess with the cropped file, which becomes the
     * avatar to upload.
     */
    @Override
    public void setAvatar() {
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Menu positions follow the order the items are added, gallery 0 and camera 1, which the
        // switch below depends on.
        final BottomMenuFragment fragment = new BottomMenuFragment(this);
        MenuItem item1 = new MenuItem(converText("相册"));
        MenuItem item2 = new MenuItem(converText("拍照"));
        fragment.addMenuItems(item1);
        fragment.addMenuItems(item2);

        fragment.setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
            @Override
            public void onItemClick(TextView textView, int position) {
                switch (position) {
                    case 0:
                        // API 29 and above: asks XXPermissions for READ_MEDIA_IMAGES, then opens
                        // the system gallery through PictureSelector in single-select mode with
                        // the square crop engine.
                        if(Build.VERSION.SDK_INT >= 29) {
                            //注意：XXPermissions框架属于第三方插件，应用市场如果提示用户隐私协议权限，需要在首次打开app时的隐私政策中提示
                            XXPermissions.with(UserInfoActivity.this).permission(Manifest.permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // all is true only when every requested permission was
                                    // granted; with the single permission requested here, that is
                                    // the grant itself.
                                    if (all) {
                                        PictureSelector.create(UserInfoActivity.this)
                                                .openSystemGallery(SelectMimeType.ofImage())
                                                .setSelectionMode(SelectModeConfig.SINGLE)
                                                .setCropEngine(new ImageFileCropEngine().setRatio(1, 1))
                                                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(ArrayList<LocalMedia> result) {
                                                        if (!result.isEmpty()) {
                                                            for (LocalMedia media : result) {
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,是否压缩:" + media.isCompressed());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,压缩:" + media.getCompressPath());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,原图:" + media.getPath());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,是否裁剪:" + media.isCut());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,裁剪:" + media.getCutPath());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,是否开启原图:" + media.isOriginal());
                                                                LogUtils.showCoutomMessage(TAG, "选择相册,原图路径:" + media.getOriginalPath());
                                                                // The path used is the crop engine's output, not the
                                                                // original image.
                                                                File arrFile = new File(media.getCutPath());
                                                                LogUtils.showCoutomMessage(TAG,"currentImageFile="+arrFile);
                                                                onSuccess(arrFile);

                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    } else {
                                        TelbeLiaToast2.show("权限未正常授予");
                                    }
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain){
                                    OnPermissionCallback.super.onDenied(permissions,doNotAskAgain);
                                    // activity is an inherited field; doNotAskAgain and the
                                    // permission list are passed on to
                                    // BlePermissionsUtil.onDenied.
                                    BlePermissionsUtil.onDenied(activity,doNotAskAgain,permissions);
                                }
                            });

                        } else {
                            // Below API 29, storage permission gates ChooseImageManager. Its
                            // result comes back through onActivityResult and reaches onSuccess,
                            // because this activity is set as its select listener.
                            XXPermissions.with(UserInfoActivity.this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        perform = ChooseImageManager.getInstance()
                                                .createBuilder(UserInfoActivity.this)
                                                .setIsCrop(true)
                                                .setIsCompress(true)
                                                .setOnSelectListener(UserInfoActivity.this)
                                                .setType(100)
                                                .perform();
                                    } else {
                                        TelbeLiaToast2.show("权限未正常授予");
                                    }
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain){
                                    OnPermissionCallback.super.onDenied(permissions,doNotAskAgain);
                                    BlePermissionsUtil.onDenied(activity,doNotAskAgain,permissions);
                                }

                            });

                        }
                        break;
                    case 1:
                        // Before API 23, permissions are granted at install time, so the camera
                        // opens directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // Request code 6 is matched in onRequestPermissionsResult, which
                                // opens the camera when the first result, CAMERA, is granted.
                                ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                        6);
                            }else {

                                takePhoto();
                            }

                        }else{

                            takePhoto();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        fragment.show();
    }

    /**
     * Opens the camera through PictureSelector with a square crop. When CAMERA is not yet granted,
     * a top explanation dialog is shown first; both onResult and onCancel dismiss it.
     */
    private void takePhoto() {

        if(!XXPermissions.isGranted(UserInfoActivity.this, Manifest.permission.CAMERA)) {
            PermissionCommonUtil.INSTANCE.toShowTopDiglog(0);
        }

        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine().setRatio(1, 1))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        PermissionCommonUtil.INSTANCE.dismissTopDialog();

                        if (!result.isEmpty()) {
                            // Each result's cropped path is passed to onSuccess; with several
                            // results the last one ends up as currentImageFile.
                            for (LocalMedia media : result) {
                                LogUtils.showCoutomMessage(TAG, "拍照,是否压缩:" + media.isCompressed());
                                LogUtils.showCoutomMessage(TAG, "拍照,压缩:" + media.getCompressPath());
                                LogUtils.showCoutomMessage(TAG, "拍照,原图:" + media.getPath());
                                LogUtils.showCoutomMessage(TAG, "拍照,是否裁剪:" + media.isCut());
                                LogUtils.showCoutomMessage(TAG, "拍照,裁剪:" + media.getCutPath());
                                LogUtils.showCoutomMessage(TAG, "拍照,是否开启原图:" + media.isOriginal());
                                LogUtils.showCoutomMessage(TAG, "拍照,原图路径:" + media.getOriginalPath());
                                File arrFile = new File(media.getCutPath());
                                LogUtils.showCoutomMessage(TAG,"currentImageFile="+arrFile);
                                onSuccess(arrFile);
                            }

                        }
                    }

                    @Override
                    public void onCancel() {

                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                    }
                });
    }

    /**
     * Same ChooseImageManager setup as the gallery branch below API 29; here it is reached through
     * permission request code 8.
     */
    private void choosePhoto() {

        perform = ChooseImageManager.getInstance()
                .createBuilder(this)
                .setIsCrop(true)
                .setIsCompress(true)
                .setOnSelectListener(this)
                .setType(100)
                .perform();
    }



    /**
     * Dispatches by request code: 5 initialises the avatar through SetAvatarModle, 8 opens the
     * gallery, and 6 opens the camera. Each branch reads only grantResults[0], so for code 6 the
     * camera opens once CAMERA, the first of the three requested permissions, is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == 5) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                setAvatar.initAvatar(this,civAvatar);
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if(requestCode == 8) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                choosePhoto();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if(requestCode == 6) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // 操作：header - 拍照
                takePhoto();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Forwards every result to ChooseImageManager together with the builder from the last gallery
     * request below API 29; perform is null if that path was not taken in this instance.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChooseImageManager.getInstance().handleResult(requestCode,resultCode,data,perform);
    }

    /**
     * Closes the progress dialog first, then returns on an empty message; a non-empty one shows a
     * fixed upload-failure toast on the UI thread instead of the message text.
     */
    @Override
    public void showError(String msg){
        dismiss();
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TelbeliaToast.show(UserInfoActivity.this,converText("上传失败"),0);
            }
        });
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public void setBMI(String value, String status) {
        tvBmiStatus.setText(status);
        tvBmiValue.setText(value);
    }

    @Override
    public void setBirth() {

    }

    /**
     * Opens an AlertDialog around WeightAdapter's picker, seeded with the stored weight as text.
     * The picker's select listener keeps strWeight current; confirming stores it with
     * Float.parseFloat and asks the presenter to recompute BMI.
     */
    @Override
    public void setWeight() {
        strWeight = "" + UserInfoManage.getInstance().getUserClient().getWeight();
        WeightAdapter weightAdapter = new WeightAdapter(this);
        weightAdapter.initViews();
        weightAdapter.loadKg();
        weightAdapter.getWeight(strWeight);
        weightAdapter.getPv().setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                strWeight = text;
            }
        });
        //设置默认体重
        weightAdapter.kgClick(strWeight);
        weightAdapter.lbClick(strWeight);
        new AlertDialog.Builder(this)
                .setView(weightAdapter.getView())
                .setPositiveButton(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("确认",MyApplication.i18n), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        btWeight.setText(strWeight);
                        UserInfoManage.getInstance().getUserClient().setWeight(Float.parseFloat(strWeight));
                        presenter.BMIresult();
                    }
                }).show();
    }

    /**
     * Height counterpart of setWeight using HeightAdapter, with an added cancel button that closes
     * the dialog without storing anything.
     */
    @Override
    public void setHeight() {
        LogUtils.showCoutomMessage("userinfo", "setHeight这个方法走了吗");
        strHeight = "" + UserInfoManage.getInstance().getUserClient().getHeight();
        HeightAdapter heightAdapter = new HeightAdapter(this);
        heightAdapter.initViews();
        heightAdapter.loadCm();
        heightAdapter.getHeight(strHeight);
        heightAdapter.getPv().setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                strHeight = text;
            }
        });
        //设置默认身高
        heightAdapter.cmClick(strHeight);
        heightAdapter.inchClick(strHeight);
        new AlertDialog.Builder(this)
                .setView(heightAdapter.getView())
                .setPositiveButton(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("确认",MyApplication.i18n), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        btHeight.setText(strHeight);
                        UserInfoManage.getInstance().getUserClient().setHeight(Float.parseFloat(strHeight));
                        presenter.BMIresult();


                    }
                })
                .setNegativeButton(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("取消",MyApplication.i18n),null).show();
    }

    //问卷调查
    private void viewFlipMethod() {
        //身高的切换
        input_height_tv.setOnClickListener(view -> chooseHeight());
        // The value text and the arrow of each step both open the same dialog, so either tap shows
        // the one shared picker.
        choose_height.setOnClickListener(view -> chooseHeight());
        //体重的点击事件
        input_weight_tv.setOnClickListener(view -> chooseWidth());
        choose_weight.setOnClickListener(view -> chooseWidth());
        //生日的点击事件
        input_birthday_tv.setOnClickListener(view -> chooseBirthday());
        choose_birthday.setOnClickListener(view -> chooseBirthday());

        // The three fitness headers act as tabs: tapping one tints it and shows only its own radio
        // group.
        final TextView goal=(TextView) findViewById(R.id.goal);
        final TextView frequency=(TextView) findViewById(R.id.frequency);
        final TextView coach=(TextView) findViewById(R.id.coach);
        final RadioGroup radioGroupGoal=(RadioGroup) findViewById(R.id.radioGroupGoal);
        final RadioGroup radioGroupFrequency=(RadioGroup)findViewById(R.id.radioGroupFrequency);
        final RadioGroup radioGroupCoach=(RadioGroup)findViewById(R.id.radioGroupCoach);

        // The goal header is tinted before any tap, matching the goal group being the one shown by
        // default.
        goal.setBackgroundColor(getResources().getColor(R.color.userinfo_choose_red));
        goal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goal.setBackgroundColor(getResources().getColor(R.color.userinfo_choose_red));

                radioGroupFrequency.setVisibility(View.GONE);
                radioGroupCoach.setVisibility(View.GONE);
                radioGroupGoal.setVisibility(View.VISIBLE);
            }
        });
        frequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frequency.setBackgroundColor(getResources().getColor(R.color.userinfo_choose_red));
                radioGroupCoach.setVisibility(View.GONE);
                radioGroupFrequency.setVisibility(View.VISIBLE);
                radioGroupGoal.setVisibility(View.GONE);
            }
        });
        coach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coach.setBackgroundColor(getResources().getColor(R.color.userinfo_choose_red));
                radioGroupCoach.setVisibility(View.VISIBLE);
                radioGroupFrequency.setVisibility(View.GONE);
                radioGroupGoal.setVisibility(View.GONE);
            }
        });

        // On each check, the header becomes the fixed prefix plus the chosen button's label, with
        // the button found by the checked id in this activity.
        radioGroupCoach.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                coach.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("选择的健身教练是：",MyApplication.i18n)+
                        ((RadioButton)findViewById(radioButtonId)).getText());
            }
        });
        radioGroupFrequency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                frequency.setText("一周几次力量训练："+
                        ((RadioButton)findViewById(radioButtonId)).getText());

            }
        });
        radioGroupGoal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                goal.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("你的健身目标是：",MyApplication.i18n)+
                        ((RadioButton)findViewById(radioButtonId)).getText());
            }
        });
    }

    private void chooseBirthday() {
        if(pvTime !=null){
            pvTime.show();
        }
    }

    /**
     * Builds the weight dialog once and reuses it, with wheels for the integer part, one decimal
     * digit and the unit. Confirm writes text such as "60.5kg" into input_weight_tv. A unit change
     * converts the shown value to the new unit and swaps the integer list.
     */
    private void chooseWidth() {
        if (mShareDialogTargetW == null) {
            mShareDialogTargetW = new Dialog(this, R.style.dialog_bottom_full);
            mShareDialogTargetW.setCanceledOnTouchOutside(true);
            mShareDialogTargetW.setCancelable(true);
            Window window = mShareDialogTargetW.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);//添加动画
            @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_target_weight, null);
            view.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialogTargetW.dismiss());
            final WheelView wheelViewTW = view.findViewById(R.id.wheelview_first);
            final WheelView wheelViewTWD = view.findViewById(R.id.wheelview_second);
            final WheelView wheelViewTWU = view.findViewById(R.id.wheelview_third);
            wheelViewTW.setAdapter(new ArrayWheelAdapter<>(mOptionsTWItems));
            wheelViewTWD.setAdapter(new ArrayWheelAdapter<>(mOptionsTWdistrubteItems));
            wheelViewTWU.setAdapter(new ArrayWheelAdapter<>(mOptionsTWUnitItems));
            wheelViewTWU.setCyclic(false);
            wheelViewTWD.setCyclic(false);

            // Index 30 of the starting 30..300 list is "60", so a freshly built dialog shows 60.0
            // kg.
            wheelViewTW.setCurrentItem(30);
            wheelViewTWD.setCurrentItem(0);
            wheelViewTWU.setCurrentItem(0);

            view.findViewById(R.id.sure).setOnClickListener(v -> {
                mShareDialogTargetW.dismiss();
                // Joins the two wheels; for example, index 30 and index 5 give "60" + "." + "5" =
                // "60.5".
                String widthCm = mOptionsTWItems.get(wheelViewTW.getCurrentItem()) + "." + mOptionsTWdistrubteItems.get(wheelViewTWD.getCurrentItem());

                String scaleText = "";
                // The suffix comes from scaleUnit rather than the unit wheel. The two agree
                // because the unit listener sets scaleUnit on every effective change.
                switch (scaleUnit) {
                    case 0:
                        scaleText = "kg";
                        break;
                    case 1:
                        scaleText = "lb";
                        break;
                    case 2:
                        scaleText = "st";
                        break;
                }

                input_weight_tv.setText(
                        widthCm + scaleText
                );
            });
            wheelViewTW.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });

            wheelViewTWD.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                }
            });

            //第三个的滚动事件：切换体重单位并换算当前数值

            wheelViewTWU.setOnItemSelectedListener(new OnItemSelectedListener() {
                // Does nothing when the selected unit equals scaleUnit. Otherwise it converts the
                // current value from the old unit, splits it at the first '.' into integer text1
                // and decimal text2, and moves both wheels to those entries in the new list.
                @Override
                public void onItemSelected(int index) {
                    if(scaleUnit !=index) {
                        String kg2st;
                        String lb2st;
                        String text1="";
                        String text2="";
                        switch (index) {
                            case 0:
                                //英制转国际  bMod == 1  需要把磅转成千克       bMod == 2  需要把英石转成千克
                                if(scaleUnit==1) {
                                    // From pounds, WeightUtil.lb2kg converts the joined wheel
                                    // string; the split below needs its result to contain a '.'.
                                    String lb2kg = WeightUtil.lb2kg(mOptionsTWItems.get(wheelViewTW.getCurrentItem()) + "." + mOptionsTWdistrubteItems.get(wheelViewTWD.getCurrentItem()));
                                    text1 = lb2kg.substring(0, lb2kg.indexOf("."));
                                    text2 = lb2kg.substring(lb2kg.indexOf(".") + 1, lb2kg.length());
                                    LogUtils.showCoutomMessage("userinfo", "widthBe=" + text1 + "widthAf=" + text2, "i");
                                }
                                if(scaleUnit==2) {
                                    String st2kg = WeightUtil.st2kg(mOptionsTWItems.get(wheelViewTW.getCurrentItem()) + "." + mOptionsTWdistrubteItems.get(wheelViewTWD.getCurrentItem()));
                                    text1 = st2kg.substring(0, st2kg.indexOf("."));
                                    text2 = st2kg.substring(st2kg.indexOf(".") + 1, st2kg.length());
                                    LogUtils.showCoutomMessage("userinfo", "widthBe=" + text1 + "widthAf=" + text2, "i");
                                }
                                // The shared list is refilled in place and then given a new
                                // adapter, so the confirm button later reads the same list the
                                // wheel shows.
                                mOptionsTWItems.clear();
                                mOptionsTWItems.addAll(WeightUtil.getKGList());
                                wheelViewTW.setAdapter(new ArrayWheelAdapter<>(mOptionsTWItems));
                                // text1 and text2 are matched as exact strings, so the decimal
                                // part has to be one digit, such as "5", to match an entry of
                                // mOptionsTWdistrubteItems.
                                int kgIndex = mOptionsTWItems.indexOf(text1);
                                int kgIndex2 = mOptionsTWdistrubteItems.indexOf(text2);
                                LogUtils.showCoutomMessage("userinfo","indexof="+kgIndex+"indexOf1="+kgIndex2, "i");
                                wheelViewTW.setCurrentItem(kgIndex);
                                wheelViewTWD.setCurrentItem(kgIndex2);
                                // scaleUnit is updated only after the conversion, because the
                                // branches above read it as the source unit.
                                scaleUnit = index;
                                weight_unit.setText("kg");
                                break;
                            case 1:
                                //国际转英制  bMode == 0   需要把千克转成lbs       bMode == 2  需要把英石转成磅
                                if(scaleUnit==0) {
                                    // Example: if kg2lb returns 132.28, the %.1f format gives
                                    // "132.3", so text1 is "132" and text2 is "3". The English
                                    // locale keeps the separator a '.', which the split relies on.
                                    String kg2lb = String.format(Locale.ENGLISH, "%.1f", WeightUtil.kg2lb(Double.parseDouble(mOptionsTWItems.get(wheelViewTW.getCurrentItem()) + "." + mOptionsTWdistrubteItems.get(wheelViewTWD.getCurrentItem()))));
                                    text1 = kg2lb.substring(0, kg2lb.indexOf("."));
                                    text2 = kg2lb.substring(kg2lb.indexOf(".") + 1, kg2lb.length());
                                    LogUtils.showCoutomMessage("scaleUnit", "lbs=" + kg2lb, "i");
                                }
                                if(scaleUnit==2) {
                                    // Stone to pounds goes through WeightUtil.st2lb, and the
                                    // result is split at its first '.' like the other cases.
                                    lb2st = WeightUtil.st2lb(mOptionsTWItems.get(wheelViewTW.getCurrentItem()) + "." + mOptionsTWdistrubteItems.get(wheelViewTWD.getCurrentItem()));
                                    text1 = lb2st.substring(0, lb2st.indexOf("."));
                                    text2 = lb2st.substring(lb2st.indexOf(".") + 1, lb2st.length());
                                }
                                mOptionsTWItems.clear();
                                mOptionsTWItems.addAll(WeightUtil.getLBSList());
                                wheelViewTW.setAdapter(new ArrayWheelAdapter<>(mOptionsTWItems));
                                int lbsIndex = mOptionsTWItems.indexOf(text1);
                                int lbsIndex2 = mOptionsTWdistrubteItems.indexOf(text2);
                                LogUtils.showCoutomMessage("userinfo","indexof="+lbsIndex+"indexOf1="+lbsIndex2, "i");
                                wheelViewTW.setCurrentItem(lbsIndex);
                                wheelViewTWD.setCurrentItem(lbsIndex2);
                                scaleUnit = index;
                                weight_unit.setText("lb");
                                break;
                            case 2:
                                //国际转英制  bMode == 0   需要把千克转成英石       bMode == 1  需要把lb转成英石
                                if(scaleUnit==0) {
                                    // Kilograms to stone goes through WeightUtil.kg2st on the
                                    // parsed double; the returned string is split at its first
                                    // '.'.
                                    kg2st = WeightUtil.kg2st(Double.parseDouble(mOptionsTWItems.get(wheelViewTW.getCurrentItem()) + "." + mOptionsTWdistrubteItems.get(wheelViewTWD.getCurrentItem())));
                                    LogUtils.showCoutomMessage("hh", "st=" + kg2st, "i");
                                    text1 = kg2st.substring(0, kg2st.indexOf("."));
                                    text2 = kg2st.substring(kg2st.indexOf(".") + 1, kg2st.length());
                                }
                                if(scaleUnit==1) {
                                    //lbs转英石
                                    lb2st = WeightUtil.lb2st(mOptionsTWItems.get(wheelViewTW.getCurrentItem()) + "." + mOptionsTWdistrubteItems.get(wheelViewTWD.getCurrentItem()));
                                    text1 = lb2st.substring(0, lb2st.indexOf("."));
                                    text2 = lb2st.substring(lb2st.indexOf(".") + 1, lb2st.length());
                                }
                                mOptionsTWItems.clear();
                                mOptionsTWItems.addAll(WeightUtil.getSTList());
                                wheelViewTW.setAdapter(new ArrayWheelAdapter<>(mOptionsTWItems));
                                int stIndex = mOptionsTWItems.indexOf(text1);
                                int stIndex2 = mOptionsTWdistrubteItems.indexOf(text2);
                                LogUtils.showCoutomMessage("userinfo","indexof="+stIndex+"indexOf1="+stIndex2, "i");
                                wheelViewTW.setCurrentItem(stIndex);
                                wheelViewTWD.setCurrentItem(stIndex2);
                                scaleUnit = index;
                                weight_unit.setText("st");
                                break;
                        }

                    }
                }
            });


            // The content is set on the window after all listeners are attached, and MATCH_PARENT
            // width makes the bottom sheet span the screen.
            window.setContentView(view);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Opening again while the dialog is already showing does nothing.
        if (!mShareDialogTargetW.isShowing()) {
            mShareDialogTargetW.show();
        }
    }

    //选择身高
    private void chooseHeight() {
        // Builds the height dialog once and reuses it, with a value wheel and a cm/ft unit wheel.
        // heightIndex follows the value wheel through its listener. Confirm writes the value plus
        // unit, such as "170cm", into input_height_tv.
        if (mShareDialogHeight == null) {
            mShareDialogHeight = new Dialog(this, R.style.dialog_bottom_full);
            mShareDialogHeight.setCanceledOnTouchOutside(true);
            mShareDialogHeight.setCancelable(true);
            Window window = mShareDialogHeight.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);//添加动画
            @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_height, null);
            view.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialogHeight.dismiss());
            final WheelView wheelViewHeight = view.findViewById(R.id.wheelview_first);
            final WheelView wheelViewRight = view.findViewById(R.id.wheelview_second);
            wheelViewHeight.setAdapter(new ArrayWheelAdapter<>(mOptionsHeightItems));
            wheelViewRight.setAdapter(new ArrayWheelAdapter<>(mOptionsHeightUnitItems));
            ((TextView) view.findViewById(R.id.sure)).setText(converText("确认"));
            ((TextView) view.findViewById(R.id.cancle)).setText(converText("取消"));
            // Index 140 in the 30..300 list is "170", the same as heightIndex's starting value.
            wheelViewHeight.setCurrentItem(140);
            wheelViewRight.setCurrentItem(0);
            view.findViewById(R.id.sure).setOnClickListener(v -> {
                mShareDialogHeight.dismiss();
                // The wheel is queried only when heightIndex is 0; otherwise the index last
                // reported by the listener, or set by a unit switch, is used.
                if (heightIndex == 0) {
                    heightIndex = wheelViewHeight.getCurrentItem();
                }
                // The suffix comes from heightUnit, so a feet value is written as the ft-list
                // entry followed by "ft".
                String height_cm = mOptionsHeightItems.get(heightIndex) + mOptionsHeightUnitItems.get(heightUnit);
                input_height_tv.setText(height_cm);
            });
            wheelViewRight.setCyclic(false);

            wheelViewHeight.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Records the value wheel's position; confirm reads this instead of asking the
                    // wheel.
                    heightIndex = index;

                }
            });
            // Does nothing when the wheel lands on the current unit; index 1 switches to feet, and
            // any other index switches to centimetres.
            wheelViewRight.setOnItemSelectedListener(index -> {
                if (heightUnit != index) {
                    if (index == 1) {
                        //cm to ft
                        tv_height_unit.setText("ft");
                        // The current entry is still a centimetre string here, so parseInt reads
                        // it; cm2ft gives the text to look up in HeightUtil's ft list.
                        int heightNow = Integer.parseInt(mOptionsHeightItems.get(heightIndex));
                        String ftCur = HeightUtil.cm2ft(heightNow);
                        LogUtils.showCoutomMessage("ft", "ft=" + ftCur, "i");

                        mOptionsHeightItems.clear();
                        LogUtils.showCoutomMessage("height", HeightUtil.getFtList().toString(), "i");
                        mOptionsHeightItems.addAll(HeightUtil.getFtList());
                        wheelViewHeight.setAdapter(new ArrayWheelAdapter<>(mOptionsHeightItems));
                        int indexOfFt = mOptionsHeightItems.indexOf(ftCur);
                        LogUtils.showCoutomMessage("ft", "indexOfFt=" + indexOfFt, "i");
                        // heightUnit and heightIndex are updated after the list swap, so confirm
                        // reads the new list with the new unit.
                        heightUnit = index;
                        wheelViewHeight.setCurrentItem(indexOfFt);
                        heightIndex = indexOfFt;
                    } else {
                        //ft to cm
                        tv_height_unit.setText("cm");
                        // Feet back to centimetres: the 30..300 list is rebuilt, and the converted
                        // text must equal one of its entries, such as "170", for the index lookup
                        // to find it.
                        String cm = HeightUtil.ft2cm(mOptionsHeightItems.get(heightIndex));
                        LogUtils.showCoutomMessage("ft", "cm=" + cm, "i");
                        mOptionsHeightItems.clear();
                        for (int i = 30; i < 301; i++) {
                            mOptionsHeightItems.add(String.valueOf(i));
                        }
                        wheelViewHeight.setAdapter(new ArrayWheelAdapter<>(mOptionsHeightItems));
                        int indexOfCM = mOptionsHeightItems.indexOf(cm);
                        heightUnit = index;
                        wheelViewHeight.setCurrentItem(indexOfCM);
                        heightIndex = indexOfCM;

                    }
                }
            });
            window.setContentView(view);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!mShareDialogHeight.isShowing()) {
            mShareDialogHeight.show();
        }
    }

    /**
     * Computes BMI as weight in kilograms over height in metres squared, rounds it to one decimal,
     * stores it and shows it in bmiTxt. It then places the marker image along a five-band scale by
     * setting its left padding.
     */
    private void initBMI() {
        float weightF = UserInfoManage.getInstance().getUserClient().getWeight();
        LogUtils.showCoutomMessage("userinfo", "initBMI--weight=" + weightF);
        float heightF = (float) ( UserInfoManage.getInstance().getUserClient().getHeight() / 100.0 );
        LogUtils.showCoutomMessage("userinfo", "initBMI--height=" + heightF);
        // Example: 60 kg and 170 cm give 60 / (1.7 × 1.7) ≈ 20.76, which rounds half-up to 20.8.
        float bmi = (weightF / (heightF * heightF));
        // new BigDecimal(float) widens to the float's exact binary value, so rounding works on
        // that value, not on its decimal text.
        BigDecimal bigDecimal = new BigDecimal(bmi);
        bmi = Float.parseFloat((bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString()));
        UserInfoManage.getInstance().getUserClient().setBMI(bmi);

        bmiTxt = findViewById(R.id.BMIvalue);
        bmiTxt.setText("" + bmi);
        ImageView dragBMI = findViewById(R.id.dragBMI);
        LinearLayout centerBMI = findViewById(R.id.centerBMI);
        // One scale unit is the screen width minus two back-arrow widths, divided by 5.43; for
        // example, a 1080 px screen with 90 px arrows gives 900 / 5.43 ≈ 165.7 px.
        float totalBMILong = (getWindowManager().getDefaultDisplay().getWidth() - left_previous.getWidth() * 2) / 5.43F;

        // 按BMI所在区间计算指示图标的左边距
        if (bmi <= 18.50) {
            //小于18.50的情况
            float index = bmi / 17.13F;
            // Up to 18.5, the offset grows linearly from 0 to 18.5 / 17.13 ≈ 1.08 units, which is
            // where the next band starts.
            int left = (int) (totalBMILong * index);
            dragBMI.setPadding(left, 0, 0, 0);
        } else if (18.50 < bmi && bmi <= 24) {
            //18.50-24
            double index = (bmi - 18.50) / 3.793;
            // Each band starts where the previous one ends: 1.08 + 5.5 / 3.793 ≈ 2.53 at BMI 24,
            // then 2.53 + 4 / 2.7586 ≈ 3.98 at 28, then 3.98 + 10 / 9.25926 ≈ 5.06 at 38. For 20.8
            // the offset is 1.08 + 2.3 / 3.793 ≈ 1.686 units, about 279 px with the unit above.
            double allLength = 1.08F + index;
            int left = (int) (totalBMILong * allLength);
            dragBMI.setPadding(left, 0, 0, 0);
        } else if (24 < bmi && bmi <= 28) {
            //24-28
            double index = (bmi - 24.0) / 2.7586;
            double allLength = 2.53F + index;
            int left = (int) (totalBMILong * allLength);
            dragBMI.setPadding(left, 0, 0, 0);
        } else if (28 < bmi && bmi < 38) {
            double index = (bmi - 28.0) / 9.25926;
            double allLength = 3.98F + index;
            int left = (int) (totalBMILong * allLength);
            dragBMI.setPadding(left, 0, 0, 0);
        } else {
            // BMI 38 and above is pinned at 5.06 units, the right end of the scale.
            dragBMI.setPadding((int) (totalBMILong * (double) 5.06F), 0, 0, 0);
        }
    }

    /**
     * 包括提交个人信息
     */
    private void submit() {
        // Requires a non-empty nickname, then shows the progress dialog and either uploads the
        // avatar first or posts the profile directly.
        String username = etName.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUitls.showShortToast(this, converText("用户名（昵称）不能为空"));
            return;
        }
        showProgressDialog();
        // With an avatar, uploadHeadImg calls uploadInfoExceptImg only after the server reports
        // success.
        if(currentImageFile!=null) {
            uploadHeadImg(username);
        }else{
            uploadInfoExceptImg(username);
        }
    }

    /**
     * Sends the avatar as multipart form data carrying the user id and the file, through a
     * RetrofitEngine built with the string factory.
     */
    private void uploadHeadImg(String username) {

        // 创建 RequestBody，设置用途为上传文件，并添加文件本身
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/form-data"), currentImageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", currentImageFile.getName(), requestFile);

        // 添加 Part 到 RequestBody
        MultipartBody multipartBody = new MultipartBody.Builder()
                .addFormDataPart("userId", "" + UserInfoManage.getInstance().getUserClient().getId())
                .addFormDataPart("file", currentImageFile.getName(), requestFile)
                .build();

        // The callback receives a raw ResponseBody, which is read as text and parsed as JSON
        // below.
        RetrofitEngine.Builder builder = new RetrofitEngine.Builder();
        builder.setFactory("string");
        builder.create().requestNetWork().uploadRxImg(multipartBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit's body() is null for a non-2xx response; the resulting
                    // NullPointerException is caught by the general Exception clause and shown as
                    // an upload failure.
                    String rlt = response.body().string();
                    // The loading view is hidden as soon as a body is read, before CODE is
                    // checked.
                    TelbeliaProgressUtil.hideLoading();
                    LogUtils.showCoutomMessage("upload","上传头像="+rlt,"i");
                    JSONObject object = new JSONObject(rlt);
                    // A CODE of "0" means success; any other code shows the server's MESSAGE and
                    // stops before the profile is posted.
                    if (object.getString("CODE").equals("0")) {
                        uploadInfoExceptImg(username);
                    } else {

                        dismiss();
                        TelbeliaToast.show(UserInfoActivity.this, converText(object.getString("MESSAGE")), 0);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    dismiss();
                    TelbeliaToast.show(UserInfoActivity.this, converText("上传头像失败"), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismiss();
                    TelbeliaToast.show(UserInfoActivity.this, converText("上传头像失败"), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                    TelbeliaToast.show(UserInfoActivity.this, converText("上传头像失败"), 0);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage("upload","上传头像=失败","i");
                // A network failure closes both the progress dialog and TelbeliaProgressUtil's
                // loading view, then shows the failure toast.
                dismiss();
                TelbeliaProgressUtil.hideLoading();
                TelbeliaToast.show(UserInfoActivity.this, converText("上传头像失败"), 0);

            }
        });


    }

    /**
     * Copies the nickname and each checked radio choice into the user client as fixed strings,
     * then hands the whole profile to UserFitnessPresenter. A group with nothing checked leaves
     * its field as it was.
     */
    private void uploadInfoExceptImg(String username) {
        UserInfoManage.getInstance().getUserClient().setUserName(username);


        RadioGroup radioGroupGoal = (RadioGroup) findViewById(R.id.radioGroupGoal);
        RadioGroup radioGroupFrequency = (RadioGroup) findViewById(R.id.radioGroupFrequency);
        RadioGroup radioGroupCoach = (RadioGroup) findViewById(R.id.radioGroupCoach);
        RadioGroup rg_gender = (RadioGroup) findViewById(R.id.rg_gender);
        int goalId = radioGroupGoal.getCheckedRadioButtonId();

        // plastotype is a third goal id, mapped to SHAPING; initViews sets labels only for
        // defatting and muscle.
        if (goalId == R.id.defatting)
        {
            UserInfoManage.getInstance().getUserClient().setFitGoal("FAT");
        }else if (goalId == R.id.muscle){
            UserInfoManage.getInstance().getUserClient().setFitGoal("MUSCLE");
        }else if (goalId == R.id.plastotype){
            UserInfoManage.getInstance().getUserClient().setFitGoal("SHAPING");
        }

        int frequencyId = radioGroupFrequency.getCheckedRadioButtonId();
        if (frequencyId == R.id.never)
        {
            UserInfoManage.getInstance().getUserClient().setFitFre("NEVER");
        }else if (frequencyId == R.id.occasionally){
            UserInfoManage.getInstance().getUserClient().setFitFre("OCCASIONAL");
        }else if (frequencyId == R.id.often){
            UserInfoManage.getInstance().getUserClient().setFitFre("OFTEN");
        }

        int coachId = radioGroupCoach.getCheckedRadioButtonId();

        if (coachId == R.id.male )
        {
            UserInfoManage.getInstance().getUserClient().setCoachGender("MALE_COACH");
        }else if (coachId == R.id.female){
            UserInfoManage.getInstance().getUserClient().setCoachGender("FEMALE_COACH");
        }

        int gender = rg_gender.getCheckedRadioButtonId();

        if (gender == R.id.info_gfemale_rb )
        {
            UserInfoManage.getInstance().getUserClient().setGender("FEMALE");

        }else if (gender == R.id.info_gmale_rb){

            UserInfoManage.getInstance().getUserClient().setGender("MALE");
        }
        //体重单位值
        UserInfoManage.getInstance().getUserClient().setWeightUnit(scaleUnit+"");
        //heightUnit 单位值
        UserInfoManage.getInstance().getUserClient().setHeightUnit(heightUnit+"");
        // The units are stored above as the text "0", "1" or "2", and are also passed here as ints
        // together with the avatar file.
        new UserFitnessPresenter(this, this).postQuestionaire(currentImageFile,heightUnit,scaleUnit);
    }

    @Override
    public void onError(String msg) {

    }

    public Uri getXiaoMiUri(Intent data) {
        Uri uri = data.getData();
        final String scheme = uri.getScheme();
        final String type = data.getType();
        if (scheme.equals(ContentResolver.SCHEME_FILE) && type.contains("image/")) { // content://media/external/file/***** content://media/external/image/*****

            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data=?)" and passes the path as a bound argument rather
                // than into the SQL text.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                // With several matching rows, the last row's id is the one kept.
                while (!cur.isAfterLast()) {
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(dataIdx);
                    cur.moveToNext();
                }
                cur.close();
                if (index != 0) {
                    // Appends the found id to the external images content URI.
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        return uri_temp;
                    }
                }
            }
        }
        return uri;
    }


    /**
     * Builds a year-month-day picker in dialog mode that starts at 1 January 1990; Calendar months
     * are zero-based, so 0 is January. Confirming stores the millis in birthday and writes
     * yyyy-MM-dd text, which the birthday step later parses.
     */
    private void initTimePicker(){//Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990,0,1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect"+date);
                // birthday keeps the raw millis, but the profile's birthday comes from parsing the
                // text again in doClick.
                birthday = date.getTime();
                Log.i("pvTime", "onTimeSelect...tIME"+birthday);
                input_birthday_tv.setText(TimeUtil.numberDateFormat(birthday,"yyyy-MM-dd"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged"+date);
            }
        })
                .setTitleSize(ScreenTranslateUtils.sp2px(this,14.0F))
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setLabel("年","月","日","", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // In dialog mode, the picker's container is pinned to the bottom at full width, and the
        // window gets a slide animation and a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if(mDialog != null){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if(dialogWindow != null){
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

    }

    /**
     * Called by the PictureSelector callbacks and by ChooseImageManager. It shows the file in
     * civAvatar and keeps it as the avatar for submit, so a later pick replaces an earlier one.
     */
    @Override
    public void onSuccess(File file) {
        Glide.with(this).load(file).into(civAvatar);
        currentImageFile = file;
    }

    /**
     * Releases the ChooseImageManager builder and clears the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(perform!=null){
            perform.destroy();
            perform = null;
        }
    }

    @Override
    public void dumbbelPounds(String pounds) {

    }
}
