/*
 * A ConstraintLayout that lays out and draws exactly like its parent, except that every
 * invalidateChildInParent call is logged together with a stack trace. Reading the log shows which
 * call path pushed a child's redraw up through this layout.
 */
package com.example.steper.app.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CheckLayout extends ConstraintLayout {
    /**
     * Log tag under which the invalidation stack traces are written.
     */
    private final String TAG="音乐";
    public CheckLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public CheckLayout(Context context) {
        this(context,null);
    }

    public CheckLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    /**
     * This override and onDescendantInvalidated only call the superclass, so layout and
     * invalidation behave as in ConstraintLayout.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    @Override
    public void onDescendantInvalidated(@NonNull View child, @NonNull View target) {
        super.onDescendantInvalidated(child, target);
    }

    @Override
    public ViewParent invalidateChildInParent(final int[] location, final Rect dirty) {
        // A new Exception is only passed to Log.i so a stack trace gets printed; nothing is
        // thrown, and the call goes on to the normal path.
        Log.i(TAG, "invalidateChildInParent: ",new Exception());
        return super.invalidateChildInParent(location, dirty);

    }


}
