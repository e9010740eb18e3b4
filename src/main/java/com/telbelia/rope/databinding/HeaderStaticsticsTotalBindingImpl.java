/*
 * Concrete binding for the header_staticstics_total layout that copies the view model's TotalBean
 * into eight text views. setVm stores the model, sets a dirty bit and asks for a rebind.
 * executeBindings takes and clears the bits under the lock, calls getTotalBean once and reads the
 * bean's public fields. It converts the three int counts to strings and pushes all eight texts
 * through TextViewBindingAdapter.setText. No observable fields are tracked, so edits inside the
 * view model or its TotalBean show up only after another setVm or invalidateAll.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class HeaderStaticsticsTotalBindingImpl extends HeaderStaticsticsTotalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three panel layouts have id entries, at slots 9 to 11; slots 1 to 8 hold the
        // text views that receive values and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num_layout, 9);
        sViewsWithIds.put(R.id.minute_layout, 10);
        sViewsWithIds.put(R.id.calorie_layout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Day title text at slot 8; it has no entry in sViewsWithIds and no public field, so it is
     * held here.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public HeaderStaticsticsTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, covering indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HeaderStaticsticsTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the fields: 11 calorie panel, 7 calorie unit, 6 calorie value, 10
        // minute panel, 5 minute unit, 4 minute value, 9 count panel, 2 count value, 1 sum title,
        // 3 unit text.
        super(bindingComponent, root, 0
            , (com.cj.common.views.RoundRelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.cj.common.views.RoundRelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.cj.common.views.RoundRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags on every text view that receives a value, including the day title
        // at slot 8.
        this.calorieUnit.setTag(null);
        this.calorieValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.minuteUnit.setTag(null);
        this.minuteValue.setTag(null);
        this.numValue.setTag(null);
        this.sumTitle.setTag(null);
        this.unit1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable; it passes the 0x3 check and forces a full
                // refresh.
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
        // Any other id returns false, so vm is the only variable this layout accepts.
        if (BR.vm == variableId) {
            setVm((com.telbelia.rope.statistics.viewmodel.RopeStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telbelia.rope.statistics.viewmodel.RopeStatisticsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 marks vm as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Deferring to requestRebind lets several changes share one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered 0 observable fields, so nothing can
        // report a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setVm during binding is not lost; it leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTotalBeanMinuteString = null;
        int vmTotalBeanCalorie = 0;
        java.lang.String vmTotalBeanCalorieString = null;
        java.lang.String javaLangStringValueOfVmTotalBeanCalorie = null;
        int vmTotalBeanNum = 0;
        com.telbelia.rope.statistics.model.TotalBean vmTotalBean = null;
        int vmTotalBeanMinute = 0;
        java.lang.String vmTotalBeanFixSumTitle = null;
        java.lang.String vmTotalBeanFixDayTitle = null;
        java.lang.String javaLangStringValueOfVmTotalBeanNum1 = null;
        java.lang.String javaLangStringValueOfVmTotalBeanMinute2 = null;
        com.telbelia.rope.statistics.viewmodel.RopeStatisticsViewModel vm = mVm;
        java.lang.String vmTotalBeanNumString = null;

        // Both bits are covered, so setVm and invalidateAll alike recompute every text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves vmTotalBean null.
                if (vm != null) {
                    // read vm.totalBean
                    vmTotalBean = vm.getTotalBean();
                }


                // If there is no TotalBean, the strings stay null and the three counts stay 0.
                if (vmTotalBean != null) {
                    // read vm.totalBean.minuteString
                    vmTotalBeanMinuteString = vmTotalBean.minuteString;
                    // read vm.totalBean.calorie
                    vmTotalBeanCalorie = vmTotalBean.calorie;
                    // read vm.totalBean.calorieString
                    vmTotalBeanCalorieString = vmTotalBean.calorieString;
                    // read vm.totalBean.num
                    vmTotalBeanNum = vmTotalBean.num;
                    // read vm.totalBean.minute
                    vmTotalBeanMinute = vmTotalBean.minute;
                    // read vm.totalBean.numString
                    vmTotalBeanNumString = vmTotalBean.numString;
                    // read vm.totalBean.fixSumTitle
                    vmTotalBeanFixSumTitle = vmTotalBean.fixSumTitle;
                    // read vm.totalBean.fixDayTitle
                    vmTotalBeanFixDayTitle = vmTotalBean.fixDayTitle;
                }


                // read String.valueOf(vm.totalBean.calorie)
                javaLangStringValueOfVmTotalBeanCalorie = java.lang.String.valueOf(vmTotalBeanCalorie);
                // read String.valueOf(vm.totalBean.num)
                javaLangStringValueOfVmTotalBeanNum1 = java.lang.String.valueOf(vmTotalBeanNum);
                // read String.valueOf(vm.totalBean.minute)
                javaLangStringValueOfVmTotalBeanMinute2 = java.lang.String.valueOf(vmTotalBeanMinute);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: calorie 250, minute 30 and num 1200 become "250", "30" and "1200" in
            // calorieValue, minuteValue and numValue; with no bean those three show "0" while the
            // unit and title texts are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calorieUnit, vmTotalBeanCalorieString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calorieValue, javaLangStringValueOfVmTotalBeanCalorie);
            // mboundView8 receives fixDayTitle, while sumTitle below receives fixSumTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmTotalBeanFixDayTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteUnit, vmTotalBeanMinuteString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteValue, javaLangStringValueOfVmTotalBeanMinute2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numValue, javaLangStringValueOfVmTotalBeanNum1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumTitle, vmTotalBeanFixSumTitle);
            // unit1 shows numString, the text beside the count value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unit1, vmTotalBeanNumString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
