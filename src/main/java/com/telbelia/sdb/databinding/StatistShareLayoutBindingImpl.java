/*
 * Binds a layout that holds eleven views found by id: a container, a download image, a cancel
 * button, five share icons, a SlidingTabLayout, a ViewPager2 and its CardView container. It has no
 * includes and no variables. Construction maps the views into twelve slots and stores them on the
 * superclass fields. After that only a single invalidate bit is tracked, and each pass clears it
 * without touching any view.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class StatistShareLayoutBindingImpl extends StatistShareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so every view besides the root comes from the id table below.
        sIncludes = null;
        // Slots 1-11 match the order of the superclass constructor arguments. For example, slot 10
        // is vp2, cast to ViewPager2. Renumbering here needs the same change in the casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_share_all, 1);
        sViewsWithIds.put(R.id.download, 2);
        sViewsWithIds.put(R.id.iv_cancel_share, 3);
        sViewsWithIds.put(R.id.iv_share_qq, 4);
        sViewsWithIds.put(R.id.iv_share_qqzone, 5);
        sViewsWithIds.put(R.id.iv_share_weibo, 6);
        sViewsWithIds.put(R.id.iv_share_wepyq, 7);
        sViewsWithIds.put(R.id.iv_share_wx, 8);
        sViewsWithIds.put(R.id.project_item, 9);
        sViewsWithIds.put(R.id.vp2, 10);
        sViewsWithIds.put(R.id.vp2Container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatistShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is slot 0 for the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StatistShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.cj.common.tablayout.widget.SlidingTabLayout) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout. Its layout tag is cleared before setRootTag stores
        // this binding on the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 keeps hasPendingBindings true until the next pass.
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
        // Reports every variable id as accepted even though the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock; with no expressions, no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
