package com.cj.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Long text shown folded to android:maxLines lines (3 when unset) with an ellipsis; a tap unfolds
 * it to full length and the next tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    private final int mCollapsedLines;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCollapsedLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : 3;
        setMaxLines(mCollapsedLines);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            setMaxLines(mExpanded ? Integer.MAX_VALUE : mCollapsedLines);
        });
    }
}
