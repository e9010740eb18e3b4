/*
 * Wraps the rope_punch_detail_layout resource with typed references to its widgets: spacers,
 * rounded images, text views, layouts, a RecyclerView, a WebView, a PunchClockDetailView and a
 * nested IncludeTitleBinding. No bindable variables are declared, so the binding only locates
 * views. Callers get it from the static inflate overloads, which build a new tree, or from bind,
 * which wraps an existing one. Every path hands the same layout id to the ViewDataBinding base
 * class.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.RadiuImageView;
import com.telbelia.rope.R;
import com.telbelia.rope.views.PunchClockDetailView;

public abstract class RopePunchDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Space fixDaySpace;

  @NonNull
  public final RadiuImageView fixDaysImg;

  @NonNull
  public final TextView fixDaysTv;

  @NonNull
  public final TextView fixPoint;

  @NonNull
  public final TextView fixSignDays;

  @NonNull
  public final RadiuImageView fixTaskImg;

  @NonNull
  public final Space fixTaskSpace;

  @NonNull
  public final TextView fixTaskTv;

  @NonNull
  public final LinearLayout pointDaysLayout;

  @NonNull
  public final ConstraintLayout punchDetailContainer;

  @NonNull
  public final TextView punchDetailPointTv;

  @NonNull
  public final RecyclerView punchStatesRy;

  /**
   * Typed as another binding class rather than a widget, so the views inside that part of the
   * layout are reached through this object instead of through fields of this class.
   */
  @NonNull
  public final IncludeTitleBinding punchTitle;

  /**
   * Holds a PunchClockDetailView instance, which is set up by the inflation path like any other
   * widget here.
   */
  @NonNull
  public final PunchClockDetailView punchView;

  @NonNull
  public final ConstraintLayout signDaysLayout;

  @NonNull
  public final TextView signDaysTv;

  /**
   * A plain android.webkit.WebView. Its settings and content are left to the code that holds the
   * binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * The arguments follow the field order, including the nested title binding. The base class
   * receives the component, the root view and the observable field count.
   */
  protected RopePunchDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space fixDaySpace, RadiuImageView fixDaysImg, TextView fixDaysTv,
      TextView fixPoint, TextView fixSignDays, RadiuImageView fixTaskImg, Space fixTaskSpace,
      TextView fixTaskTv, LinearLayout pointDaysLayout, ConstraintLayout punchDetailContainer,
      TextView punchDetailPointTv, RecyclerView punchStatesRy, IncludeTitleBinding punchTitle,
      PunchClockDetailView punchView, ConstraintLayout signDaysLayout, TextView signDaysTv,
      WebView webView) {
    // Must come first. After it, each final field is assigned once, as Java requires before the
    // constructor ends.
    super(_bindingComponent, _root, _localFieldCount);
    this.fixDaySpace = fixDaySpace;
    this.fixDaysImg = fixDaysImg;
    this.fixDaysTv = fixDaysTv;
    this.fixPoint = fixPoint;
    this.fixSignDays = fixSignDays;
    this.fixTaskImg = fixTaskImg;
    this.fixTaskSpace = fixTaskSpace;
    this.fixTaskTv = fixTaskTv;
    this.pointDaysLayout = pointDaysLayout;
    this.punchDetailContainer = punchDetailContainer;
    this.punchDetailPointTv = punchDetailPointTv;
    this.punchStatesRy = punchStatesRy;
    this.punchTitle = punchTitle;
    this.punchView = punchView;
    this.signDaysLayout = signDaysLayout;
    this.signDaysTv = signDaysTv;
    this.webView = webView;
  }

  @NonNull
  public static RopePunchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopePunchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopePunchDetailLayoutBinding>inflateInternal(inflater, R.layout.rope_punch_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RopePunchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopePunchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopePunchDetailLayoutBinding>inflateInternal(inflater, R.layout.rope_punch_detail_layout, null, false, component);
  }

  public static RopePunchDetailLayoutBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopePunchDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RopePunchDetailLayoutBinding)bind(component, view, R.layout.rope_punch_detail_layout);
  }
}
