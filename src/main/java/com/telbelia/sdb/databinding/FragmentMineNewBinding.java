/*
 * Declares the data binding for the fragment_mine_new layout. It holds one final reference per
 * view with an id, plus the bindable UserClient variable, and offers static inflate and bind
 * factories. The factories pass R.layout.fragment_mine_new to ViewDataBinding, which returns the
 * concrete subclass. That subclass fills every view field through the protected constructor and
 * implements setUser. View fields are fixed once construction ends, so callers read them directly,
 * while mUser changes only through setUser and is read back by getUser. Overloads that take an
 * explicit component are deprecated; the others pass DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cj.base.bean.user.UserClient;
import com.cj.common.views.CircleImageView;
import com.cj.common.views.NoPaddingTextView;
import com.telbelia.sdb.R;

public abstract class FragmentMineNewBinding extends ViewDataBinding {
  @NonNull
  public final NoPaddingTextView calorieTv;

  @NonNull
  public final TextView complateTv1;

  @NonNull
  public final TextView complateTv2;

  @NonNull
  public final ConstraintLayout completeLayout;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final NoPaddingTextView consumHeat;

  @NonNull
  public final NoPaddingTextView consumHeatUnit;

  /**
   * Root of the layout; the subclass fills it from slot 0 of the mapped views, which is the root
   * of the view tree.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final View divisionLine;

  @NonNull
  public final ImageView fixActivityImg;

  @NonNull
  public final ImageView fixDeviceImg;

  @NonNull
  public final ImageView fixIntegralImg;

  @NonNull
  public final ImageView fixMedalImg;

  @NonNull
  public final ImageView fixSetImg;

  @NonNull
  public final ImageView fixWalletImg;

  /**
   * Head image view, and the one view that the subclass's executeBindings writes to, feeding it
   * the bound user's image.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView integralArrow;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView mineActivity;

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
  public final TextView mineWallet;

  @NonNull
  public final NoPaddingTextView minuteTv;

  @NonNull
  public final RelativeLayout myActivityLayout;

  @NonNull
  public final RelativeLayout myDeviceLayout;

  @NonNull
  public final RelativeLayout myMedalLayout;

  @NonNull
  public final RelativeLayout myWalletLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared as a plain View despite its name, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final TextView singleIntegral;

  @NonNull
  public final TextView singleWallet;

  @NonNull
  public final TextView sumIntegral;

  @NonNull
  public final NoPaddingTextView textView11;

  @NonNull
  public final NoPaddingTextView textView5;

  @NonNull
  public final ImageView walletArrow;

  /**
   * Current user for the layout's binding expressions; it stays null until setUser is called and
   * may be set back to null.
   */
  @Bindable
  protected UserClient mUser;

  /**
   * Views must arrive in exactly the order of the fields. A subclass that swaps two arguments of
   * the same type still compiles but wires the wrong view to a field. _localFieldCount is the
   * number of observable locals the base class watches.
   */
  protected FragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoPaddingTextView calorieTv, TextView complateTv1, TextView complateTv2,
      ConstraintLayout completeLayout, TextView completeTv, NoPaddingTextView consumHeat,
      NoPaddingTextView consumHeatUnit, CoordinatorLayout container, View divisionLine,
      ImageView fixActivityImg, ImageView fixDeviceImg, ImageView fixIntegralImg,
      ImageView fixMedalImg, ImageView fixSetImg, ImageView fixWalletImg, CircleImageView imageView,
      ImageView imgBg, ImageView integralArrow, ImageView message, TextView mineActivity,
      TextView mineDevice, RelativeLayout mineIntegralLayout, TextView mineIntegraltv,
      TextView mineMedal, TextView mineMemo, TextView mineName, RelativeLayout mineSetting,
      TextView mineSettv, TextView mineWallet, NoPaddingTextView minuteTv,
      RelativeLayout myActivityLayout, RelativeLayout myDeviceLayout, RelativeLayout myMedalLayout,
      RelativeLayout myWalletLayout, NestedScrollView nestedScrollView, View scrollView,
      TextView singleIntegral, TextView singleWallet, TextView sumIntegral,
      NoPaddingTextView textView11, NoPaddingTextView textView5, ImageView walletArrow) {
    // Passing the root here is what lets the base class return it from getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieTv = calorieTv;
    this.complateTv1 = complateTv1;
    this.complateTv2 = complateTv2;
    this.completeLayout = completeLayout;
    this.completeTv = completeTv;
    this.consumHeat = consumHeat;
    this.consumHeatUnit = consumHeatUnit;
    this.container = container;
    this.divisionLine = divisionLine;
    this.fixActivityImg = fixActivityImg;
    this.fixDeviceImg = fixDeviceImg;
    this.fixIntegralImg = fixIntegralImg;
    this.fixMedalImg = fixMedalImg;
    this.fixSetImg = fixSetImg;
    this.fixWalletImg = fixWalletImg;
    this.imageView = imageView;
    this.imgBg = imgBg;
    this.integralArrow = integralArrow;
    this.message = message;
    this.mineActivity = mineActivity;
    this.mineDevice = mineDevice;
    this.mineIntegralLayout = mineIntegralLayout;
    this.mineIntegraltv = mineIntegraltv;
    this.mineMedal = mineMedal;
    this.mineMemo = mineMemo;
    this.mineName = mineName;
    this.mineSetting = mineSetting;
    this.mineSettv = mineSettv;
    this.mineWallet = mineWallet;
    this.minuteTv = minuteTv;
    this.myActivityLayout = myActivityLayout;
    this.myDeviceLayout = myDeviceLayout;
    this.myMedalLayout = myMedalLayout;
    this.myWalletLayout = myWalletLayout;
    this.nestedScrollView = nestedScrollView;
    this.scrollView = scrollView;
    this.singleIntegral = singleIntegral;
    this.singleWallet = singleWallet;
    this.sumIntegral = sumIntegral;
    this.textView11 = textView11;
    this.textView5 = textView5;
    this.walletArrow = walletArrow;
  }

  /**
   * The subclass stores the value in mUser, marks it dirty and schedules a rebind so the head
   * image follows it; null is accepted.
   */
  public abstract void setUser(@Nullable UserClient User);

  /**
   * Returns whatever setUser last stored, without copying it; this is null before the first call.
   */
  @Nullable
  public UserClient getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding built for that layout.
    return ViewDataBinding.<FragmentMineNewBinding>inflateInternal(inflater, R.layout.fragment_mine_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentMineNewBinding>inflateInternal(inflater, R.layout.fragment_mine_new, null, false, component);
  }

  public static FragmentMineNewBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_mine_new, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns the binding for this layout id; the cast holds because the id is
    // this class's own layout.
    return (FragmentMineNewBinding)bind(component, view, R.layout.fragment_mine_new);
  }
}
