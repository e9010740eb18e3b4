/*
 * Gives typed access to ten identified views of a layout that holds a CameraSurfaceView and a
 * LongClickProgressView. mapBindings fills an eleven-slot array with the root and those views in
 * one walk of the inflated tree. The private constructor casts slots 1 to 10 for the superclass.
 * No variables exist, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear the dirty flag.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ValentinesdayLayoutBindingImpl extends ValentinesdayLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_view, 1);
        sViewsWithIds.put(R.id.btnLayout, 2);
        sViewsWithIds.put(R.id.camera_surface_view, 3);
        sViewsWithIds.put(R.id.control_view, 4);
        // countdownImg in slot 5 is held as a TextView, and number in slot 7 as a
        // NoPaddingTextView. Code using them gets those types whatever the id names suggest.
        sViewsWithIds.put(R.id.countdownImg, 5);
        sViewsWithIds.put(R.id.long_click_view, 6);
        sViewsWithIds.put(R.id.number, 7);
        sViewsWithIds.put(R.id.number_layout, 8);
        sViewsWithIds.put(R.id.stop_btn, 9);
        sViewsWithIds.put(R.id.stop_tips, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ValentinesdayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ValentinesdayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // camera_surface_view in slot 3 becomes a CameraSurfaceView and long_click_view in slot 6
        // a LongClickProgressView. A different view type under either id throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.telbelia.paddle_lite.view.CameraSurfaceView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.telbelia.rope.views.LongClickProgressView) bindings[6]
            , (com.cj.common.views.NoPaddingTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings. With bit 0x1 set, hasPendingBindings stays true
        // until that pass clears it.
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
            // The flags are swapped to zero inside the lock, so an invalidateAll racing with this
            // pass is not half-applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
