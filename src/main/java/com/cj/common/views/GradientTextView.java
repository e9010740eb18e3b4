/*
 * Paints a TextView's glyphs with a vertical linear gradient. The two colours are read once from
 * the layout attributes, and the shader is rebuilt in onSizeChanged so the gradient always spans
 * the current height.
 */
package com.cj.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cj.common.R;

/**
 * TextView whose text is painted with a top-to-bottom gradient, white to a pale blue unless the
 * layout gives other colours.
 */
public class GradientTextView extends AppCompatTextView {

    private final int mStartColor;
    private final int mEndColor;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        // These defaults apply only when the layout leaves the attribute out.
        mStartColor = array.getColor(R.styleable.GradientTextView_gradient_start_color, 0xFFFFFFFF);
        mEndColor = array.getColor(R.styleable.GradientTextView_gradient_end_color, 0xFFE4E7F7);
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from y 0 to h, the full view height including padding, and CLAMP holds
        // the end colours beyond it. The shader is set on the view's text paint only once a size
        // is known.
        getPaint().setShader(new LinearGradient(0, 0, 0, h, mStartColor, mEndColor, Shader.TileMode.CLAMP));
    }
}
