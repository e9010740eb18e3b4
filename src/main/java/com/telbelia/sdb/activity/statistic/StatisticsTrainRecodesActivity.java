/*
 * Shows the user's training records as a paged ExpandableListView whose groups stay expanded, with
 * pull-to-refresh and load-more. onCreate shows a loading indicator and requests page 1; refresh
 * resets pageNo to 1, load-more increments it, and failureCallBack steps it back so a failed page
 * is requested again. successedCallBack parses the JSON with gson and, on CODE "0", either shows
 * the empty view or hands the response to assgint. assgint prepends a walk-step row to each group,
 * strips rows whose name is empty or "-1", then replaces the list on page 1 or appends to it on
 * later pages.
 */
package com.telbelia.sdb.activity.statistic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telbelia.sdb.R;
import com.telbelia.sdb.adapter.staticis.StatiscAllTrainAdapter;
import com.telbelia.sdb.bean.statcis.TrainRecodesBean;
import com.telbelia.sdb.callback.NetWorkCallBack;
import com.telbelia.sdb.presenter.statistics.StaticTrainRecodesPersenter;

import java.util.ArrayList;
import java.util.List;

public class StatisticsTrainRecodesActivity extends BaseActivity implements NetWorkCallBack {
    private SmartRefreshLayout refreshLayout;
    private ExpandableListView listView;
    private StatiscAllTrainAdapter adapter;
    /**
     * Groups shown by the list; on page 1 it is replaced by the response list and given to the
     * adapter, and later pages are appended to it.
     */
    private List<TrainRecodesBean.RESULTBean.RECORDSBean> records = new ArrayList<>();
    /**
     * Current page, starting at 1; shared by refresh, load-more and failure handling.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    private boolean canLoad = true;
    private TextView mtv_type;

    /**
     * 请求数据
     */
    private StaticTrainRecodesPersenter persenter;
    /**
     * Empty-state stub; it can be inflated only once, which showEmptyView handles by catching the
     * second attempt.
     */
    private ViewStub viewStub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staticstic_train_recodes);
        findView();
        persenter = new StaticTrainRecodesPersenter(this, this);
        setting();

        TelbeliaProgressUtil.showLoading(StatisticsTrainRecodesActivity.this);
        // The loading indicator is hidden in either callback.
        persenter.requestData(pageNo, pageSize);
    }

    private void setting() {
        listView.setGroupIndicator(null);
        // Consuming every group click keeps groups from collapsing, so they stay as expanded as
        // assgint leaves them.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //重写点击事件
                return true;
            }
        });
    }

    private void findView() {
        viewStub = findViewById(R.id.emptyView);
        mtv_type = findViewById(R.id.type_tv);
        refreshLayout = findViewById(R.id.refresh);
        listView = findViewById(R.id.expandablelistview);
        adapter = new StatiscAllTrainAdapter(this, records);
        listView.setAdapter(adapter);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setAccentColor(getResources().getColor(R.color.black_3d3c3c)));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(R.color.black_3d3c3c)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always reloads from page 1, and the page-1 branch of assgint then
                // replaces the list.
                pageNo = 1;
                persenter.requestData(pageNo, pageSize);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, not only on creation.
        mtv_type.setText(converText("所有"));
    }

    public void back(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return false;
    }

    @Override
    public void successedCallBack(String successedData, String type) {
        TrainRecodesBean bean;
        switch (type) {
            // Only the "data" response is handled; any other type is ignored.
            case "data":
                // Both indicators are finished whichever gesture started the request, and before
                // the code check, so a non-"0" CODE stops the spinners but leaves the list
                // unchanged.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                TelbeliaProgressUtil.hideLoading();
                bean = gson.fromJson(successedData, TrainRecodesBean.class);
                if (bean.getCODE().equals("0")) {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page falls through to assgint and appends nothing.
                    if (pageNo == 1 && bean.getRESULT().getRECORDS().size() == 0) {
                        records.clear();
                        adapter.setData(records);
                        showEmptyView();
                    } else {
                        viewStub.setVisibility(View.GONE);
                        assgint(bean);
                    }
                }
                break;
        }
    }

    @Override
    public void failureCallBack(String failureData, String type) {
        // Rolls back the increment made by load-more: pageNo 3 failing returns to 2, and the next
        // load-more asks for 3 again. Page 1 is never decremented.
        if (pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        TelbeliaProgressUtil.hideLoading();
    }

    private void showEmptyView() {
        try {
            // A second inflate throws because the stub has already been replaced by its layout;
            // the exception is caught, and setVisibility below then shows the earlier inflated
            // view, since a ViewStub forwards visibility to it.
            View mView = viewStub.inflate();
            TextView textView = mView.findViewById(R.id.recode_empty_tv);
            textView.setText(converText("暂无运动数据"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewStub.setVisibility(View.VISIBLE);
    }

    private void assgint(TrainRecodesBean bean) {
        // The last page turns load-more off; otherwise the listener is set again on each response,
        // replacing the previous one.
        if (bean.getRESULT().isLastPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    pageNo++;
                    persenter.requestData(pageNo, pageSize);
                }
            });
        }
        if (pageNo == 1) {
            // The response list itself becomes records, so later pages are appended to this list.
            records = bean.getRESULT().getRECORDS();
            for (int i = 0; i < records.size(); i++) {
                // 将走步步数加在第一行
                if (records.get(i).getWalkCount() > 0) {
                    // The XX placeholder in the converted text is replaced with the group's walk
                    // count.
                    String runContent = converText("运动XX步").replaceAll("XX", records.get(i).getWalkCount() + "");
                    records.get(i).getRecords().add(0,new TrainRecodesBean.RESULTBean.RECORDSBean.RecordsBean(runContent, "RUN"));
                }
                for (int j = 0; j < records.get(i).getRecords().size(); j++) {
                    // After a removal j is decremented so the row that slid into slot j is checked
                    // too: names a, empty, -1, b keep only a and b.
                    if (TextUtils.isEmpty(records.get(i).getRecords().get(j).getName())) {
                        records.get(i).getRecords().remove(j);
                        j--;
                    } else {
                        if (records.get(i).getRecords().get(j).getName().equals("-1")) {
                            records.get(i).getRecords().remove(j);
                            j--;
                        }
                    }
                }
            }
            adapter.setData(records);
            for (int i = 0; i < records.size(); i++) {
                // Every group is expanded after the first page loads.
                listView.expandGroup(i);
            }
        } else {
            List<TrainRecodesBean.RESULTBean.RECORDSBean> list = bean.getRESULT().getRECORDS();
            for (int i = 0; i < list.size(); i++) {
                // 将走步步数加在第一行
                if (list.get(i).getWalkCount() > 0) {
                    if (list.get(i).getWalkCount() > 0) {
                        String runContent = converText("运动XX步").replaceAll("XX", list.get(i).getWalkCount() + "");
                        list.get(i).getRecords().add(0,new TrainRecodesBean.RESULTBean.RECORDSBean.RecordsBean(runContent, "RUN"));
                    }
                }
                for (int j = 0; j < list.get(i).getRecords().size(); j++) {
                    if (TextUtils.isEmpty(list.get(i).getRecords().get(j).getName())) {
                        list.get(i).getRecords().remove(j);
                        j--;
                    } else {
                        if (list.get(i).getRecords().get(j).getName().equals("-1")) {
                            list.get(i).getRecords().remove(j);
                            j--;
                        }
                    }
                }
            }
            // New groups are appended to the existing list, then all groups, old and new, are
            // expanded again.
            records.addAll(list);
            for (int i = 0; i < records.size(); i++) {
                listView.expandGroup(i);
            }
        }
    }
}
