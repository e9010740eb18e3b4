/*
 * Connects the medal-share layout to its binding. The layout holds a close button, an award card
 * with avatar, name and medal details, and a row of share icons for several social services. The
 * constructor maps the tree into twenty slots and casts nineteen of them, including a
 * CircleImageView avatar and an ImageFilterView share image, in the superclass parameter order. It
 * keeps the root ConstraintLayout privately and asks for one rebind. The binding has no variables,
 * so executeBindings only clears the dirty bit, and screens fill the views through the superclass
 * fields.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class MedalShareLayoutBindingImpl extends MedalShareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.award_layout, 2);
        sViewsWithIds.put(R.id.app_download, 3);
        sViewsWithIds.put(R.id.app_name, 4);
        sViewsWithIds.put(R.id.headImg, 5);
        sViewsWithIds.put(R.id.head_name, 6);
        sViewsWithIds.put(R.id.medal_floar, 7);
        sViewsWithIds.put(R.id.medal_img, 8);
        sViewsWithIds.put(R.id.medal_name, 9);
        sViewsWithIds.put(R.id.medal_sum, 10);
        sViewsWithIds.put(R.id.share_img, 11);
        sViewsWithIds.put(R.id.shareLayout, 12);
        sViewsWithIds.put(R.id.share_facebook, 13);
        sViewsWithIds.put(R.id.share_qq, 14);
        sViewsWithIds.put(R.id.share_qq_zone, 15);
        sViewsWithIds.put(R.id.share_tw, 16);
        sViewsWithIds.put(R.id.share_weibo, 17);
        sViewsWithIds.put(R.id.share_wx, 18);
        // Ids occupy slots 1 to 19 in the order listed. Slot 0 belongs to the root.
        sViewsWithIds.put(R.id.share_wx_pyq, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MedalShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus nineteen ids. If the count were smaller than the highest slot
        // plus one, mapping would overrun the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MedalShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameters, not slot order. For example, app_download in
        // slot 3 is passed first, close in slot 1 fourth, and share_facebook in slot 13 before
        // share_img in slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.cj.common.views.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping so it is not read again as a marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind.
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
            // With no variables defined, any id is reported as accepted while nothing is kept.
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
            // Zeroing the flags under the lock makes hasPendingBindings false. No view changes.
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
