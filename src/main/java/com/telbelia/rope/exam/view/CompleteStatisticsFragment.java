/*
 * Shows the result screen after a jump-rope session and turns that session into an upload record.
 * initView copies the fragment arguments into fields and fills the stat cells, segment list, speed
 * chart and heart panel according to the column mode, and click wires the back and fold controls.
 * onActivityCreated then inflates a challenge or exam header from those fields, and on the exam
 * path it sets mtvScore, mtvGrade and scoreGap. notifyData packs the fields, plus any heart map
 * stored by notifyHeatData, into an UploadRecodeBean, publishes it, queues it for retry, uploads
 * it and then runs claimData. The fields are the only shared state, so initView must finish before
 * the other steps read them.
 */
package com.telbelia.rope.exam.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.fragment.BaseFragment;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.RetryFileUtil;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.bean.BigBinder;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.DataToDetailMapModel;
import com.cj.common.ropeble.UploadBeanFactory;
import com.cj.common.ropeble.bledeal.CommonBehavior;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.utils.ExamFactory;
import com.cj.common.utils.RopeImgUtil;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.UnitUtil;
import com.example.lib_ble.command.NormalRopeCommand;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_common_ui.views.ScoreView;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.exam.ExamDetailAdapter;
import com.telbelia.rope.databinding.RopeCompleteTatisticsBinding;
import com.telbelia.rope.databinding.RopeCompleteTatisticsHeartBinding;
import com.telbelia.rope.exam.beans.ExamBean;
import com.telbelia.rope.exam.utils.ExamScoreUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Session values are read from the arguments once and kept in fields, and the display code and the
 * upload payload both read them. When an argument key is missing, Bundle getInt and getDouble give
 * 0, so most numeric fields default to zero rather than failing.
 */
public class CompleteStatisticsFragment extends BaseFragment {
    /**
     * Comes from the "kcal" double argument. A value of exactly 0 swaps the calorie picture for
     * the low-calorie layout in initView.
     */
    private double calorie;
    /**
     * Used only in evaluation and test modes. A trainTime lower than bestTime selects the record
     * label, and any other value selects the success label.
     */
    private int bestTime;
    /**
     * trainingId and trainingName pass through unchanged into the upload bean.
     */
    private int trainingId;
    private String trainingName;
    /**
     * Parsed from the String argument "number" with Integer.parseInt, so that argument must hold a
     * decimal integer.
     */
    private int ropeNumber;
    /**
     * Holds ropeNumber per trainTime scaled to one minute and rounded. It is computed only when
     * there are samples, so with no data it stays 0 in the upload.
     */
    private int averageBPM;
    private int bpm;
    /**
     * Holds seconds from the "time" argument. In test_uninterrupted mode it is replaced by the
     * rounded time of the last sample.
     */
    private int trainTime;
    /**
     * Per-jump samples unwrapped from a BigBinder. It stays null if the binder is missing or of
     * the wrong type, and later steps check for that.
     */
    private ArrayList<BleJumpBean> data;
    private BleTestBean bleTestBean;
    /**
     * Pixels added to or removed from the list height on each 10 ms step of the fold animation.
     */
    public static final int RECYCLERVIEW_ANIM_DISTANCE = 100;
    /**
     * Full measured height of the segment list, used as the target when it expands. It is read
     * after layout by the runnable posted in initView.
     */
    private int viewHeight;
    /**
     * Set to true only when the segment list has more than 10 rows. Otherwise clicks on the fold
     * row are ignored.
     */
    private boolean isCanFold;
    /**
     * Stays true while a fold step is still reposting itself, so a second click cannot start an
     * opposite animation on the same LayoutParams.
     */
    private boolean isAnimating;
    /**
     * Height of the fortext row times ten, which is the height the list shrinks to when it
     * collapses.
     */
    private int viewTenHeight;
    private ExamDetailAdapter adapter;
    /**
     * Target count for challenge modes. A ropeNumber at or above it counts as success, so a
     * missing argument (0) makes every session succeed.
     */
    private int divideNum;
    private RopeCompleteTatisticsBinding binding;
    /**
     * Largest value found among the segment entries. It starts at 0, so all-negative or unparsable
     * segments leave it at 0.
     */
    private int maxValue;
    /**
     * Application-wide model shared with other screens. Here it holds the in-training flag, the
     * retry list, the retry map and the offline-sync flags.
     */
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    private final String TAG = getClass().getSimpleName();
    /**
     * Mode key from the "state" argument that selects labels, layouts and upload shaping. The
     * empty default keeps the later equals calls from failing when the fragment has no arguments.
     */
    private String column = "";
    /**
     * Copied from the arguments and forwarded into the upload bean untouched.
     */
    private int levelChallengeType;
    /**
     * Comma-separated integers, one per list row. The raw string is also attached to the upload as
     * an optional parameter.
     */
    private String segmentData;
    private DataToDetailMapModel dataToDetailMapModel;
    /**
     * Number of comma-separated entries in the interrupt string of the detail map, for example
     * "3,9,15" gives 3.
     */
    private int interruptNumber = 0;//中断次数
    /**
     * Formats the header time, using the end time of the last sample or the current time when
     * there is none.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
    /**
     * Taken from the currentTime of the first sample, or from the "startTime" argument when the
     * rope is not an adult rope.
     */
    private long startTime;
    /**
     * Taken from the currentTime of the last sample. It stays 0 without samples, and notifyData
     * then derives it from startTime plus trainTime.
     */
    private long endTime;
    /**
     * Captured once when the fragment object is created. It is shown as the achievement date and
     * sent as the upload time, so every display and the upload agree.
     */
    private long uploadTime = System.currentTimeMillis();
    /**
     * examType 0 selects the senior-high scoring path and any other value the primary tables.
     * examGender 0 selects the male table and upload gender 1, and any other value selects gender
     * 2.
     */
    private int examType;
    private int examGender;
    /**
     * Assigned only in the exam branch of onActivityCreated. notifyData reads their text back for
     * the exam column.
     */
    private TextView mtvScore, mtvGrade;
    /**
     * Count still needed to reach the next exam score. It is sent as scoreGap in the upload.
     */
    private int scoreGap;
    /**
     * Built on the first share click and reused on later clicks, so its values reflect the screen
     * at that first click.
     */
    private ShareBean shareBean;
    /**
     * Read from the "type" argument. The value "exam" makes the title back button pop to the exam
     * list instead of finishing the activity.
     */
    private String type;
    private boolean hasSchedule = false;
    private String scheduleDetails;
    private HomeSportInfo mHomeSportInfo;
    /**
     * Heart map string stored by notifyHeatData and sent as-is. It stays null unless that method
     * runs before notifyData.
     */
    private String heartRateMap;
    private SpannableString spannableString;

    /**
     * Resets the status bar to white with dark icons each time the screen resumes, so a colour set
     * by an earlier screen does not carry over.
     */
    @Override
    public void onResume() {
        super.onResume();
        BarUtils.setStatusBarColor(requireActivity(), getResources().getColor(R.color.white));
        BarUtils.setStatusBarLightMode(requireActivity(), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before initView because the argument parsing calls toDetailMap on it.
        dataToDetailMapModel = new DataToDetailMapModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.rope_complete_tatistics, container, false);
        // initView runs before click so that binding, adapter and fields exist when the listeners
        // are attached.
        initView();
        click();
        LogUtils.iTag(TAG, "进去统计页面");
        if (applicationScopeViewModel != null) {
            // Clears the application-wide in-training flag as soon as the summary is built.
            applicationScopeViewModel.setIsInTrain(false);
            LogUtils.dTag(TAG, "设置在不在模式..." + "=" + applicationScopeViewModel.getIsInTrain());
        }
        return binding.getRoot();
    }

    private int averageHeartValue;

    private void initView() {
        adapter = new ExamDetailAdapter();
        binding.detailRy.setAdapter(adapter);
        // Vertical scrolling is turned off, so the list never scrolls by itself. Only its height,
        // which the fold animation changes, decides how many rows show.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.detailRy.setLayoutManager(layoutManager);
        // Bold digits are the default. The plain modes and the failed-challenge and
        // below-full-score paths switch these cells to the medium font later.
        binding.timeTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_bold));
        binding.numTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_bold));
        binding.calTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_bold));
        binding.nextScoreNumber.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_bold));
        binding.tvNum.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_bold));
        binding.speedBpmTv.setText(converText("BPM:个/分钟"));
        // Grey 12sp suffix made of two spaces and the unit character, appended after numbers in
        // tvNum. It is a local and replaces nothing.
        SpannableString spannableString = new SpannableString("  " + "个");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        spannableString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.sp2px(requireContext(), 12)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        String title = "";


        // Every statistic below depends on the arguments. Without them, only the share icon and
        // the fold measurement are set up.
        if (getArguments() != null) {
            bestTime = getArguments().getInt("bestTime");
            trainingId = getArguments().getInt("trainingId");
            trainingName = getArguments().getString("trainingName");
            column = getArguments().getString("state");
            calorie = getArguments().getDouble("kcal");
            // With zero calories the picture stays INVISIBLE, so it still holds space. The
            // approximatelyEqual view is re-anchored to end at the low-calorie layout so that it
            // sits next to the visible element.
            if (calorie == 0) {
                binding.imgLayout.setVisibility(View.INVISIBLE);
                binding.lowCarLayout.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.approximatelyEqual.getLayoutParams();
                params.endToStart = binding.lowCarLayout.getId();
                binding.approximatelyEqual.setLayoutParams(params);
            } else {
                binding.imgLayout.setVisibility(View.VISIBLE);
                binding.lowCarLayout.setVisibility(View.GONE);
                binding.calName.setText(RopeUtil.getKcalName((float) calorie));
                binding.calImg.setImageResource(RopeImgUtil.INSTANCE.getKcalImg((float) calorie));
            }
            divideNum = getArguments().getInt("divideNum");
            trainTime = getArguments().getInt("time");
            ropeNumber = Integer.parseInt(getArguments().getString("number"));
            examType = getArguments().getInt("examType");
            examGender = getArguments().getInt("examGender");
            hasSchedule = getArguments().getBoolean("hasSchedule", false);
            // A plan JSON is parsed only when hasSchedule is true and the string is non-empty. A
            // non-null mHomeSportInfo later gives the title its plan name.
            if (hasSchedule) {
                scheduleDetails = getArguments().getString("scheduleDetails");
                if (!StringUtils.isEmpty(scheduleDetails)) {
                    mHomeSportInfo = GsonUtils.fromJson(scheduleDetails, HomeSportInfo.class);
                }
            }
            // A missing binder or a failed cast is caught here and leaves data null, which the
            // later null checks handle.
            try {
                BigBinder bigBinder = (BigBinder) getArguments().getBinder("data");
                data = (ArrayList<BleJumpBean>) bigBinder.getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            title = getArguments().getString("title");
            segmentData = getArguments().getString("segmentData");
            // Each entry becomes one list row. For example, "12,30,x,7" gives rows [12, 30, 7] and
            // maxValue 30, because the non-numeric "x" throws and is skipped.
            if (!TextUtils.isEmpty(segmentData)) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "segmentData=" + segmentData);
                List<String> segmentList = Arrays.asList(segmentData.split(","));
                List<Integer> intList = new ArrayList<>(segmentList.size());
                for (int i = 0; i < segmentList.size(); i++) {
                    try {
                        int value = Integer.parseInt(segmentList.get(i));
                        if (maxValue < value) {
                            maxValue = value;
                        }
                        intList.add(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                adapter.setMaxValue(maxValue);
                adapter.setList(intList);
                binding.dataDetailed.setVisibility(View.VISIBLE);
                // Folding is offered only above 10 rows, to match the ten-row collapse height
                // measured later.
                if (!adapter.getData().isEmpty() && adapter.getData().size() > 10) {
                    binding.expand.setVisibility(View.VISIBLE);
                    isCanFold = true;
                } else {
                    isCanFold = false;
                    binding.expand.setVisibility(View.GONE);
                }
                binding.maxContinuityJumpLayout.setVisibility(View.VISIBLE);
                binding.maxContinuityJump.setText(String.valueOf(maxValue));

            }
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "收到的个数=" + ropeNumber + "\t" + " 收到的" + "时间=" + trainTime + "\t segmentData=" + segmentData);
            // toDetailMap is called again here, and its interrupt string is counted only when it
            // is non-empty, because splitting "" would still give one element.
            if (data != null && !StringUtils.isEmpty(dataToDetailMapModel.toDetailMap(data).getInterrupt())) {
                interruptNumber = dataToDetailMapModel.toDetailMap(data).getInterrupt().split(",").length;
            }
            // Free, count and timed modes hide the extra cell. Every other column shows maxValue
            // there under its own label.
            if (TextUtils.equals("free", column) || TextUtils.equals("num", column) || TextUtils.equals("time", column)) {
                binding.extraLayout.setVisibility(View.GONE);
            } else {
                binding.extraLayout.setVisibility(View.VISIBLE);
                binding.fixExtraTv.setText("最大连跳(个)");
                binding.extraTv.setText(String.valueOf(maxValue));
            }
            // Sets the labels and values of the four stat cells per mode. Columns not listed here,
            // such as evaluation, keep their layout defaults until onActivityCreated fills the
            // challenge header.
            switch (column) {
                case "team_rope":
                case "pk":
                case "num":
                case "free":
                case "time":
                    // The plain and versus modes use the medium font and show count with unit,
                    // time, calories and interrupt count in that order of cells.
                    binding.timeTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                    binding.numTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                    binding.calTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                    binding.nextScoreNumber.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                    binding.numLayout.setVisibility(View.VISIBLE);
                    binding.thirdLayout.setVisibility(View.GONE);
                    binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvFixNum.setText(converText("个数"));
                    binding.fixTime.setText(converText("时间"));
                    binding.fixConsum.setText(converText("绊绳(个)"));
                    binding.fixNum.setText(converText("热量(千卡)"));
                    binding.tvNum.setText(String.valueOf(ropeNumber));//次数
                    binding.tvNum.append(spannableString);
                    binding.timeTv.setText(TimeUtil2.getTimeStringByInt(trainTime));//时间
                    binding.numTv.setText(UnitUtil.numberRoundRule((float) calorie));//热量
                    binding.calTv.setText(String.valueOf(interruptNumber));//绊绳次数
                    break;
                case "test_endurance":
                // Exam-like modes move the raw count into the next-score cell and put the
                // interrupt count in the max-jump cell. The header added later shows the score
                // gap.
                case "exam":
                case "grade":
                    binding.fourthLayout.setVisibility(View.GONE);
                    binding.maxContinuityJumpLayout.setVisibility(View.VISIBLE);
                    binding.fixMaxContinuityJump.setText("绊绳(个)");
                    binding.tvFixNum.setText(converText("距离下一个分数"));
                    binding.fixTime.setText(converText("时间"));
                    binding.fixConsum.setText(converText("绊绳(个)"));
                    binding.fixNum.setText(converText("热量(千卡)"));
                    binding.nextScoreTv.setText(converText("个数(个)"));
                    binding.thirdLayout.setVisibility(View.VISIBLE);
                    binding.timeTv.setText(TimeUtil2.getTimeStringByInt(trainTime));
                    binding.numTv.setText(UnitUtil.numberRoundRule((float) calorie));
                    binding.maxContinuityJump.setText(String.valueOf(interruptNumber));
                    binding.nextScoreNumber.setText(String.valueOf(ropeNumber));
                    break;
                case "test_uninterrupted":
                    binding.maxContinuityJumpLayout.setVisibility(View.GONE);
                    binding.tvFixNum.setText(converText("距离下一个分数"));
                    binding.fixTime.setText(converText("时间"));
                    binding.fixConsum.setText(converText("个数(个)"));
                    binding.fixNum.setText(converText("热量(千卡)"));
                    binding.nextScoreTv.setText(converText("热量(千卡)"));
                    binding.thirdLayout.setVisibility(View.GONE);
                    if (data != null && !data.isEmpty()) {
                        // Uninterrupted tests take the duration from the last sample, for example
                        // 61.6 rounds to 62 seconds. This overrides the "time" argument before it
                        // is displayed and used.
                        trainTime = Math.round(data.get(data.size() - 1).getTime());
                    }
                    binding.timeTv.setText(TimeUtil2.getTimeStringByInt(trainTime));
                    binding.numTv.setText(UnitUtil.numberRoundRule((float) calorie));
                    binding.calTv.setText(String.valueOf(ropeNumber));
                    binding.nextScoreNumber.setText(UnitUtil.numberRoundRule((float) calorie));
                    break;
            }
            //计算平均速度
            if (data != null && !data.isEmpty()) {
                startTime = data.get(0).getCurrentTime();
                int costTime = data.get(0).getCostTime();
                endTime = data.get(data.size() - 1).getCurrentTime();
                float bpmFloat = (float) ropeNumber / trainTime * 60f;
                averageBPM = Math.round(bpmFloat);
                binding.averageBpmTv.setText(String.format(Locale.getDefault(), "平均速度 : %d  BPM ", averageBPM));
                com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "无屏幕跳绳,startTime: " + startTime + ",endTime: " + endTime + ",trainTime: " + trainTime + ",costTime: " + costTime + ",ropeNumber: " + ropeNumber + ",bpm: " + averageBPM + "," + bpmFloat + ",bpmFloat=" + bpmFloat);
            }

            // Runs after the sample-based startTime, so for non-adult ropes the argument wins.
            if (!RopeUtil.isAdultRope()) {
                startTime = getArguments().getLong("startTime");//传来的开始时间
            }
            // Below 15 seconds the chart and its explanation are hidden and the no-draw stub is
            // shown. notifyData uses the same 15-second line to decide whether it uploads the
            // detail map.
            if (trainTime < 15) {//训练时间小于15秒不绘制图
                binding.ropeDiagramView.setVisibility(View.GONE);
                binding.setIsHeartRope(true);
                binding.explainLayout.setVisibility(View.GONE);
                showNoDrawLayout();
            } else {
                // Span in whole seconds, rounded up, for example 90,500 ms gives 91. It is only
                // logged.
                int timeXValue = (int) Math.ceil((endTime - startTime) / 1000.0);
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "timeXValue=" + timeXValue);
                if (data != null && dataToDetailMapModel.toDetailMap(data) != null) {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "NUMBER=" + dataToDetailMapModel.toDetailMap(data).getNumber());
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "Interrupt=" + dataToDetailMapModel.toDetailMap(data).getInterrupt());
                    // Plots the per-interval number series of the detail map with the average
                    // speed as a reference line.
                    binding.ropeDiagramView.setData(dataToDetailMapModel.toDetailMap(data).getNumber(), "else");
                    binding.ropeDiagramView.setAverageLine(averageBPM);
                }
            }
            if (endTime == 0) {
                binding.tvTime.setText(formatter.format(System.currentTimeMillis()));
            } else {
                binding.tvTime.setText(formatter.format(endTime));
            }
            // A null data list makes data.size() throw, and this catch stops that from affecting
            // anything but the logging.
            try {
                com.cj.base.log.LogUtils.showCoutomMessage("统计", "calorie=" + calorie + "\tcolumn=" + column + "\ttrainingId=" + trainingId + "\tbestTime=" + bestTime + "\tdivideNum=" + divideNum + "\tnumber=" + ropeNumber + "\ttrainTime=" + trainTime + "\tdata=" + data.size());
                com.cj.base.log.LogUtils.logLongMsg("统计", "收到的数据=" + data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            levelChallengeType = getArguments().getInt("levelChallengeType");
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "divideNum=" + divideNum);
            // A schedule plan name takes precedence. Otherwise the title comes from the column,
            // and an empty column leaves the title as laid out.
            if (hasSchedule && mHomeSportInfo != null) {
                binding.titleLayout.settingTitle.setText(converText(mHomeSportInfo.getPlanName()));
            } else {
                if (!TextUtils.isEmpty(column)) {
                    if (column.equals("evaluation") || column.equals("grade")) {
                        String s = "";
                        if (column.equals("evaluation")) {
                            s = "实力测评";
                        } else {
                            s = "等级挑战";
                        }
                        binding.titleLayout.settingTitle.setText(converText(s));
                    } else if (column.equals("exam")) {
                        // Exam titles join the exam name from ExamFactory with a fixed suffix.
                        binding.titleLayout.settingTitle.setText(ExamFactory.getName(examType) + converText("跳绳") + "");
                    } else if (column.equals("pk") || column.equals("team_rope")) {
                        binding.titleLayout.settingTitle.setText(title);
                    } else if (TextUtils.equals("free", column)) {
                        binding.titleLayout.settingTitle.setText(converText("自由跳"));
                    } else if (TextUtils.equals("num", column)) {
                        binding.titleLayout.settingTitle.setText(converText("定数跳"));
                    } else if (TextUtils.equals("time", column)) {
                        binding.titleLayout.settingTitle.setText(converText("定时跳"));
                    } else {
                        binding.titleLayout.settingTitle.setText(converText("统计"));
                    }
                }

            }
            // Heart data is shown only for heart ropes that have samples.
            if (RopeUtil.isHeartRope()) {
                if (data != null) {
                    // The average heart rate is taken over the samples with a reading. Filler
                    // samples carry 0 and are left out.
                    int heartSum = 0;
                    int heartCount = 0;
                    for (BleJumpBean jumpBean : data) {
                        if (jumpBean.getHeartBeatValue() > 0) {
                            heartSum += jumpBean.getHeartBeatValue();
                            heartCount++;
                        }
                    }
                    // For example, readings 0, 120 and 130 give a sum of 250 over 2 readings, so
                    // the average is 125. A session with no readings gives 0 and never divides by
                    // zero.
                    averageHeartValue = heartCount == 0 ? 0 : Math.round((float) heartSum / heartCount);
                    binding.setIsHeartRope(RopeUtil.isHeartRope());
                    // getViewStub returns null once the stub is inflated, so the heart panel is
                    // inflated at most once. The explanation block is then re-anchored below it.
                    ViewStub heartViewStub = binding.heartLayout.getViewStub();
                    if (heartViewStub != null) {
                        RopeCompleteTatisticsHeartBinding heartBinding = DataBindingUtil.getBinding(heartViewStub.inflate());
                        heartBinding.heartDiagramView.setData(data);
                        heartBinding.heartDetailTv.setText(converText("平均心率\t" + averageHeartValue + "bpm"));
                        setExplainContainerView(heartBinding.heartViewLayout.getId());
                        heartBinding.heartDiagramView.setCompleteStatisticsFragment(this);
                    }
                }
            }
        }
        // The title bar swaps its more-menu for a share icon.
        binding.titleLayout.settingMore.setVisibility(View.GONE);
        binding.titleLayout.settingImg.setVisibility(View.VISIBLE);
        binding.titleLayout.settingImg.setImageResource(R.drawable.share);
        // Each click shares a capture of staticScroller through ShareUtils and then sends the
        // ShareBean to the "componentAPP" component's "shareContent" action through CC.
        binding.titleLayout.settingImg.setOnClickListener(view -> {
            ShareUtils.shareMedal(getActivity(), binding.staticScroller);
            if (shareBean == null) {
                shareBean = new ShareBean();
                if (TextUtils.equals("free", column)) {
                    shareBean.setCourseName("自由跳");
                } else if (TextUtils.equals("num", column)) {
                    shareBean.setCourseName("倒计数");
                } else if (TextUtils.equals("time", column)) {
                    shareBean.setCourseName("倒计时");
                } else {
                    shareBean.setCourseName(binding.titleLayout.settingTitle.getText().toString());
                }
                shareBean.setActCount(ropeNumber + "");
                shareBean.setEndTime(endTime);
                shareBean.setStartTime(startTime);
                shareBean.setKcal(UnitUtil.numberRoundRule((float) calorie) + "");
                String str = "";
                // Duration is formatted as m:ss, for example 125 s gives min 2 and sec 5, so
                // "2:05", and 600 s gives "10:00". Zero or negative values show "00:00".
                if (trainTime > 0) {
                    int min = trainTime / 60;
                    int sec = trainTime % 60;
                    if (sec < 10) {
                        str = min + ":0" + sec;
                    } else {
                        str = min + ":" + sec;
                    }
                } else {
                    str = "00:00";
                }
                shareBean.setTime(str);
                shareBean.setType(1);
                if (column.equals("exam")) {
                    shareBean.setExam(true);
                } else {
                    shareBean.setExam(false);
                }
                shareBean.setShareType(UploadBeanFactory.trainingType + "");
            }
            CC.obtainBuilder("componentAPP").setActionName("shareContent").setParamWithNoKey(shareBean).build().call();
        });
        // Heights are known only after layout, so the measurement is posted to the list. It
        // reposts itself while the measured height is 0 and stops once the fragment is detached,
        // the activity is finishing or the list has no rows.
        binding.detailRy.post(new Runnable() {
            @Override
            public void run() {
                // For example, a 48 px row gives a collapse target of 480 px.
                viewTenHeight = binding.fortext.getHeight() * 10;//向上滑动展开10项，固定的高度
                viewHeight = binding.detailRy.getHeight();//真实的可滑动操作完以后的高度
                if (isDetached()) {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "params=3=" + "移除1");
                    binding.detailRy.removeCallbacks(this);
                } else {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "params=3=" + "移除2");
                        binding.detailRy.removeCallbacks(this);
                        return;
                    }
                    if (adapter != null && adapter.getData().isEmpty()) {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "params=3=" + "移除3");
                        binding.detailRy.removeCallbacks(this);
                        return;
                    }
                    if (viewHeight == 0) {
                        binding.detailRy.post(this);
                    } else {
                        // Removing callbacks clears any pending copy once a real height has been
                        // read, which ends the loop.
                        binding.detailRy.removeCallbacks(this);
                    }
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "params=3=" + viewHeight);

                }
            }
        });
    }

    /**
     * Inflates the no-chart placeholder once. A second call finds a null stub and does nothing,
     * and inflation errors are caught.
     */
    private void showNoDrawLayout() {
        ViewStub viewStub = binding.noDrawLayout.getViewStub();
        if (viewStub != null) {
            try {
                viewStub.inflate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs after onCreateView, so column, ropeNumber, divideNum, maxValue and interruptNumber are
     * already set. It builds its own unit suffix because the one in initView was a local.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        SpannableString spannableString = new SpannableString("  " + "个");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        spannableString.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.sp2px(requireContext(), 12)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        // A null stub means the score header was already inflated for this view, so nothing is
        // added twice.
        ViewStub stub = binding.scoreLayout.getViewStub();
        if (stub == null) {
            com.cj.base.log.LogUtils.showCoutomMessage("stub", "stub==null");
        } else {
            // The challenge and test modes share one header layout, and only success or failure
            // changes its contents.
            if (column.equals("evaluation") || column.equals("grade") || column.equals("test_endurance") || column.equals("test_uninterrupted")) {
                stub.setLayoutResource(R.layout.rope_tatistics_other);
                View view = stub.inflate();
                ImageView challengeBg = view.findViewById(R.id.challenge_bg);
                TextView challengeDetail = view.findViewById(R.id.challenge_detail);
                TextView challengeSuccessTv = view.findViewById(R.id.challenge_success_tv);
                binding.numLayout.setVisibility(View.VISIBLE);
                // Success is reached at the target or above. For example, with divideNum 100, a
                // count of 120 succeeds, while a count of 80 fails and shows 20 remaining.
                if (ropeNumber >= divideNum) {
                    binding.extraLayout.setVisibility(View.GONE);
                    binding.thirdLayout.setVisibility(View.VISIBLE);
                    binding.nextScoreNumber.setText(String.valueOf(maxValue));
                    binding.nextScoreTv.setText("最大连跳(个)");
                    // Evaluation and test columns compare trainTime against bestTime and post a
                    // test refresh after 500 ms. Grade mode always shows the success label and
                    // posts a grade refresh instead.
                    if (column.equals("evaluation") || column.equals("test_endurance") || column.equals("test_uninterrupted")) {
                        if (trainTime < bestTime) {
                            challengeDetail.setText(converText("历史最佳成绩"));
                        } else {
                            challengeDetail.setText(converText("挑战成功"));
                        }
                        LiveEventBus.get("test_column_refresh", String.class).postDelay("test_column_refresh", 500);
                    } else {
                        LiveEventBus.get("grade_column_refresh", String.class).postDelay("grade_column_refresh", 500);
                        challengeDetail.setText(converText("挑战成功"));
                    }
                    binding.fourthLayout.setVisibility(View.GONE);
                    binding.maxContinuityJumpLayout.setVisibility(View.GONE);
                    challengeBg.setImageResource(R.drawable.challenge_success);
                    challengeSuccessTv.setText(TimeUtil2.showYearMonthDayHourMinute(uploadTime));
                    binding.tvNum.setText(String.valueOf(ropeNumber));//次数
                    binding.tvNum.append(spannableString);
                    binding.tvFixNum.setText("个数(个)");
                    // The max-jump cell is hidden and then shown again with the interrupt count
                    // for every mode except test_uninterrupted, which drops the third cell
                    // instead.
                    binding.maxContinuityJumpLayout.setVisibility(View.GONE);
                    if (!column.equals("test_uninterrupted")) {
                        binding.maxContinuityJumpLayout.setVisibility(View.VISIBLE);
                        binding.fixMaxContinuityJump.setText(converText("绊绳(个)"));
                        binding.maxContinuityJump.setText(String.valueOf(interruptNumber));
                    } else {
                        binding.thirdLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.timeTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                    binding.numTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                    binding.calTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                    binding.nextScoreNumber.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                    binding.tvFixNum.setText(converText("距离成功"));
                    binding.tvTime.setVisibility(View.VISIBLE);
                    // Gap still needed for success, always positive in this branch because
                    // ropeNumber is below divideNum.
                    String text = String.valueOf(divideNum - ropeNumber);
                    binding.tvNum.setText(text);
                    binding.tvNum.append(spannableString);
                    challengeBg.setImageResource(R.drawable.challenge_fail);
                    challengeDetail.setText(converText("挑战失败"));
                    challengeSuccessTv.setVisibility(View.GONE);
                    binding.maxContinuityJump.setText(String.valueOf(interruptNumber));
                    binding.fixMaxContinuityJump.setText("绊绳(个)");
                    binding.maxContinuityJumpLayout.setVisibility(View.VISIBLE);
                    binding.nextScoreTv.setText(converText("个数(个)"));
                    binding.nextScoreNumber.setText(String.valueOf(ropeNumber));
                }
                // Anchors the stat block 20 dp below the newly inflated header.
                setDataContainerView(R.id.head_other);
                // Uninterrupted tests hide the max-jump and extra cells after both branches have
                // set them.
                if (column.equals("test_uninterrupted")) {
                    binding.maxContinuityJumpLayout.setVisibility(View.GONE);
                    binding.extraLayout.setVisibility(View.GONE);
                }
            } else if (column.equals("exam")) {
                stub.setLayoutResource(R.layout.rope_tatistics_exam);
                View view = stub.inflate();
                ScoreView scoreView = view.findViewById(R.id.scoreView);
                TextView challengeSuccessTv = view.findViewById(R.id.challenge_success_tv);
                View scoreInclude = view.findViewById(R.id.score_include);
                mtvScore = scoreInclude.findViewById(R.id.score_tv);
                mtvGrade = scoreInclude.findViewById(R.id.score_del_tv);
                binding.numLayout.setVisibility(View.VISIBLE);
                int score;
                // Senior-high path: 64 or more shows the pass label. Below 180 it shows the gap to
                // the next score, and at 180 or more it shows the count and the date.
                if (examType == 0) {//高中
                    if (ropeNumber >= 64) {
                        mtvGrade.setText(converText("及格"));
                    } else {
                        mtvGrade.setText(converText("不及格"));
                    }

                    // The score is looked up twice from the same count, once for the gauge and
                    // once for the text that notifyData later parses back.
                    score = ExamScoreUtil.getScoreSeniorHighSchool(ropeNumber);
                    scoreView.setScore(score);
                    mtvScore.setText(String.valueOf(ExamScoreUtil.getScoreSeniorHighSchool(ropeNumber)));
                    if (ropeNumber < 180) {
                        binding.tvTime.setVisibility(View.VISIBLE);
                        scoreGap = ExamScoreUtil.getHighSchoolNextScore(ropeNumber);
                        binding.tvNum.setText(String.valueOf(scoreGap));//距离下一个分数的个数
                        binding.tvNum.append(spannableString);
                        binding.maxContinuityJumpLayout.setVisibility(View.VISIBLE);
                        binding.nextScoreTv.setText(converText("个数(个)"));
                        binding.nextScoreNumber.setText(String.valueOf(ropeNumber));
                    } else {
                        binding.tvNum.setText(String.valueOf(ropeNumber));//满分是次数
                        binding.tvNum.append(spannableString);
                        binding.tvFixNum.setText("个数(个)");
                        challengeSuccessTv.setVisibility(View.VISIBLE);
                        challengeSuccessTv.setText(TimeUtil2.showYearMonthDayHourMinute(uploadTime));
                        binding.maxContinuityJumpLayout.setVisibility(View.GONE);
                        binding.nextScoreTv.setText(converText("绊绳(个)"));
                        binding.nextScoreNumber.setText(String.valueOf(interruptNumber));
                    }
                } else { //国小
                    // The primary path picks a table by gender and exam type. A null result leaves
                    // the score, gap and grade views as inflated.
                    ExamBean bean;
                    if (examGender == 0) {
                        bean = ExamScoreUtil.getScoreByPrimaryMale(ropeNumber, examType);
                    } else {
                        bean = ExamScoreUtil.getScoreByPrimaryFaMale(ropeNumber, examType);
                    }
                    if (bean != null) {
                        score = bean.getScore();
                        scoreGap = bean.getNextScoreNumber();

                        scoreView.setScore(score);
                        mtvScore.setText(String.valueOf(score));
                        // Below 100 the header shows the gap to the next score. At 100 it shows
                        // the count with the achievement date and moves the interrupt count into
                        // the next-score cell.
                        if (score < 100) {
                            binding.timeTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                            binding.numTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                            binding.calTv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                            binding.nextScoreNumber.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.din_medium));
                            binding.ropeTimeTv.setVisibility(View.GONE);
                            binding.tvTime.setVisibility(View.VISIBLE);
                            //距离下一个分数的个数
                            String text = scoreGap + "个";
                            this.spannableString = new SpannableString(text);
                            this.spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //加粗
                            this.spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.tvNum.setText(String.valueOf(scoreGap));//距离下一个分数的个数
                            binding.tvNum.append(spannableString);
                            binding.maxContinuityJumpLayout.setVisibility(View.VISIBLE);
                            binding.nextScoreTv.setText(converText("个数(个)"));
                            binding.nextScoreNumber.setText(String.valueOf(ropeNumber));
                        } else {
                            binding.tvNum.setText(String.valueOf(ropeNumber));//满分是次数
                            binding.tvNum.append(spannableString);
                            binding.tvFixNum.setText("个数(个)");

                            challengeSuccessTv.setVisibility(View.VISIBLE);
                            challengeSuccessTv.setText(TimeUtil2.showYearMonthDayHourMinute(uploadTime));

                            binding.maxContinuityJumpLayout.setVisibility(View.GONE);
                            binding.nextScoreTv.setText(converText("绊绳(个)"));
                            binding.nextScoreNumber.setText(String.valueOf(interruptNumber));
                        }
                        // The grade label is derived from the score, and notifyData uploads its
                        // text as the level for non-senior exams.
                        mtvGrade.setText(ExamScoreUtil.getExamStateString(score));
                    }
                }
                // Anchors the stat block below the exam header with the same 20 dp margin.
                setDataContainerView(R.id.head_tatistics_exam);
            }
        }
        // The dispatcher calls the most recently added enabled callback, so this one, registered
        // after the one in click, handles back while the view lives: it switches the rope mode and
        // then finishes the activity.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    changeScrrenMode();
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Tells the rope through CommonBehavior to start its no-shock mode before the screen closes.
     * Both finishing paths call it first.
     */
    private void changeScrrenMode() {
        LogUtils.iTag(TAG, "退出统计页面，切换模式");
        new CommonBehavior().startNoShock();
    }

    /**
     * Re-anchors the top of the stat block to the bottom of the given view id with a 20 dp margin,
     * so it follows whichever header was inflated.
     */
    private void setDataContainerView(int toBottom) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.dataContainer.getLayoutParams();
        params.topToBottom = toBottom;
        params.topMargin = ConvertUtils.dp2px(20);
        binding.dataContainer.setLayoutParams(params);
    }

    /**
     * Moves the chart explanation under the given view, so it follows the heart panel once that
     * panel is inflated.
     */
    private void setExplainContainerView(int toBottom) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.explainLayout.getLayoutParams();
        params.topToBottom = toBottom;
        binding.explainLayout.setLayoutParams(params);
    }

    /**
     * Builds and sends the upload record from the fields. Without samples it returns before
     * anything is published or uploaded.
     */
    public void notifyData() {
        if (data == null || data.size() == 0) {
            return;
        }
        UploadRecodeBean bean = new UploadRecodeBean();
        bean.setBpm(averageBPM);
        bean.setCalorie((float) calorie); // 消耗热量大卡
        // The detail map is serialized only for sessions of 15 s or more, the same cut-off that
        // hides the chart.
        if (trainTime >= 15) {
            bean.setDetailsShow(gson.toJson(dataToDetailMapModel.toDetailMap(data)));
        }
        // Fallback when no sample supplied an end time, for example a start of 1,000,000 ms and 90
        // s gives 1,090,000 ms.
        if (endTime == 0) {
            endTime = startTime + trainTime * 1000;
        }
        bean.setEndTime(endTime);
        bean.setGender(examGender == 0 ? 1 : 2);
        // For exams, senior-high uploads its numeric score as the level and the other exams upload
        // the grade label. The score is parsed from mtvScore, so the exam header must already be
        // inflated.
        if (column.equals("exam")) {
            if (examType == 0) {
                bean.setLevel("" + ExamScoreUtil.getScoreSeniorHighSchool(ropeNumber));
            } else {
                bean.setLevel(mtvGrade.getText().toString());
            }
            bean.setScore(Integer.parseInt(mtvScore.getText().toString()));//分数
            bean.setScoreGap(scoreGap);//距离下一个分数的个数
        }
        bean.setLevelChallengeType(levelChallengeType);
        bean.setNumber(ropeNumber);//训练个数
        bean.setTrainingTime(trainTime);
        bean.setStartTime(startTime);
        // Clamps negative values to 0. Non-heart ropes never set averageHeartValue, so they send
        // 0.
        Integer heartRate = Math.max(averageHeartValue, 0);
        bean.setHeartRate(heartRate);
        bean.setHeartRateMap(heartRateMap);
        // For example, with divideNum 100 and 80 jumps the success gap is 20, and at or above the
        // target it is 0.
        if (ropeNumber < divideNum) {
            bean.setSuccessGap(divideNum - ropeNumber);//距离挑战成功的个数
        } else {
            bean.setSuccessGap(0);
        }
        bean.setTrainingId(trainingId);
        bean.setTrainingName(trainingName);//训练名称
        bean.setUploadTime(uploadTime);
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "上传记录之前的beanTemp=" + bean);
        // The column decides how the bean is adapted. From here on only the returned bean1 is
        // used.
        UploadRecodeBean bean1 = UploadBeanFactory.getUploadBean(column, bean);
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "上传记录之前heartRateMap=" + heartRateMap);
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "上传记录之前的bean=" + bean1);
        // The equipment type is read outside the try, while the MAC lookup below is inside it, so
        // a failure there only skips the MAC.
        bean1.setEquipmentType(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType());
        try {
            RopeBleDevice ropeBleDevice = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get();
            bean1.setMacA(ropeBleDevice.getMacAddress());
        } catch (Exception e) {
            LogUtils.dTag("设备", "新加入的参数有问题");
        }
        if (!TextUtils.isEmpty(segmentData)) {
            UploadRecodeBean.OptionalParam optionalParam = new UploadRecodeBean.OptionalParam();
            optionalParam.setSegmentData(segmentData);
            bean1.setOptionalParam(optionalParam);
        }
        // Sent as a one-element JSON array of records.
        List<UploadRecodeBean> upload = new ArrayList<>();
        upload.add(bean1);
        String uploadJson = gson.toJson(upload);
        if (!TextUtils.isEmpty(uploadJson)) {
            com.cj.base.log.LogUtils.logLongMsg("LogInterceptor", "上传记录=" + uploadJson);
            // Listeners get the record before the network call. It is then stored for retry and
            // statistics are refreshed, so the data survives a failed upload.
            LiveEventBus.get("RopeMainDataUpdate", UploadRecodeBean.class).post(bean1);
            if (!TextUtils.isEmpty(uploadJson)) {
                saveToRetryListAndFile(bean1);
                LiveEventBus.get("RefreshRopeStatistics", String.class).post("RefreshRopeStatistics");
                CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                        .uploadRecode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), uploadJson))
                        .compose(CommonRetrofitManager.getInstance().applySchedulers((new CommonObserver<>(new CommonNetCallback<BaseData>() {
                            @Override
                            public void onSuccessed(BaseData result) {
                                // Success and failure both go on to claimData, so the offline
                                // check runs whatever the upload result.
                                claimData();
                            }

                            @Override
                            public void onFailed(String msg) {
                                claimData();
                            }
                        }))));
            }
        }
    }

    //收取数据
    private void claimData() {
        // Acts only when the rope is connected, offline records exist and syncing is not finished.
        // A newer firmware version asks for a version check, otherwise a command is sent to the
        // rope. A null flag from the view model throws on unboxing and is caught.
        try {
            if (RopeDeviceManager.getINSTANCE().isConnect() && applicationScopeViewModel.getIsHaveOffline().getValue() && !applicationScopeViewModel.getIsSyncOfflineDataOver().getValue()) {
                boolean b = RopeUtil.LargeThenLocalVersion(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getLocalVersion(), RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getNetWorkVersion());
                if (b) {
                    LiveEventBus.get("judgeVersion", String.class).post("judgeVersion");
                } else {
                    NormalRopeCommand optimizationCmd = new NormalRopeCommand();
                    optimizationCmd.sendNotOta();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存入重试list和文件中
     */
    private void saveToRetryListAndFile(UploadRecodeBean bean) {
        //存储需重试项
        applicationScopeViewModel.addRetryList(bean.getStartTime(), bean, 1);
        // Each call creates a single-thread executor that writes a snapshot of retry map 1 to file
        // off the main thread. shutdown lets that one task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            //存储待重试项到文件
            new RetryFileUtil().saveToLocal(applicationScopeViewModel.getRetryMap(1), 1);
        });
        executor.shutdown();
    }

    /**
     * The title back button returns to the exam list when type is "exam". Otherwise it switches
     * the rope mode and finishes the activity, and a detached fragment's requireActivity exception
     * is caught.
     */
    private void click() {
        binding.titleLayout.back.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(type) && type.equals("exam")) {
                Navigation.findNavController(v).popBackStack(R.id.examListFragment, false);
            } else {
                try {
                    changeScrrenMode();
                    requireActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Added before the callback in onActivityCreated, so the dispatcher gives that later
        // callback priority while both are enabled.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(binding.getRoot()).navigateUp();
                Navigation.findNavController(binding.getRoot()).popBackStack(R.id.examListFragment, false);
            }
        });
        // The arrow forwards its click to the fold row, so both controls share one toggle.
        binding.expand.setOnClickListener(v -> {//箭头的点击
            binding.dataDetailed.performClick();
        });
        binding.dataDetailed.setOnClickListener(v -> {
            if (!isCanFold) {
                return;
            }
            // Rotation 0 means expanded. The click rotates the arrow to 180 and shrinks the list
            // by 100 px every 10 ms down to the ten-row height. For example, from 1500 px against
            // a 480 px target, eleven steps reach 400, which is clamped to 480.
            if (binding.expand.getRotation() == 0) {//两个点击收起展开
                if (isAnimating) {
                    return;
                }
                binding.expand.animate().rotation(180);
                binding.expand.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params = binding.detailRy.getLayoutParams();
                        params.height = binding.detailRy.getHeight() - RECYCLERVIEW_ANIM_DISTANCE;//逐步收起，直到10项的固定高度
                        binding.detailRy.setLayoutParams(params);
                        LogUtils.iTag(TAG, "params=1=" + params.height);
                        if (params.height <= viewTenHeight) {
                            params.height = viewTenHeight;
                            binding.detailRy.setLayoutParams(params);
                            binding.expand.removeCallbacks(this);
                            isAnimating = false;
                        } else {
                            binding.expand.postDelayed(this, 10);
                            isAnimating = true;
                        }
                    }
                });
            } else {
                if (isAnimating) {
                    return;
                }
                // Expanding rotates the arrow back to 0 and grows the list by 100 px per step
                // until it reaches or passes the measured full height, where it is clamped.
                binding.expand.animate().rotation(0);
                binding.expand.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params = binding.detailRy.getLayoutParams();
                        LogUtils.iTag(TAG, "params=2=" + params.height + "viewDataBinding.detailRy.getHeight()=" + binding.detailRy.getHeight() + "，viewHeight=" + viewHeight);
                        params.height = binding.detailRy.getHeight() + RECYCLERVIEW_ANIM_DISTANCE;//逐步增加高度
                        binding.detailRy.setLayoutParams(params);
                        if (params.height >= viewHeight) {
                            params.height = viewHeight;
                            binding.detailRy.setLayoutParams(params);
                            binding.expand.removeCallbacks(this);
                            isAnimating = false;
                        } else {
                            binding.expand.postDelayed(this, 10);//根据真实高度进行动画
                            isAnimating = true;
                        }
                    }
                });
            }
        });
    }

    /**
     * Stores the heart map that notifyData sends. It must be called before notifyData for the map
     * to be included.
     */
    public void notifyHeatData(String heatDataString) {
        heartRateMap = heatDataString;
    }

}
