/*
 * Binds the question-building screen. Fourteen views found by id are passed to the parent class as
 * typed fields: a back image, two radio groups, five radio buttons and six text views. mapBindings
 * fills a 15-slot array whose slot 0 is the root ConstraintLayout. There are no variables or
 * observed fields, so mDirtyFlags only carries bit 0x1, which invalidateAll sets in the
 * constructor and the next executeBindings clears.
 */
package com.telbelia.sdb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public class QuestionbuildlayoutBindingImpl extends QuestionbuildlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are given here in alphabetical order of the id names, not in screen order. Each
        // slot must match the index cast in the private constructor, so adding a view means
        // shifting both tables and raising the array size passed to mapBindings.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.choose_female, 2);
        sViewsWithIds.put(R.id.choose_frequency, 3);
        sViewsWithIds.put(R.id.choose_gender, 4);
        sViewsWithIds.put(R.id.choose_male, 5);
        sViewsWithIds.put(R.id.choose_never, 6);
        sViewsWithIds.put(R.id.choose_occasiona, 7);
        sViewsWithIds.put(R.id.choose_often, 8);
        sViewsWithIds.put(R.id.fix_birday, 9);
        sViewsWithIds.put(R.id.fix_name, 10);
        sViewsWithIds.put(R.id.next, 11);
        sViewsWithIds.put(R.id.skip, 12);
        sViewsWithIds.put(R.id.step1_title, 13);
        sViewsWithIds.put(R.id.step1_title2, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuestionbuildlayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QuestionbuildlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter order. If a slot holds a
        // view of another class than the cast expects, inflation fails at once with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag puts this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor relies on this to set the only flag bit and schedule a first
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero value here can only be bit 0x1 or the starting all-ones value, and
                // both mean a pass has not yet run.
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


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is all the pass does, because there are no
        // expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
