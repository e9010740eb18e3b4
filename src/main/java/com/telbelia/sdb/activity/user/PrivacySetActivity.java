/*
 * Settings screen for Wi‑Fi-only downloads, the app language, the voice coach gender and the
 * folder where video is stored. Each onResume looks the views up again and fills them from the
 * "basicInfoSet" preferences and the cached user client, translating every label through
 * getI18nDetailByText with the global MyApplication.i18n code, which this screen also rewrites.
 * doClick routes taps by view id: the language and coach rows open bottom wheel dialogs that are
 * built once and reused, and the storage row first probes the mounted volumes and then shows a
 * popup. A confirmed language choice is saved, applied to the Resources locale and sent to the
 * server on a background thread, and a zero CODE reply restarts the main screen. A coach choice
 * goes out through a Retrofit call, and network failures reach the handler as CONNECT_FAIL.
 */
package com.telbelia.sdb.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.language.LanguageUtil;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.HttpUtil;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TelbeliaToast;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.telbelia.sdb.R;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.service.WebSocketService;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacySetActivity extends BaseActivity {
    private Switch onlyWifi;
    private TextView languageValue, storagePathValue;
    /**
     * Set only by the storage probe in doClick and read by the popup's click handlers, so the
     * popup must not open until both have been found. Values persist between probes.
     */
    private File phoneCardFile = null, sdCardFile = null;
    private Dialog mLanguageDialog;
    private WheelView mLanguageView;
    /**
     * Built on the first language dialog open. Its order depends on i18n at that moment and is
     * then kept for the life of the activity.
     */
    private List<String> mOptionsLanguage;
    private Dialog mCoachDialog;
    private TextView coachGenderValue;
    private WheelView mCoachView;
    /**
     * Coach wheel entries, built once in showCoachDialog with the current gender first.
     */
    private List<String> mOptionsCoach;
    /**
     * Server-side value, "MALE_COACH" or "FEMALE_COACH", set just before the request. The async
     * success callback reads it, so it reflects the most recent selection sent.
     */
    private String coachGender;
    /**
     * Message code that handler turns into the network-failure toast. It is posted from background
     * threads and network callbacks.
     */
    private final int CONNECT_FAIL = 6003;
    private final int CHANGE_LANGOUGE = 6006;

    private void obtainFirstBehavior() {

    }

    /**
     * Handler() binds to the looper of the thread that builds it, which is the main thread here
     * because activity fields are initialized when the activity is constructed. Background threads
     * can therefore post CONNECT_FAIL, and the toast still shows on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //请求异常
                case CONNECT_FAIL: {
                    // The message key is translated when it is shown, so it follows whatever i18n
                    // holds at that moment.
                    Toast.makeText(PrivacySetActivity.this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("连接失败,请检查您的网络或稍后重试。", MyApplication.i18n), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. View lookup and filling happen in onResume, so the screen
        // refreshes each time it comes back to the front.
        setContentView(R.layout.activity_privacy_set);
        obtainFirstBehavior();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views are looked up again on every resume, which is cheap and keeps the fields bound to
        // the current layout.
        onlyWifi = (Switch) findViewById(R.id.onlyWifi);
        languageValue = (TextView) findViewById(R.id.languageValue);
        storagePathValue = (TextView) findViewById(R.id.storagePathValue);
        coachGenderValue = (TextView) findViewById(R.id.coachGenderValue);
        //创建SharedPreferences实例对象用于保存基本信息设定
        SharedPreferences sharedPreferences = getSharedPreferences("basicInfoSet", MODE_PRIVATE);
        // Defaults to unchecked when the key has never been written.
        onlyWifi.setChecked(sharedPreferences.getBoolean("onlyWifi", false));
        // A stored choice overrides the device locale. Only "中文" selects Chinese, and any other
        // non-empty value selects English, including the "English" that chooseLanguage writes. For
        // example, a stored "English" sets i18n to "en" and the label is translated from "英语".
        // i18n must be set before the label calls below, because they all translate with it.
        if (!"".equals(sharedPreferences.getString("language", "")) && null != sharedPreferences.getString("language", "")) {
            if ("中文".equals(sharedPreferences.getString("language", ""))) {
                MyApplication.i18n = "zh";
                languageValue.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("汉语", MyApplication.i18n));
            } else {
                MyApplication.i18n = "en";
                languageValue.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("英语", MyApplication.i18n));
            }
        } else {
            // No stored choice, so the device language decides. Any "zh" locale, including
            // regional variants, gives Chinese, and every other language gives English.
            if ("zh".equals(Locale.getDefault().getLanguage())) {
                MyApplication.i18n = "zh";
                languageValue.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("汉语", MyApplication.i18n));
            } else {
                MyApplication.i18n = "en";
                languageValue.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("英语", MyApplication.i18n));
            }

        }

        // The fallback path is shown until one of the storage popup's entries has been chosen and
        // saved.
        storagePathValue.setText(sharedPreferences.getString("storagePath", "/storage/emulated/0//sdb/video/.nomedia/"));
        // Attached after setChecked, so restoring the saved state on the first resume does not
        // write it back. commit() writes synchronously on the UI thread.
        onlyWifi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //获取可用于编辑基本信息设定的东东
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("onlyWifi", isChecked);
            //提交修改
            editor.commit();
        });
        //国际化
        ((TextView) findViewById(R.id.privacySet)).setText(
                MainManager.getInstance().trainingPlanManager.getI18nDetailByText("私人设置", MyApplication.i18n)
        );
        ((TextView) findViewById(R.id.languageChoice)).setText(
                MainManager.getInstance().trainingPlanManager.getI18nDetailByText("语言选择", MyApplication.i18n)
        );
        ((TextView) findViewById(R.id.wifiDownload)).setText(
                MainManager.getInstance().trainingPlanManager.getI18nDetailByText("在wifi状态下下载数据", MyApplication.i18n)
        );
        ((TextView) findViewById(R.id.storagePath)).setText(
                MainManager.getInstance().trainingPlanManager.getI18nDetailByText("数据存储路径", MyApplication.i18n)
        );
        ((TextView) findViewById(R.id.voiceSex)).setText(
                MainManager.getInstance().trainingPlanManager.getI18nDetailByText("语音男女教练选择", MyApplication.i18n)
        );
        // The coach label is set only when the user client has a gender. "MALE_COACH", after
        // trimming, shows the male label, and any other non-empty value shows the female label. An
        // empty value leaves the layout's own text.
        if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getCoachGender())) {
            if ("MALE_COACH".equals(UserInfoManage.getInstance().getUserClient().getCoachGender().trim())) {
                coachGenderValue.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("男教练", MyApplication.i18n));
            } else {
                coachGenderValue.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("女教练", MyApplication.i18n));
            }
        }
    }

    /**
     * Click dispatcher keyed on view id. The language and coach rows go straight to initPopWindow,
     * while the storage row must pass the volume probe first.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            // Re-sends the current language to the server on a fire-and-forget thread and closes
            // the screen without waiting. The response is ignored. The back key does the same.
            case R.id.rl_upper:
                new Thread() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                            jsonObject.put("language", LanguageUtil.getLanguage());
                            HttpUtil.executeHttpClient("https://app-server.example/user/setting/setLanguage.do", jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                finish();
                break;
            case R.id.languageSelect://语言切换
                initPopWindow(view);
                break;
            case R.id.coachGenderSelect://语音教练选择
                initPopWindow(view);
                break;
            // getVolumePaths is not part of the public SDK, so it is called through reflection. A
            // path equal to the primary external storage yields the app's folder there, and any
            // other path without "otg" yields the app-specific folder on that volume, with the
            // last such path winning. For example, paths "/storage/emulated/0" and
            // "/storage/ABCD-1234" give "/storage/emulated/0/sdb/video/.nomedia" and
            // "/storage/ABCD-1234/Android/data/<package>/files/video".
            case R.id.storagePathSelect:
                try {
                    StorageManager mStorageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
                    Class<?> volumeInfoClazz = mStorageManager.getClass();
                    Method getVolumePaths = volumeInfoClazz.getMethod("getVolumePaths");
                    String[] paths = (String[]) getVolumePaths.invoke(mStorageManager);
                    for (int i = 0; i < paths.length; i++) {
                        Log.v("paths[i].toString()", "" + paths[i].toString());
                        if (paths[i].toString().equals(Environment.getExternalStorageDirectory().toString())) {
                            phoneCardFile = new File(paths[i], "/sdb/video/.nomedia/");
                            if (!phoneCardFile.exists()) {
                                // The return value of mkdirs is not checked here. The exists()
                                // test below decides instead.
                                phoneCardFile.mkdirs();
                            }
                        } else {//其他存储路径
                            if (!paths[i].toString().contains("otg")) {
                                sdCardFile = new File(paths[i], "Android/data/" + getPackageName() + "/files/video");
                                if (!sdCardFile.exists()) {
                                    sdCardFile.mkdirs();
                                }
                            }
                        }
                    }
                    // The popup needs both locations, so a device with internal storage only gets
                    // a toast and no popup. Because the fields keep values from earlier probes,
                    // these exists() checks are what reject a volume that has since been removed.
                    if (phoneCardFile == null || sdCardFile == null || !phoneCardFile.exists() || !sdCardFile.exists()) {
                        Toast.makeText(this, MainManager.getInstance().trainingPlanManager.getI18nDetailByText("没有检测到其他的存储路径", MyApplication.i18n), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    initPopWindow(view);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化弹出框
     *
     * @param view
     */
    private void initPopWindow(View view) {
        // Uses the same view ids as doClick. The two dialogs are cached, but the storage popup is
        // built anew on every call.
        switch (view.getId()) {
            case R.id.languageSelect://语言选择
                showLanguageDialog();
                break;
            case R.id.coachGenderSelect:
                showCoachDialog();
                break;
            case R.id.storagePathSelect://路径选择
                //解析出其view
                View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popup_storagepath_select, null, false);
                TextView phoneCard = (TextView) popupWindow_view.findViewById(R.id.phoneCard);
                phoneCard.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("内置存储", MyApplication.i18n));
                TextView sdCard = (TextView) popupWindow_view.findViewById(R.id.sdCard);
                sdCard.setText(MainManager.getInstance().trainingPlanManager.getI18nDetailByText("外置SD卡", MyApplication.i18n));
                PopupWindow popWindowStoragePath = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //设置显示动画
                popWindowStoragePath.setAnimationStyle(R.anim.anim_popup);
                //设置可触摸弹出框以外区域
                popWindowStoragePath.setTouchable(true);
                // Returning false leaves every touch to the popup's default handling.
                popWindowStoragePath.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                //设置非popupWindow区域可触摸
                popWindowStoragePath.setBackgroundDrawable(new ColorDrawable(0x00000000));
                // On API 24 and 25 the popup is placed by explicit screen coordinates, at the left
                // edge and just below the anchor's bottom. For example, an anchor at screen y 600
                // that is 120 tall puts the popup's top at 720. Other levels use showAsDropDown.
                if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 25) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1] + view.getHeight();
                    popWindowStoragePath.showAtLocation(view, Gravity.NO_GRAVITY, 0, y);
                } else {
                    popWindowStoragePath.showAsDropDown(view, 0, 0);
                }
                // Saves the internal path under the same "storagePath" key that onResume reads,
                // updates the label, then closes the popup. It relies on phoneCardFile having been
                // set by the probe.
                popupWindow_view.findViewById(R.id.phoneCard).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        storagePathValue.setText(phoneCardFile.toString());
                        SharedPreferences sharedPreferences = getSharedPreferences("basicInfoSet", MODE_PRIVATE);
                        //获取可用于编辑基本信息设定的东东
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("storagePath", phoneCardFile.toString());
                        //提交修改
                        editor.commit();
                        popWindowStoragePath.dismiss();
                    }
                });
                // Same as the internal entry but for the removable volume's app-specific folder
                // held in sdCardFile.
                popupWindow_view.findViewById(R.id.sdCard).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        storagePathValue.setText(sdCardFile.toString());
                        SharedPreferences sharedPreferences = getSharedPreferences("basicInfoSet", MODE_PRIVATE);
                        //获取可用于编辑基本信息设定的东东
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("storagePath", sdCardFile.toString());
                        //提交修改
                        editor.commit();
                        popWindowStoragePath.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 创建Dialog
     */
    private void showLanguageDialog() {
        // Entries are literal labels, not translated. Whichever language is current goes first, so
        // the wheel's starting item 0 matches it.
        if (null == mOptionsLanguage) {
            mOptionsLanguage = new ArrayList<>();
            if (MyApplication.i18n.equals("en")) {
                mOptionsLanguage.add("English");
                mOptionsLanguage.add("汉语");
            } else {
                mOptionsLanguage.add("汉语");
                mOptionsLanguage.add("English");
            }
        }
        // The dialog and wheel are created only once. Later opens reuse them and only move the
        // wheel to match the current label.
        if (mLanguageDialog == null) {

            mLanguageDialog = new Dialog(this, R.style.dialog_bottom_full);
            mLanguageDialog.setCanceledOnTouchOutside(true);
            mLanguageDialog.setCancelable(true);
            Window window = mLanguageDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View view = View.inflate(this, R.layout.dialog_goal, null);
            view.findViewById(R.id.cancle).setOnClickListener(v -> mLanguageDialog.dismiss());
            mLanguageView = (WheelView) view.findViewById(R.id.wheelview_first);
            mLanguageView.setAdapter(new ArrayWheelAdapter<>(mOptionsLanguage));

            mLanguageView.setCyclic(false);// 是否循环滚动
            mLanguageView.setCurrentItem(0);//初始化时显示的数据

            view.findViewById(R.id.sure).setOnClickListener(v -> {
                mLanguageDialog.dismiss();
                // Only the exact label "汉语" maps to Chinese, and every other entry maps to
                // English.
                String chooseOne = mOptionsLanguage.get(mLanguageView.getCurrentItem());
                LogUtils.showCoutomMessage("choose", "已选择的文字=" + chooseOne);
                if (chooseOne.equals("汉语")) {
                    chooseLanguage("zh");
                } else {
                    chooseLanguage("en");
                }
            });
            // The listener only logs. Nothing changes until the sure button is pressed.
            mLanguageView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    LogUtils.showCoutomMessage("onItemSelected", "onItemSelected...index=" + index);
                }
            });
            window.setContentView(view);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            // On a reopen, the wheel is moved to the list entry whose text equals the label
            // currently shown.
            String nowLanguage = languageValue.getText().toString();
            if (!TextUtils.isEmpty(nowLanguage)) {
                mLanguageView.setCurrentItem(mOptionsLanguage.indexOf(nowLanguage));
            }
        }
        if (!mLanguageDialog.isShowing())
            mLanguageDialog.show();

    }

    /**
     * 创建Dialog
     */
    private void showCoachDialog() {
        // Entries pass through converText when the list is first built and are not rebuilt later.
        // chooseManOrFemale compares against the same converText output.
        if (null == mOptionsCoach) {
            mOptionsCoach = new ArrayList<>();
            // The current coach gender is put first, so the initial item 0 matches it. An empty
            // coach gender puts the female coach first.
            if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getCoachGender()) && "MALE_COACH".equals(UserInfoManage.getInstance().getUserClient().getCoachGender().trim())) {
                //此时为男教练优先时
                mOptionsCoach.add(converText("男教练"));
                mOptionsCoach.add(converText("女教练"));
            } else {
                //此时为女教练优先时
                mOptionsCoach.add(converText("女教练"));
                mOptionsCoach.add(converText("男教练"));
            }

        }
        // Built the same way as the language dialog and reuses the dialog_goal layout. Only the
        // list and the confirm action differ.
        if (mCoachDialog == null) {
            mCoachDialog = new Dialog(this, R.style.dialog_bottom_full);
            mCoachDialog.setCanceledOnTouchOutside(true);
            mCoachDialog.setCancelable(true);
            Window window = mCoachDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View view = View.inflate(this, R.layout.dialog_goal, null);
            view.findViewById(R.id.cancle).setOnClickListener(v -> mCoachDialog.dismiss());
            mCoachView = (WheelView) view.findViewById(R.id.wheelview_first);
            mCoachView.setAdapter(new ArrayWheelAdapter<>(mOptionsCoach));

            mCoachView.setCyclic(false);// 是否循环滚动
            mCoachView.setCurrentItem(0);//初始化时显示的数据

            view.findViewById(R.id.sure).setOnClickListener(v -> {
                mCoachDialog.dismiss();
                // The selected label is handed to chooseManOrFemale, which maps it to the server
                // value and sends it.
                String chooseOne = mOptionsCoach.get(mCoachView.getCurrentItem());
                LogUtils.showCoutomMessage("choose", "已选择的文字=" + chooseOne);
                chooseManOrFemale(chooseOne);
            });
            mCoachView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    LogUtils.showCoutomMessage("onItemSelected", "onItemSelected...index=" + index, "i");
                }
            });
            window.setContentView(view);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            // Realigns the cached wheel with the coach label shown on screen before reopening.
            String nowLanguage = coachGenderValue.getText().toString();
            if (!TextUtils.isEmpty(nowLanguage)) {
                mCoachView.setCurrentItem(mOptionsCoach.indexOf(nowLanguage));
            }
        }
        if (!mCoachDialog.isShowing())
            mCoachDialog.show();
    }

    /**
     * Any label other than the male one is sent as "FEMALE_COACH". The request body is
     * {"type":"COACH_GENDER","param":<value>}.
     */
    private void chooseManOrFemale(String choose) {
        if (choose.equals(converText("男教练"))) {
            coachGender = "MALE_COACH";
        } else {
            coachGender = "FEMALE_COACH";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "COACH_GENDER");
            jsonObject.put("param", coachGender);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted as a JSON body through the userOtherSetting endpoint. The result arrives in the
        // CommonNetCallback below.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).userOtherSetting(requestBody)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData baseData) {
                        try {
                            // The cached user client and the label change only after the server
                            // returns code 0. Any other code just shows the server's message.
                            if (baseData.getCode() == 0) {
                                toast(baseData.getMessage(), Toast.LENGTH_LONG);
                                UserInfoManage.getInstance().getUserClient().setCoachGender(coachGender);
                                if ("MALE_COACH".equalsIgnoreCase(coachGender)) {
                                    runOnUiThread(() -> coachGenderValue.setText(converText("男教练")));
                                } else {
                                    runOnUiThread(() -> coachGenderValue.setText(converText("女教练")));
                                }
                            } else {
                                toast(baseData.getMessage(), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(CONNECT_FAIL);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Failures post CONNECT_FAIL so the toast is shown through handler on the
                        // main thread.
                        handler.sendEmptyMessage(CONNECT_FAIL);
                    }
                })));

    }

    /**
     * Posts to the UI thread, so network callbacks and background threads can call it directly.
     */
    private void toast(String msg, int length) {
        runOnUiThread(() -> TelbeliaToast.show(PrivacySetActivity.this, msg, length));
    }

    /**
     * 根据已选项选择语言
     *
     * @param flag
     */
    private void chooseLanguage(String flag) {
        if (flag.equals("en")) {
            MyApplication.i18n = "en";
            languageValue.setText(
                    MainManager.getInstance().trainingPlanManager.getI18nDetailByText("英语", MyApplication.i18n));
            SharedPreferences sharedPreferences = getSharedPreferences("basicInfoSet", MODE_PRIVATE);
            sharedPreferences.edit().putString("language", "English").apply();
            en();
        } else {
            MyApplication.i18n = "zh";
            languageValue.setText(
                    MainManager.getInstance().trainingPlanManager.getI18nDetailByText("汉语", MyApplication.i18n));
            SharedPreferences sharedPreferences = getSharedPreferences("basicInfoSet", MODE_PRIVATE);
            sharedPreferences.edit().putString("language", "中文").apply();
            zh();
        }
    }

    /**
     * Switches this activity's Resources configuration to English before the server call. Strings
     * read from resources afterwards use the new locale.
     */
    public void en() {
        MyApplication.i18n = "en";
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.locale = Locale.ENGLISH;
        resources.updateConfiguration(config, dm);
        changeLanguage("en");
    }

    /**
     * Runs on its own thread because HttpUtil.executeHttpClient is called synchronously. The body
     * carries LanguageUtil.getLanguage(), not the language argument, which is applied to i18n only
     * after a successful reply.
     */
    private void changeLanguage(String language) {
        new Thread() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                    jsonObject.put("language", LanguageUtil.getLanguage());
                    LogUtils.showCoutomMessage("https://app-server.example/user/setCoachGender.do", "language=" + LanguageUtil.getLanguage());
                    final String response = HttpUtil.executeHttpClient("https://app-server.example/user/setting/setLanguage.do", jsonObject.toString());
                    LogUtils.showCoutomMessage("LogInterceptor", "修改语言=" + response);
                    // These three exact strings are how the HTTP helper reports failure. Any other
                    // response is parsed as JSON with "CODE" and "MESSAGE" keys.
                    if (response.equals("responsecode no 200") || response.equals("response is null") || response.equals("connection is failed")) {
                        handler.sendEmptyMessage(CONNECT_FAIL);
                    } else {
                        final JSONObject jsonResponse = new JSONObject(response);
                        if (jsonResponse.getInt("CODE") == 0) {
                            // UI work after success: set i18n, send a "10004&<user id>&<language>"
                            // message over the WebSocket, show the server message, then replace
                            // this screen with the main screen so it is rebuilt in the new
                            // language.
                            runOnUiThread(() -> {
                                MyApplication.i18n = language;
                                try {
                                    WebSocketService.getInstance().sendMessage("10004&" + UserInfoManage.getInstance().getUserClient().getId() + "&" + LanguageUtil.getLanguage());
                                    TelbeliaToast.show(PrivacySetActivity.this, jsonResponse.getString("MESSAGE"), Toast.LENGTH_LONG);
                                    // finish() is called before startActivity. Starting an
                                    // activity from a finishing one is allowed, and the main
                                    // screen opens on top of the stack.
                                    PrivacySetActivity.this.finish();
                                    startActivity(new Intent(PrivacySetActivity.this, MainNewActivity.class));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            Log.v("response", response);
                            // A non-zero CODE only shows the server's message. i18n and the
                            // already-applied locale stay as chooseLanguage left them.
                            runOnUiThread(() -> {
                                try {
                                    TelbeliaToast.show(PrivacySetActivity.this, jsonResponse.getString("MESSAGE"),
                                            Toast.LENGTH_SHORT);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * Chinese counterpart of en(): sets i18n to "zh", switches the Resources locale to Chinese,
     * then syncs with the server.
     */
    public void zh() {
        MyApplication.i18n = "zh";
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.locale = Locale.CHINESE;
        resources.updateConfiguration(config, dm);
        changeLanguage("zh");
    }

    /**
     * Back re-sends the current language in the background and finishes without waiting, the same
     * as the rl_upper row. Other keys return false without calling super, so they are reported as
     * not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
                        jsonObject.put("language", LanguageUtil.getLanguage());
                        HttpUtil.executeHttpClient("https://app-server.example/user/setting/setLanguage.do", jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pending CONNECT_FAIL messages are removed so that a failure queued before the screen
        // closed does not toast afterwards.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
