/*
 * Supplies a LoadSir empty state from integral_empty_layout whose single message is passed through
 * MyApplication.converText before display, so the shown text can differ from the literal.
 */
package com.cj.base.pagestate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cj.base.R;
import com.cj.base.mananger.MyApplication;
import com.kingja.loadsir.callback.Callback;

public class IntegralEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.integral_empty_layout;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);

        // Only the text is set; any image comes from the layout itself.
        TextView empty_tv=view.findViewById(R.id.empty_tv);
        empty_tv.setText(MyApplication.converText("没有可兑换的卡券"));
    }
}
