/*
 * Finds the views of the heartbeat layout and passes them to HeartbeatlayoutBinding in the order
 * its constructor expects. The tree is mapped into six slots: the root LinearLayout in slot 0 and
 * five id-mapped views after it, among them a HeartBeatView and two ImageViews. There are no
 * variables or observed fields, so invalidation and rebinding only set and clear a single dirty
 * flag.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class HeartbeatlayoutBindingImpl extends HeartbeatlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the slot number for each id. Slot 0 is the root LinearLayout, so five ids need six
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heartbeat_img, 1);
        sViewsWithIds.put(R.id.heartImgGray, 2);
        sViewsWithIds.put(R.id.heartImgRed, 3);
        sViewsWithIds.put(R.id.heartlayout, 4);
        sViewsWithIds.put(R.id.heartbeat_tv, 5);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HeartbeatlayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeartbeatlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. The two ImageViews in slots 2 and 3
        // come first, and the root in slot 0 comes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.telbelia.rope.exam.view.HeartBeatView) bindings[4]
            );
        // Clears the mapping tag on heartbeatDetailLayout, a field the superclass sets. This class
        // keeps no separate root field.
        this.heartbeatDetailLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 marks a full rebind, and requestRebind schedules executeBindings.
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
        // Nothing is set here. The id and value are ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observed field whose change could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, and no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
