/*
 * Holds a fixed table of named int constants with no methods, no mutable state and no required
 * call order. Other code reads a constant by its name. Each field is a public static final int set
 * from an int literal, so Java treats it as a compile-time constant and copies its value into
 * every class that refers to it. The values rise in declaration order and no two are equal. The
 * names fall into prefix groups, and within those groups most names come in _dark/_light pairs or
 * as zero-padded numbered runs.
 */
package b.m;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance has no instance fields and adds nothing over reading the
 * static fields directly. Because every field is a constant, a changed value only reaches classes
 * that reference it once they are recompiled, as their class files keep the old literal.
 */
public final class drawable {
   /**
    * The abc_ group runs up to abc_vector_test. Its values climb from 2131165186 to 2131165271,
    * mostly one apart. The group's names mix several suffix patterns (_material, _mtrl_alpha,
    * _holo_dark/_holo_light, numbered _mtrl_ steps), which the values do not reflect; only the
    * declared order does.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131165186;
   public static final int abc_action_bar_item_background_material = 2131165187;
   public static final int abc_btn_borderless_material = 2131165188;
   public static final int abc_btn_check_material = 2131165189;
   /**
    * Numbered names such as _000 and _015 are separate constants with separate values. Here _000
    * is 2131165191 and _015 is 2131165192, one apart, so the digits in a name are not a formula
    * for its value.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131165191;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131165192;
   public static final int abc_btn_colored_material = 2131165193;
   public static final int abc_btn_default_mtrl_shape = 2131165194;
   public static final int abc_btn_radio_material = 2131165195;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131165197;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131165198;
   /**
    * The _00001 and _00012 suffixes keep their leading zeros as written. A lookup that builds the
    * name as a string must reproduce that exact padding to match a field.
    */
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165199;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165200;
   public static final int abc_cab_background_internal_bg = 2131165201;
   public static final int abc_cab_background_top_material = 2131165202;
   public static final int abc_cab_background_top_mtrl_alpha = 2131165203;
   public static final int abc_control_background_material = 2131165204;
   public static final int abc_dialog_material_background = 2131165205;
   public static final int abc_edit_text_material = 2131165206;
   public static final int abc_ic_ab_back_material = 2131165207;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131165208;
   public static final int abc_ic_clear_material = 2131165209;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165210;
   public static final int abc_ic_go_search_api_material = 2131165211;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165212;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131165213;
   public static final int abc_ic_menu_overflow_material = 2131165214;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165215;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165216;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131165217;
   public static final int abc_ic_search_api_material = 2131165218;
   /**
    * The 16dp, 36dp and 48dp variants of each star name are distinct constants, and the half-star
    * set repeats the same three suffixes. Each of the six has its own value, from 2131165219
    * through 2131165224 in declaration order.
    */
   public static final int abc_ic_star_black_16dp = 2131165219;
   public static final int abc_ic_star_black_36dp = 2131165220;
   public static final int abc_ic_star_black_48dp = 2131165221;
   public static final int abc_ic_star_half_black_16dp = 2131165222;
   public static final int abc_ic_star_half_black_36dp = 2131165223;
   public static final int abc_ic_star_half_black_48dp = 2131165224;
   public static final int abc_ic_voice_search_api_material = 2131165225;
   /**
    * Dark and light variants are declared as adjacent pairs, dark first, with the light value one
    * higher. For example, abc_item_background_holo_dark is 2131165226 and
    * abc_item_background_holo_light is 2131165227. The same dark-then-light ordering recurs
    * through the list_pressed, list_selector and text_select_handle entries below.
    */
   public static final int abc_item_background_holo_dark = 2131165226;
   public static final int abc_item_background_holo_light = 2131165227;
   public static final int abc_list_divider_material = 2131165228;
   public static final int abc_list_divider_mtrl_alpha = 2131165229;
   public static final int abc_list_focused_holo = 2131165230;
   public static final int abc_list_longpressed_holo = 2131165231;
   public static final int abc_list_pressed_holo_dark = 2131165232;
   public static final int abc_list_pressed_holo_light = 2131165233;
   public static final int abc_list_selector_background_transition_holo_dark = 2131165234;
   public static final int abc_list_selector_background_transition_holo_light = 2131165235;
   public static final int abc_list_selector_disabled_holo_dark = 2131165236;
   public static final int abc_list_selector_disabled_holo_light = 2131165237;
   public static final int abc_list_selector_holo_dark = 2131165238;
   public static final int abc_list_selector_holo_light = 2131165239;
   /**
    * The names ending in _mult, _mtrl_am_alpha and _mtrl_alpha are kept exactly as written. Code
    * that selects among these constants by reflection or by name text depends on those spellings,
    * while code that refers to the fields directly is checked by the compiler.
    */
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165240;
   public static final int abc_popup_background_mtrl_mult = 2131165241;
   public static final int abc_ratingbar_indicator_material = 2131165242;
   public static final int abc_ratingbar_material = 2131165243;
   public static final int abc_ratingbar_small_material = 2131165244;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131165245;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165246;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165247;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131165248;
   public static final int abc_scrubber_track_mtrl_alpha = 2131165249;
   public static final int abc_seekbar_thumb_material = 2131165250;
   public static final int abc_seekbar_tick_mark_material = 2131165251;
   public static final int abc_seekbar_track_material = 2131165252;
   public static final int abc_spinner_mtrl_am_alpha = 2131165253;
   public static final int abc_spinner_textfield_background_material = 2131165254;
   public static final int abc_switch_thumb_material = 2131165255;
   public static final int abc_switch_track_mtrl_alpha = 2131165256;
   public static final int abc_tab_indicator_material = 2131165257;
   public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
   public static final int abc_text_cursor_material = 2131165259;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131165260;
   public static final int abc_text_select_handle_left_mtrl_light = 2131165261;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131165262;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131165263;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131165264;
   public static final int abc_text_select_handle_right_mtrl_light = 2131165265;
   public static final int abc_textfield_activated_mtrl_alpha = 2131165266;
   public static final int abc_textfield_default_mtrl_alpha = 2131165267;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131165268;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131165269;
   public static final int abc_textfield_search_material = 2131165270;
   public static final int abc_vector_test = 2131165271;
   /**
    * The ic_ group starts at 2131165293, well above the last abc_ value of 2131165271. Values are
    * distinct across groups, so one int is enough to tell any two of these constants apart, for
    * instance as separate case labels in one switch.
    */
   public static final int ic_audiotrack_dark = 2131165293;
   public static final int ic_audiotrack_light = 2131165294;
   public static final int ic_checked_checkbox = 2131165295;
   public static final int ic_dialog_close_dark = 2131165296;
   public static final int ic_dialog_close_light = 2131165297;
   /**
    * The collapse run has sixteen constants, _00 through _15, with consecutive values. Frame n is
    * 2131165298 + n. Tracing n = 7 gives 2131165305, which matches ic_group_collapse_07, and n =
    * 15 gives 2131165313, the last one in the run.
    */
   public static final int ic_group_collapse_00 = 2131165298;
   public static final int ic_group_collapse_01 = 2131165299;
   public static final int ic_group_collapse_02 = 2131165300;
   public static final int ic_group_collapse_03 = 2131165301;
   public static final int ic_group_collapse_04 = 2131165302;
   public static final int ic_group_collapse_05 = 2131165303;
   public static final int ic_group_collapse_06 = 2131165304;
   public static final int ic_group_collapse_07 = 2131165305;
   public static final int ic_group_collapse_08 = 2131165306;
   public static final int ic_group_collapse_09 = 2131165307;
   public static final int ic_group_collapse_10 = 2131165308;
   public static final int ic_group_collapse_11 = 2131165309;
   public static final int ic_group_collapse_12 = 2131165310;
   public static final int ic_group_collapse_13 = 2131165311;
   public static final int ic_group_collapse_14 = 2131165312;
   public static final int ic_group_collapse_15 = 2131165313;
   /**
    * The expand run continues straight after the collapse run with the same sixteen-frame shape.
    * Frame n is 2131165314 + n, so _00 is 2131165314, _09 is 2131165323 and _15 is 2131165329.
    */
   public static final int ic_group_expand_00 = 2131165314;
   public static final int ic_group_expand_01 = 2131165315;
   public static final int ic_group_expand_02 = 2131165316;
   public static final int ic_group_expand_03 = 2131165317;
   public static final int ic_group_expand_04 = 2131165318;
   public static final int ic_group_expand_05 = 2131165319;
   public static final int ic_group_expand_06 = 2131165320;
   public static final int ic_group_expand_07 = 2131165321;
   public static final int ic_group_expand_08 = 2131165322;
   public static final int ic_group_expand_09 = 2131165323;
   public static final int ic_group_expand_10 = 2131165324;
   public static final int ic_group_expand_11 = 2131165325;
   public static final int ic_group_expand_12 = 2131165326;
   public static final int ic_group_expand_13 = 2131165327;
   public static final int ic_group_expand_14 = 2131165328;
   public static final int ic_group_expand_15 = 2131165329;
   /**
    * The media pause, play and stop constants each come as a dark/light pair with the light value
    * one above the dark. For example, pause is 2131165332 and 2131165333, and stop is 2131165336
    * and 2131165337.
    */
   public static final int ic_media_pause_dark = 2131165332;
   public static final int ic_media_pause_light = 2131165333;
   public static final int ic_media_play_dark = 2131165334;
   public static final int ic_media_play_light = 2131165335;
   public static final int ic_media_stop_dark = 2131165336;
   public static final int ic_media_stop_light = 2131165337;
   public static final int ic_mr_button_connected_00_dark = 2131165338;
   public static final int ic_mr_button_connected_00_light = 2131165339;
   public static final int ic_mr_button_connected_01_dark = 2131165340;
   public static final int ic_mr_button_connected_01_light = 2131165341;
   public static final int ic_mr_button_connected_02_dark = 2131165342;
   public static final int ic_mr_button_connected_02_light = 2131165343;
   public static final int ic_mr_button_connected_03_dark = 2131165344;
   public static final int ic_mr_button_connected_03_light = 2131165345;
   public static final int ic_mr_button_connected_04_dark = 2131165346;
   public static final int ic_mr_button_connected_04_light = 2131165347;
   public static final int ic_mr_button_connected_05_dark = 2131165348;
   public static final int ic_mr_button_connected_05_light = 2131165349;
   public static final int ic_mr_button_connected_06_dark = 2131165350;
   public static final int ic_mr_button_connected_06_light = 2131165351;
   public static final int ic_mr_button_connected_07_dark = 2131165352;
   public static final int ic_mr_button_connected_07_light = 2131165353;
   public static final int ic_mr_button_connected_08_dark = 2131165354;
   public static final int ic_mr_button_connected_08_light = 2131165355;
   public static final int ic_mr_button_connected_09_dark = 2131165356;
   public static final int ic_mr_button_connected_09_light = 2131165357;
   public static final int ic_mr_button_connected_10_dark = 2131165358;
   public static final int ic_mr_button_connected_10_light = 2131165359;
   public static final int ic_mr_button_connected_11_dark = 2131165360;
   public static final int ic_mr_button_connected_11_light = 2131165361;
   public static final int ic_mr_button_connected_12_dark = 2131165362;
   public static final int ic_mr_button_connected_12_light = 2131165363;
   public static final int ic_mr_button_connected_13_dark = 2131165364;
   public static final int ic_mr_button_connected_13_light = 2131165365;
   public static final int ic_mr_button_connected_14_dark = 2131165366;
   public static final int ic_mr_button_connected_14_light = 2131165367;
   public static final int ic_mr_button_connected_15_dark = 2131165368;
   public static final int ic_mr_button_connected_15_light = 2131165369;
   public static final int ic_mr_button_connected_16_dark = 2131165370;
   public static final int ic_mr_button_connected_16_light = 2131165371;
   public static final int ic_mr_button_connected_17_dark = 2131165372;
   public static final int ic_mr_button_connected_17_light = 2131165373;
   public static final int ic_mr_button_connected_18_dark = 2131165374;
   public static final int ic_mr_button_connected_18_light = 2131165375;
   public static final int ic_mr_button_connected_19_dark = 2131165376;
   public static final int ic_mr_button_connected_19_light = 2131165377;
   public static final int ic_mr_button_connected_20_dark = 2131165378;
   public static final int ic_mr_button_connected_20_light = 2131165379;
   public static final int ic_mr_button_connected_21_dark = 2131165380;
   public static final int ic_mr_button_connected_21_light = 2131165381;
   public static final int ic_mr_button_connected_22_dark = 2131165382;
   public static final int ic_mr_button_connected_22_light = 2131165383;
   public static final int ic_mr_button_connected_23_dark = 2131165384;
   public static final int ic_mr_button_connected_23_light = 2131165385;
   public static final int ic_mr_button_connected_24_dark = 2131165386;
   public static final int ic_mr_button_connected_24_light = 2131165387;
   public static final int ic_mr_button_connected_25_dark = 2131165388;
   public static final int ic_mr_button_connected_25_light = 2131165389;
   public static final int ic_mr_button_connected_26_dark = 2131165390;
   public static final int ic_mr_button_connected_26_light = 2131165391;
   public static final int ic_mr_button_connected_27_dark = 2131165392;
   public static final int ic_mr_button_connected_27_light = 2131165393;
   public static final int ic_mr_button_connected_28_dark = 2131165394;
   public static final int ic_mr_button_connected_28_light = 2131165395;
   public static final int ic_mr_button_connected_29_dark = 2131165396;
   public static final int ic_mr_button_connected_29_light = 2131165397;
   public static final int ic_mr_button_connected_30_dark = 2131165398;
   public static final int ic_mr_button_connected_30_light = 2131165399;
   /**
    * The connecting run has the same 31-frame, dark-then-light layout and begins one past the last
    * connected value. Frame n dark is 2131165400 + 2n. For example, n = 30 gives 2131165460 for
    * _30_dark and 2131165461 for _30_light, the final pair.
    */
   public static final int ic_mr_button_connecting_00_dark = 2131165400;
   public static final int ic_mr_button_connecting_00_light = 2131165401;
   public static final int ic_mr_button_connecting_01_dark = 2131165402;
   public static final int ic_mr_button_connecting_01_light = 2131165403;
   public static final int ic_mr_button_connecting_02_dark = 2131165404;
   public static final int ic_mr_button_connecting_02_light = 2131165405;
   public static final int ic_mr_button_connecting_03_dark = 2131165406;
   public static final int ic_mr_button_connecting_03_light = 2131165407;
   public static final int ic_mr_button_connecting_04_dark = 2131165408;
   public static final int ic_mr_button_connecting_04_light = 2131165409;
   public static final int ic_mr_button_connecting_05_dark = 2131165410;
   public static final int ic_mr_button_connecting_05_light = 2131165411;
   public static final int ic_mr_button_connecting_06_dark = 2131165412;
   public static final int ic_mr_button_connecting_06_light = 2131165413;
   public static final int ic_mr_button_connecting_07_dark = 2131165414;
   public static final int ic_mr_button_connecting_07_light = 2131165415;
   public static final int ic_mr_button_connecting_08_dark = 2131165416;
   public static final int ic_mr_button_connecting_08_light = 2131165417;
   public static final int ic_mr_button_connecting_09_dark = 2131165418;
   public static final int ic_mr_button_connecting_09_light = 2131165419;
   public static final int ic_mr_button_connecting_10_dark = 2131165420;
   public static final int ic_mr_button_connecting_10_light = 2131165421;
   public static final int ic_mr_button_connecting_11_dark = 2131165422;
   public static final int ic_mr_button_connecting_11_light = 2131165423;
   public static final int ic_mr_button_connecting_12_dark = 2131165424;
   public static final int ic_mr_button_connecting_12_light = 2131165425;
   public static final int ic_mr_button_connecting_13_dark = 2131165426;
   public static final int ic_mr_button_connecting_13_light = 2131165427;
   public static final int ic_mr_button_connecting_14_dark = 2131165428;
   public static final int ic_mr_button_connecting_14_light = 2131165429;
   public static final int ic_mr_button_connecting_15_dark = 2131165430;
   public static final int ic_mr_button_connecting_15_light = 2131165431;
   public static final int ic_mr_button_connecting_16_dark = 2131165432;
   public static final int ic_mr_button_connecting_16_light = 2131165433;
   public static final int ic_mr_button_connecting_17_dark = 2131165434;
   public static final int ic_mr_button_connecting_17_light = 2131165435;
   public static final int ic_mr_button_connecting_18_dark = 2131165436;
   public static final int ic_mr_button_connecting_18_light = 2131165437;
   public static final int ic_mr_button_connecting_19_dark = 2131165438;
   public static final int ic_mr_button_connecting_19_light = 2131165439;
   public static final int ic_mr_button_connecting_20_dark = 2131165440;
   public static final int ic_mr_button_connecting_20_light = 2131165441;
   public static final int ic_mr_button_connecting_21_dark = 2131165442;
   public static final int ic_mr_button_connecting_21_light = 2131165443;
   public static final int ic_mr_button_connecting_22_dark = 2131165444;
   public static final int ic_mr_button_connecting_22_light = 2131165445;
   public static final int ic_mr_button_connecting_23_dark = 2131165446;
   public static final int ic_mr_button_connecting_23_light = 2131165447;
   public static final int ic_mr_button_connecting_24_dark = 2131165448;
   public static final int ic_mr_button_connecting_24_light = 2131165449;
   public static final int ic_mr_button_connecting_25_dark = 2131165450;
   public static final int ic_mr_button_connecting_25_light = 2131165451;
   public static final int ic_mr_button_connecting_26_dark = 2131165452;
   public static final int ic_mr_button_connecting_26_light = 2131165453;
   public static final int ic_mr_button_connecting_27_dark = 2131165454;
   public static final int ic_mr_button_connecting_27_light = 2131165455;
   public static final int ic_mr_button_connecting_28_dark = 2131165456;
   public static final int ic_mr_button_connecting_28_light = 2131165457;
   public static final int ic_mr_button_connecting_29_dark = 2131165458;
   public static final int ic_mr_button_connecting_29_light = 2131165459;
   public static final int ic_mr_button_connecting_30_dark = 2131165460;
   public static final int ic_mr_button_connecting_30_light = 2131165461;
   /**
    * The disabled and disconnected names follow the run as plain dark/light pairs, 2131165462 with
    * 2131165463 and 2131165464 with 2131165465. ic_mr_button_grey at 2131165466 stands alone with
    * no pair.
    */
   public static final int ic_mr_button_disabled_dark = 2131165462;
   public static final int ic_mr_button_disabled_light = 2131165463;
   public static final int ic_mr_button_disconnected_dark = 2131165464;
   public static final int ic_mr_button_disconnected_light = 2131165465;
   public static final int ic_mr_button_grey = 2131165466;
   /**
    * The checkbox and volume constants after this point do not follow a single dark/light pattern.
    * ic_vol_mute and ic_vol_unmute have no variants, while the speaker, speaker_group and tv names
    * do, and speaker_group's pair sits between speaker_dark and speaker_light.
    */
   public static final int ic_unchecked_checkbox = 2131165468;
   public static final int ic_vol_mute = 2131165469;
   public static final int ic_vol_type_speaker_dark = 2131165470;
   public static final int ic_vol_type_speaker_group_dark = 2131165471;
   public static final int ic_vol_type_speaker_group_light = 2131165472;
   public static final int ic_vol_type_speaker_light = 2131165473;
   public static final int ic_vol_type_tv_dark = 2131165474;
   public static final int ic_vol_type_tv_light = 2131165475;
   public static final int ic_vol_unmute = 2131165476;
   /**
    * The mr_ group begins at 2131165483. Its button names come in several forms: connected,
    * connecting, plain and _static, each with dark and light. So mr_button_dark (2131165487) and
    * mr_button_dark_static (2131165488) are two different constants, and one cannot stand in for
    * the other.
    */
   public static final int mr_button_connected_dark = 2131165483;
   public static final int mr_button_connected_light = 2131165484;
   public static final int mr_button_connecting_dark = 2131165485;
   public static final int mr_button_connecting_light = 2131165486;
   public static final int mr_button_dark = 2131165487;
   public static final int mr_button_dark_static = 2131165488;
   public static final int mr_button_light = 2131165489;
   public static final int mr_button_light_static = 2131165490;
   /**
    * The mr_cast_ names have no dark/light variants and take consecutive values, from 2131165491
    * for mr_cast_checkbox to 2131165496 for mr_cast_thumb.
    */
   public static final int mr_cast_checkbox = 2131165491;
   public static final int mr_cast_group_seekbar_track = 2131165492;
   public static final int mr_cast_mute_button = 2131165493;
   public static final int mr_cast_route_seekbar_track = 2131165494;
   public static final int mr_cast_stop = 2131165495;
   public static final int mr_cast_thumb = 2131165496;
   public static final int mr_dialog_close_dark = 2131165497;
   public static final int mr_dialog_close_light = 2131165498;
   public static final int mr_dialog_material_background_dark = 2131165499;
   public static final int mr_dialog_material_background_light = 2131165500;
   /**
    * mr_group_collapse and mr_group_expand are single constants, 2131165501 and 2131165502. They
    * are separate from the numbered ic_group_collapse_ and ic_group_expand_ frame runs declared
    * above.
    */
   public static final int mr_group_collapse = 2131165501;
   public static final int mr_group_expand = 2131165502;
   public static final int mr_media_pause_dark = 2131165503;
   public static final int mr_media_pause_light = 2131165504;
   public static final int mr_media_play_dark = 2131165505;
   public static final int mr_media_play_light = 2131165506;
   public static final int mr_media_stop_dark = 2131165507;
   public static final int mr_media_stop_light = 2131165508;
   public static final int mr_vol_type_audiotrack_dark = 2131165509;
   public static final int mr_vol_type_audiotrack_light = 2131165510;
   /**
    * The notification_ and notify_ names form the next block, with consecutive values from
    * 2131165511 to 2131165522. notification_bg, notification_bg_low and notification_bg_normal are
    * each distinct from their _pressed and _low_normal variants.
    */
   public static final int notification_action_background = 2131165511;
   public static final int notification_bg = 2131165512;
   public static final int notification_bg_low = 2131165513;
   public static final int notification_bg_low_normal = 2131165514;
   public static final int notification_bg_low_pressed = 2131165515;
   public static final int notification_bg_normal = 2131165516;
   public static final int notification_bg_normal_pressed = 2131165517;
   public static final int notification_icon_background = 2131165518;
   public static final int notification_template_icon_bg = 2131165519;
   public static final int notification_template_icon_low_bg = 2131165520;
   public static final int notification_tile_bg = 2131165521;
   public static final int notify_panel_notification_icon_bg = 2131165522;
   /**
    * The tooltip pair closes the table at 2131165531 (dark) and 2131165532 (light), the highest
    * values here. A constant added after it keeps the ascending order only if its value is larger
    * still.
    */
   public static final int tooltip_frame_dark = 2131165531;
   public static final int tooltip_frame_light = 2131165532;
}
