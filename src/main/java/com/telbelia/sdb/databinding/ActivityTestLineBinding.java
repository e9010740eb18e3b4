/*
 * Declares the typed view handles for the activity_test_line layout and the static entry points
 * that create a binding for it. The inflate overloads without a component fetch the default
 * component from DataBindingUtil and pass it to the matching deprecated overload, which inflates
 * the layout through ViewDataBinding.inflateInternal. The bind pair attaches a binding to an
 * existing view in the same way. The fields are set once by the protected constructor, which a
 * concrete subclass calls with views it has already found.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbelia.sdb.R;
import com.telbelia.sdb.testLine.LineView;

public abstract class ActivityTestLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView bpm1;

  @NonNull
  public final TextView bpm2;

  @NonNull
  public final FrameLayout flKGeXian;

  @NonNull
  public final LineView lineView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Button start;

  @NonNull
  public final Button stop;

  @NonNull
  public final View topView;

  @NonNull
  public final View viewKGeXianXian;

  /**
   * _localFieldCount goes straight to the parent; the view arguments must arrive in exactly this
   * order, as each is stored into the field of the same name.
   */
  protected ActivityTestLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bpm1, TextView bpm2, FrameLayout flKGeXian, LineView lineView, RecyclerView rv,
      Button start, Button stop, View topView, View viewKGeXianXian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpm1 = bpm1;
    this.bpm2 = bpm2;
    this.flKGeXian = flKGeXian;
    this.lineView = lineView;
    this.rv = rv;
    this.start = start;
    this.stop = stop;
    this.topView = topView;
    this.viewKGeXianXian = viewKGeXianXian;
  }

  @NonNull
  public static ActivityTestLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestLineBinding>inflateInternal(inflater, R.layout.activity_test_line, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // view group.
    return ViewDataBinding.<ActivityTestLineBinding>inflateInternal(inflater, R.layout.activity_test_line, null, false, component);
  }

  public static ActivityTestLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so that a binding for this layout is built; the cast assumes the view
    // really comes from activity_test_line.
    return (ActivityTestLineBinding)bind(component, view, R.layout.activity_test_line);
  }
}
