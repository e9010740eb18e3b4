/*
 * Concrete binding for the password-retrieval layout, which has no variables or expressions. The
 * static id table gives each view a fixed slot, and mapBindings fills a six-slot array from the
 * root. The private constructor then casts those slots into the parent's fields. Dirty tracking
 * uses a single bit, so invalidateAll and executeBindings do nothing more than set and clear that
 * mask.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class NewPwdRetrieveBindingImpl extends NewPwdRetrieveBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null and consults only the id
        // table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow this table, and slot 0 is the root, which becomes the main
        // ConstraintLayout. For example, bt_retrieve_pwd maps to 5, so bindings[5] is cast to
        // Button.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.fixedemail, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.fixedline, 4);
        sViewsWithIds.put(R.id.bt_retrieve_pwd, 5);
    }

    public NewPwdRetrieveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewPwdRetrieveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // The tag set during mapping is cleared from the root before setRootTag marks the root as
        // belonging to this binding.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full refresh.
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
        // There are no variables, so the value is not used and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass, because with no expressions there are no views to
        // update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
