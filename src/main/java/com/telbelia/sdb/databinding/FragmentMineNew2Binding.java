/*
 * Declares the typed view holder for the fragment_mine_new2 layout on top of the data binding
 * library's ViewDataBinding. It keeps final references to twenty-eight views of that layout and
 * one bindable UserClient variable. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_mine_new2, and
 * the binding object the library creates then fills these fields through the protected
 * constructor. setUser is left abstract so the concrete binding decides how a new user is stored
 * and rebound, while getUser only reads the mUser field that setUser writes.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.base.bean.user.UserClient;
import com.cj.common.views.CircleImageView;
import com.cj.common.views.NoPaddingTextView;
import com.telbelia.sdb.R;

public abstract class FragmentMineNew2Binding extends ViewDataBinding {
  @NonNull
  public final NoPaddingTextView calorieTv;

  @NonNull
  public final NoPaddingTextView consumHeat;

  @NonNull
  public final NoPaddingTextView consumHeatUnit;

  @NonNull
  public final View divisionLine;

  @NonNull
  public final ImageView fixDeviceImg;

  @NonNull
  public final ImageView fixIntegralImg;

  @NonNull
  public final ImageView fixMedalImg;

  @NonNull
  public final ImageView fixSetImg;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView integralArrow;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView mineDevice;

  @NonNull
  public final RelativeLayout mineIntegralLayout;

  @NonNull
  public final TextView mineIntegraltv;

  @NonNull
  public final TextView mineMedal;

  @NonNull
  public final TextView mineMemo;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final RelativeLayout mineSetting;

  @NonNull
  public final TextView mineSettv;

  @NonNull
  public final NoPaddingTextView minuteTv;

  @NonNull
  public final RelativeLayout myDeviceLayout;

  @NonNull
  public final RelativeLayout myMedalLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView singleIntegral;

  @NonNull
  public final TextView sportdataTv;

  @NonNull
  public final TextView sumIntegral;

  @NonNull
  public final NoPaddingTextView textView11;

  @NonNull
  public final NoPaddingTextView textView5;

  @Bindable
  protected UserClient mUser;

  /**
   * Only subclasses call this, passing views already found in the inflated layout. The base
   * constructor takes the binding component, the root and the number of observed local fields.
   * Each view argument is stored unchanged in the field of the same name, so arguments must follow
   * this parameter order exactly.
   */
  protected FragmentMineNew2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      NoPaddingTextView calorieTv, NoPaddingTextView consumHeat,
      NoPaddingTextView consumHeatUnit, View divisionLine, ImageView fixDeviceImg,
      ImageView fixIntegralImg, ImageView fixMedalImg, ImageView fixSetImg,
      CircleImageView imageView, ImageView integralArrow, ImageView message, TextView mineDevice,
      RelativeLayout mineIntegralLayout, TextView mineIntegraltv, TextView mineMedal,
      TextView mineMemo, TextView mineName, RelativeLayout mineSetting, TextView mineSettv,
      NoPaddingTextView minuteTv, RelativeLayout myDeviceLayout, RelativeLayout myMedalLayout,
      NestedScrollView nestedScrollView, TextView singleIntegral, TextView sportdataTv,
      TextView sumIntegral, NoPaddingTextView textView11, NoPaddingTextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieTv = calorieTv;
    this.consumHeat = consumHeat;
    this.consumHeatUnit = consumHeatUnit;
    this.divisionLine = divisionLine;
    this.fixDeviceImg = fixDeviceImg;
    this.fixIntegralImg = fixIntegralImg;
    this.fixMedalImg = fixMedalImg;
    this.fixSetImg = fixSetImg;
    this.imageView = imageView;
    this.integralArrow = integralArrow;
    this.message = message;
    this.mineDevice = mineDevice;
    this.mineIntegralLayout = mineIntegralLayout;
    this.mineIntegraltv = mineIntegraltv;
    this.mineMedal = mineMedal;
    this.mineMemo = mineMemo;
    this.mineName = mineName;
    this.mineSetting = mineSetting;
    this.mineSettv = mineSettv;
    this.minuteTv = minuteTv;
    this.myDeviceLayout = myDeviceLayout;
    this.myMedalLayout = myMedalLayout;
    this.nestedScrollView = nestedScrollView;
    this.singleIntegral = singleIntegral;
    this.sportdataTv = sportdataTv;
    this.sumIntegral = sumIntegral;
    this.textView11 = textView11;
    this.textView5 = textView5;
  }

  public abstract void setUser(@Nullable UserClient user);

  /**
   * Returns the field directly, so it is null before any setUser call and after setUser(null).
   */
  @Nullable
  public UserClient getUser() {
    return mUser;
  }

  /**
   * Uses the library's default binding component and forwards to the four-argument overload;
   * attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static FragmentMineNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads that take a parent end here; inflateInternal inflates
   * R.layout.fragment_mine_new2 and returns the matching binding, with component passed through as
   * given.
   */
  @NonNull
  @Deprecated
  public static FragmentMineNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineNew2Binding>inflateInternal(inflater, R.layout.fragment_mine_new2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached and no parent layout params are
   * applied to it.
   */
  @NonNull
  public static FragmentMineNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineNew2Binding>inflateInternal(inflater, R.layout.fragment_mine_new2, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout using the default component; the cast in the
   * two-argument form assumes view came from fragment_mine_new2.
   */
  @NonNull
  public static FragmentMineNew2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineNew2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineNew2Binding)bind(component, view, R.layout.fragment_mine_new2);
  }
}
