package com.telbelia.sdb;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telbelia.sdb.databinding.TipsLayoutBindingImpl;
import com.telbelia.sdb.databinding.TopicHomeLayoutBindingImpl;
import com.telbelia.sdb.databinding.TwentyOneShareLayoutBindingImpl;
import com.telbelia.sdb.databinding.TwentyShareDialogBindingImpl;
import com.telbelia.sdb.databinding.ValentinesdayLayoutBindingImpl;
import com.telbelia.sdb.databinding.WalletContentCashLayoutBindingImpl;
import com.telbelia.sdb.databinding.WalletContentGiftmoneyLayoutBindingImpl;
import com.telbelia.sdb.databinding.WalletHeadCashLayoutBindingImpl;
import com.telbelia.sdb.databinding.WalletHeadGiftmoneyLayoutBindingImpl;
import com.telbelia.sdb.databinding.WaterChooseDialogBindingImpl;
import com.telbelia.sdb.databinding.WaterChooseImpleteDialogBindingImpl;
import com.telbelia.sdb.databinding.WaterDrinkRemindLayoutBindingImpl;
import com.telbelia.sdb.databinding.WaterMainLayoutBindingImpl;
import com.telbelia.sdb.databinding.WaterRemindTimeBindingImpl;
import com.telbelia.sdb.databinding.WaterRemindsItemBindingImpl;
import com.telbelia.sdb.databinding.WaterRemindsLayoutBindingImpl;
import com.telbelia.sdb.databinding.Wechatbindothersituation1BindingImpl;
import com.telbelia.sdb.databinding.WeightDataDetailLayoutBindingImpl;
import com.telbelia.sdb.databinding.WeightDetailItemBindingImpl;
import com.telbelia.sdb.databinding.WeightMainLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids 201-220 all fall in the fifth group of 50, which internalGetViewDataBinding4 serves.
   * A new id above 250 would need a new group and a new switch case.
   */
  private static final int LAYOUT_TIPSLAYOUT = 201;

  private static final int LAYOUT_TOPICHOMELAYOUT = 202;

  private static final int LAYOUT_TWENTYONESHARELAYOUT = 203;

  private static final int LAYOUT_TWENTYSHAREDIALOG = 204;

  private static final int LAYOUT_VALENTINESDAYLAYOUT = 205;

  private static final int LAYOUT_WALLETCONTENTCASHLAYOUT = 206;

  private static final int LAYOUT_WALLETCONTENTGIFTMONEYLAYOUT = 207;

  private static final int LAYOUT_WALLETHEADCASHLAYOUT = 208;

  private static final int LAYOUT_WALLETHEADGIFTMONEYLAYOUT = 209;

  private static final int LAYOUT_WATERCHOOSEDIALOG = 210;

  private static final int LAYOUT_WATERCHOOSEIMPLETEDIALOG = 211;

  private static final int LAYOUT_WATERDRINKREMINDLAYOUT = 212;

  private static final int LAYOUT_WATERMAINLAYOUT = 213;

  private static final int LAYOUT_WATERREMINDTIME = 214;

  private static final int LAYOUT_WATERREMINDSITEM = 215;

  private static final int LAYOUT_WATERREMINDSLAYOUT = 216;

  private static final int LAYOUT_WECHATBINDOTHERSITUATION1 = 217;

  private static final int LAYOUT_WEIGHTDATADETAILLAYOUT = 218;

  private static final int LAYOUT_WEIGHTDETAILITEM = 219;

  private static final int LAYOUT_WEIGHTMAINLAYOUT = 220;

  /**
   * SparseIntArray.get returns 0 for an absent key, so 0 means "not this mapper's layout". Local
   * ids must therefore start above 0. The 220 is only the initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(220);

  /**
   * Builds the binding for one local id in the 201-250 group. The view's tag must equal
   * "layout/<name>_0" for that id, or an IllegalArgumentException is thrown. An id with no case
   * gives null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_TIPSLAYOUT: {
        // The literal's equals is called, so a null tag fails the match rather than throwing a
        // NullPointerException.
        if ("layout/tips_layout_0".equals(tag)) {
          return new TipsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tips_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICHOMELAYOUT: {
        if ("layout/topic_home_layout_0".equals(tag)) {
          return new TopicHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TWENTYONESHARELAYOUT: {
        if ("layout/twenty_one_share_layout_0".equals(tag)) {
          return new TwentyOneShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for twenty_one_share_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TWENTYSHAREDIALOG: {
        if ("layout/twenty_share_dialog_0".equals(tag)) {
          return new TwentyShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for twenty_share_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VALENTINESDAYLAYOUT: {
        if ("layout/valentinesday_layout_0".equals(tag)) {
          return new ValentinesdayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for valentinesday_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETCONTENTCASHLAYOUT: {
        if ("layout/wallet_content_cash_layout_0".equals(tag)) {
          return new WalletContentCashLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_content_cash_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETCONTENTGIFTMONEYLAYOUT: {
        if ("layout/wallet_content_giftmoney_layout_0".equals(tag)) {
          return new WalletContentGiftmoneyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_content_giftmoney_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETHEADCASHLAYOUT: {
        if ("layout/wallet_head_cash_layout_0".equals(tag)) {
          return new WalletHeadCashLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_head_cash_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETHEADGIFTMONEYLAYOUT: {
        if ("layout/wallet_head_giftmoney_layout_0".equals(tag)) {
          return new WalletHeadGiftmoneyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_head_giftmoney_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERCHOOSEDIALOG: {
        if ("layout/water_choose_dialog_0".equals(tag)) {
          return new WaterChooseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_choose_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERCHOOSEIMPLETEDIALOG: {
        if ("layout/water_choose_implete_dialog_0".equals(tag)) {
          return new WaterChooseImpleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_choose_implete_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERDRINKREMINDLAYOUT: {
        if ("layout/water_drink_remind_layout_0".equals(tag)) {
          return new WaterDrinkRemindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_drink_remind_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERMAINLAYOUT: {
        if ("layout/water_main_layout_0".equals(tag)) {
          return new WaterMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERREMINDTIME: {
        if ("layout/water_remind_time_0".equals(tag)) {
          return new WaterRemindTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_remind_time is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERREMINDSITEM: {
        if ("layout/water_reminds_item_0".equals(tag)) {
          return new WaterRemindsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_reminds_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERREMINDSLAYOUT: {
        if ("layout/water_reminds_layout_0".equals(tag)) {
          return new WaterRemindsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_reminds_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WECHATBINDOTHERSITUATION1: {
        if ("layout/wechatbindothersituation1_0".equals(tag)) {
          return new Wechatbindothersituation1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wechatbindothersituation1 is invalid. Received: " + tag);
      }
      case  LAYOUT_WEIGHTDATADETAILLAYOUT: {
        if ("layout/weight_data_detail_layout_0".equals(tag)) {
          return new WeightDataDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_data_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEIGHTDETAILITEM: {
        if ("layout/weight_detail_item_0".equals(tag)) {
          return new WeightDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WEIGHTMAINLAYOUT: {
        if ("layout/weight_main_layout_0".equals(tag)) {
          return new WeightMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_main_layout is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check and return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Any known layout requires a tagged root view, because the tag picks the binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one lookup method per group
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws, but every path here returns
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "unknown" value as an unmapped tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key yields null from the map, which is unboxed only after the null check to avoid
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity 9 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cj.common.DataBinderMapperImpl());
    result.add(new com.example.lib_ble.DataBinderMapperImpl());
    result.add(new com.example.lib_common_ui.DataBinderMapperImpl());
    result.add(new com.example.steper.DataBinderMapperImpl());
    result.add(new com.telbelia.club.DataBinderMapperImpl());
    result.add(new com.telbelia.lib_login.DataBinderMapperImpl());
    result.add(new com.telbelia.rope.DataBinderMapperImpl());
    return result;
  }

  /**
   * The map key is a layout tag string and the value is the layout id. The 230 is only an initial
   * capacity.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(230);
  }
}
