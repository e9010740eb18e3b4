/*
 * Binds the step statistic layout, which nests two included layouts: common_title, reached as
 * stepTitleLayout, and no_line_chart, reached as noDraw. sIncludes tells mapBindings that view 0
 * holds the include at index 1 and view 2 holds the include at index 3. sViewsWithIds places 60
 * plain views at 4 to 63. onFieldChange routes local field 0 to the title binding and field 1 to
 * the chart binding, and each sets its own dirty bit. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on both included bindings.
 */
package com.example.steper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.steper.BR;
import com.example.steper.R;

public class StepStatisticLayoutBindingImpl extends StepStatisticLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 64 matches the slot count passed to mapBindings, one slot for each index from 0 to 63.
        sIncludes = new ViewDataBinding.IncludedLayouts(64);
        // The first argument is the view holding the include: index 0, the root, holds the
        // common_title include, whose binding lands at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.example.steper.R.layout.common_title});
        // Index 2, the LinearLayout kept as mboundView2, holds the no_line_chart include, whose
        // binding lands at index 3.
        sIncludes.setIncludes(2, 
            new String[] {"no_line_chart"},
            new int[] {3},
            new int[] {com.example.steper.R.layout.no_line_chart});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views start at 4 because indexes 0 to 3 are taken by the two containers and the
        // two included bindings.
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.dataContainer, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.calTv, 7);
        sViewsWithIds.put(R.id.fixConsum, 8);
        sViewsWithIds.put(R.id.approximatelyEqual, 9);
        sViewsWithIds.put(R.id.imgLayout, 10);
        sViewsWithIds.put(R.id.calImg, 11);
        sViewsWithIds.put(R.id.calName, 12);
        sViewsWithIds.put(R.id.lowCarLayout, 13);
        sViewsWithIds.put(R.id.firstLayout, 14);
        sViewsWithIds.put(R.id.num_layout, 15);
        sViewsWithIds.put(R.id.tv_num, 16);
        sViewsWithIds.put(R.id.tv_fix_num, 17);
        sViewsWithIds.put(R.id.timeTv, 18);
        sViewsWithIds.put(R.id.fix_time, 19);
        sViewsWithIds.put(R.id.secondLayout, 20);
        sViewsWithIds.put(R.id.numTv, 21);
        sViewsWithIds.put(R.id.fix_num, 22);
        sViewsWithIds.put(R.id.nextScoreNumber, 23);
        sViewsWithIds.put(R.id.nextScoreTv, 24);
        sViewsWithIds.put(R.id.third_layout, 25);
        sViewsWithIds.put(R.id.maxContinuityJumpLayout, 26);
        sViewsWithIds.put(R.id.maxContinuityJump, 27);
        sViewsWithIds.put(R.id.fix_maxContinuityJump, 28);
        sViewsWithIds.put(R.id.extraLayout, 29);
        sViewsWithIds.put(R.id.extraTv, 30);
        sViewsWithIds.put(R.id.fixExtraTv, 31);
        sViewsWithIds.put(R.id.fourthLayout, 32);
        sViewsWithIds.put(R.id.power_layout, 33);
        sViewsWithIds.put(R.id.powerTv, 34);
        sViewsWithIds.put(R.id.fix_power, 35);
        sViewsWithIds.put(R.id.ten_layout, 36);
        sViewsWithIds.put(R.id.tenTv, 37);
        sViewsWithIds.put(R.id.fix_ten, 38);
        sViewsWithIds.put(R.id.stepChart, 39);
        sViewsWithIds.put(R.id.explain_layout, 40);
        sViewsWithIds.put(R.id.averageBpmTv, 41);
        sViewsWithIds.put(R.id.speedBpmTv, 42);
        sViewsWithIds.put(R.id.chartDetailFix, 43);
        sViewsWithIds.put(R.id.chartDetail, 44);
        sViewsWithIds.put(R.id.gameReward, 45);
        sViewsWithIds.put(R.id.tvReward, 46);
        sViewsWithIds.put(R.id.tvPointRight, 47);
        sViewsWithIds.put(R.id.tvCouponsUnitOnly, 48);
        sViewsWithIds.put(R.id.tvPointUnitRight, 49);
        sViewsWithIds.put(R.id.clReward, 50);
        sViewsWithIds.put(R.id.tvPoint, 51);
        sViewsWithIds.put(R.id.tvPointUnitFirst, 52);
        sViewsWithIds.put(R.id.tvPointUnit, 53);
        sViewsWithIds.put(R.id.vOneSize, 54);
        sViewsWithIds.put(R.id.clCoupons, 55);
        sViewsWithIds.put(R.id.tvCoupons, 56);
        sViewsWithIds.put(R.id.tvCouponsUnit, 57);
        sViewsWithIds.put(R.id.tvCouponsItem, 58);
        sViewsWithIds.put(R.id.vOneSizeS, 59);
        sViewsWithIds.put(R.id.clMoney, 60);
        sViewsWithIds.put(R.id.tvMoney, 61);
        sViewsWithIds.put(R.id.tvMoneyUnit, 62);
        sViewsWithIds.put(R.id.tvMoneyItem, 63);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public StepStatisticLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 is one more than the highest index, 63 for tvMoneyItem.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private StepStatisticLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local fields, matching the two cases in onFieldChange. Indexes 1 and 3
        // arrive as binding objects, not views, and are cast to CommonTitleBinding and
        // NoLineChartBinding.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.cj.common.databinding.NoLineChartBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (com.cj.common.views.chart.DiagramPolygonalLineView) bindings[39]
            , (com.cj.common.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[59]
            );
        // Indexes 0 and 2 are kept here because the superclass constructor receives neither; both
        // tags are cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the container of each include, so that a rebind request from an
        // included binding is routed through this one.
        setContainedBinding(this.stepTitleLayout);
        setContainedBinding(this.noDraw);
        setRootTag(root);
        // Must follow the field setup above, because invalidateAll calls into stepTitleLayout and
        // noDraw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the null entry in the table below. The includes' bits 0x1 and 0x2
                // stay clear because each included binding is invalidated directly on the next
                // lines.
                mDirtyFlags = 0x4L;
        }
        stepTitleLayout.invalidateAll();
        noDraw.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each include is asked, so pending
            // work in either one counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (noDraw.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both includes so that all three bindings share one lifecycle
        // owner.
        stepTitleLayout.setLifecycleOwner(lifecycleOwner);
        noDraw.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is stored; any id returns true and the value is dropped.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title include and 1 is the chart include; any other id returns
        // false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStepTitleLayout((com.cj.common.databinding.CommonTitleBinding) object, fieldId);
            case 1 :
                return onChangeNoDraw((com.cj.common.databinding.NoLineChartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepTitleLayout(com.cj.common.databinding.CommonTitleBinding StepTitleLayout, int fieldId) {
        // Only fieldId BR._all sets bit 0x1. For example, flags at 0 become 0x1 and
        // hasPendingBindings turns true. Any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoDraw(com.cj.common.databinding.NoLineChartBinding NoDraw, int fieldId) {
        // Follows the same rule with bit 0x2: if flags are at 0x1 from the title, they become 0x3
        // once the chart reports too.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a bit set during their pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        // executeBindingsOn makes the included binding run its pending work now, as part of this
        // pass.
        executeBindingsOn(stepTitleLayout);
        executeBindingsOn(noDraw);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepTitleLayout
        flag 1 (0x2L): noDraw
        flag 2 (0x4L): null
    flag mapping end*/
}
