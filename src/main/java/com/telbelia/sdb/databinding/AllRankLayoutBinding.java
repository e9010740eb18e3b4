/*
 * Holds typed references to the views of the all_rank_layout resource, plus static factories that
 * either inflate that layout or attach to a view already inflated from it. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * it to its deprecated twin, which does the work through ViewDataBinding. The view fields are set
 * only in the constructor, from views a concrete subclass has located, so they stay fixed for the
 * life of the binding.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.telbelia.sdb.R;
import com.telbelia.sdb.view.CustomEndTextView;
import com.telbelia.sdb.view.CustomStartTextView;

public abstract class AllRankLayoutBinding extends ViewDataBinding {
  /**
   * The champion, silver and third entries form parallel sets (image, head icon, name, value,
   * spacer), but silverTv and thirdTv use the custom start and end text view types while
   * championTv is a plain TextView, so code that treats all three alike must not assume one type.
   */
  @NonNull
  public final CircleImageView championImg;

  @NonNull
  public final Space championSpace;

  @NonNull
  public final TextView championTv;

  @NonNull
  public final TextView championValueTv;

  @NonNull
  public final ConstraintLayout contentL;

  @NonNull
  public final AppBarLayout flexibleAppbar;

  @NonNull
  public final ConstraintLayout headContaint;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final CircleImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRank;

  @NonNull
  public final TextView itemScore;

  @NonNull
  public final TextView itemUnit;

  @NonNull
  public final ImageView ivChampionHead;

  @NonNull
  public final ImageView ivItemHead;

  @NonNull
  public final ImageView ivSilverHead;

  @NonNull
  public final ImageView ivThirdHead;

  @NonNull
  public final ConstraintLayout mineLayout;

  @NonNull
  public final View placeView;

  @NonNull
  public final ConstraintLayout rankBgLayout;

  @NonNull
  public final ImageView receiveAwardLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircleImageView silverImg;

  @NonNull
  public final Space silverSpace;

  @NonNull
  public final CustomStartTextView silverTv;

  @NonNull
  public final TextView silverValueTv;

  @NonNull
  public final CircleImageView thirdImg;

  @NonNull
  public final Space thirdSpace;

  @NonNull
  public final CustomEndTextView thirdTv;

  @NonNull
  public final TextView thirdValueTv;

  /**
   * Parameters follow field-name order, not layout order. Nine of them are TextView, so passing
   * two in swapped positions still compiles but binds the wrong view.
   */
  protected AllRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView championImg, Space championSpace, TextView championTv,
      TextView championValueTv, ConstraintLayout contentL, AppBarLayout flexibleAppbar,
      ConstraintLayout headContaint, TextView itemDetail, CircleImageView itemImg, TextView itemName,
      TextView itemRank, TextView itemScore, TextView itemUnit, ImageView ivChampionHead,
      ImageView ivItemHead, ImageView ivSilverHead, ImageView ivThirdHead,
      ConstraintLayout mineLayout, View placeView, ConstraintLayout rankBgLayout,
      ImageView receiveAwardLayout, RecyclerView recyclerView, CircleImageView silverImg,
      Space silverSpace, CustomStartTextView silverTv, TextView silverValueTv,
      CircleImageView thirdImg, Space thirdSpace, CustomEndTextView thirdTv,
      TextView thirdValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.championImg = championImg;
    this.championSpace = championSpace;
    this.championTv = championTv;
    this.championValueTv = championValueTv;
    this.contentL = contentL;
    this.flexibleAppbar = flexibleAppbar;
    this.headContaint = headContaint;
    this.itemDetail = itemDetail;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemRank = itemRank;
    this.itemScore = itemScore;
    this.itemUnit = itemUnit;
    this.ivChampionHead = ivChampionHead;
    this.ivItemHead = ivItemHead;
    this.ivSilverHead = ivSilverHead;
    this.ivThirdHead = ivThirdHead;
    this.mineLayout = mineLayout;
    this.placeView = placeView;
    this.rankBgLayout = rankBgLayout;
    this.receiveAwardLayout = receiveAwardLayout;
    this.recyclerView = recyclerView;
    this.silverImg = silverImg;
    this.silverSpace = silverSpace;
    this.silverTv = silverTv;
    this.silverValueTv = silverValueTv;
    this.thirdImg = thirdImg;
    this.thirdSpace = thirdSpace;
    this.thirdTv = thirdTv;
    this.thirdValueTv = thirdValueTv;
  }

  /**
   * The default component is null unless the app has set one through
   * DataBindingUtil.setDefaultComponent. As with LayoutInflater, a true attachToRoot with a
   * non-null root adds the new tree to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AllRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type, so no cast is
    // needed here.
    return ViewDataBinding.<AllRankLayoutBinding>inflateInternal(inflater, R.layout.all_rank_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent-derived layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static AllRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AllRankLayoutBinding>inflateInternal(inflater, R.layout.all_rank_layout, null, false, component);
  }

  /**
   * For a view already inflated from all_rank_layout; unlike inflate, no new views are created.
   */
  public static AllRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllRankLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast.
    return (AllRankLayoutBinding)bind(component, view, R.layout.all_rank_layout);
  }
}
