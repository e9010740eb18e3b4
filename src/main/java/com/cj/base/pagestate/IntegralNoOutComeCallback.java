/*
 * Supplies a LoadSir empty state from integral_no_outcome_layout whose text is built as two spans:
 * a plain lead-in followed by a second phrase drawn underlined and in a red tint.
 */
package com.cj.base.pagestate;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.cj.base.R;
import com.kingja.loadsir.callback.Callback;

public class IntegralNoOutComeCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.integral_no_outcome_layout;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);

        TextView textView= view.findViewById(R.id.nocome_empty_tv);
        // In SpanUtils each setter styles the most recently appended segment, so underline and
        // colours apply to the second phrase only, and create() writes the result into the
        // TextView given to with().
        SpanUtils.with(textView)
                .append("还没兑换过好礼,")
                .append("立即兑换")
                .setUnderline()
                .setQuoteColor(Color.parseColor("#F53C59"))
                .setForegroundColor(Color.parseColor("#F53C59"))
                .create();
    }
}
