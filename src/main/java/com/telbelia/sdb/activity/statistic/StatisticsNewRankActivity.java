/*
 * Shows a ranking list for one exercise category together with the current user's own entry.
 * onCreate reads the query settings from the launching Intent, asks the presenter for the rank
 * list with itself as callback, prepares the RecyclerView and inserts a header row for the user's
 * own entry. When data arrives, successedCallBack parses it by category, binds the rows through a
 * BaseQuickAdapter and fills the header through assginOwn, which depends on loadAdapterHeader
 * having already found the header views.
 */
package com.telbelia.sdb.activity.statistic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.statcis.RankBean;
import com.telbelia.sdb.callback.NetWorkCallBack;
import com.telbelia.sdb.databinding.StaticNewRankLayoutBinding;
import com.telbelia.sdb.presenter.statistics.StaticsDumbbellPersenter;

public class StatisticsNewRankActivity extends BaseActivity implements NetWorkCallBack {
    private StaticNewRankLayoutBinding binding;
    /**
     * Intent extras; unit is shown beside every score, both in the list rows and in the header.
     */
    private String type, dateType, category, unit;
    private long time;
    /**
     * Selects how assginOwn rounds the user's own value; 0 when the extra is absent.
     */
    private int ropeType;
    private TextView header_tv_socre, header_tv_rank, header_tv_name,header_unit;
    private ImageView header_img_head;
    private StaticsDumbbellPersenter persenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.static_new_rank_layout);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        dateType = intent.getStringExtra("dateType");
        category = intent.getStringExtra("category");
        time = intent.getLongExtra("time",0L);
        ropeType = intent.getIntExtra("ropeType",0);
        unit = intent.getStringExtra("unit");
        persenter = new StaticsDumbbellPersenter(this, this);
        // The first argument is always the literal "1"; the other filters come straight from the
        // extras read above.
        persenter.getRankList("1", type, dateType, category, ropeType, time);
        binding.messageRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.messageRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        loadAdapterHeader();
    }

    /**
     * Finds the header views that assginOwn writes to. The layout is inflated without a parent and
     * then placed above the list.
     */
    private void loadAdapterHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_rank_own, null, false);
        ViewGroup parent = (ViewGroup) binding.messageRecycler.getParent();
        // Adding at the RecyclerView's current index inserts the header before it in the same
        // parent, pushing the list one slot down.
        parent.addView(view, parent.indexOfChild(binding.messageRecycler));
        header_tv_name = view.findViewById(R.id.item_name);
        header_tv_rank = view.findViewById(R.id.item_rank);
        header_tv_socre = view.findViewById(R.id.item_score);
        header_img_head = view.findViewById(R.id.item_img);
        header_unit=view.findViewById(R.id.itemUnit);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Only the back key is consumed; every other key returns false, so it is reported as not
        // handled here.
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return false;
    }

    @Override
    public void successedCallBack(String successedData, String type) {
        // Only "walk", "dumbbell" and "rope" produce a bean, and "rope" reuses the dumbbell
        // parser. Any other category, or a null parse result, returns without touching the list or
        // header. The type argument is not consulted.
        RankBean bean = null;
        if ("walk".equals(category)) {
            bean = persenter.parseData(successedData, category);
        } else if ("dumbbell".equals(category)) {
            bean = persenter.parseDumbbellData(successedData, category);
        }else if("rope".equals(category)){
            bean = persenter.parseDumbbellData(successedData, category);
        }
        if (bean == null) {
            return;
        }
        // A new adapter replaces any earlier one on each successful response.
        binding.messageRecycler.setAdapter(new BaseQuickAdapter<RankBean.ListBean, BaseViewHolder>(R.layout.item_rank, bean.getList()) {
            @Override
            protected void convert(BaseViewHolder holder, RankBean.ListBean item) {
                // The rank column shows getTotalnum, the same field the header uses for its rank
                // text.
                holder.setText(R.id.item_tv_rank, String.valueOf(item.getTotalnum()));
                holder.setText(R.id.item_name, item.getUserName());
                holder.setText(R.id.item_score, item.getValue());
                holder.setText(R.id.itemUnit, unit);
                // Falls back to the headimg drawable when the avatar fails to load.
                Glide.with(StatisticsNewRankActivity.this).load(item.getImg()).error(R.drawable.headimg).into((ImageView) holder.getView(R.id.item_img));
            }
        });
        assginOwn(bean.getOwn());
    }

    private void assginOwn(RankBean.OwnBean own) {
        header_tv_name.setText(own.getUserName());

        // An empty value shows 0 and skips parsing; a non-numeric value makes parseDouble throw.
        if(TextUtils.isEmpty(own.getValue())){
            header_tv_socre.setText( "0");
        }else {
            // ropeType 0 divides the value by 60 and adds one for any remainder: "125" gives 2.08
            // plus 1 for the remainder 5, truncated to 3, while "120" gives exactly 2.
            if (ropeType==0){
                int score=(int)(Double.parseDouble(own.getValue())/60+(Double.parseDouble(own.getValue())%60 > 0 ? 1 : 0));
                header_tv_socre.setText(String.valueOf(score));
            }else {
                header_tv_socre.setText(""+(int)Math.ceil(Double.parseDouble(own.getValue())));
            }
        }
        header_unit.setText(unit);
        // The XX placeholder in the converted text is replaced with the user's rank number.
        String rankContent = converText("第XX名").replaceAll("XX", own.getTotalnum() + "");
        header_tv_rank.setText(rankContent);
        Glide.with(this).load(own.getImg()).error(R.drawable.headimg).into(header_img_head);
    }

    @Override
    public void failureCallBack(String failureData, String type) {

    }
}
