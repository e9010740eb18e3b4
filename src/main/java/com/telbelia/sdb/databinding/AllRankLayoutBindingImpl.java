/*
 * Concrete binding for all_rank_layout: it locates the layout's views once, hands them to the
 * abstract parent and then has nothing to keep in sync. Construction walks the inflated tree with
 * mapBindings, which fills a 31-slot array using the id-to-slot table built in the static block.
 * The private constructor then casts each slot into the parent's fields. The binding has no
 * variables and watches no observables, so its dirty flag only records that a rebind was
 * requested, and executeBindings writes nothing to the views.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class AllRankLayoutBindingImpl extends AllRankLayoutBinding  {

    /**
     * Null because no included layout gets a binding of its own here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids take slots 1 to 30 and the array size given to
        // mapBindings is 31. Adding a view needs a new entry, a larger size and a matching
        // constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rank_bg_layout, 1);
        sViewsWithIds.put(R.id.contentL, 2);
        sViewsWithIds.put(R.id.receiveAwardLayout, 3);
        sViewsWithIds.put(R.id.silverSpace, 4);
        sViewsWithIds.put(R.id.championSpace, 5);
        sViewsWithIds.put(R.id.thirdSpace, 6);
        sViewsWithIds.put(R.id.silverTv, 7);
        sViewsWithIds.put(R.id.championTv, 8);
        sViewsWithIds.put(R.id.thirdValueTv, 9);
        sViewsWithIds.put(R.id.silverValueTv, 10);
        sViewsWithIds.put(R.id.championValueTv, 11);
        sViewsWithIds.put(R.id.thirdTv, 12);
        sViewsWithIds.put(R.id.silverImg, 13);
        sViewsWithIds.put(R.id.iv_silver_head, 14);
        sViewsWithIds.put(R.id.championImg, 15);
        sViewsWithIds.put(R.id.iv_champion_head, 16);
        sViewsWithIds.put(R.id.thirdImg, 17);
        sViewsWithIds.put(R.id.iv_third_head, 18);
        sViewsWithIds.put(R.id.flexible_appbar, 19);
        sViewsWithIds.put(R.id.placeView, 20);
        sViewsWithIds.put(R.id.mineLayout, 21);
        sViewsWithIds.put(R.id.head_containt, 22);
        sViewsWithIds.put(R.id.item_img, 23);
        sViewsWithIds.put(R.id.iv_item_head, 24);
        sViewsWithIds.put(R.id.item_name, 25);
        sViewsWithIds.put(R.id.item_detail, 26);
        sViewsWithIds.put(R.id.item_rank, 27);
        sViewsWithIds.put(R.id.item_score, 28);
        sViewsWithIds.put(R.id.itemUnit, 29);
        sViewsWithIds.put(R.id.recyclerView, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AllRankLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so that every final field can be filled
        // from its array in one super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private AllRankLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot numbers jump around: championImg
        // comes from slot 15 because R.id.championImg maps to 15 above. The count of 0 means no
        // observable is watched.
        super(bindingComponent, root, 0
            , (com.cj.common.views.CircleImageView) bindings[15]
            , (androidx.legacy.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (com.cj.common.views.CircleImageView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.cj.common.views.CircleImageView) bindings[13]
            , (androidx.legacy.widget.Space) bindings[4]
            , (com.telbelia.sdb.view.CustomStartTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.cj.common.views.CircleImageView) bindings[17]
            , (androidx.legacy.widget.Space) bindings[6]
            , (com.telbelia.sdb.view.CustomEndTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the layout root; it is kept privately because the parent has no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, leaving the tag free for app use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines. requestRebind schedules
                // executeBindings instead of running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings clears it under, so callers see
        // true until a pass has taken the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is what makes hasPendingBindings return
        // false after a pass.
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
