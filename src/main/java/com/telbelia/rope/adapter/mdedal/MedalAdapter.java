package com.telbelia.rope.adapter.mdedal;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.base.MedalItemBean;
import com.telbelia.rope.R;

/**
 * Each row shows one medal: its image, its name, and the cumulative skip count needed to earn it.
 */
public class MedalAdapter extends BaseQuickAdapter<MedalItemBean, BaseViewHolder> {

    public MedalAdapter(){
        super(R.layout.medal_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalItemBean medalItemBean) {
        ImageView imageView = holder.getView(R.id.medal_item_img);
        // If the image fails to load, the headimg drawable is shown instead.
        Glide.with(getContext()).load(medalItemBean.getMedalImg()).error(R.drawable.headimg).into(imageView);
        holder.setText(R.id.medal_item_title, medalItemBean.getMedalName());
        // Targets of 10000 or more are shown in units of ten thousand, and integer division drops
        // the remainder: 25000 shows "2w", 9999 shows "9999".
        if (medalItemBean.getTarget() >= 10000) {
            int wan = medalItemBean.getTarget()/10000;
            holder.setText(R.id.medal_item_detail, "累计跳绳" + wan + "w个");
        } else {
            holder.setText(R.id.medal_item_detail, "累计跳绳" + medalItemBean.getTarget() + "个");
        }
    }

}
