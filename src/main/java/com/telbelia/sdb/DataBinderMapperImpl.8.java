package com.telbelia.sdb;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps data-binding layout tags to layout resource IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holder class. Its static block runs only when the class is first touched, on the first read of
   * sKeys, and not when DataBinderMapperImpl loads. The JVM runs a class initializer once and
   * makes other threads wait for it to finish, so every reader sees the completely filled map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 230 is the number of put calls below. It is only an initial size, not a limit, and HashMap
     * rounds it up to 256 buckets, so adding layouts needs no change here. The map is a plain,
     * unsynchronized HashMap that is written only in the static block below. It relies on never
     * being modified after initialization.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(230);

    static {
      // Each key is "<resource folder>/<layout file name>_0" and must match exactly, case
      // included. For example, res/layout/about_app_layout.xml gives "layout/about_app_layout_0".
      // A tag with no entry makes get return null. Renaming a layout file changes both the key
      // string and the R.layout field, so both have to be updated together. The order of entries
      // has no effect on lookups. Every key appears once, and a repeated key would silently
      // replace the earlier value.
      sKeys.put("layout/about_app_layout_0", R.layout.about_app_layout);
      sKeys.put("layout/account_security_layout_0", R.layout.account_security_layout);
      sKeys.put("layout/action_detail_layout_0", R.layout.action_detail_layout);
      sKeys.put("layout/action_layout_0", R.layout.action_layout);
      sKeys.put("layout/action_search_layout_0", R.layout.action_search_layout);
      sKeys.put("layout/action_video_layout_0", R.layout.action_video_layout);
      sKeys.put("layout/actionlist_new_layout_0", R.layout.actionlist_new_layout);
      sKeys.put("layout/actionlist_new_only_video2_layout_0", R.layout.actionlist_new_only_video2_layout);
      sKeys.put("layout/actionlist_new_only_video_layout_0", R.layout.actionlist_new_only_video_layout);
      sKeys.put("layout/activity_ad_dialog_0", R.layout.activity_ad_dialog);
      sKeys.put("layout/activity_basicinfo_set_0", R.layout.activity_basicinfo_set);
      sKeys.put("layout/activity_cancel_user_0", R.layout.activity_cancel_user);
      sKeys.put("layout/activity_create_course_plan_0", R.layout.activity_create_course_plan);
      sKeys.put("layout/activity_create_schedule_plan_0", R.layout.activity_create_schedule_plan);
      sKeys.put("layout/activity_create_sport_plan_0", R.layout.activity_create_sport_plan);
      sKeys.put("layout/activity_custom_action_0", R.layout.activity_custom_action);
      sKeys.put("layout/activity_diary_layout_0", R.layout.activity_diary_layout);
      sKeys.put("layout/activity_feedback_details_0", R.layout.activity_feedback_details);
      sKeys.put("layout/activity_fitness_create_custom_action_0", R.layout.activity_fitness_create_custom_action);
      sKeys.put("layout/activity_fitness_create_custom_action_v2_0", R.layout.activity_fitness_create_custom_action_v2);
      sKeys.put("layout/activity_fitness_plan_create_0", R.layout.activity_fitness_plan_create);
      sKeys.put("layout/activity_fitness_plan_editor_0", R.layout.activity_fitness_plan_editor);
      sKeys.put("layout/activity_fitness_statistics_0", R.layout.activity_fitness_statistics);
      sKeys.put("layout/activity_fitness_training_0", R.layout.activity_fitness_training);
      sKeys.put("layout/activity_new_referral_program_statistics_0", R.layout.activity_new_referral_program_statistics);
      sKeys.put("layout/activity_new_year_0", R.layout.activity_new_year);
      sKeys.put("layout/activity_new_year_rule_0", R.layout.activity_new_year_rule);
      sKeys.put("layout/activity_schedule_details_0", R.layout.activity_schedule_details);
      sKeys.put("layout/activity_schedule_details_new_0", R.layout.activity_schedule_details_new);
      sKeys.put("layout/activity_schedule_plan_note_0", R.layout.activity_schedule_plan_note);
      sKeys.put("layout/activity_schedule_question_0", R.layout.activity_schedule_question);
      sKeys.put("layout/activity_schedule_statistics_0", R.layout.activity_schedule_statistics);
      sKeys.put("layout/activity_schedule_training_0", R.layout.activity_schedule_training);
      sKeys.put("layout/activity_schedule_training_new_0", R.layout.activity_schedule_training_new);
      sKeys.put("layout/activity_schedule_warm_up_editor_0", R.layout.activity_schedule_warm_up_editor);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_course_plan_0", R.layout.activity_search_course_plan);
      sKeys.put("layout/activity_search_device_0", R.layout.activity_search_device);
      sKeys.put("layout/activity_select_training_day_0", R.layout.activity_select_training_day);
      sKeys.put("layout/activity_sport_details_0", R.layout.activity_sport_details);
      sKeys.put("layout/activity_sport_running_0", R.layout.activity_sport_running);
      sKeys.put("layout/activity_sport_statistics_0", R.layout.activity_sport_statistics);
      sKeys.put("layout/activity_test_line_0", R.layout.activity_test_line);
      sKeys.put("layout/activity_train_new_statistics_0", R.layout.activity_train_new_statistics);
      sKeys.put("layout/activity_unbind_device_0", R.layout.activity_unbind_device);
      sKeys.put("layout/activity_video_fullscreen2_0", R.layout.activity_video_fullscreen2);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_details_0", R.layout.activity_wallet_details);
      sKeys.put("layout/activity_wallet_new_0", R.layout.activity_wallet_new);
      sKeys.put("layout/activity_weight_details_0", R.layout.activity_weight_details);
      sKeys.put("layout/add_device_layout_0", R.layout.add_device_layout);
      sKeys.put("layout/alib_action_item_combination_layout_0", R.layout.alib_action_item_combination_layout);
      sKeys.put("layout/alib_action_item_layout_0", R.layout.alib_action_item_layout);
      sKeys.put("layout/alib_action_item_ry_layout_0", R.layout.alib_action_item_ry_layout);
      sKeys.put("layout/alib_action_item_title_layout_0", R.layout.alib_action_item_title_layout);
      sKeys.put("layout/alib_position_item_layout_0", R.layout.alib_position_item_layout);
      sKeys.put("layout/all_rank_layout_0", R.layout.all_rank_layout);
      sKeys.put("layout/app_include_title_0", R.layout.app_include_title);
      sKeys.put("layout/balance_device_detail_0", R.layout.balance_device_detail);
      sKeys.put("layout/bicycle_all_layout_0", R.layout.bicycle_all_layout);
      sKeys.put("layout/bicycle_statics_layout_0", R.layout.bicycle_statics_layout);
      sKeys.put("layout/choosephonecode_layout_0", R.layout.choosephonecode_layout);
      // Folder qualifiers stay in the key, so a layout that exists in several resource folders
      // needs one key per folder. Android gives every variant of a layout the same R.layout ID.
      // That is why "layout-en/common_status_bar_0" and "layout/common_status_bar_0" both map to
      // R.layout.common_status_bar. The tag tells which file was inflated; the ID alone does not.
      sKeys.put("layout-en/common_status_bar_0", R.layout.common_status_bar);
      sKeys.put("layout/common_status_bar_0", R.layout.common_status_bar);
      sKeys.put("layout/common_status_img_bar_0", R.layout.common_status_img_bar);
      sKeys.put("layout/device_temp_layout_0", R.layout.device_temp_layout);
      sKeys.put("layout/devices_layout_0", R.layout.devices_layout);
      sKeys.put("layout/dialog_statistics_calendar_layout_0", R.layout.dialog_statistics_calendar_layout);
      sKeys.put("layout/dialog_statistics_calendar_layout2_0", R.layout.dialog_statistics_calendar_layout2);
      sKeys.put("layout/download_layout_0", R.layout.download_layout);
      sKeys.put("layout/drink_edit_layout_0", R.layout.drink_edit_layout);
      sKeys.put("layout/drink_reminds_item_0", R.layout.drink_reminds_item);
      sKeys.put("layout/drink_type_item_0", R.layout.drink_type_item);
      sKeys.put("layout/dumbbell_bind_main_layout_0", R.layout.dumbbell_bind_main_layout);
      sKeys.put("layout/dumbbell_connect_layout_0", R.layout.dumbbell_connect_layout);
      // There are three smallest-width variants of one file (768dp, 600dp and the default folder),
      // all sharing one ID. A new qualified folder for any listed layout needs its own line like
      // these, or its tag finds no entry.
      sKeys.put("layout-sw768dp/dumbbell_layout_0", R.layout.dumbbell_layout);
      sKeys.put("layout-sw600dp/dumbbell_layout_0", R.layout.dumbbell_layout);
      sKeys.put("layout/dumbbell_layout_0", R.layout.dumbbell_layout);
      sKeys.put("layout/dumbbell_main_layout_0", R.layout.dumbbell_main_layout);
      sKeys.put("layout/dumbbell_statistics_piechart_customlayout_0", R.layout.dumbbell_statistics_piechart_customlayout);
      sKeys.put("layout/dumbbell_statistics_piechart_layout_0", R.layout.dumbbell_statistics_piechart_layout);
      sKeys.put("layout/fans_layout_0", R.layout.fans_layout);
      sKeys.put("layout/find_people_layout_0", R.layout.find_people_layout);
      sKeys.put("layout/follow_item_layout_0", R.layout.follow_item_layout);
      sKeys.put("layout/follow_layout_0", R.layout.follow_layout);
      sKeys.put("layout/follow_list_layout_0", R.layout.follow_list_layout);
      sKeys.put("layout/follow_sreach_layout_0", R.layout.follow_sreach_layout);
      sKeys.put("layout/fragment_course_main_new_0", R.layout.fragment_course_main_new);
      // Same pattern as above: the sw600dp copy of fragment_curriculum and the default one resolve
      // to the same R.layout value.
      sKeys.put("layout-sw600dp/fragment_curriculum_0", R.layout.fragment_curriculum);
      sKeys.put("layout/fragment_curriculum_0", R.layout.fragment_curriculum);
      sKeys.put("layout/fragment_home_main_0", R.layout.fragment_home_main);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      sKeys.put("layout/fragment_mine_new_0", R.layout.fragment_mine_new);
      sKeys.put("layout/fragment_mine_new_two_0", R.layout.fragment_mine_new_two);
      sKeys.put("layout/fragment_plan_0", R.layout.fragment_plan);
      sKeys.put("layout/fragment_statistics_home_0", R.layout.fragment_statistics_home);
      sKeys.put("layout/happy_html_activity_layout_0", R.layout.happy_html_activity_layout);
      sKeys.put("layout/header_bicycle_0", R.layout.header_bicycle);
      sKeys.put("layout/header_rope_static_dayweekmonth_0", R.layout.header_rope_static_dayweekmonth);
      sKeys.put("layout/header_rope_sum_layout_0", R.layout.header_rope_sum_layout);
      sKeys.put("layout-sw600dp/header_static_allsum_0", R.layout.header_static_allsum);
      sKeys.put("layout/header_static_allsum_0", R.layout.header_static_allsum);
      sKeys.put("layout/header_static_dumbell_0", R.layout.header_static_dumbell);
      sKeys.put("layout/header_static_walk_0", R.layout.header_static_walk);
      sKeys.put("layout/header_static_walk_total_0", R.layout.header_static_walk_total);
      // Here the unqualified key comes before its sw600dp twin, the reverse of the earlier pairs.
      // In a HashMap this changes nothing.
      sKeys.put("layout/header_statics_all_0", R.layout.header_statics_all);
      sKeys.put("layout-sw600dp/header_statics_all_0", R.layout.header_statics_all);
      sKeys.put("layout/header_statictic_include_0", R.layout.header_statictic_include);
      sKeys.put("layout/header_three_compare_layout_0", R.layout.header_three_compare_layout);
      sKeys.put("layout/header_two_compare_layout_0", R.layout.header_two_compare_layout);
      sKeys.put("layout/help_callback_layout_0", R.layout.help_callback_layout);
      sKeys.put("layout/html_activity_layout_0", R.layout.html_activity_layout);
      sKeys.put("layout/html_activity_test_layout_0", R.layout.html_activity_test_layout);
      sKeys.put("layout/html_dirty_activity_layout_0", R.layout.html_dirty_activity_layout);
      sKeys.put("layout/include_compare_one_0", R.layout.include_compare_one);
      sKeys.put("layout-sw600dp/include_statics_threeweight_0", R.layout.include_statics_threeweight);
      sKeys.put("layout/include_statics_threeweight_0", R.layout.include_statics_threeweight);
      sKeys.put("layout/include_statics_timedata_0", R.layout.include_statics_timedata);
      sKeys.put("layout/integral_detail_layout_0", R.layout.integral_detail_layout);
      sKeys.put("layout/integral_exchange_discount_gifts_layout_0", R.layout.integral_exchange_discount_gifts_layout);
      sKeys.put("layout/integral_exchange_gifts_layout_0", R.layout.integral_exchange_gifts_layout);
      sKeys.put("layout/integral_exchange_goods_gifts_layout_0", R.layout.integral_exchange_goods_gifts_layout);
      sKeys.put("layout/integral_main_layout_0", R.layout.integral_main_layout);
      sKeys.put("layout/integral_mine_gifts_layout_0", R.layout.integral_mine_gifts_layout);
      sKeys.put("layout/integral_new_mine_gifts_layout_0", R.layout.integral_new_mine_gifts_layout);
      sKeys.put("layout/integral_part_item_layout_0", R.layout.integral_part_item_layout);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_dumbbell_home_vp_0", R.layout.item_dumbbell_home_vp);
      sKeys.put("layout/item_dumbbell_schedule_action_layout_0", R.layout.item_dumbbell_schedule_action_layout);
      sKeys.put("layout/item_dumbbell_schedule_group_layout_0", R.layout.item_dumbbell_schedule_group_layout);
      sKeys.put("layout/item_dumbbell_statistics_area_0", R.layout.item_dumbbell_statistics_area);
      sKeys.put("layout/item_dumbbell_statistics_calendar_layout_0", R.layout.item_dumbbell_statistics_calendar_layout);
      sKeys.put("layout/item_dumbbell_statistics_tab_layout_0", R.layout.item_dumbbell_statistics_tab_layout);
      sKeys.put("layout/item_integral_exchange_0", R.layout.item_integral_exchange);
      sKeys.put("layout/item_member_task_layout_0", R.layout.item_member_task_layout);
      sKeys.put("layout/item_mine_gifts_layout_0", R.layout.item_mine_gifts_layout);
      sKeys.put("layout/item_plan_directory_0", R.layout.item_plan_directory);
      sKeys.put("layout/item_plan_tips_0", R.layout.item_plan_tips);
      sKeys.put("layout/item_schedule_action_drag_0", R.layout.item_schedule_action_drag);
      sKeys.put("layout/item_schedule_choose_action_layout_0", R.layout.item_schedule_choose_action_layout);
      sKeys.put("layout/item_schedule_train_action_0", R.layout.item_schedule_train_action);
      sKeys.put("layout/item_schedule_train_motion_0", R.layout.item_schedule_train_motion);
      sKeys.put("layout/item_scheduleparticulars_vp2_0", R.layout.item_scheduleparticulars_vp2);
      sKeys.put("layout/item_sport_log_stats_0", R.layout.item_sport_log_stats);
      sKeys.put("layout/item_statics_all_sum_0", R.layout.item_statics_all_sum);
      sKeys.put("layout/item_statics_dumbell_0", R.layout.item_statics_dumbell);
      sKeys.put("layout/item_statistics_sport_layout_0", R.layout.item_statistics_sport_layout);
      sKeys.put("layout/item_withdrawal_amount_0", R.layout.item_withdrawal_amount);
      sKeys.put("layout/layout_connect_dumbell_0", R.layout.layout_connect_dumbell);
      sKeys.put("layout/layout_statistics_free_score_0", R.layout.layout_statistics_free_score);
      sKeys.put("layout/member_detail_layout_0", R.layout.member_detail_layout);
      sKeys.put("layout/member_develop_layout_0", R.layout.member_develop_layout);
      sKeys.put("layout/mine_layout_0", R.layout.mine_layout);
      sKeys.put("layout/mine_layout_text_0", R.layout.mine_layout_text);
      sKeys.put("layout/modify_memo_layout_0", R.layout.modify_memo_layout);
      sKeys.put("layout/my_device_layout_0", R.layout.my_device_layout);
      sKeys.put("layout/new_pwd_retrieve_0", R.layout.new_pwd_retrieve);
      sKeys.put("layout/notice_layout_0", R.layout.notice_layout);
      sKeys.put("layout/questionbuildlayout_0", R.layout.questionbuildlayout);
      sKeys.put("layout/questionnaivestepone_layout_0", R.layout.questionnaivestepone_layout);
      sKeys.put("layout/questionnaivesteptwo_layout_0", R.layout.questionnaivesteptwo_layout);
      sKeys.put("layout/rank_statics_layout_0", R.layout.rank_statics_layout);
      sKeys.put("layout/rope_detail_layout_0", R.layout.rope_detail_layout);
      sKeys.put("layout/rope_staticstic_dwm_layout_0", R.layout.rope_staticstic_dwm_layout);
      sKeys.put("layout/scanqrcpde_layout_0", R.layout.scanqrcpde_layout);
      sKeys.put("layout/schedule_particulars_current_layout_0", R.layout.schedule_particulars_current_layout);
      sKeys.put("layout/schedule_particulars_directory_layout_0", R.layout.schedule_particulars_directory_layout);
      sKeys.put("layout/schedule_particulars_layout_0", R.layout.schedule_particulars_layout);
      sKeys.put("layout/schedule_particulars_tips_layout_0", R.layout.schedule_particulars_tips_layout);
      sKeys.put("layout/score_today_inclue_0", R.layout.score_today_inclue);
      sKeys.put("layout/share_data_layout_0", R.layout.share_data_layout);
      sKeys.put("layout/share_dumbbell_layout_0", R.layout.share_dumbbell_layout);
      sKeys.put("layout/share_layout_0", R.layout.share_layout);
      sKeys.put("layout/share_long_pic_item_layout_0", R.layout.share_long_pic_item_layout);
      sKeys.put("layout/share_month_nomal_layout_0", R.layout.share_month_nomal_layout);
      sKeys.put("layout/share_month_walk_layout_0", R.layout.share_month_walk_layout);
      sKeys.put("layout/share_new_data_layout_0", R.layout.share_new_data_layout);
      sKeys.put("layout/share_rope_step_data_layout_0", R.layout.share_rope_step_data_layout);
      sKeys.put("layout/share_step_layout_0", R.layout.share_step_layout);
      sKeys.put("layout/share_type2_layout_0", R.layout.share_type2_layout);
      sKeys.put("layout/show_mine_backgound_layout_0", R.layout.show_mine_backgound_layout);
      sKeys.put("layout/sport_log_list_layout_0", R.layout.sport_log_list_layout);
      sKeys.put("layout/sport_main_layout_0", R.layout.sport_main_layout);
      sKeys.put("layout/sport_statics_layout_0", R.layout.sport_statics_layout);
      sKeys.put("layout/sport_type_layout_0", R.layout.sport_type_layout);
      sKeys.put("layout/static_new_rank_layout_0", R.layout.static_new_rank_layout);
      sKeys.put("layout/static_rank_layout_0", R.layout.static_rank_layout);
      sKeys.put("layout/staticis_bicycle_layout_0", R.layout.staticis_bicycle_layout);
      // Every "-sw600dp" key in this block repeats a layout that also has a plain "layout/" key.
      // Removing the qualified file from resources without removing its line here leaves a key
      // that no inflated view will carry, but it still maps to a valid ID.
      sKeys.put("layout-sw600dp/staticisall_layout_0", R.layout.staticisall_layout);
      sKeys.put("layout/staticisall_layout_0", R.layout.staticisall_layout);
      sKeys.put("layout/staticisdumbbell_contain_layout_0", R.layout.staticisdumbbell_contain_layout);
      sKeys.put("layout/staticisdumbbell_layout_0", R.layout.staticisdumbbell_layout);
      sKeys.put("layout/staticiswork_layout_0", R.layout.staticiswork_layout);
      sKeys.put("layout/statics_all_layout_0", R.layout.statics_all_layout);
      sKeys.put("layout-sw600dp/statics_all_layout_0", R.layout.statics_all_layout);
      sKeys.put("layout/statics_total_normal_layout_0", R.layout.statics_total_normal_layout);
      sKeys.put("layout/statictic_wark_nonesum_0", R.layout.statictic_wark_nonesum);
      sKeys.put("layout/statictic_wark_nonesum_new_0", R.layout.statictic_wark_nonesum_new);
      sKeys.put("layout-sw600dp/statictic_wark_nonesum_new_0", R.layout.statictic_wark_nonesum_new);
      sKeys.put("layout/statictic_wark_sum_0", R.layout.statictic_wark_sum);
      sKeys.put("layout/statist_share_layout_0", R.layout.statist_share_layout);
      sKeys.put("layout/statistic_new_layout_0", R.layout.statistic_new_layout);
      sKeys.put("layout/statistics_dumbbell_bodyparts_barchartlayout_0", R.layout.statistics_dumbbell_bodyparts_barchartlayout);
      sKeys.put("layout/statistics_dumbbell_line_chartlayout_0", R.layout.statistics_dumbbell_line_chartlayout);
      sKeys.put("layout/statistics_dumbbell_time_barchartlayout_0", R.layout.statistics_dumbbell_time_barchartlayout);
      sKeys.put("layout/statistics_fitness_area_layout_0", R.layout.statistics_fitness_area_layout);
      sKeys.put("layout/statistics_log_stats_layout_0", R.layout.statistics_log_stats_layout);
      sKeys.put("layout/statistics_tab_layout_0", R.layout.statistics_tab_layout);
      // The remaining entries follow the same one-key-per-file rule. Every value is a generated
      // R.layout constant, so a key whose layout file is deleted stops compiling rather than
      // mapping to a stale ID.
      sKeys.put("layout/template_layout_0", R.layout.template_layout);
      sKeys.put("layout/tips_layout_0", R.layout.tips_layout);
      sKeys.put("layout/topic_home_layout_0", R.layout.topic_home_layout);
      sKeys.put("layout/twenty_one_share_layout_0", R.layout.twenty_one_share_layout);
      sKeys.put("layout/twenty_share_dialog_0", R.layout.twenty_share_dialog);
      sKeys.put("layout/valentinesday_layout_0", R.layout.valentinesday_layout);
      sKeys.put("layout/wallet_content_cash_layout_0", R.layout.wallet_content_cash_layout);
      sKeys.put("layout/wallet_content_giftmoney_layout_0", R.layout.wallet_content_giftmoney_layout);
      sKeys.put("layout/wallet_head_cash_layout_0", R.layout.wallet_head_cash_layout);
      sKeys.put("layout/wallet_head_giftmoney_layout_0", R.layout.wallet_head_giftmoney_layout);
      sKeys.put("layout/water_choose_dialog_0", R.layout.water_choose_dialog);
      sKeys.put("layout/water_choose_implete_dialog_0", R.layout.water_choose_implete_dialog);
      sKeys.put("layout/water_drink_remind_layout_0", R.layout.water_drink_remind_layout);
      sKeys.put("layout/water_main_layout_0", R.layout.water_main_layout);
      sKeys.put("layout/water_remind_time_0", R.layout.water_remind_time);
      sKeys.put("layout/water_reminds_item_0", R.layout.water_reminds_item);
      sKeys.put("layout/water_reminds_layout_0", R.layout.water_reminds_layout);
      sKeys.put("layout/wechatbindothersituation1_0", R.layout.wechatbindothersituation1);
      sKeys.put("layout/weight_data_detail_layout_0", R.layout.weight_data_detail_layout);
      sKeys.put("layout/weight_detail_item_0", R.layout.weight_detail_item);
      sKeys.put("layout/weight_main_layout_0", R.layout.weight_main_layout);
    }
  }
}
