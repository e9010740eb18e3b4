/*
 * Connects the activity_new_year layout to the view fields of its abstract base without binding
 * any data. The id table assigns slots 1 to 46, and the root fills slot 0. The constructor asks
 * mapBindings for 47 slots, casts each into the base constructor and starts a first bind. With no
 * variables and no observed fields, the single dirty bit only tracks invalidation, and
 * executeBindings just clears it, so every visible value is set from outside through the public
 * fields.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ActivityNewYearBindingImpl extends ActivityNewYearBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout declares no included layouts.
        sIncludes = null;
        // These slot numbers are the indexes the constructor reads. For example, R.id.all maps to
        // slot 1, which becomes the base field all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all, 1);
        sViewsWithIds.put(R.id.rank_bg_layout, 2);
        sViewsWithIds.put(R.id.contentL, 3);
        sViewsWithIds.put(R.id.receiveAwardLayout, 4);
        sViewsWithIds.put(R.id.silverSpace, 5);
        sViewsWithIds.put(R.id.championSpace, 6);
        sViewsWithIds.put(R.id.thirdSpace, 7);
        sViewsWithIds.put(R.id.silverTv, 8);
        sViewsWithIds.put(R.id.championTv, 9);
        sViewsWithIds.put(R.id.thirdValueTv, 10);
        sViewsWithIds.put(R.id.silverValueTv, 11);
        sViewsWithIds.put(R.id.championValueTv, 12);
        sViewsWithIds.put(R.id.thirdTv, 13);
        sViewsWithIds.put(R.id.silverImg, 14);
        sViewsWithIds.put(R.id.iv_silver_head, 15);
        sViewsWithIds.put(R.id.championImg, 16);
        sViewsWithIds.put(R.id.iv_champion_head, 17);
        sViewsWithIds.put(R.id.thirdImg, 18);
        sViewsWithIds.put(R.id.iv_third_head, 19);
        sViewsWithIds.put(R.id.cl_title, 20);
        sViewsWithIds.put(R.id.iv_close, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.tv_subtitle, 23);
        sViewsWithIds.put(R.id.iv_rule, 24);
        sViewsWithIds.put(R.id.flexible_appbar, 25);
        sViewsWithIds.put(R.id.placeView, 26);
        sViewsWithIds.put(R.id.mineLayout, 27);
        sViewsWithIds.put(R.id.head_containt, 28);
        sViewsWithIds.put(R.id.item_img, 29);
        sViewsWithIds.put(R.id.iv_item_head, 30);
        sViewsWithIds.put(R.id.item_name, 31);
        sViewsWithIds.put(R.id.item_detail, 32);
        sViewsWithIds.put(R.id.item_rank, 33);
        sViewsWithIds.put(R.id.item_score, 34);
        sViewsWithIds.put(R.id.itemUnit, 35);
        sViewsWithIds.put(R.id.recyclerView, 36);
        sViewsWithIds.put(R.id.cl_reward, 37);
        sViewsWithIds.put(R.id.v_line, 38);
        sViewsWithIds.put(R.id.tv_reward, 39);
        sViewsWithIds.put(R.id.iv_head_box, 40);
        sViewsWithIds.put(R.id.iv_medal, 41);
        sViewsWithIds.put(R.id.iv_points, 42);
        sViewsWithIds.put(R.id.tv_head_box, 43);
        sViewsWithIds.put(R.id.tv_medal, 44);
        sViewsWithIds.put(R.id.tv_points, 45);
        sViewsWithIds.put(R.id.tv_start, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewYearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is one past the highest slot, 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityNewYearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has nothing to handle. Arguments follow
        // the base constructor's order: slot 1 comes first for all, then slot 16 for championImg.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.cj.common.views.CircleImageView) bindings[16]
            , (androidx.legacy.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (com.cj.common.views.CircleImageView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (com.cj.common.views.CircleImageView) bindings[14]
            , (androidx.legacy.widget.Space) bindings[5]
            , (com.telbelia.sdb.view.CustomStartTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.cj.common.views.CircleImageView) bindings[18]
            , (androidx.legacy.widget.Space) bindings[7]
            , (com.telbelia.sdb.view.CustomEndTextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[38]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 is the root ConstraintLayout, which is not in the id table; its tag is reset
        // after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and assigning it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings clears it, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored here, and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observed fields (count 0), so every change report returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared and no view is written, so hasPendingBindings turns false
        // without touching the screen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
