/*
 * Gives typed access to the eleven views of the wechatbindothersituation1 layout. Inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. That overload calls ViewDataBinding.inflateInternal with this layout. The bind
 * overloads follow the same pattern for a view that is already inflated. The class is abstract, so
 * every returned object is a subclass instance whose constructor assigns the final fields once.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.common.views.CircleImageView;
import com.telbelia.sdb.R;

/**
 * Keeps no state beyond these view references and what ViewDataBinding itself holds.
 */
public abstract class Wechatbindothersituation1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bindtv;

  @NonNull
  public final TextView cancletv;

  @NonNull
  public final TextView fixBindTv;

  /**
   * A Guideline is not drawn; it is only a ConstraintLayout anchor, so moving it moves the views
   * constrained to it.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final CircleImageView imageView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  /**
   * Eight of the parameters are TextView, so passing them in a different order compiles but fills
   * the wrong fields.
   */
  protected Wechatbindothersituation1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView bindtv, TextView cancletv, TextView fixBindTv,
      Guideline guideline7, CircleImageView imageView2, TextView textView3, TextView textView4,
      TextView textView5, TextView title, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bindtv = bindtv;
    this.cancletv = cancletv;
    this.fixBindTv = fixBindTv;
    this.guideline7 = guideline7;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.title = title;
    this.username = username;
  }

  @NonNull
  public static Wechatbindothersituation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and hands off to the four-argument overload. With
    // attachToRoot false, the caller must attach the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.wechatbindothersituation1, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static Wechatbindothersituation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through ViewDataBinding.inflateInternal; the type argument makes the
    // result this class.
    return ViewDataBinding.<Wechatbindothersituation1Binding>inflateInternal(inflater, R.layout.wechatbindothersituation1, root, attachToRoot, component);
  }

  @NonNull
  public static Wechatbindothersituation1Binding inflate(@NonNull LayoutInflater inflater) {
    // For a view with no parent: the delegate below passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.wechatbindothersituation1, null, false, component)
   */
  @NonNull
  @Deprecated
  public static Wechatbindothersituation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout parameters come from a container, so the root view keeps its own
    // until it is added somewhere.
    return ViewDataBinding.<Wechatbindothersituation1Binding>inflateInternal(inflater, R.layout.wechatbindothersituation1, null, false, component);
  }

  public static Wechatbindothersituation1Binding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * App developers should not use this method.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static Wechatbindothersituation1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast back to this type.
    return (Wechatbindothersituation1Binding)bind(component, view, R.layout.wechatbindothersituation1);
  }
}
