/*
 * Turns Android layout resource ids and root-view tags into binding objects for this module's
 * layouts, and maps tags back to layout ids. A static table first reduces an R.layout id to a
 * local constant from 1 to 29. getDataBinder then switches on that constant and compares the root
 * view's tag string to choose which binding class to build, throwing when the tag is absent or
 * does not match. getLayoutId runs the other way, from tag string to resource id, through a nested
 * map that is filled when that class is first used. convertBrIdToString names binding variable
 * ids, and collectDependencies hands back mapper instances from four other libraries.
 */
package com.cj.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cj.common.databinding.BaseRecyclerviewLayoutBindingImpl;
import com.cj.common.databinding.BaseRefreshRecyclerviewLayoutBindingImpl;
import com.cj.common.databinding.BottomChooseModeLayoutBindingImpl;
import com.cj.common.databinding.BottomDirtyDialogLayoutBindingImpl;
import com.cj.common.databinding.BottomPlanActionDetailLayoutBindingImpl;
import com.cj.common.databinding.BottomPlanSettingLayoutBindingImpl;
import com.cj.common.databinding.BottomRecyclerviewLayoutBindingImpl;
import com.cj.common.databinding.ClubItemLayoutBindingImpl;
import com.cj.common.databinding.CommonTitleBindingImpl;
import com.cj.common.databinding.DialogClockInSuccessBindingImpl;
import com.cj.common.databinding.DialogFirstQuestionLayoutBindingImpl;
import com.cj.common.databinding.DialogHappyCustomLayoutBindingImpl;
import com.cj.common.databinding.DialogShareLayoutBindingImpl;
import com.cj.common.databinding.DialogShareSaveLayoutBindingImpl;
import com.cj.common.databinding.DialogTitleContentBindingImpl;
import com.cj.common.databinding.DialogTitleEdittextLayoutBindingImpl;
import com.cj.common.databinding.DialogWalletWithdrawalConfirmBindingImpl;
import com.cj.common.databinding.DialogZeroBuyResultBindingImpl;
import com.cj.common.databinding.ItemAllFilterLayoutBindingImpl;
import com.cj.common.databinding.ItemFilterLayoutBindingImpl;
import com.cj.common.databinding.ItemStaticsBindingImpl;
import com.cj.common.databinding.MemberPointLayoutBindingImpl;
import com.cj.common.databinding.NoLineChartBindingImpl;
import com.cj.common.databinding.OrderInputDialogBindingImpl;
import com.cj.common.databinding.PopupFilterLayoutBindingImpl;
import com.cj.common.databinding.RopeStatisticsFreeScoreBindingImpl;
import com.cj.common.databinding.RopeStatisticsLayoutBindingImpl;
import com.cj.common.databinding.ScheduleShareDialogBindingImpl;
import com.cj.common.databinding.TongjiCommonBarBindingImpl;
import com.cj.common.databinding.TongjiCommonBarBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state: every lookup reads static tables, so separate instances behave the
 * same and can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept free
   * to mean "not a layout of this module". Renumbering to start at 0 would make the first layout
   * look unknown.
   */
  private static final int LAYOUT_BASERECYCLERVIEWLAYOUT = 1;

  private static final int LAYOUT_BASEREFRESHRECYCLERVIEWLAYOUT = 2;

  private static final int LAYOUT_BOTTOMCHOOSEMODELAYOUT = 3;

  private static final int LAYOUT_BOTTOMDIRTYDIALOGLAYOUT = 4;

  private static final int LAYOUT_BOTTOMPLANACTIONDETAILLAYOUT = 5;

  private static final int LAYOUT_BOTTOMPLANSETTINGLAYOUT = 6;

  private static final int LAYOUT_BOTTOMRECYCLERVIEWLAYOUT = 7;

  private static final int LAYOUT_CLUBITEMLAYOUT = 8;

  private static final int LAYOUT_COMMONTITLE = 9;

  private static final int LAYOUT_DIALOGCLOCKINSUCCESS = 10;

  private static final int LAYOUT_DIALOGFIRSTQUESTIONLAYOUT = 11;

  private static final int LAYOUT_DIALOGHAPPYCUSTOMLAYOUT = 12;

  private static final int LAYOUT_DIALOGSHARELAYOUT = 13;

  private static final int LAYOUT_DIALOGSHARESAVELAYOUT = 14;

  private static final int LAYOUT_DIALOGTITLECONTENT = 15;

  private static final int LAYOUT_DIALOGTITLEEDITTEXTLAYOUT = 16;

  private static final int LAYOUT_DIALOGWALLETWITHDRAWALCONFIRM = 17;

  private static final int LAYOUT_DIALOGZEROBUYRESULT = 18;

  private static final int LAYOUT_ITEMALLFILTERLAYOUT = 19;

  private static final int LAYOUT_ITEMFILTERLAYOUT = 20;

  private static final int LAYOUT_ITEMSTATICS = 21;

  private static final int LAYOUT_MEMBERPOINTLAYOUT = 22;

  private static final int LAYOUT_NOLINECHART = 23;

  private static final int LAYOUT_ORDERINPUTDIALOG = 24;

  private static final int LAYOUT_POPUPFILTERLAYOUT = 25;

  private static final int LAYOUT_ROPESTATISTICSFREESCORE = 26;

  private static final int LAYOUT_ROPESTATISTICSLAYOUT = 27;

  private static final int LAYOUT_SCHEDULESHAREDIALOG = 28;

  /**
   * One constant covers both the default and the sw600dp variants of this layout, because both
   * share a single R.layout id; the tag decides between them later.
   */
  private static final int LAYOUT_TONGJICOMMONBAR = 29;

  /**
   * Initial capacity matches the 29 entries put below; it is only a sizing hint, and more entries
   * still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put links an R.layout id to its local constant. Adding a layout needs four matching
    // edits: a constant, an entry here, a switch case in getDataBinder, and its tag string in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_recyclerview_layout, LAYOUT_BASERECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_refresh_recyclerview_layout, LAYOUT_BASEREFRESHRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_choose_mode_layout, LAYOUT_BOTTOMCHOOSEMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dirty_dialog_layout, LAYOUT_BOTTOMDIRTYDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_plan_action_detail_layout, LAYOUT_BOTTOMPLANACTIONDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_plan_setting_layout, LAYOUT_BOTTOMPLANSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_recyclerview_layout, LAYOUT_BOTTOMRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_item_layout, LAYOUT_CLUBITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title, LAYOUT_COMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_in_success, LAYOUT_DIALOGCLOCKINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_question_layout, LAYOUT_DIALOGFIRSTQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_happy_custom_layout, LAYOUT_DIALOGHAPPYCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_layout, LAYOUT_DIALOGSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_save_layout, LAYOUT_DIALOGSHARESAVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_content, LAYOUT_DIALOGTITLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_edittext_layout, LAYOUT_DIALOGTITLEEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallet_withdrawal_confirm, LAYOUT_DIALOGWALLETWITHDRAWALCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zero_buy_result, LAYOUT_DIALOGZEROBUYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_filter_layout, LAYOUT_ITEMALLFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_layout, LAYOUT_ITEMFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statics, LAYOUT_ITEMSTATICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_point_layout, LAYOUT_MEMBERPOINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_line_chart, LAYOUT_NOLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_input_dialog, LAYOUT_ORDERINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_filter_layout, LAYOUT_POPUPFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_statistics_free_score, LAYOUT_ROPESTATISTICSFREESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rope_statistics_layout, LAYOUT_ROPESTATISTICSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_share_dialog, LAYOUT_SCHEDULESHAREDIALOG);
    // Registered once even though two tag variants exist, since the key is the shared resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tongji_common_bar, LAYOUT_TONGJICOMMONBAR);
  }

  /**
   * Builds the binding for one inflated root view. For example, a view inflated from
   * R.layout.common_title finds local id 9 in the table, must carry the tag
   * "layout/common_title_0", and gets a CommonTitleBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which skips the block and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known to belong here, so views from other layouts
      // never need a tag for this method to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails hard instead of returning null, because the
        // switch below cannot pick a binding class without it.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control leaves the switch only when no
      // case matches, which the table's values 1 to 29 prevent.
      switch(localizedLayoutId) {
        case  LAYOUT_BASERECYCLERVIEWLAYOUT: {
          // Calling equals on the literal means a tag that is not a String, or a different string,
          // simply fails the test and reaches the throw rather than raising a cast error.
          if ("layout/base_recyclerview_layout_0".equals(tag)) {
            return new BaseRecyclerviewLayoutBindingImpl(component, view);
          }
          // A mismatched tag means the view's markup does not correspond to the layout id passed
          // in; the message includes the received tag to show which one arrived.
          throw new IllegalArgumentException("The tag for base_recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEREFRESHRECYCLERVIEWLAYOUT: {
          if ("layout/base_refresh_recyclerview_layout_0".equals(tag)) {
            return new BaseRefreshRecyclerviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_refresh_recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMCHOOSEMODELAYOUT: {
          if ("layout/bottom_choose_mode_layout_0".equals(tag)) {
            return new BottomChooseModeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_choose_mode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMDIRTYDIALOGLAYOUT: {
          if ("layout/bottom_dirty_dialog_layout_0".equals(tag)) {
            return new BottomDirtyDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_dirty_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPLANACTIONDETAILLAYOUT: {
          if ("layout/bottom_plan_action_detail_layout_0".equals(tag)) {
            return new BottomPlanActionDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_plan_action_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPLANSETTINGLAYOUT: {
          if ("layout/bottom_plan_setting_layout_0".equals(tag)) {
            return new BottomPlanSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_plan_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMRECYCLERVIEWLAYOUT: {
          if ("layout/bottom_recyclerview_layout_0".equals(tag)) {
            return new BottomRecyclerviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_recyclerview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBITEMLAYOUT: {
          if ("layout/club_item_layout_0".equals(tag)) {
            return new ClubItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLE: {
          if ("layout/common_title_0".equals(tag)) {
            return new CommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOCKINSUCCESS: {
          if ("layout/dialog_clock_in_success_0".equals(tag)) {
            return new DialogClockInSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clock_in_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTQUESTIONLAYOUT: {
          if ("layout/dialog_first_question_layout_0".equals(tag)) {
            return new DialogFirstQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_question_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHAPPYCUSTOMLAYOUT: {
          if ("layout/dialog_happy_custom_layout_0".equals(tag)) {
            return new DialogHappyCustomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_happy_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARELAYOUT: {
          if ("layout/dialog_share_layout_0".equals(tag)) {
            return new DialogShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARESAVELAYOUT: {
          if ("layout/dialog_share_save_layout_0".equals(tag)) {
            return new DialogShareSaveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_save_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTITLECONTENT: {
          if ("layout/dialog_title_content_0".equals(tag)) {
            return new DialogTitleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_title_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTITLEEDITTEXTLAYOUT: {
          if ("layout/dialog_title_edittext_layout_0".equals(tag)) {
            return new DialogTitleEdittextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_title_edittext_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWALLETWITHDRAWALCONFIRM: {
          if ("layout/dialog_wallet_withdrawal_confirm_0".equals(tag)) {
            return new DialogWalletWithdrawalConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wallet_withdrawal_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZEROBUYRESULT: {
          if ("layout/dialog_zero_buy_result_0".equals(tag)) {
            return new DialogZeroBuyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zero_buy_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLFILTERLAYOUT: {
          if ("layout/item_all_filter_layout_0".equals(tag)) {
            return new ItemAllFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERLAYOUT: {
          if ("layout/item_filter_layout_0".equals(tag)) {
            return new ItemFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATICS: {
          if ("layout/item_statics_0".equals(tag)) {
            return new ItemStaticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_statics is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERPOINTLAYOUT: {
          if ("layout/member_point_layout_0".equals(tag)) {
            return new MemberPointLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_point_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOLINECHART: {
          if ("layout/no_line_chart_0".equals(tag)) {
            return new NoLineChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_line_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERINPUTDIALOG: {
          if ("layout/order_input_dialog_0".equals(tag)) {
            return new OrderInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPFILTERLAYOUT: {
          if ("layout/popup_filter_layout_0".equals(tag)) {
            return new PopupFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROPESTATISTICSFREESCORE: {
          if ("layout/rope_statistics_free_score_0".equals(tag)) {
            return new RopeStatisticsFreeScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rope_statistics_free_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ROPESTATISTICSLAYOUT: {
          if ("layout/rope_statistics_layout_0".equals(tag)) {
            return new RopeStatisticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rope_statistics_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULESHAREDIALOG: {
          if ("layout/schedule_share_dialog_0".equals(tag)) {
            return new ScheduleShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TONGJICOMMONBAR: {
          // The sw600dp tag is tested first and selects its own binding class:
          // "layout-sw600dp/tongji_common_bar_0" gives TongjiCommonBarBindingSw600dpImpl, while
          // "layout/tongji_common_bar_0" gives TongjiCommonBarBindingImpl. Any other tag for this
          // layout throws.
          if ("layout-sw600dp/tongji_common_bar_0".equals(tag)) {
            return new TongjiCommonBarBindingSw600dpImpl(component, view);
          }
          if ("layout/tongji_common_bar_0".equals(tag)) {
            return new TongjiCommonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tongji_common_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table, where the local id came back as 0.
    return null;
  }

  /**
   * Variant for layouts whose content spans several root views. For a known layout it only checks
   * that the first view carries a tag; no case builds a binding here, so every path ends in null
   * or the exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup used when only the tag string is known. For example "layout/item_statics_0"
   * returns R.layout.item_statics; a null or unrecognised tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null check comes first so the map lookup and the result both stay well defined; 0 is the
    // same "not found" value used by the layout table above.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup triggers its static initialiser, so the map is filled on
    // the first call to this method rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; without it an unknown tag would raise a
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for every other id,
   * and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list with new mapper instances on each call. Capacity 4 matches the four
   * entries, which cover the data binding base adapters and three other libraries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.lib_ble.DataBinderMapperImpl());
    result.add(new com.example.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder so the id-to-name table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only variable id this module names.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested holder for the tag-to-layout-id map; as a static nested class it is initialised on
   * first access, which delays filling the 30 entries until getLayoutId needs them.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 30 entries: one tag per layout plus a second tag for the layout that has an
     * sw600dp variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must equal, character for character, the tag string tested in getDataBinder; a
      // difference would make getLayoutId return 0 for a tag that getDataBinder still accepts.
      sKeys.put("layout/base_recyclerview_layout_0", com.cj.common.R.layout.base_recyclerview_layout);
      sKeys.put("layout/base_refresh_recyclerview_layout_0", com.cj.common.R.layout.base_refresh_recyclerview_layout);
      sKeys.put("layout/bottom_choose_mode_layout_0", com.cj.common.R.layout.bottom_choose_mode_layout);
      sKeys.put("layout/bottom_dirty_dialog_layout_0", com.cj.common.R.layout.bottom_dirty_dialog_layout);
      sKeys.put("layout/bottom_plan_action_detail_layout_0", com.cj.common.R.layout.bottom_plan_action_detail_layout);
      sKeys.put("layout/bottom_plan_setting_layout_0", com.cj.common.R.layout.bottom_plan_setting_layout);
      sKeys.put("layout/bottom_recyclerview_layout_0", com.cj.common.R.layout.bottom_recyclerview_layout);
      sKeys.put("layout/club_item_layout_0", com.cj.common.R.layout.club_item_layout);
      sKeys.put("layout/common_title_0", com.cj.common.R.layout.common_title);
      sKeys.put("layout/dialog_clock_in_success_0", com.cj.common.R.layout.dialog_clock_in_success);
      sKeys.put("layout/dialog_first_question_layout_0", com.cj.common.R.layout.dialog_first_question_layout);
      sKeys.put("layout/dialog_happy_custom_layout_0", com.cj.common.R.layout.dialog_happy_custom_layout);
      sKeys.put("layout/dialog_share_layout_0", com.cj.common.R.layout.dialog_share_layout);
      sKeys.put("layout/dialog_share_save_layout_0", com.cj.common.R.layout.dialog_share_save_layout);
      sKeys.put("layout/dialog_title_content_0", com.cj.common.R.layout.dialog_title_content);
      sKeys.put("layout/dialog_title_edittext_layout_0", com.cj.common.R.layout.dialog_title_edittext_layout);
      sKeys.put("layout/dialog_wallet_withdrawal_confirm_0", com.cj.common.R.layout.dialog_wallet_withdrawal_confirm);
      sKeys.put("layout/dialog_zero_buy_result_0", com.cj.common.R.layout.dialog_zero_buy_result);
      sKeys.put("layout/item_all_filter_layout_0", com.cj.common.R.layout.item_all_filter_layout);
      sKeys.put("layout/item_filter_layout_0", com.cj.common.R.layout.item_filter_layout);
      sKeys.put("layout/item_statics_0", com.cj.common.R.layout.item_statics);
      sKeys.put("layout/member_point_layout_0", com.cj.common.R.layout.member_point_layout);
      sKeys.put("layout/no_line_chart_0", com.cj.common.R.layout.no_line_chart);
      sKeys.put("layout/order_input_dialog_0", com.cj.common.R.layout.order_input_dialog);
      sKeys.put("layout/popup_filter_layout_0", com.cj.common.R.layout.popup_filter_layout);
      sKeys.put("layout/rope_statistics_free_score_0", com.cj.common.R.layout.rope_statistics_free_score);
      sKeys.put("layout/rope_statistics_layout_0", com.cj.common.R.layout.rope_statistics_layout);
      sKeys.put("layout/schedule_share_dialog_0", com.cj.common.R.layout.schedule_share_dialog);
      // Both tongji_common_bar tags map to the same resource id, so this map is many-to-one: a tag
      // leads to exactly one id, but that id cannot tell which of the two variants was inflated.
      sKeys.put("layout-sw600dp/tongji_common_bar_0", com.cj.common.R.layout.tongji_common_bar);
      sKeys.put("layout/tongji_common_bar_0", com.cj.common.R.layout.tongji_common_bar);
    }
  }
}
