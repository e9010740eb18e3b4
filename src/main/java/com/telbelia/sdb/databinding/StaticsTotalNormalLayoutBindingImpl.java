/*
 * Wraps an inflated layout so that seventeen views found by id and three included sub-bindings
 * (compareLayout, threeweight, timedata) can be reached as fields. It also holds six layout
 * variables. Each setter records its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits. It shows or hides userHasTobeconfirmedData
 * from mIsHaveOffline and passes mTime and mType to the timedata include, then runs every
 * include's own pending bindings. The three includes receive the same invalidation, pending check
 * and lifecycle owner as this binding, so they refresh together with it.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class StaticsTotalNormalLayoutBindingImpl extends StaticsTotalNormalLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 is the size of the slot array that mapBindings fills: slot 0 is the root, slots
        // 1-3 hold the includes and slots 4-20 hold the views with ids. It must equal the count
        // passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The includes sit inside the view in slot 0 and land in slots 1, 2 and 3, in the order
        // header, threeweight, timedata. The private constructor reads those same slots, so the
        // two places must change together.
        sIncludes.setIncludes(0, 
            new String[] {"header_three_compare_layout", "include_statics_threeweight", "include_statics_timedata"},
            new int[] {1, 2, 3},
            new int[] {R.layout.header_three_compare_layout,
                R.layout.include_statics_threeweight,
                R.layout.include_statics_timedata});
        // Each view id maps to the slot that the private constructor casts. For example,
        // R.id.histogram goes to slot 12 and is cast to HistogramView. Putting an id on a
        // different slot here without changing the cast would fail the cast or give a field the
        // wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_user_scord_bg_layout, 4);
        sViewsWithIds.put(R.id.balance_view_target, 5);
        sViewsWithIds.put(R.id.bmi_rule, 6);
        sViewsWithIds.put(R.id.bmi_value, 7);
        sViewsWithIds.put(R.id.bmitextview, 8);
        sViewsWithIds.put(R.id.bmitv, 9);
        sViewsWithIds.put(R.id.cmandkg, 10);
        sViewsWithIds.put(R.id.compare_tv, 11);
        sViewsWithIds.put(R.id.histogram, 12);
        sViewsWithIds.put(R.id.histogram_title, 13);
        sViewsWithIds.put(R.id.onlyall_title, 14);
        sViewsWithIds.put(R.id.pop_layout, 15);
        sViewsWithIds.put(R.id.share_ll, 16);
        sViewsWithIds.put(R.id.train_explain, 17);
        sViewsWithIds.put(R.id.trendview, 18);
        sViewsWithIds.put(R.id.user_has_tobeconfirmed_data, 19);
        sViewsWithIds.put(R.id.weight_title, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StaticsTotalNormalLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an Object[21] using the two static tables. The
        // private constructor then only has to cast slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StaticsTotalNormalLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one for each included binding. It matches cases 0-2 in
        // onFieldChange, which are compareLayout, threeweight and timedata in that order.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (com.cj.common.views.TargetProgressView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.telbelia.sdb.databinding.HeaderThreeCompareLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.telbelia.sdb.view.staticsic.HistogramView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) bindings[2]
            , (com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (com.telbelia.sdb.view.staticsic.TrendView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Registers each include as contained in this binding, so the include is tied to this
        // binding rather than standing alone.
        setContainedBinding(this.compareLayout);
        setContainedBinding(this.threeweight);
        setContainedBinding(this.timedata);
        // Slot 0 is the root ConstraintLayout. Clearing its tag removes the layout marker used
        // while mapping views, now that mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind or lookup calls on that view
        // return this instance.
        setRootTag(root);
        // Runs last because it touches the include fields and requests a rebind, and both need
        // every field above already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR. It replaces any pending bits, including the
                // all-ones start value, with 0x200 alone. Every mask in executeBindings contains
                // 0x200, so the next pass rebinds everything.
                mDirtyFlags = 0x200L;
        }
        // Invalidates the includes as well, so their own views are rebuilt on the same pass as
        // this one.
        compareLayout.invalidateAll();
        threeweight.invalidateAll();
        timedata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first, then asks each include. Any
            // non-zero result means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (compareLayout.hasPendingBindings()) {
            return true;
        }
        if (threeweight.hasPendingBindings()) {
            return true;
        }
        if (timedata.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. The primitive casts unbox, so a null passed for dateType,
        // dataType, type, time or isHaveOffline throws NullPointerException, and a wrong boxed
        // type throws ClassCastException.
        if (BR.beanList == variableId) {
            setBeanList((java.util.List<com.cj.common.bean.StaticsBean>) variable);
        }
        else if (BR.dateType == variableId) {
            setDateType((int) variable);
        }
        else if (BR.dataType == variableId) {
            setDataType((int) variable);
        }
        else if (BR.type == variableId) {
            setType((int) variable);
        }
        else if (BR.time == variableId) {
            setTime((long) variable);
        }
        else if (BR.isHaveOffline == variableId) {
            setIsHaveOffline((boolean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id this layout does not declare, so the caller can tell the
            // variable was not taken.
            return variableSet;
    }

    public void setBeanList(@Nullable java.util.List<com.cj.common.bean.StaticsBean> BeanList) {
        // Each setter stores the value before setting its bit. A pass that sees the bit therefore
        // also sees the new value. The bits are 0x8 to 0x100 in declaration order, as listed in
        // the flag map below.
        this.mBeanList = BeanList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this property, then schedules executeBindings. Repeated sets
        // before that pass only OR the same bit again.
        notifyPropertyChanged(BR.beanList);
        super.requestRebind();
    }
    public void setDateType(int DateType) {
        this.mDateType = DateType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dateType);
        super.requestRebind();
    }
    public void setDataType(int DataType) {
        this.mDataType = DataType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dataType);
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
    public void setTime(long Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    public void setIsHaveOffline(boolean IsHaveOffline) {
        this.mIsHaveOffline = IsHaveOffline;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isHaveOffline);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include so their lifecycle-aware bindings follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        compareLayout.setLifecycleOwner(lifecycleOwner);
        threeweight.setLifecycleOwner(lifecycleOwner);
        timedata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the includes: 0 is compareLayout, 1 is threeweight, 2
        // is timedata. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCompareLayout((com.telbelia.sdb.databinding.HeaderThreeCompareLayoutBinding) object, fieldId);
            case 1 :
                return onChangeThreeweight((com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) object, fieldId);
            case 2 :
                return onChangeTimedata((com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompareLayout(com.telbelia.sdb.databinding.HeaderThreeCompareLayoutBinding CompareLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 dirty. A single-property change
        // inside the include is left to the include itself and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThreeweight(com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding Threeweight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedata(com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding Timedata, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter called during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x300 is isHaveOffline (0x100) plus the invalidate bit (0x200). Right after construction
        // the flags are 0x200, so the row starts GONE because mIsHaveOffline defaults to false.
        if ((dirtyFlags & 0x300L) != 0) {
            this.userHasTobeconfirmedData.setVisibility(mIsHaveOffline ? View.VISIBLE : View.GONE);
        }
        // The combined mask 0x2C0 covers time (0x80), type (0x40) and the invalidate bit (0x200).
        // For example, setTime alone leaves 0x80, which passes, so both time and type are pushed
        // again to timedata.
        if ((dirtyFlags & (0x280L | 0x240L)) != 0) {
            this.timedata.setTime(mTime);
            this.timedata.setType(mType);
        }
        // Runs after the values are pushed, so timedata binds the new time and type in this same
        // pass. Only the offline flag, time and type are read here.
        executeBindingsOn(compareLayout);
        executeBindingsOn(threeweight);
        executeBindingsOn(timedata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): compareLayout
        flag 1 (0x2L): threeweight
        flag 2 (0x4L): timedata
        flag 3 (0x8L): beanList
        flag 4 (0x10L): dateType
        flag 5 (0x20L): dataType
        flag 6 (0x40L): type
        flag 7 (0x80L): time
        flag 8 (0x100L): isHaveOffline
        flag 9 (0x200L): null
    flag mapping end*/
}
