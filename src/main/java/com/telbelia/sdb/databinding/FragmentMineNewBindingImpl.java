/*
 * Binds the fragment_mine_new layout at runtime. A static id table and mapBindings locate every
 * view once, and the private constructor hands them to the parent. A two-bit dirty mask then
 * decides when executeBindings refreshes the head image: setUser sets 0x1 and invalidateAll sets
 * 0x2, each under the object's lock, and each then requests a rebind. executeBindings takes and
 * clears the bits under that lock; if either was set, it passes the user's image, or null, to
 * ImageBindingAdapter.setHeadImg on imageView.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class FragmentMineNewBindingImpl extends FragmentMineNewBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root container
        // and the head image, are absent because mapBindings reaches them through their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBg, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.mine_name, 6);
        sViewsWithIds.put(R.id.mine_memo, 7);
        sViewsWithIds.put(R.id.minuteTv, 8);
        sViewsWithIds.put(R.id.textView11, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.calorieTv, 11);
        sViewsWithIds.put(R.id.consum_heat_unit, 12);
        sViewsWithIds.put(R.id.consum_heat, 13);
        sViewsWithIds.put(R.id.divisionLine, 14);
        sViewsWithIds.put(R.id.complete_layout, 15);
        sViewsWithIds.put(R.id.complate_tv1, 16);
        sViewsWithIds.put(R.id.complate_tv2, 17);
        sViewsWithIds.put(R.id.completeTv, 18);
        sViewsWithIds.put(R.id.mine_integral_layout, 19);
        sViewsWithIds.put(R.id.fix_integral_img, 20);
        sViewsWithIds.put(R.id.mine_integraltv, 21);
        sViewsWithIds.put(R.id.sum_integral, 22);
        sViewsWithIds.put(R.id.single_integral, 23);
        sViewsWithIds.put(R.id.integral_arrow, 24);
        sViewsWithIds.put(R.id.my_activity_layout, 25);
        sViewsWithIds.put(R.id.fix_activity_img, 26);
        sViewsWithIds.put(R.id.mine_activity, 27);
        sViewsWithIds.put(R.id.my_medal_layout, 28);
        sViewsWithIds.put(R.id.fix_medal_img, 29);
        sViewsWithIds.put(R.id.mine_medal, 30);
        sViewsWithIds.put(R.id.my_device_layout, 31);
        sViewsWithIds.put(R.id.fix_device_img, 32);
        sViewsWithIds.put(R.id.mine_device, 33);
        sViewsWithIds.put(R.id.my_wallet_layout, 34);
        sViewsWithIds.put(R.id.fix_wallet_img, 35);
        sViewsWithIds.put(R.id.mine_wallet, 36);
        sViewsWithIds.put(R.id.single_wallet, 37);
        sViewsWithIds.put(R.id.wallet_arrow, 38);
        sViewsWithIds.put(R.id.mine_setting, 39);
        sViewsWithIds.put(R.id.fix_set_img, 40);
        sViewsWithIds.put(R.id.mine_settv, 41);
    }

    public FragmentMineNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array size, covering slots 0 to 41, and 41 is the largest slot in the table. A
        // new view therefore needs both a table entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's field order, not slot order: calorieTv is slot 11 while the
     * container is slot 0. Each cast must match the slot's view type or construction throws
     * ClassCastException. The 0 means no observable locals are watched, which matches
     * onFieldChange.
     */
    private FragmentMineNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cj.common.views.NoPaddingTextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.cj.common.views.NoPaddingTextView) bindings[13]
            , (com.cj.common.views.NoPaddingTextView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[35]
            , (com.cj.common.views.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (com.cj.common.views.NoPaddingTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (com.cj.common.views.NoPaddingTextView) bindings[9]
            , (com.cj.common.views.NoPaddingTextView) bindings[10]
            , (android.widget.ImageView) bindings[38]
            );
        // Clears the tags that marked these two views for mapping, so they no longer carry binding
        // markers.
        this.container.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Field initialisation has already set every dirty bit; invalidateAll narrows that to 0x2
        // and requests the first pass, even if no user is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is replaced. That does no
                // harm, because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setUser and executeBindings use, so a bit set on another
        // thread is seen.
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
        // 47 is this class's id for user, the same id setUser passes to notifyPropertyChanged. Any
        // other id returns false, which tells the caller the variable is not part of this layout.
        if (47 == variableId) {
            setUser((com.cj.base.bean.user.UserClient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cj.base.bean.user.UserClient User) {
        // Stored before the flag is set, so a pass triggered by the flag reads the new value.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 47, then schedules the pass that applies the change.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A setUser that arrives during this pass
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userImg = null;
        com.cj.base.bean.user.UserClient user = mUser;

        // Mask 0x3 covers both bits. Example: after setUser(null) the flags are 0x1, the test
        // passes, user is null, and userImg stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    // read user.img
                    userImg = user.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every dirty pass, even when the image string has not changed; a null user or
            // image reaches the adapter as null.
            com.telbelia.sdb.bindingadapters.ImageBindingAdapter.setHeadImg(this.imageView, userImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
