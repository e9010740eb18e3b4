/*
 * Supplies the LoadSir loading state: on attach it spins the image in loadsir_progress_layout with
 * an endlessly repeating rotation, and on detach it stops that rotation and drops the animator.
 * The two fields carry the view and animator from onAttach to onDetach, so attach must come before
 * detach for the cleanup to reach them.
 */
package com.cj.base.pagestate;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.cj.base.R;
import com.kingja.loadsir.callback.Callback;

public class ProgressBarCallback extends Callback {

    private ImageView ming;
    private ObjectAnimator animatorBottom;

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_progress_layout;
    }

    @Override
    public void onAttach(final Context context, final View view) {
        super.onAttach(context, view);
        ming  = (ImageView) view.findViewById(R.id.progress_dialog_bar);
        // Each turn goes from 0 to 360 degrees in 1000 ms with easing at both ends, repeating
        // without limit until cancelled.
        animatorBottom = ObjectAnimator.ofFloat(ming, "rotation", 0f, 360f);
        animatorBottom.setRepeatCount(Animation.INFINITE);
        animatorBottom.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorBottom.setDuration(1000);
        // A new animator is made on every attach, so the field always refers to the latest one.
        animatorBottom.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (ming != null) {
            ming.clearAnimation();
        }
        // The null check also covers a detach before any attach or a second detach, since the
        // animator is cleared after cancelling.
        if (animatorBottom != null) {
            animatorBottom.cancel();
            animatorBottom = null;
        }
    }
}
