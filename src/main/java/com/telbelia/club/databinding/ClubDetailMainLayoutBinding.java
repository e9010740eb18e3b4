/*
 * Typed handle for the club detail screen. It exposes the top bar (back image, title, more), the
 * count and type texts, the memo arrow, the join button, a RollLayout, and a TabLayout paired with
 * a ViewPager2. The static inflate and bind overloads resolve a component and pass
 * R.layout.club_detail_main_layout to ViewDataBinding, which builds the concrete binding. The
 * layout declares no variables, so callers fill and wire these views directly.
 */
package com.telbelia.club.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telbelia.club.R;
import com.telbelia.club.views.RollLayout;

public abstract class ClubDetailMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  /**
   * RollLayout is a view class from this project's views package; this binding only holds a
   * reference to it.
   */
  @NonNull
  public final RollLayout bulletChatLayout;

  @NonNull
  public final LinearLayout clubDetailContainer;

  @NonNull
  public final ConstraintLayout evalutionTitleLayout;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final ImageView memoArrow;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView number;

  /**
   * tabLayout and vp2 are separate references, and this binding does not link them to each other.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView topbarTitleTv;

  @NonNull
  public final ConstraintLayout topbarView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The parameters come in alphabetical order of the field names, with numTv ahead of number by
   * character code. The subclass must pass its casts in this same order.
   */
  protected ClubDetailMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, RollLayout bulletChatLayout, LinearLayout clubDetailContainer,
      ConstraintLayout evalutionTitleLayout, TextView joinButton, ImageView memoArrow,
      ImageView more, TextView numTv, TextView number, TabLayout tabLayout, TextView topbarTitleTv,
      ConstraintLayout topbarView, TextView typeText, ViewPager2 vp2) {
    // _localFieldCount is passed through; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.bulletChatLayout = bulletChatLayout;
    this.clubDetailContainer = clubDetailContainer;
    this.evalutionTitleLayout = evalutionTitleLayout;
    this.joinButton = joinButton;
    this.memoArrow = memoArrow;
    this.more = more;
    this.numTv = numTv;
    this.number = number;
    this.tabLayout = tabLayout;
    this.topbarTitleTv = topbarTitleTv;
    this.topbarView = topbarView;
    this.typeText = typeText;
    this.vp2 = vp2;
  }

  @NonNull
  public static ClubDetailMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component that was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubDetailMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete binding class.
    return ViewDataBinding.<ClubDetailMainLayoutBinding>inflateInternal(inflater, R.layout.club_detail_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubDetailMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above, but with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubDetailMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root comes back detached and has no parent layout params.
    return ViewDataBinding.<ClubDetailMainLayoutBinding>inflateInternal(inflater, R.layout.club_detail_main_layout, null, false, component);
  }

  public static ClubDetailMainLayoutBinding bind(@NonNull View view) {
    // Takes a view that is already inflated from club_detail_main_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubDetailMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class bind result to this type.
    return (ClubDetailMainLayoutBinding)bind(component, view, R.layout.club_detail_main_layout);
  }
}
