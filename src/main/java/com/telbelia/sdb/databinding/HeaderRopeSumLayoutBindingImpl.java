/*
 * Binds the header_rope_sum_layout tree. At construction it maps the root, three included item
 * layouts and twelve id-tagged views into one slot array and passes them to the base type. Pending
 * work is tracked in a bit mask: the offline setter and the nested bindings' change callbacks each
 * set one bit. executeBindings takes and clears that mask under the instance lock, updates one
 * view's visibility if needed, then flushes the nested bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner all fan out to the same three nested bindings.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class HeaderRopeSumLayoutBindingImpl extends HeaderRopeSumLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 to 3 are the included layouts, and 4 to 15 are views
        // found by id. These indices must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"item_statics_all_sum", "item_statics_all_sum", "item_statics_all_sum"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_statics_all_sum,
                R.layout.item_statics_all_sum,
                R.layout.item_statics_all_sum});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseDate, 4);
        sViewsWithIds.put(R.id.current_weight, 5);
        sViewsWithIds.put(R.id.fix_current_weight, 6);
        sViewsWithIds.put(R.id.fix_maxweight_weight, 7);
        sViewsWithIds.put(R.id.fix_small_weight, 8);
        sViewsWithIds.put(R.id.maxweight_weight, 9);
        sViewsWithIds.put(R.id.small_weight, 10);
        sViewsWithIds.put(R.id.sport_fix, 11);
        sViewsWithIds.put(R.id.sum_max_title, 12);
        sViewsWithIds.put(R.id.sum_tv, 13);
        sViewsWithIds.put(R.id.train_explain, 14);
        sViewsWithIds.put(R.id.user_has_tobeconfirmed_data, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderRopeSumLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HeaderRopeSumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three cases in onFieldChange.
        // sumCalorie comes from slot 1, sumNumber from slot 2 and sumSportTime from slot 3.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) bindings[2]
            , (com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Registering each nested binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.sumCalorie);
        setContainedBinding(this.sumNumber);
        setContainedBinding(this.sumSportTime);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Makes the first pass apply the initial flag value to the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x10 set. Because 0x10 & 0x18 =
                // 0x10, which is non-zero, the next pass applies the visibility unconditionally.
                mDirtyFlags = 0x10L;
        }
        sumCalorie.invalidateAll();
        sumNumber.invalidateAll();
        sumSportTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This binding's own bits are checked first, and the nested bindings are asked
                // only when the mask is empty.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isHaveOffline == variableId) {
            // The cast unboxes the value, so null throws NullPointerException and a non-Boolean
            // throws ClassCastException.
            setIsHaveOffline((boolean) variable);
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
            // Bit 0x8 is set before requestRebind, so the scheduled pass sees the change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isHaveOffline);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sumCalorie.setLifecycleOwner(lifecycleOwner);
        sumNumber.setLifecycleOwner(lifecycleOwner);
        sumSportTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSumCalorie((com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) object, fieldId);
            case 1 :
                return onChangeSumNumber((com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) object, fieldId);
            case 2 :
                return onChangeSumSportTime((com.telbelia.sdb.databinding.ItemStaticsAllSumBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSumCalorie(com.telbelia.sdb.databinding.ItemStaticsAllSumBinding SumCalorie, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Bits 0x1 to 0x4 feed no expression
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x18 combines isHaveOffline (0x8) with the invalidate-all bit (0x10). For example, after
        // setIsHaveOffline(true) the mask holds 0x8 and the view becomes VISIBLE. With false, it
        // becomes GONE and takes no layout space.
        if ((dirtyFlags & 0x18L) != 0) {
            this.userHasTobeconfirmedData.setVisibility(mIsHaveOffline ? View.VISIBLE : View.GONE);
        }
        // The nested bindings are flushed on every pass, whatever bits were set.
        executeBindingsOn(sumCalorie);
        executeBindingsOn(sumNumber);
        executeBindingsOn(sumSportTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sumCalorie
        flag 1 (0x2L): sumNumber
        flag 2 (0x4L): sumSportTime
        flag 3 (0x8L): isHaveOffline
        flag 4 (0x10L): null
    flag mapping end*/
}
