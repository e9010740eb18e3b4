/*
 * Binds the dialog_heart_wheel layout. It holds a HeartWheelView picker, a recommendation image
 * with two TextViews, a title-less pair of TextViews used as actions, a divider View and a
 * ConstraintLayout Guideline. The inflate overloads all reach inflateInternal with this layout id
 * and differ only in parent, attach flag and binding component. bind wraps an already inflated
 * tree. Dialog code reads the wheel and sets the recommendation texts through the public final
 * fields, and the concrete subclass provides the view instances to the constructor.
 */
package com.telbelia.rope.databinding;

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

import com.cj.common.views.heartwheel.HeartWheelView;
import com.telbelia.rope.R;

public abstract class DialogHeartWheelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  /**
   * A Guideline is an invisible ConstraintLayout helper; it is held like any other view, and
   * moving it through its layout params shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line;

  @NonNull
  public final TextView recommendDetailTv;

  @NonNull
  public final ImageView recommendImg;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final TextView sure;

  /**
   * HeartWheelView comes from the com.cj.common views package, so its selection API is defined
   * there rather than by this binding.
   */
  @NonNull
  public final HeartWheelView wheelviewFirst;

  /**
   * Parameters follow field-name order; four are TextViews (cancle, recommendDetailTv,
   * recommendTv, sure), so a swapped argument compiles but binds a different label or action.
   */
  protected DialogHeartWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, Guideline guideline, View line, TextView recommendDetailTv,
      ImageView recommendImg, TextView recommendTv, TextView sure, HeartWheelView wheelviewFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.guideline = guideline;
    this.line = line;
    this.recommendDetailTv = recommendDetailTv;
    this.recommendImg = recommendImg;
    this.recommendTv = recommendTv;
    this.sure = sure;
    this.wheelviewFirst = wheelviewFirst;
  }

  @NonNull
  public static DialogHeartWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when attachToRoot is true the root is added to the given
    // parent, and the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHeartWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHeartWheelBinding>inflateInternal(inflater, R.layout.dialog_heart_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHeartWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHeartWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied until the view is placed
    // in a container.
    return ViewDataBinding.<DialogHeartWheelBinding>inflateInternal(inflater, R.layout.dialog_heart_wheel, null, false, component);
  }

  /**
   * The view passed in must be the root of a dialog_heart_wheel tree, since the cast and lookup
   * are keyed to that layout id.
   */
  public static DialogHeartWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHeartWheelBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHeartWheelBinding)bind(component, view, R.layout.dialog_heart_wheel);
  }
}
