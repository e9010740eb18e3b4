/*
 * Binds a layout whose ConstraintLayout root holds 23 views found by id, and accepts one variable,
 * a UserClient. setUser stores it, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings only takes and clears both bits, so no view is written from the user.
 * The effects a caller can see from setUser are the property-change notice and the pending state
 * reported by hasPendingBindings.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class MineLayoutTextBindingImpl extends MineLayoutTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // calorie_icon takes slot 1 here, and mine_point at 16 is one of the four slots cast to
        // LinearLayoutCompat in the constructor.
        sViewsWithIds.put(R.id.calorie_icon, 1);
        sViewsWithIds.put(R.id.calorie_layout, 2);
        sViewsWithIds.put(R.id.calorie_tv, 3);
        sViewsWithIds.put(R.id.complate_tv1, 4);
        sViewsWithIds.put(R.id.complate_tv2, 5);
        sViewsWithIds.put(R.id.complete_layout, 6);
        sViewsWithIds.put(R.id.complete_tv, 7);
        sViewsWithIds.put(R.id.consum_heat_unit, 8);
        sViewsWithIds.put(R.id.fans, 9);
        sViewsWithIds.put(R.id.follow, 10);
        sViewsWithIds.put(R.id.member_bg_layout, 11);
        sViewsWithIds.put(R.id.mine_devices, 12);
        sViewsWithIds.put(R.id.mine_memo, 13);
        sViewsWithIds.put(R.id.mine_name, 14);
        sViewsWithIds.put(R.id.mine_order, 15);
        sViewsWithIds.put(R.id.mine_point, 16);
        sViewsWithIds.put(R.id.mine_wallet, 17);
        sViewsWithIds.put(R.id.minute_fix_tv, 18);
        sViewsWithIds.put(R.id.minute_tv, 19);
        sViewsWithIds.put(R.id.nestedScrollView, 20);
        sViewsWithIds.put(R.id.newfans, 21);
        sViewsWithIds.put(R.id.sport_icon, 22);
        sViewsWithIds.put(R.id.sport_time_layout, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineLayoutTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots are the root plus the 23 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MineLayoutTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. fans and follow, slots 9 and 10, are cast to
        // NoPaddingTextView, and a different view type at those ids throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.cj.common.views.NoPaddingTextView) bindings[9]
            , (com.cj.common.views.NoPaddingTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit because 0x1 is kept for user.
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
        // Only BR.user is accepted; other ids return false. A non-UserClient value fails the cast,
        // and null is stored as given.
        if (BR.user == variableId) {
            setUser((com.cj.base.bean.user.UserClient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.cj.base.bean.user.UserClient User) {
        // The user is stored before the flag is set. The OR keeps a pending 0x2, so a full rebind
        // already owed is not cancelled.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that user changed, even though no view here reads it.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes inside the UserClient object do not mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Both bits are cleared together, which ends the pending state; the stored user is
            // left as it was.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
