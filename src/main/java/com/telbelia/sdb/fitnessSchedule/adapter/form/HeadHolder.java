/*
 * Keeps the name, content and gif views of a row, looked up by id once when the holder is built so
 * binding needs no further lookups.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

/**
 * One form_item row: action name, its count per set and its picture.
 */
public class HeadHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView content;
    public ImageView gif;

    public HeadHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name);
        content = itemView.findViewById(R.id.content);
        gif = itemView.findViewById(R.id.gif);
    }
}
