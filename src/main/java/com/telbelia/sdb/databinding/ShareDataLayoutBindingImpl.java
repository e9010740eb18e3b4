/*
 * Wires the views of an inflated share layout into the typed view fields that
 * ShareDataLayoutBinding takes in its constructor, and tracks whether a rebind is pending. The
 * public constructor has mapBindings walk the view tree and fill a 28-slot array, using
 * sViewsWithIds to choose each view's slot, and the private constructor then casts those slots
 * into the superclass arguments. This binding holds no variables and observes no fields, so a
 * rebind only clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that
 * flag under a lock on this instance.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class ShareDataLayoutBindingImpl extends ShareDataLayoutBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which is
     * why numbering starts at 1 and the array needs 28 slots for 27 ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_share_head, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.iv_share_user, 3);
        sViewsWithIds.put(R.id.bottom_bg, 4);
        sViewsWithIds.put(R.id.iv_share_download, 5);
        sViewsWithIds.put(R.id.iv_share_logo, 6);
        sViewsWithIds.put(R.id.tv_app_name, 7);
        sViewsWithIds.put(R.id.tv_slogan, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.tv_type, 10);
        sViewsWithIds.put(R.id.tv_describe, 11);
        // Example: cl_all is stored at 12, and the private constructor passes bindings[12] as the
        // second view argument, the first ConstraintLayout; renumbering an entry here without
        // changing the matching cast moves a view into the wrong field or fails the cast.
        sViewsWithIds.put(R.id.cl_all, 12);
        sViewsWithIds.put(R.id.tv_all_kcal, 13);
        sViewsWithIds.put(R.id.tv_all_min, 14);
        sViewsWithIds.put(R.id.cl_rope, 15);
        sViewsWithIds.put(R.id.tv_rope_num, 16);
        sViewsWithIds.put(R.id.numberUnit, 17);
        sViewsWithIds.put(R.id.tv_rope_min, 18);
        sViewsWithIds.put(R.id.tv_rope_kcal, 19);
        sViewsWithIds.put(R.id.cl_step, 20);
        sViewsWithIds.put(R.id.tv_step_num, 21);
        sViewsWithIds.put(R.id.cl_step_sum, 22);
        sViewsWithIds.put(R.id.sumFixTitle, 23);
        sViewsWithIds.put(R.id.sum_step_num, 24);
        sViewsWithIds.put(R.id.sumSingleFixTitle, 25);
        sViewsWithIds.put(R.id.sum_single_step_num, 26);
        sViewsWithIds.put(R.id.step_sum_tv_date, 27);
    }
    /**
     * The root ConstraintLayout, read from slot 0; it has no entry in sViewsWithIds and is not
     * passed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShareDataLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 must stay one more than the highest slot in sViewsWithIds, or there is no room
        // for slot 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ShareDataLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which is consistent with onFieldChange observing
        // nothing; the view arguments follow the superclass constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (com.cj.common.views.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field above is assigned; it
        // leaves mDirtyFlags at 1.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and asks the framework to schedule executeBindings; the flag is
     * written under the same lock its readers take, so they see the new value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction, when the flag is all ones, until executeBindings resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports any variable id as set without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false: with a local field count of 0 there are no observed fields whose changes could
     * be reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag; with no variables there is nothing to copy into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
