/*
 * Binds the integral main screen's fourteen named views to typed superclass fields and evaluates
 * no expressions. The public constructor maps the inflated tree into a fifteen-slot array using
 * the id table. The private constructor casts each slot, including several custom text and arc
 * image views, into the superclass, tags the root and requests a pass. One lock-guarded dirty
 * word, set by invalidateAll, tested by hasPendingBindings and zeroed by executeBindings, is the
 * only state kept.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class IntegralMainLayoutBindingImpl extends IntegralMainLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 14 to the ids; slot 0 is the root. For example, sum_point lands in
        // bindings[13] and is cast to LinearLayoutCompat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arc_image_view, 1);
        sViewsWithIds.put(R.id.arc_image_view1, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.exchange_gift, 4);
        sViewsWithIds.put(R.id.gift_day_title, 5);
        sViewsWithIds.put(R.id.gift_layout, 6);
        sViewsWithIds.put(R.id.integral_refresh, 7);
        sViewsWithIds.put(R.id.integral_rule, 8);
        sViewsWithIds.put(R.id.integral_ry, 9);
        sViewsWithIds.put(R.id.integral_title, 10);
        sViewsWithIds.put(R.id.my_gift, 11);
        sViewsWithIds.put(R.id.pint_detail_tv, 12);
        sViewsWithIds.put(R.id.sum_point, 13);
        sViewsWithIds.put(R.id.title_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IntegralMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 equals the highest slot, 14, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IntegralMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The casts follow slot order, so a view whose class
        // changes in the layout must change here too, or the cast throws ClassCastException. Slot
        // 12 is a RightDrawableCenterTextView from this app's own view package, while slots 1, 2,
        // 4 and 11 are common custom views.
        super(bindingComponent, root, 0
            , (com.cj.common.views.ArcImageView) bindings[1]
            , (com.cj.common.views.ArcImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.cj.common.views.LeftDrawableCenterTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.cj.common.views.LeftDrawableCenterTextView) bindings[11]
            , (com.telbelia.sdb.view.RightDrawableCenterTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 is the only flag, so the whole word is overwritten with 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a requested pass has not yet run; a fresh instance starts at all ones
            // and so reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share the lock used by invalidateAll; the pass then ends without
        // writing to any view.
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
