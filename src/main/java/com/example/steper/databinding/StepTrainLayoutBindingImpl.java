/*
 * Binds the step train layout. Sixteen view ids take indexes 1 to 16, and mapBindings fills a
 * 17-slot array from the root view tree. The private constructor casts each slot to a superclass
 * field and keeps slot 0, the root ConstraintLayout, as mboundView0. Three slots are
 * RopeTrainNumTextView; each cast must match the class the layout declares, or construction fails
 * with ClassCastException. There are no variables or observed fields, so mDirtyFlags alone records
 * pending work.
 */
package com.example.steper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.steper.R;

public class StepTrainLayoutBindingImpl extends StepTrainLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the mapped array; 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.music, 2);
        sViewsWithIds.put(R.id.ropeTimeLayout, 3);
        sViewsWithIds.put(R.id.stepNumber, 4);
        sViewsWithIds.put(R.id.stepTime, 5);
        sViewsWithIds.put(R.id.part1, 6);
        sViewsWithIds.put(R.id.calorie, 7);
        sViewsWithIds.put(R.id.stepCalorieUnit, 8);
        sViewsWithIds.put(R.id.part2, 9);
        sViewsWithIds.put(R.id.stepKilometre, 10);
        sViewsWithIds.put(R.id.stepKilometreUnit, 11);
        sViewsWithIds.put(R.id.part3, 12);
        sViewsWithIds.put(R.id.speedTime, 13);
        sViewsWithIds.put(R.id.stepSpeedUnit, 14);
        sViewsWithIds.put(R.id.gifStep, 15);
        sViewsWithIds.put(R.id.playBtn, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StepTrainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest index, 16 for playBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StepTrainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the indexes: calorie at index 7
        // comes second and gifStep at index 15 comes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.cj.common.ui.RopeTrainNumTextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cj.common.ui.RopeTrainNumTextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.cj.common.ui.RopeTrainNumTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // The root is held only in this field; its tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so the pending rebind sees every field; it turns the all-ones
        // start value of mDirtyFlags into 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is stored; any id returns true and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view value is set from data here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
