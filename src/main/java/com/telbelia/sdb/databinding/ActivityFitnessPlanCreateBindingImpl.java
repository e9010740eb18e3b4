/*
 * Fills the abstract plan-create binding's view fields from an existing view tree and runs the
 * dirty-flag cycle that data binding drives. The public constructor asks mapBindings to walk the
 * root once and collect the views into a 16-slot array, then the private constructor casts each
 * slot to its field type. No variables or observed fields are bound, so the rebind cycle only sets
 * and clears mDirtyFlags. invalidateAll marks it, requestRebind has the base class run
 * executeBindings, and executeBindings resets it to zero without touching any view.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class ActivityFitnessPlanCreateBindingImpl extends ActivityFitnessPlanCreateBinding  {

    /**
     * With null here, mapBindings has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds the
     * root. For example, R.id.add_action_group goes to slot 10, and bindings[10] is what the
     * constructor passes as addActionGroup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sort_complete, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.v_name_bg, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.rv_action_group, 9);
        sViewsWithIds.put(R.id.add_action_group, 10);
        sViewsWithIds.put(R.id.iv_add, 11);
        sViewsWithIds.put(R.id.tv_add, 12);
        sViewsWithIds.put(R.id.tv_create_fitness, 13);
        sViewsWithIds.put(R.id.tv_over, 14);
        sViewsWithIds.put(R.id.v_window, 15);
    }
    /**
     * The root from slot 0 has no field in the base class, so this class keeps it here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFitnessPlanCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus the 15 ids registered above. A smaller
        // size would leave the higher slots out of range for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFitnessPlanCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 agrees with onFieldChange, which never reports a change. The
        // casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and then setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and
        // executeBindings all touch.
        synchronized(this) {
                // Replaces the all-bits-set starting value with one bit. hasPendingBindings treats
                // any nonzero value as pending.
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
        // Returns true for every variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind. Afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
