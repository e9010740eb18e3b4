/*
 * Concrete binding for header_bicycle that turns the type and bean inputs into text on four views.
 * mapBindings fills a 16-slot array: slot 0 is the root and slots 1 to 4 are the tagged views
 * driven by expressions, and the id map covers slots 5 to 15. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, then refreshes
 * only the views that depend on the changed inputs. The constructor ends with invalidateAll, so
 * the first pass sets every view, even with zeros when no bean has been set.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class HeaderBicycleBindingImpl extends HeaderBicycleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are absent here because those views are found through their binding tags;
        // they are the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.value_layout, 5);
        sViewsWithIds.put(R.id.head_unit, 6);
        sViewsWithIds.put(R.id.histogram, 7);
        sViewsWithIds.put(R.id.three_bounds, 8);
        sViewsWithIds.put(R.id.train_time, 9);
        sViewsWithIds.put(R.id.time_unit, 10);
        sViewsWithIds.put(R.id.tv_train_time, 11);
        sViewsWithIds.put(R.id.weight_pounds, 12);
        sViewsWithIds.put(R.id.pounds_unit, 13);
        sViewsWithIds.put(R.id.tv_weight_pounds, 14);
        sViewsWithIds.put(R.id.gai_yao, 15);
    }
    /**
     * Root view from slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // flag 0x1L: type, flag 0x2L: bean, flag 0x4L: full rebind
    private long mDirtyFlags = -1L;

    public HeaderBicycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 passed to mapBindings must exceed the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HeaderBicycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so, for example, slot 1 is datetv and
        // slot 2 is valueUnit.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (com.telbelia.sdb.view.staticsic.HistogramView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        // Clearing the tags of the four expression-driven views and the root frees those tags once
        // mapBindings has used them to locate the views.
        this.datetv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPounds.setTag(null);
        this.tvTime.setTag(null);
        this.valueUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; executeBindings tests masks that include 0x4,
                // so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the numeric ids to the matching setter and returns false for any other id so the
        // caller knows the variable was not taken.
        if (44 == variableId) {
            // The cast unboxes, so the value must be a non-null Integer or the cast throws.
            setType((int) variable);
        }
        else if (3 == variableId) {
            setBean((com.telbelia.sdb.fragments.staticsic.bean.BicycleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 alone later refreshes only datetv, because the text views wait on the 0x6
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change before the rebind is queued.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.telbelia.sdb.fragments.staticsic.bean.BicycleBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 falls within both the 0x6 and 0x7 masks, so a new bean refreshes all four
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter running during the
            // rebind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        com.telbelia.sdb.fragments.staticsic.bean.BicycleBean bean = mBean;
        java.lang.String stringValueOf = null;
        java.lang.String stringValueOfBicycleCalories = null;
        int beanTrainTime = 0;
        long beanTime = 0;
        java.lang.String stringValueOfBicycleTrouserbands = null;
        int beanCalorie = 0;
        int beanDistance = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Entered for a bean change or a full rebind; a type-only change (0x1) skips the
            // numeric fields.
            if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves the ints at 0, so each label shows "0" instead of failing.
                if (bean != null) {
                    // read bean.trainTime
                    beanTrainTime = bean.trainTime;
                    // read bean.calorie
                    beanCalorie = bean.calorie;
                    // read bean.distance
                    beanDistance = bean.distance;
                }


                // read String.valueOf(bean.trainTime)
                stringValueOf = java.lang.String.valueOf(beanTrainTime);
                // read String.valueOf(bean.calorie)
                stringValueOfBicycleCalories = java.lang.String.valueOf(beanCalorie);
                // read String.valueOf(bean.distance)
                stringValueOfBicycleTrouserbands = java.lang.String.valueOf(beanDistance);
            }

            // Read whenever any bit is set, because datetv depends on both the bean's time and
            // type; without a bean the time stays 0.
            if (bean != null) {
                // read bean.time
                beanTime = bean.getTime();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, setType alone gives dirtyFlags 0x1, 0x1 & 0x7 is nonzero, and only this
            // call runs, with the current bean's time.
            com.telbelia.sdb.bindingadapters.CommonBindingAdapter.showTime(this.datetv, beanTime, type);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Distance goes to tvPounds, trainTime to tvTime and calorie to valueUnit; for a bean
            // with calorie 120, valueUnit shows "120".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPounds, stringValueOfBicycleTrouserbands);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueUnit, stringValueOfBicycleCalories);
        }
    }
}
