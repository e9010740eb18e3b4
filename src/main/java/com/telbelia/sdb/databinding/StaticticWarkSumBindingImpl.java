/*
 * Builds the concrete binding for statictic_wark_sum. One pass over the inflated tree collects
 * fourteen views into an array, placing each at the index given by the static id table, and the
 * constructor hands them to the base class in its parameter order. There are no variables or
 * expressions, so the only state is a dirty-flag word. invalidateAll sets it, hasPendingBindings
 * reports whether it is nonzero, and executeBindings resets it to zero.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class StaticticWarkSumBindingImpl extends StaticticWarkSumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseDate, 1);
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.allstep, 3);
        sViewsWithIds.put(R.id.blue_layout, 4);
        sViewsWithIds.put(R.id.step_value, 5);
        sViewsWithIds.put(R.id.unit1, 6);
        sViewsWithIds.put(R.id.best_today_layout, 7);
        sViewsWithIds.put(R.id.today_layout, 8);
        sViewsWithIds.put(R.id.step_today_value, 9);
        sViewsWithIds.put(R.id.unit2, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.spiltView, 12);
        sViewsWithIds.put(R.id.sportTv, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StaticticWarkSumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 14 covers root slot 0 plus slots 1 to 13 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in that constructor's order. For
     * example, allstep is slot 3 because R.id.allstep maps to 3, and the date Button is slot 11.
     * If a view's type changes in the layout, the cast here throws ClassCastException.
     */
    private StaticticWarkSumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // The root sits in slot 0 as a ConstraintLayout; its tag, used while mapping, is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can return it later for the same view.
        setRootTag(root);
        // The field initializer set all 64 dirty bits; this narrows them to bit 0 and schedules
        // the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
