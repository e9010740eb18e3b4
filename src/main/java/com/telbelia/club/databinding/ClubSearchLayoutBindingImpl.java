/*
 * Holds the views of a search screen layout: a LinearLayout root plus eight views found by id,
 * including a bar, a search row with edit field and icons, a cancel control, a refresh layout and
 * a list. The public constructor maps the views into a nine-slot array, and the private one passes
 * them to the superclass fields and marks the binding dirty. No variables or observed fields
 * exist, so a rebind pass only clears the dirty mask.
 */
package com.telbelia.club.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.club.R;

public class ClubSearchLayoutBindingImpl extends ClubSearchLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so only plain views are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are mapped to slots 1 to 8; slot 0 is reserved for the root, which is why
        // mapBindings below is given 9.
        sViewsWithIds.put(R.id.club_search_bar, 1);
        sViewsWithIds.put(R.id.sreach_layout, 2);
        sViewsWithIds.put(R.id.search_img1, 3);
        sViewsWithIds.put(R.id.search_edt, 4);
        sViewsWithIds.put(R.id.search_img2, 5);
        sViewsWithIds.put(R.id.search_cancle, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.all_ry, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ClubSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ClubSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The superclass parameters follow field order, not slot order, so
        // the list is passed first from slot 8 and the bar from slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so later lookups on the same view return this instance.
        setRootTag(root);
        // Replaces the all-ones initial mask with the single bit 0x1 and schedules the first pass.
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
            // True only between an invalidation and the next executeBindings, because nothing else
            // sets the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and ignored, since the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, the switch has no cases and every change notification is
        // declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; the views are not touched here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
