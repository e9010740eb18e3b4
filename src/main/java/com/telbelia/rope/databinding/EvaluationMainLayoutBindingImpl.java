/*
 * Implements EvaluationMainLayoutBinding by copying five variables into the layout's views. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies listeners and asks for a rebind.
 * executeBindings later takes and clears those bits under the same lock and rewrites only the
 * views whose masks intersect them. Bit 0x20 stands for a full refresh: invalidateAll sets it at
 * the end of construction and every mask contains it, so the first pass fills all bound views.
 * Views are found once through mapBindings into a 19-slot array: slots 0 to 7 hold views tied to
 * expressions, and slots 8 to 18 hold views located by ID.
 */
package com.telbelia.rope.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class EvaluationMainLayoutBindingImpl extends EvaluationMainLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. The slot numbers must match the
        // indices the constructor reads; for example, R.id.back goes to slot 9, which becomes the
        // back field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.analysis_radiogroup, 10);
        sViewsWithIds.put(R.id.division_line, 11);
        sViewsWithIds.put(R.id.evaluation_container, 12);
        sViewsWithIds.put(R.id.mine_level_layout, 13);
        sViewsWithIds.put(R.id.mine_first_layout, 14);
        sViewsWithIds.put(R.id.uninterruptedTv, 15);
        sViewsWithIds.put(R.id.mine_second_layout, 16);
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(R.id.vp2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Fills a 19-element array with the views under root; the count covers slots 0 through 18 used
     * below.
     */
    public EvaluationMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EvaluationMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RadioButton) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            );
        // Each bound view has its lookup tag cleared once it has been captured, and setRootTag
        // then records this binding on the root view.
        this.componentId.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.trendId.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the initial field values, such as 0 for
        // both ints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. The int cases unbox the Object, so they need a non-null Integer. An
        // id not listed returns false without changing anything.
        if (BR.enduranceInt == variableId) {
            setEnduranceInt((int) variable);
        }
        else if (BR.uninterruptedInt == variableId) {
            setUninterruptedInt((int) variable);
        }
        else if (BR.endurance == variableId) {
            setEndurance((java.lang.String) variable);
        }
        else if (BR.uninterrupted == variableId) {
            setUninterrupted((java.lang.String) variable);
        }
        else if (BR.level == variableId) {
            setLevel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnduranceInt(int EnduranceInt) {
        this.mEnduranceInt = EnduranceInt;
        synchronized(this) {
            // Bit 0x1 alone reaches two views on the next pass: the endurance-only TextView and
            // the summed TextView.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told before the rebind is requested, and all five setters follow this same
        // order.
        notifyPropertyChanged(BR.enduranceInt);
        super.requestRebind();
    }
    @Override
    public void setUninterruptedInt(int UninterruptedInt) {
        this.mUninterruptedInt = UninterruptedInt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uninterruptedInt);
        super.requestRebind();
    }
    @Override
    public void setEndurance(@Nullable java.lang.String Endurance) {
        this.mEndurance = Endurance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.endurance);
        super.requestRebind();
    }
    @Override
    public void setUninterrupted(@Nullable java.lang.String Uninterrupted) {
        this.mUninterrupted = Uninterrupted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.uninterrupted);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable java.lang.String Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }

    /**
     * No observable fields are bound (the super constructor received a local field count of 0), so
     * there is never anything to react to here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit, which is kept for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and every view in this pass uses those copies.
        int enduranceInt = mEnduranceInt;
        int uninterruptedInt = mUninterruptedInt;
        java.lang.String endurance = mEndurance;
        java.lang.String uninterrupted = mUninterrupted;
        java.lang.String level = mLevel;
        java.lang.String mboundView4JavaLangObjectNullmEnduranceIntString = null;
        java.lang.String mboundView5JavaLangObjectNullmUninterruptedIntString = null;
        java.lang.String mboundView7JavaLangObjectNullmEnduranceIntInteger = null;

        // Mask 0x23 (either int or a full refresh) covers all three int-derived strings. For
        // enduranceInt 3 and uninterruptedInt 4 the sum gives "7". Int addition wraps, so
        // Integer.MAX_VALUE plus 1 shows a negative number.
        if ((dirtyFlags & 0x23L) != 0) {
                    // read (enduranceInt) + (uninterruptedInt)
                    mboundView4JavaLangObjectNullmEnduranceIntString = java.lang.String.valueOf((enduranceInt) + (uninterruptedInt));
                // Nested because 0x21 and 0x22 are both subsets of 0x23. A lone setEnduranceInt
                // call (0x1) recomputes the sum and this string, but leaves the uninterrupted
                // string null and unused.
                if ((dirtyFlags & 0x21L) != 0) {
                    // read String.valueOf(enduranceInt)
                    mboundView7JavaLangObjectNullmEnduranceIntInteger = java.lang.String.valueOf(enduranceInt);
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    // read String.valueOf(uninterruptedInt)
                    mboundView5JavaLangObjectNullmUninterruptedIntString = java.lang.String.valueOf(uninterruptedInt);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.componentId, uninterrupted);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, level);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4JavaLangObjectNullmEnduranceIntString);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5JavaLangObjectNullmUninterruptedIntString);
        }
        // One endurance string feeds two views, so both are rewritten together under 0x24.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, endurance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trendId, endurance);
        }
        // After setEnduranceInt(3) alone the flags are 0x1, so only this block and the 0x23 block
        // run: one view gets "3" and the other gets the new sum.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7JavaLangObjectNullmEnduranceIntInteger);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enduranceInt
        flag 1 (0x2L): uninterruptedInt
        flag 2 (0x4L): endurance
        flag 3 (0x8L): uninterrupted
        flag 4 (0x10L): level
        flag 5 (0x20L): null
    flag mapping end*/
}
