/*
 * Re-exports string resource ids under a class of its own. Each field is an int copied from the
 * R.string field of the same name, so other code can write ResourceIds.x instead of R.string.x. R
 * is used without an import, so it resolves to a class in this same package. The values are
 * resource ids, not text: getting the string needs a lookup such as Context.getString or
 * Resources.getString. The fields are filled in when this class is first initialized.
 */
package eu.dralero.resources;

public final class ResourceIds
{
  //Just a facade to r ...
  public static final int From = R.string.From;
  /**
   * The abc_ entries copy ids whose names match the action bar, search view, share provider and
   * toolbar descriptions. Each is kept under exactly the same name as in R.string, so a rename
   * there must be repeated here.
   */
  public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
  public static final int abc_action_bar_home_description_format = R.string.abc_action_bar_home_description_format;
  public static final int abc_action_bar_home_subtitle_description_format = R.string.abc_action_bar_home_subtitle_description_format;
  public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
  public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
  public static final int abc_action_mode_done = R.string.abc_action_mode_done;
  public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
  public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
  public static final int abc_search_hint = R.string.abc_search_hint;
  public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
  public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
  public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
  public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
  public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
  public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
  public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
  public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
  /**
   * The about_ entries keep the ids for the contact, me, news, thanks and version texts and titles
   * under their R.string names.
   */
  public static final int about_contact_mail = R.string.about_contact_mail;
  public static final int about_contact_text = R.string.about_contact_text;
  public static final int about_contact_title = R.string.about_contact_title;
  public static final int about_me_text = R.string.about_me_text;
  public static final int about_me_title = R.string.about_me_title;
  public static final int about_news_title = R.string.about_news_title;
  public static final int about_thanks_title = R.string.about_thanks_title;
  public static final int about_version_title = R.string.about_version_title;
  /**
   * The fields are sorted alphabetically by name, so related ids such as the weekday names are
   * spread through the list rather than grouped.
   */
  public static final int all_time = R.string.all_time;
  public static final int current_font = R.string.current_font;
  public static final int day = R.string.day;
  public static final int day_little = R.string.day_little;
  public static final int days = R.string.days;
  public static final int dev_notification_text = R.string.dev_notification_text;
  public static final int friday = R.string.friday;
  public static final int hour_little = R.string.hour_little;
  public static final int inf_to_1_min = R.string.inf_to_1_min;
  public static final int kilometer = R.string.kilometer;
  public static final int kilometer_acronym = R.string.kilometer_acronym;
  /**
   * log_filename holds a resource id, not a file name. The name itself has to be read through
   * Resources before it can be used as a path.
   */
  public static final int log_filename = R.string.log_filename;
  public static final int loren_long_content = R.string.loren_long_content;
  public static final int loren_medium_content = R.string.loren_medium_content;
  public static final int loren_title = R.string.loren_title;
  public static final int meter = R.string.meter;
  public static final int meter_acronym = R.string.meter_acronym;
  public static final int minute_little = R.string.minute_little;
  public static final int monday = R.string.monday;
  public static final int new_version_available = R.string.new_version_available;
  /**
   * sFor keeps the same odd name as its R.string field. Renaming it here would break the
   * name-for-name match with R.string.
   */
  public static final int sFor = R.string.sFor;
  public static final int saturday = R.string.saturday;
  public static final int seconds_little = R.string.seconds_little;
  public static final int sunday = R.string.sunday;
  public static final int test_button_button_text = R.string.test_button_button_text;
  public static final int test_button_title = R.string.test_button_title;
  public static final int this_month = R.string.this_month;
  public static final int this_week = R.string.this_week;
  public static final int thursday = R.string.thursday;
  public static final int to = R.string.to;
  public static final int today = R.string.today;
  public static final int tuesday = R.string.tuesday;
  /**
   * The utility_ entries keep the case of their R.string names exactly, such as utility_GO and
   * utility_cancel_x, because Java field names are case-sensitive.
   */
  public static final int utility_GO = R.string.utility_GO;
  public static final int utility_NO = R.string.utility_NO;
  public static final int utility_OFF = R.string.utility_OFF;
  public static final int utility_ON = R.string.utility_ON;
  public static final int utility_Tap = R.string.utility_Tap;
  public static final int utility_Total = R.string.utility_Total;
  public static final int utility_YES = R.string.utility_YES;
  public static final int utility_cancel_x = R.string.utility_cancel_x;
  public static final int utility_minus = R.string.utility_minus;
  public static final int utility_plus = R.string.utility_plus;
  public static final int utility_question_mark = R.string.utility_question_mark;
  public static final int utility_refresh = R.string.utility_refresh;
  /**
   * Last entry. A new string id needs its own line here, with the same name on both sides, before
   * code can reach it through this class.
   */
  public static final int wednesday = R.string.wednesday;
}
