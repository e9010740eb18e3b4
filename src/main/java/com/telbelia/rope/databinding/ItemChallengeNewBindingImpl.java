/*
 * Finds the twenty id-mapped views of the new challenge item layout plus its ConstraintLayout
 * root, and hands them to ItemChallengeNewBinding. The mapping step fills a 21-slot array, and the
 * constructor casts each slot to its view type in the superclass parameter order. An item of type
 * MatchBean can be passed through setVariable or setItem. However, executeBindings reads no
 * variable and writes to no view, so the views keep whatever the layout or outside code puts into
 * them. The dirty flags only record that a rebind was asked for.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class ItemChallengeNewBindingImpl extends ItemChallengeNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 20 in layout order. Slot 0 is the root, which gives 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.tv_challenge_type_en, 2);
        sViewsWithIds.put(R.id.iv_item_challenge, 3);
        sViewsWithIds.put(R.id.iv_item_challenge_official, 4);
        sViewsWithIds.put(R.id.challenge_name, 5);
        sViewsWithIds.put(R.id.match_name, 6);
        sViewsWithIds.put(R.id.tv_challenge_project, 7);
        sViewsWithIds.put(R.id.cl_one_head, 8);
        sViewsWithIds.put(R.id.creator_name, 9);
        sViewsWithIds.put(R.id.iv_person_head, 10);
        sViewsWithIds.put(R.id.cl_more_head, 11);
        sViewsWithIds.put(R.id.fl_head, 12);
        sViewsWithIds.put(R.id.v_has_people_bg, 13);
        sViewsWithIds.put(R.id.has_people, 14);
        sViewsWithIds.put(R.id.cl_challenge_apply, 15);
        sViewsWithIds.put(R.id.iv_apply_right, 16);
        sViewsWithIds.put(R.id.tv_challenge_apply, 17);
        sViewsWithIds.put(R.id.tv_count_down, 18);
        sViewsWithIds.put(R.id.tv_in_the, 19);
        sViewsWithIds.put(R.id.tv_start_count_down, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemChallengeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each id from sViewsWithIds is placed at its slot while the tree is walked once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemChallengeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slots appear out of
        // sequence. challenge_name (slot 5) comes first and cl_challenge_apply (slot 15) comes
        // second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.cj.common.views.FlowLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.cj.common.views.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Chronometer) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[13]
            );
        // The root is kept in its own field, and its mapping tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it and calling requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays set between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and any other id gives false. A value that is not a MatchBean
        // makes the cast throw a ClassCastException.
        if (BR.item == variableId) {
            setItem((com.telbelia.rope.challenge.bean.MatchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telbelia.rope.challenge.bean.MatchBean Item) {
        // The item is only stored. executeBindings does not read mItem, so storing it changes no
        // view.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing ever triggers a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, and no view update follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
