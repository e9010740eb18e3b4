/*
 * Binds the choose-music list screen: a ConstraintLayout root that holds an included title layout
 * and a RecyclerView, with no variables of its own. The static tables tell mapBindings which slot
 * of a three-slot array each view goes to, and the private constructor hands those slots to the
 * parent class. One dirty-flag word, guarded by this object's lock, records what still needs
 * binding. A whole-object change in the title binding sets flag 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to that child, so
 * the two bindings keep in step.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class ExamChooseMusicListBindingImpl extends ExamChooseMusicListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has three slots: 0 is the root, 1 is the included title and 2 is the
        // RecyclerView. Index 0 in setIncludes says the include sits directly inside the root
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {1},
            new int[] {R.layout.include_title});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no expression, so it is listed here for mapBindings to
        // store it in slot 2.
        sViewsWithIds.put(R.id.exam_choose_ry, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ExamChooseMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExamChooseMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The only one is the included title binding,
        // which is watched as local field 0.
        super(bindingComponent, root, 1
            , (com.telbelia.rope.databinding.IncludeTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the title binding as a child of this one, so its rebinding and lifecycle
        // follow this binding.
        setContainedBinding(this.chooseMusicTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that data binding used to find the root view, once the view has been
        // stored in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the full-rebind bit. Flag 0 is raised separately, when
                // the title binding reports a change.
                mDirtyFlags = 0x2L;
        }
        // The included title is invalidated here too, so a full rebind also refreshes the title
        // views.
        chooseMusicTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending work for this binding as well.
        if (chooseMusicTitle.hasPendingBindings()) {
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
        // The title binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        chooseMusicTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding. Any other id falls through and returns
        // false, meaning the change is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseMusicTitle((com.telbelia.rope.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseMusicTitle(com.telbelia.rope.databinding.IncludeTitleBinding ChooseMusicTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0. A change to one property of the title
        // binding returns false and marks nothing.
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
        // The flags are copied and cleared under the lock before any work, so a change that
        // arrives during the pass sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is rebinding the included title. This layout has no expressions of
        // its own.
        executeBindingsOn(chooseMusicTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseMusicTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
