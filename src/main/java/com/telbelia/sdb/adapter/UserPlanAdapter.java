/*
 * Lists plan items in a RecyclerView, showing each plan's name, time and picture, with taps on the
 * picture reported through TrainMusAdapter's OnItemClickLitener interface. setbeans replaces the
 * whole list and redraws every row. As in TrainMusAdapter, the click handler is installed during
 * binding, so the listener must be set before rows bind.
 */
package com.telbelia.sdb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cj.base.bean.recycleview.PlanDisplayItem;
import com.telbelia.sdb.R;

import java.util.List;

/**
 * RecyclerView实现点击事件效果。（1）创建自定义点击事件监听器接口；（2）声明接口；（3）定义接口设置方法（用于点击事件回调时）
 */
public class UserPlanAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private List<PlanDisplayItem> lists;
    private Context context;
    private TrainMusAdapter.OnItemClickLitener mClickLitener;//声明监听器类

    public void setOnItemClickLitener(TrainMusAdapter.OnItemClickLitener mOnItemClickLitener) { //设置监听器
        this.mClickLitener = mOnItemClickLitener;
    }

    public UserPlanAdapter( Context context,List<PlanDisplayItem> lists){
        this.context = context;
        this.lists = lists;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attach set to false keeps the item layout's own size attributes.
        return new MyViewHolder( LayoutInflater.from(context).inflate(R.layout.item_plan_display, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        myViewHolder.tvName.setText(lists.get(i).getName());
        myViewHolder.tvNum.setText(lists.get(i).getTime());

        // The launcher icon is shown if the picture fails to load.
        Glide.with(context).load("https://images.example/image/" + lists.get(i).getPic()).error(R.mipmap.ic_launcher).into(myViewHolder.ivPlan);
        if (mClickLitener != null) {
            // Only the image takes clicks, not the whole row.
            myViewHolder.ivPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = myViewHolder.getLayoutPosition();
                    mClickLitener.onItemClick(myViewHolder.ivPlan, position);
                }
            });
        }
    }
    /**
     * The new list is used as given, and every row rebinds.
     */
    public void setbeans(List<PlanDisplayItem> lis) {
        this.lists = lis;
        notifyDataSetChanged();
    }

}
