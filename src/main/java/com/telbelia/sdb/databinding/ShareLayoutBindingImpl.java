/*
 * Concrete binding for ShareLayoutBinding's layout. Its views include image buttons, a download
 * and a close image, a SlidingTabLayout, a HorizontalScrollView and a ViewPager2, all under a
 * CardView. Besides finding the 13 views with ids through mapBindings, it carries one variable,
 * shareBean. setVariable routes BR.shareBean to setShareBean, which stores the bean, raises flag
 * 0, notifies property callbacks and requests a rebind. Flag 1 marks a full invalidation.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class ShareLayoutBindingImpl extends ShareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings makes no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids run from close at 1 to vp2 at 13, which gives 14 slots.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.download, 2);
        sViewsWithIds.put(R.id.mainlayout, 3);
        sViewsWithIds.put(R.id.project_item, 4);
        sViewsWithIds.put(R.id.share_facebook, 5);
        sViewsWithIds.put(R.id.share_layout, 6);
        sViewsWithIds.put(R.id.share_qq, 7);
        sViewsWithIds.put(R.id.share_qq_zone, 8);
        sViewsWithIds.put(R.id.share_tw, 9);
        sViewsWithIds.put(R.id.share_weibo, 10);
        sViewsWithIds.put(R.id.share_wx, 11);
        sViewsWithIds.put(R.id.share_wx_pyq, 12);
        sViewsWithIds.put(R.id.vp2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: for example, bindings[3] is the CardView
        // and bindings[4] the SlidingTabLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.cj.common.tablayout.widget.SlidingTabLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // The root has no id entry, so it is kept only in this private field from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used during mapping, before setRootTag records the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the whole-binding flag, and clears flag 0 for shareBean. A later
                // setShareBean adds flag 0 back.
                mDirtyFlags = 0x2L;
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
        // Only BR.shareBean is accepted. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (BR.shareBean == variableId) {
            setShareBean((com.cj.common.shareutils.ShareBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareBean(@Nullable com.cj.common.shareutils.ShareBean ShareBean) {
        // The reference is stored even when it is null. Flag 0 is then raised under the lock
        // shared with executeBindings.
        this.mShareBean = ShareBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for BR.shareBean before scheduling the rebind.
        notifyPropertyChanged(BR.shareBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes both flags in one step under the lock, so a setShareBean after this point
            // stays pending for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareBean
        flag 1 (0x2L): null
    flag mapping end*/
}
