/*
 * Gives typed access to the four views of the share_long_pic_item_layout resource: a PhotoView, a
 * ConstraintLayout, an ImageView and a TextView, each fixed at construction. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.share_long_pic_item_layout, and
 * ShareLongPicItemLayoutBindingImpl supplies the views through the protected constructor.
 */
package com.telbelia.sdb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;
import com.telbelia.sdb.R;

public abstract class ShareLongPicItemLayoutBinding extends ViewDataBinding {
  /**
   * Typed as PhotoView, so callers can use its own methods without a cast.
   */
  @NonNull
  public final PhotoView img;

  @NonNull
  public final ConstraintLayout moveHideLayout;

  @NonNull
  public final ImageView moveImg;

  @NonNull
  public final TextView moveTv;

  /**
   * Parameters come in the same order as the fields; the subclass fills them from slots 1 to 4.
   */
  protected ShareLongPicItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView img, ConstraintLayout moveHideLayout, ImageView moveImg,
      TextView moveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.moveHideLayout = moveHideLayout;
    this.moveImg = moveImg;
    this.moveTv = moveTv;
  }

  /**
   * Uses the default component; attachToRoot decides whether the view joins root.
   */
  @NonNull
  public static ShareLongPicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component.
   */
  @NonNull
  @Deprecated
  public static ShareLongPicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareLongPicItemLayoutBinding>inflateInternal(inflater, R.layout.share_long_pic_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ShareLongPicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareLongPicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareLongPicItemLayoutBinding>inflateInternal(inflater, R.layout.share_long_pic_item_layout, null, false, component);
  }

  /**
   * For a view already inflated from this item layout, using the default component.
   */
  public static ShareLongPicItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the framework's result for this layout id to this type.
   */
  @Deprecated
  public static ShareLongPicItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareLongPicItemLayoutBinding)bind(component, view, R.layout.share_long_pic_item_layout);
  }
}
