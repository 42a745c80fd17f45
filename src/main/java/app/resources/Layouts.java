/*
 * Holds int identifiers for layout resources as static final fields. Some are set by their own
 * initializers and the rest in the static block at the end. The values follow the alphabetical
 * order of the names rather than the order of declaration. They run from 2131492864 to 2131492891
 * without gaps, then custom_dialog jumps to 2131492896, and the notification and select_dialog
 * fields take 2131492901 to 2131492910.
 */
package app.resources;

public final class Layouts {

    /**
     * Declared first but set in the static block to 2131492864, the lowest value here.
     */
    public static final int abc_action_bar_title_item;

    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    /**
     * Its value, 2131492865, lies between abc_action_bar_title_item (2131492864) and
     * abc_action_menu_item_layout (2131492866) because "bar_up" sorts before "menu". Read in
     * declaration order, the values look out of sequence.
     */
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;

    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;


    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;

    /**
     * This inline constant, 2131492884, sits between the blank finals abc_popup_menu_item_layout
     * (2131492883) and abc_screen_simple (2131492885).
     */
    public static final int abc_screen_content_include = 2131492884;

    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;

    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 2131492890;
    public static final int abc_tooltip;

    /**
     * The value jumps from abc_tooltip (2131492891) to 2131492896, and then to 2131492901 for
     * notification_action.
     */
    public static final int custom_dialog = 2131492896;
    public static final int notification_action = 2131492901;
    public static final int notification_action_tombstone = 2131492902;
    public static final int notification_template_custom_big = 2131492903;
    public static final int notification_template_icon_group = 2131492904;
    public static final int notification_template_part_chronometer = 2131492905;
    public static final int notification_template_part_time = 2131492906;
    public static final int select_dialog_item_material = 2131492907;
    public static final int select_dialog_multichoice_material = 2131492908;
    public static final int select_dialog_singlechoice_material = 2131492909;
    /**
     * It takes 2131492910, one above select_dialog_singlechoice_material, but it is set in the
     * static block, so callers read it at run time instead of inlining it.
     */
    public static final int support_simple_spinner_dropdown_item;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Each blank final declared above must be assigned here exactly once, or the class fails
        // to compile.
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        abc_tooltip = 2131492891;
        support_simple_spinner_dropdown_item = 2131492910;
    }

}
