/*
 * Searches people by keyword and shows paged results, sending the type from the intent's "bundle"
 * extra with every request. Each non-empty edit of the search box restarts at page 1; pull-down
 * repeats the current keyword from page 1, and pull-up asks for the next page only when the last
 * page came back full. search sends the request through Retrofit and, on a zero result code,
 * either replaces the list, shows an empty view with retry, or appends. The page, searchText and
 * data fields are state shared between the listeners and the response callback.
 */
package com.telbelia.sdb.activity.follow;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.pagestate.EmptyCallback;
import com.cj.base.pagestate.ProgressBarCallback;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.follow.adapter.FansAdapter;
import com.telbelia.sdb.activity.follow.util.FollowStateManager;
import com.telbelia.sdb.databinding.FollowSreachLayoutBinding;

import java.util.List;

/**
 * 关注或者粉丝的搜索
 */
public class FollowAndFansSearchActivity extends BaseActivity {
    private FollowSreachLayoutBinding binding;
    /**
     * LoadSir wraps the refresh layout and switches it between success, empty and progress states.
     */
    private LoadService mLoadService;
    private String type;
    private FansAdapter adapter;
    /**
     * Holds only the records of the most recent response, not the whole list; onLoadMore uses its
     * size to decide whether another page may exist.
     */
    private List<PersonBean> data;
    /**
     * 1-based page number. Pull-to-refresh and a new query set it back to 1.
     */
    private int page = 1;
    /**
     * Fixed page size sent with each request; a page holding exactly this many records is taken to
     * mean more may follow.
     */
    private final int pageSize = 20;
    /**
     * Last non-empty keyword typed; refresh, load more and the empty-view retry all reuse it.
     */
    private String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.follow_sreach_layout);
        mLoadService = LoadSir.getDefault().register(binding.refresh);
        // The success state is shown after a 100 ms delay on the UI thread rather than at once.
        ViewUtils.runOnUiThreadDelayed(mLoadService::showSuccess, 100L);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.searchBar);
        binding.searchCancle.setText("取消");
        binding.searchEdt.setHint("搜索");

        try {
            // If the extra is missing, the exception is logged and type stays null.
            type = getIntent().getBundleExtra("bundle").getString("type");
        } catch (Exception e) {
            LogUtils.iTag("粉丝界面", "拿不到userId");
        }
        binding.searchCancle.setOnClickListener(v -> {
            if (TextUtils.equals("FOLLOWER", type)) {
                CommonBuryPointUtil.buryPointData("search_people_cancle_click", "search_people_cancle", "follow_function");
            } else {
                CommonBuryPointUtil.buryPointData("search_fans_confirm_click", "search_fans_confirm", "fans_function");
            }
            finish();
        });
        // Clearing the box does not clear the results: afterTextChanged ignores empty text, so the
        // list and searchText stay as they were.
        binding.searchImg2.setOnClickListener(v -> binding.searchEdt.setText(""));

        adapter = new FansAdapter();
        binding.allRy.setAdapter(adapter);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (data == null || data.isEmpty()) {
                    binding.refresh.finishLoadMore();
                    return;
                }
                // Example: 20 records on page 1 means page 2 is requested; 7 records means the end
                // was reached and only the spinner is stopped.
                if (data.size() == pageSize) {
                    page++;
                    search(searchText);
                } else {
                    binding.refresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reuses searchText; before anything has been typed it is still null.
                page = 1;
                search(searchText);
            }
        });
        binding.searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored. Every non-empty change sends a request for page 1.
                if (s.toString().length() > 0) {
                    searchText = s.toString();
                    page = 1;
                    search(searchText);
                }
            }
        });
        // The adapter is registered with FollowStateManager only after it is attached and all
        // listeners are set.
        FollowStateManager.init(adapter);
        FollowStateManager.followDeal(adapter, this);

    }


    /**
     * @param name 关键字
     */
    private void search(String name) {
        // page and pageSize are read from the fields at call time, so every caller sets page
        // before calling.
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .searchPerson(name, type, page, pageSize)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                        new CommonObserver<>(
                                new CommonNetCallback<BaseListBean<PersonBean>>() {
                                    @Override
                                    public void onSuccessed(BaseListBean<PersonBean> baseBean) {
                                        // Both indicators are finished because either a pull-down
                                        // or a pull-up may have started this request.
                                        binding.refresh.finishRefresh();
                                        binding.refresh.finishLoadMore();
                                        // data is assigned before the code check, so onLoadMore
                                        // always sees the latest page's records.
                                        data = baseBean.getRESULT().getRECORDS();
                                        // A CODE of 0 means success; any other code shows MESSAGE
                                        // as a toast and leaves the list as it was.
                                        if (baseBean.getCODE() == 0) {
                                            if (page == 1) {
                                                if (baseBean.getRESULT().getRECORDS() == null || baseBean.getRESULT().getRECORDS().isEmpty()) {
                                                    // An empty first page switches to the empty view,
                                                    // set up with an image, a no-users text, and a tap
                                                    // that shows progress and repeats the search.
                                                    mLoadService.showCallback(EmptyCallback.class);
                                                    mLoadService.setCallBack(EmptyCallback.class, (context, view) -> {
                                                        ((ImageView) view.findViewById(R.id.empty_img)).setImageResource(R.drawable.empty_nofans);
                                                        ((TextView) view.findViewById(R.id.empty_tv)).setText("没找到相关用户");
                                                        view.setOnClickListener(v -> {
                                                            mLoadService.showCallback(ProgressBarCallback.class);
                                                            search(searchText);
                                                        });
                                                    });
                                                } else {
                                                    mLoadService.showSuccess();
                                                    adapter.setList(baseBean.getRESULT().getRECORDS());
                                                }
                                            } else {
                                                // Later pages are appended only when they carry
                                                // records; an empty page changes nothing on screen.
                                                if (baseBean.getRESULT().getRECORDS() != null && !baseBean.getRESULT().getRECORDS().isEmpty()) {
                                                    adapter.addData(baseBean.getRESULT().getRECORDS());
                                                }
                                            }
                                        } else {
                                            TelbeLiaToast2.show(baseBean.getMESSAGE());
                                        }
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        // A failed request stops both indicators and shows the
                                        // message as a toast; the list is left as it was.
                                        binding.refresh.finishRefresh();
                                        binding.refresh.finishLoadMore();
                                        TelbeLiaToast2.show(msg);
                                    }
                                }
                        )));
    }

    @Override
    public void finish() {
        super.finish();
        // Plays no enter animation for the screen underneath and the left-out animation for this
        // one.
        overridePendingTransition(0, R.anim.activity_left_out);
    }
}
