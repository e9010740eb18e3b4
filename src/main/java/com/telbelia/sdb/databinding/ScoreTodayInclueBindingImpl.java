/*
 * Implements ScoreTodayInclueBinding by walking the inflated score_today_inclue tree once. It maps
 * the root ConstraintLayout and the three TextViews that have ids into a four-slot array. A long
 * bit mask, mDirtyFlags, records whether a rebind is pending. invalidateAll sets the mask and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without touching
 * any view. setScore and setVariable only store the score in the inherited mScore field.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ScoreTodayInclueBindingImpl extends ScoreTodayInclueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null; 
        // Each id maps to its slot in the bindings array that mapBindings fills. Slot 0 is taken
        // by the root, so the ids use slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scoreTv, 1);
        sViewsWithIds.put(R.id.scoreUnit, 2);
        sViewsWithIds.put(R.id.complate_tv, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScoreTodayInclueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScoreTodayInclueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The TextViews are taken from slots 3, 1
        // and 2 so that they match the superclass order complateTv, scoreTv, scoreUnit.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root. setRootTag then
        // stores this binding on root so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the next scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value reads as pending. Writing 0x2 replaces the field's all-ones
                // start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that invalidateAll and executeBindings write it
        // under. No included bindings exist to check as well.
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
        // Only variable id 38 is handled. Returning false for any other id tells the caller the
        // variable does not belong to this layout. The (int) cast unboxes an Integer, so null
        // throws NullPointerException and any other type throws ClassCastException.
        if (38 == variableId) {
            setScore((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(int Score) {
        this.mScore = Score;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
