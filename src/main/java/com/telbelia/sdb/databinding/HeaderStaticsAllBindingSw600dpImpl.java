/*
 * Binds the statistics header layout for wide screens. It finds the root, fourteen child views and
 * two included layouts, hands the views to the base class, and passes the type and time variables
 * on to the included timedata binding. Setting type or time stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later copies both values into timedata when any of the
 * relevant bits is set, then runs the pending work of both included bindings. mDirtyFlags is
 * shared by the setters, the field-change handlers and the binding pass, and it is only read or
 * changed while holding the instance lock.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class HeaderStaticsAllBindingSw600dpImpl extends HeaderStaticsAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 17 covers slot 0 for the root, slots 1 and 2 for the included layouts, and
        // slots 3 to 16 for views found by id. mapBindings in the public constructor is given the
        // same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The includes hang off the root at index 0. The names, slots and layout ids are matched
        // by position, so reordering one array without the others puts the wrong binding in a
        // slot.
        sIncludes.setIncludes(0, 
            new String[] {"include_statics_threeweight", "include_statics_timedata"},
            new int[] {1, 2},
            new int[] {R.layout.include_statics_threeweight,
                R.layout.include_statics_timedata});
        // Each id maps to the slot the private constructor reads and casts. Changing a slot number
        // here needs the same change in that cast list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_user_scord_bg_layout, 3);
        sViewsWithIds.put(R.id.balance_view_target, 4);
        sViewsWithIds.put(R.id.bmi_rule, 5);
        sViewsWithIds.put(R.id.bmi_value, 6);
        sViewsWithIds.put(R.id.bmitextview, 7);
        sViewsWithIds.put(R.id.bmitv, 8);
        sViewsWithIds.put(R.id.cmandkg, 9);
        sViewsWithIds.put(R.id.histogram, 10);
        sViewsWithIds.put(R.id.histogram_title, 11);
        sViewsWithIds.put(R.id.onlyall_title, 12);
        sViewsWithIds.put(R.id.pop_layout, 13);
        sViewsWithIds.put(R.id.share_ll, 14);
        sViewsWithIds.put(R.id.trendview, 15);
        sViewsWithIds.put(R.id.weight_title, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderStaticsAllBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HeaderStaticsAllBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observed local fields. These are the two included bindings,
        // which arrive in onFieldChange as ids 0 and 1. Each cast must match the view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (com.cj.common.views.TargetProgressView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.telbelia.sdb.view.staticsic.HistogramView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) bindings[1]
            , (com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding) bindings[2]
            , (com.telbelia.sdb.view.staticsic.TrendView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Marking the included bindings as contained routes a rebind they request through this
        // binding.
        setContainedBinding(this.threeweight);
        setContainedBinding(this.timedata);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag links the root view to this binding
        // object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views get their values without an explicit
        // setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the bits. 0x10 appears in both masks tested in
                // executeBindings, so a full invalidation also pushes time and type into timedata.
                mDirtyFlags = 0x10L;
        }
        threeweight.invalidateAll();
        timedata.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits first, then each included binding, and returns true at
            // the first one that has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Dispatches on the BR id. The casts unbox, so a null value throws NullPointerException
        // and a value of the wrong boxed type throws ClassCastException. An unknown id leaves
        // variableSet false, which tells the caller this layout does not use that variable.
        if (BR.type == variableId) {
            setType((int) variable);
        }
        else if (BR.time == variableId) {
            setTime((long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(int Type) {
        // The value is stored before the lock is taken. Only bit 0x4 tells executeBindings that
        // type changed.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setTime(long Time) {
        // Bit 0x8 is the time bit tested in executeBindings. Observers are notified before the
        // rebind is requested.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so both included bindings follow the same lifecycle as
        // this one.
        threeweight.setLifecycleOwner(lifecycleOwner);
        timedata.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order of the first two slots: 0 is threeweight and 1 is
        // timedata. Any other id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThreeweight((com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) object, fieldId);
            case 1 :
                return onChangeTimedata((com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThreeweight(com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding Threeweight, int fieldId) {
        // Only a BR._all change sets bit 0x1 and reports that a rebind is needed; other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedata(com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding Timedata, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during the
            // pass then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask is 0x1C. After only setTime, dirtyFlags is 0x8, 0x8 & 0x1C is nonzero, and both
        // time and type are pushed. After only a threeweight change (0x1), nothing is pushed.
        if ((dirtyFlags & (0x18L | 0x14L)) != 0) {
            this.timedata.setTime(mTime);
            this.timedata.setType(mType);
        }
        // The included bindings run their own pending work right away, as part of this pass.
        executeBindingsOn(threeweight);
        executeBindingsOn(timedata);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): threeweight
        flag 1 (0x2L): timedata
        flag 2 (0x4L): type
        flag 3 (0x8L): time
        flag 4 (0x10L): null
    flag mapping end*/
}
