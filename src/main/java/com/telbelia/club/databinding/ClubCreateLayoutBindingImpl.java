/*
 * Concrete binding for the club creation form, which nests the status bar layout as an included
 * binding. The static block registers that include in slot 1, under the root in slot 0, and maps
 * 21 ids to slots 2 to 22, so mapBindings fills 23 slots. Dirty state uses two bits: 0x2 for the
 * layout itself and 0x1 for a whole-object change reported for the nested binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also reach into the nested binding, so
 * that parent and child rebind together.
 */
package com.telbelia.club.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.BR;
import com.telbelia.club.R;

public class ClubCreateLayoutBindingImpl extends ClubCreateLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 23 matches the bindings array length. setIncludes(0, ...) says the view in
        // slot 0, the root, holds the include named club_common_status_bar. Its binding goes in
        // slot 1 and is built from that layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"club_common_status_bar"},
            new int[] {1},
            new int[] {com.telbelia.club.R.layout.club_common_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 2 because slot 1 holds the include. For example, create_container
        // takes slot 2, which is cast to LinearLayout and passed as createContainer.
        sViewsWithIds.put(R.id.create_container, 2);
        sViewsWithIds.put(R.id.club_img_layout, 3);
        sViewsWithIds.put(R.id.club_head_img, 4);
        sViewsWithIds.put(R.id.club_head_hint, 5);
        sViewsWithIds.put(R.id.club_nick_name, 6);
        sViewsWithIds.put(R.id.club_fixed_name, 7);
        sViewsWithIds.put(R.id.club_name_tv, 8);
        sViewsWithIds.put(R.id.club_memo_layout, 9);
        sViewsWithIds.put(R.id.club_fixed_intro, 10);
        sViewsWithIds.put(R.id.club_memo_tv, 11);
        sViewsWithIds.put(R.id.club_position_layout, 12);
        sViewsWithIds.put(R.id.club_position_tv, 13);
        sViewsWithIds.put(R.id.club_type_layout, 14);
        sViewsWithIds.put(R.id.club_type_tv, 15);
        sViewsWithIds.put(R.id.fixed_invide_code, 16);
        sViewsWithIds.put(R.id.fixed_invide_code_detail, 17);
        sViewsWithIds.put(R.id.invide_code_switch, 18);
        sViewsWithIds.put(R.id.copy_code_layout, 19);
        sViewsWithIds.put(R.id.invide_code, 20);
        sViewsWithIds.put(R.id.copy_to_clipboard, 21);
        sViewsWithIds.put(R.id.create_button, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ClubCreateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 23: the root, one included binding, and 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ClubCreateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the nested title bar binding, which onFieldChange
        // handles as field 0. Slot 1 is cast to ClubCommonStatusBarBinding instead of a view.
        super(bindingComponent, root, 1
            , (com.telbelia.club.databinding.ClubCommonStatusBarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Switch) bindings[18]
            );
        // Makes this binding the parent of the nested one, so that rebind requests from the title
        // bar go through this binding.
        setContainedBinding(this.clubCreateTitleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the layout's own flag, and leaves bit 0 clear; the nested binding is
                // invalidated separately in the next step.
                mDirtyFlags = 0x2L;
        }
        // Marks the title bar dirty as well, so a full invalidate covers both bindings.
        clubCreateTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding counts as pending here. If only the title bar is
        // dirty, this returns true even when mDirtyFlags is 0.
        if (clubCreateTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the nested binding, so that parent and child follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        clubCreateTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the included title bar binding.
            case 0 :
                return onChangeClubCreateTitleLayout((com.telbelia.club.databinding.ClubCommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClubCreateTitleLayout(com.telbelia.club.databinding.ClubCommonStatusBarBinding ClubCreateTitleLayout, int fieldId) {
        // Only BR._all, a whole-object change, sets bit 0x1 and returns true. Any narrower field
        // id returns false and leaves the flags unchanged.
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
            mDirtyFlags = 0;
        }
        // After clearing its own flags, this runs the nested binding's pending work in the same
        // pass, whether or not bit 0x1 was set.
        executeBindingsOn(clubCreateTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clubCreateTitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
