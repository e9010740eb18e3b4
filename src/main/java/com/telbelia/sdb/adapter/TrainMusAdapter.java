/*
 * Shows muscle-group items in a RecyclerView, each bound to a name and an image loaded from the
 * item's path, and reports row clicks through OnItemClickLitener. Views come from trainviewholder.
 * A click listener is attached only during binding, so the listener must be set before the rows
 * bind, or the rows must bind again, for clicks to be reported.
 */
package com.telbelia.sdb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cj.base.bean.free_train.Freetrain_MusBean;
import com.telbelia.sdb.R;

import java.util.List;

public class TrainMusAdapter extends RecyclerView.Adapter<trainviewholder> {

    private OnItemClickLitener mOnItemClickLitener;//声明监听器类
    private List<Freetrain_MusBean> lists;
    private Context mContext;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) { //设置监听器
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public TrainMusAdapter(Context context, List<Freetrain_MusBean> list) {
        this.lists = list;
        mContext = context;
    }


    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public void onBindViewHolder(final trainviewholder holder, int position) {
        holder.textView.setText(lists.get(position).getStr());
        String url = "https://images.example/image/" + lists.get(position).getPath();
        Glide.with(mContext).load(url).into(holder.imageView);
        // Rows bound while no listener is set get no click handler, and a handler from an earlier
        // bind stays on a recycled row.
        if (mOnItemClickLitener != null) {
            holder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects the row's current layout
                    // position rather than the one captured at bind time.
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.mLayout, position);
                }
            });
        }
    }

    @Override
    public trainviewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the layout's root size attributes are not applied from a
        // parent.
        return new trainviewholder(LayoutInflater.from(mContext).inflate(R.layout.freetrain_musbean, null));
    }

    //创建自定义点击事件监听器接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
