/*
 * Exposes the 22 identified views of a time bar-chart comparison layout as typed fields.
 * mapBindings fills a 23-slot array from one walk of the inflated tree, with the root in slot 0.
 * The private constructor casts slots 1 to 22 and passes them to the superclass constructor. No
 * variables or observed fields exist, so the dirty-flag cycle only marks when a binding pass is
 * due and changes no view.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class StatisticsDumbbellTimeBarchartlayoutBindingImpl extends StatisticsDumbbellTimeBarchartlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // current_bar_char_view takes slot 1 and per_bar_char_view takes slot 10, and both are
        // cast to DumbbellBarCharView. The current_ and pre_ views that follow keep that offset of
        // nine: current_period_number is slot 3 and pre_period_number is slot 12.
        sViewsWithIds.put(R.id.current_bar_char_view, 1);
        sViewsWithIds.put(R.id.current_compare_layout, 2);
        sViewsWithIds.put(R.id.current_period_number, 3);
        sViewsWithIds.put(R.id.current_period_tv, 4);
        sViewsWithIds.put(R.id.current_period_tv2, 5);
        sViewsWithIds.put(R.id.current_time_img, 6);
        sViewsWithIds.put(R.id.current_time_tv, 7);
        sViewsWithIds.put(R.id.indexTv, 8);
        sViewsWithIds.put(R.id.mood_img, 9);
        sViewsWithIds.put(R.id.per_bar_char_view, 10);
        sViewsWithIds.put(R.id.per_compare_layout, 11);
        sViewsWithIds.put(R.id.pre_period_number, 12);
        sViewsWithIds.put(R.id.pre_period_tv, 13);
        sViewsWithIds.put(R.id.pre_period_tv2, 14);
        sViewsWithIds.put(R.id.pre_time_img, 15);
        sViewsWithIds.put(R.id.pre_time_tv, 16);
        sViewsWithIds.put(R.id.state_img, 17);
        sViewsWithIds.put(R.id.state_tv, 18);
        sViewsWithIds.put(R.id.state_tv2, 19);
        sViewsWithIds.put(R.id.train_time_layout, 20);
        sViewsWithIds.put(R.id.train_time_tv, 21);
        sViewsWithIds.put(R.id.train_time_unit, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatisticsDumbbellTimeBarchartlayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 is the root slot plus the 22 ids above, which use slots 1 to 22 with none
        // repeated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private StatisticsDumbbellTimeBarchartlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's position must match the superclass parameter for that view. Slots 9 and
        // 17 are plain ImageView, while the time images in slots 6 and 15 are ImageFilterView. A
        // mismatched type under any id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.telbelia.sdb.mvvm.views.newstatistics.DumbbellBarCharView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.telbelia.sdb.mvvm.views.newstatistics.DumbbellBarCharView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the new binding reports pending work until its
        // first pass runs.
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
            // Clearing the flags is all a pass does here, since no variable feeds any of these
            // views. Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
