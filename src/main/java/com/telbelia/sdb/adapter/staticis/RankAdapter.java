/*
 * Binds ranking rows: each RankBean becomes a row with a shortened user name, a rank number, an
 * avatar with an optional head frame, and a score. How the score is formatted, and which unit it
 * gets, depends on the rankDim and type given to the constructor. Both values are fixed, so one
 * instance serves one ranking dimension.
 */
package com.telbelia.sdb.adapter.staticis;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.log.LogUtils;
import com.cj.common.bean.RankBean;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.sdb.R;

public class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {
    private String rankDim;
    private String type;

    public RankAdapter(String rankDim, String type) {
        super(R.layout.item_rank);
        this.rankDim = rankDim;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean item) {
        TextView item_score = (TextView) helper.getView(R.id.item_score);

        LogUtils.showCoutomMessage("item", "RopeMathUtil.subString(item.getUsername(),7)=" + RopeMathUtil.subString(item.getUsername(), 7));
        // The name is cut by RopeMathUtil.subString with a limit of 7; the log line above computes
        // the same value only to print it.
        helper.setText(R.id.item_name, RopeMathUtil.subString(item.getUsername(), 7));

        // Rank numbers start at 4: layout position 0 shows 4, position 46 shows 50, and position
        // 47 onward shows an ellipsis.
        if (helper.getLayoutPosition() + 4 > 50) {
            helper.setText(R.id.item_tv_rank, "...");
        } else {
            helper.setText(R.id.item_tv_rank, String.valueOf(helper.getLayoutPosition() + 4));
        }

        Glide.with(getContext())
                .load(item.getPic())
                .error(R.drawable.headimg)
                .placeholder(R.drawable.headimg)
                .into((ImageView) helper.getView(R.id.item_img));

        // Visibility is set in both branches because rows are recycled, so a row without a frame
        // must hide a frame left by an earlier item.
        if (!StringUtils.isEmpty(item.getHeadBoxImg())) {
            helper.getView(R.id.iv_item_head).setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item.getHeadBoxImg())
                    .into((ImageView) helper.getView(R.id.iv_item_head));
        } else {
            helper.getView(R.id.iv_item_head).setVisibility(View.GONE);
        }

        // The amount is parsed as a float, truncated, treated as seconds and rounded up to whole
        // minutes: 125 gives 2 + 1 = 3, while 120 stays 2. A rankDim other than these four leaves
        // the score and unit unset.
        if ("DURATION".equals(rankDim)) {
            float fen = Float.parseFloat(item.getAmount());
            int ifen = (int) fen;
            item_score.setText(ifen / 60 + (ifen % 60 > 0 ? 1 : 0) + "");
            helper.setText(R.id.itemUnit, "分钟");
        } else if ("COUNT".equals(rankDim)) {
            item_score.setText("" + (int) Float.parseFloat(item.getAmount()));
            // For COUNT the unit is steps when type is STEPPER, and a plain count unit otherwise.
            if (TextUtils.equals("STEPPER", this.type)) {
                helper.setText(R.id.itemUnit, "步");
            } else {
                helper.setText(R.id.itemUnit, "个");
            }

        } else if ("WALK_COUNT".equals(rankDim)) {
            item_score.setText("" + (int) Float.parseFloat(item.getAmount()));
            helper.setText(R.id.itemUnit, "步");
        } else if ("CAPACITY".equals(rankDim)) {
            item_score.setText(item.getAmount());
            helper.setText(R.id.itemUnit, "Kg");
        }
    }


}
