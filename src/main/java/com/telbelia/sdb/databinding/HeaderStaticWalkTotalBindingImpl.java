/*
 * Concrete binding for header_static_walk_total that locates its thirteen views by id into an
 * array, hands twelve of them to the base-class fields and keeps the root itself. The layout has
 * no expressions, observed fields or includes, so the dirty mask only ever holds the invalidation
 * bit and executeBindings merely clears it. The rebind cycle still runs, so hasPendingBindings
 * returns true until the first pass clears that bit.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HeaderStaticWalkTotalBindingImpl extends HeaderStaticWalkTotalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left for the root, and slots 1 to 12 come from these ids, which gives the 13
        // passed to mapBindings.
        sViewsWithIds.put(com.telbelia.sdb.R.id.main_layout, 1);
        sViewsWithIds.put(com.telbelia.sdb.R.id.allstep, 2);
        sViewsWithIds.put(com.telbelia.sdb.R.id.blue_layout, 3);
        sViewsWithIds.put(com.telbelia.sdb.R.id.step_value, 4);
        sViewsWithIds.put(com.telbelia.sdb.R.id.unit1, 5);
        sViewsWithIds.put(com.telbelia.sdb.R.id.best_today_layout, 6);
        sViewsWithIds.put(com.telbelia.sdb.R.id.single_best, 7);
        sViewsWithIds.put(com.telbelia.sdb.R.id.today_layout, 8);
        sViewsWithIds.put(com.telbelia.sdb.R.id.step_today_value, 9);
        sViewsWithIds.put(com.telbelia.sdb.R.id.unit2, 10);
        sViewsWithIds.put(com.telbelia.sdb.R.id.date, 11);
        sViewsWithIds.put(com.telbelia.sdb.R.id.train_data, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 0x1 before any bind.
     */
    private long mDirtyFlags = -1L;

    public HeaderStaticWalkTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HeaderStaticWalkTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding when given the root view.
        setRootTag(root);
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
        // Stores nothing and returns true whatever id or value is passed.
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
            // No view depends on data here, so the pass only clears the mask. A later
            // invalidateAll sets 0x1 again and schedules another pass that does nothing else.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
