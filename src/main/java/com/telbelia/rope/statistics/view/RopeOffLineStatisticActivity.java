/*
 * Shows the summary and the per-session list for one offline rope record. onCreate builds the
 * title bar, the list adapter and its header, then renders the ServiceRecodeBean passed as the
 * "data" intent extra through succeed. succeed fills the header with time, count and calories,
 * each with its number bold and enlarged ahead of a plain unit, and parses the detailsShow JSON
 * array into list rows. The same succeed and failed pair also serves as the NetWorkCallback for
 * this record type.
 */
package com.telbelia.rope.statistics.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.billy.cc.core.component.CC;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.statics.StatisticsRopeOfflineAdapter;
import com.telbelia.rope.callback.NetWorkCallback;
import com.telbelia.rope.databinding.HeaderRopeOfflineBinding;
import com.telbelia.rope.databinding.RopeStaticsticOfflineLayoutBinding;
import com.cj.base.bean.RopeOfflineBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RopeOffLineStatisticActivity extends BaseActivity implements NetWorkCallback<ServiceRecodeBean> {
    private RopeStaticsticOfflineLayoutBinding binding;
    private HeaderRopeOfflineBinding headerBinding;
    private StatisticsRopeOfflineAdapter adapter;
    private ServiceRecodeBean bean;
    private SpannableString spannableString;
    /**
     * Month and day have no zero padding, so single-digit values show as one digit.
     */
    private SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/M/d");
    /**
     * Both formatters use the device's default time zone when turning epoch milliseconds into
     * text.
     */
    private SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.rope_staticstic_offline_layout);
        initView();
        adapter = new StatisticsRopeOfflineAdapter();
        binding.ropeOfflineRy.setAdapter(adapter);
        // Inflated against the RecyclerView only for layout params and not attached, since the
        // adapter adds it as a header.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_rope_offline, binding.ropeOfflineRy, false);
        adapter.addHeaderView(headerBinding.getRoot());
        headerBinding.fixConsum.setText("热量总消耗");
        headerBinding.fixNum.setText("跳绳数量");
        headerBinding.fixTime.setText("跳绳时间");
        // Runs after the header binding and adapter exist, because succeed writes to both.
        bean = getIntent().getParcelableExtra("data");
        if (bean != null) {
            succeed(bean);
        }

    }

    private void initView() {
        binding.titleLayout.back.setOnClickListener(v -> finish());
        binding.titleLayout.settingTitle.setText("离线数据");
        binding.titleLayout.settingImg.setVisibility(View.VISIBLE);
        binding.titleLayout.settingImg.setImageResource(R.drawable.share);
        binding.titleLayout.settingImg.setOnClickListener(v -> {
            // The share call sends only the action name; no data from this screen goes with it.
            CC.obtainBuilder("componentAPP")
                    .setActionName("shareContent")
                    .build()
                    .call();
        });

    }

    @Override
    public void succeed(ServiceRecodeBean bean1) {
        LogUtils.showCoutomMessage("LogInterceptor", "收到离线数据=" + bean1);
        int timeInt = bean1.getTrainingTime();
        String time = "00:00 分/秒";
        // Worked example: 125 seconds gives 2 minutes and 5 seconds, padded to "2:05 分/秒"; zero or
        // negative time keeps the "00:00" default.
        if (timeInt > 0) {
            int minTemp = timeInt / 60;
            int sec = timeInt % 60;
            if (sec < 10) {
                time = minTemp + ":" + "0" + sec + " 分/秒";
            } else {
                time = minTemp + ":" + sec + " 分/秒";
            }
        }
        spannableString = new SpannableString(time);
        // The last 4 characters are the " 分/秒" unit, so bold and 1.5x size cover only the minutes
        // and seconds.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, time.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, time.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.timeTv.setText(spannableString);
        String num = bean1.getNumber() + "个";
        spannableString = new SpannableString(num);
        // Excludes the one-character unit so only the count is styled.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, num.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, num.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.numTv.setText(spannableString);
        // Calories are rounded up before display: 12.3 becomes "13千卡", and the span leaves out the
        // two-character unit.
        String consum = (int) Math.ceil(bean1.getCalorie()) + "千卡";
        spannableString = new SpannableString(consum);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, consum.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, consum.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerBinding.calTv.setText(spannableString);

        String show= bean1.getDetailsShow();
        // With null or empty details the list is left as it was, while the header totals are
        // already filled.
        if (!TextUtils.isEmpty(show)){
            try {
                JSONArray array = new JSONArray(show);
                if (array.length() > 0) {
                    List<RopeOfflineBean> list = new ArrayList<>();
                    JSONObject obj;
                    for (int i = 0; i < array.length(); i++) {
                        obj = array.getJSONObject(i);
                        // Each entry's time is epoch milliseconds; only the time of day is shown
                        // as the start.
                        String startTime = formatTime.format(obj.getLong("time"));
                        // Duration is in seconds, so it is scaled to milliseconds for the end: a
                        // 08:00:00 start with duration 90 ends at 08:01:30.
                        String endTime = formatTime.format(obj.getLong("time") + obj.getInt("duration") * 1000);
                        int number = obj.getInt("number");
                        String date = formatDate.format(obj.getLong("time"));
                        // The duration is shown as raw seconds in text.
                        String exam = String.valueOf(obj.getInt("duration"));
                        list.add(new RopeOfflineBean(startTime, endTime, number, date, exam));
                    }
                    // The adapter gets the rows only after every entry has parsed; an empty array
                    // leaves the adapter untouched.
                    adapter.setList(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void failed(String errorMessage) {

    }

}
