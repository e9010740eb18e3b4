/*
 * Binds TipBean items to tip_item cards and toggles two spacer views by position. A lone item
 * shows both spacers; the first shows only placeView; the last shows only leftPlaceView once
 * haveData is false; every other item shows neither. createTime is parsed as a long for the week
 * and date labels, and the picture loads through Glide with a fallback drawable.
 */
package com.telbelia.sdb.activity.tips;

import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.log.LogUtils;
import com.cj.common.bean.TipBean;
import com.cj.common.utils.TimeUtil2;
import com.telbelia.sdb.R;

public class TipsAdapter extends BaseQuickAdapter<TipBean, BaseViewHolder> implements LoadMoreModule {

    private TipsAdapter.itemChooseListener itemChooseListener;
    private boolean haveData = true;

    public TipsAdapter() {
        super(R.layout.tip_item);
    }

    /**
     * Every item is rebound because the last card's spacer depends on this flag.
     */
    public void setHaveData(boolean haveData) {
        this.haveData = haveData;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TipBean item) {
        LogUtils.showCoutomMessage("TIPS", "holder.getAdapterPosition()=" + holder.getAdapterPosition());
        LogUtils.showCoutomMessage("TIPS", "getItemCount()=" + getItemCount() + "，haveData=" + haveData);
        if (getItemCount() == 1) {
            holder.setGone(R.id.placeView, false);
            holder.setGone(R.id.leftPlaceView, false);
        } else {
            if (holder.getAbsoluteAdapterPosition() == 0) {
                holder.setGone(R.id.placeView, false);
                holder.setGone(R.id.leftPlaceView, true);
            } else if (holder.getAbsoluteAdapterPosition() == (getItemCount() - 1) && !haveData) {
                holder.setGone(R.id.placeView, true);
                holder.setGone(R.id.leftPlaceView, false);
            } else {
                holder.setGone(R.id.placeView, true);
                holder.setGone(R.id.leftPlaceView, true);
            }
        }
        TextView tipTv = holder.getView(R.id.tipsTip);
        // Lets a long tip scroll inside its TextView instead of being cut off.
        tipTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.setText(R.id.tipsTitle, item.getTitle());
        holder.setText(R.id.tipsTip, item.getTip());
        // Long.parseLong throws on a non-numeric createTime. TipsModel fills it with
        // System.currentTimeMillis for the single local tip.
        holder.setText(R.id.week, TimeUtil2.getWeekOfData(Long.parseLong(item.getCreateTime())));
        holder.setText(R.id.date, TimeUtil2.showYearMonthDay2(Long.parseLong(item.getCreateTime())));
        Glide
                .with(getContext())
                .load(item.getPicturePath())
                .error(R.drawable.retry_btn_default)
                .into((ImageView) holder.getView(R.id.dialog_img));
        if (itemChooseListener != null) {
            // The reported position is one less than the adapter position, so position 1 is passed
            // as 0.
            itemChooseListener.itemChoose(holder.getAdapterPosition() - 1);
        }
    }

    public interface itemChooseListener {
        void itemChoose(int pos);
    }
}
