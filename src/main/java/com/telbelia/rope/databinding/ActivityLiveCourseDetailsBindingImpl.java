/*
 * Fills the live course details binding for its single layout variant, and keeps a dirty-flag word
 * so the binding cycle of the base class can tell whether work is pending. The static id table
 * together with mapBindings turns the inflated view tree into an array of views. The private
 * constructor casts that array into the superclass fields and then marks everything dirty. The
 * layout binds no variables or expressions, so executeBindings only clears the flags.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class ActivityLiveCourseDetailsBindingImpl extends ActivityLiveCourseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; slot 0 is not listed because it
        // holds the tagged root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_live, 1);
        sViewsWithIds.put(R.id.cl_top_control, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_audio, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.iv_close_right, 6);
        sViewsWithIds.put(R.id.iv_audio_right, 7);
        sViewsWithIds.put(R.id.iv_share_right, 8);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLiveCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers slot 0 for the root plus slots 1 to 8 from sViewsWithIds; it must be
        // one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLiveCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.webkit.WebView) bindings[1]
            );
        // Clearing the binding tag on the root after mapping frees the view tag for other use;
        // setRootTag then records this binding on the root so it can be looked up from the view.
        this.clAll.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this layout has, meaning a full rebind, so the assignment
                // replaces any earlier bits instead of merging with them.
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
        return false;
    }

    /**
     * The read and the reset happen under the same lock as invalidateAll, so hasPendingBindings
     * turns false only once this pass has consumed the flags; the copied value goes unused because
     * there are no expressions to refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
