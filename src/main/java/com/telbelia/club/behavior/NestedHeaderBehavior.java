/*
 * Fades a header's top bar as the view with id club_detail_container changes, since
 * CoordinatorLayout calls onDependentViewChanged for that dependency. The method turns the
 * dependency's translationY into a progress from 1 at 0 down to 0 when it has moved up by the
 * header height less the top bar height. That progress blends the back and more icon tints, the
 * top bar background and the title alpha, and it is passed to an optional listener. onLayoutChild
 * must run before the first change, because it caches the views and that height.
 */
package com.telbelia.club.behavior;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cj.base.log.LogUtils;
import com.telbelia.club.R;

public class NestedHeaderBehavior extends CoordinatorLayout.Behavior {
    private int canScrollSumHeight;
    private ImageView back;
    private ImageView more;
    private View topBarTitleTv;
    private View topBarView;
    private ArgbEvaluator iconArgbEvaluator;
    private ArgbEvaluator topBarArgbEvaluator;

    private void init() {
        iconArgbEvaluator = new ArgbEvaluator();
        topBarArgbEvaluator = new ArgbEvaluator();
    }

    public NestedHeaderBehavior() {
        init();
    }

    public NestedHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId() == R.id.club_detail_container;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        canScrollSumHeight = child.getMeasuredHeight() - child.findViewById(R.id.topbarView).getMeasuredHeight();
        back = child.findViewById(R.id.topbarView).findViewById(R.id.back_img);
        more = child.findViewById(R.id.topbarView).findViewById(R.id.more);
        topBarTitleTv = child.findViewById(R.id.topbarView).findViewById(R.id.topbarTitleTv);
        topBarView = child.findViewById(R.id.topbarView);

        return super.onLayoutChild(parent, child, layoutDirection);
    }


    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        LogUtils.showCoutomMessage("header", "dependency=" + dependency.getClass().getSimpleName() + "..." + "=" + (String) dependency.getTag());
        LogUtils.showCoutomMessage("header", "child=" + child.getClass().getSimpleName() + "..." + "=" + (String) child.getTag());
        // For example, canScrollSumHeight 300 and translationY -150 give 0.5, while translationY 0
        // gives 1.
        float alpha = (canScrollSumHeight + dependency.getTranslationY()) / canScrollSumHeight;
        LogUtils.showCoutomMessage("header", "alpha=" + alpha);
        alphaGradientByPro(alpha, parent.getContext());
        return true;
    }

    private void alphaGradientByPro(float alpha, Context context) {
        int iconEndColor = context.getResources().getColor(R.color.white);
        int iconStartColor = context.getResources().getColor(R.color.black);
        int toolbarEndColor = context.getResources().getColor(R.color.white);
        int toolbarStartColor = context.getResources().getColor(R.color.exam_bg_7B7E97);
        // Icons go from black at progress 0 to white at 1, while the bar goes from white at 0 to
        // the exam_bg_7B7E97 color at 1.
        int color = (int) iconArgbEvaluator.evaluate(alpha, iconStartColor, iconEndColor);
        int topBarColor = (int) topBarArgbEvaluator.evaluate(alpha, toolbarEndColor, toolbarStartColor);
        // mutate() keeps the tint from reaching other users of the same drawable's state.
        back.getDrawable().mutate().setTint(color);
        more.getDrawable().mutate().setTint(color);
        topBarView.setBackgroundColor(topBarColor);
        // The title is fully opaque only at progress 0 and fully transparent at 1.
        topBarTitleTv.setAlpha(1 - alpha);

        if (listener != null) {
            listener.nestedHeaderProgress(alpha);
        }

    }

    public interface NestedHeaderProgressListener {
        void nestedHeaderProgress(float progress);
    }

    private NestedHeaderProgressListener listener;

    /**
     * Keeps one listener, replacing any earlier one, and returns this for chaining.
     */
    public NestedHeaderBehavior setNestedHeaderProgressListener(NestedHeaderProgressListener listener) {
        this.listener = listener;
        return this;
    }
}
