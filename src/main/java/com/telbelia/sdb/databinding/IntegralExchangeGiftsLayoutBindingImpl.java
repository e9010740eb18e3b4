/*
 * Concrete binding for integral_exchange_gifts_layout that locates four views by index and keeps
 * the included title binding in step with this one; it has no binding expressions of its own.
 * mapBindings fills the bindings array from the static include and id tables, and the constructor
 * hands those entries to the superclass. Dirty flags in mDirtyFlags record whether a rebind is
 * due, and executeBindings only clears them and runs the title binding.
 */
package com.telbelia.sdb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class IntegralExchangeGiftsLayoutBindingImpl extends IntegralExchangeGiftsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four indexed slots: the root at 0 includes app_include_title into slot 1, while the
        // refresh layout and the list are found by id into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_include_title"},
            new int[] {1},
            new int[] {R.layout.app_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exchange_refresh, 2);
        sViewsWithIds.put(R.id.exchange_ry, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IntegralExchangeGiftsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the views into an array of 4 whose indexes match the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IntegralExchangeGiftsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.telbelia.sdb.databinding.AppIncludeTitleBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers the included binding as observed field 0, the single local field passed above,
        // so its changes reach onFieldChange.
        setContainedBinding(this.exchangeGiftTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it sets only flag 1 (0x2L) and replaces the
                // all-ones start value.
                mDirtyFlags = 0x2L;
        }
        exchangeGiftTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (exchangeGiftTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        exchangeGiftTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; any other id returns false, meaning no rebind.
                return onChangeExchangeGiftTitleLayout((com.telbelia.sdb.databinding.AppIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExchangeGiftTitleLayout(AppIncludeTitleBinding ExchangeGiftTitleLayout, int fieldId) {
        // fieldId 0 sets flag 0 (0x1L); other field ids are ignored and report no change.
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before any work, so a change that arrives while the
            // child binds sets them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(exchangeGiftTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exchangeGiftTitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
