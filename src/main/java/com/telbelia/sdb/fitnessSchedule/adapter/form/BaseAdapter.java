/*
 * Places an optional head view at adapter position 0 and the rows of dataList after it, so each
 * later position maps to data index position minus headCount(). Subclasses build row holders in
 * getViewHolder and bind them in onBindMyViewHolder, which receives that data index.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional head view above the rows; subclasses bind the rows of dataList.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 keeps the head apart from the rows, which all get view type 0.
     */
    private static final int TYPE_HEAD = -1;

    protected List<T> dataList = new ArrayList<>();
    private View headView;

    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position);

    public View getResId(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public void addHeadView(View headView) {
        this.headView = headView;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        // Keeps the caller's list itself, not a copy; a null list counts as no rows.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private int headCount() {
        return headView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headCount() ? TYPE_HEAD : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // Wraps the single headView; onBindViewHolder skips it, so the head shows whatever it
            // was given.
            return new RecyclerView.ViewHolder(headView) {
            };
        }
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= headCount()) {
            // Example: with a head, adapter position 3 binds data index 2; without one, it binds
            // index 3.
            onBindMyViewHolder(holder, position - headCount());
        }
    }

    @Override
    public int getItemCount() {
        return headCount() + (dataList == null ? 0 : dataList.size());
    }
}
