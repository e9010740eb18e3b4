/*
 * Holds the views of the exam_item layout: an image and three text views (detail, name and people
 * count), exposed as final fields. The class also offers static inflate and bind entry points.
 * Each inflate overload ends in inflateInternal with the exam_item layout id. The overloads
 * without a component argument pass DataBindingUtil's default component, and the bind overloads
 * attach to a view already inflated from that layout.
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

public abstract class ExamItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView examItemDetail;

  @NonNull
  public final ImageView examItemImg;

  @NonNull
  public final TextView examItemName;

  @NonNull
  public final TextView examItemPeopleNum;

  /**
   * The parameter order is fixed, and the concrete class must pass the mapped views in this order.
   * _localFieldCount is how many observable fields that class watches.
   */
  protected ExamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView examItemDetail, ImageView examItemImg, TextView examItemName,
      TextView examItemPeopleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examItemDetail = examItemDetail;
    this.examItemImg = examItemImg;
    this.examItemName = examItemName;
    this.examItemPeopleNum = examItemPeopleNum;
  }

  @NonNull
  public static ExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root for layout params and attaches only when attachToRoot is true and root
    // is non-null.
    return ViewDataBinding.<ExamItemBinding>inflateInternal(inflater, R.layout.exam_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view is not attached and gets no
    // container layout params.
    return ViewDataBinding.<ExamItemBinding>inflateInternal(inflater, R.layout.exam_item, null, false, component);
  }

  public static ExamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from exam_item, because the lookup is tied to that
    // layout id.
    return (ExamItemBinding)bind(component, view, R.layout.exam_item);
  }
}
