/*
 * Connects the medal-detail dialog layout to its binding. The constructor maps the tree into
 * fourteen slots and wraps the ViewStub in slot 3 in a ViewStubProxy. It then links that proxy to
 * this binding and schedules a first rebind. The binding has no variables, so executeBindings only
 * clears the dirty bit. It then runs the stub's own binding, which exists only after the stub has
 * been inflated.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class MedalInfoLayoutBindingImpl extends MedalInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.medal_dialog_layout, 1);
        sViewsWithIds.put(R.id.award_layout, 2);
        sViewsWithIds.put(R.id.view_stub, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.medal_floar, 5);
        sViewsWithIds.put(R.id.medal_img, 6);
        sViewsWithIds.put(R.id.medal_line1, 7);
        sViewsWithIds.put(R.id.medal_line2, 8);
        sViewsWithIds.put(R.id.medal_name, 9);
        sViewsWithIds.put(R.id.medal_sum, 10);
        sViewsWithIds.put(R.id.obtain_medal_tv, 11);
        sViewsWithIds.put(R.id.shareLayout, 12);
        // Ids fill slots 1 to 13, and slot 0 stays for the root.
        sViewsWithIds.put(R.id.space2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MedalInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MedalInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order decides the cast order. For example, award_layout in slot
        // 2 is passed before medal_dialog_layout in slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.legacy.widget.Space) bindings[13]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the proxy to this binding lets the layout it later inflates be bound with the
        // same component and be refreshed from executeBindings.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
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
            // No variables exist, so every id is reported as accepted and nothing is stored.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Until the stub is inflated its binding is null and this step is skipped.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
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
