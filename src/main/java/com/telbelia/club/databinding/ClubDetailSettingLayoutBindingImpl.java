/*
 * Concrete binding for club_detail_setting_layout. It finds the root LinearLayout, fourteen
 * id-mapped views and the included status bar in the inflated tree, hands them to the abstract
 * parent, and keeps the nested binding in step with its own. The shared state is mDirtyFlags, read
 * and written under a lock on this. invalidateAll and onChangeClubSettingBar set bits,
 * hasPendingBindings reads them, and executeBindings clears them before running the status bar's
 * pending work.
 */
package com.telbelia.club.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.BR;
import com.telbelia.club.R;

public class ClubDetailSettingLayoutBindingImpl extends ClubDetailSettingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the total number of binding slots. The root at slot 0 includes
        // club_common_status_bar, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"club_common_status_bar"},
            new int[] {1},
            new int[] {com.telbelia.club.R.layout.club_common_status_bar});
        // Id-mapped views take slots 2 to 15; for example, the view with id club_memo goes to
        // bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.club_set_fix_img, 2);
        sViewsWithIds.put(R.id.club_img, 3);
        sViewsWithIds.put(R.id.club_set_fix_name, 4);
        sViewsWithIds.put(R.id.club_set_name, 5);
        sViewsWithIds.put(R.id.club_set_fix_number, 6);
        sViewsWithIds.put(R.id.club_set_number, 7);
        sViewsWithIds.put(R.id.club_fixed_intro, 8);
        sViewsWithIds.put(R.id.club_memo, 9);
        sViewsWithIds.put(R.id.club_set_fix_position, 10);
        sViewsWithIds.put(R.id.club_set_position, 11);
        sViewsWithIds.put(R.id.club_set_fix_type, 12);
        sViewsWithIds.put(R.id.club_set_fix_code, 13);
        sViewsWithIds.put(R.id.club_set_code, 14);
        sViewsWithIds.put(R.id.club_set_dissolve, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ClubDetailSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ClubDetailSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for clubSettingBar. The casts follow the
        // parent constructor's parameter order, so bindings[8] becomes clubFixedIntro and
        // bindings[1] becomes the status bar binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.telbelia.club.databinding.ClubCommonStatusBarBinding) bindings[1]
            );
        // Registers the included binding as a child, so its change notifications arrive at
        // onFieldChange under local id 0.
        setContainedBinding(this.clubSettingBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by bit 1
                // alone. The nested binding is invalidated too, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        clubSettingBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clubSettingBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables, so nothing is stored and true is returned for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clubSettingBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClubSettingBar((com.telbelia.club.databinding.ClubCommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClubSettingBar(com.telbelia.club.databinding.ClubCommonStatusBarBinding ClubSettingBar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 dirty and returns true; any other field
        // id from the status bar is ignored.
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
        synchronized(this) {
            // The flags are cleared before the child runs, so a change that arrives during
            // executeBindingsOn sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(clubSettingBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clubSettingBar
        flag 1 (0x2L): null
    flag mapping end*/
}
