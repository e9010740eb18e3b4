/*
 * Concrete binding for account_security_layout that turns its two variables into view state.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. The data object's userClient LiveData is observed through local field slot
 * 0. A new UserClient value therefore recomputes whether the email is empty and shows or hides
 * onBandLayout and fixLineBand, while state drives the onlyBand switch.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.telbelia.sdb.R;

public class AccountSecurityLayoutBindingImpl extends AccountSecurityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without binding expressions get ids here. Slots 0 to 3 (cl, fixLineBand,
        // onBandLayout, onlyBand) are absent from this map and are filled from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.as_title, 5);
        sViewsWithIds.put(R.id.title_line, 6);
        sViewsWithIds.put(R.id.iv_cancel_user, 7);
        sViewsWithIds.put(R.id.main_layout, 8);
        sViewsWithIds.put(R.id.change_password, 9);
        sViewsWithIds.put(R.id.changepasswordbtn, 10);
        sViewsWithIds.put(R.id.fix_line, 11);
        sViewsWithIds.put(R.id.qq_layout, 12);
        sViewsWithIds.put(R.id.qq_onlyBand, 13);
        sViewsWithIds.put(R.id.qq_fix_line, 14);
        sViewsWithIds.put(R.id.weibo_onBand_layout, 15);
        sViewsWithIds.put(R.id.weibo_onlyBand, 16);
        sViewsWithIds.put(R.id.weibo_fix_line, 17);
        sViewsWithIds.put(R.id.logout, 18);
    }

    public AccountSecurityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indexes 0 through 18, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AccountSecurityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: a single observable slot, used for data.userClient.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Switch) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Switch) bindings[16]
            );
        // Clears the binding tags of the four views found by tag, now that the lookup is done.
        this.cl.setTag(null);
        this.fixLineBand.setTag(null);
        this.onBandLayout.setTag(null);
        this.onlyBand.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills both the visibilities and the switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both masks used in executeBindings, 0xb and
                // 0xc, include it.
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
        // Ids 13 and 40 are the same ones setData and setState pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable does not belong to this layout.
        if (13 == variableId) {
            setData((com.telbelia.sdb.mvvm.viewmodels.AccountSecurityViewMedel) variable);
        }
        else if (40 == variableId) {
            // The cast unboxes the argument, so null throws NullPointerException and a non-Boolean
            // throws ClassCastException.
            setState((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.telbelia.sdb.mvvm.viewmodels.AccountSecurityViewMedel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls only under mask 0xb, so a new data object reruns the visibility pass
            // but not the switch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setState(boolean State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x4 falls only under mask 0xc, so a state change rechecks the switch without
            // touching visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered in executeBindings, the only slot a local field
            // count of one allows.
            case 0 :
                return onChangeDataUserClient((androidx.lifecycle.MutableLiveData<com.cj.base.bean.user.UserClient>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataUserClient(androidx.lifecycle.MutableLiveData<com.cj.base.bean.user.UserClient> DataUserClient, int fieldId) {
        switch (fieldId) {
            // A LiveData value change arrives with field id 0. Returning true makes the base class
            // schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means bits that a setter sets during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbelia.sdb.mvvm.viewmodels.AccountSecurityViewMedel data = mData;
        boolean state = mState;
        androidx.lifecycle.MutableLiveData<com.cj.base.bean.user.UserClient> dataUserClient = null;
        com.cj.base.bean.user.UserClient dataUserClientGetValue = null;
        java.lang.String dataUserClientGetValueEmail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataUserClientGetValueEmail = false;
        int dataUserClientGetValueEmailIsEmptyViewVISIBLEViewGONE = 0;

        // 0xb combines 0x1 (userClient value), 0x2 (data) and 0x8 (full refresh). For example,
        // after only setData the flags are 0x2, 0x2 & 0xb is nonzero, and this block runs.
        if ((dirtyFlags & 0xbL) != 0) {


                if (data != null) {
                    // read data.userClient
                    dataUserClient = data.getUserClient();
                }
                // Runs even when the LiveData is null, so slot 0 stops observing the previous data
                // object's LiveData.
                updateLiveDataRegistration(0, dataUserClient);


                if (dataUserClient != null) {
                    // read data.userClient.getValue()
                    dataUserClientGetValue = dataUserClient.getValue();
                }


                // A missing data object, LiveData value or email leaves the email null, which
                // TextUtils.isEmpty treats as empty.
                if (dataUserClientGetValue != null) {
                    // read data.userClient.getValue().getEmail()
                    dataUserClientGetValueEmail = dataUserClientGetValue.getEmail();
                }
            // read TextUtils.isEmpty(data.userClient.getValue().getEmail())
            androidxDatabindingViewDataBindingSafeUnboxDataUserClientGetValueEmail = androidx.databinding.ViewDataBinding.safeUnbox(android.text.TextUtils.isEmpty(dataUserClientGetValueEmail));
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataUserClientGetValueEmail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(data.userClient.getValue().getEmail()) ? View.VISIBLE : View.GONE
                dataUserClientGetValueEmailIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataUserClientGetValueEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null or "" email yields View.VISIBLE and shows onBandLayout and fixLineBand. Any
        // nonempty email yields View.GONE and hides both.
        if ((dirtyFlags & 0xbL) != 0) {
            this.fixLineBand.setVisibility(dataUserClientGetValueEmailIsEmptyViewVISIBLEViewGONE);
            this.onBandLayout.setVisibility(dataUserClientGetValueEmailIsEmptyViewVISIBLEViewGONE);
        }
        // 0xc combines 0x4 (state) and 0x8 (full refresh), so a LiveData change (0x1) alone leaves
        // the switch untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            // The adapter calls setChecked only when the switch's current checked value differs
            // from state.
            CompoundButtonBindingAdapter.setChecked(this.onlyBand, state);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
