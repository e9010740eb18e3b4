/*
 * Binds the mode-choice layout's root LinearLayout and its sixteen views with ids to the fields of
 * BottomChooseModeLayoutBinding. The layout holds no variables or expressions, so setVariable,
 * onFieldChange and executeBindings do no view work. The only state is the dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package com.cj.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public class BottomChooseModeLayoutBindingImpl extends BottomChooseModeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills; slot 0 is the root, so the
        // ids take slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.free_mode_layout, 2);
        sViewsWithIds.put(R.id.free_tv, 3);
        sViewsWithIds.put(R.id.free_tv1, 4);
        sViewsWithIds.put(R.id.free_tv2, 5);
        sViewsWithIds.put(R.id.free3, 6);
        sViewsWithIds.put(R.id.train_layout, 7);
        sViewsWithIds.put(R.id.train_tv, 8);
        sViewsWithIds.put(R.id.train_tv1, 9);
        sViewsWithIds.put(R.id.train_tv2, 10);
        sViewsWithIds.put(R.id.train3, 11);
        sViewsWithIds.put(R.id.one_click_layout, 12);
        sViewsWithIds.put(R.id.click_comple_tv, 13);
        sViewsWithIds.put(R.id.click_comple_tv1, 14);
        sViewsWithIds.put(R.id.click_comple_tv2, 15);
        sViewsWithIds.put(R.id.click3, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set; invalidateAll in the constructor sets it to 1, and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public BottomChooseModeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the sixteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomChooseModeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order, so bindings[16]
        // (click3) comes first. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass.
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
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
