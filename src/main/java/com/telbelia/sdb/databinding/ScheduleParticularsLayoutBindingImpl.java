/*
 * Concrete binding for ScheduleParticularsLayoutBinding's layout. It holds an AppBarLayout and
 * CoordinatorLayout with a DslTabLayout and ViewPager2, plus several image and text views. The
 * constructor collects the root and 15 views with ids through one mapBindings call over 16 slots.
 * It passes them to the superclass in parameter order and queues one rebind. Nothing is observed
 * and no variables exist, so the rebind only resets mDirtyFlags.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ScheduleParticularsLayoutBindingImpl extends ScheduleParticularsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so no nested bindings are made.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because the root takes 0. vp2 at 15 is the highest, which fixes the
        // array size at 16.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.appbar_sub_view, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.backgroundImg, 4);
        sViewsWithIds.put(R.id.base_view, 5);
        sViewsWithIds.put(R.id.btn_background, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.coordinator, 9);
        sViewsWithIds.put(R.id.gd1, 10);
        sViewsWithIds.put(R.id.go, 11);
        sViewsWithIds.put(R.id.mode_choose, 12);
        sViewsWithIds.put(R.id.more, 13);
        sViewsWithIds.put(R.id.sdltablayout, 14);
        sViewsWithIds.put(R.id.vp2, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScheduleParticularsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ScheduleParticularsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order: bindings[1] is the AppBarLayout,
        // bindings[9] the CoordinatorLayout and bindings[14] the DslTabLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.angcyo.tablayout.DslTabLayout) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // The root has no entry in sViewsWithIds, so it is kept privately from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings relied on, before setRootTag records the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, and it stays set until executeBindings takes it.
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
        // No variables are declared, so nothing is stored and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from
            // being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
