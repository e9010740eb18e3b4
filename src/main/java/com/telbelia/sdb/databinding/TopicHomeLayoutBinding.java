/*
 * Exposes nine views of the topic_home_layout resource as public final fields, with static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * ends in a library call keyed by R.layout.topic_home_layout, which creates the concrete binding
 * for that layout; that subclass fills the fields once through the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class TopicHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout wvZero;

  /**
   * _localFieldCount is forwarded so the base class can size its observer slots; the view
   * arguments arrive already cast by the subclass and are stored unchanged.
   */
  protected TopicHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clAll, ConstraintLayout clTop, ImageView ivAdd,
      ImageView ivShare, TextView tvSave, TextView tvTitle, View vLine, LinearLayout wvZero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clAll = clAll;
    this.clTop = clTop;
    this.ivAdd = ivAdd;
    this.ivShare = ivShare;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.wvZero = wvZero;
  }

  @NonNull
  public static TopicHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root view is not
    // yet its child.
    return ViewDataBinding.<TopicHomeLayoutBinding>inflateInternal(inflater, R.layout.topic_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TopicHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view detached and without parent layout parameters,
    // so the caller must add it to a container.
    return ViewDataBinding.<TopicHomeLayoutBinding>inflateInternal(inflater, R.layout.topic_home_layout, null, false, component);
  }

  public static TopicHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base type; the cast narrows it to this layout's binding.
    return (TopicHomeLayoutBinding)bind(component, view, R.layout.topic_home_layout);
  }
}
