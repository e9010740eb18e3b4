/*
 * Concrete form of the weight main layout binding: it finds each of the thirty-nine id'd views
 * once at construction, hands them to the superclass, and afterwards keeps only a dirty flag. A
 * static table maps each view id to a slot from 1 to 39; mapBindings walks the root and fills a
 * 40-slot array whose slot 0 holds the root ConstraintLayout, and the private constructor casts
 * each slot to the matching superclass parameter. setVariable stores nothing and the
 * observed-field count is 0, so invalidateAll, hasPendingBindings and executeBindings only set,
 * read and clear mDirtyFlags under the instance lock.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class WeightMainLayoutBindingImpl extends WeightMainLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so no slots are reserved for nested bindings.
        sIncludes = null;
        // Example: R.id.cl_action maps to 1, so mapBindings puts that view in bindings[1], and the
        // constructor below passes bindings[1] as the clAction argument. Each slot number must
        // stay unique and below the count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_action, 1);
        sViewsWithIds.put(R.id.cl_time, 2);
        sViewsWithIds.put(R.id.tv_year, 3);
        sViewsWithIds.put(R.id.iv_last_month, 4);
        sViewsWithIds.put(R.id.iv_next_month, 5);
        sViewsWithIds.put(R.id.tv_last_month, 6);
        sViewsWithIds.put(R.id.tv_next_month, 7);
        sViewsWithIds.put(R.id.calendarLayout, 8);
        sViewsWithIds.put(R.id.calendarView, 9);
        sViewsWithIds.put(R.id.cl_action_content, 10);
        sViewsWithIds.put(R.id.iv_down, 11);
        sViewsWithIds.put(R.id.cl_empty_record, 12);
        sViewsWithIds.put(R.id.rest_day, 13);
        sViewsWithIds.put(R.id.no_record, 14);
        sViewsWithIds.put(R.id.iv_empty_record, 15);
        sViewsWithIds.put(R.id.llt_add_action, 16);
        sViewsWithIds.put(R.id.tv_add_record, 17);
        sViewsWithIds.put(R.id.rv_record, 18);
        sViewsWithIds.put(R.id.cl_weight, 19);
        sViewsWithIds.put(R.id.iv_pointer, 20);
        sViewsWithIds.put(R.id.tv_home_weight, 21);
        sViewsWithIds.put(R.id.tv_home_weight_unit, 22);
        sViewsWithIds.put(R.id.iv_home_open, 23);
        sViewsWithIds.put(R.id.iv_weight, 24);
        sViewsWithIds.put(R.id.weight_goal, 25);
        sViewsWithIds.put(R.id.weight_bmi, 26);
        sViewsWithIds.put(R.id.weight_body, 27);
        sViewsWithIds.put(R.id.tv_weight_goal, 28);
        sViewsWithIds.put(R.id.weight_goal_unit, 29);
        sViewsWithIds.put(R.id.tv_weight_bmi, 30);
        sViewsWithIds.put(R.id.weight_bmi_unit, 31);
        sViewsWithIds.put(R.id.tv_weight_body, 32);
        sViewsWithIds.put(R.id.weight_body_unit, 33);
        sViewsWithIds.put(R.id.tv_add_height, 34);
        sViewsWithIds.put(R.id.v_add_height, 35);
        sViewsWithIds.put(R.id.tv_add_weight, 36);
        sViewsWithIds.put(R.id.iv_weight_edit, 37);
        sViewsWithIds.put(R.id.iv_weight_record, 38);
        sViewsWithIds.put(R.id.iv_weight_record_center, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WeightMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is one more than the highest slot, 39, because slot 0 holds the root; a new id at
        // slot 40 needs this count raised to 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private WeightMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: calendarLayout takes
        // slot 8, calendarView slot 9, then clAction slot 1.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarLayout) bindings[8]
            , (com.telbelia.sdb.mvvm.views.DispatchTouchCalendarView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            );
        // The root is not in sViewsWithIds and has no field in the superclass, so it is kept here;
        // its tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and requests a rebind, so
        // executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes a flag set on one thread visible to the thread that later runs
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; the flag is 0 only after executeBindings has
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps no value; no field of this class holds one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count passed to the superclass is 0, so there is no field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here, so binding consists only of clearing the flag, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
