/*
 * Binds a layout's views to typed fields and holds one variable, a ShareBean. The public
 * constructor has mapBindings fill 19 slots, with the root at 0 and the ids from the static block
 * at 1 to 18. The private constructor casts the slots in that order for the superclass.
 * setShareBean and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock that hasPendingBindings uses.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class ShareNewDataLayoutBindingImpl extends ShareNewDataLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the cast order in the private constructor; for example,
        // user_head goes to bindings[15] as a CircleImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bg, 1);
        sViewsWithIds.put(R.id.changeBg, 2);
        sViewsWithIds.put(R.id.iv_share_download, 3);
        sViewsWithIds.put(R.id.iv_share_logo, 4);
        sViewsWithIds.put(R.id.mainlayout, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.photo_img, 7);
        sViewsWithIds.put(R.id.share_time, 8);
        sViewsWithIds.put(R.id.take_photo, 9);
        sViewsWithIds.put(R.id.tv_app_name, 10);
        sViewsWithIds.put(R.id.tv_slogan, 11);
        sViewsWithIds.put(R.id.unit_act, 12);
        sViewsWithIds.put(R.id.unit_kcal, 13);
        sViewsWithIds.put(R.id.unit_min, 14);
        sViewsWithIds.put(R.id.user_head, 15);
        sViewsWithIds.put(R.id.value_act, 16);
        sViewsWithIds.put(R.id.value_kcal, 17);
        sViewsWithIds.put(R.id.value_min, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShareNewDataLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root plus the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShareNewDataLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.cj.common.views.CircleImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // No id maps to index 0, so the root is stored here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2L and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2L) is the rebind-everything flag; bit 0 is kept for shareBean, so this
                // assignment drops any pending shareBean bit in favour of a full pass.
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
        // Routes the shareBean id to its typed setter. A value of another type fails the cast with
        // a ClassCastException.
        if (BR.shareBean == variableId) {
            setShareBean((com.cj.common.shareutils.ShareBean) variable);
        }
        else {
            // Any other id returns false, so callers can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, which may be null, and then ORs in bit 0. Right after construction the
     * flags are 0x2L; after this call they are 0x3L. notifyPropertyChanged tells listeners
     * registered for BR.shareBean, and requestRebind schedules executeBindings.
     */
    public void setShareBean(@Nullable com.cj.common.shareutils.ShareBean ShareBean) {
        this.mShareBean = ShareBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field reports changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes both bits and zeros them in one step; mShareBean is not read by this method.
            dirtyFlags = mDirtyFlags;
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
