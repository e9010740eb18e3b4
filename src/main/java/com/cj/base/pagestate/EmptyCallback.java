/*
 * Supplies the generic empty-page state for LoadSir: it inflates layout_empty and, each time the
 * view is attached, puts the empty_pic drawable and a fixed Chinese message into it.
 */
package com.cj.base.pagestate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.base.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        // The image and text views are looked up in the view passed to onAttach, so both ids must
        // exist in layout_empty or these calls fail.
        ImageView empty_img=view.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.drawable.empty_pic);

        TextView empty_tv=view.findViewById(R.id.empty_tv);
        empty_tv.setText("暂无内容");
    }
}
