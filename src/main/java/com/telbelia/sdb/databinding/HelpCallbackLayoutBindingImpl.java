/*
 * Binds the help and callback screen. It maps the root, one included status bar binding and
 * nineteen child views, then hands them to the base class. The included binding is the only
 * observed field. When it reports a BR._all change, bit 0x1 is set. executeBindings ignores which
 * bits were set and always runs the included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on that included binding, so the two stay
 * in step.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.BR;
import com.telbelia.sdb.R;

public class HelpCallbackLayoutBindingImpl extends HelpCallbackLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 21 is the root at 0, the status bar include at 1, and views at slots 2 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include is attached to the root at index 0. Its name, slot 1 and layout id are
        // matched by array position.
        sIncludes.setIncludes(0, 
            new String[] {"common_status_bar"},
            new int[] {1},
            new int[] {R.layout.common_status_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot must match the index cast in the private constructor. callback_tv at 2,
        // for example, is cast to EditText.
        sViewsWithIds.put(R.id.callback_tv, 2);
        sViewsWithIds.put(R.id.company_email, 3);
        sViewsWithIds.put(R.id.company_phone, 4);
        sViewsWithIds.put(R.id.company_time, 5);
        sViewsWithIds.put(R.id.copy_email, 6);
        sViewsWithIds.put(R.id.copy_phone, 7);
        sViewsWithIds.put(R.id.edt_layout, 8);
        sViewsWithIds.put(R.id.email_layout, 9);
        sViewsWithIds.put(R.id.fix_email, 10);
        sViewsWithIds.put(R.id.fix_phone, 11);
        sViewsWithIds.put(R.id.fix_time, 12);
        sViewsWithIds.put(R.id.more, 13);
        sViewsWithIds.put(R.id.new_detail_tv, 14);
        sViewsWithIds.put(R.id.phone_layout, 15);
        sViewsWithIds.put(R.id.recode_tv, 16);
        sViewsWithIds.put(R.id.rv_say, 17);
        sViewsWithIds.put(R.id.submit, 18);
        sViewsWithIds.put(R.id.time_layout, 19);
        sViewsWithIds.put(R.id.tv_say, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HelpCallbackLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same count of 21 as the IncludedLayouts table, so every slot above fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HelpCallbackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included status bar binding, which appears in
        // onFieldChange as id 0. Its cast comes second in the list even though it sits in slot 1.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.telbelia.sdb.databinding.CommonStatusBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Makes the status bar binding contained, so its rebind requests go through this binding.
        setContainedBinding(this.commomTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, invalidates the included binding and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. The included binding is invalidated separately on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        commomTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own bits are
        // zero.
        if (commomTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, because this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding on the same lifecycle.
        commomTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the status bar, is handled. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommomTitle((com.telbelia.sdb.databinding.CommonStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommomTitle(com.telbelia.sdb.databinding.CommonStatusBarBinding CommomTitle, int fieldId) {
        // A change to a specific field is ignored. Only BR._all sets bit 0x1 and asks for a
        // rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are cleared under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on every pass whatever bits were set, so the included binding always gets a chance
        // to apply its changes.
        executeBindingsOn(commomTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commomTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
