/*
 * Issues the app's statistics, ranking and weight requests and hands each reply back to a
 * NetWorkCallBack as a raw string, together with a tag that names the request. It also drives the
 * related UI: calendar popups, weight and height picker dialogs, a BMI readout and three TrendView
 * charts built from WidthBean records. Retrofit Call requests and Rx Observable requests both end
 * in that one callback, and a reported failure uses the same tag as that request's success. The
 * picker lists are filled once in the constructor from the user's units. The dialogs are built on
 * first use and keep their selections in fields that the confirm buttons read and pass on through
 * KGCMChoosedLisntener. The chart methods depend on getTrendViewYAxisData setting average before
 * their slots are filled.
 */
package com.telbelia.sdb.presenter.statistics;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.WeightUtil;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.HeightUtil;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.UnitUtil;
import com.cj.common.views.TargetProgressView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.RetrofitNetMananger;
import com.example.lib_network.api.ApiInterface;
import com.example.lib_network.model.WidthBean;
import com.haibin.calendarview.CalendarView;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.statcis.RankBean;
import com.telbelia.sdb.callback.NetWorkCallBack;
import com.telbelia.sdb.view.staticsic.TrendView;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaticsDumbbellPersenter {
    /**
     * Receives every request result as a raw body string plus a tag such as "compare", "dataWeek"
     * or "rank", and callers tell requests apart only by that tag. Every use checks it for null
     * first, so a null callback silently drops results.
     */
    private NetWorkCallBack netWorkCallBack;
    private Context context;
    /**
     * Holds the most recently built calendar popup. Both show methods overwrite it, and each close
     * button dismisses whatever this field holds at the moment it is tapped.
     */
    private PopupWindow popupWindow;
    /**
     * Together with currentMonth, joined as year-month for the popup title when showPopUpWindow
     * gets no date text. The calendar's month-change listener updates both only when
     * showPopUpWindow was called with type 0.
     */
    private int currentYear;
    private int currentMonth;
    private final String TAG = "persenter";
    //体重单位集合
    private final List<String> mOptionsTWUnitItems;
    //千克集合
    private final List<String> mOptionsTWItems;
    //小数点集合
    private final List<String> mOptionsTWPointItems;
    /**
     * Built on the first chooseKG call and reused afterwards, so its wheels, adapters and
     * listeners are set up only once.
     */
    private Dialog mShareDialogTargetW;
    /**
     * Built on the first chooseCM call and reused afterwards, in the same way as the weight
     * dialog.
     */
    private Dialog mShareDialogHeight;
    /**
     * Filled once in the constructor from the height unit: "0" gives cm entries and "1" ft
     * entries. Any other value leaves both height lists empty.
     */
    private final List<String> mOptionsHeightUnitItems = new ArrayList<>();
    private final List<String> mOptionsHeightItems = new ArrayList<>();
    /**
     * point indexes the decimal wheel and intBig the whole-number wheel. Both are set when the
     * weight dialog is built and by the wheel listeners, then read by the confirm button to build
     * the weight text.
     */
    int point = 0;
    int intBig = 0;
    /**
     * One listener shared by the weight and height dialogs, set through setChoosedLisntener.
     */
    private KGCMChoosedLisntener choosedLisntener;
    /**
     * Index into mOptionsHeightItems of the current height selection, read by the height dialog's
     * confirm button.
     */
    private int heightIndex;
    /**
     * Midpoint between the max and min values of the latest getTrendViewYAxisData call. The trend
     * methods use it as the fill value for slots with no record, so that call must come before
     * their fill loops.
     */
    private double average;

    /**
     * Reads the user's weight and height units once, so the picker lists keep the units in force
     * at construction and a later unit change needs a new instance. A null unit string makes the
     * switch statements throw NullPointerException.
     */
    public StaticsDumbbellPersenter(Context context, NetWorkCallBack netWorkCallBack) {
        this.context = context;
        this.netWorkCallBack = netWorkCallBack;
        //体重
        mOptionsTWUnitItems = new ArrayList<>();
        mOptionsTWItems = new ArrayList<>();
        mOptionsTWPointItems = new ArrayList<>();
        // Weight unit "0" fills kg entries, "1" lb and "2" st. The unit list gets exactly one
        // entry, so the unit wheel shows a single fixed label. Any other value leaves both weight
        // lists empty.
        switch (UserInfoManage.getInstance().getUserClient().getWeightUnit()) {
            case "0":
                mOptionsTWUnitItems.add("kg");
                mOptionsTWItems.addAll(WeightUtil.getKGList());
                break;
            case "1":
                mOptionsTWUnitItems.add("lb");
                mOptionsTWItems.addAll(WeightUtil.getLBSList());
                break;
            case "2":
                mOptionsTWUnitItems.add("st");
                mOptionsTWItems.addAll(WeightUtil.getSTList());
                break;
        }

        //身高
        switch (UserInfoManage.getInstance().getUserClient().getHeightUnit()) {
            case "0":
                mOptionsHeightUnitItems.add("cm");
                mOptionsHeightItems.addAll(HeightUtil.getCmList());
                break;
            case "1":
                mOptionsHeightUnitItems.add("ft");
                mOptionsHeightItems.addAll(HeightUtil.getFtList());
                break;
        }

        // Ten decimal entries, ".0" through ".9", shared by every weight unit. chooseKG matches
        // text against these strings, so only one decimal digit can be selected.
        for (int i = 0; i < 10; i++) {
            mOptionsTWPointItems.add("." + i);
        }
    }

    /**
     * 请求参数的日志文本，不含token
     */
    private static String withoutToken(JSONObject jsonObject) {
        // Parses a copy from the object's JSON text, so removing "token" leaves the original
        // untouched for the request body. If the text cannot be reparsed it returns an empty
        // string: the log line loses its parameters but the request is unaffected.
        try {
            JSONObject copy = new JSONObject(jsonObject.toString());
            copy.remove("token");
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }


    /**
     * 本日统计比较数据
     */
    public void getStaticisCompareData() {
        // The access token is passed directly as the call's argument, not in a JSON body. A fresh
        // RetrofitNetMananger is built for each request, and enqueue runs the call asynchronously.
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getContrastDay(UserInfoManage.getInstance().getUserClient().getAccessToken());
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for a non-2xx reply, so reading it throws here.
                    // That, and any read error, is printed and passed to failureCallBack.
                    String string = response.body().string();
                    // The full reply is logged, and the same string then goes to successedCallBack
                    // with tag "compare".
                    LogUtils.showCoutomMessage(TAG, "获取哑铃日对比统计数据=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"compare");
                    }
                } catch (Exception e) {
                    // successedCallBack runs inside the try, so an exception thrown by the
                    // callback itself also lands here and triggers failureCallBack with the same
                    // tag.
                    e.printStackTrace();
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"compare");
                    }
                }
            }

            // Called for transport-level failures such as no connection. t.getMessage() may be
            // null, and that null is passed straight to failureCallBack.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail获取哑铃日对比统计数据=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"compare");
                }
            }
        });
    }

    /**
     * 周统计比较数据
     */
    public void getStaticisWeekCompareData() {
        // Same flow as getStaticisCompareData, but against the weekly endpoint and reporting under
        // tag "compareWeek".
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getContrastWeek(UserInfoManage.getInstance().getUserClient().getAccessToken());
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.showCoutomMessage(TAG, "获取哑铃周对比统计数据=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"compareWeek");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"compareWeek");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail获取哑铃周对比统计数据=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"compareWeek");
                }
            }
        });
    }

    /**
     * 月统计比较数据
     */
    public void getStaticisMouthCompareData() {
        // Monthly variant reporting under tag "compareMouth". Its reading and failure paths match
        // the daily one.
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getContrastMonth(UserInfoManage.getInstance().getUserClient().getAccessToken());
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.showCoutomMessage(TAG, "获取哑铃日对比统计数据=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"compareMouth");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"compareMouth");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail获取哑铃日对比统计数据=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"compareMouth");
                }
            }
        });
    }

    //国际化状态
    public void changeI18n(RadioButton mRb_allBl, RadioButton mRb_calorieResume, RadioButton mRb_trainCompletion) {
        // Replaces the three radio button labels with MyApplication.converText output for fixed
        // keys. All three buttons must be non-null.
        mRb_allBl.setText(MyApplication.converText("举重数"));
        mRb_calorieResume.setText(MyApplication.converText("热量消耗"));
        mRb_trainCompletion.setText(MyApplication.converText("训练完成量"));
    }

    /**
     * 周数据数据
     */
    public void getnetWorkWeekData(long time) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The time argument is divided by 1000 with integer division, so 12345678 is sent as
            // 12345. startTime is always sent as an empty string.
            jsonObject.put("time", time / 1000);
            jsonObject.put("startTime", "");
            jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        } catch (JSONException e) {
            // For these keys and values put cannot realistically throw. If it did, the request
            // would still be sent with whatever keys were already added.
            e.printStackTrace();
        }
        // Logs the parameters with the token stripped, using a reparsed copy so the body keeps the
        // token.
        LogUtils.showCoutomMessage("上传周","上传周="+withoutToken(jsonObject),"i");
        // Posted as a UTF-8 application/json body, with the token inside the body rather than as a
        // separate argument.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getWeekColumnData(requestBody);
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.showCoutomMessage(TAG, "获取哑铃周统计数据=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"dataWeek");
                    }
                } catch (Exception e) {
                    // Read errors and callback errors are logged, printed and reported under
                    // "dataWeek". onFailure uses the same tag, so the caller cannot tell a
                    // transport error from an unreadable reply.
                    LogUtils.showCoutomMessage(TAG, "异常="+e.getMessage(), "i");
                    e.printStackTrace();
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"dataWeek");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail获取哑铃周统计数据=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"dataWeek");
                }
            }
        });
    }

    /**
     * 请求日统计网络数据
     */
    public void getnetWorkData(long time) {
        // Daily counterpart of getnetWorkWeekData: it builds the same seconds-based body, posts it
        // to the daily endpoint and reports under tag "data".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", time / 1000);
            jsonObject.put("startTime", "");
            jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getDayStatcistData(requestBody);
        // Logged after the call object is created. The order has no effect, because the request
        // only starts at enqueue.
        LogUtils.showCoutomMessage(TAG, "上传日统计参数="+withoutToken(jsonObject), "i");
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.showCoutomMessage(TAG, "获取哑铃日统计数据=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"data");
                    }
                } catch (Exception e) {
                    LogUtils.showCoutomMessage(TAG, "异常="+e.getMessage(), "i");
                    e.printStackTrace();
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"data");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail获取哑铃日统计数据=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"data");
                }
            }
        });
    }

    /**
     * 月统计网络请求
     */
    public void getnetMouthWorkData(long time) {
        // Monthly counterpart reporting under tag "dataMouth". Unlike the daily and weekly
        // versions, it does not log the outgoing parameters.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", time / 1000);
            jsonObject.put("startTime", "");
            jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getMouthColumnData(requestBody);
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.showCoutomMessage(TAG, "获取哑铃月统计数据=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"dataMouth");
                    }
                } catch (Exception e) {
                    LogUtils.showCoutomMessage("errorTag", "异常="+e.getMessage(), "i");
                    e.printStackTrace();
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"dataMouth");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail获取哑铃月统计数据=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"dataMouth");
                }
            }
        });
    }

    public int getCurrentYear() {
        return currentYear;
    }

    /**
     * Set this before calling showPopUpWindow with an empty date, because the title then falls
     * back to these fields. The month-change listener also writes them.
     */
    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * 显示月信息
     */
    public void showPopUpWindow(FragmentActivity activity, View caLenderView, CalendarView calendarViewDay, String date, int type) {
        // Returns without showing anything when the activity is null or finishing, so no dim is
        // applied. Otherwise each call builds a new PopupWindow around the passed caLenderView.
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        popupWindow = new PopupWindow();
        // Any dismissal, whether by close button, outside tap or back key, restores full window
        // opacity through backgroundAlpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(caLenderView);

        // caLenderView must contain the pop_close and calander_date views. Otherwise findViewById
        // returns null and the listener or setText call below throws.
        View pop_close = caLenderView.findViewById(R.id.pop_close);
        pop_close.setOnClickListener(view -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        TextView tv_date = caLenderView.findViewById(R.id.calander_date);
        // A non-empty date is shown as given. Otherwise currentYear and currentMonth are joined
        // with "-", and the month is not zero-padded.
        if (!TextUtils.isEmpty(date)) {
            tv_date.setText(date);
        } else {
            tv_date.setText(currentYear + "-" + currentMonth);
        }
        // With type 0, paging the calendar keeps the title and the stored year and month in step.
        // With any other type the listener changes neither.
        calendarViewDay.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                if (type == 0) {
                    currentYear = year;
                    currentMonth = month;
                    tv_date.setText(year + "-" + month);
                }
            }
        });
        // 设置window背景，否则无法响应外部点击事件
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Being focusable lets the popup receive the back key and outside taps, so it can be
        // dismissed by either.
        popupWindow.setFocusable(true);
        // 设置可触摸的区域
        popupWindow.setOutsideTouchable(true);
        // 进入退出的动画
        popupWindow.setAnimationStyle(R.style.share_animation);

        // setAttachedInDecor exists only from API 22, so older versions keep the default.
        if (Build.VERSION.SDK_INT >= 22) {
            popupWindow.setAttachedInDecor(true);
        }
        //设置背景颜色
        backgroundAlpha(activity, 0.5f);
        // The activity window is dimmed to half opacity just before showing, and the dismiss
        // listener undoes it. The popup is placed at the bottom edge.
        popupWindow.showAtLocation(caLenderView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same popup setup as showPopUpWindow, except that the title always shows date as given, even
     * when empty. No month-change listener is installed, so currentYear and currentMonth are not
     * touched.
     */
    public void showPopUpWeekOrMonthWindow(FragmentActivity activity, View caLenderView, CalendarView calendarViewWeek, String date) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        popupWindow = new PopupWindow();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(caLenderView);

        View pop_close = caLenderView.findViewById(R.id.pop_close);
        pop_close.setOnClickListener(view -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        TextView tv_date = caLenderView.findViewById(R.id.calander_date);
        tv_date.setText(date);
        // 设置window背景，否则无法响应外部点击事件
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // 设置可触摸的区域
        popupWindow.setOutsideTouchable(true);
        // 进入退出的动画
        popupWindow.setAnimationStyle(R.style.share_animation);

        if (Build.VERSION.SDK_INT >= 22) {
            popupWindow.setAttachedInDecor(true);
        }
        //设置背景颜色
        backgroundAlpha(activity, 0.5f);
        popupWindow.showAtLocation(caLenderView, Gravity.BOTTOM, 0, 0);
    }

    //最佳日数据请求
    public void getBestData() {
        // Uses the Rx-based CommonRetrofitManager path instead of a Retrofit Call, and this code
        // passes no token. Success is reported under "BestData".
        Observable<ResponseBody> bestData = CommonRetrofitManager.getInstance().
                createRetrofitService(ApiInterface.class).getBestData();
        bestData.compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<ResponseBody>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onSuccessed(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            LogUtils.showCoutomMessage(TAG, "获取最佳日统计数据=" + string, "i");
                            if (netWorkCallBack != null) {
                                netWorkCallBack.successedCallBack(string,"BestData");
                            }
                        } catch (Exception e) {
                            // A failure to read the body is only logged. Neither callback fires,
                            // so the caller gets no "BestData" result at all.
                            LogUtils.showCoutomMessage("errorTag", "异常="+e.getMessage(), "i");
                        }
                    }

                    // Receives a message string from CommonObserver and forwards it unchanged
                    // under "BestData".
                    @Override
                    public void onFailed(String msg) {
                        LogUtils.showCoutomMessage(TAG, "fail获取最佳日统计数据=" + msg, "i");
                        if (netWorkCallBack != null) {
                            netWorkCallBack.failureCallBack(msg,"BestData");
                        }
                    }
                })));
    }

    /**
     * 获取体重日单位数据
     */
    public void getDayWidth() {
        // Tagged "widthData"; read errors are logged and passed to failureCallBack.
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getDayWidth(UserInfoManage.getInstance().getUserClient().getAccessToken());
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.showCoutomMessage(TAG, "体重日单位数据=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"widthData");
                    }
                } catch (Exception e) {
                    LogUtils.showCoutomMessage("errorTag", "体重异常="+e.getMessage(), "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"widthData");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail体重日单位数据=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"widthData");
                }
            }
        });
    }

    /**
     * Weekly weight records, reported under "weekData". Read errors go to failureCallBack with the
     * same tag, without printing a stack trace.
     */
    public void getWeekWidth() {
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getWeekWidth(UserInfoManage.getInstance().getUserClient().getAccessToken());
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.showCoutomMessage(TAG, "体重周单位数据=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"weekData");
                    }
                } catch (Exception e) {
                    LogUtils.showCoutomMessage("errorTag", "异常="+e.getMessage(), "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"weekData");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail体重周单位数据=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"weekData");
                }
            }
        });
    }

    /**
     * Monthly weight records, reported under "monthData" and handled the same way as getWeekWidth.
     */
    public void getMonthWidth() {
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getMonthWidth(UserInfoManage.getInstance().getUserClient().getAccessToken());
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.showCoutomMessage(TAG, "体重月单位数据=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"monthData");
                    }
                } catch (Exception e) {
                    LogUtils.showCoutomMessage("errorTag", "异常="+e.getMessage(), "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"monthData");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail体重月单位数据=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"monthData");
                }
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while a popup shows, 1 on dismiss.
     * FLAG_DIM_BEHIND is added on every call, including the restoring one, and this method never
     * clears it.
     */
    public void backgroundAlpha(FragmentActivity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 获取训练天数
     */
    public void getTrainDays() {
        // Sends the current time in seconds with the token, not a time chosen by the caller. The
        // reply goes out under "trainDay" without being logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time",System.currentTimeMillis()/1000);
            jsonObject.put("token",UserInfoManage.getInstance().getUserClient().getAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<ResponseBody> weekColumnData = new RetrofitNetMananger("").requestNetWork().getTrainDays(requestBody);
        weekColumnData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"trainDay");
                    }
                } catch (Exception e) {
                    LogUtils.showCoutomMessage(TAG, "异常="+e.getMessage(), "i");
                    e.printStackTrace();
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"trainDay");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail获取训练过的天数=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"trainDay");
                }
            }
        });
    }


    /**
     * Dispatches on category: "walk", "dumbbell" and "rope" each use their own request, and any
     * other value sends nothing and fires no callback. All three report under the same tag "rank",
     * so the caller must pick the parser from its own category. ropeType is read only for rope,
     * and dateType only for dumbbell.
     */
    public void getRankList(String range, String type, String dateType, String category, int ropeType, long time) {
        LogUtils.showCoutomMessage("rank","种类="+category);
       if ("walk".equals(category)){
           //走路
           obtainWalkRankList();
       }else if ("dumbbell".equals(category)){
           //哑铃
           obtainDumbbellRankList(type,dateType,time);
       }else if ("rope".equals(category)){
           //跳绳
           obtainRopeRankList(type,ropeType,time);
       }
    }

    /**
     * ropeType selects the endpoint: 0 calls the time ranking method, 1 the calorie one and 2 the
     * number one. Any other value leaves observable null and returns at the check below, with no
     * request and no callback.
     */
    private void obtainRopeRankList(String type, int ropeType, long time) {
        Observable<ResponseBody> observable = null;
        if (ropeType== 0){
             observable = CommonRetrofitManager.getInstance().
                    createRetrofitService(ApiInterface.class).getRopeTimeRankingList(type, time);
        }else if (1 == ropeType){
             observable = CommonRetrofitManager.getInstance().
                     createRetrofitService(ApiInterface.class).getRopeCalorieRankingList(type, time);
        }else if (2==ropeType){
             observable = CommonRetrofitManager.getInstance().
                     createRetrofitService(ApiInterface.class).getRopeNumberRankingList(type, time);
        }
        if (observable == null) return;
        observable.compose(CommonRetrofitManager.getInstance()
                .applySchedulers(new CommonObserver<ResponseBody>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onSuccessed(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            LogUtils.showCoutomMessage("LogInterceptor", "排名=" + string, "i");
                            if (netWorkCallBack != null) {
                                netWorkCallBack.successedCallBack(string,"rank");
                            }
                        } catch (Exception e) {
                            // A body read error is logged only, so no callback fires for this
                            // request.
                            LogUtils.showCoutomMessage("LogInterceptor", "异常="+e.getMessage(), "i");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        LogUtils.showCoutomMessage(TAG, "fail排名=" + msg, "i");
                        if (netWorkCallBack != null) {
                            netWorkCallBack.failureCallBack(msg,"rank");
                        }
                    }
                })));
    }

    /**
     * Posts time as given, without the division by 1000 used in the statistics requests. The body
     * also carries a fixed range of 1 and the caller's type and dateType.
     */
    private void obtainDumbbellRankList(String type, String dateType, long time) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time",time);
            jsonObject.put("range",1);
            jsonObject.put("type",type);
            jsonObject.put("dateType",dateType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The full body is logged as it is, since it carries no token.
        LogUtils.showCoutomMessage("LogInterceptor", "排名上传参数=" + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Observable<ResponseBody> observable = CommonRetrofitManager.getInstance().
                createRetrofitService(ApiInterface.class).gotoRank(requestBody);
        observable.compose(CommonRetrofitManager.getInstance()
                .applySchedulers(new CommonObserver<ResponseBody>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onSuccessed(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            LogUtils.showCoutomMessage("LogInterceptor", "排名=" + string, "i");
                            if (netWorkCallBack != null) {
                                netWorkCallBack.successedCallBack(string,"rank");
                            }
                        } catch (Exception e) {
                            LogUtils.showCoutomMessage("LogInterceptor", "异常="+e.getMessage(), "i");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        LogUtils.showCoutomMessage(TAG, "fail排名=" + msg, "i");
                        if (netWorkCallBack != null) {
                            netWorkCallBack.failureCallBack(msg,"rank");
                        }
                    }
                })));
    }

    /**
     * Splits allCount into whole and decimal parts to preselect the wheels, then shows the weight
     * dialog. The parts are used only while the dialog is first built. Later calls show the
     * existing dialog with its wheels, point and intBig as last left, and the new allCount has no
     * effect.
     */
    public void chooseKG(String allCount) {
        String if_user_kg_lb_st = UserInfoManage.getInstance().getUserClient().getWeightUnit();
        String bigInt = "";
        String smallInt = "";
        switch (if_user_kg_lb_st) {
            case "0":
            case "1":
                // A value without a decimal point gets ".0" appended, so "70" becomes "70.0",
                // giving bigInt "70" and smallInt ".0". A trailing point such as "70." splits into
                // one part, and s[1] then throws ArrayIndexOutOfBoundsException.
                if (!allCount.contains(".")){
                    allCount = (allCount+".0");
                }

                String[] s = allCount.split("\\.");
                smallInt = "."+s[1];
                bigInt = s[0];
                break;
            case "2":
                if (!allCount.contains(".")){
                    allCount = (allCount+".0");
                }

                // Stone values are cut at the first point instead of split, so everything after it
                // stays in smallInt: "10.12" gives "10" and ".12".
                int indexPoint = allCount.indexOf(".");
                bigInt = allCount.substring(0, indexPoint);
                smallInt = allCount.substring(indexPoint, allCount.length());
                break;
        }

        // Built once. The window is made full width and bottom-anchored, and uses the
        // share_animation style for entry and exit.
        if (mShareDialogTargetW == null) {
            mShareDialogTargetW = new Dialog(context, R.style.dialog_bottom_full);
            mShareDialogTargetW.setCanceledOnTouchOutside(true);
            mShareDialogTargetW.setCancelable(true);
            Window window = mShareDialogTargetW.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            // The layout must hold views with the ids cancle and sure and the three wheel views,
            // or the findViewById results below are null.
            View inflate = View.inflate(context, R.layout.dialog_target_weight, null);
            inflate.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialogTargetW.dismiss());
            WheelView wheelview_first = inflate.findViewById(R.id.wheelview_first);
            WheelView wheelview_second = inflate.findViewById(R.id.wheelview_second);
            WheelView wheelview_third = inflate.findViewById(R.id.wheelview_third);
            wheelview_first.setAdapter(new ArrayWheelAdapter(mOptionsTWItems));
            wheelview_second.setAdapter(new ArrayWheelAdapter(mOptionsTWPointItems));

            // The decimal items are ".0" to ".9", so only the first decimal digit is used. "65.5"
            // selects index 5, and "65.25" selects index 2. No match falls back to index 0.
            point = Math.max(0, mOptionsTWPointItems.indexOf(smallInt.length() > 2 ? smallInt.substring(0, 2) : smallInt));
            Log.i("sssss","xiaoshu="+smallInt);
            wheelview_second.setCurrentItem(point);
            // The whole part must equal a list entry's text exactly, e.g. "65" and not "065";
            // otherwise index 0 is used.
            intBig = Math.max(0, mOptionsTWItems.indexOf(bigInt));
            wheelview_first.setCurrentItem(intBig);
            // The third wheel shows the single unit label and is not cyclic, so it has nothing
            // else to scroll to.
            wheelview_third.setAdapter(new ArrayWheelAdapter(mOptionsTWUnitItems));
            wheelview_third.setCyclic(false);
            // Joins the selected whole entry and decimal entry, so "65" and ".5" become "65.5",
            // and passes the result to the listener. choosedLisntener is not null-checked here, so
            // setChoosedLisntener must be called before the user confirms.
            inflate.findViewById(R.id.sure).setOnClickListener(v -> {
                choosedLisntener.chooseKG(mOptionsTWItems.get(intBig) + mOptionsTWPointItems.get(point));
                mShareDialogTargetW.dismiss();
            });
            // The wheel listeners only store indices, and nothing is reported until sure is
            // pressed. Cancelling leaves point and intBig as they are, so the next showing starts
            // from them.
            wheelview_second.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    point = index;
                }
            });
            wheelview_first.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    intBig = index;
                }
            });
            window.setContentView(inflate);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Avoids calling show on a dialog that is already open when chooseKG is called again.
        if (!mShareDialogTargetW.isShowing()) {
            mShareDialogTargetW.show();
        }
    }

    /**
     * Like chooseKG, builds the height dialog only once, and later calls only reshow it, so the
     * height argument matters only on the first call. The float is truncated, so 175.9 selects the
     * "175" entry in cm.
     */
    public void chooseCM(float height) {
        if (mShareDialogHeight == null) {
            mShareDialogHeight = new Dialog(context, R.style.dialog_bottom_full);
            mShareDialogHeight.setCanceledOnTouchOutside(true);
            mShareDialogHeight.setCancelable(true);
            Window window = mShareDialogHeight.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View inflate = View.inflate(context, R.layout.dialog_height, null);
            inflate.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialogHeight.dismiss());
            WheelView wheelview_first = inflate.findViewById(R.id.wheelview_first);
            WheelView wheelview_second = inflate.findViewById(R.id.wheelview_second);

            wheelview_first.setAdapter(new ArrayWheelAdapter(mOptionsHeightItems));
            wheelview_second.setAdapter(new ArrayWheelAdapter(mOptionsHeightUnitItems));

            // For ft, the truncated centimetres go through HeightUtil.cm2ft, and the result must
            // match a list entry's text exactly. For cm, the integer text is matched directly. Any
            // other unit leaves heightIndex at its field default of 0 and the wheel unpositioned.
            if (UserInfoManage.getInstance().getUserClient().getHeightUnit().equals("1")) {
                String heightString = HeightUtil.cm2ft((int) height);
                int index = mOptionsHeightItems.indexOf(heightString);
                LogUtils.showCoutomMessage(TAG, "index=" + index, "i");
                heightIndex = index;
                wheelview_first.setCurrentItem(index);
            } else if (UserInfoManage.getInstance().getUserClient().getHeightUnit().equals("0")) {
                int index = mOptionsHeightItems.indexOf(String.valueOf((int) height));
                LogUtils.showCoutomMessage(TAG, "index=" + index, "i");
                heightIndex = index;
                wheelview_first.setCurrentItem(index);
            }

            // Passes the selected entry's text, not a number, to the listener, and dismisses the
            // dialog even when no listener is set.
            inflate.findViewById(R.id.sure).setOnClickListener(v -> {
                if (choosedLisntener != null) {
                    choosedLisntener.chooseCM(mOptionsHeightItems.get(heightIndex));
                }
                mShareDialogHeight.dismiss();
            });
            // The unit wheel holds only the single unit label and has no listener, because its
            // value is never read.
            wheelview_second.setCyclic(false);
            wheelview_first.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    heightIndex = index;
                }
            });
            window.setContentView(inflate);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!mShareDialogHeight.isShowing()) {
            mShareDialogHeight.show();
        }
    }

    /**
     * Sends weight, height and both unit codes as strings exactly as given, with the token in the
     * body. The token is stripped only from the log line, and the result is reported under
     * "updateuser".
     */
    public void updateBmi(String weight, String height, String weightUnit, String heightUnit) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserInfoManage.getInstance().getUserClient().getAccessToken());
            jsonObject.put("weight", weight);
            jsonObject.put("height", height);
            jsonObject.put("scaleUnit", weightUnit);
            jsonObject.put("heightUnit", heightUnit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.showCoutomMessage("upload", "上传体重=" + withoutToken(jsonObject), "i");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<ResponseBody> call = new RetrofitNetMananger("").requestNetWork().updateBmi(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.showCoutomMessage(TAG, "修改身高体重=" + string, "i");
                    if (netWorkCallBack != null) {
                        netWorkCallBack.successedCallBack(string,"updateuser");
                    }
                } catch (Exception e) {
                    LogUtils.showCoutomMessage(TAG, "异常=" + e.getMessage(), "i");
                    e.printStackTrace();
                    if (netWorkCallBack != null) {
                        netWorkCallBack.failureCallBack(e.getMessage(),"updateuser");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.showCoutomMessage(TAG, "fail修改身高体重=" + t.getMessage(), "i");
                if (netWorkCallBack != null) {
                    netWorkCallBack.failureCallBack(t.getMessage(),"updateuser");
                }
            }
        });
    }

    //获取走路排行榜
    public void obtainWalkRankList() {
        // Also reached through getRankList with category "walk". It passes the current time in
        // milliseconds, not seconds.
        Observable<ResponseBody> observable = CommonRetrofitManager.getInstance().
                createRetrofitService(ApiInterface.class).getWalkDayRankList(System.currentTimeMillis());
        observable.compose(CommonRetrofitManager.getInstance()
                .applySchedulers(new CommonObserver<ResponseBody>(new CommonNetCallback<ResponseBody>() {
                    @Override
                    public void onSuccessed(ResponseBody responseBody) {
                        // With no callback set, the body is never read.
                        if (netWorkCallBack != null) {
                            try {
                                netWorkCallBack.successedCallBack(responseBody.string(),"rank");
                            } catch (IOException e) {
                                // Here a read error is reported through failureCallBack with
                                // "rank"; the other Rx requests only log it.
                                if (netWorkCallBack != null) {
                                    netWorkCallBack.failureCallBack(e.getMessage(),"rank");
                                }
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (netWorkCallBack != null) {
                            netWorkCallBack.failureCallBack(msg,"rank");
                        }
                    }
                })));
    }

    /**
     * Builds one x slot per calendar day from the first record to the last, and puts each record's
     * weight in the slot for its day. There is no empty-list check, so data must hold at least one
     * record or get(0) throws IndexOutOfBoundsException. Every startTime must be a numeric string
     * for Long.parseLong.
     */
    public void getTrendViewDayData(TrendView trendView, WidthBean widthBean, String maxValue, String minValue) {
        int i2 = TimeUtil.apartDays(Long.parseLong(widthBean.getData().get(0).getStartTime()), Long.parseLong(widthBean.getData().get(widthBean.getData().size() - 1).getStartTime()));
        int days = Math.abs(i2);
        // Both ends are included, so a day difference of 4 in either direction gives 5 slots.
        int daySize = days + 1;
        LogUtils.showCoutomMessage("trend", "相隔几天=" + daySize, "i");
        String[] xString = new String[daySize];
        for (int i = 0; i < daySize; i++) {
            xString[i] = TimeUtil.everyDays(Long.parseLong(widthBean.getData().get(0).getStartTime()), i);
        }

        // If the first record falls on today, slot 0 is relabelled. The other labels stay as
        // TimeUtil.everyDays produced them.
        if (TimeUtil.isOneDay(Long.parseLong(widthBean.getData().get(0).getStartTime()), new Date().getTime())) {
            xString[0] = MyApplication.converText("今日");
        }
        LogUtils.showCoutomMessage("trend", "相隔每一天的日期=" + Arrays.toString(xString), "i");
        trendView.setXData(xString, true);
        LogUtils.showCoutomMessage("trend", "x轴数据=" + Arrays.toString(xString), "i");
        // Must run before the fill below, because it sets average, which seeds every slot.
        String[] yString = getTrendViewYAxisData(widthBean, maxValue, minValue);
        trendView.setYdata(yString);
        LogUtils.showCoutomMessage("trend", "y轴数据=" + Arrays.toString(yString), "i");
        // Days without a record take the midpoint average rather than 0.
        double[] allValue = new double[daySize];
        for (int i = 0; i < daySize; i++) {
            allValue[i] = average;
        }

        //真实比例
        int[] xindexArray = new int[widthBean.getData().size()];
        // For each slot, every record is compared by day. A record on that day writes its weight
        // into the slot and the slot index into xindexArray. With two records on the same day, the
        // later one's weight wins. A record that matches no slot keeps index 0.
        for (int i = 0; i < daySize; i++) {
            for (int j = 0; j < widthBean.getData().size(); j++) {
                boolean oneDay = TimeUtil.isOneDay(Long.parseLong(widthBean.getData().get(j).getStartTime()), TimeUtil.everyDaysTime(Long.parseLong(widthBean.getData().get(0).getStartTime()), i));
                if (oneDay) {
                    allValue[i] = widthBean.getData().get(j).getWeight();
                    Log.e("trend", "i=" + i);
                    xindexArray[j] = i;
                }
            }
        }
        LogUtils.showCoutomMessage("trend", "values=" + Arrays.toString(allValue), "i");
        trendView.setData(allValue);
        trendView.setRealData(xindexArray);
        trendView.invalidate();
    }

    /**
     * 获取Y轴刻度
     */
    private String[] getTrendViewYAxisData(WidthBean widthBean, String maxValue, String minValue) {

        // Returns four labels from top to bottom: a quarter of the range above max, two evenly
        // spaced inner lines, and a quarter below min clamped at 0. For max 70 and min 60: the
        // quarter is 2.5, the top 72.5, the bottom 57.5 and the step 5, so the inner lines are
        // 67.5 and 62.5. They round to 73, 68, 63 and 58, and average becomes 65. Both strings
        // must parse as doubles.
        double yString4 = 0;
        double yString1 = 0;
        double yString2 = 0;
        double yString3 = 0;

        //最长的是maxValue
        double maxVd = Double.parseDouble(maxValue);
        //最小的是minValue
        double minVd = Double.parseDouble(minValue);

        //只有一条数据
        if (widthBean.getData().size() == 1) {
            // A single record is framed around its own weight, so 65 gives 67, 66, 65 and 64,
            // while average still comes from the max and min strings. An empty list takes the
            // other branch, because only a size of exactly 1 is special-cased.
            double v = widthBean.getData().get(0).getWeight();
            yString4 = v-1;
            yString1 = v+2;
            yString2 = v+1;
            yString3 = v;
            average = minVd + (maxVd - minVd) / 2;
        } else {
            double span = maxVd - minVd;
            //获取每一段
            double quarter = span / 4;
            yString1 = maxVd + quarter;
            yString4 = minVd - quarter;
            //不能小于0
            if (yString4 < 0){
                yString4 =0;
            }
            //获取每一段
            double viewValue = yString1 - yString4;

            double v = viewValue / 3;
            yString2 = yString1 - v;
            yString3 = yString4 + v;
            average = minVd + span / 2;
        }
        // Math.round rounds halves upward in the return below, so 72.5 becomes 73 and 57.5 becomes
        // 58.
        LogUtils.showCoutomMessage("yaxis", "minValue=" + minVd, "i");

        //得到数组
        return new String[]{Math.round(yString1) +"",  Math.round(yString2)+"", Math.round(yString3) +"", Math.round(yString4) +""};
    }

    /**
     * Weekly chart. Unlike the day view, it returns without drawing for an empty list. The slot
     * count is TimeUtil.apartWeeks of the first and last start times, used without abs or +1, so a
     * result of 0 gives empty arrays.
     */
    public void getTrendViewWeekData(TrendView trendView, WidthBean widthBean, String maxValue, String minValue) {
        if (widthBean.getData().size() > 0) {
            int daySize = TimeUtil.apartWeeks(Long.parseLong(widthBean.getData().get(0).getStartTime()), Long.parseLong(widthBean.getData().get(widthBean.getData().size() - 1).getStartTime()));
            String[] xString = new String[daySize];
            String weekFormat = MyApplication.converText("第xx周");
            // Every label is computed from the last record's time with offset i through
            // TimeUtil2.getWeekTime, and that text replaces "xx" in the localized format.
            for (int i = 0; i < daySize; i++) {
                long time = Long.parseLong(widthBean.getData().get(widthBean.getData().size() - 1).getStartTime());
                LogUtils.showCoutomMessage("weeks", "week--time=" + time, "i");
                xString[i] = weekFormat.replaceAll("xx", TimeUtil2.getWeekTime(time, i));
            }
            if (0 < daySize) {
                // Relabelling works from the end. When the first record is in this week, the last
                // slot reads as this week, and if the second record is in last week, the slot
                // before it reads as last week. When the first record is in last week, the last
                // slot is relabelled as last week instead.
                if (TimeUtil.isThisWeek(Long.parseLong(widthBean.getData().get(0).getStartTime()))) {
                    xString[daySize - 1] = MyApplication.converText("本周");
                    if (0 < daySize - 1) {
                        if (TimeUtil.isLastWeek(Long.parseLong(widthBean.getData().get(1).getStartTime()))) {
                            xString[daySize - 2] = MyApplication.converText("上周");
                        }
                    }
                }

                if (TimeUtil.isLastWeek(Long.parseLong(widthBean.getData().get(0).getStartTime()))) {
                    xString[daySize - 1] = MyApplication.converText("上周");
                }
            }
            trendView.setXData(xString, false);
            String[] yString = getTrendViewYAxisData(widthBean, maxValue, minValue);
            trendView.setYdata(yString);

            // Slots are seeded with average after getTrendViewYAxisData has set it, as in the day
            // view.
            double[] values = new double[daySize];
            for (int i = 0; i < daySize; i++) {
                values[i] = average;
            }

            //真实比例
            int[] xindexArray = new int[widthBean.getData().size()];
            // Each record is matched by day against the day i days after the first record, which
            // is the same test the day view uses.
            for (int i = 0; i < daySize; i++) {
                for (int j = 0; j < widthBean.getData().size(); j++) {
                    boolean sameDay = TimeUtil.isOneDay(Long.parseLong(widthBean.getData().get(j).getStartTime()), TimeUtil.everyDaysTime(Long.parseLong(widthBean.getData().get(0).getStartTime()), i));
                    if (sameDay) {
                        values[i] = widthBean.getData().get(j).getWeight();
                        xindexArray[j] = i;
                    }
                }
            }

            LogUtils.showCoutomMessage("trend", "周values=" + Arrays.toString(values), "i");
            trendView.setData(values);
            trendView.setRealData(xindexArray);
            trendView.invalidate();
        }
    }

    /**
     * Monthly chart, which returns without drawing for an empty list. The slots cover
     * abs(TimeUtil.apartMonth) + 1 months, so both ends count.
     */
    public void getTrendViewMonthData(TrendView trendView, WidthBean widthBean, String maxValue, String minValue) {
        if (widthBean.getData().size() > 0) {
            int i2 = TimeUtil.apartMonth(Long.parseLong(widthBean.getData().get(0).getStartTime()), Long.parseLong(widthBean.getData().get(widthBean.getData().size() - 1).getStartTime()));
            int daySize = Math.abs(i2) + 1;
            String[] xString = new String[daySize];
            String monthFormat = MyApplication.converText("xx月");
            for (int i = 0; i < daySize; i++) {
                // Label i is the month i months before the first entry's month.
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.setTimeInMillis(Long.parseLong(widthBean.getData().get(0).getStartTime()));
                monthCalendar.add(Calendar.MONTH, -i);
                String monthofYear = TimeUtil.getMonthofYear(monthCalendar.getTimeInMillis());
                xString[i] = monthFormat.replaceAll("xx", monthofYear);
            }
            // Relabelling works from the start. Slot 0 reads as this month if the first record is
            // in this month, and slot 1 as last month if the second record is in last month. When
            // the first record is in last month, slot 0 is relabelled as last month instead.
            if (TimeUtil.isThisMonth(Long.parseLong(widthBean.getData().get(0).getStartTime()))){
                xString[0] =  MyApplication.converText("本月");
                if (1<daySize){
                    if (TimeUtil.isLastMonth(Long.parseLong(widthBean.getData().get(1).getStartTime()))){
                        xString[1] = MyApplication.converText("上月");
                    }
                }
            }

            if (TimeUtil.isLastMonth(Long.parseLong(widthBean.getData().get(0).getStartTime()))){
                xString[0] = MyApplication.converText("上月");
            }

            trendView.setXData(xString, true);
            String[] yString = getTrendViewYAxisData(widthBean, maxValue, minValue);
            trendView.setYdata(yString);

            double[] values = new double[daySize];
            for (int i = 0; i < daySize; i++) {
                values[i] = average;
            }

            //真实比例
            int[] xindexArray = new int[widthBean.getData().size()];
            // As in the other views, records are placed by comparing their day with the day i days
            // after the first record, and unmatched slots keep average.
            for (int i = 0; i < daySize; i++) {
                for (int j = 0; j < widthBean.getData().size(); j++) {
                    boolean oneDay = TimeUtil.isOneDay(Long.parseLong(widthBean.getData().get(j).getStartTime()), TimeUtil.everyDaysTime(Long.parseLong(widthBean.getData().get(0).getStartTime()), i));
                    if (oneDay) {
                        values[i] = widthBean.getData().get(j).getWeight();
                        xindexArray[j] = i;
                    }
                }
            }

            LogUtils.showCoutomMessage("trend", "周values=" + Arrays.toString(values), "i");
            trendView.setData(values);
            trendView.setRealData(xindexArray);
            trendView.invalidate();
        }
    }

    /**
     * Reports the confirmed picker text. chooseKG receives the joined whole and decimal weight
     * text, and chooseCM the selected height entry. Both are strings taken from the picker lists,
     * not parsed numbers.
     */
    public interface KGCMChoosedLisntener {
        void chooseKG(String bigInt);
        void chooseCM(String heightString);
    }

    /**
     * Computes BMI as weight over the square of height divided by 100. It animates the progress
     * view and slides the pop marker over 2000 ms, and sets the value and category texts at once.
     * For 70 and 175: 1.75 squared is 3.0625, giving a BMI of about 22.86, in the 18.5 to 24 band.
     */
    public void countBmi(float weight, float height, TargetProgressView bmi_measure, TextView mtv_bmi_value, TextView mtv_bmi_rule, int screenWidth, ConstraintLayout mcl_bmi_pop, int popleft) {
        double heightInMeters = height / 100.0F;
        // A height of 0 makes the divisor 0 and the result infinite, or NaN when weight is also 0.
        // Either value falls through to the last label below.
        double bmi = weight / (heightInMeters * heightInMeters);
        //体重比例
        double bmiPercent = UnitUtil.bmiRadio(bmi);
        // Two independent animators run in parallel. Neither is stored, so nothing here can cancel
        // them, and they keep updating the views for the full 2000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (float) bmiPercent);
        valueAnimator.setDuration(2000);
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(valueAnimator2 -> {
            bmi_measure.setRatio((Float) valueAnimator2.getAnimatedValue());
        });
        valueAnimator.start();
        // The marker's final margin is screenWidth times bmiPercent plus popleft, truncated to an
        // int, so 1000, 0.4 and 20 give 420 pixels.
        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(0, (int) (screenWidth * bmiPercent + popleft));
        valueAnimator2.setDuration(2000);
        valueAnimator2.setRepeatCount(0);
        valueAnimator2.addUpdateListener(valueAnimator21 -> {
            //移动提示框
            int value = (Integer) valueAnimator21.getAnimatedValue();
            // mcl_bmi_pop must sit in a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mcl_bmi_pop.getLayoutParams();
            layoutParams.setMarginStart(value);
            mcl_bmi_pop.setLayoutParams(layoutParams);

        });
        valueAnimator2.start();
        mtv_bmi_value.setText(UnitUtil.keepOneDecimal(bmi) + "");

        // The four bands are below 18.5, 18.5 up to 24, 24 up to 28, and 28 or more, each mapped
        // to a localized label. Each lower bound is inclusive.
        mtv_bmi_rule.setText(bmi < 18.5 ? MyApplication.converText("偏瘦") : bmi >= 18.5 && bmi < 24.0 ? MyApplication.converText("标准") : bmi >= 24.0 && bmi < 28.0 ? MyApplication.converText("偏胖") : MyApplication.converText("肥胖"));
    }

    /**
     * Parses a walk ranking reply into a RankBean. For any other category the bean is returned
     * empty without reading successedData. Only CODE 0 is parsed, and any other code also returns
     * the empty bean.
     */
    public RankBean parseData(String successedData, String category) {
        RankBean rankBean = new RankBean();
        List<RankBean.ListBean> list = new ArrayList<>();
        RankBean.OwnBean ownBean = new RankBean.OwnBean();
        if ("walk".equals(category)){
            try {
                JSONObject jsonObject = new JSONObject(successedData);
                int code = jsonObject.getInt("CODE");
                if (0 == code) {
                    JSONObject result = jsonObject.getJSONObject("RESULT");
                    if (result != null) {
                        JSONArray jsonArray = result.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                            RankBean.ListBean listBean = new RankBean.ListBean();
                            listBean.setImg(jsonObject1.getString("img"));
                            listBean.setUserName(jsonObject1.getString("userName"));
                            listBean.setValue(jsonObject1.getString("walkCount"));
                            // List ranks are read as strings and passed to Integer.parseInt. A
                            // non-numeric value throws NumberFormatException, which the
                            // JSONException catch does not handle. The own entry uses getInt,
                            // which also accepts numeric strings.
                            listBean.setTotalnum(Integer.parseInt(jsonObject1.getString("rankingNum")));
                            list.add(listBean);
                        }
                        rankBean.setList(list);

                        // A missing "list" or "entity" key throws JSONException and ends parsing
                        // in the catch. A missing entity therefore leaves the list set but no own
                        // entry.
                        JSONObject entity = result.getJSONObject("entity");
                        if (entity != null) {
                            ownBean.setImg(entity.getString("img"));
                            ownBean.setUserName(entity.getString("userName"));
                            ownBean.setValue(entity.getString("walkCount"));
                            ownBean.setTotalnum(entity.getInt("rankingNum"));
                        }
                        rankBean.setOwn(ownBean);
                    }
                }
            } catch (JSONException e) {
                // On a parse error the partly filled bean is still returned, so callers get no
                // signal beyond this log line.
                LogUtils.showCoutomMessage("LogInterceptor", "解析错误="+e.getMessage());
                e.printStackTrace();
            }
        }

        return rankBean;
    }

    /**
     * Same structure as the walk parser, but it reads the value from "data" and the user's own
     * entry from "mine". It parses whatever reply it is given, regardless of category.
     */
    public RankBean parseDumbbellData(String successedData, String category) {
        RankBean rankBean = new RankBean();
        List<RankBean.ListBean> list = new ArrayList<>();
        RankBean.OwnBean ownBean = new RankBean.OwnBean();
        try {
            JSONObject jsonObject = new JSONObject(successedData);
            int code = jsonObject.getInt("CODE");
            if (0 == code) {
                JSONObject result = jsonObject.getJSONObject("RESULT");
                if (result != null) {
                    JSONArray jsonArray = result.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        RankBean.ListBean listBean = new RankBean.ListBean();
                        listBean.setImg(jsonObject1.getString("img"));
                        listBean.setUserName(jsonObject1.getString("userName"));
                        listBean.setValue(jsonObject1.getString("data"));
                        listBean.setTotalnum(Integer.parseInt(jsonObject1.getString("rankingNum")));
                        list.add(listBean);
                    }
                    rankBean.setList(list);

                    JSONObject entity = result.getJSONObject("mine");
                    if (entity != null) {
                        ownBean.setImg(entity.getString("img"));
                        ownBean.setUserName(entity.getString("userName"));
                        ownBean.setValue(entity.getString("data"));
                        ownBean.setTotalnum(entity.getInt("rankingNum"));
                    }
                    rankBean.setOwn(ownBean);
                }
            }
        } catch (JSONException e) {
            LogUtils.showCoutomMessage("LogInterceptor", "解析错误="+e.getMessage());
            e.printStackTrace();
        }

        return rankBean;
    }

    /**
     * One listener serves both the weight and the height dialog. Replacing it also redirects
     * confirmations from dialogs that are already built, because their buttons read this field
     * when pressed.
     */
    public void setChoosedLisntener(KGCMChoosedLisntener choosedLisntener) {
        this.choosedLisntener = choosedLisntener;
    }
}
