/*
 * Binds the dialog_activity_feedback layout: a title and content TextView, a ConstraintLayout
 * grouping three ImageViews, an EditText for free text and a send Button. Callers obtain an
 * instance through inflate, where the short forms fill in the default component and a null parent,
 * or through bind for a tree that already exists. All overloads reach the library with the one
 * layout id, and the concrete DialogActivityFeedbackBindingImpl supplies the views to the
 * constructor. Dialog code then uses the public final fields to read the EditText and react to the
 * three images and the button.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.rope.R;

public abstract class DialogActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  /**
   * clSelected is the ConstraintLayout that contains the three images in the layout, so hiding it
   * also hides ivEasy, ivJust and ivDifficult together.
   */
  @NonNull
  public final ConstraintLayout clSelected;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDifficult;

  @NonNull
  public final ImageView ivEasy;

  @NonNull
  public final ImageView ivJust;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eight views arrive in field-name order, not layout order; three consecutive ImageViews and two
   * TextViews share types, so an argument mix-up compiles but binds the wrong widget.
   */
  protected DialogActivityFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, ConstraintLayout clSelected, EditText etContent,
      ImageView ivDifficult, ImageView ivEasy, ImageView ivJust, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.clSelected = clSelected;
    this.etContent = etContent;
    this.ivDifficult = ivDifficult;
    this.ivEasy = ivEasy;
    this.ivJust = ivJust;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; with attachToRoot true the root is also added to root,
    // and the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogActivityFeedbackBinding>inflateInternal(inflater, R.layout.dialog_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the dialog decides where the content view goes.
    return ViewDataBinding.<DialogActivityFeedbackBinding>inflateInternal(inflater, R.layout.dialog_activity_feedback, null, false, component);
  }

  /**
   * The view must be the root of a dialog_activity_feedback tree, since the lookup is keyed to
   * that layout id.
   */
  public static DialogActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogActivityFeedbackBinding)bind(component, view, R.layout.dialog_activity_feedback);
  }
}
