/*
 * Declares typed view handles and three bindable values (view model, examination model and column
 * string) for exam_narmal_layout, and leaves their setters to a concrete subclass. The constructor
 * only stores views that the subclass has already mapped. The static inflate and bind methods are
 * the entry points that create a binding for that layout. Each pair of overloads either takes an
 * explicit component or falls back to DataBindingUtil's default one.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;

import com.cj.common.ui.RopeTrainNumTextView;
import com.telbelia.rope.R;
import com.telbelia.rope.exam.model.ExaminationModel;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;
import com.telbelia.rope.utils.custonview.RopeTrainCalorieTextView;

public abstract class ExamNarmalLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView belowTv;
    @NonNull
    public final RopeTrainCalorieTextView calorieTv;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView examTime;
    @NonNull
    public final TextView fixCalorieTv;
    @NonNull
    public final TextView fixTopTv;
    /**
     * A proxy rather than a view, because the heart stub may not be inflated yet; its binding can
     * only be read after inflation.
     */
    @NonNull
    public final ViewStubProxy heartViewStub;
    @NonNull
    public final RopeTrainNumTextView numTv;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView targetTv;
    /**
     * These m-fields are written by the subclass setters and only read back by the getters here.
     */
    @Bindable
    protected ExaminationViewModel mVm;
    @Bindable
    protected ExaminationModel mModel;
    @Bindable
    protected String mColumn;

    /**
     * _localFieldCount is the number of observable sources the subclass watches; the views come
     * from slots the subclass has already mapped.
     */
    protected ExamNarmalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView belowTv, RopeTrainCalorieTextView calorieTv, ConstraintLayout constraintLayout,
        TextView examTime, TextView fixCalorieTv, TextView fixTopTv, ViewStubProxy heartViewStub,
        RopeTrainNumTextView numTv, Space space, TextView targetTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.belowTv = belowTv;
        this.calorieTv = calorieTv;
        this.constraintLayout = constraintLayout;
        this.examTime = examTime;
        this.fixCalorieTv = fixCalorieTv;
        this.fixTopTv = fixTopTv;
        this.heartViewStub = heartViewStub;
        this.numTv = numTv;
        this.space = space;
        this.targetTv = targetTv;
    }

    /**
     * Setters are abstract so the subclass decides whether a change sets a dirty flag and
     * schedules a rebind.
     */
    public abstract void setVm(@Nullable ExaminationViewModel vm);

    @Nullable
    public ExaminationViewModel getVm() {
        return mVm;
    }

    public abstract void setModel(@Nullable ExaminationModel model);

    @Nullable
    public ExaminationModel getModel() {
        return mModel;
    }

    public abstract void setColumn(@Nullable String column);

    @Nullable
    public String getColumn() {
        return mColumn;
    }

    @NonNull
    public static ExamNarmalLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; to override it, pass a component to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamNarmalLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExamNarmalLayoutBinding>inflateInternal(inflater, R.layout.exam_narmal_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ExamNarmalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamNarmalLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the returned root gets no layout params from a container
        // and is not attached.
        return ViewDataBinding.<ExamNarmalLayoutBinding>inflateInternal(inflater, R.layout.exam_narmal_layout, null, false, component);
    }

    @NonNull
    public static ExamNarmalLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExamNarmalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an exam_narmal_layout inflation; the result is cast to this
        // type.
        return (ExamNarmalLayoutBinding)bind(component, view, R.layout.exam_narmal_layout);
    }
}
