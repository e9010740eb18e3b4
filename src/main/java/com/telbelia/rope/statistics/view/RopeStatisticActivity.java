package com.telbelia.rope.statistics.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.pagestate.ProgressBarCallback;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.bean.rope.DetailMap;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.ropeble.bledeal.CommonBehavior;
import com.cj.common.shareutils.ShareBean;
import com.cj.common.shareutils.ShareUtils;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.RopeImgUtil;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.ui.CustomBottomAttachPopup;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_common_ui.views.ScoreView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.exam.ExamDetailAdapter;
import com.telbelia.rope.databinding.RopeCompleteTatisticsBinding;
import com.telbelia.rope.exam.view.TrainEvaluationActivity;
import com.telbelia.rope.exam.view.TrainEvaluationCheatActivity;
import com.telbelia.rope.statistics.beans.RopeChartBean;
import com.telbelia.rope.statistics.viewmodel.RopeStaticsticFactory;
import com.telbelia.rope.statistics.viewmodel.RopeStaticsticsTrainViewModel;
import com.telbelia.rope.views.RopeHeartDiagramView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RopeStatisticActivity extends BaseMvvmActivity<RopeCompleteTatisticsBinding, RopeStaticsticsTrainViewModel, ServiceRecodeBean> {

    private ExamDetailAdapter adapter;
    private SpannableString unitSpa = new SpannableString("  个");
    private ViewStub stub;
    private View scoreView;
    private View otherView;
    private boolean isInflate_flag;//显示标志 true：已显示 false：未显示
    private ShareBean shareBean;
    private String dataFrom;
    private TextView mtvScore;
    private TextView mtvGrade;
    private ServiceRecodeBean bean;
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);

    private int maxValue = 0;

    private boolean isCanFold;
    private ViewStub heartSubView;
    private boolean isInflate_heart_flag;
    private int viewHeight;
    private int viewTenHeight;
    private boolean isAnimating;
    private int recordId;
    private String startTime;
    private boolean isNeedReturn;

    @Override
    protected int getLayoutId() {
        return R.layout.rope_complete_tatistics;
    }

    @Override
    protected RopeStaticsticsTrainViewModel getViewModel() {

        // Intent extras are read here because the factory needs them. recordId defaults to 0 and
        // dataFrom may be null.
        recordId = getIntent().getIntExtra("recordId", 0);
        dataFrom = getIntent().getStringExtra("dataFrom");
        isNeedReturn = getIntent().getBooleanExtra("isNeedReturn", false);

        LogUtils.showCoutomMessage("recordId", "recordId=" + recordId);
        return new ViewModelProvider(this, new RopeStaticsticFactory(recordId, dataFrom)).get(RopeStaticsticsTrainViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.staticScroller;
    }

    @Override
    public void onNetworkResponded(ServiceRecodeBean bean, boolean isRefresh) {
        // The progress callback is shown here, and every branch below replaces it with success
        // before rendering.
        getLoadService().showCallback(ProgressBarCallback.class);
        LogUtils.showCoutomMessage(TAG, "dataFrom= " + dataFrom);
        // dataFrom takes priority over the fetched bean. Both local sources render a record held
        // in a static field of an evaluation activity and ignore the bean argument.
        if (TextUtils.equals(dataFrom, "localThreeBuy")) {
            getLoadService().showSuccess();
            assignLocalThreeBuyData();

            if (isNeedReturn) {
                new DialogCenterFactory(this).showSyncOneButtonDialog("我知道了", "系统发现您本次跳绳打卡存在异常情况，本次打卡失败，请重新打卡。\n" +
                        "打卡时为确保准确识别请注意：1、环境光线充足；2、单人全身入镜；3、运动过程不要离开摄像头。", null).show();
            }
        } else if (TextUtils.equals(dataFrom, "local")) {
            getLoadService().showSuccess();
            assignLocalData();
            // The sync dialog is only offered for a local record whose successGap is exactly 0. A
            // null gap or any other value skips it.
            if (TrainEvaluationActivity.recordBean != null && TrainEvaluationActivity.recordBean.getSuccessGap() != null
                    && TrainEvaluationActivity.recordBean.getSuccessGap() == 0) {
                new com.telbelia.rope.dialogs.DialogCenterFactory(this).showSyncDataDialog("取消", "查看",
                        "精彩运动视频已同步至“我的日记”", null, () -> {
                            try {
                                // The diary screen is looked up by class name at run time. If the
                                // class cannot be loaded or started, the exception is only printed
                                // and nothing opens.
                                Class clazz = Class.forName("com.telbelia.sdb.htmlActivity.DiaryHtmlActivity");
                                Intent intent = new Intent(this, clazz);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            }
        } else if (bean.getSyncScrappyRecordList() != null && !bean.getSyncScrappyRecordList().isEmpty()) {
            // A single segment is shown as it is; only two or more are merged.
            if (bean.getSyncScrappyRecordList().size() == 1) {
                getLoadService().showSuccess();
                assginData(bean.getSyncScrappyRecordList().get(0));
            } else {
                getLoadService().showSuccess();
                assginData(dataMerge(bean.getSyncScrappyRecordList()));
            }
        } else {
            getLoadService().showSuccess();
            assginData(bean);
        }
    }

    private void assignLocalThreeBuyData() {
        try {
            // Unlike assignLocalData, any exception while rendering this record is caught and
            // printed, which can leave the page partly filled.
            assginData(TrainEvaluationCheatActivity.recordBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void assignLocalData() {
        assginData(TrainEvaluationActivity.recordBean);
    }

    /**
     * Merges several synced segments into one record. The list is reversed in place first, so
     * index 0 is taken as the earliest segment and the last item as the latest. Index 0 is itself
     * mutated and returned, with its number, training time and details replaced by the merged
     * values.
     */
    private ServiceRecodeBean dataMerge(ArrayList<ServiceRecodeBean> syncScrappyRecordList) {
        Collections.reverse(syncScrappyRecordList);
        // bpm and calorie come from the intent, not from the segments. Absent extras give 0, and
        // bpm is truncated to an int.
        double bpm = getIntent().getDoubleExtra("bpm", 0);
        double calory = getIntent().getDoubleExtra("calorie", 0);
        ServiceRecodeBean mergeBean = syncScrappyRecordList.get(0);
        mergeBean.setBpm((int) bpm);
        mergeBean.setCalorie(calory);
        long startTimeStamp = syncScrappyRecordList.get(0).getStartTimestamp();
        mergeBean.setStartTimestamp(startTimeStamp);
        mergeBean.setEndTimestamp(syncScrappyRecordList.get(syncScrappyRecordList.size() - 1).getEndTimestamp());
        StringBuilder jsonBuilder = new StringBuilder();
        StringBuilder jsonBuilderInterrupt = new StringBuilder();
        int index = 0;
        int totalNumber = 0;
        int totalTrainTime = 0;
        for (ServiceRecodeBean bean : syncScrappyRecordList) {
            index++;
            totalNumber += bean.getNumber();
            totalTrainTime += bean.getTrainingTime();
            if (!StringUtils.isEmpty(bean.getDetailsShow())) {
                DetailMap detailMap = GsonUtils.fromJson(bean.getDetailsShow(), DetailMap.class);
                String[] array = detailMap.getNumber().split(",");
                // Milliseconds between this segment's start and the first segment's start. Every
                // point's time value is shifted by this many whole seconds so all segments share
                // one time axis.
                long time = bean.getStartTimestamp() - startTimeStamp;

                // A segment with zero offset (the first, or any that starts in the same
                // millisecond) is appended unshifted, with its last entry's "|" turned into "/".
                if (time == 0) {
                    array[array.length - 1] = array[array.length - 1].replace("|", "/");
                    jsonBuilder.append(TextUtils.join(",", array)).append(",");
                } else {
                    // Integer division drops the sub-second part. Example: a segment starting
                    // 30,500 ms after the first gives offset 30, so an entry "12|4.5" is written
                    // as "12|34.5".
                    long offset = time / 1000;
                    int i = 0;
                    for (String key : array) {
                        i++;
                        if (key.contains("/")) {
                            jsonBuilder.append(key.split("/")[0]).append("/").append(Float.parseFloat(key.split("/")[1]) + offset).append(",");
                        } else {
                            // In a shifted segment, the last entry of every segment but the final
                            // one is written with "/" instead of "|". Entries that already hold
                            // "/" keep it, so the merged string carries a "/" at each segment
                            // boundary.
                            if (i == array.length && index != syncScrappyRecordList.size()) {
                                jsonBuilder.append(key.split("\\|")[0]).append("/").append(Float.parseFloat(key.split("\\|")[1]) + offset).append(",");
                            } else {
                                jsonBuilder.append(key.split("\\|")[0]).append("|").append(Float.parseFloat(key.split("\\|")[1]) + offset).append(",");
                            }
                        }
                    }
                }
                // Interrupt strings are joined with commas in segment order; segments without one
                // add nothing.
                if (!StringUtils.isEmpty(detailMap.getInterrupt())) {
                    jsonBuilderInterrupt.append(detailMap.getInterrupt()).append(",");
                }
            }
        }

        String jsonResult = jsonBuilder.toString();
        String jsonResultInterrupt = jsonBuilderInterrupt.toString();

        // Drops the trailing comma. With no segment carrying detailsShow the string stays empty.
        if (jsonResult.length() > 0) {
            jsonResult = jsonResult.substring(0, jsonResult.length() - 1);
        }
        // The interrupt string may be empty, so it is only trimmed when something was appended.
        if (jsonResultInterrupt.length() > 0) {
            jsonResultInterrupt = jsonResultInterrupt.substring(0, jsonResultInterrupt.length() - 1);
        }

        DetailMap detailMapMerge = new DetailMap();
        detailMapMerge.setNumber(jsonResult);
        detailMapMerge.setInterrupt(jsonResultInterrupt);
        mergeBean.setDetailsShow(GsonUtils.toJson(detailMapMerge));
        mergeBean.setNumber(totalNumber);
        mergeBean.setTrainingTime(totalTrainTime);

        return mergeBean;
    }


    /**
     * Renders one record into the page. Many views are written more than once and later blocks
     * overwrite earlier ones, so the order of the blocks below decides what is finally shown.
     */
    private void assginData(ServiceRecodeBean bean) {
        startTime = String.valueOf(bean.getStartTimestamp());
        String segmentData = bean.getSegmentData();
        int extra = 0;
        if (!TextUtils.isEmpty(segmentData)) {
            // segmentData is a comma list of per-segment counts. Example: "30,45,20" fills the
            // list [30, 45, 20], sets maxValue to 45 and extra to 2, the number of breaks between
            // segments. Empty items are left out of the list but still counted in extra.
            List<String> list = Arrays.asList(segmentData.split(","));
            List<Integer> intList = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i))) {
                    int value = Integer.parseInt(list.get(i));
                    // maxValue is a field and is not reset here, so it keeps the largest value
                    // seen by any earlier call on this activity.
                    if (maxValue < value) {
                        maxValue = value;
                    }
                    intList.add(value);
                }
            }
            // String.split drops trailing empty items and returns an empty array for ",". That
            // gives size 0, and the clamp then keeps extra at 0.
            extra = list.size() - 1;
            if (extra < 0) {
                extra = 0;
            }

            adapter.setMaxValue(maxValue);
            adapter.setList(intList);
            viewDataBinding.dataDetailed.setVisibility(View.VISIBLE);
            // The fold toggle is only offered for more than 10 rows; the folded height is ten row
            // heights.
            if (!adapter.getData().isEmpty() && adapter.getData().size() > 10) {
                viewDataBinding.expand.setVisibility(View.VISIBLE);
                isCanFold = true;
            } else {
                isCanFold = false;
                viewDataBinding.expand.setVisibility(View.GONE);
            }
            viewDataBinding.maxContinuityJumpLayout.setVisibility(View.VISIBLE);
            viewDataBinding.maxContinuityJump.setText(String.valueOf(maxValue));

            // For these training types the max-continuous-jump box is hidden; all other types show
            // maxValue there.
            if (bean.getTrainingType() == 4 || bean.getTrainingType() == 5 || bean.getTrainingType() == 6
                    || bean.getTrainingType() == 9 || bean.getTrainingType() == 11 || bean.getTrainingType() == 12
                    || bean.getTrainingType() == 13 || bean.getTrainingType() == 15
                    || bean.getTrainingType() == 16 || bean.getTrainingType() == 17) {
                viewDataBinding.extraLayout.setVisibility(View.GONE);
            } else {
                viewDataBinding.extraLayout.setVisibility(View.VISIBLE);
                viewDataBinding.fixExtraTv.setText("最大连跳(个)");
                viewDataBinding.extraTv.setText(String.valueOf(maxValue));
            }
        }

        this.bean = bean;

        String detailsShow = bean.getDetailsShow();

        viewDataBinding.ropeTimeTv.setText(formatter.format(bean.getEndTimestamp()));
        viewDataBinding.tvTime.setText(formatter.format(bean.getEndTimestamp()));

        int trainingTime = bean.getTrainingTime();
        // The speed chart needs detailsShow and at least 15 seconds of training. Otherwise the
        // chart is hidden and, except for type 9 or offline records, the no-chart placeholder is
        // shown.
        if (!TextUtils.isEmpty(detailsShow) && trainingTime >= 15) {
            DetailMap detailMap = GsonUtils.fromJson(detailsShow, DetailMap.class);
            int timeXValue = (int) Math.ceil((bean.getEndTimestamp() - bean.getStartTimestamp()) / 1000.0);
            LogUtils.showCoutomMessage(TAG, "timeXValue=" + timeXValue);
            viewDataBinding.averageBpmTv.setText(converText("平均速度 : " + bean.getBpm() + " BPM"));
            viewDataBinding.ropeDiagramView.setData(detailMap.getNumber(), "else");
            viewDataBinding.ropeDiagramView.setAverageLine(bean.getBpm());

            // For type 9, a purely numeric interrupt value replaces the break count taken from
            // segmentData.
            if (bean.getTrainingType() == 9 && !TextUtils.isEmpty(detailMap.getInterrupt()) && TextUtils.isDigitsOnly(detailMap.getInterrupt())) {
                extra = Integer.parseInt(detailMap.getInterrupt());
            }
        } else {
            viewDataBinding.explainLayout.setVisibility(View.GONE);
            viewDataBinding.setIsHeartRope(true);
            viewDataBinding.ropeDiagramView.setVisibility(View.GONE);
            if (bean.getTrainingType() != 9 && !bean.isOffline()) {
                showNoDrawLayout();
            }
        }

        // This runs after the block above, so type 9 and offline records always end with the chart
        // hidden and the offline message shown, whether or not they had chart data.
        if (bean.getTrainingType() == 9 || bean.isOffline()) {
            viewDataBinding.explainLayout.setVisibility(View.GONE);
            showNoDrawLayout("离线数据无法绘制折线图~");
            viewDataBinding.setIsHeartRope(true);
            viewDataBinding.ropeDiagramView.setVisibility(View.GONE);
        }

        // With zero calories the food image is replaced by the low-calorie layout, and the
        // approximately-equal sign is re-anchored to end at that layout.
        if (bean.getCalorie() == 0) {
            viewDataBinding.imgLayout.setVisibility(View.INVISIBLE);
            viewDataBinding.lowCarLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewDataBinding.approximatelyEqual.getLayoutParams();
            lp.endToStart = viewDataBinding.lowCarLayout.getId();
            viewDataBinding.approximatelyEqual.setLayoutParams(lp);
        } else {
            viewDataBinding.imgLayout.setVisibility(View.VISIBLE);
            viewDataBinding.lowCarLayout.setVisibility(View.GONE);
            viewDataBinding.calName.setText(RopeUtil.getKcalName((float) bean.getCalorie()));
            viewDataBinding.calImg.setImageResource(RopeImgUtil.INSTANCE.getKcalImg((float) bean.getCalorie()));
        }


        // The spans are reapplied on each call. They cover the whole "  个" suffix that is appended
        // to tvNum values.
        unitSpa.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, unitSpa.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色
        unitSpa.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.sp2px(this, 12)), 0, unitSpa.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//大小

        switch (bean.getTrainingType()) {
            case 1:
            case 2:
            case 7:
            case 14:
                // With strength type 0, labels and values are swapped for these types: the
                // fixConsum label 个数 sits over the count in calTv, and fixNum 热量 sits over the
                // calories in numTv. The break skips the rest of this case.
                if (bean.getStrengthChallengeType() == 0) {
                    if (bean.getSuccessGap() != null && bean.getSuccessGap() == 0) {
                        viewDataBinding.fourthLayout.setVisibility(View.GONE);
                    }
                    viewDataBinding.extraLayout.setVisibility(View.GONE);
                    viewDataBinding.tvFixNum.setText(converText("距离下一个分数"));
                    viewDataBinding.fixTime.setText(converText("时间"));
                    viewDataBinding.fixConsum.setText(converText("个数(个)"));
                    viewDataBinding.fixNum.setText(converText("热量(千卡)"));
                    viewDataBinding.nextScoreTv.setText(converText("热量(千卡)"));
                    viewDataBinding.thirdLayout.setVisibility(View.GONE);
                    viewDataBinding.maxContinuityJump.setText(String.valueOf(extra));
                    viewDataBinding.fixMaxContinuityJump.setText("最大连跳(个)");
                    viewDataBinding.timeTv.setText(TimeUtil2.getTimeStringByInt(bean.getTrainingTime()));
                    viewDataBinding.numTv.setText(UnitUtil.numberRoundRule((float) bean.getCalorie()));
                    viewDataBinding.calTv.setText(String.valueOf(bean.getNumber()));
                    viewDataBinding.nextScoreNumber.setText(String.valueOf(bean.getCalorie()));
                    break;
                }
                // && binds tighter than ||, so this reads as (gap is 0) or (score is 100). A null
                // gap with score 100 still takes this branch.
                if (bean.getSuccessGap() != null && bean.getSuccessGap() == 0 || bean.getScore() == 100) {
                    viewDataBinding.nextScoreTv.setText(converText("个数(个)"));
                    viewDataBinding.nextScoreNumber.setText(String.valueOf(bean.getNumber()));
                    viewDataBinding.maxContinuityJumpLayout.setVisibility(View.VISIBLE);
                    viewDataBinding.maxContinuityJump.setText(converText("绊绳(个)"));
                    viewDataBinding.fixMaxContinuityJump.setText(String.valueOf(extra));
                } else {
                    viewDataBinding.maxContinuityJumpLayout.setVisibility(View.VISIBLE);
                    viewDataBinding.nextScoreTv.setText(converText("个数(个)"));
                    viewDataBinding.nextScoreNumber.setText(String.valueOf(bean.getNumber()));
                }
                // These lines run after both branches and overwrite them. fourthLayout is always
                // hidden, and the max-jump row ends with label 绊绳(个) and value extra.
                viewDataBinding.fourthLayout.setVisibility(View.GONE);
                viewDataBinding.fixMaxContinuityJump.setText("绊绳(个)");
                viewDataBinding.tvFixNum.setText(converText("距离下一个分数"));
                viewDataBinding.fixTime.setText(converText("时间"));
                viewDataBinding.fixConsum.setText(converText("绊绳(个)"));
                viewDataBinding.fixNum.setText(converText("热量(千卡)"));

                viewDataBinding.thirdLayout.setVisibility(View.VISIBLE);
                viewDataBinding.timeTv.setText(TimeUtil2.getTimeStringByInt(bean.getTrainingTime()));
                viewDataBinding.numTv.setText(UnitUtil.numberRoundRule((float) bean.getCalorie()));
                viewDataBinding.maxContinuityJump.setText(String.valueOf(extra));

                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
                viewDataBinding.numLayout.setVisibility(View.VISIBLE);
                viewDataBinding.thirdLayout.setVisibility(View.GONE);
                viewDataBinding.tvFixNum.setText(converText("个数"));
                viewDataBinding.fixTime.setText(converText("时间"));
                viewDataBinding.fixConsum.setText(converText("绊绳(个)"));
                viewDataBinding.fixNum.setText(converText("热量(千卡)"));
                viewDataBinding.tvNum.setText(String.valueOf(bean.getNumber()));
                viewDataBinding.tvNum.append(unitSpa);
                viewDataBinding.timeTv.setText(TimeUtil2.getTimeStringByInt(bean.getTrainingTime()));
                viewDataBinding.numTv.setText(UnitUtil.numberRoundRule((float) bean.getCalorie()));
                viewDataBinding.calTv.setText(String.valueOf(extra));
                break;
        }


        // The score header and the challenge header share one ViewStub. setLayoutResource must
        // come before inflate. Once isInflate_flag is set the stub is not inflated again; if it
        // was inflated as the other layout, scoreView stays null and this block is skipped.
        if (bean.getTrainingType() == 7) {
            if (stub != null) {
                stub.setLayoutResource(R.layout.rope_tatistics_exam);
                if (!isInflate_flag) {
                    scoreView = stub.inflate();
                }
                if (scoreView != null) {
                    ScoreView scoreRing = scoreView.findViewById(R.id.scoreView);
                    mtvScore = scoreView.findViewById(R.id.score_include).findViewById(R.id.score_tv);
                    mtvGrade = scoreView.findViewById(R.id.score_include).findViewById(R.id.score_del_tv);
                    TextView mTvTime = scoreView.findViewById(R.id.challenge_success_tv);
                    mtvScore.setText(String.valueOf(bean.getScore()));
                    scoreRing.setScore(bean.getScore());
                    // A purely numeric level is shown as the word 分数 instead of the number.
                    if (!TextUtils.isEmpty(bean.getLevel())) {
                        if (TextUtils.isDigitsOnly(bean.getLevel())) {
                            mtvGrade.setText("分数");
                        } else {
                            mtvGrade.setText(bean.getLevel());
                        }
                    }
                    setDataContainerView(R.id.head_tatistics_exam);
                    viewDataBinding.numLayout.setVisibility(View.VISIBLE);

                    // Below 100 the big number shows the gap to the next score. At 100 it shows
                    // the jump count, and the finish time is displayed.
                    if (bean.getScore() < 100) {
                        mTvTime.setVisibility(View.GONE);
                        viewDataBinding.setVisiable(true);
                        viewDataBinding.tvNum.setText(String.valueOf(bean.getScoreGap()));
                        viewDataBinding.tvNum.append(unitSpa);
                    } else {
                        viewDataBinding.tvNum.setText(String.valueOf(bean.getNumber()));
                        viewDataBinding.tvNum.append(unitSpa);
                        viewDataBinding.tvFixNum.setText("个数(个)");
                        mTvTime.setVisibility(View.VISIBLE);
                        mTvTime.setText(TimeUtils.millis2String(bean.getEndTimestamp(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")));
                    }
                }
            }
        } else if (bean.getTrainingType() == 1 || bean.getTrainingType() == 2) {
            viewDataBinding.tvFixNum.setText(converText("距离成功"));
            if (stub != null) {
                stub.setLayoutResource(R.layout.rope_tatistics_other);
                if (!isInflate_flag) {
                    otherView = stub.inflate();
                }
                if (otherView != null) {
                    viewDataBinding.numLayout.setVisibility(View.VISIBLE);
                    ImageView challengeBg = otherView.findViewById(R.id.challenge_bg);
                    TextView challengeDetail = otherView.findViewById(R.id.challenge_detail);
                    TextView mTvTime = otherView.findViewById(R.id.challenge_success_tv);
                    // The same success/fail header is built again in trainText for type 14.
                    if (bean.getSuccessGap() != null && bean.getSuccessGap() == 0) {
                        challengeBg.setImageResource(R.drawable.challenge_success);
                        challengeDetail.setText(converText("挑战成功"));
                        mTvTime.setVisibility(View.VISIBLE);
                        mTvTime.setText(TimeUtils.millis2String(bean.getEndTimestamp(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")));
                        viewDataBinding.tvNum.setText(String.valueOf(bean.getNumber()));
                        viewDataBinding.tvNum.append(unitSpa);
                        viewDataBinding.tvFixNum.setText("个数(个)");
                        if (bean.getTrainingType() == 1) {
                            viewDataBinding.extraLayout.setVisibility(View.GONE);
                            viewDataBinding.maxContinuityJumpLayout.setVisibility(View.GONE);
                            viewDataBinding.thirdLayout.setVisibility(View.VISIBLE);
                            viewDataBinding.nextScoreNumber.setText(String.valueOf(maxValue));
                            viewDataBinding.nextScoreTv.setText("最大连跳(个)");
                        }

                        if (bean.getTrainingType() == 1 && bean.getStrengthChallengeType() == 0) {
                            viewDataBinding.thirdLayout.setVisibility(View.GONE);
                        }
                    } else {
                        challengeBg.setImageResource(R.drawable.challenge_fail);
                        viewDataBinding.tvNum.setText(String.valueOf(bean.getSuccessGap()));
                        viewDataBinding.tvNum.append(unitSpa);
                        challengeDetail.setText(converText("挑战失败"));
                        mTvTime.setVisibility(View.GONE);
                        viewDataBinding.maxContinuityJump.setText(String.valueOf(extra));
                        viewDataBinding.fixMaxContinuityJump.setText("绊绳(个)");
                        if (bean.getTrainingType() == 1 && bean.getStrengthChallengeType() == 0) {
                            viewDataBinding.maxContinuityJumpLayout.setVisibility(View.GONE);
                        }
                    }
                    setDataContainerView(R.id.head_other);
                }
            }

        }

        // The heart section needs both an average heart rate and a map string. The stub inflates
        // only once; on a later call inflate stays null and the section is left as it was.
        if (bean.getHeartRate() != null && !TextUtils.isEmpty(bean.getHeartRateMap())) {
            if (heartSubView != null) {
                View inflate = null;
                if (!isInflate_heart_flag) {
                    inflate = heartSubView.inflate();
                }

                if (inflate != null) {
                    TextView heartDetailTv = inflate.findViewById(R.id.heart_detailTv);
                    RopeHeartDiagramView heartDiagramView = inflate.findViewById(R.id.heart_diagram_view);
                    heartDetailTv.setText(converText("平均心率\t" + bean.getHeartRate() + "bpm"));

                    try {
                        // The map must be a JSON object with int yMax, yMin, min and max, plus a
                        // points array whose items have x, y and interruptFlag. Any missing key
                        // throws and is printed; the chart stays empty, but the layout below is
                        // still adjusted.
                        JSONObject jsonObject = new JSONObject(bean.getHeartRateMap());
                        int yMax = jsonObject.getInt("yMax");
                        int yMin = jsonObject.getInt("yMin");
                        int min = jsonObject.getInt("min");
                        int max = jsonObject.getInt("max");
                        JSONArray jsonArray = jsonObject.getJSONArray("points");
                        List<RopeChartBean> ropeChartBeanList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ropeChartBeanList.add(new RopeChartBean(jsonArray.getJSONObject(i).getDouble("x"), jsonArray.getJSONObject(i).getDouble("y"), jsonArray.getJSONObject(i).getString("interruptFlag")));
                        }
                        LogUtils.showCoutomMessage("统计", "yMax=" + yMax + "yMin=" + yMin + "min=" + min + "max=" + max + "ropeChartBeanList=" + ropeChartBeanList);
                        if (ropeChartBeanList.size() > 0) {

                            // Posted so the diagram gets its points after it has been laid out.
                            heartDiagramView.post(() -> heartDiagramView.setPointList(yMax, yMin, min, max, ropeChartBeanList));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Moves the explanation block under the heart section once that section
                    // exists.
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewDataBinding.explainLayout.getLayoutParams();
                    lp.topToBottom = inflate.getId();
                    viewDataBinding.explainLayout.setLayoutParams(lp);

                    viewDataBinding.setIsHeartRope(true);
                }
            }
        }

        if (bean.getTrainingType() == 8) {
            viewDataBinding.extraLayout.setVisibility(View.GONE);
        }

        // Type 14 is finished by trainText after the switch and the heart block, so its header
        // settings are the ones that remain.
        if (bean.getTrainingType() == 14) {
            trainText(extra);
        }

    }

    /**
     * Builds the challenge header for type 14. It reads the bean field set in assginData, so it
     * must run after that assignment; extra is the break count.
     */
    private void trainText(int extra) {
        viewDataBinding.tvFixNum.setText(converText("距离成功"));
        if (stub != null) {
            stub.setLayoutResource(R.layout.rope_tatistics_other);
            if (!isInflate_flag) {
                otherView = stub.inflate();
            }
            if (otherView != null) {
                viewDataBinding.numLayout.setVisibility(View.VISIBLE);
                ImageView challengeBg = otherView.findViewById(R.id.challenge_bg);
                TextView challengeDetail = otherView.findViewById(R.id.challenge_detail);
                TextView mTvTime = otherView.findViewById(R.id.challenge_success_tv);
                if (bean.getSuccessGap() != null && bean.getSuccessGap() == 0) {
                    challengeBg.setImageResource(R.drawable.challenge_success);
                    challengeDetail.setText(converText("挑战成功"));
                    mTvTime.setVisibility(View.VISIBLE);
                    mTvTime.setText(TimeUtils.millis2String(bean.getEndTimestamp(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")));
                    viewDataBinding.tvNum.setText(String.valueOf(bean.getNumber()));
                    viewDataBinding.tvNum.append(unitSpa);
                    viewDataBinding.tvFixNum.setText("个数(个)");

                    viewDataBinding.extraLayout.setVisibility(View.GONE);
                    viewDataBinding.maxContinuityJumpLayout.setVisibility(View.GONE);
                    viewDataBinding.thirdLayout.setVisibility(View.VISIBLE);
                    viewDataBinding.nextScoreNumber.setText(String.valueOf(maxValue));
                    viewDataBinding.nextScoreTv.setText("最大连跳(个)");
                    setDataContainerView(R.id.head_other);

                    viewDataBinding.textSuccessLayout.setVisibility(View.VISIBLE);
                } else {
                    challengeBg.setImageResource(R.drawable.challenge_fail);
                    if (bean.getSuccessGap() == null || bean.getSuccessGap() <= 0) {
                        //没有成绩数据可显示
                        viewDataBinding.numLayout.setVisibility(View.GONE);
                        viewDataBinding.tvTime.setVisibility(View.GONE);
                    }
                    viewDataBinding.tvNum.setText(String.valueOf(bean.getSuccessGap()));
                    viewDataBinding.tvNum.append(unitSpa);
                    challengeDetail.setText(converText("挑战失败"));
                    mTvTime.setVisibility(View.GONE);
                    viewDataBinding.maxContinuityJump.setText(String.valueOf(extra));
                    viewDataBinding.fixMaxContinuityJump.setText("绊绳(个)");

                    viewDataBinding.dataFailLayout.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewDataBinding.dataFailLayout.getLayoutParams();
                    lp.topToBottom = R.id.head_other;
                    lp.topMargin = ConvertUtils.dp2px(20);
                    viewDataBinding.dataFailLayout.setLayoutParams(lp);

                    viewDataBinding.textSuccessLayout.setVisibility(View.GONE);

                    // cheatingFlag 0 and 2 select a failure reason, and 0 also hides the count and
                    // time. Any other value or null leaves failTip unchanged.
                    if (bean.getCheatingFlag() != null && bean.getCheatingFlag() == 0) {
                        viewDataBinding.failTip.setText("失败原因 未全程位于摄像头测评范围");
                        //没有成绩数据可显示
                        viewDataBinding.numLayout.setVisibility(View.GONE);
                        viewDataBinding.tvTime.setVisibility(View.GONE);
                    } else if (bean.getCheatingFlag() != null && bean.getCheatingFlag() == 2) {
                        viewDataBinding.failTip.setText("失败原因 规定时间内未完成目标个数");
                    }

                    viewDataBinding.extraLayout.setVisibility(View.VISIBLE);
                    viewDataBinding.fixExtraTv.setText("最大连跳(个)");
                    viewDataBinding.extraTv.setText(String.valueOf(maxValue));

                }
            }
        }
    }

    @Override
    protected void onViewCreated() {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        adapter = new ExamDetailAdapter();
        viewDataBinding.detailRy.setAdapter(adapter);
        // Vertical scrolling is off, so the list lays out all rows inside the outer scroller. Its
        // visible part is controlled only by the height the fold animation sets.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewDataBinding.detailRy.setLayoutManager(manager);

        viewDataBinding.timeTv.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        viewDataBinding.numTv.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        viewDataBinding.calTv.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        viewDataBinding.nextScoreNumber.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));
        viewDataBinding.tvNum.setTypeface(ResourcesCompat.getFont(this, R.font.din_bold));

        viewDataBinding.speedBpmTv.setText(converText("BPM:个/分钟"));

        viewDataBinding.titleLayout.settingTitle.setText(getIntent().getStringExtra("titleName"));
        viewDataBinding.titleLayout.back.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.titleLayout.settingMore.setVisibility(View.GONE);
        viewDataBinding.titleLayout.settingImg.setVisibility(View.VISIBLE);
        viewDataBinding.titleLayout.settingImg.setImageResource(R.drawable.share);
        viewDataBinding.titleLayout.settingImg.setOnClickListener(view -> {
            ShareUtils.shareMedal(activity, viewDataBinding.staticScroller);
            // The share bean is built on the first tap only and reused after that.
            if (shareBean == null && bean != null) {

                if (bean.getTrainingType() == 14) {
                    CommonBuryPointUtil.buryPointData("test_page_share_event", "event_details", "zero_yuan_2_check_in");
                }

                shareBean = new ShareBean();
                shareBean.setCourseName(viewDataBinding.titleLayout.settingTitle.getText().toString());
                shareBean.setActCount("" + bean.getNumber());
                shareBean.setEndTime(bean.getEndTimestamp());
                shareBean.setStartTime(bean.getStartTimestamp());
                shareBean.setKcal(UnitUtil.numberRoundRule((float) bean.getCalorie()));
                String timeStr = "00:00";
                if (bean.getTrainingTime() > 0) {
                    // Training seconds are shown as m:ss. Example: 125 s gives "2:05", and 0 s
                    // keeps "00:00".
                    int num1 = bean.getTrainingTime() / 60;
                    int num2 = bean.getTrainingTime() % 60;
                    if (num2 < 10) {
                        timeStr = num1 + ":0" + num2;
                    } else {
                        timeStr = num1 + ":" + num2;
                    }
                }
                shareBean.setTime(timeStr);
                shareBean.setType(1);
                if (bean.getTrainingType() == 7) {
                    shareBean.setExam(true);
                } else {
                    shareBean.setExam(false);
                }
                shareBean.setShareType("" + bean.getTrainingType());
            }
            CC.obtainBuilder("componentAPP").setActionName("shareContent").setParamWithNoKey(shareBean).build().call();
        });

        stub = viewDataBinding.scoreLayout.getViewStub();
        // Records that the shared header stub was inflated, since a ViewStub can only be inflated
        // once.
        stub.setOnInflateListener((viewStub, view) -> isInflate_flag = true);

        heartSubView = viewDataBinding.heartLayout.getViewStub();
        heartSubView.setOnInflateListener((viewStub, view) -> isInflate_heart_flag = true);

        // A record passed under "data" is posted to the view model's LiveData, and the title is
        // then set to 同步数据.
        ServiceRecodeBean bean = getIntent().getParcelableExtra("data");
        if (bean != null) {
            viewModel.viewStatusLiveData.postValue(2);
            viewModel.dataList.postValue(bean);
            viewDataBinding.titleLayout.settingTitle.setText("同步数据");
        }

        // Folded height of the detail list is ten times one row's height. Example: a 40 px row
        // gives 400 px.
        viewDataBinding.fortext.post(() -> {
            viewTenHeight = viewDataBinding.fortext.getHeight() * 10;
            LogUtils.showCoutomMessage(TAG, "params=viewTenHeight=" + viewTenHeight);
        });

        // Retries on each post until the list has a non-zero height. That full height is the
        // target when unfolding.
        viewDataBinding.detailRy.post(new Runnable() {//获取明细高度
            @Override
            public void run() {
                viewHeight = viewDataBinding.detailRy.getHeight();
                if (viewHeight == 0) {
                    viewDataBinding.detailRy.post(this);
                } else {
                    viewDataBinding.detailRy.removeCallbacks(this);
                }
                LogUtils.showCoutomMessage(TAG, "params=3=" + viewHeight);
            }
        });
        click();
    }

    public void click() {
        viewDataBinding.failTip.setOnClickListener(view -> {
            BasePopupView basePopupView = new XPopup.Builder(this)
                    .offsetY(ConvertUtils.dp2px(5))//向下偏移5dp
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .hasShadowBg(false)

                    .isDestroyOnDismiss(true)
                    .autoDismiss(true)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(view)
                    .asCustom(new CustomBottomAttachPopup(this))
                    .show();

            // The popup closes itself after 3 seconds unless the activity is finishing.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (!isFinishing() && basePopupView != null) {
                    runOnUiThread(basePopupView::dismiss);
                }
            }, 3 * 1000);


        });

        viewDataBinding.gotoMyDiary.setOnClickListener(view -> {
            try {
                Class clazz = Class.forName("com.telbelia.sdb.htmlActivity.DiaryHtmlActivity");
                Intent intent = new Intent(this, clazz);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        viewDataBinding.appeal.setOnClickListener(view -> {
            new com.telbelia.rope.dialogs.DialogCenterFactory(this).showSyncDataDialog("放弃申诉", "视频申诉",
                    "为保证申诉过程公正合理，申诉时需要上传您测评的视频", null, () -> {
                        try {
                            Class clazz = Class.forName("com.telbelia.sdb.activity.user.HelpAndCallbackActivity");
                            Intent intent = new Intent(this, clazz);
                            // startTime is the record's start in milliseconds, as a string.
                            intent.putExtra("startTime", startTime);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        });

        // The arrow forwards to the header click, so both share one fold handler.
        viewDataBinding.expand.setOnClickListener(view -> {
            viewDataBinding.dataDetailed.performClick();
        });

        viewDataBinding.dataDetailed.setOnClickListener(view -> {
            // Only lists longer than 10 rows can fold.
            if (!isCanFold) {
                return;
            }
            // Rotation 0 means the list is open at full height; this branch collapses it.
            if (viewDataBinding.expand.getRotation() == 0) {
                // isAnimating stops a second tap from starting another loop while one is running.
                if (isAnimating) {
                    return;
                }
                viewDataBinding.expand.animate().rotation(180);

                viewDataBinding.expand.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = viewDataBinding.detailRy.getLayoutParams();
                        // Shrinks by 100 px every 10 ms until the folded height is reached, then
                        // clamps. Example: with 1000 px full and 400 px folded it takes 6 steps:
                        // 900, 800, and so on down to 400.
                        lp.height = (viewDataBinding.detailRy.getHeight() - 100);
                        viewDataBinding.detailRy.setLayoutParams(lp);
                        com.blankj.utilcode.util.LogUtils.iTag(TAG, "params=1=" + lp.height);
                        if (lp.height <= viewTenHeight) {
                            lp.height = viewTenHeight;
                            viewDataBinding.detailRy.setLayoutParams(lp);
                            viewDataBinding.expand.removeCallbacks(this::run);
                            isAnimating = false;
                        } else {
                            viewDataBinding.expand.postDelayed(this::run, 10);
                            isAnimating = true;
                        }

                    }
                });
            } else {
                if (isAnimating) {
                    return;
                }
                viewDataBinding.expand.animate().rotation(0);
                viewDataBinding.expand.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = viewDataBinding.detailRy.getLayoutParams();
                        com.blankj.utilcode.util.LogUtils.iTag(TAG, "params=2=" + lp.height + "viewDataBinding.detailRy.getHeight()=" + viewDataBinding.detailRy.getHeight() + "，viewHeight=" + viewHeight);
                        // Grows by 100 px every 10 ms and clamps at the full height measured in
                        // onViewCreated.
                        lp.height = (viewDataBinding.detailRy.getHeight() + 100);
                        viewDataBinding.detailRy.setLayoutParams(lp);

                        if (lp.height >= viewHeight) {
                            lp.height = viewHeight;
                            viewDataBinding.detailRy.setLayoutParams(lp);
                            viewDataBinding.expand.removeCallbacks(this);
                            isAnimating = false;
                        } else {
                            viewDataBinding.expand.postDelayed(this, 10);
                            isAnimating = true;
                        }
                    }
                });
            }
        });
    }

    /**
     * Places the data block 20 dp below the given header view.
     */
    private void setDataContainerView(int ent) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewDataBinding.dataContainer.getLayoutParams();
        lp.topToBottom = ent;
        lp.topMargin = ConvertUtils.dp2px(20);
        viewDataBinding.dataContainer.setLayoutParams(lp);
    }

    /**
     * The no-chart stub inflates once. A later call finds no stub or gets an exception that is
     * printed, so the first text shown stays.
     */
    private void showNoDrawLayout() {
        ViewStub viewStub = viewDataBinding.noDrawLayout.getViewStub();

        if (viewStub != null) {
            try {
                viewStub.inflate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showNoDrawLayout(String des) {
        ViewStub viewStub = viewDataBinding.noDrawLayout.getViewStub();

        if (viewStub != null) {
            try {
                View inflate = viewStub.inflate();

                TextView titleTv = inflate.findViewById(R.id.noDrawTitle);

                titleTv.setText(des);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving a page opened for a local record also calls CommonBehavior.startNoShock before
        // the activity is destroyed.
        if (TextUtils.equals(dataFrom, "local") || TextUtils.equals(dataFrom, "localThreeBuy")) {
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "退出统计页面，切换模式");
            new CommonBehavior().startNoShock();
        }
        super.onDestroy();
    }
}
