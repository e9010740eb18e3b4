/*
 * Supplies a LoadSir empty state that reuses integral_no_outcome_layout and replaces its text with
 * a fixed plain message.
 */
package com.cj.base.pagestate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cj.base.R;
import com.kingja.loadsir.callback.Callback;

public class MemberDevelopNoPageCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.integral_no_outcome_layout;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);

        // Plain setText here replaces any spanned text that another callback sharing this layout
        // may have produced.
        TextView textView= view.findViewById(R.id.nocome_empty_tv);
        textView.setText("还没有成长值，快去做任务获取吧！");
    }
}
