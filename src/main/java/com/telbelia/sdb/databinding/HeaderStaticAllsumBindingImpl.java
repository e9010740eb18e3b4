/*
 * Binds the header_static_allsum tree. At construction it maps the root, five included layouts and
 * twelve id-tagged views into one slot array and passes them to the base type. A bit mask records
 * what changed: three setters and five nested-binding callbacks each own one bit. executeBindings
 * takes and clears the mask under the instance lock, sets one view's visibility, pushes type and
 * time into the timedata binding when either changed, then flushes all five nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the same five nested
 * bindings.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class HeaderStaticAllsumBindingImpl extends HeaderStaticAllsumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root, 1 to 5 are the included layouts, and 6 to 17 are views
        // found by id. These indices must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"item_statics_all_sum", "item_statics_all_sum", "item_statics_all_sum", "include_statics_threeweight", "include_statics_timedata"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.item_statics_all_sum,
                R.layout.item_statics_all_sum,
                R.layout.item_statics_all_sum,
                R.layout.include_statics_threeweight,
                R.layout.include_statics_timedata});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_user_scord_bg_layout, 6);
        sViewsWithIds.put(R.id.balance_view_target, 7);
        sViewsWithIds.put(R.id.bmi_rule, 8);
        sViewsWithIds.put(R.id.bmi_title, 9);
        sViewsWithIds.put(R.id.bmi_value, 10);
        sViewsWithIds.put(R.id.bmitextview, 11);
        sViewsWithIds.put(R.id.cmandkg, 12);
        sViewsWithIds.put(R.id.pop_layout, 13);
        sViewsWithIds.put(R.id.singleday, 14);
        sViewsWithIds.put(R.id.sport_tv, 15);
        sViewsWithIds.put(R.id.train_explain, 16);
        sViewsWithIds.put(R.id.user_has_tobeconfirmed_data, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderStaticAllsumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HeaderStaticAllsumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one for each case in onFieldChange. The
        // included layouts come from slots 1 to 5 in the order sumCalorie, sumNumber,
        // sumSportTime, threeweight, timedata.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[6]
            , (com.cj.common.views.TargetProgressView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) bindings[1]
            , (com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) bindings[2]
            , (com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) bindings[3]
            , (com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) bindings[4]
            , (com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Registering each nested binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.sumCalorie);
        setContainedBinding(this.sumNumber);
        setContainedBinding(this.sumSportTime);
        setContainedBinding(this.threeweight);
        setContainedBinding(this.timedata);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns only bit 0x100. Both execute masks include that bit (0x120 and
                // 0x1C0), so the first pass sets the visibility and pushes type and time even if
                // no setter has run.
                mDirtyFlags = 0x100L;
        }
        sumCalorie.invalidateAll();
        sumNumber.invalidateAll();
        sumSportTime.invalidateAll();
        threeweight.invalidateAll();
        timedata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, and each nested binding is asked in turn
            // only when the mask is empty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sumCalorie.hasPendingBindings()) {
            return true;
        }
        if (sumNumber.hasPendingBindings()) {
            return true;
        }
        if (sumSportTime.hasPendingBindings()) {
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
        if (BR.isHaveOffline == variableId) {
            // Each cast unboxes the value, so null throws NullPointerException. A mismatched box,
            // such as an Integer passed for time, throws ClassCastException.
            setIsHaveOffline((boolean) variable);
        }
        else if (BR.type == variableId) {
            setType((int) variable);
        }
        else if (BR.time == variableId) {
            setTime((long) variable);
        }
        else {
            // Unknown ids return false, telling the caller that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsHaveOffline(boolean IsHaveOffline) {
        this.mIsHaveOffline = IsHaveOffline;
        synchronized(this) {
            // Each setter ORs its own bit before requestRebind, so the scheduled pass sees the
            // change. Calls to different setters made before a pass add up in one mask.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isHaveOffline);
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
            // The bit for time is 0x80, while type uses 0x40 and the offline flag uses 0x20.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sumCalorie.setLifecycleOwner(lifecycleOwner);
        sumNumber.setLifecycleOwner(lifecycleOwner);
        sumSportTime.setLifecycleOwner(lifecycleOwner);
        threeweight.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to each nested binding, so the whole tree shares one
        // owner.
        timedata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index in registration order, and any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSumCalorie((com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) object, fieldId);
            case 1 :
                return onChangeSumNumber((com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) object, fieldId);
            case 2 :
                return onChangeSumSportTime((com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) object, fieldId);
            case 3 :
                return onChangeThreeweight((com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) object, fieldId);
            case 4 :
                return onChangeTimedata((com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSumCalorie(com.telbelia.sdb.databinding.ItemStaticsAllSumBinding SumCalorie, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit. Bits 0x1 to 0x10 feed no expression
        // here, because the nested bindings are flushed on every pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSumNumber(com.telbelia.sdb.databinding.ItemStaticsAllSumBinding SumNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSumSportTime(com.telbelia.sdb.databinding.ItemStaticsAllSumBinding SumSportTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThreeweight(com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding Threeweight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedata(com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding Timedata, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x120 is isHaveOffline (0x20) plus the invalidate-all bit (0x100). A true flag makes the
        // view VISIBLE, and false makes it GONE, taking no layout space.
        if ((dirtyFlags & 0x120L) != 0) {
            this.userHasTobeconfirmedData.setVisibility(mIsHaveOffline ? View.VISIBLE : View.GONE);
        }
        // The combined mask is 0x1C0, covering type, time and invalidate-all. For example,
        // setType(2) alone sets 0x40, which is non-zero under 0x1C0, so both time and type are
        // pushed together.
        if ((dirtyFlags & (0x180L | 0x140L)) != 0) {
            this.timedata.setTime(mTime);
            this.timedata.setType(mType);
        }
        // Flushing runs after the values are pushed, so timedata applies its new type and time in
        // this same pass.
        executeBindingsOn(sumCalorie);
        executeBindingsOn(sumNumber);
        executeBindingsOn(sumSportTime);
        executeBindingsOn(threeweight);
        executeBindingsOn(timedata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sumCalorie
        flag 1 (0x2L): sumNumber
        flag 2 (0x4L): sumSportTime
        flag 3 (0x8L): threeweight
        flag 4 (0x10L): timedata
        flag 5 (0x20L): isHaveOffline
        flag 6 (0x40L): type
        flag 7 (0x80L): time
        flag 8 (0x100L): null
    flag mapping end*/
}
