/*
 * Supplies a LoadSir empty state from template_empty_layout with two-part spanned text, where only
 * the second phrase is underlined, tinted red and given a grey quote colour.
 */
package com.cj.base.pagestate;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.cj.base.R;
import com.kingja.loadsir.callback.Callback;

public class TemplateEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.template_empty_layout;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);

        TextView textView= view.findViewById(R.id.empty_tv);
        // The setters after the second append act on that segment only; the first phrase keeps the
        // TextView's default style.
        SpanUtils.with(textView)
                .append("还没有模板,")
                .append("立即创建一个")
                .setUnderline()
                .setQuoteColor(Color.parseColor("#999999"))
                .setForegroundColor(Color.parseColor("#F53C59"))
                .create();
    }
}
