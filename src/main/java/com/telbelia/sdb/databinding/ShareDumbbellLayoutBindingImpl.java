/*
 * Builds the concrete ShareDumbbellLayoutBinding for an inflated view tree. mapBindings fills a
 * 17-slot array, placing the root at slot 0 and each view listed in sViewsWithIds at its slot, and
 * the private constructor casts those slots into the superclass's view parameters. No variables or
 * observed fields exist, so mDirtyFlags alone records a pending rebind; invalidateAll sets it, and
 * executeBindings clears it under a lock on this instance.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ShareDumbbellLayoutBindingImpl extends ShareDumbbellLayoutBinding {

    /**
     * Null because there are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers run from 1 to 16, leaving 0 for the root; the constructor's casts must use the
     * same numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.dateTv, 2);
        sViewsWithIds.put(R.id.dateFixTv, 3);
        sViewsWithIds.put(R.id.headImgView, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.numberName, 6);
        sViewsWithIds.put(R.id.numberValue, 7);
        sViewsWithIds.put(R.id.timeName, 8);
        sViewsWithIds.put(R.id.timeValue, 9);
        // Example: calorieName sits at 10, and the constructor passes bindings[10] as the third
        // view argument, which the superclass stores in calorieName.
        sViewsWithIds.put(R.id.calorieName, 10);
        sViewsWithIds.put(R.id.calorieValue, 11);
        sViewsWithIds.put(R.id.bottom_bg, 12);
        sViewsWithIds.put(R.id.iv_share_download, 13);
        sViewsWithIds.put(R.id.iv_share_logo, 14);
        sViewsWithIds.put(R.id.tv_app_name, 15);
        sViewsWithIds.put(R.id.tv_slogan, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShareDumbbellLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ShareDumbbellLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slots appear out of
        // numeric order, as with bindings[1] for bg followed by bindings[12] for bottomBg.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Runs after all fields are assigned, sets the dirty flag to 1, and asks for the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction, when the flag is all ones, until executeBindings clears it.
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
     * Accepts any variable id and returns true without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, matching the local field count of 0 passed to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound, a rebind only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
