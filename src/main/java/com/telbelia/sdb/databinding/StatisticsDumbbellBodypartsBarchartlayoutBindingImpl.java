/*
 * Gives typed access to the views of a bar-chart statistics layout. The public constructor has
 * mapBindings walk the inflated tree once and fill a nine-slot array with the root and the eight
 * views listed in sViewsWithIds. The private constructor then casts those slots to their view
 * types and hands them to the superclass. With no variables or observed fields, the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only records whether a binding pass is
 * pending.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class StatisticsDumbbellBodypartsBarchartlayoutBindingImpl extends StatisticsDumbbellBodypartsBarchartlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array, and slot 0 belongs to the root. For example,
        // the view with id bar_char_view lands in bindings[1] and is cast to DumbbellBarCharView
        // in the constructor below.
        sViewsWithIds.put(R.id.bar_char_view, 1);
        sViewsWithIds.put(R.id.columnar_compar_layout, 2);
        sViewsWithIds.put(R.id.current_date_img, 3);
        sViewsWithIds.put(R.id.current_date_tv, 4);
        sViewsWithIds.put(R.id.groups_part_capacity_unit, 5);
        sViewsWithIds.put(R.id.groups_part_compar, 6);
        sViewsWithIds.put(R.id.pre_date_img, 7);
        sViewsWithIds.put(R.id.pre_date_tv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatisticsDumbbellBodypartsBarchartlayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one root slot plus the eight mapped ids, so every slot number in
        // sViewsWithIds must stay below 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StatisticsDumbbellBodypartsBarchartlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telbelia.sdb.mvvm.views.newstatistics.DumbbellBarCharView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // invalidateAll takes the same lock, so reading and zeroing the flags here means a
            // flag set from another thread is either cleared by this pass or kept for the next
            // one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
