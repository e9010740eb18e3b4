/*
 * Searches clubs as the user types and lists the results in a paged, pull-to-refresh list. Every
 * non-blank edit, the keyboard search key, a pull-to-refresh and each return to the screen reset
 * the view model's pager and request the first page. Load-more asks for the next page by number.
 * onNetworkResponded then either replaces the list or appends to it, based on the view model's
 * first-page and last-page state. Tapping a result opens the circle details screen with the club's
 * fields packed into a bundle.
 */
package com.telbelia.club.views.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.DividerItemDecoration;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubItemAdapter;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.circle.views.CircleDetailsActivity;
import com.telbelia.club.databinding.ClubSearchLayoutBinding;
import com.telbelia.club.viewmodels.ClubSearchViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The third type argument is the response type, so onNetworkResponded receives a list of club
 * records.
 */
public class ClubSearchActivity extends BaseMvvmActivity<ClubSearchLayoutBinding, ClubSearchViewModel, List<ClubRecordBean>> {

    //搜索文字
    private String searchTextString = "";
    /**
     * Created in onViewCreated; onNetworkResponded and the item click listener both rely on it
     * being set by then.
     */
    private ClubItemAdapter adapter;
    /**
     * Reused for every analytics event, so its single "searchKey" entry is overwritten with each
     * new term.
     */
    private Map<String, String> map;
    /**
     * Page number sent with load-more requests. A first-page response sets it back to 1, so after
     * a refresh the next load-more asks for page 2.
     */
    private int pagerNumber = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.club_search_layout;
    }

    @Override
    protected ClubSearchViewModel getViewModel() {
        return new ViewModelProvider(this).get(ClubSearchViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.refresh;
    }

    /**
     * Both refresh and load-more indicators are finished first, whichever one started the request.
     */
    @Override
    public void onNetworkResponded(List<ClubRecordBean> data, boolean isCache) {
        viewDataBinding.refresh.finishRefresh();
        viewDataBinding.refresh.finishLoadMore();
        // For a first-page response, a non-empty list replaces the adapter data. An empty or null
        // list clears it and shows the "no results" view. Load-more is enabled only if the view
        // model reports more pages.
        if (viewModel.isFirstPage()) {
            pagerNumber = 1;
            if (data != null && data.size() > 0) {
                adapter.setList(data);
            } else {
                adapter.setList(null);
                // The empty view is inflated with no parent, and a new one is created on every
                // empty first-page result.
                View view = LayoutInflater.from(this).inflate(R.layout.club_search_empty_layout, null, false);
                TextView tv = view.findViewById(R.id.club_search_empty_tv);
                tv.setText(converText("没有搜索到结果"));
                adapter.setEmptyView(view);
            }
            if (viewModel.isLastPage()) {
                viewDataBinding.refresh.setEnableLoadMore(false);
            } else {
                viewDataBinding.refresh.setEnableLoadMore(true);
            }
        } else {
            // For later pages, an empty or null result leaves the list unchanged.
            if (data != null && !data.isEmpty()) {
                adapter.addData(data);
            }
        }
    }

    @Override
    protected void onViewCreated() {
        StatusBarTool.setStatusBarColor(this, R.color.g_ececec);
        //首次进入页面打开输入法
        showInputMethod(this);
        // Posting to a Handler on the main thread delays showSuccess until the current setup has
        // finished.
        new Handler().post(() -> getLoadService().showSuccess());
        viewDataBinding.searchCancle.setText(converText("取消"));
        viewDataBinding.searchCancle.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.searchEdt.requestFocus();
        viewDataBinding.searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.showCoutomMessage("LogInterceptor", "输入完毕s=" + editable.toString());
                // Blank or whitespace-only text only hides the clear button. searchTextString
                // keeps the last non-blank term, so refresh and onResume still search with it.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    searchTextString = editable.toString().trim();
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    map.put("searchKey", searchTextString);
                    MobclickAgent.onEvent(MyApplication.gContext, "search_event", map);
                    // The pager is reset before each new term so the response is handled as a
                    // first page and replaces the old results.
                    viewModel.resetPager();
                    viewModel.search(editable.toString().trim());
                    viewDataBinding.searchImg2.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.searchImg2.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The keyboard search key repeats the first-page search with the current term and records
        // a tracking event. Returning false lets the editor go on with its default handling.
        viewDataBinding.searchEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(searchTextString)) {
                    CommonBuryPointUtil.buryPointData(searchTextString, "searchValue", "circle_click");
                    viewModel.resetPager();
                    viewModel.search(searchTextString);
                }
            }
            return false;
        });
        //初始化适配器
        viewDataBinding.allRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ClubItemAdapter();
        viewDataBinding.allRy.setAdapter(adapter);
        viewDataBinding.allRy.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.itembecoration));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, CircleDetailsActivity.class);
            Bundle bundle = new Bundle();
            ClubRecordBean clubRecordBean = (ClubRecordBean) adapter.getData().get(position);
            LogUtils.showCoutomMessage("search", "这个圈子=" + clubRecordBean);
            // The id is stored under both "clubId" and "id", and the whole bean is passed as well.
            bundle.putString("clubId", "" + clubRecordBean.getId());
            bundle.putSerializable("clubRecordBean", clubRecordBean);
            // userFlag is checked first. A club that has both userFlag and joinFlag set therefore
            // gets "0".
            bundle.putString("isCreated", clubRecordBean.isUserFlag() ? "0" : clubRecordBean.isJoinFlag() ? "1" : "2"); //用户端（0代表用户本人支持 ''编辑修改操作'' 等等）（1代表加入圈子）（2代表查找圈子）
            bundle.putString("name", clubRecordBean.getName());
            bundle.putString("memo", clubRecordBean.getMemo());
            bundle.putString("code", clubRecordBean.getInvitationCode());
            bundle.putString("number", clubRecordBean.getNumberOfPeople() + "");
            bundle.putString("id", clubRecordBean.getId() + "");
            intent.putExtra("detail", bundle);
            startActivity(intent);
        });
        viewDataBinding.searchImg2.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged with empty text, which hides this clear
            // button again.
            viewDataBinding.searchEdt.setText("");
        });
        // A non-empty message on this bus channel closes the screen. The observer is tied to this
        // activity's lifecycle.
        LiveEventBus.get("closeSearchClubActivity", String.class).observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                finish();
            }
        });
        viewDataBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the last page, only the loading indicator is stopped and no request is sent.
                if (viewModel.isLastPage()) {
                    viewDataBinding.refresh.finishLoadMore();
                } else {
                    if (!TextUtils.isEmpty(searchTextString)) {
                        // The page number is increased before the request. For example, when
                        // pagerNumber is 1, this requests page 2.
                        pagerNumber++;
                        viewModel.search(searchTextString, pagerNumber);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(searchTextString)) {
                    viewModel.resetPager();
                    viewModel.search(searchTextString);
                }
            }
        });
    }

    /**
     * Repeats the first-page search for the last term when the screen comes back, for example
     * after returning from the details screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(searchTextString)) {
            viewModel.resetPager();
            viewModel.search(searchTextString);
        }
    }

    /**
     * 强制显示键盘
     */
    public void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it shows the keyboard only if it is hidden
        // at that moment.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //隐藏软键盘
    public void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the view's application window token, and only when the input
        // method manager reports it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
