/*
 * Concrete binding for zero_share_layout. It maps eleven view ids to slots 1 to 11, lets
 * mapBindings fill a twelve-element array from the view tree, and passes the slots to the parent
 * constructor in the parent's parameter order. The untagged root ConstraintLayout goes to a
 * private field. No expressions are bound, so the dirty-flag cycle only marks the binding pending
 * and then clears it.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class ZeroShareLayoutBindingImpl extends ZeroShareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique, and the highest one, 11, must stay below the array size of
        // 12 passed to mapBindings; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp2Container, 1);
        sViewsWithIds.put(R.id.vp2, 2);
        sViewsWithIds.put(R.id.project_item, 3);
        sViewsWithIds.put(R.id.shareLayout, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
        sViewsWithIds.put(R.id.iv_share_wx, 6);
        sViewsWithIds.put(R.id.iv_share_wepyq, 7);
        sViewsWithIds.put(R.id.iv_share_qq, 8);
        sViewsWithIds.put(R.id.iv_share_qqzone, 9);
        sViewsWithIds.put(R.id.iv_share_weibo, 10);
        sViewsWithIds.put(R.id.close, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ZeroShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view at the slot its id maps to. For example, R.id.close maps to
        // 11, so bindings[11] becomes the first view argument, close.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ZeroShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers: close (11), ivDownload
        // (5), ivShareQq (8), ivShareQqzone (9), ivShareWeibo (10), ivShareWepyq (7), ivShareWx
        // (6), then projectItem (3), shareLayout (4), vp2 (2) and vp2Container (1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.cj.common.tablayout.widget.SlidingTabLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings read on the root; setRootTag then records this
        // binding on that root so later lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding invalid and asks for a rebind, so hasPendingBindings reports
                // true until executeBindings runs.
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
            // The method stores nothing and returns true for every id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view property depends on a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
