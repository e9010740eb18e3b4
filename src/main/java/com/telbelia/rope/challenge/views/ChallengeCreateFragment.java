/*
 * A form screen for creating a jump-rope challenge. Each choice (type, project, duration or count,
 * start and end time, invite-code and ticket switches, ticket points) lives in a field of the
 * fragment, and the listeners wired in initView update those fields. The create button validates
 * the fields and passes them all to the view model's uploadService. The view model's status
 * LiveData shows and hides a loading dialog, its data LiveData leaves the screen when CODE is 0,
 * and submitError shows a toast. The invite code arrives through onNetworkResponded, is sent with
 * the request and can be copied to the clipboard.
 */
package com.telbelia.rope.challenge.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.viewmodel.ChallengeCreateViewModel;
import com.telbelia.rope.databinding.CreateChallengeLayoutBinding;
import com.telbelia.rope.dialogs.ChooseDateDialogFactory;
import com.telbelia.rope.dialogs.ChooseDialogFactory;
import com.telbelia.rope.dialogs.ChooseNumberDialogFactory;
import com.telbelia.rope.dialogs.DialogCenterFactory;
import com.telbelia.rope.utils.factory.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

/**
 * The binding type, the view model type and String are the generic arguments. String is the
 * parameter type that onNetworkResponded receives.
 */
public class ChallengeCreateFragment extends BaseMvvmFragment<CreateChallengeLayoutBinding, ChallengeCreateViewModel, String> {

    private CreateChallengeLayoutBinding binding;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Defaults to one hour after the day-after-tomorrow value with its minutes set to zero, via
     * hourPlus. The end picker recomputes this same expression to tell whether the user has
     * changed the end time yet.
     */
    private long endTime = hourPlus(TimeUtil2.getDayAfterTomorrowMilli());
    /**
     * Defaults to one hour after the tomorrow value with minutes cleared. With the end default a
     * day later, the default gap passes the four-hour check in the create button.
     */
    private long startTime = hourPlus(TimeUtil2.getTomorrowMilli());
    //是否允许邀请码 1关闭，0开启   默认为1 关闭
    private int invitationFlag = 1;
    //赛制{0多人赛；2单人赛；1团队赛}
    private int model = 0;
    private String name;
    private String matchCode;
    private Context context;
    //跳绳数量
    private int number = 100;
    //跳绳项目 0计数  1计时
    private int subject = 0;
    //是否开启报名积分门票，1为关闭, 0为开启
    private int ticketFlag = 1;
    //报名门票的积分
    private int ticketScore = 10;
    //跳绳时间  默认60秒
    private int time = 60;
    //跳绳时间 记录时间段
    private String timeString = "1:00";
    /**
     * The dialog factories and the ticket dialog view are created on first use inside click
     * listeners and then reused for later clicks.
     */
    private ChooseDialogFactory chooseTimeDialogFactory;
    private ChooseDateDialogFactory chooseDateDialogFactory;
    private ChooseNumberDialogFactory chooseNumberDialogFactory;
    private DialogCenterFactory dialogFactory;
    private DialogFactory dialogTicketFactory;
    private View dialogView;
    /**
     * Index into viewModel.getTicketOptions(). It is passed to the ticket dialog as the
     * preselected row and updated on each pick. It starts at 0 independently of ticketScore, whose
     * default is 10.
     */
    private int currentTicketPosition = 0;
    //是否立即开赛
    private boolean mStartNow = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the toasts and the clipboard lookup in the listeners.
        this.context = context;
    }

    
    @Override
    
    public int getLayoutId() {
        return R.layout.create_challenge_layout;
    }

    @Override
    protected String getFragmentTag() {
        return "ChallengeCreateFragment";
    }

    @Override
    
    public ChallengeCreateViewModel getViewModel() {
        // ViewModelProvider scoped to this fragment returns the same instance for repeated calls
        // while the fragment lives.
        return new ViewModelProvider(this).get(ChallengeCreateViewModel.class);
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.createScrollView;
    }


    @Override
    public void onNetworkResponded(@NonNull String param, boolean isSuccess) {
        // The received code is stored for both the upload call and the copy button, and shown in
        // the invite-code field. The isSuccess flag is not consulted.
        matchCode = param;
        viewDataBinding.invideCode.setText(this.matchCode);
    }

    @Override
    
    protected void onViewCreated() {
        simpleDateFormat = TimeUtils.getSafeDateFormat("MM-dd  HH:mm");
        initView();
        viewDataBinding.createButton.setOnClickListener(v -> {
            LogUtils.dTag("ticketScore", "ticketScore2: " + ticketScore);
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            // requireNonNull throws if the field has no text object. The trimmed value becomes the
            // name sent to the server.
            name = Objects.requireNonNull(viewDataBinding.nameEdt.getText()).toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUitls.showShortToast(context, converText("请填写比赛名称"));
                return;
            }
            // trim removes only characters up to the space character. isGraphic also rejects a
            // name made only of other invisible characters.
            if (!TextUtils.isGraphic(name)) {
                ToastUitls.showShortToast(context, converText("请填写比赛名称"));
                return;
            }
            // A start picked in the past is only accepted when "start now" was chosen, because
            // that case replaces the time below.
            if (!mStartNow && startTime <= System.currentTimeMillis()) {
                ToastUitls.showShortToast(context, "开赛时间无效");
                return;
            }
            if (mStartNow) {
                // Starting now overwrites startTime with the current time before the gap check.
                // The end then has to be at least four hours from the moment of the click.
                startTime = System.currentTimeMillis();
            }
            // 4 * 60 * 60 * 1000 = 14,400,000 ms, which fits easily in an int. For example, a
            // start at 10:00 with an end at 13:59 is rejected.
            if (endTime - startTime < 4 * 60 * 60 * 1000) {
                ToastUitls.showShortToast(context, "结束时间距开赛时间至少4小时");
                return;
            }
            // Both limits are checked whatever the project is, so the defaults of 60 seconds and
            // 100 jumps keep the unused one valid.
            if (time < 30) {
                ToastUitls.showShortToast(context, "时间不能小于30秒");
                return;
            }
            if (number < 50) {
                ToastUitls.showShortToast(context, "数量不能小于50个");
                return;
            }
            CommonBuryPointUtil.buryPointData("pk_create_confirm", "create_competition", "pk_page_android");
            LogUtils.dTag("ticketScore", "ticketScore2: " + ticketScore);
            // matchCode may still be null here if onNetworkResponded has not run.
            viewModel.uploadService(endTime, startTime, invitationFlag, model, name, number, subject, ticketFlag, ticketScore, time, matchCode, mStartNow);
        });

        // Status 0 shows the loading dialog, 4 hides it and calls submitError(), 2 only hides it,
        // and any other value is ignored.
        viewModel.getViewStatus().observe(getViewLifecycleOwner(), integer -> {
            switch (integer) {
                case 0: {
                    showLoadingDialog();
                }
                break;
                case 4: {
                    dismissLoadingDialog();
                    submitError();
                }
                break;
                case 2:
                    dismissLoadingDialog();
                    break;
                default:
                    break;
            }
        });
        viewModel.getData().observe(getViewLifecycleOwner(), bean -> {
            // CODE 0 means success: show a toast and pop back to the previous destination.
            if (bean.getCODE() == 0) {
                showToast(converText("创建成功"));
                Navigation.findNavController(viewDataBinding.getRoot()).navigateUp();
            } else {
                converTextById(bean.getMESSAGE());
            }
        });
        viewModel.submitError.observe(getViewLifecycleOwner(), s -> {
            // Empty or null messages are skipped so no blank toast appears.
            if (!TextUtils.isEmpty(s)) {
                showToast(s);
            }
        });
    }

    private void initView() {
        // The back arrow asks for confirmation first. The cancel action does nothing, and the
        // confirm action navigates up.
        viewDataBinding.createTitle.back.setOnClickListener(v -> {
            if (dialogFactory == null) {
                dialogFactory = new DialogCenterFactory(requireActivity());
            }
            dialogFactory.showSyncDataDialog("取消", "确认", "是否放弃当前创建的挑战", () -> {
            }, () -> Navigation.findNavController(v).navigateUp());
        });
        viewDataBinding.createTitle.settingTitle.setText(converText("创建比赛"));

        viewDataBinding.createFixType.setText(converText("类型"));
        viewDataBinding.createFixProject.setText(converText("项目"));
        viewDataBinding.createName.setText(converText("名称"));
        viewDataBinding.fixNum.setText(converText("跳绳时间"));
        viewDataBinding.fixStartTime.setText(converText("开赛时间"));
        viewDataBinding.fixEndTime.setText(converText("结束时间"));
        viewDataBinding.fixedInvideCode.setText(converText("报名邀请码"));
        viewDataBinding.fixedInvideCodeDetail.setText(converText("参赛者需要输入邀请码"));
        viewDataBinding.fixedTicket.setText(converText("报名积分门票"));
        viewDataBinding.fixedTicketDetail.setText(converText("优胜者奖获得积分奖励"));
        viewDataBinding.createButton.setText(converText("创建比赛"));
        viewDataBinding.nameEdt.setHint(converText("比赛名"));
        viewDataBinding.projectNumber.setText(converText("定数计时"));
        viewDataBinding.projectTime.setText(converText("定时计数"));
        viewDataBinding.rbTeam.setText(converText("团队赛"));
        viewDataBinding.multiPeople.setText(converText("多人赛"));
        viewDataBinding.singlePerson.setText("1v1");
        // The start and end labels show the default times in the "MM-dd  HH:mm" format set in
        // onViewCreated. For this reason initView must run after simpleDateFormat is assigned.
        viewDataBinding.jumpStartTime.setText(simpleDateFormat.format(startTime));
        viewDataBinding.jumpEndTime.setText(simpleDateFormat.format(endTime));
        viewDataBinding.copyToClipboard.setText(converText("复制"));
        // The literal 10 matches the default ticketScore. The duration label likewise matches the
        // default timeString.
        viewDataBinding.ticketTv.setText("10" + converText("积分"));
        viewDataBinding.jumpNum.setText("1:00");
        // Checked means codes are on (flag 0) and shows the copy row. Unchecked stores 1 and hides
        // it.
        viewDataBinding.invideCodeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                invitationFlag = 0;
                viewDataBinding.copyCodeLayout.setVisibility(View.VISIBLE);
            } else {
                invitationFlag = 1;
                viewDataBinding.copyCodeLayout.setVisibility(View.GONE);
            }
        });
        // Same inverted convention for tickets: checked stores 0 and reveals the points row.
        viewDataBinding.ticketSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ticketFlag = 0;
                viewDataBinding.ticketGoneLayout.setVisibility(View.VISIBLE);
            } else {
                ticketFlag = 1;
                viewDataBinding.ticketGoneLayout.setVisibility(View.GONE);
            }
        });
        viewDataBinding.projectRadio.setOnCheckedChangeListener((radioGroup, i) -> {
            // The time project stores subject 0 and shows the saved duration text. The number
            // project stores 1 and shows the count. Each value is kept when switching back and
            // forth.
            if (i == R.id.project_time) {
                subject = 0;
                viewDataBinding.fixNum.setText(converText("跳绳时间"));
                viewDataBinding.jumpNum.setText(timeString);
            } else if (i == R.id.project_number) {
                subject = 1;
                viewDataBinding.fixNum.setText(converText("跳绳数量"));
                viewDataBinding.jumpNum.setText(number + "");
            }
        });
        viewDataBinding.fixNum.setOnClickListener(v -> {
            // The same row opens a minute/second wheel for subject 0 and a count wheel otherwise.
            if (subject == 0) {
                if (chooseTimeDialogFactory == null) {
                    chooseTimeDialogFactory = new ChooseDialogFactory(getActivity());
                }
                chooseTimeDialogFactory.showTimeDailog((minute, second) -> {
                    com.cj.base.log.LogUtils.showCoutomMessage("时间选择", "minute=" + minute);
                    com.cj.base.log.LogUtils.showCoutomMessage("时间选择", "second=" + second);
                    // The stored duration is total seconds. For example, minute 2 and second 5
                    // give 125.
                    time = minute * 60 + second;
                    int hour = 0;
                    // Only the label is split into hours. For example, minute 90 and second 5 give
                    // time 5405 and the label "01:30:05", while minute 1 and second 0 give
                    // "01:00".
                    if (minute > 60) {
                        hour = minute / 60;
                        minute = minute % 60;
                    }
                    // Exactly 60 minutes falls outside the branch above, so it is mapped to 1 hour
                    // 0 minutes here, giving "01:00:SS".
                    if (minute == 60) {
                        hour = 1;
                        minute = 0;
                    }
                    String minuteShow = minute < 10 ? "0" + minute : minute + "";
                    String secondShow = second < 10 ? "0" + second : second + "";
                    if (hour == 0) {
                        timeString = minuteShow + ":" + secondShow;
                    } else {
                        String showHour = hour < 10 ? "0" + hour : hour + "";
                        timeString = showHour + ":" + minuteShow + ":" + secondShow;
                    }
                    viewDataBinding.jumpNum.setText(timeString);

                });
            } else {
                if (chooseNumberDialogFactory == null) {
                    chooseNumberDialogFactory = new ChooseNumberDialogFactory(getContext());
                }
                chooseNumberDialogFactory.showNumberDialog(o -> {
                    number = o;
                    viewDataBinding.jumpNum.setText(number + "");
                });
            }
        });


        viewDataBinding.fixStartTime.setOnClickListener(v -> {
            if (chooseDateDialogFactory == null) {
                chooseDateDialogFactory = new ChooseDateDialogFactory(getContext());
            }
            int apart7Day;

            // The day distance between the current start and now is passed to setMonthIndex before
            // showing the 7-day picker, with setCurrentTime supplying the current start.
            apart7Day = Math.abs(TimeUtil.apartDays(startTime, System.currentTimeMillis()));
            com.cj.base.log.LogUtils.showCoutomMessage("间隔天数", "开始时间距离现在间隔天数=" + apart7Day);
            chooseDateDialogFactory.setMonthIndex(apart7Day);
            //设置当前日期时间
            chooseDateDialogFactory.setCurrentTime(startTime);
            chooseDateDialogFactory.showDateDialog(7, (date, isStartNow) -> {
                //选择时间如果小于四小时 需要联动结束改变
                if (TimeUtils.getTimeSpan(endTime, date, TimeConstants.MSEC) < 4 * 60 * 60 * 1000) {
                    // When the span between the current end and the newly picked start is under
                    // four hours, the end is pushed to hourPlusFourNew(date) and its label
                    // refreshed. This happens before startTime is replaced.
                    endTime = hourPlusFourNew(date);
                    viewDataBinding.jumpEndTime.setText(simpleDateFormat.format(endTime));
                }
                startTime = date;
                // The picker's "start now" choice is stored for the create button, which then
                // swaps startTime for the click time, and the label reads "立即开赛" instead of a
                // date.
                mStartNow = isStartNow;

                if (mStartNow) {
                    viewDataBinding.jumpStartTime.setText("立即开赛");
                } else {
                    viewDataBinding.jumpStartTime.setText(simpleDateFormat.format(date));
                }
            });
        });
        viewDataBinding.fixEndTime.setOnClickListener(v -> {
            if (chooseDateDialogFactory == null) {
                chooseDateDialogFactory = new ChooseDateDialogFactory(getContext());
            }
            int apartDay;
            // An end time still equal to the freshly recomputed default means it is untouched. In
            // that case the day distance is measured from start to now rather than from start to
            // end.
            if (endTime != hourPlus(TimeUtil2.getDayAfterTomorrowMilli())) {
                apartDay = Math.abs(TimeUtil.apartDays(startTime, endTime));
            } else {
                apartDay = Math.abs(TimeUtil.apartDays(startTime, System.currentTimeMillis()));
            }
            com.cj.base.log.LogUtils.showCoutomMessage("间隔天数", "结束时间距离现在间隔天数=" + apartDay);
            //此处为设置天数长度
            chooseDateDialogFactory.setMonthIndex(apartDay);
            chooseDateDialogFactory.setCurrentTime(endTime);
            chooseDateDialogFactory.setStartTime(startTime);
            // The end picker offers a 30-day range and receives the start time so it can relate
            // its choices to it.
            chooseDateDialogFactory.showDateDialog(30, (date, isStartNow) -> {
                //如果endTiem距离开始时间少于四小时，取开始时间四个小时后
                if (date - startTime < 4 * 60 * 60 * 1000) {
                    // An end less than four hours after the start is replaced with exactly start
                    // plus four hours. For example, start 10:00 and a picked 12:00 give 14:00.
                    date = hourPlusFour(startTime);
                }
                endTime = date;
                viewDataBinding.jumpEndTime.setText(simpleDateFormat.format(date));
            });
        });

        viewDataBinding.copyToClipboard.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever code is currently stored, under the fixed label "Label".
            ClipData mClipData = ClipData.newPlainText("Label", matchCode);
            cm.setPrimaryClip(mClipData);
            ToastUitls.showShortToast(getContext(), converText("已经复制到剪贴板"));
        });
        viewDataBinding.ticketGoneLayout.setOnClickListener(view -> {
            if (dialogTicketFactory == null) {
                dialogTicketFactory = new DialogFactory();
            }

            // The wheel layout is inflated once and handed to the dialog factory on every click.
            if (dialogView == null) {
                dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_wheel,
                        null, false);
            }
            dialogTicketFactory.getSettingDiaolog(getContext(), dialogView, currentTicketPosition, viewModel.getTicketOptions()
                    , integer -> {
                        // The callback yields an option index. The points value is looked up from
                        // the same options list, and the index is saved so the wheel reopens on
                        // it.
                        ticketScore = viewModel.getTicketOptions().get(integer);
                        viewDataBinding.ticketTv.setText("" + ticketScore + converText("积分"));
                        currentTicketPosition = integer;
                        LogUtils.dTag("ticketScore", ticketScore);
                    });
        });
        viewDataBinding.modelRadio.setOnCheckedChangeListener((radioGroup, i) -> {
            // Multi maps to 0, 1v1 to 2 and team to 1. Each branch refreshes the ticket label and
            // shows the arrow.
            if (i == R.id.multi_people) {
                model = 0;
                viewDataBinding.ticketTv.setText("" + ticketScore + converText("积分"));
                viewDataBinding.rightArrow.setVisibility(View.VISIBLE);
            } else if (i == R.id.single_person) {
                model = 2;
                viewDataBinding.ticketTv.setText("" + ticketScore + converText("积分"));
                viewDataBinding.rightArrow.setVisibility(View.VISIBLE);
            } else if (i == R.id.rb_team) {
                viewDataBinding.ticketTv.setText("" + ticketScore + converText("积分"));
                viewDataBinding.rightArrow.setVisibility(View.VISIBLE);
                model = 1;
            }
            // Runs even for an unmatched id, in which case it reapplies the previous model.
            setModeVisibility(model);
        });
    }

    /**
     * 0多人赛 2单人赛 1团队赛
     */
    private void setModeVisibility(int mode) {
        // Only team mode (1) hides the project title, the project radio, the duration or count row
        // and its arrow and divider. Modes 0 and 2 show them.
        viewDataBinding.createFixProject.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        viewDataBinding.projectRadio.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        viewDataBinding.numArrow.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        viewDataBinding.fixNum.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        viewDataBinding.jumpNum.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        viewDataBinding.numDivision.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 时间增加一小时
     */
    private long hourPlus(long time) {
        Calendar calendar = Calendar.getInstance();
        //设置起时间
        calendar.setTimeInMillis(time);
        // Adds one hour and zeroes only the minutes; seconds and milliseconds are left as they
        // were. For example, 09:40 becomes 10:00.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        //只留小时的整数
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 时间增加四小时
     */
    private Long hourPlusFour(Long time) {
        Calendar calendar = Calendar.getInstance();
        //设置起时间
        calendar.setTimeInMillis(time);
        // Adds exactly four hours with no rounding, unlike hourPlusFourNew.
        calendar.add(Calendar.HOUR_OF_DAY, 4);
        return calendar.getTimeInMillis();
    }

    /**
     * 时间增加四小时，并取到下一个整点或半点
     */
    private Long hourPlusFourNew(Long time) {
        LogUtils.dTag("ttttt", time);
        Calendar calendar = Calendar.getInstance();
        //设置起时间
        calendar.setTimeInMillis(time);
        // After adding four hours the result is rounded up to a half hour by reading its minute,
        // hour and date back as strings.
        calendar.add(Calendar.HOUR_OF_DAY, 4);
        SimpleDateFormat format = TimeUtils.getSafeDateFormat("mm");
        int minute = Integer.parseInt(TimeUtils.millis2String(calendar.getTimeInMillis(), format));
        SimpleDateFormat hour = TimeUtils.getSafeDateFormat("HH");
        int hourString = Integer.parseInt(TimeUtils.millis2String(calendar.getTimeInMillis(), hour));

        SimpleDateFormat data = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        String dataString = TimeUtils.millis2String(calendar.getTimeInMillis(), data);

        // Minutes 0–29 go to :30 of that hour, and 30–59 go to :00 of the next hour. For example,
        // 09:00 becomes 13:30, 09:10 becomes 13:30 and 09:45 becomes 14:00.
        if (minute < 30) {
            return TimeUtils.string2Millis(dataString + " " + hourString + ":30", TimeUtils.getSafeDateFormat
                    ("yyyy-MM-dd HH:mm"));
        } else {
            return TimeUtils.string2Millis(dataString + " " + (hourString + 1) + ":00", TimeUtils.getSafeDateFormat
                    ("yyyy-MM-dd HH:mm"));
        }
    }


}
