/*
 * Collects the first page of a user profile questionnaire (gender, birthday, display name and
 * avatar) and posts it as JSON to the userQuestionnaire endpoint. onCreate fills the form from the
 * third-party login user, then the cached UserClient, then generated defaults, and wires the
 * buttons. Next validates gender and birthday, uploads a locally chosen avatar to OSS first if
 * there is one, then calls uploadUserInfo, which updates the cached UserClient and picks the next
 * screen from the "type" extra and DeviceLocalUtil.deviceName. Skip posts only the name, and its
 * navigation also depends on type.
 */
package com.telbelia.sdb.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.user.DefaultImg;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.oss.OssService;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.DeviceLocalUtil;
import com.cj.common.net.AppNetService;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.ImageFileCropEngine;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.example.coutom.lib_photo.ChooseImageManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_network.CommonRetrofitManager;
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
import com.telbelia.rope.entry.views.BindRopeActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.QuestionnaivesteponeLayoutBinding;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

/**
 * Also acts as the ChooseImageManager select listener, so the pre-Android-Q album path delivers
 * its cropped file through onSuccess, the same entry point the PictureSelector paths call
 * directly.
 */
public class QuestionNaiveStepOneActivity extends BaseActivity implements ChooseImageManager.OnSelectListener {

    /**
     * Data-binding object for questionnaivestepone_layout; every view access goes through it, so
     * it must be set before initView and the listeners run.
     */
    private QuestionnaivesteponeLayoutBinding binding;
    /**
     * Either "MALE" or "FEMALE" once chosen, and null until then; the Next handler refuses to
     * submit while it is empty.
     */
    private String gender;
    /**
     * Builder from the older image chooser, kept so onActivityResult can hand results back to it
     * and onDestroy can release it.
     */
    private ChooseImageManager.Builder perform;
    /**
     * Cropped local avatar file; when non-null the Next button uploads it before submitting, and
     * gender changes stop replacing the preview with a random default avatar.
     */
    private File currentImageFile;
    /**
     * Birthday as epoch milliseconds from the picker or the cached user; 0 means none has been
     * chosen yet.
     */
    private long birthday;
    /**
     * Avatar URL sent as "img" and stored back into UserClient; it comes from the third-party
     * avatar, the cached image, a random default or the uploaded file's URL.
     */
    private String headImg;
    private Activity context;
    private OssService mService;
    /**
     * Full name as submitted; it can differ from the text shown, because the shown text passes
     * through RopeMathUtil.subString while this field keeps the untruncated value until the user
     * edits.
     */
    private String userName;
    /**
     * Avatar URL from the launching intent; it is only displayed and is never copied into headImg.
     */
    private String thirdImg;
    /**
     * True when type is "login" or "update"; onBackPressed then ignores the back key so the user
     * must finish or skip.
     */
    private boolean isInvalid;
    /**
     * Path of a previously uploaded picture; when non-empty the photo menu gains a delete entry
     * that clears it and asks the server to delete the file.
     */
    private String picUrl;
    /**
     * Launch mode from the bundle ("login", "update" or "mineUpdate"); it decides back-key
     * handling and where both Next and Skip navigate.
     */
    private String type;
    /**
     * OSS folder for avatar objects; uploadImg stores files under this prefix.
     */
    private final String IMG_FILE_DIR = "HEAD";
    /**
     * Only written as false when the name field is clicked; afterTextChanged reads it together
     * with clickString.
     */
    private boolean isChangeName;
    /**
     * Name captured when the name field was last clicked; afterTextChanged compares the current
     * text against it.
     */
    private String clickString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Super must run before the transparent status bar is applied and the content view is
        // bound.
        super.onCreate(savedInstanceState);
        StatusBarTool.transparencyBar(this);
        context = QuestionNaiveStepOneActivity.this;
        binding = DataBindingUtil.setContentView(this, R.layout.questionnaivestepone_layout);
        // The skip button sits under a transparent status bar, so its top margin is the status bar
        // height plus 25dp; for example a 72px bar on a density-3 screen gives 72 + 75 = 147px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.skip.getLayoutParams();
        layoutParams.topMargin = StatusBarTool.getStatusBarHeight(this) + ScreenTranslateUtils.dp2px(this, 25);
        binding.skip.setLayoutParams(layoutParams);

        // getBundle() is checked for null, so launching without extras leaves type null and both
        // back blocking and type-based navigation switched off.
        if (getBundle() != null) {
            type = getBundle().getString("type");
        }
        //初始化默认头像
        initDefaultImg();
        mService = MyApplication.getInstance().getOssService();
        mService.setCallbackAddress("");
        //初始化
        initView();
        //获取第三方图片
        thirdImg = getIntent().getStringExtra("thirdImg");

        // Picking a gender also swaps in a random default avatar of that gender, but only while no
        // local photo was chosen, so a user's own picture is never replaced.
        binding.chooseGender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.choose_male) {
                gender = "MALE";
                if (currentImageFile == null && !maleImg.isEmpty()) {
                    Random random = new Random();
                    // nextInt(size) returns 0..size-1; with three male URLs it picks index 0, 1 or
                    // 2, and the isEmpty check above prevents nextInt(0), which would throw.
                    int i = random.nextInt(maleImg.size());
                    headImg = maleImg.get(i);
                    Glide.with(this).load(headImg).into(binding.headimg);
                }
            } else {
                // Any checked id other than choose_male is treated as female.
                gender = "FEMALE";
                if (currentImageFile == null && !femaleImg.isEmpty()) {
                    Random random = new Random();
                    int i = random.nextInt(femaleImg.size());
                    headImg = femaleImg.get(i);
                    Glide.with(this).load(headImg).into(binding.headimg);
                }
            }
            // The birthday label only leaves its placeholder text once a date has been chosen, so
            // Next becomes fully opaque only when both gender and birthday are set.
            if (!"请选择你的出生年月".equals(binding.birthdayTv.getText().toString())) {
                binding.next.setAlpha(1f);
            }
        });


        // Avatar precedence: third-party login avatar, then the cached user image, then the
        // intent's thirdImg; only the first two also set headImg, so thirdImg is shown but never
        // submitted.
        if (MyApplication.thirdUser != null && !TextUtils.isEmpty(MyApplication.thirdUser.avatar)) {
            headImg = MyApplication.thirdUser.avatar;
            LogUtils.showCoutomMessage("LogInterceptor", "头像=" + MyApplication.thirdUser.avatar);
            Glide.with(this).load(MyApplication.thirdUser.avatar).error(R.drawable.headimg).into(binding.headimg);
        } else if (UserInfoManage.getInstance().getUserClient() != null && !TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getImg())) {
            headImg = UserInfoManage.getInstance().getUserClient().getImg();
            LogUtils.showCoutomMessage("LogInterceptor", "头像=" + headImg);
            Glide.with(this).load(headImg).error(R.drawable.headimg).into(binding.headimg);
        } else if (!TextUtils.isEmpty(thirdImg)) {
            Glide.with(this).load(thirdImg).error(R.drawable.headimg).into(binding.headimg);
        }

        // Name precedence mirrors the avatar order, falling back to a generated nickname; these
        // setText calls run before the TextWatcher is attached, so they do not overwrite userName
        // through afterTextChanged.
        if (MyApplication.thirdUser != null && !TextUtils.isEmpty(MyApplication.thirdUser.userName)) {
            binding.edtName.setText(RopeMathUtil.subString(MyApplication.thirdUser.userName, 7));
            userName = MyApplication.thirdUser.userName;
        } else if (UserInfoManage.getInstance().getUserClient() != null && !TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getUserName())) {
            binding.edtName.setText(RopeMathUtil.subString(UserInfoManage.getInstance().getUserClient().getUserName(), 7));
            userName = UserInfoManage.getInstance().getUserClient().getUserName();
        } else {
            userName = getNickName();
            binding.edtName.setText(userName);
        }

        // Validation order is gender first, then birthday, showing one toast per tap; only when
        // both pass is the progress dialog shown and a network call started.
        binding.next.setOnClickListener(view -> {
            if (TextUtils.isEmpty(gender)) {
                TelbeliaToast.show(this, "请选择你的性别", Toast.LENGTH_SHORT);
            } else if ("请选择你的出生年月".equals(binding.birthdayTv.getText().toString())) {
                TelbeliaToast.show(this, "请选择你的生日", Toast.LENGTH_SHORT);
            } else {
                view.setAlpha(1f);
                showProgressDialog();
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "问卷第一页，点击了下一步");

                // With a local photo the OSS upload runs first and its success callback calls
                // uploadUserInfo(false); without one headImg is submitted as is.
                if (currentImageFile != null) {
                    uploadImg();
                } else {
                    uploadUserInfo(false);
                }
            }
        });

        // Skip is debounced with AntiShakeUtils and shows no progress dialog, which is why the
        // skip branch of uploadUserInfo's success callback never calls dismiss().
        binding.skip.setOnClickListener(view -> {
            if (!AntiShakeUtils.isInvalidClick(view)) {
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "问卷第一页，点击了跳过");
                uploadUserInfo(true);  //跳过也要更新用户信息
            }
        });

        // pvTime is built in initView via initTimePicker; the isShowing check keeps repeated taps
        // from stacking dialogs.
        binding.birthdayTv.setOnClickListener(view -> {
            if (pvTime != null && !pvTime.isShowing()) {
                pvTime.show();
            }
        });
        binding.takePhoto.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            takePhoto();

        });

        // mineUpdate deliberately leaves isInvalid false, so only login and update block the back
        // key.
        if (!TextUtils.isEmpty(type)) {
            if ("login".equals(type)) {
                isInvalid = true;
            } else if ("update".equals(type)) {
                isInvalid = true;
            }
        }
        // 关闭
        LiveEventBus.get("questionClose", String.class).observeSticky(this, o -> {
            if (!TextUtils.isEmpty(o)) {
                finish();
            }
        });
        // The name field is focused at once, and the keyboard toggle is posted 100ms later so it
        // runs after the view is attached and laid out.
        binding.edtName.setFocusable(true);
        binding.edtName.setFocusableInTouchMode(true);
        binding.edtName.requestFocus();
        binding.edtName.setOnClickListener(v -> {
            isChangeName = false;
            clickString = userName;
        });

        //输入框聚焦弹出键盘
        binding.edtName.postDelayed(() -> showInputMethod(QuestionNaiveStepOneActivity.this), 100);
        // Only afterTextChanged does work: it mirrors every edit into userName, so the submitted
        // name is whatever is in the field, including an empty string, which getUserInfoJson
        // replaces with a generated nickname.
        binding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.showCoutomMessage(TAG, "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.showCoutomMessage(TAG, "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                userName = s1;
                if (!TextUtils.isEmpty(s1)) {
                    // For non-empty text that differs from the name captured at the last click,
                    // the text colour is switched to the dark colour.
                    if (!isChangeName && !StringUtils.equals(clickString, s1)) {
                        binding.edtName.setTextColor(getResources().getColor(R.color.black_333333));
                    }
                }
            }
        });
    }

    /**
     * Default avatar URLs split by gender, filled once from the cached user's DefaultImg list and
     * drawn from at random when a gender is picked.
     */
    private List<String> maleImg, femaleImg; //默认男头像、默认女头像

    /**
     * getUserClient() must return non-null here because its result is dereferenced without a
     * check; a null or empty DefaultImg list just leaves both lists empty.
     */
    private void initDefaultImg() {
        maleImg = new ArrayList<>();
        femaleImg = new ArrayList<>();
        List<DefaultImg> defaultImg = UserInfoManage.getInstance().getUserClient().getDefaultImg();
        if (defaultImg != null && !defaultImg.isEmpty()) {
            for (DefaultImg img : defaultImg) {
                // Any entry whose gender is not exactly "MALE", including null, is filed under the
                // female list.
                if (StringUtils.equals(img.getGender(), "MALE")) {
                    maleImg.addAll(img.getImgUrls());
                } else {
                    femaleImg.addAll(img.getImgUrls());
                }
            }
        }
    }


    private TimePickerView pvTime;
    /**
     * Formats a stored birthday in milliseconds as year-month-day for the label when the user
     * already has one.
     */
    private SimpleDateFormat simpleDateFormatChinese = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

    /**
     * Fallback display name: a fixed prefix followed by six random letters or digits, used when no
     * name is known or the field was cleared.
     */
    private String getNickName() {
        return "FitMind" + generateRandomString(6);
    }

    /**
     * Each of the length characters is drawn independently from the 62-symbol alphabet;
     * nextInt(62) gives an index 0..61, so length 6 yields exactly six characters with repeats
     * allowed.
     */
    private String generateRandomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            int randomIndex = random.nextInt(chars.length());
            char randomChar = chars.charAt(randomIndex);
            stringBuilder.append(randomChar);
        }

        return stringBuilder.toString();
    }

    /**
     * Posts the questionnaire JSON through Retrofit with the shared schedulers; isSkip chooses
     * both which fields are sent and which success branch runs.
     */
    private void uploadUserInfo(boolean isSkip) {
        String s = getUserInfoJson(isSkip);
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).userQuestionnaire(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s)).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseBean<UserClient>>() {
            @Override
            public void errorCallback(String msg) {
                // Network failure hides any progress dialog and shows the server or transport
                // message; no navigation happens and the user can tap again.
                dismiss();
                TelbeLiaToast2.show(msg);
            }

            @Override
            public void successCallback(BaseBean<UserClient> userBeanBaseBean) {
                // For a normal submit the cache is updated only when CODE is 0, so the rest of the
                // app sees the new gender, birthday, name and avatar without reloading.
                if (!isSkip) {
                    dismiss();
                    if (userBeanBaseBean.getCODE() == 0) {
                        UserInfoManage.getInstance().getUserClient().setBirthDay(birthday);
                        UserInfoManage.getInstance().getUserClient().setGender(gender);
                        UserInfoManage.getInstance().getUserClient().setUserName(userName);
                        UserInfoManage.getInstance().getUserClient().setImg(headImg);
                        // A null or empty type submits and updates the cache, but opens nothing
                        // and leaves this screen open.
                        if (!TextUtils.isEmpty(type)) {
                            if ("login".equals(type)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "login");
                                openActivity(QuestionNaiveStepTwoActivity.class, bundle);
                            } else if ("update".equals(type)||"mineUpdate".equals(type)) {
                                float height = UserInfoManage.getInstance().getUserClient().getHeight();
                                float weight = UserInfoManage.getInstance().getUserClient().getWeight();
                                String fitGoal = UserInfoManage.getInstance().getUserClient().getFitGoal();
                                String fitFre = UserInfoManage.getInstance().getUserClient().getFitFre();
                                if (!TextUtils.isEmpty(DeviceLocalUtil.deviceName) && "rope".equals(DeviceLocalUtil.deviceName)) {
                                    // Rope users go to step two when height or weight is still 0,
                                    // passing their own type through; otherwise this page just
                                    // closes.
                                    if (height == 0 || weight == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", type);
                                        bundle.putBoolean("isShowBack", true);
                                        openActivity(QuestionNaiveStepTwoActivity.class, bundle);
                                    } else {
                                        finish();
                                    }
                                } else if (!TextUtils.isEmpty(DeviceLocalUtil.deviceName) && "dumbbell".equals(DeviceLocalUtil.deviceName)) {
                                    // Dumbbell users need height and weight, then fitness goal and
                                    // frequency; the first missing group decides whether step two
                                    // or QuestionBodyBuildActivity opens, and these always receive
                                    // type "update".
                                    if (height == 0 || weight == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "update");
                                        bundle.putBoolean("isShowBack", true);
                                        openActivity(QuestionNaiveStepTwoActivity.class, bundle);
                                    } else {
                                        if (TextUtils.isEmpty(fitGoal) || TextUtils.isEmpty(fitFre)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", "update");
                                            bundle.putBoolean("isShowBack", true);
                                            openActivity(QuestionBodyBuildActivity.class, bundle);
                                        } else {
                                            finish();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-zero CODE shows the server message and keeps the user on the form.
                        TelbeLiaToast2.show(userBeanBaseBean.getMESSAGE());
                    }
                } else {
                    // Skip navigation: update opens the rope binding page with a bottom-to-top
                    // animation, mineUpdate closes with a slide-down animation, and every other
                    // type (including login) saves the name and goes to the main screen.
                    if (StringUtils.equals("update", type)) {
                        finish();
                        openActivity(BindRopeActivity.class, new AnimateActionBottomTop());
                        //编辑用户信息，点击跳过返回我的界面
                    }else if (TextUtils.equals(type, "mineUpdate")){
                        finish();
                        overridePendingTransition(0, R.anim.activity_down);
                    }else {
                        UserInfoManage.getInstance().getUserClient().setUserName(userName);
                        openActivity(MainNewActivity.class);
                    }

                }
            }
        })));
    }

    /**
     * The object key is the user id plus the current time in milliseconds, so repeated uploads do
     * not overwrite each other; for id 42 at time 1000 the key is HEAD/42_1000.png.
     */
    private void uploadImg() {
        if (currentImageFile != null) {
            String imgName = UserInfoManage.getInstance().getUserClient().getId() + "_" + System.currentTimeMillis() + ".png";
            String dir = IMG_FILE_DIR + File.separator + imgName;
            // The third argument is the public URL for the stored object; on success headImg is
            // set to that same URL so the questionnaire references the uploaded file.
            mService.asyncPutImage(dir, currentImageFile.getAbsolutePath(), "https://avatars.oss.example/HEAD/" + imgName, "CLUB", new OssService.UploadSucceedListener() {
                @Override
                public void success() {
                    try {
                        // The OSS callback hops to the UI thread before hiding the loader and
                        // starting the questionnaire post, since both touch views.
                        QuestionNaiveStepOneActivity.this.activity.runOnUiThread(() -> {
                            try {
                                TelbeliaProgressUtil.hideLoading();
                                headImg = "https://avatars.oss.example/HEAD/" + imgName;
                                uploadUserInfo(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismiss();
                                TelbeliaToast.show(context, converText("上传头像失败"), Toast.LENGTH_SHORT);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.showCoutomMessage("LogInterceptor", "上传头像报错=" + e.getMessage());
                    }
                }

                @Override
                public void failed(String msg) {
                    // On failure the progress UI is hidden and the OSS message is shown;
                    // currentImageFile is kept, so tapping Next again retries the upload.
                    QuestionNaiveStepOneActivity.this.activity.runOnUiThread(() -> {
                        LogUtils.showCoutomMessage("upload", "上传头像=失败", "i");
                        dismiss();
                        TelbeliaProgressUtil.hideLoading();
                        TelbeliaToast.show(context, converText(msg), Toast.LENGTH_SHORT);
                    });
                }
            });
        } else {
            // Reached only if currentImageFile became null since the check in the Next handler; it
            // falls back to submitting without an upload.
            uploadUserInfo(false);
        }
    }


    /**
     * Builds the request body: a skip sends only userName, a normal submit adds gender, img and
     * birthday in milliseconds.
     */
    private String getUserInfoJson(boolean isSkip) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!isSkip) {
                jsonObject.put("gender", gender);
                jsonObject.put("img", headImg);
                jsonObject.put("birthday", birthday);
            }
            // Empty names are replaced with a generated nickname, and the field is overwritten
            // too, so the later cache update and navigation see the same name that was sent.
            if (TextUtils.isEmpty(userName)) {
                userName = getNickName();
            }

            jsonObject.put("userName", userName);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = jsonObject.toString();
        LogUtils.showCoutomMessage("LogInterceptor", "用户问卷上传=" + s);
        return s;
    }

    /**
     * Shows a bottom menu with album and camera entries; the position passed to the click listener
     * picks the flow, and the delete entry, position 2, exists only when picUrl is non-empty.
     */
    private void takePhoto() {
        final String[] menus = new String[]{converText("相册"), converText("拍照")};
        BottomMenuFragment bottomFragment = new BottomMenuFragment(this);
        bottomFragment.addMenuItems(new MenuItem(menus[0]));
        bottomFragment.addMenuItems(new MenuItem(menus[1]));
        bottomFragment.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0://相册
                    // From Android Q on, the album is opened through PictureSelector after
                    // READ_MEDIA_IMAGES is granted; older versions ask for write storage and use
                    // ChooseImageManager, whose result comes back through onActivityResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Each permission request shows an explanatory top dialog first and
                        // dismisses it in both granted and denied callbacks.
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog(1);
                        XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                if (allGranted) {
                                    // Single selection with a 1:1 crop engine; the cropped file's
                                    // path is what gets uploaded.
                                    PictureSelector.create(QuestionNaiveStepOneActivity.this).openSystemGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE).setCropEngine(new ImageFileCropEngine().setRatio(1, 1)).forSystemResult(new OnResultCallbackListener<LocalMedia>() {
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
                                                    // Uses the crop output path, so the avatar is always
                                                    // the square crop; onSuccess stores it and refreshes
                                                    // the preview.
                                                    File file = new File(media.getCutPath());
                                                    LogUtils.showCoutomMessage(TAG, "currentImageFile=" + file);
                                                    onSuccess(file);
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
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                BlePermissionsUtil.onDenied(activity, doNotAskAgain, permissions);
                            }
                        });
                    } else {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("读取外部存储权限", "用于获取手机上的图片、视频等内容");
                        XXPermissions.with(this).permission(Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                if (allGranted) {
                                    // Stores the builder in perform so onActivityResult can route
                                    // the chooser's result back to it.
                                    perform = ChooseImageManager.getInstance().createBuilder(QuestionNaiveStepOneActivity.this).setIsCrop(true).setIsCompress(true).setOnSelectListener(QuestionNaiveStepOneActivity.this).setType(100).perform();
                                } else {
                                    TelbeLiaToast2.show("权限未正常授予");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                BlePermissionsUtil.onDenied(activity, doNotAskAgain, permissions);
                            }
                        });

                    }

                    break;
                case 1://拍照
                    // Camera needs camera plus storage permissions; if any is refused without
                    // "never ask again", or only some are granted, the whole activity finishes
                    // rather than just closing the menu.
                    if (!XXPermissions.isGranted(context, Permission.CAMERA)) {
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("存储权限、拍摄权限使用说明", "用于图片分享、设置头像等功能");
                        XXPermissions.with(context).permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                if (all) {
                                    logic();
                                } else {
                                    ToastUitls.showShortToast(context, converText("获取权限成功，部分权限未正常授予"));
                                    finish();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                // A permanent denial opens the system settings page for the app
                                // instead of finishing.
                                if (never) {
                                    ToastUitls.showShortToast(context, converText("被永久拒绝授权，请手动授予存储和拍照权限"));
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(context, permissions);
                                } else {
                                    ToastUitls.showShortToast(context, converText("获取权限失败"));
                                    finish();
                                }
                            }
                        });
                    } else {
                        // Permission is already granted, so the camera opens directly.
                        logic();
                    }

                    break;
                case 2://删除
                    // picUrl is cleared before the request, so the delete entry disappears from
                    // the next menu even if the server call fails; failures are only logged.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("filePath", picUrl);
                    picUrl = "";
                    CommonRetrofitManager.getInstance().get("file/delete.do", map).subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody s) throws Throwable {

                        }
                    }, throwable -> LogUtils.showCoutomMessage(TAG, "delete error=" + throwable.getMessage()));
                    break;
            }

        });
        bottomFragment.show();
        // The delete item is added after show(), and only when a previous upload path exists.
        if (!TextUtils.isEmpty(picUrl)) {
            bottomFragment.addMenuItems(new MenuItem(converText("删除")));
        }
    }

    /**
     * Older chooser flow started from onRequestPermissionsResult for request code 8, using the
     * same crop-and-compress settings as the pre-Q album path.
     */
    private void choosePhoto() {
        perform = ChooseImageManager.getInstance().createBuilder(context).setIsCrop(true).setIsCompress(true).setOnSelectListener(this).setType(100).perform();
    }

    /**
     * Sets all static texts, puts the birthday label into its placeholder state, builds the date
     * picker, then restores any gender and birthday already stored for the user.
     */
    private void initView() {
        binding.next.setText("下一步");
        binding.step1Title.setText("完善资料");
        binding.step1Title2.setText("填写真实信息  有助于系统准确计算热量信息！");
        binding.skip.setText("跳过");
        binding.chooseMale.setText("男");
        binding.chooseFemale.setText("女");
        binding.fixName.setText("性别");
        binding.fixBirday.setText("生日");
        binding.birthdayTv.setText("请选择你的出生年月");
        // The grey colour marks the placeholder; choosing or restoring a date switches it to the
        // theme red.
        binding.birthdayTv.setTextColor(getResources().getColor(R.color.g_999999));
        initTimePicker();
        // A cached gender other than MALE or FEMALE leaves both buttons unchecked and gender null.
        if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getGender())) {
            if ("MALE".equals(UserInfoManage.getInstance().getUserClient().getGender())) {
                binding.chooseMale.setChecked(true);
                gender = "MALE";
            } else if ("FEMALE".equals(UserInfoManage.getInstance().getUserClient().getGender())) {
                binding.chooseFemale.setChecked(true);
                gender = "FEMALE";
            }
            // birthday is still 0 at this point because it is restored just below, so the check
            // after restoring the birthday is the one that makes Next opaque when both values
            // exist.
            if (birthday != 0) {
                binding.next.setAlpha(1f);
            }
        }
        // Restoring the birthday fills the field and label, so Next can submit without reopening
        // the picker.
        if (UserInfoManage.getInstance().getUserClient().getBirthDay() != 0) {
            birthday = UserInfoManage.getInstance().getUserClient().getBirthDay();
            binding.birthdayTv.setText(simpleDateFormatChinese.format(UserInfoManage.getInstance().getUserClient().getBirthDay()));
            binding.birthdayTv.setTextColor(getResources().getColor(R.color.app_theme_red));
            if (!TextUtils.isEmpty(gender)) {
                binding.next.setAlpha(1f);
            }
        }
    }


    /**
     * Builds one reusable date dialog; it is created once here and only shown on taps.
     */
    private void initTimePicker() {
        //用来存储年，月，日的变量
        Calendar selectedCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so (1990, 5, 1) starts the wheels on 1 June 1990.
        selectedCalendar.set(1990, 5, 1); // 设置默认显示的年份
        //可选择的时间范围:1900年1月1日至当前时间
        Calendar startCalendar = Calendar.getInstance();
        // Month 0 is January, so the earliest selectable date is 1 January 1900 and the latest is
        // the current moment, ruling out future birthdays.
        startCalendar.set(1900, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect" + date);
                // The picked date is kept as epoch milliseconds; it keeps the time of day the
                // wheels carried, since only date columns are shown.
                birthday = date.getTime();
                Log.i("pvTime", "onTimeSelect...tIME" + birthday);
                binding.birthdayTv.setTextColor(getResources().getColor(R.color.app_theme_red));
                binding.birthdayTv.setText(TimeUtil.numberDateFormat(birthday, "yyyy-MM-dd"));
                if (!TextUtils.isEmpty(gender)) {
                    binding.next.setAlpha(1f);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged" + date);
            }
        }).setTitleSize(ScreenTranslateUtils.sp2px(this, 14f)).setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setRangDate(startCalendar, endCalendar).setLabel("年", "月", "日", "", "", "").setType(new boolean[]{true, true, true, false, false, false}).setDate(selectedCalendar).isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("pvTime", "onCancelClickListener");
            }
        }).setItemVisibleCount(5).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        // Reshapes the dialog into a full-width bottom sheet: the container fills the width at the
        // bottom, and the window slides in with a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                window.setDimAmount(0.3f);
            }
        }
    }


    /**
     * Chooser errors are ignored, leaving the current avatar unchanged.
     */
    @Override
    public void onError(String errorMsg) {
    }

    /**
     * Single entry point for a new avatar file from every pick path; setting currentImageFile here
     * is what makes Next upload before submitting.
     */
    @Override
    public void onSuccess(File file) {
        currentImageFile = file;
        Glide.with(this).load(currentImageFile).error(R.drawable.headimg).into(binding.headimg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the chooser builder so it does not outlive the activity; later results then
        // reach handleResult with null.
        if (perform != null) {
            perform.destroy();
            perform = null;
        }
    }

    /**
     * Opens the camera with a 1:1 crop; the top dialog shown when permission is missing is
     * dismissed in both result and cancel callbacks.
     */
    private void logic() {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            PermissionCommonUtil.INSTANCE.toShowTopDiglog("申请拍照权限说明", "用于图片分享、设置头像等功能");
        }
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).setCropEngine(new ImageFileCropEngine().setRatio(1, 1)).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                if (!result.isEmpty()) {
                    for (LocalMedia media : result) {
                        LogUtils.showCoutomMessage(TAG, "拍照,是否压缩:" + media.isCompressed());
                        LogUtils.showCoutomMessage(TAG, "拍照,压缩:" + media.getCompressPath());
                        LogUtils.showCoutomMessage(TAG, "拍照,原图:" + media.getPath());
                        LogUtils.showCoutomMessage(TAG, "拍照,是否裁剪:" + media.isCut());
                        LogUtils.showCoutomMessage(TAG, "拍照,裁剪:" + media.getCutPath());
                        LogUtils.showCoutomMessage(TAG, "拍照,是否开启原图:" + media.isOriginal());
                        LogUtils.showCoutomMessage(TAG, "拍照,原图路径:" + media.getOriginalPath());
                        // As in the album path, the cropped file becomes the avatar through
                        // onSuccess.
                        File file = new File(media.getCutPath());
                        LogUtils.showCoutomMessage(TAG, "currentImageFile=" + file);
                        onSuccess(file);
                    }
                }
            }

            @Override
            public void onCancel() {
                PermissionCommonUtil.INSTANCE.dismissTopDialog();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the chooser along with the stored builder, which is
        // how the pre-Q album path receives its picked image.
        ChooseImageManager.getInstance().handleResult(requestCode, resultCode, data, perform);

    }

    @Override
    public void onBackPressed() {
        // For login and update flows back is swallowed, so leaving happens only through Next, Skip
        // or a questionClose event.
        if (isInvalid) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; code 8 reopens the chooser and code 6 reopens
        // the photo menu, and an empty result array skips both.
        if (grantResults.length > 0) {
            //相册
            if (requestCode == 8) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                } else {
                    Toast.makeText(this, "未获取到权限", Toast.LENGTH_SHORT).show();
                }
            }

            if (requestCode == 6) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(this, "未获取到权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取焦点显示键盘方法
     */
    public void showInputMethod(Context paramContext) {
        ((InputMethodManager) paramContext.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
