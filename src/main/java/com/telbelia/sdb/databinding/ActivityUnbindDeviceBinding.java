/*
 * Declares the typed view references and bindable variables for the activity_unbind_device layout,
 * plus static helpers that create a binding or attach one to a view. inflate and bind hand the
 * layout resource to ViewDataBinding, which builds the concrete subclass. That subclass supplies
 * the abstract setters, and the getters here just return the fields those setters write. The
 * constructor only stores views the subclass has already pulled out of the layout, so each view
 * field is assigned once and, being final, never changes.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.user.UnbindDeviceActivity;

public abstract class ActivityUnbindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkVersion;

  @NonNull
  public final TextView clickConnect;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final RelativeLayout deviceBanbenLayout;

  @NonNull
  public final RelativeLayout deviceDianliangLayout;

  @NonNull
  public final TextView deviceElectricQuantity;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout deviceNameLayout;

  @NonNull
  public final TextView devicePower;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final ConstraintLayout deviceStateLayout;

  @NonNull
  public final RelativeLayout deviceXinghaoLayout;

  @NonNull
  public final ImageView dumbbellIcon;

  @NonNull
  public final TextView dumbbellName;

  @NonNull
  public final TextView editionTv;

  @NonNull
  public final TextView fixEdition;

  @NonNull
  public final TextView fixName;

  @NonNull
  public final TextView fixPower;

  @NonNull
  public final TextView fixState;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlUpper;

  @NonNull
  public final LinearLayout searchResults;

  /**
   * statusBar is the binding of an included layout, not a View; that layout's own views and
   * variables are reached through it.
   */
  @NonNull
  public final CommonStatusBarBinding statusBar;

  @NonNull
  public final Button unbind;

  @NonNull
  public final Button unbindBalance;

  @NonNull
  public final TextView unbundDevice;

  @NonNull
  public final TextView unitType;

  @Bindable
  protected String mEdition;

  @Bindable
  protected String mConnect;

  /**
   * A primitive, so it reads false until setIsBound is first called, unlike the string fields,
   * which start as null.
   */
  @Bindable
  protected boolean mIsBound;

  @Bindable
  protected UnbindDeviceActivity mActivity;

  @Bindable
  protected String mPower;

  /**
   * Views are matched to fields only by parameter position, so the subclass must pass them in
   * exactly this order. _localFieldCount tells the base class how many observed children, such as
   * included bindings, it tracks.
   */
  protected ActivityUnbindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkVersion, TextView clickConnect, TextView connectStatus,
      TextView currentVersion, RelativeLayout deviceBanbenLayout, RelativeLayout deviceDianliangLayout,
      TextView deviceElectricQuantity, TextView deviceName, RelativeLayout deviceNameLayout,
      TextView devicePower, TextView deviceState, ConstraintLayout deviceStateLayout,
      RelativeLayout deviceXinghaoLayout, ImageView dumbbellIcon, TextView dumbbellName,
      TextView editionTv, TextView fixEdition, TextView fixName, TextView fixPower,
      TextView fixState, RelativeLayout rlNext, RelativeLayout rlUpper, LinearLayout searchResults,
      CommonStatusBarBinding statusBar, Button unbind, Button unbindBalance, TextView unbundDevice,
      TextView unitType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkVersion = checkVersion;
    this.clickConnect = clickConnect;
    this.connectStatus = connectStatus;
    this.currentVersion = currentVersion;
    this.deviceBanbenLayout = deviceBanbenLayout;
    this.deviceDianliangLayout = deviceDianliangLayout;
    this.deviceElectricQuantity = deviceElectricQuantity;
    this.deviceName = deviceName;
    this.deviceNameLayout = deviceNameLayout;
    this.devicePower = devicePower;
    this.deviceState = deviceState;
    this.deviceStateLayout = deviceStateLayout;
    this.deviceXinghaoLayout = deviceXinghaoLayout;
    this.dumbbellIcon = dumbbellIcon;
    this.dumbbellName = dumbbellName;
    this.editionTv = editionTv;
    this.fixEdition = fixEdition;
    this.fixName = fixName;
    this.fixPower = fixPower;
    this.fixState = fixState;
    this.rlNext = rlNext;
    this.rlUpper = rlUpper;
    this.searchResults = searchResults;
    this.statusBar = statusBar;
    this.unbind = unbind;
    this.unbindBalance = unbindBalance;
    this.unbundDevice = unbundDevice;
    this.unitType = unitType;
  }

  /**
   * Abstract; the implementation stores the value, marks it dirty and schedules a rebind rather
   * than updating the view at once.
   */
  public abstract void setEdition(@Nullable String Edition);

  /**
   * Returns null until setEdition has been called.
   */
  @Nullable
  public String getEdition() {
    return mEdition;
  }

  /**
   * Same pattern as setEdition: the value shows up on screen only after the next binding pass.
   */
  public abstract void setConnect(@Nullable String Connect);

  @Nullable
  public String getConnect() {
    return mConnect;
  }

  public abstract void setIsBound(boolean IsBound);

  public boolean getIsBound() {
    return mIsBound;
  }

  public abstract void setActivity(@Nullable UnbindDeviceActivity Activity);

  @Nullable
  public UnbindDeviceActivity getActivity() {
    return mActivity;
  }

  public abstract void setPower(@Nullable String Power);

  @Nullable
  public String getPower() {
    return mPower;
  }

  /**
   * Fills in the default component. With attachToRoot false, LayoutInflater uses root only for
   * layout parameters and does not add the view to it.
   */
  @NonNull
  public static ActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument variant below; both pass
   * R.layout.activity_unbind_device, so the result is always built from that layout.
   */
  @NonNull
  @Deprecated
  public static ActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnbindDeviceBinding>inflateInternal(inflater, R.layout.activity_unbind_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnbindDeviceBinding>inflateInternal(inflater, R.layout.activity_unbind_device, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_unbind_device layout; the default
   * component is filled in as with inflate.
   */
  public static ActivityUnbindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnbindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnbindDeviceBinding)bind(component, view, R.layout.activity_unbind_device);
  }
}
