/*
 * Binds the second questionnaire step, which has height and weight ruler layouts, their value and
 * unit texts, and navigation texts. Besides the views found by id, it holds two boolean variables,
 * isHeightTouched and isWidthTouched, which can be set by BR id through setVariable or directly
 * through their setters. Each setter stores its value, sets its own dirty bit (0x1 or 0x2),
 * notifies observers of that property and requests a rebind, while bit 0x4 is kept for
 * invalidateAll. executeBindings takes and clears all bits together under the lock.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class QuestionnaivesteptwoLayoutBindingImpl extends QuestionnaivesteptwoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 are filled by id; with the root at 0, that makes the 14 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.body_height, 2);
        sViewsWithIds.put(R.id.body_height_unit, 3);
        sViewsWithIds.put(R.id.body_weight, 4);
        sViewsWithIds.put(R.id.body_weight_unit, 5);
        sViewsWithIds.put(R.id.fix_body_height, 6);
        sViewsWithIds.put(R.id.fix_body_weight, 7);
        sViewsWithIds.put(R.id.height_rule, 8);
        sViewsWithIds.put(R.id.next, 9);
        sViewsWithIds.put(R.id.skip, 10);
        sViewsWithIds.put(R.id.step1_title, 11);
        sViewsWithIds.put(R.id.step1_title2, 12);
        sViewsWithIds.put(R.id.width_rule, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuestionnaivesteptwoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QuestionnaivesteptwoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 13 must be ScrollRulerLayout views, and slots 3 and 5
        // RightDrawableCenterTextView views, for these casts to succeed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.cj.common.views.NoPaddingTextView) bindings[2]
            , (com.telbelia.sdb.view.RightDrawableCenterTextView) bindings[3]
            , (com.cj.common.views.NoPaddingTextView) bindings[4]
            , (com.telbelia.sdb.view.RightDrawableCenterTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.telbelia.sdb.view.rule.ScrollRulerLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.telbelia.sdb.view.rule.ScrollRulerLayout) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4, the full-invalidation bit, is set here, and any pending variable bits
                // are replaced; the pass that follows covers everything anyway.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Variables are matched by their BR id. The cast unboxes the value, so a null throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (BR.isHeightTouched == variableId) {
            setIsHeightTouched((boolean) variable);
        }
        else if (BR.isWidthTouched == variableId) {
            setIsWidthTouched((boolean) variable);
        }
        else {
            // Any other id is reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, setIsHeightTouched(true) with flags at 0 leaves them at 0x1; a following
     * setIsWidthTouched makes them 0x3, and one executeBindings clears both.
     */
    public void setIsHeightTouched(boolean IsHeightTouched) {
        this.mIsHeightTouched = IsHeightTouched;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for this property are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.isHeightTouched);
        super.requestRebind();
    }
    public void setIsWidthTouched(boolean IsWidthTouched) {
        this.mIsWidthTouched = IsWidthTouched;
        synchronized(this) {
            // Bit 0x2 belongs to isWidthTouched alone, so each variable's change stays
            // distinguishable within the combined flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isWidthTouched);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // All three bits are read and reset in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isHeightTouched
        flag 1 (0x2L): isWidthTouched
        flag 2 (0x4L): null
    flag mapping end*/
}
