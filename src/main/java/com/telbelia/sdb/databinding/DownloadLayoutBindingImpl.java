/*
 * Binds two string variables onto two text views using a three-bit dirty mask. Bit 0x1 marks
 * closeDownload, 0x2 marks courseName, and 0x4 marks a full refresh. Each setter stores its value,
 * sets its bit, notifies listeners and requests a rebind. executeBindings later swaps the mask for
 * zero under the lock and writes only the views whose masks overlap the saved bits.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class DownloadLayoutBindingImpl extends DownloadLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without a bound expression are looked up by id. back (slot 1) and the course
        // name text (slot 2) are found by the tags their expressions give them, so they are
        // missing from this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_ming, 3);
        sViewsWithIds.put(R.id.progressTv, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DownloadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two expression views at 1 and 2, and the three id'd views
        // at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag mapBindings used to locate back, now that it is held in a field;
        // mboundView0 and mboundView2 get the same treatment below.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-refresh bit; it overlaps both the 0x5L and 0x6L masks, so after
                // a reset both text views are rewritten.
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
        // 7 and 12 are the variable ids for closeDownload and courseName, and the same numbers are
        // passed to notifyPropertyChanged. The cast requires a String or null.
        if (7 == variableId) {
            setCloseDownload((String) variable);
        }
        else if (12 == variableId) {
            setCourseName((String) variable);
        }
        else {
            // Any other id is reported as not handled, so the caller can try another binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCloseDownload(@Nullable String CloseDownload) {
        this.mCloseDownload = CloseDownload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners right away, while the view update waits for the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCourseName(@Nullable String CourseName) {
        this.mCourseName = CourseName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            // Copying and clearing under the lock means a setter that runs during the view updates
            // sets a new bit and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String closeDownload = mCloseDownload;
        java.lang.String courseName = mCourseName;
        // 0x5L is closeDownload plus the full-refresh bit. Example: after only setCourseName, the
        // saved flags are 0x2; 0x2 & 0x5 is 0, so back is skipped, while 0x2 & 0x6 is 2, so only
        // the course name text is set.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.back, closeDownload);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, courseName);
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x4L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): closeDownload
        flag 1 (0x2L): courseName
    flag mapping end*/
}
