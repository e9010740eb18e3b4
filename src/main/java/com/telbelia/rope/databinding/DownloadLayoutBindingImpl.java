/*
 * Concrete binding for the download layout that copies the close-button text into the back view
 * and the course name into an inner TextView. Each setter stores its String, sets its own dirty
 * bit (0x1 for closeDownload, 0x2 for courseName), notifies observers and requests a rebind.
 * executeBindings then updates only the views whose bit is set, or both views when the 0x4
 * refresh-all bit from invalidateAll is set. setVariable routes BR ids to the same setters, so
 * generic callers and typed callers take the same path.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class DownloadLayoutBindingImpl extends DownloadLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three views found by id take slots 3 to 5. Slots 0 to 2 (the root, back and the
        // course text) are found through their binding tags instead.
        sViewsWithIds.put(R.id.download_ming, 3);
        sViewsWithIds.put(R.id.progressTv, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DownloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, one for each view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tag-located views have their binding tags cleared once they are held.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit. Both masks in executeBindings include it, so the
                // first pass sets both texts.
                mDirtyFlags = 0x4L;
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
        // A closeDownload or courseName id calls the matching setter and returns true, and any
        // other id returns false. A value that is not a String makes the cast throw
        // ClassCastException.
        if (BR.closeDownload == variableId) {
            setCloseDownload((java.lang.String) variable);
        }
        else if (BR.courseName == variableId) {
            setCourseName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCloseDownload(@Nullable java.lang.String CloseDownload) {
        this.mCloseDownload = CloseDownload;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass refreshes back and leaves the course text alone.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the property change before the rebind is scheduled.
        notifyPropertyChanged(BR.closeDownload);
        super.requestRebind();
    }
    public void setCourseName(@Nullable java.lang.String CourseName) {
        this.mCourseName = CourseName;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass refreshes the course text and leaves back alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.courseName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked block keeps a bit set during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String closeDownload = mCloseDownload;
        java.lang.String courseName = mCourseName;
        // For example, after only setCloseDownload the flags are 0x1. Then 0x1 & 0x5 is nonzero,
        // so back is updated, while 0x1 & 0x6 is zero, so the course text is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.back, closeDownload);
        }
        // Mask 0x6 is courseName plus refresh-all.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, courseName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): closeDownload
        flag 1 (0x2L): courseName
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
