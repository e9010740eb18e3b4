/*
 * Shows one club's detail screen: a header with the name, memo and member count read from the
 * fragment arguments, a collapsing header whose scroll progress is shared through the
 * activity-scoped ClubDetailViewModel, and a ViewPager2 of ranking pages from
 * ClubDetailFragmentAdapter. Join and leave requests go through ClubDetailMainViewModel. Their
 * outcome comes back on submitState, and the request URL in submitUrl decides which branch updates
 * the buttons, the member count and the shared refresh flags that the ranking pages observe. A
 * RotationClub tied to the fragment lifecycle receives the full member list and feeds the
 * bullet-chat layout for rope-skipping and stepper clubs. An activity-scoped ClubUpdateViewModel
 * and LiveEventBus events keep the header text in step with other screens.
 */
package com.telbelia.club.views.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.fragment.BaseFragment;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.example.lib_dialog.util.DialogSettings;
import com.example.lib_dialog.util.TextInfo;
import com.example.lib_dialog.v3.BottomMenu;
import com.example.lib_dialog.v3.TipDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubDetailFragmentAdapter;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.behavior.NestedHeaderBehavior;
import com.telbelia.club.databinding.ClubDetailMainLayoutBinding;
import com.telbelia.club.model.ClubDetailMainModel;
import com.telbelia.club.viewmodels.ClubDetailMainViewModel;
import com.telbelia.club.viewmodels.ClubDetailMainViewModelFactory;
import com.telbelia.club.viewmodels.ClubDetailViewModel;
import com.telbelia.club.viewmodels.ClubUpdateViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClubDetailMainFragment extends BaseFragment {
    private final String TAG = "圈子详情";
    private ClubDetailMainLayoutBinding viewDataBinding;
    private ClubDetailMainViewModel viewModel;
    private ClubDetailFragmentAdapter adapter;
    private String[] title;
    private NestedHeaderBehavior nestedHeaderBehavior;
    private TabLayoutMediator mediator;
    private boolean hasJoined;
    private String type;
    private String clubId;
    /**
     * "2" marks a user who has not joined, so the join button is shown and the more button hidden.
     * "0" marks the creator, whose more button opens the settings screen; any other value gets the
     * leave menu instead.
     */
    private String isCreated = "2";
    private boolean isPlayed;
    private RotationClub club;
    private ClubDetailViewModel activityViewModel;
    private final int REFRESH_TIME = 5 * 1000;
    /**
     * Member count parsed from the "number" argument. It stays 0 when that argument is not all
     * digits, goes up by one after a successful join, goes down after leaving, and gates the join
     * button.
     */
    private int number;
    /**
     * Source screen, taken from the "from" argument; only "RopeMain" triggers the MMKV writes
     * after a join or leave.
     */
    private String mFrom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.club_detail_main_layout, container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarTool.transparencyBar(getActivity());
        viewModel = new ViewModelProvider(this,new ClubDetailMainViewModelFactory(clubId)).get(ClubDetailMainViewModel.class);
        // Scoped to the activity, so the ranking pages get the same instance and see the progress,
        // joined state and refresh flags set here.
        activityViewModel = new ViewModelProvider(getActivity()).get(ClubDetailViewModel.class);
        if (getArguments() != null) {
            if (getArguments().containsKey("from")) {
                mFrom = getArguments().getString("from");
            }
            hasJoined = getArguments().getBoolean("hasJoined");
            type = getArguments().getString("type");
            clubId = getArguments().getString("clubId");
            isCreated = getArguments().getString("isCreated");

            viewDataBinding.numTv.setText(getArguments().getString("name"));
            viewDataBinding.topbarTitleTv.setText(getArguments().getString("name"));
            viewDataBinding.typeText.setText(getArguments().getString("memo"));
            // Only an all-digit string is parsed, so "128" gives 128 while text such as "128+"
            // leaves number at 0. The text view still shows the raw argument plus the converted
            // suffix.
            if(TextUtils.isDigitsOnly(getArguments().getString("number"))){
                number = Integer.parseInt(getArguments().getString("number"));
            }
            viewDataBinding.number.setText(getArguments().getString("number") +
                    converText("人"));

        } else {
            LogUtils.showCoutomMessage("detail", "getArguments() == null");
        }
        // RotationClub is registered as a lifecycle observer so it follows this fragment's
        // lifecycle. The same instance goes to the pager adapter and supplies the lists that the
        // bullet-chat layout plays.
        club = new RotationClub(clubId, viewDataBinding.bulletChatLayout, type);
        getLifecycle().addObserver(club);
        // The member list arrives asynchronously; it is kept in clubUserList and handed to
        // RotationClub.
        viewModel.getAllMembers(clubId, new ClubDetailMainModel.AllClubMemberListener() {
            @Override
            public void allMember(List<ClubUser> clubUserList) {
                ClubDetailMainFragment.this.clubUserList = clubUserList;

                LogUtils.showCoutomMessage(TAG, "圈子所有成员=" + ClubDetailMainFragment.this.clubUserList);
                club.setAllMember(ClubDetailMainFragment.this.clubUserList);
            }
        });


        // Posted so that the memo TextView has been laid out first, since getLayout() is null
        // before layout. A nonzero ellipsis count on line index 1 means the memo was cut short on
        // its second line. In that case the arrow is shown, and a tap on the text is forwarded to
        // the arrow, which opens the full memo dialog.
        viewDataBinding.typeText.post(()->{
            if(viewDataBinding.typeText.getLayout()!=null){
                if(viewDataBinding.typeText.getLayout().getEllipsisCount(1)!=0){
                    viewDataBinding.memoArrow.setVisibility(View.VISIBLE);
                    viewDataBinding.typeText.setOnClickListener(view1 -> {
                        viewDataBinding.memoArrow.performClick();
                    });
                }
            }

        });

        //还没有加入圈子才显示
        if (isCreated.equals("2")) {
            viewDataBinding.more.setVisibility(View.INVISIBLE);
            viewDataBinding.joinButton.setVisibility(View.VISIBLE);
            viewDataBinding.joinButton.setText(converText("加入圈子"));
        }
        // Rope-skipping and stepper clubs get two tabs (today and cumulative) plus the bullet
        // chat. Every other type gets a single step-ranking page, and its tab strip is hidden
        // further down.
        if ("ROPE_SKIPPING".equals(type) || "STEPPER".equals(type)) {
            if ("ROPE_SKIPPING".equals(type)) {
                title = new String[]{converText("今日跳绳"), converText("累计跳绳")};
            } else {
                title = new String[]{converText("今日踏步"), converText("累计踏步")};
            }
            viewDataBinding.bulletChatLayout.setVisibility(View.VISIBLE);
        } else {
            title = new String[]{converText("步数排行")};
            viewDataBinding.bulletChatLayout.setVisibility(View.GONE);
        }

        adapter = new ClubDetailFragmentAdapter(getActivity(), clubId, type, club,hasJoined);
        viewDataBinding.vp2.setAdapter(adapter);


        // Runs after layout so the measured heights are available. The pager fills the screen
        // below the top bar: for example, a 2000 px screen minus a 150 px top bar, a 60 px status
        // bar, a 200 px bullet chat and a 90 px navigation bar leaves 1500 px.
        viewDataBinding.vp2.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = viewDataBinding.vp2.getLayoutParams();
                layoutParams.height = ScreenUtils.getScreenHeight()
                        - viewDataBinding.topbarView.getMeasuredHeight()
                        - BarUtils.getStatusBarHeight()
                        - viewDataBinding.bulletChatLayout.getMeasuredHeight()
                        - BarUtils.getNavBarHeight();
                LogUtils.showCoutomMessage("进度", "torbar高度=" + viewDataBinding.topbarView.getMeasuredHeight());
                viewDataBinding.vp2.setLayoutParams(layoutParams);
            }
        });


        if ("ROPE_SKIPPING".equals(type) || "STEPPER".equals(type)) {
            for (int i = 0; i < title.length; i++) {
                viewDataBinding.tabLayout.addTab(viewDataBinding.tabLayout.newTab().setText(title[i]));
            }
            viewDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            // The mediator keeps the selected tab and the pager page in step and labels each tab
            // with the title at the same position. It is detached in onDestroyView.
            mediator = new TabLayoutMediator(viewDataBinding.tabLayout, viewDataBinding.vp2, (tab, position1) ->
                    tab.setText(title[position1]));
            mediator.attach();
        } else {
            viewDataBinding.tabLayout.setVisibility(View.GONE);
        }

        // Pager state restoration is held back until the adapter has items, so a restored page
        // position is not applied to an empty pager.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);


        // The behavior is attached in code rather than in the layout, so that its progress
        // listener can be set right here.
        nestedHeaderBehavior = new NestedHeaderBehavior();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) viewDataBinding.evalutionTitleLayout.getLayoutParams();
        layoutParams.setBehavior(nestedHeaderBehavior);
        viewDataBinding.evalutionTitleLayout.setLayoutParams(layoutParams);
        // Progress is forwarded to the shared view model. Once progress passes 0.5,
        // setLightStatusBar is called with false; at 0.5 or below it is called with true.
        nestedHeaderBehavior.setNestedHeaderProgressListener(progress -> {
            activityViewModel.setProgress(progress);
            if (progress > 0.5f) {
                StatusBarTool.setLightStatusBar(getActivity(), false, true);
            } else {
                StatusBarTool.setLightStatusBar(getActivity(), true, true);
            }

        });
        clickEvent();

        // State 2 carries no result of its own. The branch is chosen by comparing submitUrl with
        // the join and leave endpoints, and the loading indicator is hidden inside those two
        // branches.
        viewModel.submitState.observe(getViewLifecycleOwner(), state -> {
            switch (state) {
                case 0://加载中
                    TelbeliaProgressUtil.showLoading(getActivity());
                    break;
                case 2://请求返回
                    LogUtils.showCoutomMessage("LogInterceptor", "viewModel.submitUrl.getValue()=" + viewModel.submitUrl.getValue());
                    // After a join: swap the buttons, and record the rope-main flags when the
                    // screen was opened from there. Then ask the club list to refresh, reload this
                    // view model without a spinner, and set the shared flags so that each ranking
                    // page reloads and updates its joined state.
                    if (Objects.equals(viewModel.submitUrl.getValue(), "https://club.example/user/club_user/join.do")) {
                        TelbeliaProgressUtil.hideLoading();
                        viewDataBinding.joinButton.setVisibility(View.GONE);
                        viewDataBinding.more.setVisibility(View.VISIBLE);
                        ToastUitls.showShortToast(getActivity(), converText("加入成功"));
                        if(!TextUtils.isEmpty(mFrom)){
                            if(StringUtils.equals("RopeMain",mFrom)){
                                MMKV.defaultMMKV().encode("ropeMainIsClick", true);
                                MMKV.defaultMMKV().encode("ropeLastTime", System.currentTimeMillis());
                            }
                        }
                        LiveEventBus.get("RefreshClubList", String.class).post("RefreshClubList");
                        hasJoined = true;
                        viewModel.setClubId(clubId);
                        viewModel.refreshNotLoading();
                        activityViewModel.setIsJoined(hasJoined);
                        activityViewModel.setIsNeedToRefresh(true);
                        activityViewModel.setIsNeedToRefreshSum(true);
                        // Counts from the number field, not from the current text. 128 shows as
                        // 129, and the number field becomes 129 as well.
                        number++;
                        viewDataBinding.number.setText(number + converText("人"));
                    } else if (Objects.equals(viewModel.submitUrl.getValue(), "https://club.example/user/club_user/removeMembers.do")) {
                        ToastUitls.showShortToast(getActivity(), "退出成功");
                        if(dialog!=null){
                            if(dialog.isShow){
                                dialog.doDismiss();
                            }
                        }
                        TelbeliaProgressUtil.hideLoading();
                        if(!TextUtils.isEmpty(mFrom)){
                            if(StringUtils.equals("RopeMain",mFrom)){
                                MMKV.defaultMMKV().encode("ropeMainIsClick", false);
                                MMKV.defaultMMKV().encode("ropeLastTime", TimeUtil.getYesterdayTime());
                            }
                        }
                        LiveEventBus.get("RefreshClubList", String.class).post("RefreshClubList");
                        // Lowered only while positive, so a count of 0 stays 0 rather than showing
                        // -1.
                        if (number > 0) {
                            number--;
                            viewDataBinding.number.setText(number + converText("人"));
                        }
                        hasJoined = false;
                        viewModel.setClubId(clubId);
                        viewModel.refreshNotLoading();
                        activityViewModel.setIsJoined(hasJoined);
                        activityViewModel.setIsNeedToRefresh(true);
                        activityViewModel.setIsNeedToRefreshSum(true);
                        viewDataBinding.joinButton.setVisibility(View.VISIBLE);
                        viewDataBinding.more.setVisibility(View.GONE);
                    } else {
                        ToastUitls.showShortToast(getActivity(), converText("加入成功"));
                        getActivity().finish();
                        LiveEventBus.get("closeSearchClubActivity", String.class)
                                .post("closeSearchClubActivity");
                    }
                    break;
                case 5://结束
                    TelbeliaProgressUtil.hideLoading();
                    break;

                default:
                    break;
            }
        });

        // Activity-scoped, so values set on the settings screen, and by the creator's more button
        // below, update this header. Empty name or memo values are ignored, so the header text is
        // never blanked.
        vm = new ViewModelProvider(getActivity()).get(ClubUpdateViewModel.class);
        vm.clubName.observe(getViewLifecycleOwner(), s -> {
            if (!TextUtils.isEmpty(s)) {
                viewDataBinding.numTv.setText(s);
            }
        });

        vm.clubMemo.observe(getViewLifecycleOwner(), s -> {
            if (!TextUtils.isEmpty(s)) {
                viewDataBinding.typeText.setText(s);
            }
        });
        vm.clubNumber.observe(getViewLifecycleOwner(), integer -> {
            viewDataBinding.number.setText(integer + "人");
        });


        // isPlayed keeps the bullet chat from starting again when this view is recreated on the
        // same fragment instance, for example after returning from the settings screen.
        if (!TextUtils.isEmpty(type) && ("ROPE_SKIPPING".equals(type) || "STEPPER".equals(type))) {
            if (!isPlayed) {
                isPlayed = true;
                viewDataBinding.bulletChatLayout.play(club.getRealTimeList(), club.getAlternativeList(),"页面");
            }
        }

        // Ranking pages post the size of their loaded list here. It replaces the count text but
        // leaves the number field unchanged.
        LiveEventBus.get("clubNumber", Integer.class).observe(getViewLifecycleOwner(), integer -> {
                    viewDataBinding.number.setText(String.valueOf(integer) + "人");
                }
        );
    }

    /**
     * Wires up the header buttons. Leave and join only start requests; their results come back
     * through submitState in onViewCreated.
     */
    private void clickEvent() {
        viewDataBinding.more.setOnClickListener(v -> {
            if (isCreated.equals("0")) {//创建者
                if (getArguments() != null) {
                    String number = "";
                    try {
                        // Strips every character except digits and dots, so "129人" becomes "129".
                        // The cleaned count is passed to the settings screen both in the arguments
                        // and through vm.clubNumber. A parse failure is only logged, and
                        // navigation still happens.
                        number = viewDataBinding.number.getText().toString().replaceAll("[^0-9.]", "");
                        getArguments().putString("number", number);
                        vm.clubNumber.setValue(Integer.parseInt(viewDataBinding.number.getText().toString().replaceAll("[^0-9.]", "")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Navigation.findNavController(v).navigate(R.id.action_clubDetailMainFragment_to_clubDetailSetFragment, getArguments());
            } else {//退出
                if (getActivity() != null) {
                    BottomMenu build = BottomMenu.build(getActivity());
                    build.setStyle(DialogSettings.STYLE.STYLE_IOS);
                    build.setCancelButtonText(converText("取消"));
                    build.setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#3D7EDC")));
                    build.setMenuTextList(new String[]{converText("退出圈子")});
                    // The menu has one item, so any tap opens the confirmation dialog; only its
                    // confirm action sends the leave request.
                    build.setOnMenuItemClickListener((text, index) -> {
                        new DialogCenterFactory(getActivity()).showSyncDataDialog("取消", "确认","确认退出圈子",
                                null,()->viewModel.removeFromClub(clubId));

                    });
                    build.setMenuTextInfo(new TextInfo().setFontColor(Color.parseColor("#BA0020")));
                    build.show();
                }

            }

        });

        viewDataBinding.joinButton.setOnClickListener(v -> {
            // Taps are ignored once the count reaches 10000, while a count of 9999 still sends the
            // request.
            if (number < 10000) {
                viewModel.joinClub(clubId);
            }
        });


        viewDataBinding.backImg.setOnClickListener(v -> {
            requireActivity().finish();
        });

        // Skipped while the activity is finishing, so the dialog is not attached to a closing
        // window.
        viewDataBinding.memoArrow.setOnClickListener(v -> {
            if(getActivity()!=null&&!getActivity().isFinishing()){
                DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(getActivity());
                dialogCenterFactory.showMemoDialog(viewDataBinding.typeText.getText().toString(), ()->{
                });
            }
        });
    }

    private TipDialog dialog;
    private ClubUpdateViewModel vm;

    /**
     * Detaching the mediator stops it from updating the tab strip of a destroyed view. Any queued
     * handler messages are removed as well.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediator != null) {
            mediator.detach();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * Filled by the getAllMembers callback. It starts empty, so it is never null before that
     * callback arrives.
     */
    private List<ClubUser> clubUserList = new ArrayList<>();
}
