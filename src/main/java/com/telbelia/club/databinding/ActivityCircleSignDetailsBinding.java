package com.telbelia.club.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelia.club.R;

/**
 * Typed access to the views of activity_circle_sign_details. Instances come only from the static
 * inflate and bind methods below.
 */
public abstract class ActivityCircleSignDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final TextView settingMore;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final View titleLayoutLine;

  @NonNull
  public final ViewPager2 vp2;

  protected ActivityCircleSignDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout clTitle, ImageView settingImg,
      TextView settingMore, TextView settingTitle, TabLayout tab, View titleLayoutLine,
      ViewPager2 vp2) {
    // The superclass receives the binding component, the root view and _localFieldCount before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clTitle = clTitle;
    this.settingImg = settingImg;
    this.settingMore = settingMore;
    this.settingTitle = settingTitle;
    this.tab = tab;
    this.titleLayoutLine = titleLayoutLine;
    this.vp2 = vp2;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityCircleSignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid the
   * dependency to the artifact that has the DataBindingComponent on the compile classpath of other
   * libraries during compilation. The generated Binding classes extend from ViewDataBinding which
   * is always available on compile classpath.
   */
  @Deprecated
  @NonNull
  public static ActivityCircleSignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleSignDetailsBinding>inflateInternal(inflater, R.layout.activity_circle_sign_details, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the root's layout_* attributes stay unresolved until the view is
   * added somewhere.
   */
  @NonNull
  public static ActivityCircleSignDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid the
   * dependency to the artifact that has the DataBindingComponent on the compile classpath of other
   * libraries during compilation. The generated Binding classes extend from ViewDataBinding which
   * is always available on compile classpath.
   */
  @Deprecated
  @NonNull
  public static ActivityCircleSignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleSignDetailsBinding>inflateInternal(inflater, R.layout.activity_circle_sign_details, null, false, component);
  }

  /**
   * view must be the root of a view inflated from activity_circle_sign_details.
   */
  public static ActivityCircleSignDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to avoid the
   * dependency to the artifact that has the DataBindingComponent on the compile classpath of other
   * libraries during compilation. The generated Binding classes extend from ViewDataBinding which
   * is always available on compile classpath.
   */
  @Deprecated
  public static ActivityCircleSignDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCircleSignDetailsBinding)bind(component, view, R.layout.activity_circle_sign_details);
  }
}
