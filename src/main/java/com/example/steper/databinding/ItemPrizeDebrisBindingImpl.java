/*
 * Binds the item_prize_debris layout in three steps. The static table gives each view id an index,
 * mapBindings walks the root view tree into a 9-slot array, and the private constructor casts the
 * slots to the superclass fields, keeping slot 0, the root ConstraintLayout, here. Nothing is
 * bound to data, so the dirty flag is the only state: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.example.steper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.steper.R;

public class ItemPrizeDebrisBindingImpl extends ItemPrizeDebrisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes start at 1 because index 0 is taken by the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivContent, 1);
        sViewsWithIds.put(R.id.ivDebris1, 2);
        sViewsWithIds.put(R.id.ivDebris2, 3);
        sViewsWithIds.put(R.id.ivDebris3, 4);
        sViewsWithIds.put(R.id.ivDebris4, 5);
        // line5 gets 6 and ivDebris5 gets 7, so the constructor passes bindings[7] before
        // bindings[6] to follow the superclass parameter order.
        sViewsWithIds.put(R.id.line5, 6);
        sViewsWithIds.put(R.id.ivDebris5, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPrizeDebrisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest index, 8 for tv_confirm; adding an id to the table needs
        // a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPrizeDebrisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, and replaces the all-ones initial value of
        // mDirtyFlags with 0x1 before the first rebind.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind pass only clears the flags; no view property is set from data here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
