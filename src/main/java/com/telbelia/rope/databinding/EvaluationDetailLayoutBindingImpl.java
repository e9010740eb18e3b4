/*
 * Concrete binding for the evaluation detail screen, which holds nineteen views and binds two of
 * them. The challenge button's text comes from btnString, and the reach-score text comes from the
 * createTime of an EvaluationDetailBean. setBtnString and setData store into the parent's fields,
 * set bit 0x1 or 0x2, notify observers and request a rebind. invalidateAll sets 0x4, which is in
 * both update masks. executeBindings then writes the button text and passes the time to
 * RopeBindingAdapter.showGradeTime, using 0 when no bean is set.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class EvaluationDetailLayoutBindingImpl extends EvaluationDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without bound values are reached by id in slots 3 to 18. Slots 0 to 2 hold the
        // root container, the reach-score text and the challenge button, which are found through
        // binding tags.
        sViewsWithIds.put(R.id.evalution_title_layout, 3);
        sViewsWithIds.put(R.id.back_img, 4);
        sViewsWithIds.put(R.id.num_layout, 5);
        sViewsWithIds.put(R.id.level_tv, 6);
        sViewsWithIds.put(R.id.numTv, 7);
        sViewsWithIds.put(R.id.type_text, 8);
        sViewsWithIds.put(R.id.history_best_score, 9);
        sViewsWithIds.put(R.id.evalution_fix_time, 10);
        sViewsWithIds.put(R.id.evalution_time, 11);
        sViewsWithIds.put(R.id.evalution_line1, 12);
        sViewsWithIds.put(R.id.evalution_fix_average_score, 13);
        sViewsWithIds.put(R.id.evalution_average_score, 14);
        sViewsWithIds.put(R.id.evalution_line2, 15);
        sViewsWithIds.put(R.id.evalution_fix_reach_score, 16);
        sViewsWithIds.put(R.id.evalution_line3, 17);
        sViewsWithIds.put(R.id.evalution_line4, 18);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EvaluationDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one for each view the parent exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EvaluationDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. If a layout
        // change alters a view's type, the matching cast fails at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The three tag-located views have their binding tags cleared once they are held.
        this.challengeBtn.setTag(null);
        this.evaluationDetailContainer.setTag(null);
        this.evalutionReachScore.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit, present in both masks of executeBindings, so
                // construction binds both views.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.btnString == variableId) {
            setBtnString((java.lang.String) variable);
        }
        else if (BR.data == variableId) {
            setData((com.telbelia.rope.evaluation.bean.EvaluationDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBtnString(@Nullable java.lang.String BtnString) {
        this.mBtnString = BtnString;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass updates the button and not the score text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.btnString);
        super.requestRebind();
    }
    public void setData(@Nullable com.telbelia.rope.evaluation.bean.EvaluationDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass refreshes the score text and not the button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a bit set during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnString = mBtnString;
        com.telbelia.rope.evaluation.bean.EvaluationDetailBean data = mData;
        // Stays 0 when data is null, so showGradeTime still runs, with 0, instead of being
        // skipped.
        long dataCreateTime = 0;
        // Mask 0x5 is btnString plus refresh-all, so the button text changes only when btnString
        // was set or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.challengeBtn, btnString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The bean is read once per pass and no listener is registered on it. A new createTime
            // reaches the view only if setData is called again.
            if (data != null) {
                // read data.createTime
                dataCreateTime = data.getCreateTime();
            }
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showGradeTime(this.evalutionReachScore, dataCreateTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnString
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
