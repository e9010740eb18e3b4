/*
 * Binds a layout's views to typed fields and declares no data variables. The public constructor
 * has mapBindings fill a 19-slot array from the inflated tree: slot 0 holds the root, and slots 1
 * to 18 hold the ids in the static block. The private constructor casts each slot and passes them
 * to the superclass in slot order. mDirtyFlags is the only state the methods share: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the object's
 * lock.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ShareMonthWalkLayoutBindingImpl extends ShareMonthWalkLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array. These numbers must match the casts in
        // the private constructor, so bar_char lands in bindings[1] as a WalkShareBarCharView and
        // tv_slogan lands in bindings[18].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_char, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.bottom_bg, 3);
        sViewsWithIds.put(R.id.calorie_name, 4);
        sViewsWithIds.put(R.id.calorie_value, 5);
        sViewsWithIds.put(R.id.data_layout, 6);
        sViewsWithIds.put(R.id.date_fix_tv, 7);
        sViewsWithIds.put(R.id.date_tv, 8);
        sViewsWithIds.put(R.id.head_img_view, 9);
        sViewsWithIds.put(R.id.iv_share_download, 10);
        sViewsWithIds.put(R.id.iv_share_logo, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.number_name, 13);
        sViewsWithIds.put(R.id.number_value, 14);
        sViewsWithIds.put(R.id.time_name, 15);
        sViewsWithIds.put(R.id.time_value, 16);
        sViewsWithIds.put(R.id.tv_app_name, 17);
        sViewsWithIds.put(R.id.tv_slogan, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShareMonthWalkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root at index 0 plus 18 ids at 1..18. A smaller count would
        // leave the last ids without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShareMonthWalkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telbelia.sdb.mvvm.views.newstatistics.WalkShareBarCharView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // No id in sViewsWithIds maps to index 0, so the root ConstraintLayout sits there.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1L and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes here consistent with the read-and-clear in executeBindings and the
        // check in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings zeros the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every variableId returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed field can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeros the flags in one locked step, so a bit set afterwards waits for the
        // next pass. No view is written from the copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
