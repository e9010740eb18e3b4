/*
 * Supplies the concrete binding for activity_weight_details. A static table maps each view id to a
 * slot. The public constructor has ViewDataBinding.mapBindings walk the view tree into a 43-slot
 * array: slot 0 is the root, and slots 1 through 42 are the ids in the table. The private
 * constructor casts those slots into the superclass's 42 fields. The layout has no variables or
 * observed fields, so executeBindings has nothing to evaluate. The dirty-flag methods only record
 * whether a rebind is pending; requestRebind schedules the pass and executeBindings clears the
 * flag.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

@SuppressWarnings("unchecked")
public class ActivityWeightDetailsBindingImpl extends ActivityWeightDetailsBinding  {

    /**
     * Null because no included layouts are mapped, so mapBindings fills no include slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Maps each view id to its index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 42 without gaps or repeats. Slot 0 is kept for the root view,
        // which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.setting_title, 3);
        sViewsWithIds.put(R.id.cl_all, 4);
        sViewsWithIds.put(R.id.cl_weight, 5);
        sViewsWithIds.put(R.id.iv_pointer, 6);
        sViewsWithIds.put(R.id.tv_home_weight, 7);
        sViewsWithIds.put(R.id.tv_home_weight_unit, 8);
        sViewsWithIds.put(R.id.iv_home_open, 9);
        sViewsWithIds.put(R.id.tv_weight_time, 10);
        sViewsWithIds.put(R.id.weight_goal, 11);
        sViewsWithIds.put(R.id.weight_bmi, 12);
        sViewsWithIds.put(R.id.weight_body, 13);
        sViewsWithIds.put(R.id.tv_weight_goal, 14);
        sViewsWithIds.put(R.id.weight_goal_unit, 15);
        sViewsWithIds.put(R.id.tv_weight_bmi, 16);
        sViewsWithIds.put(R.id.weight_bmi_unit, 17);
        sViewsWithIds.put(R.id.tv_weight_body, 18);
        sViewsWithIds.put(R.id.weight_body_unit, 19);
        sViewsWithIds.put(R.id.tv_add_height, 20);
        sViewsWithIds.put(R.id.v_add_height, 21);
        sViewsWithIds.put(R.id.tv_add_weight, 22);
        sViewsWithIds.put(R.id.weekLayout, 23);
        sViewsWithIds.put(R.id.tv_week, 24);
        sViewsWithIds.put(R.id.v_week, 25);
        sViewsWithIds.put(R.id.monthLayout, 26);
        sViewsWithIds.put(R.id.tv_month, 27);
        sViewsWithIds.put(R.id.v_month, 28);
        sViewsWithIds.put(R.id.yearLayout, 29);
        sViewsWithIds.put(R.id.tv_year, 30);
        sViewsWithIds.put(R.id.v_year, 31);
        sViewsWithIds.put(R.id.cl_line_chart, 32);
        sViewsWithIds.put(R.id.weightUnitFix, 33);
        sViewsWithIds.put(R.id.calendarImg, 34);
        sViewsWithIds.put(R.id.dateLayout, 35);
        sViewsWithIds.put(R.id.chooseDateTv, 36);
        sViewsWithIds.put(R.id.pre, 37);
        sViewsWithIds.put(R.id.next, 38);
        sViewsWithIds.put(R.id.lineChar, 39);
        sViewsWithIds.put(R.id.onCharLayout, 40);
        sViewsWithIds.put(R.id.recyclerView, 41);
        sViewsWithIds.put(R.id.clickMore, 42);
    }
    /**
     * The root ConstraintLayout is the only mapped view that the base class does not expose as a
     * field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 43 must be one more than the highest index in sViewsWithIds (42). A smaller count
     * would leave no slot for the last ids.
     */
    public ActivityWeightDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityWeightDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Each cast reads the slot that sViewsWithIds
        // assigned to that view's id. For example, the first parameter, back, reads bindings[2]
        // because R.id.back maps to 2. lineChar, the eleventh parameter, reads bindings[39]. The
        // arguments follow the superclass parameter order, not index order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.telbelia.sdb.mvvm.views.newstatistics.WeightLineChatView) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (android.widget.ImageView) bindings[38]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (com.cj.common.views.LeftDrawableCenterTextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            );
        // Slot 0 always holds the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root that mapBindings read.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on the same view
        // can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. Any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll, this method, and executeBindings all
        // read or write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so any variableId is accepted, nothing is stored, and the
     * method still reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No fields are observed (the local field count is 0), so returning false tells the base class
     * that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to evaluate, so the pass only resets the flags.
     * hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set. The initializer runs after the super call, and the
     * constructor's invalidateAll then replaces the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
