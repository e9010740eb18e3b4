/*
 * Renders the exam settings screen and sends each user change to an ExamSetViewModel created in
 * onActivityCreated, which the layout also reads through data binding. click() wires two mutually
 * exclusive pairs of switches, interval/count announcements and metronome/background music, and
 * collapses each pair into one type string for the view model. The public View-taking methods are
 * click targets that open wheel dialogs preselected at the current value and write the choice back
 * to the view model. The view model calls back into showFirstBindHeartRope, which lays a guide
 * over the heart-rate row for heart ropes.
 */
package com.telbelia.rope.exam.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.BarUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.fragment.BaseFragment;
import com.cj.base.log.LogUtils;
import com.cj.common.ropeble.info.RopeHeartRadio;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.lib_guild.NewbieGuide;
import com.telbelia.lib_guild.core.Controller;
import com.telbelia.lib_guild.listener.OnGuideChangedListener;
import com.telbelia.lib_guild.model.GuidePage;
import com.telbelia.lib_guild.model.HighLight;
import com.telbelia.lib_guild.model.HighlightOptions;
import com.telbelia.lib_guild.model.SettingRelativeGuide;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.DialogHeartWheelBinding;
import com.telbelia.rope.databinding.RopeSettingLayoutBinding;
import com.telbelia.rope.exam.callback.ExamSettingViewCallback;
import com.telbelia.rope.exam.viewmodel.ExamSetViewModel;
import com.telbelia.rope.utils.factory.DialogChooseListener;
import com.telbelia.rope.utils.factory.DialogFactory;

import java.util.List;

public class ExamSettingFragment extends BaseFragment implements ExamSettingViewCallback {

    private ExamSetViewModel vm;
    private RopeSettingLayoutBinding binding;
    private DialogFactory dialogFactory;
    /**
     * Wheel layout inflated once and reused by the count-down, interval, count and BPM dialogs, so
     * they all share one view.
     */
    private View dialogView;
    /**
     * Heart-rate wheel layout, inflated lazily on the first saveHeartBeat call and reused by every
     * later one.
     */
    private View heartBeatView;
    /**
     * Controller of the guide built in showFirstBindHeartRope; the highlight's click listener
     * removes the guide through this field.
     */
    private Controller markController;
    private boolean isFirstShow = true;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rope_setting_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar is reset to white with dark icons on every resume, so returning from another
        // screen restores it.
        BarUtils.setStatusBarColor(requireActivity(), getResources().getColor(R.color.white));
        BarUtils.setStatusBarLightMode(requireActivity(), true);
        LogUtils.showCoutomMessage("音乐信息", "选择的音乐名称=" + UserInfoManage.getInstance().getUserClient().getMusicName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The view model is scoped to this fragment, so it survives configuration changes and is
        // the one the layout binds to below; setView(this) lets the layout call the public
        // View-taking methods.
        vm = new ViewModelProvider(this).get(ExamSetViewModel.class);
        binding.setVm(vm);
        binding.setView(this);
        // The lifecycle owner lets the view model's LiveData fields drive the layout.
        binding.setLifecycleOwner(this);

        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_wheel, null, false);
        dialogFactory = new DialogFactory();
        binding.setUser(UserInfoManage.getInstance().getUserClient());
        // After a track is chosen on the music screen, this event rebinds the user so the shown
        // music name refreshes; observing with the view lifecycle owner stops delivery once the
        // view is destroyed.
        LiveEventBus
                .get("chooseMusicLiveEventBus", String.class)
                .observe(getViewLifecycleOwner(), s -> {
                    binding.setUser(UserInfoManage.getInstance().getUserClient());
                });
        // The callback is set before judgeFirstBindHeartRope so that a call back to
        // showFirstBindHeartRope from that check reaches this fragment.
        vm.setCallback(this);

        vm.judgeFirstBindHeartRope();
        vm.obtainSetting();

        // Only state 0 is shown, as a success toast; other values are ignored here.
        vm.getState().observe(getViewLifecycleOwner(), retState -> {
            if (retState == 0) {
                TelbeliaToast.show(getContext(), converText("成功"), 1);
            }

        });

        // The heart-rate row and its divider are made visible only for a heart rope; this code
        // never hides them.
        if (RopeUtil.isHeartRope()) {
            binding.heartLine.setVisibility(View.VISIBLE);
            binding.heartSettingLayout.setVisibility(View.VISIBLE);
        }

        click();
    }

    /**
     * Each listener first checks isPressed so that only user taps reach the view model. Changes
     * made by data binding, or by setChecked in the partner listener, return early, which keeps a
     * partner switch from sending its own update when it is turned off here.
     */
    private void click() {
        binding.setBgMusicSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            vm.changeSwitch(4, "music", isChecked);
        });

        // Interval and count announcements exclude each other: turning one on unchecks the other,
        // and the pair is sent as one type. For example, checking interval while count is on
        // unchecks count and sends TIME, and unchecking it sends NONE.
        binding.intervalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            if (binding.numSwitch.isChecked()) {
                binding.numSwitch.setChecked(false);
            }

            if (isChecked) {

            } else {
                if (!binding.numSwitch.isChecked()) {
                    vm.updataBroadcastType("NONE");
                } else {
                    vm.updataBroadcastType("TIME");
                }
                return;
            }
            vm.updataBroadcastType("TIME");
        });
        binding.numSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            // Mirror of the interval listener, sending NUMBER when this switch is turned on and
            // NONE when it is turned off.
            if (binding.intervalSwitch.isChecked()) {
                binding.intervalSwitch.setChecked(false);
            }
            if (isChecked) {

            } else {
                if (!binding.intervalSwitch.isChecked()) {
                    vm.updataBroadcastType("NONE");
                } else {
                    vm.updataBroadcastType("NUMBER");
                }
                return;
            }
            vm.updataBroadcastType("NUMBER");
        });

        // Metronome and background music form a second exclusive pair, sent through
        // updateMusicOrBpmType as METER, MUSIC, or NONE when both are off.
        binding.bpmSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            if (binding.setBgMusicSwitch.isChecked()) {
                binding.setBgMusicSwitch.setChecked(false);
            }

            if (binding.bpmSwitch.isChecked()) {

            } else {
                if (!binding.bpmSwitch.isChecked() && !binding.setBgMusicSwitch.isChecked()) {
                    vm.updateMusicOrBpmType("NONE");
                } else {
                    vm.updateMusicOrBpmType("METER");
                }
                return;
            }
            vm.updateMusicOrBpmType("METER");
        });

        // Counterpart of the metronome listener: turning music on unchecks the metronome and sends
        // MUSIC, and turning it off sends NONE.
        binding.setBgMusicSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            if (binding.bpmSwitch.isChecked()) {
                binding.bpmSwitch.setChecked(false);
            }

            if (binding.setBgMusicSwitch.isChecked()) {

            } else {
                if (!binding.bpmSwitch.isChecked() && !binding.setBgMusicSwitch.isChecked()) {
                    vm.updateMusicOrBpmType("NONE");
                } else {
                    vm.updateMusicOrBpmType("MUSIC");
                }
                return;
            }
            vm.updateMusicOrBpmType("MUSIC");
        });
    }


    /**
     * Preselects the position of the current count-down value in the option list and passes the
     * picked index to upDateCountDown.
     */
    public void saveCountDownSetting(View view) {
        dialogFactory.getSettingDiaolog(getContext(), dialogView, vm.getCountDownOptions().indexOf(vm.mCountDown.getValue()), vm.getCountDownOptions(), new DialogChooseListener() {
            @Override
            public void choose(int chooseIndex) {
                vm.upDateCountDown(chooseIndex);
            }
        });
    }

    public void saveDurationBroadcastInterval(View view) {
        // Same pattern for the duration announcement interval, preselected from
        // mBroadcastIntervalTime.
        dialogFactory.getSettingDiaolog(getContext(), dialogView, vm.getDurationBroadcastIntervalOptions().indexOf(vm.mBroadcastIntervalTime.getValue()), vm.getDurationBroadcastIntervalOptions(), chooseIndex -> vm.upDateDurationBroadcastInterval(chooseIndex));
    }

    public void saveNumInterval(View view) {
        dialogFactory.getSettingDiaolog(getContext(), dialogView, vm.getNumIntervalOptions().indexOf(vm.mBroadcastIntervalNumber.getValue()), vm.getNumIntervalOptions(), new DialogChooseListener() {
            @Override
            public void choose(int chooseIndex) {
                vm.upDateNumInterval(chooseIndex);
            }
        });
    }

    /**
     * Nothing opens until the current BPM has loaded. The wheel shows the getBpmOptions labels,
     * while the preselection and the chosen value come from getBpmIntOptions at the same index, so
     * both lists must stay aligned; picking index 2, for example, sends getBpmIntOptions().get(2).
     */
    public void chooseBpm(View view) {
        if (vm.mBroadcastBpm.getValue() == null)
            return;
        List<String> options = vm.getBpmOptions();
        dialogFactory.getSettingDiaolog(getContext(), dialogView, vm.getBpmIntOptions().indexOf(vm.mBroadcastBpm.getValue()), options, new DialogChooseListener() {
            @Override
            public void choose(int chooseIndex) {
                vm.updateBpm(vm.getBpmIntOptions().get(chooseIndex));
            }
        });
    }

    /**
     * Navigation uses the clicked view to find the controller of the hosting nav graph.
     */
    public void chooseMusic(View view) {
        Navigation.findNavController(view).navigate(R.id.action_ExamSettingFragment_to_ExamChooseMusicFragment);
    }

    /**
     * Opens the heart-rate wheel preselected at the current value and passes it the heart-rate
     * limit from RopeHeartRadio; the chosen option string itself, not its index, goes to the view
     * model.
     */
    public void saveHeartBeat(View view) {

        if (heartBeatView == null) {
            DialogHeartWheelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_heart_wheel, null, false);
            heartBeatView = binding.getRoot();
        }

        List<String> options = vm.getHeartBeatOptions();

        int ranage = RopeHeartRadio.getHeartRadio();


        dialogFactory.getHeartBeatDialog(getContext(), heartBeatView, options.indexOf(vm.mHeartBeat.getValue()), ranage, options, new DialogChooseListener() {
            @Override
            public void choose(int chooseIndex) {
                LogUtils.showCoutomMessage("choose", "选择的心率值=" + options.get(chooseIndex));
                vm.updataHeartBeat(options.get(chooseIndex));
            }
        });
    }


    /**
     * Invoked by the view model through ExamSettingViewCallback; builds a guide page that outlines
     * heartSettingLayout and places the guide_mask_setting_page layout below it.
     */
    @Override
    public void showFirstBindHeartRope() {
        if (RopeUtil.isHeartRope()) {
            if (isFirstShow) {
//                小圈圈
                HighlightOptions options = new HighlightOptions
                        .Builder()
                        .setOnHighlightDrewListener((canvas, rectF) -> {
                            // Draws a white rounded stroke around the highlight area so the
                            // circled row stands out on the mask.
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setColor(Color.WHITE);
                            paint.setStyle(Paint.Style.STROKE);
                            canvas.drawRoundRect(rectF, 10, 10, paint);
                        })
                        .setOnClickListener(view -> {
                            // Tapping the highlighted row removes the whole guide.
                            if (null != markController) {
                                markController.remove();
                            }
                        })
                        .build();


//                设置页面,可以和引导高亮区域联动
                markController = NewbieGuide.with(this)
                        .setLabel("settingShowFirstBindHeartRope")
                        .alwaysShow(false)//总是显示，调试时可以打开
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {
                            }

                            @Override
                            public void onRemoved(Controller controller) {
                            }
                        })
                        .addGuidePage(GuidePage
                                .newInstance()
                                //引导页本身不需要绘制任何东西,接受点击事件即可
                                .addHighLightWithOptions(binding.heartSettingLayout, HighLight.Shape.ROUND_RECTANGLE, 20, -20, options)
                                .addHighLight(binding.heartSettingLayout,
                                        //换成自己写的，和addHighLightWithOptions衔接起来了。
                                        new SettingRelativeGuide(R.layout.guide_mask_setting_page, Gravity.BOTTOM, 50)
                                                .setLayoutInflate((view, controller) -> {


                                                    // The mask texts go through converText, like the
                                                    // toast above, and the acknowledge button removes
                                                    // the guide through the controller passed in.
                                                    TextView see_mine_point_tv = view.findViewById(R.id.see_mine_point_tv);
                                                    TextView iknow_btn = view.findViewById(R.id.iknow_btn);

                                                    see_mine_point_tv.setText(converText("可设置推荐心率"));
                                                    iknow_btn.setText(converText("知道了"));
                                                    isFirstShow = true;

                                                    iknow_btn.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            controller.remove();
                                                        }
                                                    });


                                                })
                                ))
                        .setEverywhereCancelable(false)
                        .show();
            }
        }
    }

}
