/*
 * Holds the views of a layout whose LinearLayout root wraps an included status-bar layout and six
 * views found by id, and exposes them through the superclass fields. The public constructor
 * gathers the views into an eight-slot array. The private constructor passes them up, adopts the
 * status bar's binding as a child and marks everything dirty. A dirty mask is shared, under this
 * object's lock, by the change callback, invalidateAll and executeBindings. No variables are
 * bound, so executing bindings clears the mask and then runs the child binding.
 */
package com.telbelia.club.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.BR;
import com.telbelia.club.R;

public class ClubNumberManageLayoutBindingImpl extends ClubNumberManageLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes one layout, and that layout's binding lands in slot 1 of the
        // eight-slot array handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"club_common_status_bar"},
            new int[] {1},
            new int[] {com.telbelia.club.R.layout.club_common_status_bar});
        // Slots 2 to 7 receive the views whose ids are listed here; together with the root and the
        // include, all eight slots are filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_circle_owner, 2);
        sViewsWithIds.put(R.id.item_number_img, 3);
        sViewsWithIds.put(R.id.item_number_name, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.manager_ry, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ClubNumberManageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must equal the array size the private constructor indexes into, since slot 7 is
        // the highest read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ClubNumberManageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields: field 0 is the included status-bar
        // binding, which onFieldChange routes by that index.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.telbelia.club.databinding.ClubCommonStatusBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.cj.common.views.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            );
        // Makes the status bar a child of this binding, so lifecycle, invalidation and execution
        // can be forwarded to it below.
        setContainedBinding(this.clubManageBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so binding the same view again finds this instance
        // instead of mapping it anew.
        setRootTag(root);
        // Runs after the all-ones field initializer, so the mask starts at 0x2 and a first rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, distinct from bit 0x1 set by a child change.
                mDirtyFlags = 0x2L;
        }
        // Cascades to the child, so the status bar also rebinds on the next pass.
        clubManageBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean mask here still counts as pending while the child has work, so callers waiting
        // on bindings also wait for the status bar.
        if (clubManageBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any live data it observes follows the same lifecycle
        // as this binding.
        clubManageBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClubManageBar((com.telbelia.club.databinding.ClubCommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClubManageBar(com.telbelia.club.databinding.ClubCommonStatusBarBinding ClubManageBar, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true; any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The mask is cleared before the child runs, so a change reported meanwhile sets a bit
        // again and is picked up by a later pass.
        executeBindingsOn(clubManageBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clubManageBar
        flag 1 (0x2L): null
    flag mapping end*/
}
