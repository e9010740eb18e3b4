/*
 * Holds typed references to the views of the rope_complete_tatistics layout, plus two bindable
 * boolean flags, so screen code can fill in results without looking views up by id. A caller gets
 * an instance from one of the static inflate methods, or from bind on a view that is already
 * inflated. Each of these ends in the data binding library, which builds the concrete subclass and
 * hands the found views to the protected constructor. Three fields are ViewStubProxy wrappers
 * whose content exists only after the stub is inflated. titleLayout is the binding of an included
 * layout, not a plain view.
 */
package com.telbelia.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.common.views.chart.DiagramPolygonalLineView;
import com.telbelia.rope.R;

public abstract class RopeCompleteTatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView appeal;

  @NonNull
  public final ImageView approximatelyEqual;

  @NonNull
  public final TextView averageBpmTv;

  @NonNull
  public final ImageView calImg;

  @NonNull
  public final TextView calName;

  @NonNull
  public final TextView calTv;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final ConstraintLayout dataDetailed;

  @NonNull
  public final ConstraintLayout dataFailLayout;

  @NonNull
  public final RecyclerView detailRy;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView explainBottomTv;

  @NonNull
  public final RelativeLayout explainLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final TextView failTip;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView fixConsum;

  @NonNull
  public final TextView fixExtraTv;

  @NonNull
  public final TextView fixMaxContinuityJump;

  @NonNull
  public final TextView fixNum;

  @NonNull
  public final TextView fixTime;

  @NonNull
  public final View fortext;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final TextView gotoMyDiary;

  /**
   * A stub wrapper, not a view. Its inflated view and binding can be read from the proxy only
   * after the stub has been inflated, so check isInflated before using them.
   */
  @NonNull
  public final ViewStubProxy heartLayout;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final LinearLayout lowCarLayout;

  @NonNull
  public final TextView maxContinuityJump;

  @NonNull
  public final LinearLayout maxContinuityJumpLayout;

  @NonNull
  public final TextView nextScoreNumber;

  @NonNull
  public final TextView nextScoreTv;

  /**
   * Another stub wrapper with the same rule: it holds nothing usable until inflated.
   */
  @NonNull
  public final ViewStubProxy noDrawLayout;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView ropeDetailTv;

  @NonNull
  public final DiagramPolygonalLineView ropeDiagramView;

  @NonNull
  public final TextView ropeTimeTv;

  @NonNull
  public final TextView ropeUnit;

  /**
   * Stub wrapper as well. Its content exists only after inflation through the proxy.
   */
  @NonNull
  public final ViewStubProxy scoreLayout;

  @NonNull
  public final ConstraintLayout scrollSubView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView speedBpmTv;

  @NonNull
  public final NestedScrollView staticScroller;

  @NonNull
  public final ConstraintLayout textSuccessLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * Binding of an included layout. The title's own views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final IncludeTitleBinding titleLayout;

  @NonNull
  public final TextView tvFixNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected boolean mVisiable;

  /**
   * Bindable in the same way as mVisiable. getIsHeartRope returns whatever was last stored here.
   */
  @Bindable
  protected boolean mIsHeartRope;

  /**
   * Stores each view exactly as handed in. _localFieldCount sizes the library's table of observed
   * fields and must reach the superclass before any field assignment.
   */
  protected RopeCompleteTatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appeal, ImageView approximatelyEqual, TextView averageBpmTv, ImageView calImg,
      TextView calName, TextView calTv, ConstraintLayout dataContainer,
      ConstraintLayout dataDetailed, ConstraintLayout dataFailLayout, RecyclerView detailRy,
      TextView detailTv, ImageView expand, TextView explainBottomTv, RelativeLayout explainLayout,
      LinearLayout extraLayout, TextView extraTv, TextView failTip, LinearLayout firstLayout,
      TextView fixConsum, TextView fixExtraTv, TextView fixMaxContinuityJump, TextView fixNum,
      TextView fixTime, View fortext, LinearLayout fourthLayout, TextView gotoMyDiary,
      ViewStubProxy heartLayout, LinearLayout imgLayout, LinearLayout lowCarLayout,
      TextView maxContinuityJump, LinearLayout maxContinuityJumpLayout,
      TextView nextScoreNumber, TextView nextScoreTv, ViewStubProxy noDrawLayout,
      LinearLayout numLayout, TextView numTv, TextView ropeDetailTv,
      DiagramPolygonalLineView ropeDiagramView, TextView ropeTimeTv, TextView ropeUnit,
      ViewStubProxy scoreLayout, ConstraintLayout scrollSubView, LinearLayout secondLayout,
      TextView speedBpmTv, NestedScrollView staticScroller, ConstraintLayout textSuccessLayout,
      LinearLayout thirdLayout, TextView timeTv, IncludeTitleBinding titleLayout,
      TextView tvFixNum, TextView tvNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appeal = appeal;
    this.approximatelyEqual = approximatelyEqual;
    this.averageBpmTv = averageBpmTv;
    this.calImg = calImg;
    this.calName = calName;
    this.calTv = calTv;
    this.dataContainer = dataContainer;
    this.dataDetailed = dataDetailed;
    this.dataFailLayout = dataFailLayout;
    this.detailRy = detailRy;
    this.detailTv = detailTv;
    this.expand = expand;
    this.explainBottomTv = explainBottomTv;
    this.explainLayout = explainLayout;
    this.extraLayout = extraLayout;
    this.extraTv = extraTv;
    this.failTip = failTip;
    this.firstLayout = firstLayout;
    this.fixConsum = fixConsum;
    this.fixExtraTv = fixExtraTv;
    this.fixMaxContinuityJump = fixMaxContinuityJump;
    this.fixNum = fixNum;
    this.fixTime = fixTime;
    this.fortext = fortext;
    this.fourthLayout = fourthLayout;
    this.gotoMyDiary = gotoMyDiary;
    this.heartLayout = heartLayout;
    this.imgLayout = imgLayout;
    this.lowCarLayout = lowCarLayout;
    this.maxContinuityJump = maxContinuityJump;
    this.maxContinuityJumpLayout = maxContinuityJumpLayout;
    this.nextScoreNumber = nextScoreNumber;
    this.nextScoreTv = nextScoreTv;
    this.noDrawLayout = noDrawLayout;
    this.numLayout = numLayout;
    this.numTv = numTv;
    this.ropeDetailTv = ropeDetailTv;
    this.ropeDiagramView = ropeDiagramView;
    this.ropeTimeTv = ropeTimeTv;
    this.ropeUnit = ropeUnit;
    this.scoreLayout = scoreLayout;
    this.scrollSubView = scrollSubView;
    this.secondLayout = secondLayout;
    this.speedBpmTv = speedBpmTv;
    this.staticScroller = staticScroller;
    this.textSuccessLayout = textSuccessLayout;
    this.thirdLayout = thirdLayout;
    this.timeTv = timeTv;
    this.titleLayout = titleLayout;
    this.tvFixNum = tvFixNum;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and redrawn. The getter
   * below only reads the field.
   */
  public abstract void setVisiable(boolean visiable);

  public boolean getVisiable() {
    return mVisiable;
  }

  /**
   * Same pattern as setVisiable: only the read side is defined here.
   */
  public abstract void setIsHeartRope(boolean IsHeartRope);

  public boolean getIsHeartRope() {
    return mIsHeartRope;
  }

  /**
   * Fills in the default component from DataBindingUtil. With attachToRoot true the new view is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static RopeCompleteTatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. The root-taking inflate calls pass through
   * here to inflateInternal with R.layout.rope_complete_tatistics.
   */
  @Deprecated
  @NonNull
  public static RopeCompleteTatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeCompleteTatisticsBinding>inflateInternal(inflater, R.layout.rope_complete_tatistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its layout_ attributes are not applied
   * until it is added somewhere.
   */
  @NonNull
  public static RopeCompleteTatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RopeCompleteTatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeCompleteTatisticsBinding>inflateInternal(inflater, R.layout.rope_complete_tatistics, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating new views.
   */
  public static RopeCompleteTatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeCompleteTatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general binding, so the cast assumes the view really came from
    // rope_complete_tatistics.
    return (RopeCompleteTatisticsBinding)bind(component, view, R.layout.rope_complete_tatistics);
  }
}
