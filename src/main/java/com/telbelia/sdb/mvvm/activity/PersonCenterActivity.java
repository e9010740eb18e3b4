/*
 * Shows a user's profile page: either the signed-in user's own page or another user's page, chosen
 * wherever userId is compared with the current client id from UserInfoManage. getViewModel reads
 * userId from the launching intent before the view model exists. onViewCreated then sets up the
 * status bar, the section visibility, the click handlers, the observers and the header height. The
 * view model's result arrives in onNetworkResponded, which fills the views, binds the club card
 * and stores the follow relation in state. The follow button, stateUiChange and onResume then work
 * from that shared state, adapter and clubRecordBean.
 */
package com.telbelia.sdb.mvvm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.club.ClubItemBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.AnimateActionAlpha;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.base.MedalItemBean;
import com.cj.common.base.PersonUserBean;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.telbelia.club.adapters.clublist.ClubItemConvertAdapter;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.views.list.ClubListActivity;
import com.telbelia.rope.medal.views.MedalChangeNewActivity;
import com.telbelia.rope.medal.views.MedalDialogActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.follow.FansActivity;
import com.telbelia.sdb.activity.follow.FollowActivity;
import com.telbelia.sdb.activity.follow.util.FollowStateListener;
import com.telbelia.sdb.activity.follow.util.FollowStateManager;
import com.telbelia.sdb.activity.user.BasicInfoSetActivity;
import com.telbelia.sdb.bean.NewFansBean;
import com.telbelia.sdb.databinding.FragmentMineNewTwoBinding;
import com.telbelia.sdb.mvvm.adapters.PersonMedalAdapter;
import com.telbelia.sdb.mvvm.viewmodels.PersonCenterViewModel;

/**
 * The type arguments are the layout binding, the view model, and the PersonUserBean that the base
 * class hands to onNetworkResponded.
 */
public class PersonCenterActivity extends BaseMvvmActivity<FragmentMineNewTwoBinding, PersonCenterViewModel, PersonUserBean> {

    /**
     * Read from the "bundle" extra in getViewModel and left at 0 when that extra is absent; every
     * own-page versus other-page branch compares it with the signed-in client id.
     */
    private long userId;
    /**
     * Follow relation, set from the server response or from the FollowStateManager callback and
     * passed back into changeState. stateUiChange handles four values; any other value, null
     * included, leaves the button unchanged.
     */
    private String state;


    /**
     * Created on the first successful assignClubBean and kept, so onResume can redraw the card; it
     * stays null on pages that never bind a club.
     */
    private ClubItemConvertAdapter adapter;
    /**
     * Set to null when the city code fails to parse, which also keeps onResume from redrawing the
     * card.
     */
    private ClubRecordBean clubRecordBean;
    /**
     * Replaced with a new instance on every response.
     */
    private PersonMedalAdapter medalAdapter;


    @Override
    protected PersonCenterViewModel getViewModel() {
        // userId must be set before the factory below runs, because create reads the field when it
        // builds the view model.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            userId = bundle.getLong("userId");
        }
        // A custom factory is needed because PersonCenterViewModel takes userId in its
        // constructor. ViewModelProvider returns the instance already stored for this activity if
        // there is one, so create runs only when none exists yet.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PersonCenterViewModel(userId);
            }
        }).get(PersonCenterViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.nestedScrollView3;
    }

    @Override
    public void onNetworkResponded(PersonUserBean data, boolean isDataUpdated) {
        // Closes the loading dialog that onViewCreated opened.
        dismissEasyDialog();

        viewDataBinding.setHeadImg(data.getImg());

        // The listener is reassigned on each response so the viewer opens the latest data.getImg()
        // URL; the viewer's save button is turned off.
        viewDataBinding.ivHeadBox.setOnClickListener(v -> {
            new XPopup.Builder(PersonCenterActivity.this)
                    .asImageViewer(viewDataBinding.ivHeadBox, data.getImg(), new SmartGlideImageLoader())
                    .isShowSaveButton(false)
                    .show();
        });


        //头像图标,背景图的话另外取
        if (!StringUtils.isEmpty(data.getHeadBoxImg())) {
            // A non-empty head box image wins, and the gender badge is hidden entirely. Otherwise
            // "MALE" or "FEMALE" picks a badge drawable, and any other gender, or an empty one,
            // makes the badge INVISIBLE, which keeps its space in the layout.
            viewDataBinding.graderImg.setVisibility(View.GONE);
            Glide.with(this)
                    .load(data.getHeadBoxImg())
                    .into(viewDataBinding.ivHeadBox);
        } else if (!TextUtils.isEmpty(data.getGender())) {
            viewDataBinding.graderImg.setVisibility(View.VISIBLE);
            if ("MALE".equals(data.getGender())) {
                viewDataBinding.graderImg.setImageResource(R.drawable.grader_man);
            } else if ("FEMALE".equals(data.getGender())) {
                viewDataBinding.graderImg.setImageResource(R.drawable.grader_female);
            } else {
                viewDataBinding.graderImg.setVisibility(View.INVISIBLE);
            }
        } else {
            viewDataBinding.graderImg.setVisibility(View.INVISIBLE);
        }

        viewDataBinding.fallow.setText(UnitUtil.moreThen99999(data.getFollowingNumber()));
        viewDataBinding.fans.setText(UnitUtil.moreThen99999(data.getFollowerNumber()));
        // The new-follower badge appears only on one's own page and only for a count above 0. It
        // is hidden through alpha rather than visibility, so it keeps its place in the layout.
        if (data.getNewFollowerNumber() > 0 && userId == UserInfoManage.getInstance().getUserClient().getId()) {
            viewDataBinding.fenAdd.setAlpha(1);
            viewDataBinding.fenAdd.setText("+" + UnitUtil.moreThen99999(data.getNewFollowerNumber()));
        } else {
            viewDataBinding.fenAdd.setAlpha(0);
        }


        // A null or empty medal list hides the header, the list and the placeholder together.
        if (data.getMedals() == null || data.getMedals().isEmpty()) {
            viewDataBinding.fixMedal.setVisibility(View.GONE);
            viewDataBinding.medalRy.setVisibility(View.GONE);
            viewDataBinding.placeHolderView.setVisibility(View.GONE);
        } else {
            viewDataBinding.fixMedal.setVisibility(View.VISIBLE);
            viewDataBinding.medalRy.setVisibility(View.VISIBLE);
            // A fresh adapter and a horizontal layout manager are attached on each response, so a
            // refresh replaces the old list instead of adding to it.
            medalAdapter = new PersonMedalAdapter();
            viewDataBinding.medalRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            viewDataBinding.medalRy.setAdapter(medalAdapter);

            medalAdapter.setList(data.getMedals());

            //勋章设置
            medalAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Medal details open only on one's own page. An item that is not a MedalItemBean
                // still opens the dialog, but with no "id" in the bundle.
                if (userId == UserInfoManage.getInstance().getUserClient().getId()) {
                    Bundle bundle = new Bundle();
                    if (adapter.getData().get(position) instanceof MedalItemBean) {
                        bundle.putInt("id", ((MedalItemBean) adapter.getData().get(position)).getId());
                    }
                    openActivity(MedalDialogActivity.class, bundle, new AnimateActionAlpha());
                }
            });
        }

        //昵称
        viewDataBinding.mineName.setText(data.getUserName());
        //简介
        if (!TextUtils.isEmpty(data.getDescription())) {
            // The description is shortened by RopeMathUtil.subString with 10 for display. On one's
            // own page the full text is also cached in the client. An empty description gets a
            // different placeholder for one's own page than for others'.
            viewDataBinding.mineMemo.setText(RopeMathUtil.subString(data.getDescription(), 10));
            if (userId == UserInfoManage.getInstance().getUserClient().getId()) {
                UserInfoManage.getInstance().getUserClient().setUserMemo(data.getDescription());
            }
        } else {
            if (userId == UserInfoManage.getInstance().getUserClient().getId()) {
                viewDataBinding.mineMemo.setText("简单介绍一下自己");
            } else {
                viewDataBinding.mineMemo.setText("这个家伙什么也没说");
            }
        }
        //勋章数量
        viewDataBinding.achieveNum.setText(data.getMedalNum());

        //等级-----
        viewDataBinding.mineGradeText.setText(data.getMemberLevel() + " " + data.getMemberLevelName());

        //总时长
        viewDataBinding.sumTime.setText(UnitUtil.numberRoundRule((int) Math.ceil(data.getDuration() / 60D)));
        //注册时间
        viewDataBinding.joinTv.setText(TimeUtil.numberDateFormat(data.getRegDate(), "yyyy.MM.dd") + " 加入");
        //本月时长
        viewDataBinding.thisMonthNumber.setText(String.valueOf((int) Math.ceil(data.getDurationMonth() / 60D)));
        //跳绳总数
        viewDataBinding.ropeSumNumber.setText(UnitUtil.numberRound(data.getCount(), 10000, 1));
        //步行总数
        viewDataBinding.walkSumNumber.setText(UnitUtil.numberRound((float) data.getWalkDistance(), 10000, 1));
        //踏板总数
        viewDataBinding.stepSumNumber.setText(UnitUtil.numberRound(data.getStepperCount(), 10000, 1));
        //举铃总量
        viewDataBinding.dumbbellSumNumber.setText(UnitUtil.numberRound(data.getTotalCapacity(), 10000, 1));

        // Only other users' pages get a club card; onViewCreated already hid it on one's own page.
        // When the other user has no club, the card, the all-clubs link, the club header, the
        // placeholder and the divider are all hidden.
        if (userId != UserInfoManage.getInstance().getUserClient().getId()) {
            //他人主页显示俱乐部卡片
            if (data.getClubVO() != null) {
                viewDataBinding.cardLayout.getRoot().setVisibility(View.VISIBLE);
                assignClubBean(data.getClubVO());
            } else {
                viewDataBinding.cardLayout.getRoot().setVisibility(View.GONE);
                viewDataBinding.addAllClub.setVisibility(View.GONE);
                viewDataBinding.fixClub.setVisibility(View.GONE);
                viewDataBinding.placeHolderView.setVisibility(View.GONE);
                viewDataBinding.line.setVisibility(View.GONE);
            }
        }

        // state must be stored before stateUiChange, which reads the field rather than taking a
        // parameter.
        state = data.getState();
        stateUiChange();

        //背景图
        if (userId == UserInfoManage.getInstance().getUserClient().getId()) {
            String background = UserInfoManage.getInstance().getUserClient().getBackgroundImg();
            if (!TextUtils.isEmpty(background)) {
                Glide.with(viewDataBinding.headBgImg).load(background).into(viewDataBinding.headBgImg);
            }
        }

    }


    /**
     * Maps state to the button's text, colour and selected flag. NONE and BACK_FOLLOW set selected
     * to true; FOLLOWING and MUTUAL_FOLLOW set it to false.
     */
    private void stateUiChange() {
        LogUtils.showCoutomMessage(TAG, "state=" + state);
        if (TextUtils.equals(state, "NONE")) {
            //未关注
            viewDataBinding.fallowMe.setText("关注");
            viewDataBinding.fallowMe.setTextColor(Color.parseColor("#2D48EA"));
            viewDataBinding.fallowMe.setSelected(true);
        } else if (TextUtils.equals(state, "FOLLOWING")) {
            //已关注
            viewDataBinding.fallowMe.setText("已关注");
            viewDataBinding.fallowMe.setTextColor(Color.parseColor("#999999"));
            viewDataBinding.fallowMe.setSelected(false);
        } else if (TextUtils.equals(state, "BACK_FOLLOW")) {
            //回关
            viewDataBinding.fallowMe.setText("回粉");
            viewDataBinding.fallowMe.setTextColor(Color.parseColor("#2D48EA"));
            viewDataBinding.fallowMe.setSelected(true);
        } else if (TextUtils.equals(state, "MUTUAL_FOLLOW")) {
            //互相关注
            viewDataBinding.fallowMe.setText("互粉");
            viewDataBinding.fallowMe.setTextColor(Color.parseColor("#999999"));
            viewDataBinding.fallowMe.setSelected(false);
        }
    }

    /**
     * Copies the ClubItemBean fields into the ClubRecordBean that ClubItemConvertAdapter expects.
     * The adapter then binds the bean directly into the included cardLayout binding, not through a
     * RecyclerView.
     */
    private void assignClubBean(ClubItemBean bean) {
        if (adapter == null) {
            // Built once, with an empty string argument, and reused on later responses and in
            // onResume.
            adapter = new ClubItemConvertAdapter("");
        }
        clubRecordBean = new ClubRecordBean();
        clubRecordBean.setJoinFlag(bean.getHasJoined());
        clubRecordBean.setNumberOfPeople(bean.getNumberOfPeople());
        // cityCode must be a decimal integer string; with null or any other text the card is not
        // drawn.
        int cityCode;
        try {
            cityCode = Integer.parseInt(bean.getCityCode());
        } catch (NumberFormatException e) {
            clubRecordBean = null;
            return;
        }
        clubRecordBean.setCityCode(cityCode);
        clubRecordBean.setId(bean.getId());
        clubRecordBean.setImg(bean.getImg());
        clubRecordBean.setMemo(bean.getMemo());
        clubRecordBean.setType(bean.getClubType());
        clubRecordBean.setName(bean.getName());
        clubRecordBean.setSponsorUserId(bean.getSponsorUserId());
        clubRecordBean.setInvitationCode(bean.getInvitationCode());
        clubRecordBean.setGenre(bean.getGenre());
        adapter.convert(viewDataBinding.cardLayout, clubRecordBean);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //自己的头像可能已修改，这里重新设置
        if (userId == UserInfoManage.getInstance().getUserClient().getId()) {
            viewDataBinding.setHeadImg(UserInfoManage.getInstance().getUserClient().getImg());
        }

        // Redraws the card with the join flag read back from adapter.getIsJoin(). This is skipped
        // until a club has been bound with a parsable city code.
        if (adapter != null && clubRecordBean != null) {
            boolean isJoin = adapter.getIsJoin();
            clubRecordBean.setJoinFlag(isJoin);
            adapter.convert(viewDataBinding.cardLayout, clubRecordBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_new_two;
    }

    @Override
    protected void onViewCreated() {

        //沉浸式
        StatusBarTool.transparencyBar(this);
        //状态栏白灰色
        StatusBarTool.setLightStatusBar(this, true, true);


        // The dialog stays up until onNetworkResponded runs, or until the status observer
        // dismisses it.
        showEasyDialog();
        // From here on, viewDataBinding refers to the binding made when this layout is set as the
        // content view, and every later view access goes through it.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.fragment_mine_new_two);


        // The status bar is made transparent above, so the back button is pushed down by the bar's
        // height. Its touch area is then widened by 20dp.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewDataBinding.back.getLayoutParams();
        layoutParams.topMargin = StatusBarTool.getStatusBarHeight(this);
        viewDataBinding.back.setLayoutParams(layoutParams);

        setTouchDelegate(viewDataBinding.back, ConvertUtils.dp2px(20));


        // One's own page shows the edit button and hides the club header, the all-clubs link and
        // the card. Other pages only hide the edit button; the club views are settled in
        // onNetworkResponded.
        if (userId == UserInfoManage.getInstance().getUserClient().getId()) {
            //展示编辑按钮
            viewDataBinding.edtPersonInfo.setVisibility(View.VISIBLE);
            viewDataBinding.fixClub.setVisibility(View.GONE);
            viewDataBinding.addAllClub.setVisibility(View.GONE);

            viewDataBinding.cardLayout.getRoot().setVisibility(View.GONE);
        } else {
            viewDataBinding.edtPersonInfo.setVisibility(View.GONE);
        }


        click();


        // Status 5 collapses the medal, club, edit and divider views, makes the join date
        // INVISIBLE (it keeps its space), and writes "0" into four totals. Status 0 shows the
        // loading dialog, and any other status dismisses it.
        viewModel.viewStatusLiveData.observe(this, integer -> {
            if (integer == 5) {
                dismissEasyDialog();

                viewDataBinding.fixMedal.setVisibility(View.GONE);
                viewDataBinding.medalRy.setVisibility(View.GONE);
                viewDataBinding.placeHolderView.setVisibility(View.GONE);

                viewDataBinding.fixClub.setVisibility(View.GONE);
                viewDataBinding.cardLayout.getRoot().setVisibility(View.GONE);

                viewDataBinding.edtPersonInfo.setVisibility(View.GONE);
                viewDataBinding.line.setVisibility(View.GONE);

                viewDataBinding.joinTv.setVisibility(View.INVISIBLE);
                viewDataBinding.ropeSumNumber.setText("0");
                viewDataBinding.dumbbellSumNumber.setText("0");
                viewDataBinding.walkSumNumber.setText("0");
                viewDataBinding.stepSumNumber.setText("0");

            } else if (integer == 0) {
                showEasyDialog();
            } else {
                dismissEasyDialog();
            }
        });


        LogUtils.showCoutomMessage(TAG, "关注按钮=" + userId);
        // Posting defers this work until after layout, so getHeight returns measured sizes rather
        // than 0. The header background height is the sum of the child views' heights, fixed dp
        // gaps and the status bar height.
        viewDataBinding.headBgImg.post(() -> {

            if (userId == UserInfoManage.getInstance().getUserClient().getId()) {

                // Only the constraint set of MotionLayout's current state is changed; any other
                // states keep their own headBgImg height.
                ConstraintSet constraintSet = viewDataBinding.motionLayout.getConstraintSet(viewDataBinding.motionLayout.getCurrentState());

                ConstraintSet.Constraint constraint = constraintSet.getConstraint(R.id.headBgImg);
                ConstraintSet.Layout layout = constraint.layout;
                //头部高度  titleHeight+headImg+topMargin+nameHeight+textTopMargin10+ memoIntro+achieveTopMargin+ +achieveHeight+ achieveBottomMargin+ stateBarHeight
                layout.mHeight = viewDataBinding.titleLayout.getHeight() + viewDataBinding.ivHeadBox.getHeight() + ConvertUtils.dp2px(10) + viewDataBinding.nameLayout.getHeight() + ConvertUtils.dp2px(20) + viewDataBinding.mineMemo.getHeight() + ConvertUtils.dp2px(10) + viewDataBinding.fallowWork.getHeight() + ConvertUtils.dp2px(20) + viewDataBinding.achieveLayout.getHeight() + ConvertUtils.dp2px(20) + BarUtils.getStatusBarHeight();
                constraintSet.applyTo(viewDataBinding.motionLayout);


                // Runs after the header height has been applied, and edits the same current-state
                // constraint set again.
                viewGone();
            } else {

                // On another user's page the follow button is shown. Its height, plus another
                // 20dp, goes into the header height, so the gaps here total 100dp.
                viewDataBinding.fallowMe.setAlpha(1);
                viewDataBinding.fallowMe.setVisibility(View.VISIBLE);

                ConstraintSet constraintSet = viewDataBinding.motionLayout.getConstraintSet(viewDataBinding.motionLayout.getCurrentState());
                ConstraintSet.Constraint constraint = constraintSet.getConstraint(R.id.headBgImg);
                ConstraintSet.Layout layout = constraint.layout;
                layout.mHeight = viewDataBinding.titleLayout.getHeight() + viewDataBinding.ivHeadBox.getHeight() + ConvertUtils.dp2px(10) + viewDataBinding.nameLayout.getHeight() + ConvertUtils.dp2px(20) +
                        viewDataBinding.mineMemo.getHeight() + ConvertUtils.dp2px(10) + viewDataBinding.fallowWork.getHeight() + ConvertUtils.dp2px(20) + viewDataBinding.achieveLayout.getHeight() + ConvertUtils.dp2px(20)
                        + viewDataBinding.fallowMe.getHeight() + ConvertUtils.dp2px(20) + BarUtils.getStatusBarHeight();
                constraintSet.applyTo(viewDataBinding.motionLayout);
            }

        });


        viewDataBinding.fallowFix.setText("关注");
        viewDataBinding.fansFix.setText("粉丝");

        // New-follower events update this page only when it is one's own, and the view changes run
        // on the UI thread. Fan and follow totals are refreshed only when the new-follower count
        // is above 0; otherwise only the badge is hidden.
        LiveEventBus.get("newFansNumber", NewFansBean.class).observe(this, bean -> {
            if (userId == UserInfoManage.getInstance().getUserClient().getId()) {
                ViewUtils.runOnUiThread(() -> {
                    if (bean != null && bean.getNewFollowerNumber() > 0) {
                        //显示新粉丝提醒
                        viewDataBinding.fenAdd.setAlpha(1);
                        viewDataBinding.fenAdd.setText("+" + UnitUtil.moreThen99999(bean.getNewFollowerNumber()));
                        viewDataBinding.fans.setText(UnitUtil.moreThen99999(bean.getFollowerNumber()));
                        viewDataBinding.fallow.setText(UnitUtil.moreThen99999(bean.getFollowingNumber()));
                    } else {
                        //隐藏新粉丝提醒
                        viewDataBinding.fenAdd.setAlpha(0);
                    }
                });
            }
        });

    }

    /**
     * Sets the follow button's width and height to 0 in the current state's constraint set and
     * applies it; the other MotionLayout states are left unchanged.
     */
    private void viewGone() {
        //自己的主页隐藏关注按钮
        ConstraintSet constraintSet = viewDataBinding.motionLayout.getConstraintSet(viewDataBinding.motionLayout.getCurrentState());
        ConstraintSet.Constraint constraint = constraintSet.getConstraint(R.id.fallowMe);
        ConstraintSet.Layout layout = constraint.layout;
        layout.mHeight = 0;
        layout.mWidth = 0;
        constraintSet.applyTo(viewDataBinding.motionLayout);

    }


    /**
     * fansFix and fenAdd forward to fans, fallowFix forwards to fallow, and fixClub forwards to
     * addAllClub. Each target therefore holds the only copy of its debounce check and navigation.
     */
    private void click() {

        viewDataBinding.fansFix.setOnClickListener(v -> viewDataBinding.fans.performClick());
        viewDataBinding.fenAdd.setOnClickListener(v -> viewDataBinding.fans.performClick());
        viewDataBinding.fans.setOnClickListener(v -> {
            // Clicks that AntiShakeUtils.isInvalidClick rejects are dropped before a second screen
            // can open.
            if (AntiShakeUtils.isInvalidClick(v)) return;

            Bundle bundle = new Bundle();
            // The fans and follow lists receive userId as a long, while the medal screen below
            // receives it as a String.
            bundle.putLong("userId", userId);
            openActivity(FansActivity.class, bundle);

        });

        viewDataBinding.fallowFix.setOnClickListener(v -> viewDataBinding.fallow.performClick());
        viewDataBinding.fallow.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) return;

            Bundle bundle = new Bundle();
            bundle.putLong("userId", userId);
            openActivity(FollowActivity.class, bundle);

        });

        // Passes the current relation and userId as a String to FollowStateManager. The callback
        // stores the new relation, redraws the button and calls refreshNotLoading on the view
        // model.
        viewDataBinding.fallowMe.setOnClickListener(v -> FollowStateManager.changeState(state, String.valueOf(userId), PersonCenterActivity.this, new FollowStateListener() {
            @Override
            public void stateChangeListener(String state) {
                PersonCenterActivity.this.state = state;
                stateUiChange();
                viewModel.refreshNotLoading();
            }
        }));

        viewDataBinding.edtPersonInfo.setOnClickListener(v -> {
            openActivity(BasicInfoSetActivity.class);
        });

        viewDataBinding.back.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.back2.setOnClickListener(v -> {
            finish();
        });

        viewDataBinding.fixClub.setOnClickListener(v -> {
            viewDataBinding.addAllClub.performClick();
        });


        // Only completion is handled; the start, change and trigger callbacks are empty.
        viewDataBinding.motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {


            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                //完成运行后调用
                if (viewDataBinding.titleLayout.getAlpha() == 1) {
                    viewDataBinding.nestedScrollView3.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    viewDataBinding.nestedScrollView3.setBackground(getResources().getDrawable(R.drawable.bg_head));
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });

        viewDataBinding.addAllClub.setOnClickListener(v -> {
            // The tracking event is recorded before the club list opens for this userId.
            CommonBuryPointUtil.buryPointData("personal_all_club");

            Bundle bundle = new Bundle();
            bundle.putLong("userId", userId);
            openActivity(ClubListActivity.class, bundle);
        });
        viewDataBinding.achieveLayout.setOnClickListener(v -> {
            // Only one's own page opens the medal screen; on other pages the tap does nothing.
            if (userId == UserInfoManage.getInstance().getUserClient().getId()) {
                //自己才能进入
                Bundle bundle = new Bundle();
                bundle.putString("userId", String.valueOf(userId));
                openActivity(MedalChangeNewActivity.class, bundle);
            }
        });

        viewDataBinding.mineGradeText.setOnClickListener(v -> {
            // Member details open only from one's own page.
            if (userId == UserInfoManage.getInstance().getUserClient().getId()) {
                openActivity(MemberDetailsActivity.class);
            }
        });

        viewDataBinding.headBgImg.setOnClickListener(v -> {
            // Debounced first; the background screen then opens only on one's own page, with the
            // bottom-to-top animation.
            if (AntiShakeUtils.isInvalidClick(v)) return;
            if (userId == UserInfoManage.getInstance().getUserClient().getId())
                openActivity(ShowMineBackgroundActivity.class, new AnimateActionBottomTop());
        });
    }
}
