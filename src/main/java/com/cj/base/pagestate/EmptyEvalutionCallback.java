/*
 * Supplies a LoadSir empty state that reuses layout_empty but fills it with the no_testdata
 * drawable and its own fixed message, so one layout serves several empty screens with different
 * content.
 */
package com.cj.base.pagestate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.base.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyEvalutionCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }

    @Override
    public void onAttach(Context context, View view) {
        // Content is set on every attach, so whatever an earlier callback wrote into the shared
        // layout is overwritten here.
        super.onAttach(context, view);
        ImageView empty_img=view.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.drawable.no_testdata);

        TextView empty_tv=view.findViewById(R.id.empty_tv);
        empty_tv.setText("还没有达成的记录");
    }
}
