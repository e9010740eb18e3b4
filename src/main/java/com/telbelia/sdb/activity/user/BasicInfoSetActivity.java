/*
 * Drives a profile-editing screen: it shows the signed-in user's avatar, nickname, memo, birthday,
 * height, weight, fitness goal, gender and email from the shared UserInfoManage client, and lets
 * each be changed through a picker or dialog. Each confirmed change goes through uploadInfo, or
 * uploadOtherInfo for the fitness goal. Both post a JSON body of type and param, and when the
 * server answers with code 0 they write the new value back into the shared client and the
 * on-screen label. Avatars take a longer path: a permission request, the gallery or camera with a
 * 1:1 crop, compressImage2FileBySize, an object-storage upload, and then an IMG uploadInfo call
 * with the resulting URL. onCreate must build the views and unit lists before any picker opens,
 * and onResume refreshes the labels from the shared client each time the screen comes back.
 */
package com.telbelia.sdb.activity.user;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.oss.OssService;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.WeightUtil;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.ui.dialog.SureClickListener;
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
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.ActivityBasicinfoSetBinding;
import com.telbelia.sdb.ui.ios.IOSAlertDialog;
import com.telbelia.sdb.utils.HeightChooseDialog;
import com.telbelia.sdb.utils.WeightChooseDialog;
import com.telbelia.sdb.utils.WindowStyle;
import com.telbelia.sdb.view.user.ISettingView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

/**
 * Implements ISettingView, so setAvatar, setBirth, setHeight, setWeight, getName, getEmail and
 * showError serve as its view callbacks; doClick also calls most of them directly.
 */
public class BasicInfoSetActivity extends BaseActivity implements ISettingView {


    /**
     * Display suffix for height, either cm or ft. getNewUnit chooses it from the stored unit code,
     * a successful HEIGHT upload refreshes it, and setHeight passes it to
     * HeightChooseDialog.setUnit so the dialog opens in the matching unit.
     */
    private String unitHS;
    /**
     * Display suffix for weight, one of kg, lb or st. getNewUnit sets it and a successful WEIGHT
     * upload updates it, and setWeight passes it to the weight dialog.
     */
    private String unitWS;
    private WheelView genderWheelView,goalWheelView;
    private Dialog mShareDialogGender,mShareDialogTargetW,mShareDialogHeight,mShareDialogGoal;
    /**
     * Gender wheel position. 0 maps to MALE and 1 to FEMALE, the same order in which getNewUnit
     * fills mOptionGender; the wheel's selection listener keeps it current and the confirm button
     * reads it.
     */
    private int genderIndex;
    /**
     * Birthday in epoch milliseconds. getNewUnit seeds it from the stored value and the time
     * picker overwrites it before sending BIRTHDAY; the success handler then formats this field,
     * not the sent string, for the label.
     */
    private long birthday;
    /**
     * Goal wheel position. 0 means MUSCLE and 1 means FAT, matching the order of mOptionsGoal.
     */
    private int goalIndex;
    private int chooseHeightIndex,chooseWidthIndex;
    private int chooseWidthPointIndex;
    /**
     * Built once in initTimePicker; setBirth shows it only when it is non-null.
     */
    private TimePickerView pvTime;
    /**
     * Folder prefix for avatar object keys. uploadAndAssignImg joins it with the generated file
     * name for both the storage key and the public URL.
     */
    private final String IMG_FILE_DIR = "HEAD";
    private IOSAlertDialog myDialog;
    private RelativeLayout rlBirth,rlHeight,rlWeight,rlMenu,rlLogout;
    private RelativeLayout rlEmail;
    private TextView etEmail = null,etGender = null;
    /**
     * Birthday label formats. initInfo uses the first when MyApplication.i18n is zh and the second
     * otherwise, so 1 June 1990 appears as 1990-06-01 or as Jun-01-1990.
     */
    private SimpleDateFormat simpleDateFormatChinese = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    private SimpleDateFormat simpleDateFormatEnglish = new SimpleDateFormat("MMM-dd-yyyy", Locale.ENGLISH);
    /**
     * Image file that runs through the whole avatar flow. The picker, the camera or the crop setup
     * sets it, compressImage2FileBySize shrinks it in place, the upload reads it, and a successful
     * IMG update deletes it.
     */
    private File currentImageFile = null;
    /**
     * Source file resolved from the gallery's media query in onActivityResult; it is copied into
     * the cache file before cropping starts.
     */
    private File tempFile;
    private HeightChooseDialog dialogHeight;
    private WeightChooseDialog dialogWeight;
    private TextView etSetingName;
    private CircleImageView civPortrait;
    private ImageView mtv_clear;
    private ActivityBasicinfoSetBinding binding;
    private OssService mService;
    /**
     * Holds a copy of the stored height and weight, refreshed in initInfo on each resume.
     */
    private UserClient userTemp = new UserClient();
    private TextView tvBirth,tvHeight,tvWeight,tvGoal;

    /**
     * Wheel item lists that getNewUnit fills. goalIndex and genderIndex are positions in
     * mOptionsGoal and mOptionGender.
     */
    private List<String> mOptionsGoal = new ArrayList<>();
    private List<String> mOptionGender = new ArrayList<>();
    private List<String> mOptionsHeightUnitItems = new ArrayList<>();
    private List<String> mOptionsHeightItems = new ArrayList<>();
    private final List<String> mOptionsTWItems = new ArrayList<>();
    private final List<String> mOptionsTWUnitItems = new ArrayList<>();
    /**
     * Holds the digit strings 0 through 9 once getNewUnit has run.
     */
    private final List<String> mOptionsTWdistrubteItems = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.mainManagerState(getClass());
        StatusBarTool.setStatusBarColor(this, R.color.white);
        MainManager.getInstance().setMainState(MainManager.MAIN_STATE.MAIN_PAGE);

        WindowStyle.noTitle(this);
        // The content view must be set before initViews, because findViewById returns null until
        // the layout exists; the binding also receives the shared user client for its bound
        // fields.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_basicinfo_set);
        this.binding.setUser(UserInfoManage.getInstance().getUserClient());
        // initViews must come before getNewUnit, which writes into tvHeight and tvWeight;
        // getNewUnit in turn must come before any height or weight dialog, because it sets unitHS
        // and unitWS.
        initViews();
        getNewUnit();
        initTimePicker();
        this.mService = MyApplication.getInstance().getOssService();
        this.mService.setCallbackAddress("");
        // An intent extra named setHeight opens the height dialog straight away. By this point the
        // unit strings are set, so the dialog gets a valid unit.
        if (getIntent().getBooleanExtra("setHeight",false)){
            setHeight();
        }
    }


    /**
     * The picker range runs from 1 January 1900 to the current moment. The initial selection is
     * the stored birthday, or 1 June 1990 when the stored value is 0, because Calendar months are
     * zero-based and 5 is June. Only year, month and day wheels are shown.
     */
    private void initTimePicker() {
        // 控制时间范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        long birthDay = UserInfoManage.getInstance().getUserClient().getBirthDay();
        if (birthDay != 0){
            selectedDate.setTimeInMillis(birthDay);
        }else {
            selectedDate.set(1990, 5, 1);
        }
        startDate.set(1900,0,1);
        endDate.setTimeInMillis(System.currentTimeMillis());
        //时间选择器
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                Log.i("pvTime", "onTimeSelect" + date);
                birthday = date.getTime();
                Log.i("pvTime", "onTimeSelect...tIME" + birthday);
                uploadInfo("BIRTHDAY", String.valueOf(birthday));
        }).setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged" + date))
                .setTitleSize(ScreenTranslateUtils.sp2px(this,(float) 14)).setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setLabel("年", "月", "日", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false}).setDate(selectedDate).setRangDate(startDate, endDate)
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)//字体渐变透明度
                .build();

        // In dialog mode the picker's container is stretched to full width at the bottom, and the
        // window gets a slide animation and a 30% dim. Both null checks cover a picker that
        // returns no dialog or no window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including from ModifyNicknameActivity and
        // ModifyNickMemoActivity, so edits made there show up here. The name and memo pass through
        // RopeMathUtil.subString with a limit of 10, and an empty memo shows the placeholder text.
        initInfo();
        etSetingName.setText(RopeMathUtil.subString(UserInfoManage.getInstance().getUserClient().getUserName(),10), TextView.BufferType.SPANNABLE);
        if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getUserMemo())){
            binding.etMemo.setText(RopeMathUtil.subString(UserInfoManage.getInstance().getUserClient().getUserMemo(),10), TextView.BufferType.SPANNABLE);
        }else {
            binding.etMemo.setText("待完善");
        }
    }

    /**
     * Rebuilds the birthday, goal, email and gender labels from the shared client. A stored
     * birthday of 0 means it is unset and shows the placeholder.
     */
    private void initInfo() {
        long userSettingBirth = UserInfoManage.getInstance().getUserClient().getBirthDay();
        if (userSettingBirth == 0){
            tvBirth.setText("待完善");
        }else {
            if (MyApplication.i18n.equals("zh")){
                tvBirth.setText(simpleDateFormatChinese.format(userSettingBirth));
            }else {
                tvBirth.setText(simpleDateFormatEnglish.format(userSettingBirth));
            }
        }

        if (TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getFitGoal())){
            tvGoal.setText("待完善");
        }

        // An empty goal shows the placeholder first, and this second check replaces the text only
        // for the two known codes. Any other non-empty code leaves the label as the layout or a
        // previous call set it.
        if ("FAT".equals(UserInfoManage.getInstance().getUserClient().getFitGoal())){
            tvGoal.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("减脂",MyApplication.i18n));
        }else if ("MUSCLE".equals(UserInfoManage.getInstance().getUserClient().getFitGoal())){
            tvGoal.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("增肌",MyApplication.i18n));
        }

        etEmail.setText(UserInfoManage.getInstance().getUserClient().getEmail());
        LogUtils.showCoutomMessage("测试","性别="+ UserInfoManage.getInstance().getUserClient().getGender());
        // Gender is trimmed and compared case-insensitively here, so " male " still shows the male
        // label. Any other non-empty value shows the placeholder.
        if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getGender())){
            if ("MALE".equalsIgnoreCase(UserInfoManage.getInstance().getUserClient().getGender().trim())){
                etGender.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("男",MyApplication.i18n));
            }else if ("FEMALE".equalsIgnoreCase(UserInfoManage.getInstance().getUserClient().getGender().trim())){
                etGender.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("女",MyApplication.i18n));
            }else {
                etGender.setText("待完善");
            }
        }else {
            etGender.setText("待完善");
        }

        userTemp.setHeight(UserInfoManage.getInstance().getUserClient().getHeight());
       UserInfoManage.getInstance().getUserClient().getHeight();
        userTemp.setWeight(UserInfoManage.getInstance().getUserClient().getWeight());

    }

    /**
     * Reads the unit codes from the shared client: height 0 is cm and 1 is ft; weight 0 is kg, 1
     * is lb and 2 is st. Stored height and weight are treated as cm and kg and converted only for
     * display, so a stored 70 with weight code 1 shows WeightUtil.kg2lb(70) followed by lb. The
     * lists are appended, never cleared, so this must run only once per activity.
     */
    private void getNewUnit() {
        String heightUnit = UserInfoManage.getInstance().getUserClient().getHeightUnit();
        String wiightUnit = UserInfoManage.getInstance().getUserClient().getWeightUnit();
        LogUtils.showCoutomMessage("info","heightUnit="+heightUnit+"..wiightUnit="+wiightUnit,"i");
        LogUtils.showCoutomMessage("info","height="+UserInfoManage.getInstance().getUserClient().getHeight()+"..wiight="+UserInfoManage.getInstance().getUserClient().getWeight(),"i");
        // A switch on a String throws NullPointerException for a null value, so both unit codes
        // must be set before this screen opens. A code outside the listed cases leaves the unit
        // string null and the option lists empty.
        switch (heightUnit){
            case "0":
                if (UserInfoManage.getInstance().getUserClient().getHeight() != 0) {
                    // Height is cast to int before display, so a stored 172.6 shows as 172cm.
                    tvHeight.setText(((int) UserInfoManage.getInstance().getUserClient().getHeight()) + "cm");
                } else {
                    tvHeight.setText("待完善");
                }
                mOptionsHeightItems.addAll(HeightUtil.getCmList());
                mOptionsHeightUnitItems.add("cm");
                unitHS = "cm";
                break;
            case "1":
                if (UserInfoManage.getInstance().getUserClient().getHeight() != 0) {
                    tvHeight.setText((HeightUtil.cm2ft((int) UserInfoManage.getInstance().getUserClient().getHeight())) + "ft");
                } else {
                    tvHeight.setText("待完善");
                }
                mOptionsHeightItems.addAll(HeightUtil.getFtList());
                mOptionsHeightUnitItems.add("ft");
                unitHS = "ft";
                break;
        }

        switch (wiightUnit){
            case "0":
                if (UserInfoManage.getInstance().getUserClient().getWeight() != 0) {
                    tvWeight.setText(UserInfoManage.getInstance().getUserClient().getWeight() + "kg");
                } else {
                    tvWeight.setText("待完善");
                }mOptionsTWItems.addAll(WeightUtil.getKGList());
                mOptionsTWUnitItems.add("kg");
                unitWS = "kg";
                break;
            case "1":
                if (UserInfoManage.getInstance().getUserClient().getWeight() != 0) {
                    tvWeight.setText((WeightUtil.kg2lb(UserInfoManage.getInstance().getUserClient().getWeight())) + "lb");
                } else {
                    tvWeight.setText("待完善");
                }mOptionsTWItems.addAll(WeightUtil.getLBSList());
                mOptionsTWUnitItems.add("lb");
                unitWS = "lb";
                break;
            case "2":
                if (UserInfoManage.getInstance().getUserClient().getWeight() != 0) {
                    tvWeight.setText((WeightUtil.kg2st(UserInfoManage.getInstance().getUserClient().getWeight())) + "st");
                } else {
                    tvWeight.setText("待完善");
                }mOptionsTWItems.addAll(WeightUtil.getSTList());
                mOptionsTWUnitItems.add("st");
                unitWS = "st";
                break;
        }



        // Adds the strings 0 to 9 in order.
        for (int i = 0;i<10; i++){
            mOptionsTWdistrubteItems.add(""+i);
        }

        // Order matters. Goal index 0 is the muscle goal and 1 the fat-loss goal; gender index 0
        // is male and 1 female. setGoal and setName map wheel positions to server codes by these
        // positions.
        mOptionsGoal.add(converText("增肌"));
        mOptionsGoal.add(converText("减脂"));
        mOptionGender.add(converText("男"));
        mOptionGender.add(converText("女"));
        // Seeds the birthday field from the stored value, so it already holds a value before the
        // picker is first used.
        birthday = UserInfoManage.getInstance().getUserClient().getBirthDay();
    }


    /**
     * Click handler for the layout's rows. gender_layout opens the gender wheel through setName.
     * The nickname and memo rows open separate editing screens, and onResume picks up their
     * results. name_clear only empties the field on screen and sends nothing.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.civ_portrait:
            case R.id.headImg_layout:
                setAvatar();
                break;
            case R.id.gender_layout:
                setName();
                break;
            case R.id.rl_birth:
                setBirth();
                break;
            case R.id.rl_height:
                setHeight();
                break;
            case R.id.rl_weight:
                setWeight();
                break;
            case R.id.rl_goal:
                setGoal();
                break;
            case R.id.rl_name:
                openActivity(ModifyNicknameActivity.class);
                break;
            case R.id.rl_memo:
                openActivity(ModifyNickMemoActivity.class);
                break;
            case R.id.name_clear:
                etSetingName.setText("");
                break;
        }
    }

    /**
     * Shows the bottom gender wheel. It builds the dialog on first use and reuses it afterwards.
     * On both paths the wheel is preselected from the stored gender using exact-case FEMALE or
     * MALE. On the first build an empty gender puts the wheel at 0 without touching genderIndex.
     */
    private void setName() {
        if (mShareDialogGender == null) {
            mShareDialogGender = new Dialog(this, R.style.dialog_bottom_full);
            mShareDialogGender.setCanceledOnTouchOutside(true);
            mShareDialogGender.setCancelable(true);
            Window window = mShareDialogGender.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View view = View.inflate(this, R.layout.dialog_goal, null);
            view.findViewById(R.id.cancle).setOnClickListener(v -> {
                mShareDialogGender.dismiss();
            });

            genderWheelView = view.findViewById(R.id.wheelview_first);
            genderWheelView.setAdapter(new ArrayWheelAdapter(mOptionGender));
            genderWheelView.setCyclic(false);

            if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getGender())){
             if (UserInfoManage.getInstance().getUserClient().getGender().equals("FEMALE")){
                genderWheelView.setCurrentItem(1);
                genderIndex = 1;
            }else if (UserInfoManage.getInstance().getUserClient().getGender().equals("MALE")){
                genderWheelView.setCurrentItem(0);
                genderIndex = 0;
            }
        }else{
                genderWheelView.setCurrentItem(0);
            }

            // Confirm turns the index into MALE or FEMALE and uploads only when the result differs
            // from the stored gender, so confirming an unchanged choice sends no request.
            view.findViewById(R.id.sure).setOnClickListener(v -> {
                mShareDialogGender.dismiss();
                String gender = genderIndex == 0?"MALE":"FEMALE";
                if (!gender.equals(UserInfoManage.getInstance().getUserClient().getGender())){
                    uploadInfo("GENDER",gender);
                }
                });

            // Selection changes update genderIndex as the wheel moves, so confirm reads the last
            // position the wheel settled on.
            genderWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    LogUtils.showCoutomMessage("onItemSelected","onItemSelected...index="+index,"i");
                    genderIndex = index;
                }
            });
            window.setContentView(view);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // On reuse the adapter is set again and the selection re-synced to the stored gender,
            // so a gender changed since the first open is shown; the inflated view and its
            // listeners are kept.
            if(genderWheelView != null) {
                genderWheelView.setAdapter(new ArrayWheelAdapter(mOptionGender));
            }
            if (genderWheelView != null) {
                    if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getGender())){
                        if (UserInfoManage.getInstance().getUserClient().getGender().equals("FEMALE")){
                            genderWheelView.setCurrentItem(1);
                            genderIndex = 1;
                        }else if ("MALE".equals(UserInfoManage.getInstance().getUserClient().getGender())){
                            genderWheelView.setCurrentItem(0);
                            genderIndex = 0;
                        }
                    }

            }

        }
        // The guard avoids calling show on a dialog that is already on screen.
        if (!mShareDialogGender.isShowing()) {
            mShareDialogGender.show();
        }
    }

    /**
     * Looks up the row views into fields used later by initInfo, getNewUnit and uploadInfo.
     * Captions are localized through converText or the training plan manager's text lookup with
     * MyApplication.i18n. The back button inside the statusBar include only finishes the activity.
     */
    private void initViews() {
        binding.headText.setText(converText("头像"));
        binding.settingUsermemo.setText(converText("简介"));
        mtv_clear = (ImageView) findViewById(R.id.name_clear);

        rlMenu = (RelativeLayout) findViewById(R.id.rl_menu);
        civPortrait = (CircleImageView) findViewById(R.id.civ_portrait);
        etSetingName = (TextView) findViewById(R.id.et_name);
        rlBirth = (RelativeLayout) findViewById(R.id.rl_birth);
        rlHeight = (RelativeLayout) findViewById(R.id.rl_height);
        rlWeight = (RelativeLayout) findViewById(R.id.rl_weight);
        tvBirth = (TextView) findViewById(R.id.tv_birth);
        tvHeight = (TextView) findViewById(R.id.tv_height);
        tvWeight = (TextView) findViewById(R.id.tv_weight);
        tvGoal = (TextView) findViewById(R.id.tv_goal);
        etEmail = (TextView) findViewById(R.id.et_email);
        etGender = (TextView) findViewById(R.id.et_gender);
        TextView tvTitle =  findViewById(R.id.statusBar).findViewById(R.id.title_tv);
        tvTitle.setText(converText("个人资料"));
        findViewById(R.id.statusBar).findViewById(R.id.back).setOnClickListener(v -> finish());

        TextView tvSetingUserTitle = findViewById(R.id.setting_username);
        tvSetingUserTitle.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("昵称",MyApplication.i18n));

        TextView tvSetingHeigh = findViewById(R.id.setting_height);
        tvSetingHeigh.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("身高",MyApplication.i18n));

        TextView tvSetingWeight = findViewById(R.id.setting_weight);
        tvSetingWeight.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("体重",MyApplication.i18n));

        TextView tvSetingBirth = findViewById(R.id.setting_brithday);
        tvSetingBirth.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("生日",MyApplication.i18n));

        TextView tvSetingGoal = findViewById(R.id.setting_goal);
        tvSetingGoal.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("健身目的",MyApplication.i18n));

        TextView tvSetingGender = findViewById(R.id.setting_userGender);
        tvSetingGender.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("性别",MyApplication.i18n));

        TextView tvSetingEmail = findViewById(R.id.setting_email);
        tvSetingEmail.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("邮箱",MyApplication.i18n));
    }

    /**
     * Requests the media permission that fits the platform level. An explanatory top dialog stays
     * up while the request is pending and is dismissed in both callbacks. choosePic runs only when
     * every requested permission is granted; a partial grant shows a toast instead.
     */
    @Override
    public void setAvatar() {
        //对7.0系统进行读写sd卡屏蔽
        if (Build.VERSION.SDK_INT >= 24) {
            // Installing a VmPolicy built with no detections replaces the default policy. On API
            // 24 and up this lets file URIs be passed in intents, such as the crop request that
            // shearPictures sends.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // API 29 and up request the image-media permission; lower levels request write access to
        // external storage. Each branch shows its own rationale text.
        if (Build.VERSION.SDK_INT >= 29) {
            PermissionCommonUtil.INSTANCE.toShowTopDiglog("媒体访问权限说明","提供对用户选择的照片和视频的临时授权和临时访问权限,用于设置头像、分享照片等功能使用");
            XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    PermissionCommonUtil.INSTANCE.dismissTopDialog();
                    if (all) {
                        choosePic();
                    }else {
                        TelbeLiaToast2.show("权限未正常授予");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    OnPermissionCallback.super.onDenied(permissions, never);
                    PermissionCommonUtil.INSTANCE.dismissTopDialog();
                    // Denials are handed to BlePermissionsUtil.onDenied together with the never
                    // flag, which tells whether the user has blocked further prompts.
                    BlePermissionsUtil.onDenied(activity, never, permissions);
                }
            });
        } else {
        PermissionCommonUtil.INSTANCE.toShowTopDiglog("申请外部存储权限说明","我们需要读取外部存储权限用于获取手机上的图片、视频等内容，用于设置头像、分享照片等功能使用");
        XXPermissions.with(this).permission(Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                if (all) {
                    choosePic();
                }else {
                    TelbeLiaToast2.show("权限未正常授予");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                OnPermissionCallback.super.onDenied(permissions, never);
                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                BlePermissionsUtil.onDenied(activity, never, permissions);
            }
        });
        }
    }

    /**
     * Builds a two-item bottom menu. Position 0 opens the gallery and position 1 the camera,
     * matching the order in which the items are added.
     */
    private void choosePic() {
        BottomMenuFragment mBottomMenuFragment = new BottomMenuFragment(this);
        mBottomMenuFragment.addMenuItems(new MenuItem(converText("相册")));
        mBottomMenuFragment.addMenuItems(new MenuItem(converText("拍照")));
        //设置监听
        mBottomMenuFragment.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    choosePhoto();
                    break;
                case 1:
                    takePhoto();
                    break;
            }
        });
        mBottomMenuFragment.show();
    }

    /**
     * Shows the camera rationale dialog only when the camera permission is missing.
     * PictureSelector then opens the camera with a square crop, and both the result and the cancel
     * callbacks dismiss the dialog.
     */
    private void takePhoto() {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)){
            PermissionCommonUtil.INSTANCE.toShowTopDiglog("申请拍照权限说明","用于图片分享、设置头像等功能");
        }

        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine().setRatio(1,1))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                        if (!result.isEmpty()){
                            for (LocalMedia media : result) {
                                LogUtils.showCoutomMessage(TAG, "拍照,是否压缩:" + media.isCompressed());
                                LogUtils.showCoutomMessage(TAG, "拍照,压缩:" + media.getCompressPath());
                                LogUtils.showCoutomMessage(TAG, "拍照,原图:" + media.getPath());
                                LogUtils.showCoutomMessage(TAG, "拍照,是否裁剪:" + media.isCut());
                                LogUtils.showCoutomMessage(TAG, "拍照,裁剪:" + media.getCutPath());
                                LogUtils.showCoutomMessage(TAG, "拍照,是否开启原图:" + media.isOriginal());
                                LogUtils.showCoutomMessage(TAG, "拍照,原图路径:" + media.getOriginalPath());
                                // The cropped file path becomes currentImageFile, and each
                                // returned item is uploaded at once. A single capture therefore
                                // triggers one upload, while several items would each overwrite
                                // currentImageFile and start their own upload.
                                currentImageFile = new File(media.getCutPath());
                                LogUtils.showCoutomMessage(TAG,"currentImageFile="+currentImageFile);
                                uploadAndAssignImg();
                            }
                        }

                    }

                    @Override
                    public void onCancel() {
                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                        LogUtils.showCoutomMessage("拍照","onCancel");

                    }
                });
    }

    /**
     * Opens the system gallery in single-selection mode with a 1:1 crop, then uploads the cropped
     * file for each result the same way takePhoto does. No rationale dialog is shown or dismissed
     * on this path.
     */
    private void choosePhoto() {
        //选择图片
        PictureSelector.create(this)
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new ImageFileCropEngine().setRatio(1,1))
                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()){
                            for (LocalMedia media : result) {
                                LogUtils.showCoutomMessage(TAG, "选择相册,是否压缩:" + media.isCompressed());
                                LogUtils.showCoutomMessage(TAG, "选择相册,压缩:" + media.getCompressPath());
                                LogUtils.showCoutomMessage(TAG, "选择相册,原图:" + media.getPath());
                                LogUtils.showCoutomMessage(TAG, "选择相册,是否裁剪:" + media.isCut());
                                LogUtils.showCoutomMessage(TAG, "选择相册,裁剪:" + media.getCutPath());
                                LogUtils.showCoutomMessage(TAG, "选择相册,是否开启原图:" + media.isOriginal());
                                LogUtils.showCoutomMessage(TAG, "选择相册,原图路径:" + media.getOriginalPath());
                                currentImageFile = new File(media.getCutPath());
                                LogUtils.showCoutomMessage(TAG,"currentImageFile="+currentImageFile);
                                uploadAndAssignImg();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 6 retries takePhoto when the first result is granted and otherwise shows a
        // denial toast. Any other code goes straight to the superclass.
        if (grantResults.length > 0 && requestCode == 6) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("requestCode", "" + requestCode);
        Log.v("resultCode", "" + resultCode);
        Log.v("data", "" + data);
        super.onActivityResult(requestCode, resultCode, data);
        // Handles platform results for the gallery (2), the camera (3) and the crop (11). Non-OK
        // results are ignored. Any exception inside the switch is caught and only printed, so a
        // failed step ends the avatar flow without a message to the user.
        if (resultCode == RESULT_OK) {
            try {
                Log.v("currentImageFile", "" + currentImageFile);
                switch (requestCode) {
                    case 2: {
                        // 从相册
                        Uri uri = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        if (cursor == null) {
                            uri = getXiaoMiUri(data);
                            filePathColumn = new String[]{MediaStore.Images.Media.DATA};
                            cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        }
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                        String picturePath = cursor.getString(columnIndex);
                        tempFile = new File(picturePath);
                        cursor.close();
                        LogUtils.showCoutomMessage(TAG,"tempFile="+tempFile);


                        // 先把图片复制到缓存目录再进行裁剪
                        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                            //获得默认内存路径
                            StorageManager mStorageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);

                            String defaultPath = null;
                            try {
                                // getVolumePaths is a hidden StorageManager method reached by
                                // reflection. The loop keeps the last path that differs from the
                                // primary external storage directory, so with a primary volume A
                                // and one other volume B it picks B. Reflection failures are
                                // printed and leave the path null.
                                Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");//此方法得到内存路径的getPath()
                                getVolumePaths.setAccessible(true);
                                Object result = getVolumePaths.invoke(mStorageManager);
                                //依次得到所有路径（包括内外置存储）
                                for (int i = 0; i < ((String[]) result).length; i++) {
                                    String path = ((String[]) result)[i];//得到路径
                                    if (!path.equals(Environment.getExternalStorageDirectory().toString())) {
                                        defaultPath = path;
                                    }
                                }
                            } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            LogUtils.showCoutomMessage(TAG,"The default memory：" + defaultPath);
                            //创建路径
                            File file = new File(defaultPath, "sdb/.camera");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // The directory is emptied before cameraCache.png is created, so after
                            // this step it holds only the new cache file.
                            File[] f = file.listFiles();
                            for (int i = 0; i < f.length; i++) {
                                f[i].delete();
                            }
                            currentImageFile = new File(file, "cameraCache.png");
                            if (!currentImageFile.exists()) {
                                try {
                                    currentImageFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {

                            File file = new File(getExternalCacheDir(), "sdb/.camera");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            File[] f = file.listFiles();
                            for (int i = 0; i < f.length; i++) {
                                f[i].delete();
                            }
                            currentImageFile = new File(file, "cameraCache.png");
                            if (!currentImageFile.exists()) {
                                try {
                                    currentImageFile.createNewFile();
                                } catch (IOException e) {
                                    LogUtils.showCoutomMessage(TAG,"new一个空文件="+e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                            LogUtils.showCoutomMessage(TAG,"这一步走了");
                        }
                        LogUtils.showCoutomMessage(TAG, "开始复制");
                        FileOutputStream fos = null;
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(tempFile);
                            fos = new FileOutputStream(currentImageFile);
                            // Copies in 2048-byte chunks. A failure is logged, the streams are
                            // closed in the finally block, and cropping then proceeds either way.
                            byte[] b = new byte[2048];
                            int len;
                            while ((len = fis.read(b)) != -1) {
                                fos.write(b, 0, len);
                            }
                            fos.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.showCoutomMessage(TAG,"e="+e.getMessage());
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                                if (fis != null) {
                                    fis.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        LogUtils.showCoutomMessage(TAG, "裁剪前currentImageFile="+currentImageFile);

                        shearPictures();
                    }
                    break;
                    case 3: {

                        // Case 3, the camera result, prepares cameraCache.png only when no file is
                        // set yet. It uses primary external storage when that is mounted, and the
                        // reflected secondary volume otherwise.
                        if (currentImageFile == null) {

                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                File file = new File(Environment.getExternalStorageDirectory(), "sdb/.camera");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                currentImageFile = new File(file, "cameraCache.png");
                                if (!currentImageFile.exists()) {
                                    try {
                                        currentImageFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                String mDefaultPath = null;
                                //getSystemService(String name)方法获取一个管理存储设备的对象 StorageManager
                                StorageManager mStorageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);

                                try {
                                    Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");//此方法得到内存路径的getPath()
                                    getVolumePaths.setAccessible(true);
                                    Object result = getVolumePaths.invoke(mStorageManager);

                                    //依次得到所有路径（包括内外置存储）
                                    for (int i = 0; i < ((String[]) result).length; i++) {
                                        String path = ((String[]) result)[i];//得到路径
                                        if (!path.equals(Environment.getExternalStorageDirectory().toString())) {
                                            mDefaultPath = path;
                                        }
                                    }
                                } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                                System.out.println("The default memory：" + mDefaultPath);

                                File file = new File(mDefaultPath, "sdb/.camera");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                currentImageFile = new File(file, "cameraCache.png");
                                if (!currentImageFile.exists()) {
                                    try {
                                        currentImageFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        shearPictures();
                    }
                    break;
                    // Case 11 is the crop result. The extras are only logged; the upload reads
                    // currentImageFile, where the crop request wrote its output.
                    case 11: {
                        LogUtils.showCoutomMessage(TAG,"裁剪data = "+data);
                        //裁剪完成的回调
                        if (data != null) {
                            Bundle extras = data.getExtras();
                            LogUtils.showCoutomMessage(TAG,"裁剪extras = "+extras);
                        }
                        uploadAndAssignImg();
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shrinks the current file, shows the loading overlay and uploads the file. On success the
     * public URL is sent as an IMG update, and that request hides the overlay when it ends. On
     * failure the overlay is hidden here and the storage message is shown through converText.
     */
    private void uploadAndAssignImg() {
        compressImage2FileBySize(currentImageFile);
        TelbeliaProgressUtil.showLoading(this);
        // The name combines the user id with the current milliseconds, so user 42 at millis 1000
        // gets 42_1000.png and the storage key HEAD/42_1000.png. A new upload does not reuse an
        // earlier key unless it happens in the same millisecond.
        String uid = UserInfoManage.getInstance().getUserClient().getId() + "_" + System.currentTimeMillis() + ".png";
        String ossPicURL = IMG_FILE_DIR + File.separator + uid;
        String picUrl = "https://avatar-storage.example/" + IMG_FILE_DIR + "/" + uid;

        mService.asyncPutImage(ossPicURL, currentImageFile.getAbsolutePath(), picUrl, IMG_FILE_DIR, new OssService.UploadSucceedListener() {
            @Override
            public void success() {
                try {
                    uploadInfo("IMG", picUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.showCoutomMessage("LogInterceptor","上传头像报错="+e.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                LogUtils.showCoutomMessage("upload","上传头像=失败","i");
                TelbeliaProgressUtil.hideLoading();
                TelbeliaToast.show(BasicInfoSetActivity.this, converText(msg), 0);
            }
        });
    }

    /**
     * Returns the nickname field's current text, which onResume fills from the stored name after
     * truncation.
     */
    @Override
    public String getName() {
        return etSetingName.getText().toString();
    }

    @Override
    public String getEmail() {
        return "";
    }

    /**
     * Shows the date picker built in initTimePicker; the upload happens in that picker's select
     * callback, not here.
     */
    @Override
    public void setBirth() {
        if (pvTime != null)
            pvTime.show();
    }

    /**
     * Creates the weight dialog once and reuses it, setting the unit suffix and the preselected
     * value each time: the stored weight, or 50 when it is 0. The dialog's value string goes to
     * uploadInfo as WEIGHT, where a "value,unitCode" form updates the stored weight and unit.
     */
    @Override
    public void setWeight() {
        if (dialogWeight == null)
            dialogWeight = new WeightChooseDialog(this);
        dialogWeight.setUnit(unitWS);
        if (UserInfoManage.getInstance().getUserClient().getWeight() == 0)
            dialogWeight.setCurrentItem(50.0F);
        else {

            dialogWeight.setCurrentItem(UserInfoManage.getInstance().getUserClient().getWeight());
        }
        dialogWeight.show(value -> uploadInfo("WEIGHT", value));
    }

    /**
     * Same pattern as setWeight for height. The stored height is cast to int, and 0 preselects
     * 160. The dialog's string goes to uploadInfo as HEIGHT, where a "value,unitCode" form updates
     * the stored height and unit.
     */
    @Override
    public void setHeight() {
        if (dialogHeight == null)
            dialogHeight = new HeightChooseDialog(this);
        dialogHeight.setUnit(unitHS);

        if (((int) UserInfoManage.getInstance().getUserClient().getHeight()) == 0) {
            dialogHeight.setCurrentItem(160);
        } else {
            dialogHeight.setCurrentItem((int) UserInfoManage.getInstance().getUserClient().getHeight());
        }
        dialogHeight.showDialog(new SureClickListener() {
            @Override
            public void click(String height) {
                uploadInfo("HEIGHT", height);
            }
        });
    }

    /**
     * Same build-once, reuse-later pattern as setName, with FAT at wheel index 1 and MUSCLE at
     * index 0. On first build an empty goal leaves the wheel where the adapter puts it and leaves
     * goalIndex unchanged.
     */
    private void setGoal() {
        if (mShareDialogGoal == null) {
            mShareDialogGoal = new Dialog(this, R.style.dialog_bottom_full);
            mShareDialogGoal.setCanceledOnTouchOutside(true);
            mShareDialogGoal.setCancelable(true);
            Window window = mShareDialogGoal.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View view = View.inflate(this, R.layout.dialog_goal, null);
            view.findViewById(R.id.cancle).setOnClickListener(v -> {
                mShareDialogGoal.dismiss();
            });

            goalWheelView = view.findViewById(R.id.wheelview_first);
            goalWheelView.setAdapter(new ArrayWheelAdapter(mOptionsGoal));
            goalWheelView.setCyclic(false);
            if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getFitGoal())){
                if (UserInfoManage.getInstance().getUserClient().getFitGoal().equals("FAT")){
                    goalWheelView.setCurrentItem(1);
                    goalIndex = 1;
                }else if (UserInfoManage.getInstance().getUserClient().getFitGoal().equals("MUSCLE")){
                    goalWheelView.setCurrentItem(0);
                    goalIndex = 0;
                }

            }
            // Confirm does nothing when the goal is unchanged. A changed goal first opens an alert
            // warning that existing plans will be cleared and rebuilt, and only the alert's
            // positive button calls uploadOtherInfo.
            view.findViewById(R.id.sure).setOnClickListener(v -> {
                mShareDialogGoal.dismiss();
                String goal = goalIndex == 0? "MUSCLE":"FAT";
                if (!goal.equals(UserInfoManage.getInstance().getUserClient().getFitGoal())){
                    // The alert is built on the first change and reused for later ones; its title,
                    // message and buttons are set again each time.
                    if (myDialog == null) {
                        myDialog = new IOSAlertDialog(this).builder();
                    }
                    myDialog.setGone().setTitle(converText("提示")).
                            setMsg(converText("健身目的一旦修改，您之前的所有计划将会被清除并重新调用该健身目的所对应的课程健身")).
                            setNegativeButton(converText("取消"), null).
                            setPositiveButton(converText("确认"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uploadOtherInfo(goal);
                                }
                            }).show();
                }
            });

            goalWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    LogUtils.showCoutomMessage("onItemSelected","onItemSelected...index="+index,"i");
                    goalIndex = index;
                }
            });
            window.setContentView(view);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            if(goalWheelView != null) {
                goalWheelView.setAdapter(new ArrayWheelAdapter(mOptionsGoal));
            }
            if (goalWheelView != null) {
                if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getFitGoal())){
                    if (UserInfoManage.getInstance().getUserClient().getFitGoal().equals("FAT")){
                        goalWheelView.setCurrentItem(1);
                        goalIndex = 1;
                    }else if ("MUSCLE".equals(UserInfoManage.getInstance().getUserClient().getFitGoal())){
                        goalWheelView.setCurrentItem(0);
                        goalIndex = 0;
                    }
                }

            }

        }
        if (!mShareDialogGoal.isShowing()) {
            mShareDialogGoal.show();
        }
    }

    /**
     * Sends FIT_GOAL with the goal code to userOtherSetting, a different endpoint from uploadInfo.
     * On code 0 it stores the goal, relabels it and posts a refreshPlan event so screens that
     * listen reload their plans. A non-zero code shows the server message, and a failure or
     * exception shows an upload-failed toast. The progress dialog is dismissed on each path.
     */
    private void uploadOtherInfo(String goal) {
        showProgressDialog();
        JSONObject jsonObjectFeed = new JSONObject();

        try {
            jsonObjectFeed.put("type", "FIT_GOAL");
            jsonObjectFeed.put("param", goal);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObjectFeed.toString());
        CommonRetrofitManager.getInstance()
                .createRetrofitService(ApiInterface.class)
                .userOtherSetting(body)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData baseData) {

                        try {
                            dismiss();
                            if (baseData.getCode() == 0) {
                                TelbeliaToast.show(BasicInfoSetActivity.this, converText("上传成功"), 1);
                                UserInfoManage.getInstance().getUserClient().setFitGoal(goal);
                                if (goal.equals("FAT")){
                                    tvGoal.setText(converText("减脂"));
                                }else {
                                    tvGoal.setText(converText("增肌"));
                                }
                                LiveEventBus.get("refreshPlan", String.class).post("refreshPlan");

                            }else {
                                ToastUitls.showShortToast(BasicInfoSetActivity.this,converText(baseData.getMessage()));
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            dismiss();
                            TelbeliaToast.show(BasicInfoSetActivity.this, converText("上传失败"), 1);
                        }
                    }

                    @Override
                    public void onFailed(String baseData) {
                        dismiss();
                        TelbeliaToast.show(BasicInfoSetActivity.this, converText("上传失败"), 1);
                    }
                })));
    }

    /**
     * Posts param and type through AppNetService.userSetting and, on code 0, applies the change
     * locally according to type. WEIGHT and HEIGHT expect "value,unitCode", BIRTHDAY expects
     * milliseconds as text, GENDER expects MALE or FEMALE, and IMG expects the uploaded URL.
     */
    public void uploadInfo(String type,String param) {
        // IMG skips the progress dialog because uploadAndAssignImg already shows TelbeliaProgressUtil
        // loading, which is hidden once the IMG request ends.
        if (!TextUtils.equals("IMG",type))showProgressDialog();
        String jsonParamString = getJsonString(type, param);
        LogUtils.showCoutomMessage("upload","上传信息="+jsonParamString);
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .userSetting(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParamString))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData>() {
                    @Override
                    public void errorCallback(String message) {
                        dismiss();
                        if (TextUtils.equals("IMG",type)) TelbeliaProgressUtil.hideLoading();
                        TelbeliaToast.show(BasicInfoSetActivity.this, converText("上传失败"), 0);
                    }

                    @Override
                    public void successCallback(BaseData baseBean) {
                        dismiss();
                        if (baseBean.getCode() == 0){
                            TelbeliaToast.show(BasicInfoSetActivity.this, converText("上传成功"), 1);
                            if (type.equals("0")){
                                UserInfoManage.getInstance().getUserClient().setUserName(etSetingName.getText().toString());
                            }
                            // The weight param is "kg,unitCode": the first part is stored as kg
                            // and converted only for display. For "70,2" the stored weight becomes
                            // 70 with unit 2, the label shows WeightUtil.kg2st(70.0) followed by
                            // st, and unitWS becomes st for the next dialog. A param without a
                            // comma is accepted by the server but changes nothing here.
                            if (type.equals("WEIGHT") && param.contains(",")) {
                                String wh = param.split(",")[0];
                                String weightUnit = param.split(",")[1];
                                UserInfoManage.getInstance().getUserClient().setWeightUnit(weightUnit);
                                UserInfoManage.getInstance().getUserClient().setWeight(Float.parseFloat(wh));
                                switch (weightUnit) {
                                    case "0":
                                        unitWS = "kg";
                                        break;
                                    case "1":
                                        wh = (WeightUtil.kg2lb(Double.parseDouble(wh))) + "";
                                        unitWS = "lb";
                                        break;
                                    case "2":
                                        wh = (WeightUtil.kg2st(Double.parseDouble(wh))) + "";
                                        unitWS = "st";
                                        break;
                                }
                                tvWeight.setText(wh + unitWS);
                                // uploadSuccess is posted after a weight or height change so that
                                // listeners can react to the new body data.
                                LiveEventBus.get("uploadSuccess",String.class).post("uploadSuccess");
                            }
                            // The height param is "cm,unitCode". For "170,1" the stored height is
                            // 170, unitHS becomes ft and the label shows HeightUtil.cm2ft(170)
                            // followed by ft. Any unit code other than 0 takes the ft branch,
                            // which needs the first part to parse with Integer.parseInt.
                            if (type.equals("HEIGHT") && param.contains(",")) {
                                String hh = param.split(",")[0];
                                UserInfoManage.getInstance().getUserClient().setHeight(Float.parseFloat(hh));
                                if ("0".equals(param.split(",")[1])) {
                                    unitHS = "cm";
                                } else {
                                    unitHS = "ft";
                                    hh = HeightUtil.cm2ft(Integer.parseInt(param.split(",")[0]));
                                }
                                UserInfoManage.getInstance().getUserClient().setHeightUnit(param.split(",")[1]);
                                tvHeight.setText(hh + unitHS);
                                LiveEventBus.get("uploadSuccess",String.class).post("uploadSuccess");
                            }
                            if (type.equals("BIRTHDAY")){
                                // The label is formatted from the birthday field set by the
                                // picker, while the store parses the param that was sent. For an
                                // update from the picker both hold the same milliseconds.
                                tvBirth.setText(TimeUtil.numberDateFormat(birthday, "yyyy-MM-dd"));
                                UserInfoManage.getInstance().getUserClient().setBirthDay(Long.parseLong(param));
                            }
                            if (type.equals("GENDER")){
                                UserInfoManage.getInstance().getUserClient().setGender(param);
                                LogUtils.showCoutomMessage(TAG,"性别="+UserInfoManage.getInstance().getUserClient().getGender());
                                // Any gender other than FEMALE labels as male, which matches the
                                // two values setName can send.
                                if (param.equals("FEMALE")){
                                    etGender.setText(converText("女"));
                                }else {
                                    etGender.setText(converText("男"));
                                }

                            }
                            // For IMG, the avatar is reloaded from the new URL with a fallback
                            // drawable on error, and the local image file is deleted because the
                            // upload is complete.
                            if (TextUtils.equals("IMG",type)){
                                TelbeliaProgressUtil.hideLoading();
                                TelbeliaToast.show(BasicInfoSetActivity.this, converText("上传成功"), 1);
                                UserInfoManage.getInstance().getUserClient().setImg(param);
                                Glide.with(BasicInfoSetActivity.this).load(param).error(R.drawable.headimg).into(civPortrait);
                                FileUtils.delete(currentImageFile);
                            }

                        }else {
                            if (TextUtils.equals("IMG",type)) TelbeliaProgressUtil.hideLoading();
                            ToastUitls.showShortToast(BasicInfoSetActivity.this,converText(baseBean.getMessage()));
                        }
                    }
                })));
    }

    @Override
    public void showError(final String text) {
        // Runs on the UI thread. It hides the loading overlay and, when the trimmed text equals
        // the localized save-success message, records the current milliseconds under the key time
        // in the basicInfoSet preferences before showing the text as a toast. commit writes
        // synchronously.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TelbeliaProgressUtil.hideLoading();

                if (MainManager.getInstance().trainingPlanManager.getI18nDetailByText("保存成功",MyApplication.i18n).equals(text.trim())){
                    SharedPreferences preferences = getSharedPreferences("basicInfoSet", MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("time", String.valueOf(System.currentTimeMillis()));
                    edit.commit();
                }
                Toast.makeText(BasicInfoSetActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds the request body shared by uploadInfo, for example {"param":"MALE","type":"GENDER"}.
     * A JSON error is printed and the object is returned with whatever keys were added.
     */
    private String getJsonString(String opeType, String param) {
        JSONObject jsonObjectBasicInfo = new JSONObject();
        try {
            jsonObjectBasicInfo.put("param", param);
            jsonObjectBasicInfo.put("type", opeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectBasicInfo.toString();
    }

    /**
     * 剪裁图片
     *
     */
    private void shearPictures() {
        currentImageFile = tempFile;
        LogUtils.showCoutomMessage(TAG,"Uri.fromFile(currentImageFile) = "+ Uri.fromFile(currentImageFile));
        // Sends a crop intent that asks for a 1:1, 500×500 JPEG whose output URI is the same file
        // as its input, so the crop overwrites that file. The result comes back as request code 11
        // in onActivityResult, which then uploads currentImageFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(currentImageFile), "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("output", Uri.fromFile(currentImageFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY",1);
        intent.putExtra("outputX",500);
        intent.putExtra("outputY",500);
        // On API 24 and up the receiving app is granted read access to the URI it is given.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, 11);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly. Other keys return false without calling the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * For a file-scheme URI with an image MIME type, looks up the media row whose DATA column
     * equals the decoded path and rebuilds the URI as the external images content URI with that
     * row id appended. Other URIs are returned unchanged.
     */
    public Uri getXiaoMiUri(Intent intent) {
        Uri uri = intent.getData();
        String type = intent.getType();
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                // When several rows match, the last row's id wins. An id of 0 means no match, and
                // the original URI is returned.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    int index_Data = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index_Data);
                }
                cur.close();
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }
    /**
     * Worked example: a 1200×800 image becomes 300×200. Integer division drops remainders, so a
     * width of 1001 becomes 250. The JPEG is written over the same file at quality 100, even when
     * the file name ends in .png, and a write failure is only printed.
     */
    public void compressImage2FileBySize(File file) {
        // 缩小为原图宽高的 1/4 后以 JPEG 写回原文件
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap.getWidth() / 4, bitmap.getHeight() / 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap1);
        canvas.drawBitmap(bitmap, null, new Rect(0,0,bitmap.getWidth() / 4, bitmap.getHeight() / 4), null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            FileOutputStream fos4 = new FileOutputStream(file);
            fos4.write(baos.toByteArray());
            fos4.flush();
            fos4.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
