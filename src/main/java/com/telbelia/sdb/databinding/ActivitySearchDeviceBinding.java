/*
 * Holds typed references to the views of the device search screen, including the bind button, the
 * search icon, the Bluetooth result list, the hint texts and their containers. Static inflate
 * methods inflate R.layout.activity_search_device, and bind wraps a view tree already inflated
 * from it. The constructor stores each resolved view, supplied by a subclass, in a final public
 * field.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;

public abstract class ActivitySearchDeviceBinding extends ViewDataBinding {
  /**
   * This Button field shares its name with the static bind methods. Within this class, a plain
   * bind(...) call resolves to a method, and the field is reached through an instance, as in
   * binding.bind.
   */
  @NonNull
  public final Button bind;

  @NonNull
  public final ImageView bindSearch;

  @NonNull
  public final TextView deviceTypeNameTop;

  @NonNull
  public final ListView listBluetooth;

  @NonNull
  public final TextView openBle;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlUpper;

  @NonNull
  public final LinearLayout searchResults;

  @NonNull
  public final TextView topHint;

  /**
   * Parameters follow alphabetical field order. A subclass must keep that order, because the three
   * TextViews and the two RelativeLayouts have matching types and could be swapped without any
   * error.
   */
  protected ActivitySearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bind, ImageView bindSearch, TextView deviceTypeNameTop, ListView listBluetooth,
      TextView openBle, RelativeLayout rlNext, RelativeLayout rlUpper, LinearLayout searchResults,
      TextView topHint) {
    // Passes the component, the root and the observed local field count to ViewDataBinding before
    // the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter named bind shadows the field, so this.bind is required to reach the field.
    this.bind = bind;
    this.bindSearch = bindSearch;
    this.deviceTypeNameTop = deviceTypeNameTop;
    this.listBluetooth = listBluetooth;
    this.openBle = openBle;
    this.rlNext = rlNext;
    this.rlUpper = rlUpper;
    this.searchResults = searchResults;
    this.topHint = topHint;
  }

  /**
   * Inflates with no parent and delegates with DataBindingUtil's default component, which is null
   * unless one was registered.
   */
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params, and attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates the fixed layout id and returns the binding typed as
   * this class.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDeviceBinding>inflateInternal(inflater, R.layout.activity_search_device, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDeviceBinding>inflateInternal(inflater, R.layout.activity_search_device, null, false, component);
  }

  /**
   * Wraps an existing activity_search_device view tree with the default component.
   */
  public static ActivitySearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind chooses the binding class by the layout id, so the view must come from
    // this layout for the cast to hold.
    return (ActivitySearchDeviceBinding)bind(component, view, R.layout.activity_search_device);
  }
}
