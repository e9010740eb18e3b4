/*
 * Wires the challenge creation form into typed fields, including a nested binding for an included
 * title bar. The public constructor maps 41 slots: the root at 0, the include at 1 and the
 * id-bearing views at 2 to 40. The private constructor then registers the nested binding as the
 * single observed local field. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then forward to the nested title binding, so the
 * pair rebinds together. Dirty bit 0x1 records a change in the title binding and bit 0x2 records a
 * full invalidation. Both are guarded by this and cleared in executeBindings.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class CreateChallengeLayoutBindingImpl extends CreateChallengeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 41 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Inside the view at slot 0, the include tagged include_title is inflated from
        // R.layout.include_title and bound into slot 1 as its own binding object.
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {1},
            new int[] {R.layout.include_title});
        // The ids take slots 2 to 40 because slot 0 is the root and slot 1 is the include; adding
        // an id means growing both 41s.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_scroll_view, 2);
        sViewsWithIds.put(R.id.copy_code_layout, 3);
        sViewsWithIds.put(R.id.copy_to_clipboard, 4);
        sViewsWithIds.put(R.id.invide_code, 5);
        sViewsWithIds.put(R.id.create_fix_project, 6);
        sViewsWithIds.put(R.id.create_fix_type, 7);
        sViewsWithIds.put(R.id.create_name, 8);
        sViewsWithIds.put(R.id.end_time_arrow, 9);
        sViewsWithIds.put(R.id.end_time_division, 10);
        sViewsWithIds.put(R.id.fix_end_time, 11);
        sViewsWithIds.put(R.id.fix_num, 12);
        sViewsWithIds.put(R.id.fix_start_time, 13);
        sViewsWithIds.put(R.id.fixed_invide_code, 14);
        sViewsWithIds.put(R.id.fixed_invide_code_detail, 15);
        sViewsWithIds.put(R.id.fixed_ticket, 16);
        sViewsWithIds.put(R.id.fixed_ticket_detail, 17);
        sViewsWithIds.put(R.id.invide_code_switch, 18);
        sViewsWithIds.put(R.id.jump_end_time, 19);
        sViewsWithIds.put(R.id.jump_num, 20);
        sViewsWithIds.put(R.id.jump_start_time, 21);
        sViewsWithIds.put(R.id.model_radio, 22);
        sViewsWithIds.put(R.id.multi_people, 23);
        sViewsWithIds.put(R.id.rb_team, 24);
        sViewsWithIds.put(R.id.single_person, 25);
        sViewsWithIds.put(R.id.name_arrow, 26);
        sViewsWithIds.put(R.id.name_division, 27);
        sViewsWithIds.put(R.id.name_edt, 28);
        sViewsWithIds.put(R.id.num_arrow, 29);
        sViewsWithIds.put(R.id.num_division, 30);
        sViewsWithIds.put(R.id.project_radio, 31);
        sViewsWithIds.put(R.id.project_number, 32);
        sViewsWithIds.put(R.id.project_time, 33);
        sViewsWithIds.put(R.id.right_arrow, 34);
        sViewsWithIds.put(R.id.start_time_arrow, 35);
        sViewsWithIds.put(R.id.start_time_division, 36);
        sViewsWithIds.put(R.id.ticket_gone_layout, 37);
        sViewsWithIds.put(R.id.ticket_tv, 38);
        sViewsWithIds.put(R.id.ticket_switch, 39);
        sViewsWithIds.put(R.id.create_button, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CreateChallengeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns an array whose slot 1 holds an IncludeTitleBinding rather than a view, which is
        // why the cast below for that slot is to a binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private CreateChallengeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, which is the included title binding. Views
        // follow the base constructor's parameter order, not slot order; for example, the button
        // from slot 40 comes third and the title binding from slot 1 comes eighth.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (com.telbelia.rope.databinding.IncludeTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.Switch) bindings[39]
            , (android.widget.TextView) bindings[38]
            );
        // Makes the included binding a child of this one, so its invalidations reach onFieldChange
        // as local field 0.
        setContainedBinding(this.createTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id entry, so it is kept only in this private field. Its tag is cleared,
        // and setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 for the whole binding, replacing the field's initial all-ones
                // value.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes both layouts rebind on the next pass.
        createTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here, so callers that wait on this
        // binding also wait on the title.
        if (createTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included title binding sees the same lifecycle as this
        // one.
        createTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding registered by setContainedBinding; any other
        // id leaves the flags untouched and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCreateTitle((com.telbelia.rope.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateTitle(com.telbelia.rope.databinding.IncludeTitleBinding CreateTitle, int fieldId) {
        // Only a whole-object change (BR._all) is tracked; a change to any single field id returns
        // false. Example: after construction the flags are 0x2, a title invalidation ORs in 0x1 to
        // give 0x3, and executeBindings resets them to 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is the flag mapped to createTitle.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared inside the lock, so an invalidation arriving during the
            // pass sets them again for a later one.
            mDirtyFlags = 0;
        }
        // The included title binding runs its own pending bindings as part of this pass.
        executeBindingsOn(createTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
