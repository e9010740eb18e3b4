/*
 * Exposes the twenty views of the member detail layout as final fields, among them five
 * RecyclerViews, two ConstraintLayouts and a ShadowLayout. Static factories inflate
 * R.layout.member_detail_layout or bind an existing view tree. No bindable variables are declared,
 * so nothing here schedules a rebind, and callers work with each view through its field. The
 * concrete binding that inflateInternal or bind returns passes every view into the protected
 * constructor, which stores each one exactly once.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.telbelia.sdb.R;

public abstract class MemberDetailLayoutBinding extends ViewDataBinding {

    public final ImageView back;
    public final TextView lightDiary;
    public final RecyclerView lightDiaryRy;
    public final RecyclerView lightFitRy;
    public final RecyclerView lightMindRy;
    public final TextView lightUpFit;
    public final TextView lightUpMind;
    public final TextView memberDevelopNumberTv;
    public final ConstraintLayout memberGradeLayout;
    public final RecyclerView memberGradeRy;
    public final TextView memberGradeTv;
    public final ConstraintLayout memberLayout;
    public final TextView memberPercent;
    public final TextView memberPoint;
    public final RecyclerView memberStateRy;
    public final TextView memberStateTv;
    public final ImageView placeholderImageView;
    public final TextView settingMore;
    public final ShadowLayout shadowLayout;
    public final TextView title;

    /**
     * The parameters arrive in alphabetical order of field name and are assigned one to one. Many
     * share a type (eleven TextViews, five RecyclerViews), so an argument in the wrong position
     * still compiles but binds the wrong view.
     */
    protected MemberDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, TextView lightDiary, RecyclerView lightDiaryRy, RecyclerView lightFitRy,
        RecyclerView lightMindRy, TextView lightUpFit, TextView lightUpMind,
        TextView memberDevelopNumberTv, ConstraintLayout memberGradeLayout,
        RecyclerView memberGradeRy, TextView memberGradeTv, ConstraintLayout memberLayout,
        TextView memberPercent, TextView memberPoint, RecyclerView memberStateRy,
        TextView memberStateTv, ImageView placeholderImageView, TextView settingMore,
        ShadowLayout shadowLayout, TextView title) {
        // The base class gets the component, the root and _localFieldCount, which sizes its table
        // of observed fields, before any view handle is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.lightDiary = lightDiary;
        this.lightDiaryRy = lightDiaryRy;
        this.lightFitRy = lightFitRy;
        this.lightMindRy = lightMindRy;
        this.lightUpFit = lightUpFit;
        this.lightUpMind = lightUpMind;
        this.memberDevelopNumberTv = memberDevelopNumberTv;
        this.memberGradeLayout = memberGradeLayout;
        this.memberGradeRy = memberGradeRy;
        this.memberGradeTv = memberGradeTv;
        this.memberLayout = memberLayout;
        this.memberPercent = memberPercent;
        this.memberPoint = memberPoint;
        this.memberStateRy = memberStateRy;
        this.memberStateTv = memberStateTv;
        this.placeholderImageView = placeholderImageView;
        this.settingMore = settingMore;
        this.shadowLayout = shadowLayout;
        this.title = title;
    }

    @NonNull
    public static MemberDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MemberDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view. With true, the inflated tree is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.member_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MemberDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers that have no parent yet: no layout parameters are applied and the view is
        // left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MemberDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root stands alone until the caller adds
        // it somewhere.
        return ViewDataBinding.<MemberDetailLayoutBinding>inflateInternal(inflater, R.layout.member_detail_layout, null, false, component);
    }

    public static MemberDetailLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from member_detail_layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static MemberDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding, which is cast to this layout's type before it
        // is returned.
        return (MemberDetailLayoutBinding)bind(component, view, R.layout.member_detail_layout);
    }
}
