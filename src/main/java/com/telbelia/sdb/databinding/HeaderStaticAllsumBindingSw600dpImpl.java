/*
 * Binds a header layout made of a root ConstraintLayout, nine views reached by id and two included
 * layouts, timedata and threeweight, which are registered as contained bindings. The constructor
 * maps the inflated tree into a 12-slot array and hands the slots to the base class. One long of
 * dirty bits, guarded by synchronizing on this, records which observed local fields changed.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * included bindings, so all three invalidate, report and execute together. The three variables
 * accepted by setVariable are stored in fields.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderStaticAllsumBindingSw600dpImpl extends HeaderStaticAllsumBinding {

    /**
     * Describes the layouts included under the root, slot 0: include_statics_timedata fills
     * binding slot 2 and include_statics_threeweight fills slot 3. The 12 is the size of the
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_statics_timedata", "include_statics_threeweight"},
            new int[] {2, 3},
            new int[] {com.telbelia.sdb.R.layout.include_statics_timedata,
                com.telbelia.sdb.R.layout.include_statics_threeweight});
        // Maps view ids to binding slots for views reached only by id: slot 1 and slots 4 to 11.
        // With the root in slot 0 and the includes in slots 2 and 3, this covers all 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telbelia.sdb.R.id.cmandkg, 1);
        sViewsWithIds.put(com.telbelia.sdb.R.id.bmi_title, 4);
        sViewsWithIds.put(com.telbelia.sdb.R.id.bmitextview, 5);
        sViewsWithIds.put(com.telbelia.sdb.R.id.balance_user_scord_bg_layout, 6);
        sViewsWithIds.put(com.telbelia.sdb.R.id.balance_view_target, 7);
        sViewsWithIds.put(com.telbelia.sdb.R.id.pop_layout, 8);
        sViewsWithIds.put(com.telbelia.sdb.R.id.bmi_value, 9);
        sViewsWithIds.put(com.telbelia.sdb.R.id.bmi_rule, 10);
        sViewsWithIds.put(com.telbelia.sdb.R.id.singleday, 11);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x100. Bits 0x1 to 0x10 mark changes in local fields 0
     * to 4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 12-slot array using sIncludes and sViewsWithIds, and the
     * private constructor then unpacks that array.
     */
    public HeaderStaticAllsumBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HeaderStaticAllsumBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching cases 0 to 4 in onFieldChange.
        // Each bindings[n] cast must agree with the static tables; for example, slot 7 is the
        // TargetProgressView mapped from balance_view_target, and slot 3 is the threeweight
        // include.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[6]
            , (com.cj.common.views.TargetProgressView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , null
            , null
            , null
            , null
            , (com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) bindings[3]
            , (com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding) bindings[2]
            , null
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is needed only while mapBindings runs, so it is cleared once the
        // view is captured.
        this.mboundView0.setTag(null);
        // Registers both included bindings as children of this one, so they share its rebind
        // handling.
        setContainedBinding(this.threeweight);
        setContainedBinding(this.timedata);
        // Tags the root with this binding, so a later lookup from the view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already set are replaced by the single
                // full-refresh bit 0x100.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, and then one rebind is requested for this
        // binding.
        timedata.invalidateAll();
        threeweight.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any own dirty bit is set, or if either included binding still has pending
     * work. The own flags are read under the same lock the change handlers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timedata.hasPendingBindings()) {
            return true;
        }
        if (threeweight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for any id it does not handle; for
     * example, id 42 calls setTime. The casts unbox, so a null value for any of the three ids
     * throws NullPointerException, and a value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setIsHaveOffline((boolean) variable);
        }
        else if (44 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setTime((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsHaveOffline(boolean IsHaveOffline) {
        this.mIsHaveOffline = IsHaveOffline;
    }
    public void setType(int Type) {
        this.mType = Type;
    }
    public void setTime(long Time) {
        this.mTime = Time;
    }

    /**
     * Passes the same owner to both included bindings, so all three observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timedata.setLifecycleOwner(lifecycleOwner);
        threeweight.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change in a local observable field to its handler. Fields 0, 1 and 4 are
     * ItemStaticsAllSumBinding instances, 2 is timedata and 3 is threeweight. Any other id returns
     * false, which means the change is not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSumCalorie((com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) object, fieldId);
            case 1 :
                return onChangeSumNumber((com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) object, fieldId);
            case 2 :
                return onChangeTimedata((com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding) object, fieldId);
            case 3 :
                return onChangeThreeweight((com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding) object, fieldId);
            case 4 :
                return onChangeSumSportTime((com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which is a change of the whole object, and ORs in its
     * own bit: 0x1 here, then 0x2, 0x4, 0x8 and 0x10 in the handlers below. Any other fieldId
     * returns false.
     */
    private boolean onChangeSumCalorie(com.telbelia.sdb.databinding.ItemStaticsAllSumBinding SumCalorie, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSumNumber(com.telbelia.sdb.databinding.ItemStaticsAllSumBinding SumNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTimedata(com.telbelia.sdb.databinding.IncludeStaticsTimedataBinding Timedata, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThreeweight(com.telbelia.sdb.databinding.IncludeStaticsThreeweightBinding Threeweight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSumSportTime(com.telbelia.sdb.databinding.ItemStaticsAllSumBinding SumSportTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all dirty bits under the lock, then runs the pending bindings of timedata and then
     * threeweight.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(timedata);
        executeBindingsOn(threeweight);
    }
}
