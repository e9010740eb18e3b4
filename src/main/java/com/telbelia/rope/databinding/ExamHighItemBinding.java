/*
 * Holds the views of the exam_high_item layout: one image and two text views, exposed as final
 * fields, plus static inflate and bind entry points. Each inflate overload ends in inflateInternal
 * with the same layout id. The bind overloads attach to a view already inflated from that layout.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class ExamHighItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView examImg;

  @NonNull
  public final TextView examItemPeopleNum;

  @NonNull
  public final TextView examTypeName;

  /**
   * _localFieldCount tells the parent class how many observable fields the concrete binding
   * watches. The view arguments come from the slots that mapBindings filled.
   */
  protected ExamHighItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView examImg, TextView examItemPeopleNum, TextView examTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examImg = examImg;
    this.examItemPeopleNum = examItemPeopleNum;
    this.examTypeName = examTypeName;
  }

  @NonNull
  public static ExamHighItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null. Root still supplies the layout params
    // when it is given without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamHighItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamHighItemBinding>inflateInternal(inflater, R.layout.exam_high_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExamHighItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamHighItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root gets no layout params
    // from a container.
    return ViewDataBinding.<ExamHighItemBinding>inflateInternal(inflater, R.layout.exam_high_item, null, false, component);
  }

  public static ExamHighItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamHighItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from exam_high_item, since the lookup is tied to
    // that layout id.
    return (ExamHighItemBinding)bind(component, view, R.layout.exam_high_item);
  }
}
