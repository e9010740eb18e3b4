/*
 * Resolves the views of the share long-picture layout into the parent's fields and keeps the
 * bookkeeping for a layout with no bound expressions. The static id table drives a single
 * mapBindings walk, and the private constructor distributes the resulting array. mDirtyFlags, read
 * and written under synchronized(this), only records whether a pass is pending. executeBindings
 * just clears that flag, so a rebind changes no view.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class ShareLongPicLayoutBindingImpl extends ShareLongPicLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags are used, so no included-layout table is needed.
        sIncludes = null;
        // Slots 1 to 13 follow the order the ids are listed; slot 0 is the root, giving the 14
        // slots used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.vp2Container, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.moveHideLayout, 4);
        sViewsWithIds.put(R.id.moveImg, 5);
        sViewsWithIds.put(R.id.moveTv, 6);
        sViewsWithIds.put(R.id.shareLayout, 7);
        sViewsWithIds.put(R.id.iv_download, 8);
        sViewsWithIds.put(R.id.iv_share_wx, 9);
        sViewsWithIds.put(R.id.iv_share_wepyq, 10);
        sViewsWithIds.put(R.id.iv_share_qq, 11);
        sViewsWithIds.put(R.id.iv_share_qqzone, 12);
        sViewsWithIds.put(R.id.iv_share_weibo, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShareLongPicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-element array; every listed id must be present in the inflated
        // layout, or its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ShareLongPicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Arguments follow the parent's alphabetical order, so the indexes
        // jump: ivDownload comes from slot 8 and ivShareQq from 11, while ivShareWx takes 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lxj.xpopup.photoview.PhotoView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it marks a full refresh before requestRebind
                // schedules executeBindings.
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
        // With no observable fields the switch has no cases, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false once the pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
