/*
 * Gives typed access to tvCancel and tvQuestion in dialog_first_question_layout, plus static entry
 * points that inflate the layout or attach to a root view already inflated from it. Every path
 * reaches ViewDataBinding's inflateInternal or bind with that layout id, and the class chosen
 * there supplies the two views to the constructor. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.cj.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.R;

public abstract class DialogFirstQuestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Both views arrive already found in the tree; this only stores them, so they stay fixed for the
   * binding's lifetime.
   */
  protected DialogFirstQuestionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static DialogFirstQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent the inflated
    // view is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstQuestionLayoutBinding>inflateInternal(inflater, R.layout.dialog_first_question_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstQuestionLayoutBinding>inflateInternal(inflater, R.layout.dialog_first_question_layout, null, false, component);
  }

  public static DialogFirstQuestionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstQuestionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id drives the lookup, so the view must come from dialog_first_question_layout for
    // this cast to succeed.
    return (DialogFirstQuestionLayoutBinding)bind(component, view, R.layout.dialog_first_question_layout);
  }
}
