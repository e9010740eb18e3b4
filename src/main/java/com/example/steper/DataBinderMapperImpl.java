/*
 * Turns an inflated layout root into the generated binding class for each of this module's ten
 * layouts. A layout resource id is first mapped to a local number from 1 to 10 through a sparse
 * table. The root view's tag, which has the form "layout/<name>_0", is then checked before the
 * matching BindingImpl is built. getLayoutId runs the reverse lookup from tag to resource id, and
 * convertBrIdToString turns a property id back into its name. collectDependencies lists the
 * mappers of the libraries this module uses, so the framework can resolve their layouts as well.
 */
package com.example.steper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.steper.databinding.ActivitySteperGameBindingImpl;
import com.example.steper.databinding.DialogMyPrizeBindingImpl;
import com.example.steper.databinding.DialogSteperGameConnectBindingImpl;
import com.example.steper.databinding.ItemPrizeDebrisBindingImpl;
import com.example.steper.databinding.ItemPrizeDetailsBindingImpl;
import com.example.steper.databinding.StepBindLayoutBindingImpl;
import com.example.steper.databinding.StepConnectLayoutBindingImpl;
import com.example.steper.databinding.StepMainLayoutBindingImpl;
import com.example.steper.databinding.StepStatisticLayoutBindingImpl;
import com.example.steper.databinding.StepTrainLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYSTEPERGAME = 1;

  private static final int LAYOUT_DIALOGMYPRIZE = 2;

  private static final int LAYOUT_DIALOGSTEPERGAMECONNECT = 3;

  private static final int LAYOUT_ITEMPRIZEDEBRIS = 4;

  private static final int LAYOUT_ITEMPRIZEDETAILS = 5;

  private static final int LAYOUT_STEPBINDLAYOUT = 6;

  private static final int LAYOUT_STEPCONNECTLAYOUT = 7;

  private static final int LAYOUT_STEPMAINLAYOUT = 8;

  private static final int LAYOUT_STEPSTATISTICLAYOUT = 9;

  private static final int LAYOUT_STEPTRAINLAYOUT = 10;

  /**
   * The capacity of 10 matches the ten puts below, and the table maps R.layout ids to the local
   * numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_steper_game, LAYOUT_ACTIVITYSTEPERGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_prize, LAYOUT_DIALOGMYPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_steper_game_connect, LAYOUT_DIALOGSTEPERGAMECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prize_debris, LAYOUT_ITEMPRIZEDEBRIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prize_details, LAYOUT_ITEMPRIZEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_bind_layout, LAYOUT_STEPBINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_connect_layout, LAYOUT_STEPCONNECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_main_layout, LAYOUT_STEPMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_statistic_layout, LAYOUT_STEPSTATISTICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_train_layout, LAYOUT_STEPTRAINLAYOUT);
  }

  /**
   * Example: for R.layout.step_main_layout the lookup gives 8. A root tagged
   * "layout/step_main_layout_0" yields a StepMainLayoutBindingImpl, and any other tag throws
   * IllegalArgumentException. A layout id from another module gives 0 and returns null, leaving
   * that layout to another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns; for these a missing tag is a
      // RuntimeException rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTEPERGAME: {
          // equals is called on the constant string, so a tag of another type fails the match and
          // reaches the throw below.
          if ("layout/activity_steper_game_0".equals(tag)) {
            return new ActivitySteperGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_steper_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYPRIZE: {
          if ("layout/dialog_my_prize_0".equals(tag)) {
            return new DialogMyPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTEPERGAMECONNECT: {
          if ("layout/dialog_steper_game_connect_0".equals(tag)) {
            return new DialogSteperGameConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_steper_game_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIZEDEBRIS: {
          if ("layout/item_prize_debris_0".equals(tag)) {
            return new ItemPrizeDebrisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prize_debris is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIZEDETAILS: {
          if ("layout/item_prize_details_0".equals(tag)) {
            return new ItemPrizeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prize_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPBINDLAYOUT: {
          if ("layout/step_bind_layout_0".equals(tag)) {
            return new StepBindLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_bind_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPCONNECTLAYOUT: {
          if ("layout/step_connect_layout_0".equals(tag)) {
            return new StepConnectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_connect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPMAINLAYOUT: {
          if ("layout/step_main_layout_0".equals(tag)) {
            return new StepMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPSTATISTICLAYOUT: {
          if ("layout/step_statistic_layout_0".equals(tag)) {
            return new StepStatisticLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_statistic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPTRAINLAYOUT: {
          if ("layout/step_train_layout_0".equals(tag)) {
            return new StepTrainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_train_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from the table; a null result tells the caller this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null before any lookup, and only the first
   * view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout whose first view is tagged ends at return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: "layout/dialog_my_prize_0" gives R.layout.dialog_my_prize, while a
   * null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup; SparseArray.get yields null for a missing key, so any id
   * other than 0, 1 or 2 returns null. For example, 2 gives "weChat".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The six mappers come from the data-binding base adapters and the library modules named below,
   * and the framework merges them with this one so their layouts and property ids are found too.
   * The list capacity of 6 equals the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cj.common.DataBinderMapperImpl());
    result.add(new com.example.lib_ble.DataBinderMapperImpl());
    result.add(new com.example.lib_common_ui.DataBinderMapperImpl());
    result.add(new com.telbelia.lib_login.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds only ids 0, 1 and 2 with their names. A nested class is initialised on first use, so
     * this table is built the first time convertBrIdToString runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "className");
      sKeys.put(2, "weChat");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings checked in getDataBinder, so any tag accepted there also
     * resolves here to its layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_steper_game_0", R.layout.activity_steper_game);
      sKeys.put("layout/dialog_my_prize_0", R.layout.dialog_my_prize);
      sKeys.put("layout/dialog_steper_game_connect_0", R.layout.dialog_steper_game_connect);
      sKeys.put("layout/item_prize_debris_0", R.layout.item_prize_debris);
      sKeys.put("layout/item_prize_details_0", R.layout.item_prize_details);
      sKeys.put("layout/step_bind_layout_0", R.layout.step_bind_layout);
      sKeys.put("layout/step_connect_layout_0", R.layout.step_connect_layout);
      sKeys.put("layout/step_main_layout_0", R.layout.step_main_layout);
      sKeys.put("layout/step_statistic_layout_0", R.layout.step_statistic_layout);
      sKeys.put("layout/step_train_layout_0", R.layout.step_train_layout);
    }
  }
}
