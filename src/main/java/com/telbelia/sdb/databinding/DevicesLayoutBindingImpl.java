/*
 * Binds the device screen: seven id-tagged children under a root ConstraintLayout, plus three
 * variables (balanceState, dumbbellState, isShow). Each setter stores its value, ORs its own dirty
 * bit, notifies property observers and requests a rebind. invalidateAll uses a fourth bit, 0x8.
 * hasPendingBindings and executeBindings work on the same shared flag word under the instance
 * lock. No bound expression reads the variables here, so a rebind only clears the flags.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class DevicesLayoutBindingImpl extends DevicesLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 7, and slot 0 is the root. The order matches the casts passed to the
        // superclass.
        sViewsWithIds.put(R.id.add_more_device, 1);
        sViewsWithIds.put(R.id.balance_state_tv, 2);
        sViewsWithIds.put(R.id.device_balance, 3);
        sViewsWithIds.put(R.id.device_bluetootk, 4);
        sViewsWithIds.put(R.id.device_type, 5);
        sViewsWithIds.put(R.id.device_type_bluetook, 6);
        sViewsWithIds.put(R.id.dumbell_state, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DevicesLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DevicesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. Slot 1 must be a Button and slots 3 and 4 RelativeLayouts, or
        // the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, the bit reserved for a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. After setIsShow (0x4) followed by this call, the word
                // is 0x8, not 0xC. It stays nonzero, so a pass is still pending.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the BR id and returns false for any id not listed. A String variable given
        // a non-String throws ClassCastException.
        if (BR.balanceState == variableId) {
            setBalanceState((java.lang.String) variable);
        }
        else if (BR.dumbbellState == variableId) {
            setDumbbellState((java.lang.String) variable);
        }
        else if (BR.isShow == variableId) {
            // Casting to boolean unboxes a Boolean, so a null or non-Boolean value here throws
            // instead of being stored.
            setIsShow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then sets bit 0x1 under the lock, then notifies listeners and
     * schedules a rebind. Null is accepted.
     */
    public void setBalanceState(@Nullable java.lang.String BalanceState) {
        this.mBalanceState = BalanceState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.balanceState);
        super.requestRebind();
    }
    public void setDumbbellState(@Nullable java.lang.String DumbbellState) {
        this.mDumbbellState = DumbbellState;
        synchronized(this) {
            // Bit 0x2 marks dumbbellState. It is ORed in, so earlier bits stay set, for example
            // 0x1 | 0x2 = 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dumbbellState);
        super.requestRebind();
    }
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // Bit 0x4 marks isShow. A primitive boolean cannot be null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the combined bits from setters and invalidateAll and resets them to zero, so
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balanceState
        flag 1 (0x2L): dumbbellState
        flag 2 (0x4L): isShow
        flag 3 (0x8L): null
    flag mapping end*/
}
