/*
 * Shows a paged list of competitions with pull-to-refresh and load-more, lets the user join a
 * competition by typing an invitation code, and sends taps on each row either to a detail screen
 * or to a sign-up flow. Paged results arrive in onNetworkResponded, which replaces the rows for
 * the first page and appends them for later pages. A separate observer pushes diffed updates from
 * the view model's match list, but it is only attached after the parent screen posts
 * "Challenge_AllFragment" on its resume event. Sign-up runs through a chain of dialogs (points
 * confirmation, invitation code, team picker), and each chain ends in addMatchUser, which posts to
 * one of two endpoints and opens the detail screen on success. A static timestamp shared by every
 * instance throttles row taps to one per second.
 */
package com.telbelia.rope.challenge.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.DividerItemDecoration;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.challenge.ChallengeAllNewAdapter;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.diffutil.ChallengeAllDiffUtil;
import com.telbelia.rope.challenge.viewmodel.ChallengeAllViewModel;
import com.telbelia.rope.databinding.ChallengeAllLayoutBinding;
import com.telbelia.rope.dialogs.DialogCenterFactory;
import com.telbelia.rope.net.RopeService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Challenge_AllFragment extends BaseMvvmFragment<ChallengeAllLayoutBinding, ChallengeAllViewModel, List<MatchBean>> {
    private ChallengeAllNewAdapter adapter;
    /**
     * Kept as a field so the same observer instance can be removed and re-added on each resume
     * event. An empty list is ignored, so the rows already shown stay in place.
     */
    private final Observer<List<MatchBean>> matchBeansObserver = matchBeans -> {
        if (!matchBeans.isEmpty()) {
            adapter.setDiffNewData(matchBeans);
        }
    };

    @Override
    protected String getFragmentTag() {
        return "Challenge_AllFragment";
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.challenge_all_layout;
    }

    @Override
    public ChallengeAllViewModel getViewModel() {
        return new ViewModelProvider(this).get(ChallengeAllViewModel.class);
    }

    /**
     * 使用 LoadSir 时，让哪个布局占据这个角落。默认刷新
     */
    @Override
    protected View getLoadSirView() {
        return viewDataBinding.refresh;
    }

    @Override
    public void onNetworkResponded(List<MatchBean> dataList, boolean isDataSetChange) {
        viewDataBinding.refresh.finishLoadMore();
        viewDataBinding.refresh.finishRefresh();
        LogUtils.showCoutomMessage("数据", "dataList=" + dataList);

        LogUtils.showCoutomMessage("LogInterceptor", "比赛刷新====");
        LogUtils.showCoutomMessage("数据", "viewModel.isFirstPage()=" + viewModel.isFirstPage());


        if (viewModel.isFirstPage()) {
            adapter.setList(dataList);
        } else {
            adapter.addData(dataList);
        }
    }

    @Override
    protected void onViewCreated() {
        viewDataBinding.allMatchSearch.setHint(converText("输入邀请码加入竞赛"));
        adapter = new ChallengeAllNewAdapter();
        adapter.setDiffCallback(new ChallengeAllDiffUtil());
        //加入生命周期管理
        getViewLifecycleOwner().getLifecycle().addObserver(adapter);

        // This second setDiffCallback call comes after the one above, so ChallengeDiffUtil is the
        // callback that is set last.
        adapter.setDiffCallback(new ChallengeAllNewAdapter.ChallengeDiffUtil());

        viewDataBinding.allRy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        viewDataBinding.allRy.setAdapter(adapter);
        if (getContext() != null) {
            // The divider is only added while the fragment has a context.
            viewDataBinding.allRy.addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.itembecoration));
        }

        viewDataBinding.createBtn.setOnClickListener(v -> {
            // AntiShakeUtils decides whether this click counts as a repeat on the same view; a
            // repeat is dropped before the analytics event and the navigation.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            //创建比赛
            CommonBuryPointUtil.buryPointData("pk_create_competition", "create_competition", "pk_page_android");
            Navigation.findNavController(v).navigate(R.id.action_challengeChooseTypeFragment_to_challengeCreateFragment);
        });
        viewDataBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the last page no request is made, so the load-more spinner is closed here
                // instead of in onNetworkResponded.
                if (!viewModel.isLastPage()) {
                    viewModel.loadNextPage();
                } else {
                    viewDataBinding.refresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Results come back through onNetworkResponded, which also closes the refresh
                // spinner.
                viewModel.refreshNotLoading();
            }
        });

        /**
         * 邀请码加入竞赛
         */
        viewDataBinding.searchSure.setOnClickListener(v -> {
            // An empty code only shows a toast and sends nothing. Otherwise the code is submitted
            // and the keyboard is hidden, and the outcome arrives through submitState.
            String searchString = viewDataBinding.allMatchSearch.getText().toString();
            if (TextUtils.isEmpty(searchString)) {
                ToastUitls.showShortToast(getContext(), converText("请输入邀请码"));
                return;
            }
            CommonBuryPointUtil.buryPointData("pk_search_invite_code", "pk_search_invite_code", "pk_page_android");
            viewModel.submit(searchString);
            dismissInputService();
        });

        // Only two values are handled: 2 means the code was accepted and 4 means it failed; any
        // other value does nothing. On success the state is set to 999 before navigating, because
        // LiveData hands its latest value to a new observer when the view is rebuilt, and a stored
        // 2 would open the detail screen again. requireNonNull throws if no detail data has been
        // set.
        viewModel.submitState.observe(getViewLifecycleOwner(), integer -> {
            switch (integer) {
                case 2:
                    // 提交成功，重置状态后进入详情
                    viewModel.submitState.setValue(999);
                    startToDetailFragment(Objects.requireNonNull(viewModel.getDetailData().getValue()).getMatch());
                    break;

                case 4:
                    // 提交失败
                    TelbeliaToast.show(getContext(), viewModel.submitError.getValue(), 0);
                    break;
            }
        });

        viewDataBinding.allMatchSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewDataBinding.searchSure.performClick();
            }
            // Returning false leaves the editor's default action handling in place after the
            // search button click is simulated.
            return false;
        });

        adapter.addChildClickViewIds(R.id.cl_challenge_apply);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (isFastDoubleClick()) {
                return;
            }
            MatchBean item = (MatchBean) adapter1.getData().get(position);
            if (view.getId() == R.id.cl_challenge_apply) {
                // Rooms treated as full go straight to detail: a BATTLE with exactly 2
                // participants, or a TEAM with 19998 or more.
                if ((StringUtils.equals(item.getModel(), "BATTLE") && item.getParticipantNum() == 2)
                        || (StringUtils.equals(item.getModel(), "TEAM") && item.getParticipantNum() >= 19998)) {
                    //如果是约战且参赛人数2人，进入对战房间
                    //如果是组队且参赛人数最大数是19998, 进入对战房间
                    startToDetailFragment(item);
                    return;
                }
                boolean showCanelText = false;
                // && binds tighter than ||, so this reads as three alternatives: STARTED or
                // CREATED and not enrolled; BATTLE under 2 participants; TEAM at most 19998. For
                // example, a BATTLE with 1 participant gives true through the second term whatever
                // its status is.
                if ((StringUtils.equals(item.getStatus(), "STARTED") || StringUtils.equals(item.getStatus(), "CREATED")) && !item.getEnrolled()
                        || StringUtils.equals(item.getModel(), "BATTLE") && item.getParticipantNum() < 2
                        || StringUtils.equals(item.getModel(), "TEAM") && item.getParticipantNum() <= 19998) {
                    //如果比赛没开始，没报名，即显示取消
                    //如果约战人数少于2， 显示取消
                    //如果组队人数不超过19998， 显示取消
                    showCanelText = true;
                }
                CommonBuryPointUtil.buryPointData("pk_join_competition", "competition_registration", "pk_page_android");
                // Enrolled users always go to detail. A joinable match with a ticket cost opens
                // the points dialog. A free match without a code opens the team picker for TEAM
                // and the plain confirmation for other modes. A match with a code asks for the
                // code in join mode.
                if (item.getEnrolled()) {
                    startToDetailFragment(item);
                } else if (showCanelText) {
                    if (item.getTicketScore() > 0) {
                        showTicketScoreDialog(item);
                    } else if (StringUtils.isEmpty(item.getInvitationCode())) {
                        if (StringUtils.equals(item.getModel(), "TEAM")) {
                            showSelectTeamDialog(item);
                        } else {
                            showTicketScoreDialog(item);
                        }
                    } else {
                        showInviteCodeDialog(item, true);
                    }

                } else {
                    // A match that is not joinable opens directly when it has no code; with a
                    // code, the code is asked for only to view it. The enrolled check here never
                    // passes, because enrolled items were handled at the top of this chain.
                    if (StringUtils.isEmpty(item.getInvitationCode())) {
                        startToDetailFragment(item);
                    } else if (item.getEnrolled()) {
                        startToDetailFragment(item);
                    } else {
                        showInviteCodeDialog(item, false);
                    }

                }
            } else if (item.getEnrolled()) {
                startToDetailFragment(item);
            } else {
                showInviteCodeDialog(item, false);
            }
        });

        // A tap on the row outside the apply button never starts sign-up. It asks for the code
        // only when the match has one and the user is not enrolled; every other case opens detail.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastDoubleClick()) {
                return;
            }
            MatchBean item = (MatchBean) adapter.getData().get(position);
            CommonBuryPointUtil.buryPointData("pk_other_competition", "competition_registration", "pk_page_android");
            if (!StringUtils.isEmpty(item.getInvitationCode()) && !item.getEnrolled()) {
                showInviteCodeDialog(item, false);
            } else {
                startToDetailFragment(item);
            }
        });

        /**
         * 加入或者取消比赛刷新逻辑
         */
        LiveEventBus.get("chooseType_onResume", String.class).observe(getViewLifecycleOwner(), s -> {
            // Reacts only when the parent reports that this page is the visible one. Removing
            // before observing keeps a single registration of the observer, tied to the current
            // view lifecycle, however many resume events arrive.
            if (StringUtils.equals(s, "Challenge_AllFragment")) {
                //表示是全部比赛界面
                viewModel.setOnResume();
                viewModel.getMatchBeans().removeObserver(matchBeansObserver);
                viewModel.getMatchBeans().observe(getViewLifecycleOwner(), matchBeansObserver);
            }
        });
    }

    /**
     * matchId is passed as a string. For TEAM with exactly two teams, both team ids are added in
     * list order, left then right. Navigation goes through the activity's nav_host_fragment
     * controller, not this fragment's own view.
     */
    private void startToDetailFragment(MatchBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("matchId", "" + item.getId());

        bundle.putString("mode", item.getModel());
        if (StringUtils.equals(item.getModel(), "TEAM") && item.getTeamInfo().size() == 2) {
            //如果是团队模式，要传组队信息
            bundle.putString("teamLeftId", item.getTeamInfo().get(0).getId() + "");
            bundle.putString("teamRightId", item.getTeamInfo().get(1).getId() + "");
        }
        LogUtils.showCoutomMessage("LogInterceptor", "进入详情页面");
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_challengeChooseTypeFragment_to_challengeDetailFragment, bundle);
    }


    private void showInviteCodeDialog(MatchBean item, boolean isJoin) {
        // The typed code is compared with the item's code ignoring case. In join mode, TEAM closes
        // this dialog and opens the team picker, while other modes pass this dialog to
        // addMatchUser so it stays open until the join succeeds. In view mode the dialog closes
        // and detail opens. The dialog is made non-cancelable, so only its buttons close it.
        CustomDialog dialog = CustomDialog.show(requireActivity(), R.layout.dialog_invite_code, (dialog1, v) -> {
            TextView cancel = v.findViewById(R.id.cancle);
            TextView ok = v.findViewById(R.id.sure);
            EditText editText = v.findViewById(R.id.et_invitation_code);
            cancel.setText(converText("取消"));
            ok.setText(converText("确认"));
            cancel.setOnClickListener(v1 -> {
                dialog1.doDismiss();
            });
            ok.setOnClickListener(v1 -> {
                String inputStr = editText.getText().toString();
                if (StringUtils.isEmpty(inputStr)) {
                    showToast("请输入邀请码");
                } else if (!StringUtils.equalsIgnoreCase(item.getInvitationCode(), inputStr)) {
                    showToast("邀请码错误");
                } else {
                    // 如果是报名，调用报名接口
                    // 如果是进入详情，调用进入详情
                    if (isJoin) {
                        if (StringUtils.equalsIgnoreCase(item.getModel(), "TEAM")) {
                            dialog1.doDismiss();
                            showSelectTeamDialog(item);
                        } else {
                            addMatchUser(dialog1, item, null);
                        }
                    } else {
                        dialog1.doDismiss();
                        startToDetailFragment(item);
                    }
                }
            });
        });
        dialog.setCancelable(false);
    }

    /**
     * With a cost, the message shows the points to be spent. On confirm, a match without a code
     * goes to the team picker for TEAM or joins directly for other modes, and a match with a code
     * goes to the code dialog in join mode. With a cost of 0, the confirmation joins directly;
     * this is the path taken by free non-TEAM matches without a code.
     */
    private void showTicketScoreDialog(MatchBean item) {
        DialogCenterFactory dialog = new DialogCenterFactory(requireActivity());
        if (item.getTicketScore() > 0) {
            dialog.showSyncDataDialog(converText("取消"), converText("报名"), converText("报名后，不可退赛，确定消耗" + item.getTicketScore() + "积分报名？"), null, () -> {
                if (StringUtils.isEmpty(item.getInvitationCode())) {
                    if (StringUtils.equals(item.getModel(), "TEAM")) {
                        showSelectTeamDialog(item);
                    } else {
                        addMatchUser(null, item, null);
                    }

                } else {
                    showInviteCodeDialog(item, true);
                }

            });
        } else {
            dialog.showSyncDataDialog(converText("取消"), converText("报名"), converText("报名后，不可退赛，确定报名？"), null, () -> {
                addMatchUser(null, item, null);
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void showSelectTeamDialog(MatchBean item) {
        CustomDialog.show(requireActivity(), R.layout.dialog_challenge_team_sign_up, (dialog1, v) -> {

            TextView tv_team_name_left = v.findViewById(R.id.tv_team_name_left);
            TextView tv_team_name_right = v.findViewById(R.id.tv_team_name_right);
            ConstraintLayout cl_left_team = v.findViewById(R.id.cl_left_team);
            ConstraintLayout cl_right_team = v.findViewById(R.id.cl_right_team);
            TextView tv_confirm = v.findViewById(R.id.tv_confirm);
            TextView tv_number_reached = v.findViewById(R.id.tv_number_reached);
            ImageView iv_close = v.findViewById(R.id.iv_close);

            iv_close.setOnClickListener(v1 -> dialog1.doDismiss());

            if (item.getTeamInfo().get(0).getParticipants() >= 9999) {
                //左边队伍已经满员
                cl_left_team.setBackground(ResourceUtils.getDrawable(R.drawable.ic_number_reached));
                tv_team_name_left.setText("人数已满");
            } else {
                tv_team_name_left.setText(StringUtils.isEmpty(item.getTeamInfo().get(0).getTeamName()) ? "Fit" : item.getTeamInfo().get(0).getTeamName());
            }
            if (item.getTeamInfo().get(1).getParticipants() >= 9999) {
                //右边队伍已经满员
                cl_right_team.setBackground(ResourceUtils.getDrawable(R.drawable.ic_number_reached));
                tv_team_name_right.setText("人数已满");
            } else {
                tv_team_name_right.setText(StringUtils.isEmpty(item.getTeamInfo().get(1).getTeamName()) ? "Mind" : item.getTeamInfo().get(1).getTeamName());
            }

            cl_left_team.setOnClickListener(v1 -> {
                if (item.getTeamInfo().get(0).getParticipants() >= 9999) {
                    //左边队伍已经满员
                    tv_number_reached.setVisibility(View.VISIBLE);
                } else {
                    cl_left_team.setSelected(!cl_left_team.isSelected());
                    cl_right_team.setSelected(false);
                    tv_number_reached.setVisibility(View.INVISIBLE);
                }

            });

            cl_right_team.setOnClickListener(v1 -> {
                if (item.getTeamInfo().get(1).getParticipants() >= 9999) {
                    //右边队伍已经满员
                    tv_number_reached.setVisibility(View.VISIBLE);
                } else {
                    tv_number_reached.setVisibility(View.INVISIBLE);
                    cl_right_team.setSelected(!cl_right_team.isSelected());
                    cl_left_team.setSelected(false);
                }

            });

            tv_confirm.setOnClickListener(v1 -> {
                if (!cl_left_team.isSelected() && !cl_right_team.isSelected()) {
                    showToast("请选择一个队伍");
                } else {
                    dialog1.doDismiss();
                    // The dialog is dismissed before the request starts, so the isShow check in
                    // addMatchUser's TEAM branch skips a second dismiss.
                    if (cl_left_team.isSelected()) {
                        addMatchUser(dialog1, item, String.valueOf(item.getTeamInfo().get(0).getId()));

                    } else {
                        addMatchUser(dialog1, item, String.valueOf(item.getTeamInfo().get(1).getId()));

                    }


                }
            });
        });
    }

    /**
     * 加入比赛
     *
     * @param dialog    弹框，可为空
     * @param matchBean 比赛对象，不可为空
     * @param teamId    团队Id，模式不是团队，可为空
     */
    private void addMatchUser(CustomDialog dialog, MatchBean matchBean, String teamId) {
        // TEAM posts a JSON object holding the team id and the match id; other modes post only the
        // match id as the body text, labelled as JSON. CODE 0 counts as success: toast, close any
        // dialog, refresh the list, open detail. The TEAM branch also turns CODE 61009 into a
        // "match full" toast, and every other code shows the server's message.
        if (StringUtils.equals(matchBean.getModel(), "TEAM")) {
            // Capacity 4 holds the two entries without a resize.
            Map<String, String> map = new HashMap<>(4);
            map.put("id", teamId);
            map.put("matchId", String.valueOf(matchBean.getId()));
            String strEntity = GsonUtils.toJson(map);
            CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).addTeamMatchUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
                        @Override
                        public void onSuccessed(BaseBean bean) {
                            if (bean.getCODE() == 0) {
                                TelbeliaToast.show(requireActivity(), "报名成功", 1);
                                if (dialog != null && dialog.isShow) {
                                    dialog.doDismiss();
                                }
                                //调用刷新接口
                                viewModel.refreshNotLoading();
                                startToDetailFragment(matchBean);
                            } else if (bean.getCODE() == 61009) {
                                showToast("该比赛人数已满，试试加入别的比赛吧");
                            } else {
                                showToast(bean.getMESSAGE());
                            }

                        }

                        @Override
                        public void onFailed(String message) {
                            showToast(message);
                        }
                    }))
            );
        } else {
            CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).addMatchUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(matchBean.getId())))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
                        @Override
                        public void onSuccessed(BaseBean bean) {
                            if (bean.getCODE() == 0) {
                                TelbeliaToast.show(requireActivity(), "报名成功", 1);
                                if (dialog != null) {
                                    dialog.doDismiss();
                                }
                                //调用刷新接口
                                viewModel.refreshNotLoading();
                                startToDetailFragment(matchBean);
                            } else {
                                showToast(bean.getMESSAGE());
                            }

                        }

                        @Override
                        public void onFailed(String message) {
                            showToast(message);
                        }
                    }))
            );
        }
    }

    private void dismissInputService() {
        // Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
        // Flags 0 means no extra conditions are placed on hiding it.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Static, so the one-second window is shared by every instance of this fragment and by both
     * click listeners.
     */
    private static long lastClickTime = 0;

    // 双击
    public boolean isFastDoubleClick() {
        // Returns true when the gap since the last accepted tap is between 0 and 1000 ms, without
        // updating the timestamp, so the window counts from the accepted tap. Example: taps at
        // 5000, 5600 and 6100 ms give accept, reject (gap 600), then accept (gap 1100). A gap of 0
        // or less, for example after the clock moves back, is accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
