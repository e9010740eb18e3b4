/*
 * Exposes the views of the club_exchange_nomo_layout resource as typed final fields, and supplies
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each convenience overload forwards to its deprecated twin with the default binding component.
 * The twin hands the layout id to the data binding library, which builds the concrete subclass and
 * fills the fields. Callers read the fields only after one of these factories has returned.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.R;

public abstract class ClubExchangeNomoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView basicInfoTv;

  @NonNull
  public final EditText clubCreateEdtIntro;

  @NonNull
  public final ConstraintLayout clubInputIntroLayout;

  @NonNull
  public final TextView fixedIntroLimit;

  @NonNull
  public final ImageView homeTopmuneIv;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final View topbatView;

  @NonNull
  public final TextView tvSave;

  /**
   * Subclasses call this with views already looked up from the inflated hierarchy, and each
   * argument is stored unchanged in the field of the same name. The views must be passed in this
   * exact order, since basicInfoTv, fixedIntroLimit and tvSave are all TextViews and the compiler
   * cannot tell them apart.
   */
  protected ClubExchangeNomoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basicInfoTv, EditText clubCreateEdtIntro, ConstraintLayout clubInputIntroLayout,
      TextView fixedIntroLimit, ImageView homeTopmuneIv, RelativeLayout topbar, View topbatView,
      TextView tvSave) {
    // _localFieldCount tells the base class how many observable local fields it must track for
    // change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoTv = basicInfoTv;
    this.clubCreateEdtIntro = clubCreateEdtIntro;
    this.clubInputIntroLayout = clubInputIntroLayout;
    this.fixedIntroLimit = fixedIntroLimit;
    this.homeTopmuneIv = homeTopmuneIv;
    this.topbar = topbar;
    this.topbatView = topbatView;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ClubExchangeNomoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so any component set globally is used
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubExchangeNomoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClubExchangeNomoLayoutBinding>inflateInternal(inflater, R.layout.club_exchange_nomo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubExchangeNomoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubExchangeNomoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ClubExchangeNomoLayoutBinding>inflateInternal(inflater, R.layout.club_exchange_nomo_layout, null, false, component);
  }

  @NonNull
  public static ClubExchangeNomoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubExchangeNomoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this same layout id, then casts the
    // result to this type.
    return (ClubExchangeNomoLayoutBinding)bind(component, view, R.layout.club_exchange_nomo_layout);
  }
}
