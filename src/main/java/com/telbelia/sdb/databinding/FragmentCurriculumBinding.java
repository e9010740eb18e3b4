/*
 * Exposes the thirteen views of fragment_curriculum: four LinearLayouts, three TextViews, four
 * ImageViews, a SmartRefreshLayout and a RecyclerView. FragmentCurriculumBindingImpl fills these
 * fields by picking entries out of its 14-slot table, in which slot 0 is the root. The static
 * inflate overloads and bind return that instance typed as this class, and the overloads without a
 * component argument use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telbelia.sdb.R;

public abstract class FragmentCurriculumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anchor;

  @NonNull
  public final TextView firstbtn;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout oneLayoutType;

  @NonNull
  public final ImageView onearrow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView secondbtn;

  @NonNull
  public final TextView thirdbtn;

  @NonNull
  public final LinearLayout threeLayoutType;

  @NonNull
  public final ImageView threearrow;

  @NonNull
  public final LinearLayout twoLayoutType;

  @NonNull
  public final ImageView twoarrow;

  /**
   * Parameters follow the alphabetical field order, not slot order, so a caller must pass each
   * view in the position of its field name.
   */
  protected FragmentCurriculumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout anchor, TextView firstbtn, ImageView more, LinearLayout oneLayoutType,
      ImageView onearrow, RecyclerView recycler, SmartRefreshLayout refresh, TextView secondbtn,
      TextView thirdbtn, LinearLayout threeLayoutType, ImageView threearrow,
      LinearLayout twoLayoutType, ImageView twoarrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.firstbtn = firstbtn;
    this.more = more;
    this.oneLayoutType = oneLayoutType;
    this.onearrow = onearrow;
    this.recycler = recycler;
    this.refresh = refresh;
    this.secondbtn = secondbtn;
    this.thirdbtn = thirdbtn;
    this.threeLayoutType = threeLayoutType;
    this.threearrow = threearrow;
    this.twoLayoutType = twoLayoutType;
    this.twoarrow = twoarrow;
  }

  @NonNull
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Selects fragment_curriculum by resource id; if attachToRoot is true the tree is added to
    // root, and otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentCurriculumBinding>inflateInternal(inflater, R.layout.fragment_curriculum, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, which a fragment can use when it returns the
    // root view itself.
    return ViewDataBinding.<FragmentCurriculumBinding>inflateInternal(inflater, R.layout.fragment_curriculum, null, false, component);
  }

  public static FragmentCurriculumBinding bind(@NonNull View view) {
    // Resolves the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurriculumBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of fragment_curriculum can be bound here; the result is cast to this
    // type.
    return (FragmentCurriculumBinding)bind(component, view, R.layout.fragment_curriculum);
  }
}
