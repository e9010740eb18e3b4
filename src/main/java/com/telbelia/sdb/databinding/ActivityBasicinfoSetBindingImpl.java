/*
 * Concrete binding for the basic-info settings layout: it finds the views once, tracks changes in
 * a small bit set and applies them in executeBindings. The static tables tell mapBindings where
 * each view lands in a 41-slot array. The constructor casts those slots into the parent's fields,
 * registers the included status bar and invalidates everything. After that, setUser and status-bar
 * field changes set dirty bits and request a rebind; executeBindings then snapshots and clears the
 * bits, reloads the portrait when needed and runs the status bar's own pending bindings.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cj.base.bean.user.UserClient;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bindingadapters.ImageBindingAdapter;

public class ActivityBasicinfoSetBindingImpl extends ActivityBasicinfoSetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 means the status bar changed, 0x2 the user changed, and 0x4 a full
     * invalidation. The field starts with every bit set and is guarded by this object's monitor,
     * because both the setters and executeBindings read and write it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the layout root, includes common_status_bar, whose binding lands in slot 2.
        // Slots 3 to 40 come from the id table below, and slots 0 and 1 are the tagged views whose
        // tags the constructor later clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, new String[]{"common_status_bar"}
                , new int[]{2}, new int[]{R.layout.common_status_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headImg_layout, 3);
        sViewsWithIds.put(R.id.head_text, 4);
        sViewsWithIds.put(R.id.headimg_arrow, 5);
        sViewsWithIds.put(R.id.setting_mian_ll, 6);
        sViewsWithIds.put(R.id.rl_name, 7);
        sViewsWithIds.put(R.id.setting_username, 8);
        sViewsWithIds.put(R.id.et_name, 9);
        sViewsWithIds.put(R.id.name_clear, 10);
        sViewsWithIds.put(R.id.name_arrow, 11);
        sViewsWithIds.put(R.id.rl_memo, 12);
        sViewsWithIds.put(R.id.setting_usermemo, 13);
        sViewsWithIds.put(R.id.et_memo, 14);
        sViewsWithIds.put(R.id.memo_clear, 15);
        sViewsWithIds.put(R.id.memo_arrow, 16);
        sViewsWithIds.put(R.id.gender_layout, 17);
        sViewsWithIds.put(R.id.setting_userGender, 18);
        sViewsWithIds.put(R.id.et_gender, 19);
        sViewsWithIds.put(R.id.gender_arrow, 20);
        sViewsWithIds.put(R.id.rl_birth, 21);
        sViewsWithIds.put(R.id.setting_brithday, 22);
        sViewsWithIds.put(R.id.tv_birth, 23);
        sViewsWithIds.put(R.id.birth_arrow, 24);
        sViewsWithIds.put(R.id.rl_height, 25);
        sViewsWithIds.put(R.id.setting_height, 26);
        sViewsWithIds.put(R.id.tv_height, 27);
        sViewsWithIds.put(R.id.height_arrow, 28);
        sViewsWithIds.put(R.id.rl_weight, 29);
        sViewsWithIds.put(R.id.setting_weight, 30);
        sViewsWithIds.put(R.id.tv_weight, 31);
        sViewsWithIds.put(R.id.weight_arrow, 32);
        sViewsWithIds.put(R.id.setting_bmi, 33);
        sViewsWithIds.put(R.id.et_bmi, 34);
        sViewsWithIds.put(R.id.rl_goal, 35);
        sViewsWithIds.put(R.id.setting_goal, 36);
        sViewsWithIds.put(R.id.tv_goal, 37);
        sViewsWithIds.put(R.id.goal_arrow, 38);
        sViewsWithIds.put(R.id.setting_email, 39);
        sViewsWithIds.put(R.id.et_email, 40);
    }

    public ActivityBasicinfoSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills all 41 slots, so no view lookups
        // happen afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityBasicinfoSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the status bar binding, watched as field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[24]
            , (com.cj.common.views.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (com.telbelia.sdb.databinding.CommonStatusBarBinding) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            );
        // Clears the binding tags on the portrait and the root now that the views are stored; the
        // root then gets this binding's tag through setRootTag.
        this.civPortrait.setTag(null);
        this.idSetting.setTag(null);
        setContainedBinding(this.statusBar);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, so the portrait is bound
        // once even if no user is ever set; with no user it receives a null path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced; that is
                // enough, because 0x4 alone makes executeBindings redo every binding.
                mDirtyFlags = 0x4L;
        }
        statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included status bar has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the same id that setUser passes to notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false.
        if (47 == variableId) {
            setUser((com.cj.base.bean.user.UserClient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserClient User) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBar((com.telbelia.sdb.databinding.CommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the status bar sets bit 0x1 and reports a change; other ids are ignored.
     * That bit lies outside the 0x6 mask, so on its own it never reloads the portrait.
     */
    private boolean onChangeStatusBar(CommonStatusBarBinding StatusBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that bits a setter adds after this point survive
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userImg = null;
        com.cj.base.bean.user.UserClient user = mUser;

        // 0x6 covers a user change and a full invalidation. Example: after setUser the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so the image path is read; with only 0x1 set the result is 0
        // and the portrait is left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.img
                    userImg = user.getImg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.setHeadImg(this.civPortrait, userImg);
        }
        // Always runs the status bar's pending bindings after this layout's own, whatever bits
        // were set.
        executeBindingsOn(statusBar);
    }
    /* flag mapping
        flag 0 (0x1L): statusBar
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
