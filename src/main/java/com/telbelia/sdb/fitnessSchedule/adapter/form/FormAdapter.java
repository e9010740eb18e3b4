/*
 * Fills each form_item row from a TableBean with the action name, its count per set with a unit
 * suffix, and the action picture loaded by Glide.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.form;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cj.common.bean.dumbbell.TableBean;
import com.telbelia.sdb.R;

public class FormAdapter extends BaseAdapter<TableBean> {
    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same HeadHolder, so the binder can always cast to it.
        return new HeadHolder(getResId(parent, R.layout.form_item));
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeadHolder headHolder = (HeadHolder) holder;
        TableBean tableBean = dataList.get(position);
        headHolder.name.setText(tableBean.getActName());
        // Only unit NUMBER shows times per set (次/组). Any other unit, null included, shows seconds
        // per set, so number 12 gives 12s/组.
        if (TextUtils.equals(tableBean.getUnit(), "NUMBER")) {
            headHolder.content.setText(tableBean.getNumber() + "次/组");
        } else {
            headHolder.content.setText(tableBean.getNumber() + "s/组");
        }
        Glide.with(holder.itemView.getContext()).load(tableBean.getActPicPath()).into(headHolder.gif);
    }
}
