/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. The view model
 * fetches pages and hands each result to onNetworkResponded, which replaces or extends the
 * adapter's list. Tapping a message routes by its pageType to a web page, the home screen, the
 * balance page, a match, a profile or a linked page, and then marks that message read on the
 * server. A bottom menu marks all messages read. URLRequest and TruncateUrlPage are static helpers
 * that split a URL's query string into a map.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.common.bean.MessageBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.DividerItemDecoration;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_dialog.util.DialogSettings;
import com.example.lib_dialog.util.TextInfo;
import com.example.lib_dialog.v3.BottomMenu;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.views.ChallengeMainActivity;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.FragmentMessagesBinding;
import com.telbelia.sdb.mvvm.activity.MainNewActivity;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;
import com.telbelia.sdb.mvvm.adapters.MessageAdapter;
import com.telbelia.sdb.mvvm.viewmodels.MessageViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseMvvmFragment<FragmentMessagesBinding, MessageViewModel, List<MessageBean>> {


    /**
     * Holds the loaded messages; it is created in onViewCreated and used by the page, read-all and
     * tap handlers.
     */
    private MessageAdapter adapter;


    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    /**
     * A provider scoped to this fragment returns the same view model on each call while the
     * fragment's store lives.
     */
    @Override
    public MessageViewModel getViewModel() {
        return new ViewModelProvider(this).get(MessageViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messages;
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.refresh;
    }

    @Override
    public void onNetworkResponded(List<MessageBean> resources, boolean dataIsUpdate) {
        // Both spinners are stopped because this one callback answers refreshes and next-page
        // loads alike.
        viewDataBinding.refresh.finishRefresh();
        viewDataBinding.refresh.finishLoadMore();
        // The first page replaces the list, which drops stale rows after a refresh. Later pages
        // are appended only when they carry data, so an empty page leaves the list unchanged.
        if (viewModel.isFirstPage()) {
            adapter.setList(resources);
        } else {
            if (resources != null && !resources.isEmpty()) {
                adapter.addData(resources);
            }
        }
    }

    @Override
    protected void onViewCreated() {
        BarUtils.setStatusBarColor(requireActivity(), getResources().getColor(R.color.white));
        adapter = new MessageAdapter();
        viewDataBinding.messageRecycler.setAdapter(adapter);
        viewDataBinding.messageRecycler.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL, R.drawable.itembecoration));
        viewDataBinding.statusBar.back.setOnClickListener(v -> requireActivity().finish());
        viewDataBinding.statusBar.titleTv.setText("消息");
        viewDataBinding.statusBar.img.setImageResource(R.drawable.more);
        viewDataBinding.statusBar.img.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        viewDataBinding.statusBar.img.setOnClickListener(v -> {
            BottomMenu build = BottomMenu.build(requireActivity());
            build.setStyle(DialogSettings.STYLE.STYLE_IOS);
            build.setCancelButtonText(converText("取消"));
            build.setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#3D7EDC")));
            build.setMenuTextList(new String[]{converText("全部已读")});
            build.setOnMenuItemClickListener((text, index) -> {
                // The loading dialog stays up until readAll answers, and both outcomes dismiss it.
                showLoadingDialog();
                CommonBuryPointUtil.buryPointData("news_all_read", "News_all_read", "mine_android");
                viewModel.readAll(new MessageViewModel.ReadListener() {
                    @Override
                    public void succeed() {
                        dismissLoadingDialog();
                        List<MessageBean> data = adapter.getData();
                        // Marks every loaded message read locally instead of fetching the list
                        // again.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setIsRead(1);
                        }
                        adapter.setList(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(String msg) {
                        dismissLoadingDialog();
                        TelbeliaToast.show(getContext(), msg, Toast.LENGTH_SHORT);
                    }
                });
            });
            build.setMenuTextInfo(new TextInfo().setFontColor(Color.parseColor("#BA0020")));
            build.show();
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Repeated quick taps on the same view are dropped here, before any tracking,
            // navigation or read request.
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            CommonBuryPointUtil.buryPointData("news_select_list", "News_select_list", "mine_android");
            MessageBean data = (MessageBean) adapter.getData().get(i);
            // Navigation happens only when the message has a parameter with a non-empty pageType.
            // Other pageType values open nothing, and readOne below runs either way.
            if (data.getParameter() != null) {
                String pageType = data.getParameter().getPageType();
                if (!TextUtils.isEmpty(pageType)) {
                    if ("3".equals(pageType)) {
                        //contestUrl
                        String contestUrl = data.getParameter().getContestUrl();
                        // pageType 3 opens the contest URL in a web view through the componentAPP
                        // component.
                        CC.obtainBuilder("componentAPP").setActionName("showWebView").addParam("url", contestUrl).addParam("title", "FitText报告").build().call();
                    } else {
                        //pageType: 0为跳首页，1为跳余额页，2为比赛结果页
                        if ("0".equals(pageType)) {
                            startActivity(new Intent(getContext(), MainNewActivity.class));
                        } else if ("1".equals(pageType)) {
                            CC.obtainBuilder("componentAPP").setActionName("showActivity").addParam("key", "openBalance").build().call();
                        } else if ("2".equals(pageType)) {
                            // pageType 2 needs the match's mode and teams first, so
                            // getChallengeDetail fetches them and opens the challenge screen on
                            // success.
                            getChallengeDetail(String.valueOf(data.getParameter().getContestId()));
                        } else if (StringUtils.equals(pageType, "6")) {
                            // For pageType 6, a URL whose subtype is "7" goes to the rope
                            // component with its sub id parsed as an int, and parseInt throws if
                            // it is not numeric. Any other URL opens as a page.
                            if(TextUtils.equals(HtmlUtils.getSubType(data.getParameter().getUrl()),"7")){
                                String subId = HtmlUtils.getSubId(data.getParameter().getUrl());
                                CC.obtainBuilder("ComponentRope")
                                        .setActionName("showZeruBuy").setParamWithNoKey(Integer.parseInt(subId)).build().call();

                            }else {
                                HtmlUtils.jumpToHtmlActivityByUrl(data.getParameter().getUrl());
                            }
                        } else if (TextUtils.equals(pageType, "5")) {
                            // pageType 5 opens the profile of the userId carried by the message.
                            Bundle bundle = new Bundle();
                            bundle.putLong("userId",data.getParameter().getUserId());
                            openActivity(PersonCenterActivity.class,bundle);
                        }
                    }
                }
            }
            // Marks the tapped message read on the server; this runs for every accepted tap,
            // whether or not a screen was opened.
            viewModel.readOne(data.getId(), new MessageViewModel.ReadListener() {


                @Override
                public void succeed() {
                    // The tapped item itself is marked, and its current position is looked up when
                    // the reply arrives, so a reloaded list is not disturbed. Passing a payload
                    // rebinds only that row.
                    data.setIsRead(1);
                    int position = adapter.getData().indexOf(data);
                    if (position >= 0) {
                        adapter.notifyItemChanged(position, data);
                    }
                }

                @Override
                public void fail(String msg) {
                    TelbeliaToast.show(getContext(), msg, Toast.LENGTH_SHORT);
                }
            });
        });
        // Pull-to-refresh reloads from the first page, and its answer arrives in
        // onNetworkResponded.
        viewDataBinding.refresh.setOnRefreshListener(refreshLayout -> viewModel.refreshNotLoading());
        viewDataBinding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // On the last page the spinner is stopped at once, because no request will reach
            // onNetworkResponded to stop it.
            if (!viewModel.isLastPage()) {
                viewModel.loadNextPage();
            } else {
                viewDataBinding.refresh.finishLoadMore();
            }
        });
    }

    /**
     * 比赛详情
     *
     * @param matchId 比赛id
     */
    private void getChallengeDetail(String matchId) {
        // Fetches the match, then opens the challenge screen with its id and mode packed in a
        // Bundle under the "bundle" extra.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .obtainMatchInfo(matchId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<MatchBean>>() {
                    @Override
                    public void onSuccessed(BaseData<MatchBean> matchBeanBaseData) {
                        MatchBean data = matchBeanBaseData.getData();
                        Bundle bundle = new Bundle();
                        bundle.putString("matchId", String.valueOf(data.getId()));
                        bundle.putString("mode", data.getModel());
                        // Team ids are passed only in TEAM mode with exactly two teams, the first
                        // as left and the second as right.
                        if (StringUtils.equals(data.getModel(), "TEAM") && data.getTeamInfo() != null && data.getTeamInfo().size() == 2) {
                            bundle.putString("teamLeftId", String.valueOf(data.getTeamInfo().get(0).getId()));
                            bundle.putString("teamRightId", String.valueOf(data.getTeamInfo().get(1).getId()));
                        }
                        Intent intent = new Intent(getActivity(), ChallengeMainActivity.class);
                        intent.putExtra("bundle", bundle);
                        ActivityUtils.startActivity(intent);
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }


    /**
     * Splits the query part of URL into a name-to-value map. For "p?x=1&y&z=" it yields x→1, y→""
     * and z→"", because split drops the empty piece after "z=". Values are not URL-decoded, and a
     * repeated name keeps its last value. In "a=b=c" only a→b is stored. A URL without "?" gives
     * an empty map, and URL must not be null, since it is trimmed.
     */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>(8);
        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        String[] arrSplit = strUrlParam.split("&");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("=");
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                // a bare "=" splits into an empty array
                if (arrSplitEqual.length > 0 && !StringUtils.equals(arrSplitEqual[0], "")) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * Returns the text after the first "?" and before any second one, or null when there is none.
     * "p?a=1?b" gives "a=1", and "p?" gives null because split drops the trailing empty piece.
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;
        strURL = strURL.trim();
        // [?] matches a literal question mark, since a bare "?" is not a valid regex on its own.
        arrSplit = strURL.split("[?]");
        // A trimmed string of one character or less yields null whatever the split produced.
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }

}
