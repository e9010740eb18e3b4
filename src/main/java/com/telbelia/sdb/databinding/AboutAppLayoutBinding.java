/*
 * Typed view holder for the about_app_layout resource. It exposes thirteen final, non-null view
 * references and static factories that either inflate the layout or attach to a view that is
 * already inflated. Each factory that takes no component argument fetches DataBindingUtil's
 * default component and delegates to the overload that takes one. Those overloads reach
 * ViewDataBinding, which inflates the resource or wraps the view and returns this layout's binding
 * instance. No bindable variables are declared, so callers only read the view fields after
 * creation.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class AboutAppLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView asTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView filingCode;

  @NonNull
  public final TextView filingUrl;

  @NonNull
  public final ImageView launcherImg;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final View userAgreementLine;

  @NonNull
  public final View userAgreementTopLine;

  @NonNull
  public final TextView userPrivacy;

  @NonNull
  public final View userPrivacyLine;

  @NonNull
  public final TextView version;

  /**
   * Parameters come in alphabetical field order, and a subclass must pass views in exactly that
   * order. Many neighbours share a type, such as consecutive TextViews or the three plain View
   * lines, so swapping them would compile without error. _localFieldCount goes to ViewDataBinding
   * to size its observer slots; AboutAppLayoutBindingImpl passes zero.
   */
  protected AboutAppLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion, TextView asTitle, ImageView back, TextView filingCode,
      TextView filingUrl, ImageView launcherImg, View titleLine, TextView userAgreement,
      View userAgreementLine, View userAgreementTopLine, TextView userPrivacy,
      View userPrivacyLine, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.asTitle = asTitle;
    this.back = back;
    this.filingCode = filingCode;
    this.filingUrl = filingUrl;
    this.launcherImg = launcherImg;
    this.titleLine = titleLine;
    this.userAgreement = userAgreement;
    this.userAgreementLine = userAgreementLine;
    this.userAgreementTopLine = userAgreementTopLine;
    this.userPrivacy = userPrivacy;
    this.userPrivacyLine = userPrivacyLine;
    this.version = version;
  }

  @NonNull
  public static AboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the resource to inflate, and the returned binding is this layout's
    // implementation class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.about_app_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AboutAppLayoutBinding>inflateInternal(inflater, R.layout.about_app_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from about_app_layout instead of inflating a new one;
   * the view should be that layout's root.
   */
  public static AboutAppLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AboutAppLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because about_app_layout's id resolves to this class's
    // implementation.
    return (AboutAppLayoutBinding)bind(component, view, R.layout.about_app_layout);
  }
}
