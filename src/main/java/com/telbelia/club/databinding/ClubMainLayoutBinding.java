/*
 * Typed holder for the views of the club_main_layout resource: a back image, a title text, a
 * create image, a divider view and a FragmentContainerView for child fragments. Callers get an
 * instance only through the static inflate and bind methods. Each of those ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.club_main_layout, and data
 * binding picks the concrete subclass registered for that layout id. The view references are set
 * once in the constructor and never reassigned.
 */
package com.telbelia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telbelia.club.R;

@SuppressWarnings("unchecked")
public abstract class ClubMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FragmentContainerView clubMainContainer;

  @NonNull
  public final TextView clubMainTitle;

  @NonNull
  public final ImageView createClub;

  @NonNull
  public final View lineClubMain;

  protected ClubMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FragmentContainerView clubMainContainer, TextView clubMainTitle,
      ImageView createClub, View lineClubMain) {
    // The superclass keeps the root view and the binding component; _localFieldCount is how many
    // observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clubMainContainer = clubMainContainer;
    this.clubMainTitle = clubMainTitle;
    this.createClub = createClub;
    this.lineClubMain = lineClubMain;
  }

  @NonNull
  public static ClubMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // LayoutParams for the top view and the caller must add it.
    return ViewDataBinding.<ClubMainLayoutBinding>inflateInternal(inflater, R.layout.club_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClubMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout_ attributes on the root element are not resolved and the
    // caller adds getRoot() to a container itself.
    return ViewDataBinding.<ClubMainLayoutBinding>inflateInternal(inflater, R.layout.club_main_layout, null, false, component);
  }

  public static ClubMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated club_main_layout, since the layout id
    // passed here selects which binding class is built.
    return (ClubMainLayoutBinding)bind(component, view, R.layout.club_main_layout);
  }
}
