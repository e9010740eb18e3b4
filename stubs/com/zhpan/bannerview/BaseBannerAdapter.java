// Stand-in for BannerViewPager's (com.zhpan.bannerview) BaseBannerAdapter: inflates and binds the banner pages;
// a looping banner repeats the list endlessly.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    static final int LOOP_COUNT = Integer.MAX_VALUE;
    private final List<T> data = new ArrayList<>();
    private boolean canLoop;
    BannerViewPager.OnPageClickListener onPageClickListener;

    void setData(List<? extends T> list, boolean canLoop) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        this.canLoop = canLoop;
        notifyDataSetChanged();
    }

    int getListSize() {
        return data.size();
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return createViewHolder(parent, itemView, viewType);
    }

    public BaseViewHolder<T> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        int realPosition = position % data.size();
        bindData(holder, data.get(realPosition), realPosition, data.size());
        holder.itemView.setOnClickListener(view -> {
            if (onPageClickListener != null) {
                onPageClickListener.onPageClick(view, realPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return canLoop && data.size() > 1 ? LOOP_COUNT : data.size();
    }

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
