/*
 * Translates Android layout resource ids and root view tags into binding objects for 27
 * data-binding layouts. A static table turns each R.layout id into a small internal index from 1
 * to 27. getDataBinder switches on that index, checks the root view's tag against one exact
 * string, and builds the matching binding class. getLayoutId runs the other way, from tag string
 * to R.layout id, through a second table whose keys are the same strings the switch tests.
 * convertBrIdToString names binding variable ids, and collectDependencies hands the data binding
 * library the mappers of other modules to consult alongside this one.
 */
package com.telbelia.club;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbelia.club.databinding.ActivityCircleDetailBindingImpl;
import com.telbelia.club.databinding.ActivityCircleMemberBindingImpl;
import com.telbelia.club.databinding.ActivityCircleSignDetailsBindingImpl;
import com.telbelia.club.databinding.ClubCommonStatusBarBindingImpl;
import com.telbelia.club.databinding.ClubCreateLayoutBindingImpl;
import com.telbelia.club.databinding.ClubDetailMainLayoutBindingImpl;
import com.telbelia.club.databinding.ClubDetailSettingLayoutBindingImpl;
import com.telbelia.club.databinding.ClubEdtPositionLayoutBindingImpl;
import com.telbelia.club.databinding.ClubExchangeNameLayoutBindingImpl;
import com.telbelia.club.databinding.ClubExchangeNomoLayoutBindingImpl;
import com.telbelia.club.databinding.ClubHaveDataLayoutBindingImpl;
import com.telbelia.club.databinding.ClubInvitationCodeLayoutBindingImpl;
import com.telbelia.club.databinding.ClubItemDetailVp2BindingImpl;
import com.telbelia.club.databinding.ClubItemManageBindingImpl;
import com.telbelia.club.databinding.ClubListLayoutBindingImpl;
import com.telbelia.club.databinding.ClubListTitleLayoutBindingImpl;
import com.telbelia.club.databinding.ClubMainLayoutBindingImpl;
import com.telbelia.club.databinding.ClubNoDataLayoutBindingImpl;
import com.telbelia.club.databinding.ClubNumberManageLayoutBindingImpl;
import com.telbelia.club.databinding.ClubSearchLayoutBindingImpl;
import com.telbelia.club.databinding.ClubSortListLayoutBindingImpl;
import com.telbelia.club.databinding.ClubTypeLayoutBindingImpl;
import com.telbelia.club.databinding.FragmentCircleActivityBindingImpl;
import com.telbelia.club.databinding.FragmentCircleRankBindingImpl;
import com.telbelia.club.databinding.FragmentCircleSignDetailsBindingImpl;
import com.telbelia.club.databinding.FragmentDynamicBindingImpl;
import com.telbelia.club.databinding.ItemCircleActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all lookup data sits in static tables filled at class initialization,
 * so any instance answers the same way as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices run from 1 to 27 without gaps. They start above 0 because a missing key in
   * the SparseIntArray lookup reads back as 0, which getDataBinder treats as a layout this mapper
   * does not own. Each value must stay unique and must appear both in the static block and as a
   * case label.
   */
  private static final int LAYOUT_ACTIVITYCIRCLEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCIRCLEMEMBER = 2;

  private static final int LAYOUT_ACTIVITYCIRCLESIGNDETAILS = 3;

  private static final int LAYOUT_CLUBCOMMONSTATUSBAR = 4;

  private static final int LAYOUT_CLUBCREATELAYOUT = 5;

  private static final int LAYOUT_CLUBDETAILMAINLAYOUT = 6;

  private static final int LAYOUT_CLUBDETAILSETTINGLAYOUT = 7;

  private static final int LAYOUT_CLUBEDTPOSITIONLAYOUT = 8;

  private static final int LAYOUT_CLUBEXCHANGENAMELAYOUT = 9;

  private static final int LAYOUT_CLUBEXCHANGENOMOLAYOUT = 10;

  private static final int LAYOUT_CLUBHAVEDATALAYOUT = 11;

  private static final int LAYOUT_CLUBINVITATIONCODELAYOUT = 12;

  private static final int LAYOUT_CLUBITEMDETAILVP2 = 13;

  private static final int LAYOUT_CLUBITEMMANAGE = 14;

  private static final int LAYOUT_CLUBLISTLAYOUT = 15;

  private static final int LAYOUT_CLUBLISTTITLELAYOUT = 16;

  private static final int LAYOUT_CLUBMAINLAYOUT = 17;

  private static final int LAYOUT_CLUBNODATALAYOUT = 18;

  private static final int LAYOUT_CLUBNUMBERMANAGELAYOUT = 19;

  private static final int LAYOUT_CLUBSEARCHLAYOUT = 20;

  private static final int LAYOUT_CLUBSORTLISTLAYOUT = 21;

  private static final int LAYOUT_CLUBTYPELAYOUT = 22;

  private static final int LAYOUT_FRAGMENTCIRCLEACTIVITY = 23;

  private static final int LAYOUT_FRAGMENTCIRCLERANK = 24;

  private static final int LAYOUT_FRAGMENTCIRCLESIGNDETAILS = 25;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 26;

  private static final int LAYOUT_ITEMCIRCLEACTIVITY = 27;

  /**
   * Maps R.layout resource id to internal index, and lookups binary-search its sorted keys.
   * Capacity 27 matches the number of puts below. A key put twice keeps only the later value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // The keys are resource ids assigned at build time, so their numeric values are not fixed in
    // this class; only the pairing with each internal index matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_detail, LAYOUT_ACTIVITYCIRCLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_member, LAYOUT_ACTIVITYCIRCLEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_sign_details, LAYOUT_ACTIVITYCIRCLESIGNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_common_status_bar, LAYOUT_CLUBCOMMONSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_create_layout, LAYOUT_CLUBCREATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_detail_main_layout, LAYOUT_CLUBDETAILMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_detail_setting_layout, LAYOUT_CLUBDETAILSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_edt_position_layout, LAYOUT_CLUBEDTPOSITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_exchange_name_layout, LAYOUT_CLUBEXCHANGENAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_exchange_nomo_layout, LAYOUT_CLUBEXCHANGENOMOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_have_data_layout, LAYOUT_CLUBHAVEDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_invitation_code_layout, LAYOUT_CLUBINVITATIONCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_item_detail_vp2, LAYOUT_CLUBITEMDETAILVP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_item_manage, LAYOUT_CLUBITEMMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_list_layout, LAYOUT_CLUBLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_list_title_layout, LAYOUT_CLUBLISTTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_main_layout, LAYOUT_CLUBMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_no_data_layout, LAYOUT_CLUBNODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_number_manage_layout, LAYOUT_CLUBNUMBERMANAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_search_layout, LAYOUT_CLUBSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_sort_list_layout, LAYOUT_CLUBSORTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_type_layout, LAYOUT_CLUBTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_activity, LAYOUT_FRAGMENTCIRCLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_rank, LAYOUT_FRAGMENTCIRCLERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_sign_details, LAYOUT_FRAGMENTCIRCLESIGNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_activity, LAYOUT_ITEMCIRCLEACTIVITY);
  }

  /**
   * Returns a binding for one inflated root view, or null when layoutId is not one of these
   * layouts. The caller passes the id the view was inflated from, and the view's tag must then
   * confirm it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, so get returns its default of 0 and control falls
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read here; finding child views is left to the binding class
      // constructor.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so this throws rather
      // than returning null, the value reserved for layouts this mapper does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.club_main_layout gives index 17, the LAYOUT_CLUBMAINLAYOUT
      // case. A root tagged "layout/club_main_layout_0" yields ClubMainLayoutBindingImpl, while
      // any other tag, such as "layout/club_main_layout_1", reaches the throw in that case. No
      // case falls through, since each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCIRCLEDETAIL: {
          // equals is called on the literal, so a tag that is not a String compares unequal and
          // leads to the exception rather than a ClassCastException.
          if ("layout/activity_circle_detail_0".equals(tag)) {
            return new ActivityCircleDetailBindingImpl(component, view);
          }
          // The message includes the received tag through its toString, which shows which layout
          // the view actually came from when ids and views are mixed up.
          throw new IllegalArgumentException("The tag for activity_circle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLEMEMBER: {
          if ("layout/activity_circle_member_0".equals(tag)) {
            return new ActivityCircleMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLESIGNDETAILS: {
          if ("layout/activity_circle_sign_details_0".equals(tag)) {
            return new ActivityCircleSignDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_sign_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBCOMMONSTATUSBAR: {
          if ("layout/club_common_status_bar_0".equals(tag)) {
            return new ClubCommonStatusBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_common_status_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBCREATELAYOUT: {
          if ("layout/club_create_layout_0".equals(tag)) {
            return new ClubCreateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_create_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBDETAILMAINLAYOUT: {
          if ("layout/club_detail_main_layout_0".equals(tag)) {
            return new ClubDetailMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_detail_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBDETAILSETTINGLAYOUT: {
          if ("layout/club_detail_setting_layout_0".equals(tag)) {
            return new ClubDetailSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_detail_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBEDTPOSITIONLAYOUT: {
          if ("layout/club_edt_position_layout_0".equals(tag)) {
            return new ClubEdtPositionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_edt_position_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBEXCHANGENAMELAYOUT: {
          if ("layout/club_exchange_name_layout_0".equals(tag)) {
            return new ClubExchangeNameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_exchange_name_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBEXCHANGENOMOLAYOUT: {
          if ("layout/club_exchange_nomo_layout_0".equals(tag)) {
            return new ClubExchangeNomoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_exchange_nomo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBHAVEDATALAYOUT: {
          if ("layout/club_have_data_layout_0".equals(tag)) {
            return new ClubHaveDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_have_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBINVITATIONCODELAYOUT: {
          if ("layout/club_invitation_code_layout_0".equals(tag)) {
            return new ClubInvitationCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_invitation_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBITEMDETAILVP2: {
          if ("layout/club_item_detail_vp2_0".equals(tag)) {
            return new ClubItemDetailVp2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_item_detail_vp2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBITEMMANAGE: {
          if ("layout/club_item_manage_0".equals(tag)) {
            return new ClubItemManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_item_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBLISTLAYOUT: {
          if ("layout/club_list_layout_0".equals(tag)) {
            return new ClubListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBLISTTITLELAYOUT: {
          if ("layout/club_list_title_layout_0".equals(tag)) {
            return new ClubListTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_list_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBMAINLAYOUT: {
          if ("layout/club_main_layout_0".equals(tag)) {
            return new ClubMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBNODATALAYOUT: {
          if ("layout/club_no_data_layout_0".equals(tag)) {
            return new ClubNoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_no_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBNUMBERMANAGELAYOUT: {
          if ("layout/club_number_manage_layout_0".equals(tag)) {
            return new ClubNumberManageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_number_manage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBSEARCHLAYOUT: {
          if ("layout/club_search_layout_0".equals(tag)) {
            return new ClubSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBSORTLISTLAYOUT: {
          if ("layout/club_sort_list_layout_0".equals(tag)) {
            return new ClubSortListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_sort_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBTYPELAYOUT: {
          if ("layout/club_type_layout_0".equals(tag)) {
            return new ClubTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLEACTIVITY: {
          if ("layout/fragment_circle_activity_0".equals(tag)) {
            return new FragmentCircleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLERANK: {
          if ("layout/fragment_circle_rank_0".equals(tag)) {
            return new FragmentCircleRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLESIGNDETAILS: {
          if ("layout/fragment_circle_sign_details_0".equals(tag)) {
            return new FragmentCircleSignDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_sign_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMIC: {
          if ("layout/fragment_dynamic_0".equals(tag)) {
            return new FragmentDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
        }
        // Adding a layout takes four matching edits: a new constant, a put in the static block, a
        // case here, and a key in InnerLayoutIdLookup.
        case  LAYOUT_ITEMCIRCLEACTIVITY: {
          if ("layout/item_circle_activity_0".equals(tag)) {
            return new ItemCircleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, because every index placed in the table has a case, and
    // every case returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root yields several views. For a known layout it only checks that
   * the first view carries a tag, and it then returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here once the tag check passes, so callers get no binding
    // from this overload.
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout id. It is the inverse of the tag checks in
   * getDataBinder, since both use the same strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 at once, the same answer an unknown tag gets, without
    // consulting the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/club_type_layout_0" returns R.layout.club_type_layout, while
    // "layout/club_type_layout_1" is not a key, so tmpVal is null and 0 is returned. Reading
    // InnerLayoutIdLookup.sKeys loads that holder class, so its map is built on first use rather
    // than with the outer class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable name by its id. Any id other than 0 is absent, and SparseArray.get
   * then returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here loads InnerBrLookup and runs its static block, which fills the one
    // entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers of other modules whose layouts this class does not cover. Each call
   * builds fresh instances in a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 5 equals the number of adds below, so the list never resizes while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cj.common.DataBinderMapperImpl());
    result.add(new com.example.lib_ble.DataBinderMapperImpl());
    result.add(new com.example.lib_common_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a separate nested class, it is filled
   * only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with "_all", the only name this table holds.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-R.layout table used by getLayoutId. Its keys must equal the literals tested in
   * getDataBinder, or a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Requested capacity 27 rounds up to 32 buckets. With the default 0.75 load factor the table
     * resizes once it holds more than 24 entries, so the 27 puts below cause one resize. The
     * number is a sizing hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", the same form checked in
      // getDataBinder.
      sKeys.put("layout/activity_circle_detail_0", R.layout.activity_circle_detail);
      sKeys.put("layout/activity_circle_member_0", R.layout.activity_circle_member);
      sKeys.put("layout/activity_circle_sign_details_0", R.layout.activity_circle_sign_details);
      sKeys.put("layout/club_common_status_bar_0", R.layout.club_common_status_bar);
      sKeys.put("layout/club_create_layout_0", R.layout.club_create_layout);
      sKeys.put("layout/club_detail_main_layout_0", R.layout.club_detail_main_layout);
      sKeys.put("layout/club_detail_setting_layout_0", R.layout.club_detail_setting_layout);
      sKeys.put("layout/club_edt_position_layout_0", R.layout.club_edt_position_layout);
      sKeys.put("layout/club_exchange_name_layout_0", R.layout.club_exchange_name_layout);
      sKeys.put("layout/club_exchange_nomo_layout_0", R.layout.club_exchange_nomo_layout);
      sKeys.put("layout/club_have_data_layout_0", R.layout.club_have_data_layout);
      sKeys.put("layout/club_invitation_code_layout_0", R.layout.club_invitation_code_layout);
      sKeys.put("layout/club_item_detail_vp2_0", R.layout.club_item_detail_vp2);
      sKeys.put("layout/club_item_manage_0", R.layout.club_item_manage);
      sKeys.put("layout/club_list_layout_0", R.layout.club_list_layout);
      sKeys.put("layout/club_list_title_layout_0", R.layout.club_list_title_layout);
      sKeys.put("layout/club_main_layout_0", R.layout.club_main_layout);
      sKeys.put("layout/club_no_data_layout_0", R.layout.club_no_data_layout);
      sKeys.put("layout/club_number_manage_layout_0", R.layout.club_number_manage_layout);
      sKeys.put("layout/club_search_layout_0", R.layout.club_search_layout);
      sKeys.put("layout/club_sort_list_layout_0", R.layout.club_sort_list_layout);
      sKeys.put("layout/club_type_layout_0", R.layout.club_type_layout);
      sKeys.put("layout/fragment_circle_activity_0", R.layout.fragment_circle_activity);
      sKeys.put("layout/fragment_circle_rank_0", R.layout.fragment_circle_rank);
      sKeys.put("layout/fragment_circle_sign_details_0", R.layout.fragment_circle_sign_details);
      sKeys.put("layout/fragment_dynamic_0", R.layout.fragment_dynamic);
      sKeys.put("layout/item_circle_activity_0", R.layout.item_circle_activity);
    }
  }
}
