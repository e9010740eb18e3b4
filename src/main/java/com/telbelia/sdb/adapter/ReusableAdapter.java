/*
 * Base ListView adapter: subclasses supply one row layout and fill each row in bindView through a
 * ViewHolder that caches child lookups. getView inflates a row only when ListView offers no
 * recycled view, and it keeps the holder in the view's tag. The mutators change the backing list
 * in place, except updateAll, which swaps it, and each calls notifyDataSetChanged so the list
 * redraws. The list is stored, not copied, so outside changes to it also appear after the next
 * redraw.
 */
package com.telbelia.sdb.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter over a list the caller owns: one layout for every row, filled by bindView.
 * add, update, delete and clear change that list and redraw.
 */
public abstract class ReusableAdapter<T> extends BaseAdapter {

    private List<T> data;
    private final int layoutRes;

    public ReusableAdapter(List<T> data, int layoutRes) {
        this.data = data;
        this.layoutRes = layoutRes;
    }

    public abstract void bindView(ViewHolder holder, T obj);

    @Override
    public int getCount() {
        // A null list counts as empty, but add, update, delete and clear require a non-null list.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled row, the layout is inflated against parent without being attached,
        // because ListView adds it itself. The holder is stored in the tag so later reuse skips
        // the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, getItem(position));
        return convertView;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void update(int position, T item) {
        data.set(position, item);
        notifyDataSetChanged();
    }

    public void updateAll(List<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    public void delete(T item) {
        // Removes the first element equal to item by equals(). If there is none, the list is
        // unchanged but still redraws.
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Wraps one row view and remembers each child it has looked up by id.
     */
    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Each id is searched once and afterwards served from the SparseArray. The cast is
         * unchecked, so asking for the wrong view type fails with ClassCastException at the
         * caller's assignment.
         */
        @SuppressWarnings("unchecked")
        private <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        /**
         * Each setter returns this, so calls can be chained.
         */
        public ViewHolder setText(int id, CharSequence text) {
            TextView view = getView(id);
            view.setText(text);
            return this;
        }

        public ViewHolder setTextColor(int id, int color) {
            TextView view = getView(id);
            view.setTextColor(color);
            return this;
        }

        public ViewHolder setImageResource(int id, int resId) {
            ImageView view = getView(id);
            view.setImageResource(resId);
            return this;
        }

        public ViewHolder setVisibility(int id, int visibility) {
            getView(id).setVisibility(visibility);
            return this;
        }
    }
}
