/*
 * Maps the inflated views of the challenge list layout, a search field, a refreshable list and a
 * create button, into the fields of its binding. The static id table and mapBindings build the
 * view array, the private constructor casts its slots into the superclass fields, and the dirty
 * word tracks whether a rebind is pending. The layout has no variables or expressions, so a rebind
 * only clears that word.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public class ChallengeAllLayoutBindingImpl extends ChallengeAllLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each listed view id maps to an array slot; slot 0 is left for the tagged root,
        // allContent.
        sViewsWithIds.put(R.id.search_edt, 1);
        sViewsWithIds.put(R.id.all_match_search, 2);
        sViewsWithIds.put(R.id.search_sure, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.all_ry, 6);
        sViewsWithIds.put(R.id.create_btn, 7);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ChallengeAllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slot 0 for the root plus slots 1 to 7 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChallengeAllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; slot 2, the EditText, is
        // passed second while slot 1, a ConstraintLayout, is passed near the end.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root was found by its binding tag, so the tag is cleared after mapping and
        // setRootTag then stores this binding on the root.
        this.allContent.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single full-rebind flag, so assignment rather than OR-ing is enough.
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
            return variableSet;
    }


    /**
     * No observable fields are tracked, since the constructor passed 0 as the local field count,
     * so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the word under the lock makes hasPendingBindings return false after this
            // pass; there is nothing else to refresh.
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
