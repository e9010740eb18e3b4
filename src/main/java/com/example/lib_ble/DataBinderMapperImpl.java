/*
 * Data binding mapper for a module with no binding layouts: both lookup tables are empty, so both
 * getDataBinder methods return null for every layout id and getLayoutId returns 0 for every tag.
 * Binding variable ids map to their names through InnerBrLookup, and collectDependencies lists the
 * base adapters mapper as this mapper's one dependency.
 */
package com.example.lib_ble;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns the default 0 for every id and the localizedLayoutId > 0 branches never
   * run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no layouts there are no cases, so control falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 55 entries, ids 0 to 54 in alphabetical order of name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // Id 0, named "_all", follows the data binding convention of a value standing for every
      // property.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "balanceState");
      sKeys.put(3, "bean");
      sKeys.put(4, "beanList");
      sKeys.put(5, "btnString");
      sKeys.put(6, "className");
      sKeys.put(7, "closeDownload");
      sKeys.put(8, "colorS");
      sKeys.put(9, "column");
      sKeys.put(10, "connect");
      sKeys.put(11, "course");
      sKeys.put(12, "courseName");
      sKeys.put(13, "data");
      sKeys.put(14, "dataType");
      sKeys.put(15, "dateType");
      sKeys.put(16, "deputyTitle");
      sKeys.put(17, "dumbbellState");
      sKeys.put(18, "edition");
      sKeys.put(19, "endurance");
      sKeys.put(20, "enduranceInt");
      sKeys.put(21, "headImg");
      sKeys.put(22, "isBound");
      sKeys.put(23, "isComplete");
      sKeys.put(24, "isHaveOffline");
      sKeys.put(25, "isHeartRope");
      sKeys.put(26, "isHeightTouched");
      sKeys.put(27, "isShow");
      sKeys.put(28, "isWidthTouched");
      sKeys.put(29, "item");
      sKeys.put(30, "level");
      sKeys.put(31, "manyPeople");
      sKeys.put(32, "model");
      sKeys.put(33, "num");
      sKeys.put(34, "power");
      sKeys.put(35, "recode");
      sKeys.put(36, "ropeManager");
      sKeys.put(37, "rule");
      sKeys.put(38, "score");
      sKeys.put(39, "shareBean");
      sKeys.put(40, "state");
      sKeys.put(41, "statistics");
      sKeys.put(42, "time");
      sKeys.put(43, "title");
      sKeys.put(44, "type");
      sKeys.put(45, "uninterrupted");
      sKeys.put(46, "uninterruptedInt");
      sKeys.put(47, "user");
      sKeys.put(48, "userRopeManager");
      sKeys.put(49, "view");
      sKeys.put(50, "visiable");
      sKeys.put(51, "visible");
      sKeys.put(52, "vm");
      sKeys.put(53, "vmCourse");
      sKeys.put(54, "weChat");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so every tag lookup misses and getLayoutId returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
