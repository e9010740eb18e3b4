/*
 * Fills each medal row in two steps: Glide loads the medal image into the picture view, and the
 * name text is set, with a null name shown as empty text.
 */
package com.telbelia.sdb.mvvm.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.base.MedalItemBean;
import com.telbelia.sdb.R;

/**
 * The personal centre's horizontal medal row: medal picture and name.
 */
public class PersonMedalAdapter extends BaseQuickAdapter<MedalItemBean, BaseViewHolder> {

    public PersonMedalAdapter() {
        super(R.layout.item_person_medal_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalItemBean item) {
        // Glide replaces any earlier request on the same view, so a recycled row does not finish
        // loading another medal's picture.
        Glide.with(getContext()).load(item.getMedalImg()).into((ImageView) holder.getView(R.id.iv_medal));
        holder.setText(R.id.tv_medal_name, item.getMedalName() == null ? "" : item.getMedalName());
    }
}
