/*
 * Declares typed view handles and four bindable values (a visible flag, the view model, the
 * examination model and a column string) for examination_layout, and leaves the setters to a
 * concrete subclass. The constructor only stores views that the subclass has mapped. The static
 * inflate and bind overloads create a binding for that layout, using either a given component or
 * DataBindingUtil's default.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.telbelia.rope.R;
import com.telbelia.rope.exam.model.ExaminationModel;
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel;

public abstract class ExaminationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView changeGender;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView jumpAnim;
    @NonNull
    public final ImageView more;
    @NonNull
    public final ImageView playStop;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleDetail;
    @NonNull
    public final ConstraintLayout toolbar;
    /**
     * Wraps the training content stub; its inner binding and views exist only once the stub is
     * inflated.
     */
    @NonNull
    public final ViewStubProxy trainContent;
    /**
     * A plain boolean, so getVisible returns false until a setter stores another value.
     */
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected ExaminationViewModel mVm;
    @Bindable
    protected ExaminationModel mModel;
    @Bindable
    protected String mColumn;

    /**
     * _localFieldCount is the count of observable sources the subclass watches, and it is passed
     * straight to ViewDataBinding.
     */
    protected ExaminationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, TextView changeGender, ConstraintLayout constraintLayout,
        ImageView jumpAnim, ImageView more, ImageView playStop, TextView title,
        TextView titleDetail, ConstraintLayout toolbar, ViewStubProxy trainContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.changeGender = changeGender;
        this.constraintLayout = constraintLayout;
        this.jumpAnim = jumpAnim;
        this.more = more;
        this.playStop = playStop;
        this.title = title;
        this.titleDetail = titleDetail;
        this.toolbar = toolbar;
        this.trainContent = trainContent;
    }

    /**
     * Abstract so the subclass decides which dirty flag a change sets and whether it triggers a
     * rebind.
     */
    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return mVisible;
    }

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
    public static ExaminationLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExaminationLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExaminationLayoutBinding>inflateInternal(inflater, R.layout.examination_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ExaminationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExaminationLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return ViewDataBinding.<ExaminationLayoutBinding>inflateInternal(inflater, R.layout.examination_layout, null, false, component);
    }

    @NonNull
    public static ExaminationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExaminationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an examination_layout inflation; the result is cast to this
        // type.
        return (ExaminationLayoutBinding)bind(component, view, R.layout.examination_layout);
    }
}
