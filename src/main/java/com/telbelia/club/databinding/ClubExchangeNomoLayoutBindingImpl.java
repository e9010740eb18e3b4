/*
 * Concrete binding whose constructor pulls nine slots out of the inflated tree: the root
 * LinearLayout at 0 and eight id-mapped views at 1 to 8. Each is cast to its widget type and
 * passed to the parent constructor. The binding holds no variables and observes nothing, so its
 * only state is mDirtyFlags. invalidateAll sets one bit and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package com.telbelia.club.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.club.R;

public class ClubExchangeNomoLayoutBindingImpl extends ClubExchangeNomoLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts are bound; each entry below assigns one view id its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbat_view, 1);
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.home_topmune_iv, 3);
        sViewsWithIds.put(R.id.basic_info_tv, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.club_input_intro_layout, 6);
        sViewsWithIds.put(R.id.club_create_edt_intro, 7);
        sViewsWithIds.put(R.id.fixed_intro_limit, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ClubExchangeNomoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot 0 plus the eight slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ClubExchangeNomoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow parameter order, not slot order: bindings[4] comes first as a TextView.
        // Slot 1 is passed as a plain View, slot 2 as a RelativeLayout and slot 6 as a
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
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
        switch (localFieldId) {
        }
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
