/*
 * Holds int constants that name string resources, each a fixed identifier that code can pass to
 * Android resource lookups such as getString to fetch the text; the class keeps no state and has
 * no methods that read or change the values.
 */
package androidx.appcompat;

/**
 * Being final and holding only static final fields, the class acts as a namespace that callers
 * reference directly, as in R$string.abc_search_hint.
 */
public final class R$string {
  /**
   * The values from this field through abc_toolbar_collapse_description rise by exactly one per
   * field, from 2131820904 to 2131820930, so each name maps to a distinct int.
   */
  public static final int abc_action_bar_home_description = 2131820904;
  
  public static final int abc_action_bar_up_description = 2131820905;
  
  public static final int abc_action_menu_overflow_description = 2131820906;
  
  public static final int abc_action_mode_done = 2131820907;
  
  public static final int abc_activity_chooser_view_see_all = 2131820908;
  
  public static final int abc_activitychooserview_choose_application = 2131820909;
  
  public static final int abc_capital_off = 2131820910;
  
  public static final int abc_capital_on = 2131820911;
  
  public static final int abc_menu_alt_shortcut_label = 2131820912;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820913;
  
  public static final int abc_menu_delete_shortcut_label = 2131820914;
  
  public static final int abc_menu_enter_shortcut_label = 2131820915;
  
  public static final int abc_menu_function_shortcut_label = 2131820916;
  
  public static final int abc_menu_meta_shortcut_label = 2131820917;
  
  public static final int abc_menu_shift_shortcut_label = 2131820918;
  
  public static final int abc_menu_space_shortcut_label = 2131820919;
  
  public static final int abc_menu_sym_shortcut_label = 2131820920;
  
  public static final int abc_prepend_shortcut_label = 2131820921;
  
  public static final int abc_search_hint = 2131820922;
  
  public static final int abc_searchview_description_clear = 2131820923;
  
  public static final int abc_searchview_description_query = 2131820924;
  
  public static final int abc_searchview_description_search = 2131820925;
  
  public static final int abc_searchview_description_submit = 2131820926;
  
  public static final int abc_searchview_description_voice = 2131820927;
  
  public static final int abc_shareactionprovider_share_with = 2131820928;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820929;
  
  public static final int abc_toolbar_collapse_description = 2131820930;
  
  /**
   * This value is 1002 above abc_toolbar_collapse_description (2131821932 minus 2131820930), so it
   * does not continue the run of consecutive values above.
   */
  public static final int search_menu_title = 2131821932;
  
  /**
   * The private constructor blocks instantiation from outside the class, since callers need only
   * the static fields.
   */
  private R$string() {}
}
