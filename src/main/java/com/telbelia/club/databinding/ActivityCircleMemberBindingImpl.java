/*
 * Binds the circle member screen's layout to typed view references; the layout has no data
 * variables and no binding expressions. The static block gives 28 view ids the slots 1 to 28 of
 * the array that mapBindings fills from the root view. The private constructor casts each slot to
 * its widget type, hands the views to the superclass, then clears the root's tag and marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags word
 * under the object's lock, and a rebind here does nothing except clear that word.
 */
package com.telbelia.club.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.club.R;

public class ActivityCircleMemberBindingImpl extends ActivityCircleMemberBinding {

    /**
     * A null value tells mapBindings that this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array, and these slots must match
        // the indices the private constructor reads. For example, R.id.appbarlayout takes slot 1,
        // which is cast to AppBarLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.iv_circle_head, 3);
        sViewsWithIds.put(R.id.tv_circle_name, 4);
        sViewsWithIds.put(R.id.tv_circle_level, 5);
        sViewsWithIds.put(R.id.tv_ex, 6);
        sViewsWithIds.put(R.id.top_title, 7);
        sViewsWithIds.put(R.id.rv_level, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_more, 12);
        sViewsWithIds.put(R.id.vp2, 13);
        sViewsWithIds.put(R.id.level_description, 14);
        sViewsWithIds.put(R.id.tv_level_description, 15);
        sViewsWithIds.put(R.id.level_benefits_description, 16);
        sViewsWithIds.put(R.id.rv_level_benefits, 17);
        sViewsWithIds.put(R.id.activity_value_description, 18);
        sViewsWithIds.put(R.id.tv_activity_value_description, 19);
        sViewsWithIds.put(R.id.contribution_ranking, 20);
        sViewsWithIds.put(R.id.cl_mine_activity_value, 21);
        sViewsWithIds.put(R.id.tv_rank, 22);
        sViewsWithIds.put(R.id.iv_head, 23);
        sViewsWithIds.put(R.id.tv_name, 24);
        sViewsWithIds.put(R.id.tv_activity_value, 25);
        sViewsWithIds.put(R.id.activity_value, 26);
        sViewsWithIds.put(R.id.rv_activity_value, 27);
        sViewsWithIds.put(R.id.tv_more, 28);
    }

    public ActivityCircleMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 is the array length: 28 mapped ids in slots 1 to 28, plus slot 0 for the
        // root, which the private constructor passes on as the ConstraintLayout clAll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCircleMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The views follow the superclass
        // constructor's parameter order, not slot order, so the first one passed is slot 26, the
        // TextView mapped from R.id.activity_value.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            );
        // The root's layout tag is cleared once mapping is done, and setRootTag then attaches this
        // binding to the root view.
        this.clAll.setTag(null);
        setRootTag(root);
        // The binding starts out with a pending rebind, so executeBindings runs once before
        // anything else changes the flags.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with 0x1, the layout's only flag, and then asks the
     * base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next executeBindings clears the flag; there are no
     * included bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so this returns true for every id and does not store the
     * value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed fields the switch has no cases, so every change notification returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only resets the dirty word under the lock and
     * writes nothing to any view.
     */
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
