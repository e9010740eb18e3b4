/*
 * Concrete binding for activity_video_fullscreen2 that finds the layout's views once, by id, and
 * hands them to the parent class. With no variables or expressions, its dirty mask has a single
 * bit: invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ActivityVideoFullscreen2BindingImpl extends ActivityVideoFullscreen2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null goes to mapBindings.
        sIncludes = null;
        // Slots 1–13 are views found by id; slot 0 is the root, which gives the 14 slots requested
        // in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topMenu, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.miracast, 3);
        sViewsWithIds.put(R.id.bluetoothEnableFlag, 4);
        sViewsWithIds.put(R.id.currentActionRL, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.trainingTime, 7);
        sViewsWithIds.put(R.id.actNumber, 8);
        sViewsWithIds.put(R.id.pause, 9);
        sViewsWithIds.put(R.id.play, 10);
        sViewsWithIds.put(R.id.loadingVideo, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.progressTxt, 13);
    }

    public ActivityVideoFullscreen2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVideoFullscreen2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since no child binding or observable is used; bindings[0],
        // the root, becomes activityVideoFullscreenRL.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Only the root carried a binding tag, so it alone is reset to null.
        this.activityVideoFullscreenRL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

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
            // Reports true only until the first executeBindings clears the single bit.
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
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is still taken and cleared under the lock, so hasPendingBindings turns false
        // once a pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): null
//  finflag mapping
