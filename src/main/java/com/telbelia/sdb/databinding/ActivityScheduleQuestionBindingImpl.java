/*
 * Concrete binding for the schedule question layout. It locates each view once, hands the views to
 * the abstract base constructor, and tracks whether a rebind is pending. The static sViewsWithIds
 * table maps each view id to a slot in the array that mapBindings fills. The private constructor
 * reads those slots back in the base constructor's parameter order. No variables or observable
 * fields are bound, so a rebind only clears the dirty flag. Construction ends by tagging the root
 * and calling invalidateAll, which schedules that first rebind.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.sdb.R;

public class ActivityScheduleQuestionBindingImpl extends ActivityScheduleQuestionBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved into child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 54 with no gaps. For example, R.id.back goes to slot 1, and the
        // constructor casts bindings[1] to ImageView for the back field. Slot 0 has no entry here,
        // yet clAll is read from bindings[0]. Adding a view means giving it a new slot, reading
        // that same index in the constructor, and raising the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.top_progress, 2);
        sViewsWithIds.put(R.id.birthday_selector, 3);
        sViewsWithIds.put(R.id.your_birthday, 4);
        sViewsWithIds.put(R.id.birthday_content, 5);
        sViewsWithIds.put(R.id.date_time_wheel, 6);
        sViewsWithIds.put(R.id.gender_selector, 7);
        sViewsWithIds.put(R.id.your_gender, 8);
        sViewsWithIds.put(R.id.gender_content, 9);
        sViewsWithIds.put(R.id.female_selector, 10);
        sViewsWithIds.put(R.id.female_view, 11);
        sViewsWithIds.put(R.id.iv_female, 12);
        sViewsWithIds.put(R.id.tv_female, 13);
        sViewsWithIds.put(R.id.male_selector, 14);
        sViewsWithIds.put(R.id.male_view, 15);
        sViewsWithIds.put(R.id.iv_male, 16);
        sViewsWithIds.put(R.id.tv_male, 17);
        sViewsWithIds.put(R.id.height_selector, 18);
        sViewsWithIds.put(R.id.your_height, 19);
        sViewsWithIds.put(R.id.height_content, 20);
        sViewsWithIds.put(R.id.heightSelect, 21);
        sViewsWithIds.put(R.id.weight_selector, 22);
        sViewsWithIds.put(R.id.your_weight, 23);
        sViewsWithIds.put(R.id.weight_select, 24);
        sViewsWithIds.put(R.id.tv_bmi, 25);
        sViewsWithIds.put(R.id.tv_bmi_content, 26);
        sViewsWithIds.put(R.id.bmi_view, 27);
        sViewsWithIds.put(R.id.tv_bmi_info, 28);
        sViewsWithIds.put(R.id.list_selector, 29);
        sViewsWithIds.put(R.id.list_title, 30);
        sViewsWithIds.put(R.id.rv_list, 31);
        sViewsWithIds.put(R.id.input_selector, 32);
        sViewsWithIds.put(R.id.input_title, 33);
        sViewsWithIds.put(R.id.input_content, 34);
        sViewsWithIds.put(R.id.iv_input, 35);
        sViewsWithIds.put(R.id.iv_input_bg, 36);
        sViewsWithIds.put(R.id.input_un_know, 37);
        sViewsWithIds.put(R.id.cl_input, 38);
        sViewsWithIds.put(R.id.tv_input_content, 39);
        sViewsWithIds.put(R.id.et_input, 40);
        sViewsWithIds.put(R.id.tv_input_unit, 41);
        sViewsWithIds.put(R.id.week_selector, 42);
        sViewsWithIds.put(R.id.week_title, 43);
        sViewsWithIds.put(R.id.tv_mon, 44);
        sViewsWithIds.put(R.id.tv_tue, 45);
        sViewsWithIds.put(R.id.tv_wed, 46);
        sViewsWithIds.put(R.id.tv_thu, 47);
        sViewsWithIds.put(R.id.tv_fri, 48);
        sViewsWithIds.put(R.id.tv_sat, 49);
        sViewsWithIds.put(R.id.tv_sun, 50);
        sViewsWithIds.put(R.id.week_content, 51);
        sViewsWithIds.put(R.id.tv_next, 52);
        sViewsWithIds.put(R.id.cl_end, 53);
        sViewsWithIds.put(R.id.progress, 54);
    }

    /**
     * -1L has every bit set, so the binding reports pending work from the moment it exists.
     * invalidateAll then narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root, fills an array of 55 entries (slots 0 to 54) using sViewsWithIds,
     * and passes the array to the private constructor.
     */
    public ActivityScheduleQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the class of the view in the layout, or construction throws
     * ClassCastException. The indices follow the base parameter order, so bindings[27] becomes
     * bmiView and bindings[54] becomes progress.
     */
    private ActivityScheduleQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.telbelia.sdb.view.BMIView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout) bindings[6]
            , (android.widget.EditText) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (com.telbelia.sdb.view.HeightSelectorView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (com.telbelia.sdb.view.CheckTextView) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (com.telbelia.sdb.view.QuestionCircleProgressBar) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.telbelia.sdb.view.HorizontalProgressBar) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (com.telbelia.sdb.view.CheckTextView) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (com.telbelia.sdb.view.CheckTextView) bindings[44]
            , (android.widget.TextView) bindings[52]
            , (com.telbelia.sdb.view.CheckTextView) bindings[49]
            , (com.telbelia.sdb.view.CheckTextView) bindings[50]
            , (com.telbelia.sdb.view.CheckTextView) bindings[47]
            , (com.telbelia.sdb.view.CheckTextView) bindings[45]
            , (com.telbelia.sdb.view.CheckTextView) bindings[46]
            , (android.widget.TextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (com.telbelia.sdb.view.validata.WeightSelectorView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tag held by the root layout. setRootTag then records this binding on root, so
        // the binding can later be retrieved from that view.
        this.clAll.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's lock, the same lock used by hasPendingBindings
        // and executeBindings. Because the flag is a non-volatile long, its writes are not
        // guaranteed atomic without that lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock. ViewDataBinding decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L. Only executeBindings
            // sets the flag back to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
