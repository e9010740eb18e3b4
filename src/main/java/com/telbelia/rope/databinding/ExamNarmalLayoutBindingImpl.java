/*
 * Binds an ExaminationModel to exam_narmal_layout. Two fixed texts come from the model's string
 * fields, and the time and number views are redrawn through RopeBindingAdapter.showTopValue from
 * three LiveData values on the model. setModel and LiveData changes set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock, re-registers
 * the LiveData observers for the current model, and updates only the views whose inputs changed.
 * The view model and column are stored, but no expression here reads them, and an inflated heart
 * stub's own binding runs at the end of each pass.
 */
package com.telbelia.rope.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;
import com.telbelia.rope.exam.model.ExaminationModel;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;

public class ExamNarmalLayoutBindingImpl extends ExamNarmalLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for views with no binding expression; the bound views use slots 0 to 4 and get no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heartViewStub, 5);
        sViewsWithIds.put(R.id.targetTv, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.calorie_tv, 8);
        sViewsWithIds.put(R.id.fix_calorie_tv, 9);
    }

    public ExamNarmalLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the five bound views at 0 to 4 and the five id-only views at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExamNarmalLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData (0 originTime, 1 originNumber, 2
        // playState); they must match the cases in onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (com.telbelia.rope.utils.custonview.RopeTrainCalorieTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[5])
            , (com.cj.common.ui.RopeTrainNumTextView) bindings[3]
            , (androidx.legacy.widget.Space) bindings[7]
            , (TextView) bindings[6]
            );
        // Clearing the tags drops the layout markers from the bound views once mapping is done.
        this.belowTv.setTag(null);
        this.constraintLayout.setTag(null);
        this.examTime.setTag(null);
        this.fixTopTv.setTag(null);
        // Links the stub so that a binding inflated from it later is tied to this one.
        this.heartViewStub.setContainingBinding(this);
        this.numTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-rebind bit; it passes both the 0x48 and 0x4f masks in
                // executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.model == variableId) {
            setModel((ExaminationModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((ExaminationViewModel) variable);
        }
        else if (BR.column == variableId) {
            setColumn((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ExaminationModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is the model flag; it is the flag that refreshes the fixed texts, and it
            // also re-reads the LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Only stores the value: no flag is set and no rebind is requested, since executeBindings
     * never reads mVm.
     */
    @Override
    public void setVm(@Nullable ExaminationViewModel vm) {
        this.mVm = vm;
    }

    @Override
    public void setColumn(@Nullable String Column) {
        // As with setVm, a new column is stored but has no effect on the views.
        this.mColumn = Column;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateLiveDataRegistration; each cast matches the
        // LiveData type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOriginTime((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeModelOriginNumber((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModelPlayState((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOriginTime(MutableLiveData<Integer> ModelOriginTime, int fieldId) {
        // Only a whole-value change from the LiveData counts; each handler sets its own bit and
        // returns true so that a rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOriginNumber(MutableLiveData<Integer> ModelOriginNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayState(LiveData<Integer> ModelPlayState, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives while the views update
        // sets bits again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbelia.rope.exam.model.ExaminationModel model = mModel;
        java.lang.String modelTopFixTextString = null;
        java.lang.String modelLeftFixBottomTextString = null;
        java.lang.Integer modelOriginTimeGetValue = null;
        int modelOriginTimeGetValueInt = 0;
        int modelTrainType = 0;
        java.lang.Integer modelOriginNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelOriginTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelOriginNumber = null;
        java.lang.Integer modelPlayStateGetValue = null;
        int modelOriginNumberGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelPlayState = null;
        int modelPlayStateGetValueInt = 0;

        // Mask 0x4f covers the three LiveData bits, the model bit and the full-rebind bit, so any
        // of them re-reads all three values together.
        if ((dirtyFlags & 0x4fL) != 0) {


            if (model != null) {

                    // read model.originTime
                    modelOriginTime = model.originTime;
                    // read model.getTrainType()
                    modelTrainType = model.getTrainType();
                    // read model.originNumber
                    modelOriginNumber = model.originNumber;
                    // read model.playState
                    modelPlayState = model.getPlayState();
            }

            // Registering with the current LiveData, which is null when the model is null, moves
            // the observer off a replaced model's LiveData so its values stop triggering rebinds.
            updateLiveDataRegistration(0, modelOriginTime);
            updateLiveDataRegistration(1, modelOriginNumber);
            updateLiveDataRegistration(2, modelPlayState);

                // A null LiveData or one with no value leaves the boxed value null, and safeUnbox
                // later turns that into 0.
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

            // The fixed strings are plain fields, so they are read only on a new model or a full
            // rebind.
            if ((dirtyFlags & 0x48L) != 0) {

                if (model != null) {
                    // read model.topFixTextString
                    modelTopFixTextString = model.topFixTextString;
                    // read model.leftFixBottomTextString
                    modelLeftFixBottomTextString = model.leftFixBottomTextString;
                }
            }


                // read model.originTime.getValue()
                modelOriginTimeGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelOriginTimeGetValue);
                // read model.originNumber.getValue()
                modelOriginNumberGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelOriginNumberGetValue);
                // read model.playState.getValue()
                modelPlayStateGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelPlayStateGetValue);
        }
        // Example: a change to originNumber alone gives dirtyFlags 0x2; 0x2 & 0x48 is 0, so the
        // texts are skipped, while 0x2 & 0x4f is 2, so both top values are redrawn.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.belowTv, modelLeftFixBottomTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fixTopTv, modelTopFixTextString);
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            // Both views get the same train type, time, number, play state and final flag; they
            // differ only in the fifth argument, which is true here and false for numTv.
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showTopValue(this.examTime, modelTrainType, modelOriginTimeGetValueInt, modelOriginNumberGetValueInt, true, modelPlayStateGetValueInt, true);
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showTopValue(this.numTv, modelTrainType, modelOriginTimeGetValueInt, modelOriginNumberGetValueInt, false, modelPlayStateGetValueInt, true);
        }
        // The stub's binding exists only after inflation; until then there is nothing to run.
        if (this.heartViewStub.getBinding() != null) {
            executeBindingsOn(this.heartViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.originTime
        flag 1 (0x2L): model.originNumber
        flag 2 (0x4L): model.playState
        flag 3 (0x8L): model
    flag mapping end*/
}
