/*
 * Concrete binding for the exam layout that shows the model's topFixTextString and a value
 * computed from its originTime, originNumber and playState LiveData plus its trainType. setModel
 * sets dirty bit 0x8 and requests a rebind. executeBindings then reads the model, registers the
 * three LiveData objects as observed fields 0 to 2, and passes their unboxed values to
 * RopeBindingAdapter.showTopValue. When one of those LiveData objects later changes, onFieldChange
 * maps its field id to bit 0x1, 0x2 or 0x4, and the next pass refreshes examTime. Once
 * heartViewStub is inflated, its own binding is run at the end of each pass.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class ExamAddnewLayoutBindingImpl extends ExamAddnewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rope_time_layout, 3);
        sViewsWithIds.put(R.id.targetTv, 4);
        sViewsWithIds.put(R.id.part1, 5);
        sViewsWithIds.put(R.id.calorieTv, 6);
        sViewsWithIds.put(R.id.calorie_unit, 7);
        sViewsWithIds.put(R.id.part2, 8);
        sViewsWithIds.put(R.id.maxContinuityJump, 9);
        sViewsWithIds.put(R.id.max_continuity_jump_unit, 10);
        sViewsWithIds.put(R.id.part3, 11);
        sViewsWithIds.put(R.id.current_continuity_jump, 12);
        sViewsWithIds.put(R.id.current_continuity_jump_unit, 13);
        // Slot 14 is a ViewStub, which the constructor wraps in a ViewStubProxy instead of casting
        // it to a view type.
        sViewsWithIds.put(R.id.heartViewStub, 14);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ExamAddnewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are mapped. Slots 0 to 2 (the root, examTime and fixTopTv) are found
        // through binding tags, and slots 3 to 14 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ExamAddnewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching the three LiveData ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.cj.common.ui.RopeTrainNumTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cj.common.ui.RopeTrainNumTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , (com.cj.common.ui.RopeTrainNumTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The three tag-located views have their binding tags cleared once they are held.
        this.constraintLayout.setTag(null);
        this.examTime.setTag(null);
        this.fixTopTv.setTag(null);
        // Links the stub to this binding, so a binding created when the stub inflates is tied to
        // this one.
        this.heartViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the refresh-all bit, contained in both masks of executeBindings.
                mDirtyFlags = 0x10L;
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
        if (BR.visible == variableId) {
            // Casting a null value to boolean throws NullPointerException while unboxing, and a
            // non-Boolean value throws ClassCastException.
            setVisible((boolean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.telbelia.rope.exam.viewmodel.ExaminationViewModel) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.telbelia.rope.exam.model.ExaminationModel) variable);
        }
        else if (BR.column == variableId) {
            setColumn((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * setVisible, setVm and setColumn only store the value. They set no dirty bit, send no
     * notification and request no rebind.
     */
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
    }
    public void setVm(@Nullable com.telbelia.rope.exam.viewmodel.ExaminationViewModel Vm) {
        this.mVm = Vm;
    }
    public void setModel(@Nullable com.telbelia.rope.exam.model.ExaminationModel Model) {
        // Of the four setters, only setModel marks a dirty bit and schedules a rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setColumn(@Nullable java.lang.String Column) {
        this.mColumn = Column;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the ids given to updateLiveDataRegistration: 0 is originTime, 1 is
        // originNumber and 2 is playState. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOriginTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelOriginNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelPlayState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOriginTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelOriginTime, int fieldId) {
        // A change reported with BR._all marks bit 0x1 and returns true, so a rebind is scheduled.
        // Any other field id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOriginNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelOriginNumber, int fieldId) {
        // Marks bit 0x2 for an originNumber change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayState(androidx.lifecycle.LiveData<java.lang.Integer> ModelPlayState, int fieldId) {
        // Marks bit 0x4 for a playState change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked block keeps a bit set during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbelia.rope.exam.model.ExaminationModel model = mModel;
        java.lang.String modelTopFixTextString = null;
        // Stays 0 when model is null and is passed to showTopValue as is.
        int modelTrainType = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelOriginTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelOriginNumber = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelPlayState = null;
        java.lang.Integer modelOriginTimeGetValue = null;
        java.lang.Integer modelOriginNumberGetValue = null;
        java.lang.Integer modelPlayStateGetValue = null;
        int modelOriginTimeGetValueInt = 0;
        int modelOriginNumberGetValueInt = 0;
        int modelPlayStateGetValueInt = 0;
        // 0x18 covers a model change or refresh-all. A LiveData change alone (bits 0x1 to 0x4)
        // leaves fixTopTv untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            if (model != null) {
                // read model.topFixTextString
                modelTopFixTextString = model.topFixTextString;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fixTopTv, modelTopFixTextString);
        }
        // 0x1f matches any bit. For example, when originNumber posts a value the flags become 0x2,
        // so 0x2 & 0x18 is 0 but 0x2 & 0x1f is nonzero, and only examTime is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (model != null) {
                // read model.originTime
                modelOriginTime = model.originTime;
                // read model.trainType
                modelTrainType = model.getTrainType();
                // read model.originNumber
                modelOriginNumber = model.originNumber;
                // read model.playState
                modelPlayState = model.getPlayState();
            }
            // Registering on each pass moves observation to the current model's LiveData. With a
            // null model, a null argument drops the old registration.
            updateLiveDataRegistration(0, modelOriginTime);
            updateLiveDataRegistration(1, modelOriginNumber);
            updateLiveDataRegistration(2, modelPlayState);
            if (modelOriginTime != null) {
                // read model.originTime.getValue()
                modelOriginTimeGetValue = modelOriginTime.getValue();
            }
            if (modelOriginNumber != null) {
                // read model.originNumber.getValue()
                modelOriginNumberGetValue = modelOriginNumber.getValue();
            }
            if (modelPlayState != null) {
                // read model.playState.getValue()
                modelPlayStateGetValue = modelPlayState.getValue();
            }
            // safeUnbox turns a null Integer into 0, so a missing model or an unset LiveData shows
            // as 0 instead of throwing.
            modelOriginTimeGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelOriginTimeGetValue);
            modelOriginNumberGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelOriginNumberGetValue);
            modelPlayStateGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelPlayStateGetValue);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showTopValue(this.examTime, modelTrainType, modelOriginTimeGetValueInt, modelOriginNumberGetValueInt, true, modelPlayStateGetValueInt, true);
        }
        // The stub's binding exists only after the stub has been inflated; until then, this step
        // does nothing.
        if (heartViewStub.getBinding() != null) {
            executeBindingsOn(heartViewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelOriginTime
        flag 1 (0x2L): modelOriginNumber
        flag 2 (0x4L): modelPlayState
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
