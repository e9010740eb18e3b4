/*
 * Looks up the plan picture, name and tv_num views once, when the holder is created. Binding code
 * in the same package can then read the fields directly instead of calling findViewById again.
 */
package com.telbelia.sdb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

/**
 * Row of UserPlanAdapter: plan picture, name and time.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    ImageView ivPlan;
    TextView tvName;
    TextView tvNum;

    public MyViewHolder(View itemView) {
        super(itemView);
        ivPlan = itemView.findViewById(R.id.iv_plan);
        tvName = itemView.findViewById(R.id.tv_name);
        tvNum = itemView.findViewById(R.id.tv_num);
    }
}
