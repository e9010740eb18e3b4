/*
 * Holds the text, layout and image views of one freetrain_musbean row, found once when the row is
 * inflated; it is package-private, so only this package's adapters, such as TrainMusAdapter, can
 * use it.
 */
package com.telbelia.sdb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;

class trainviewholder extends RecyclerView.ViewHolder {
    TextView textView;
    RelativeLayout mLayout;
    ImageView imageView;
    public trainviewholder(View itemView) {
        super(itemView);
        textView=(TextView)itemView.findViewById(R.id.freetrain_bean_tv);
        mLayout=(RelativeLayout)itemView.findViewById(R.id.freetrain_bean_rl);
        imageView=(ImageView)itemView.findViewById(R.id.freetrain_bean_iv);
    }
}
