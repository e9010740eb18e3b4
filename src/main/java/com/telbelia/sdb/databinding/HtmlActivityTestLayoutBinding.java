/*
 * Gives typed access to thirteen views of html_activity_test_layout: four image views, three
 * constraint layouts, a LinearLayout, two text views, two plain View fields and a VideoPlayer. A
 * caller gets an instance from inflate, which builds the tree from that layout and binds it, or
 * from bind, which wraps a tree already inflated from it. Both paths use ViewDataBinding helpers
 * keyed on R.layout.html_activity_test_layout, and those helpers return a concrete subclass that
 * passes the views to the protected constructor. The fields are final and set once.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbelia.sdb.R;
import com.telbelia.video.view.VideoPlayer;

public abstract class HtmlActivityTestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * In the concrete binding this is the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final ImageView ivShare;

  /**
   * Here the container is a plain LinearLayout, so only LinearLayout methods are available without
   * a cast.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so a more specific type needs a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final View viewControl;

  /**
   * Arguments are positional, and a subclass must pass all thirteen views in this order.
   */
  protected HtmlActivityTestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clAll, ConstraintLayout clTop, ConstraintLayout clVideo,
      ImageView ivAdd, ImageView ivRules, ImageView ivShare, LinearLayout layout, TextView tvSave,
      TextView tvTitle, View vLine, VideoPlayer videoPlayer, View viewControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clAll = clAll;
    this.clTop = clTop;
    this.clVideo = clVideo;
    this.ivAdd = ivAdd;
    this.ivRules = ivRules;
    this.ivShare = ivShare;
    this.layout = layout;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.videoPlayer = videoPlayer;
    this.viewControl = viewControl;
  }

  /**
   * Uses the default component. When attachToRoot is true the tree is added to root; when false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static HtmlActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes the component explicitly. The id R.layout.html_activity_test_layout
   * picks the binding class.
   */
  @Deprecated
  @NonNull
  public static HtmlActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HtmlActivityTestLayoutBinding>inflateInternal(inflater, R.layout.html_activity_test_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static HtmlActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HtmlActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as root and false as attachToRoot, which gives a detached tree.
    return ViewDataBinding.<HtmlActivityTestLayoutBinding>inflateInternal(inflater, R.layout.html_activity_test_layout, null, false, component);
  }

  /**
   * The view must come from html_activity_test_layout, since the lookup is keyed on that layout
   * id.
   */
  @NonNull
  public static HtmlActivityTestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HtmlActivityTestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Marked deprecated; the result of the base bind is cast to this type.
    return (HtmlActivityTestLayoutBinding)bind(component, view, R.layout.html_activity_test_layout);
  }
}
