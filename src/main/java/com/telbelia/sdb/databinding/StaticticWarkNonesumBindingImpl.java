/*
 * Concrete binding for statictic_wark_nonesum. It maps eight views and one included
 * IncludeCompareOneBinding into a ten-slot array and keeps dirty bits for six variables. On rebind
 * it shows or hides userHasTobeconfirmedData from mIsHaveOffline and passes the date view, mTime
 * and mType to CommonBindingAdapter.showTime. Invalidation, pending checks and the lifecycle owner
 * all cascade to the one include, whose own bindings run at the end of each pass.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class StaticticWarkNonesumBindingImpl extends StaticticWarkNonesumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10 is the slot count: slot 0 is the root, slot 1 is the include and slots 2-9 are
        // the views with ids. It must match the 10 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The single include is a child of slot 0 and goes into slot 1, which the private
        // constructor casts to IncludeCompareOneBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_compare_one"},
            new int[] {1},
            new int[] {R.layout.include_compare_one});
        // Slots 2-9 follow the order of the view parameters in the private constructor. Changing a
        // number here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseDate, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.static_step_value, 4);
        sViewsWithIds.put(R.id.sync_wechat_step, 5);
        sViewsWithIds.put(R.id.train_data, 6);
        sViewsWithIds.put(R.id.train_fix_title, 7);
        sViewsWithIds.put(R.id.user_has_tobeconfirmed_data, 8);
        sViewsWithIds.put(R.id.wark_histogram, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StaticticWarkNonesumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every view in one walk of root and passes the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StaticticWarkNonesumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the include. It is field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.telbelia.sdb.databinding.IncludeCompareOneBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.telbelia.sdb.view.staticsic.HistogramView) bindings[9]
            );
        // Marks the include as contained in this binding before the first invalidation reaches it.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the include field is set before invalidateAll uses it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the invalidate bit 0x80. Both masks in
                // executeBindings contain it, so the next pass redoes every view.
                mDirtyFlags = 0x80L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The primitive casts unbox, so a null or wrongly boxed value for the int, long or boolean
        // variables throws instead of returning false.
        if (BR.beanList == variableId) {
            setBeanList((java.util.List<com.cj.common.bean.StaticsBean>) variable);
        }
        else if (BR.dataType == variableId) {
            setDataType((int) variable);
        }
        else if (BR.dateType == variableId) {
            setDateType((int) variable);
        }
        else if (BR.isHaveOffline == variableId) {
            setIsHaveOffline((boolean) variable);
        }
        else if (BR.time == variableId) {
            setTime((long) variable);
        }
        else if (BR.type == variableId) {
            setType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBeanList(@Nullable java.util.List<com.cj.common.bean.StaticsBean> BeanList) {
        // Bits run from 0x2 for beanList to 0x40 for type. Bit 0x1 belongs to the include, and
        // 0x80 is the invalidate bit.
        this.mBeanList = BeanList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.beanList);
        super.requestRebind();
    }
    public void setDataType(int DataType) {
        this.mDataType = DataType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dataType);
        super.requestRebind();
    }
    public void setDateType(int DateType) {
        this.mDateType = DateType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dateType);
        super.requestRebind();
    }
    public void setIsHaveOffline(boolean IsHaveOffline) {
        this.mIsHaveOffline = IsHaveOffline;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isHaveOffline);
        super.requestRebind();
    }
    public void setTime(long Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.telbelia.sdb.databinding.IncludeCompareOneBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.telbelia.sdb.databinding.IncludeCompareOneBinding Include, int fieldId) {
        // Only a whole-object change of the include sets bit 0x1. Other field ids report no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x90 is isHaveOffline (0x10) plus invalidate (0x80). After construction the flags hold
        // 0x80, so the view starts GONE.
        if ((dirtyFlags & 0x90L) != 0) {
            this.userHasTobeconfirmedData.setVisibility(mIsHaveOffline ? View.VISIBLE : View.GONE);
        }
        // The mask 0xE0 is time (0x20), type (0x40) and invalidate (0x80). setType alone leaves
        // 0x40, which passes, and showTime receives both current values.
        if ((dirtyFlags & (0xa0L | 0xc0L)) != 0) {
            com.telbelia.sdb.bindingadapters.CommonBindingAdapter.showTime(this.date, mTime, mType);
        }
        // Runs the include's pending bindings after this binding's own views are set.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): beanList
        flag 2 (0x4L): dataType
        flag 3 (0x8L): dateType
        flag 4 (0x10L): isHaveOffline
        flag 5 (0x20L): time
        flag 6 (0x40L): type
        flag 7 (0x80L): null
    flag mapping end*/
}
