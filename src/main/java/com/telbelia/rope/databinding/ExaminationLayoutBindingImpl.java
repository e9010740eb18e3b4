/*
 * Binds an exam screen layout to an ExaminationModel, an ExaminationViewModel, a column string and
 * a visibility flag. Each setter and each LiveData change ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * inputs changed, using the mask tests below. The playState and genderText LiveData values of the
 * view model are observed under local field ids 0 and 1, and onFieldChange maps those ids back to
 * dirty bits. Values are also passed to the binding of the trainContent stub once it is inflated,
 * and that child is executed in the same pass.
 */
package com.telbelia.rope.databinding;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.telbelia.rope.BR;
import com.telbelia.rope.R;

public class ExaminationLayoutBindingImpl extends ExaminationLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put in fixed slots of the array
        // from mapBindings. These slot numbers must match the indices the private constructor
        // reads; for example, back goes to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trainContent, 3);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.jumpAnim, 9);
    }
    // listeners
    private OnClickListenerImpl mVmGenderClickAndroidViewViewOnClickListener;

    public ExaminationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9. The tagged views fill slots 0, 1, 2,
        // 4 and 5, and the id map fills the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExaminationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields and matches ids 0 and 1 in onFieldChange and
        // updateLiveDataRegistration. The ViewStub in slot 3 is wrapped so its binding can be
        // reached after inflation.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        // Clears the tags that mapBindings used to find these views, now that their slots are
        // filled.
        this.changeGender.setTag(null);
        this.constraintLayout.setTag(null);
        this.playStop.setTag(null);
        this.title.setTag(null);
        this.titleDetail.setTag(null);
        // Links the stub's future binding to this parent, so this binding can pass variables to it
        // and execute it.
        this.trainContent.setContainingBinding(this);
        setRootTag(root);
        // Marks every expression dirty so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them in. Bit 0x40 is part of every mask
                // tested in executeBindings, so this bit alone forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the all-ones start value that the
            // constructor then replaces through invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each BR id to its typed setter. A value of the wrong type throws
        // ClassCastException, and a null for visible throws NullPointerException when unboxed.
        // Unknown ids return false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.telbelia.rope.exam.model.ExaminationModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.telbelia.rope.exam.viewmodel.ExaminationViewModel) variable);
        }
        else if (BR.column == variableId) {
            setColumn((java.lang.String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter works the same way with its own bit (model 0x4, vm 0x8, column 0x10, visible
     * 0x20). It stores the field outside the lock, sets the bit under the lock, notifies listeners
     * of the property and schedules a rebind.
     */
    public void setModel(@Nullable com.telbelia.rope.exam.model.ExaminationModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVm(@Nullable com.telbelia.rope.exam.viewmodel.ExaminationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setColumn(@Nullable java.lang.String Column) {
        this.mColumn = Column;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.column);
        super.requestRebind();
    }
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on id 0 having been registered with playState and id 1 with
                // genderText in executeBindings.
                return onChangeVmPlayState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmGenderText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPlayState(androidx.lifecycle.LiveData<java.lang.Integer> VmPlayState, int fieldId) {
        // Only a whole-value change (BR._all) marks playState dirty, and returning true reports
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGenderText(androidx.lifecycle.MutableLiveData<java.lang.String> VmGenderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step matters for setters called during
            // this pass. They set a fresh bit that the next pass handles, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbelia.rope.exam.model.ExaminationModel model = mModel;
        com.telbelia.rope.exam.viewmodel.ExaminationViewModel vm = mVm;
        java.lang.String column = mColumn;
        boolean visible = mVisible;
        int androidxDatabindingViewDataBindingSafeUnboxVmPlayState = 0;
        boolean textUtilsIsEmptyModelTitleDetail = false;
        int modelIsShowChangeGenderViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmPlayState = null;
        java.lang.String modelTitleDetail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGenderText = null;
        int textUtilsIsEmptyModelTitleDetailViewGONEViewVISIBLE = 0;
        java.lang.String vmGenderTextGetValue = null;
        java.lang.String modelTitle = null;
        OnClickListenerImpl vmOnClickAndroidViewView = null;
        java.lang.Integer vmPlayStateGetValue = null;
        boolean modelIsShowChangeGender = false;

        // 0x44 means the model or invalidate-all is dirty. A null model keeps the defaults, so
        // title gets null text, titleDetail is GONE because TextUtils.isEmpty(null) is true, and
        // changeGender is INVISIBLE.
        if ((dirtyFlags & 0x44L) != 0) {

                if (model != null) {
                    // read model.titleDetail
                    modelTitleDetail = model.titleDetail;
                    // read model.title
                    modelTitle = model.title;
                    // read model.isShowChangeGender
                    modelIsShowChangeGender = model.isShowChangeGender;
                }

                // read TextUtils.isEmpty(model.titleDetail)
                textUtilsIsEmptyModelTitleDetail = TextUtils.isEmpty(modelTitleDetail);
                // read model.isShowChangeGender ? View.VISIBLE : View.INVISIBLE
                modelIsShowChangeGenderViewVISIBLEViewINVISIBLE = ((modelIsShowChangeGender) ? (View.VISIBLE) : (View.INVISIBLE));
            if((dirtyFlags & 0x44L) != 0) {
                if(modelIsShowChangeGender) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read TextUtils.isEmpty(model.titleDetail) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyModelTitleDetailViewGONEViewVISIBLE = ((textUtilsIsEmptyModelTitleDetail) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0x44L) != 0) {
                if(textUtilsIsEmptyModelTitleDetail) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x5b covers every input the view model branches read: playState, genderText, vm, column
        // and invalidate-all. A change to only model or visible skips this block.
        if ((dirtyFlags & 0x5bL) != 0) {

            // 0x59 is playState, vm, column or invalidate-all, the same mask that drives
            // showExamSrc, so the play state value is always fresh when that call runs. For
            // example, setColumn sets 0x10, which matches 0x5b, 0x59 and later 0x50. So playStop
            // and the stub get the new column, and the gender views are left alone.
            if ((dirtyFlags & 0x59L) != 0) {

                    if (vm != null) {
                        // read vm.playState
                        vmPlayState = vm.getPlayState();
                    }
                // Registering under id 0 moves the observer to the current LiveData, or drops it
                // when vm or its playState is null. Later changes then arrive through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, vmPlayState);

                if (vmPlayState != null) {
                    // read vm.playState.getValue()
                    vmPlayStateGetValue = vmPlayState.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.playState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmPlayState = androidx.databinding.ViewDataBinding.safeUnbox(vmPlayStateGetValue);
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (vm != null) {
                        // read vm.genderText
                        vmGenderText = vm.genderText;
                    }
                // Registers under id 1 in the same way, so genderText changes come back through
                // onFieldChange case 1 with bit 0x2.
                updateLiveDataRegistration(1, vmGenderText);

                if (vmGenderText != null) {
                    // read vm.genderText.getValue()
                    vmGenderTextGetValue = vmGenderText.getValue();
                }
            }
            // 0x48 means vm or invalidate-all is dirty.
            if ((dirtyFlags & 0x48L) != 0) {

                    if (vm != null) {
                        // read vm.genderClick(view)
                        vmOnClickAndroidViewView = ((mVmGenderClickAndroidViewViewOnClickListener == null) ? (mVmGenderClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGenderClickAndroidViewViewOnClickListener).setValue(vm);
                    }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.changeGender.setOnClickListener(vmOnClickAndroidViewView);
            // Variables reach the stub's binding only after inflation, because before that there
            // is no binding to receive them.
            if (trainContent.isInflated()) {
                trainContent.getBinding().setVariable(BR.vm, vm);
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeGender, vmGenderTextGetValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.changeGender.setVisibility(modelIsShowChangeGenderViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
            this.titleDetail.setVisibility(textUtilsIsEmptyModelTitleDetailViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDetail, modelTitleDetail);
            if (trainContent.isInflated()) {
                trainContent.getBinding().setVariable(BR.model, model);
            }
        }
        // Runs only on invalidate-all, because every argument is a constant or a resource color.
        // It gives changeGender a background built with the white color resource.
        if ((dirtyFlags & 0x40L) != 0) {

            tech.ralvevan.android.drawable.Drawables.setViewBackground(this.changeGender, 0, null, getColorFromResource(changeGender, R.color.white),
                    1.000000f, 0f, 0f, 30.000000f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            // Receives the unboxed play state, which is 0 when missing, and the column. It reruns
            // when either of them or vm changes.
            com.telbelia.rope.bindingadapter.RopeBindingAdapter.showExamSrc(this.playStop, androidxDatabindingViewDataBindingSafeUnboxVmPlayState, column);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if (trainContent.isInflated()) {
                trainContent.getBinding().setVariable(BR.visible, visible);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            if (trainContent.isInflated()) {
                trainContent.getBinding().setVariable(BR.column, column);
            }
        }
        // Executes the child binding in this same pass, so the values just passed to it take
        // effect at once.
        if (trainContent.getBinding() != null) {
            executeBindingsOn(trainContent.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick calls. It is replaced on each pass where vm or
         * invalidate-all is dirty.
         */
        private com.telbelia.rope.exam.viewmodel.ExaminationViewModel value;
        public OnClickListenerImpl setValue(com.telbelia.rope.exam.viewmodel.ExaminationViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click listener with
            // the same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's genderClick.
            this.value.genderClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.playState
        flag 1 (0x2L): vm.genderText
        flag 2 (0x4L): model
        flag 3 (0x8L): vm
        flag 4 (0x10L): column
        flag 5 (0x20L): visible
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): TextUtils.isEmpty(model.titleDetail) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(model.titleDetail) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): model.isShowChangeGender ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): model.isShowChangeGender ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
