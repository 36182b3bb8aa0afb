/*
 * Holds the integer IDs of the string resources used by the package, one public static final int
 * per name, in a final class that is never instantiated and only groups constants. Each ID follows
 * the Android resource ID layout. The top byte, 0x7F, is the package, the next byte, 0x11, is the
 * type, and the low 16 bits are the entry index. So 2131820544 is 0x7F110000, entry 0. The IDs
 * rise from each line to the next through the whole class, with gaps among the first few names.
 * The class holds only numbers; the text of each string lives in the resource table those numbers
 * index.
 */
package com.obrevo.wlcgsdk;

/**
 * The class is final and has only static constants, so it cannot be subclassed, and its fields are
 * read as R$string.name. Each field is a static final int set from a constant expression, so Java
 * treats it as a compile-time constant. A class compiled against it stores the number itself.
 * Changing a value here therefore reaches a class compiled earlier only when that class is
 * compiled again.
 */
public final class R$string {
	/**
	 * Entry 0: 2131820544 minus the base 0x7F110000, which is 2131820544, leaves 0. The next 26
	 * fields step up by one each. For any field, the entry index is its ID minus 2131820544.
	 */
	public static final int abc_action_bar_home_description = 2131820544;
	public static final int abc_action_bar_up_description = 2131820545;
	public static final int abc_action_menu_overflow_description = 2131820546;
	public static final int abc_action_mode_done = 2131820547;
	public static final int abc_activity_chooser_view_see_all = 2131820548;
	public static final int abc_activitychooserview_choose_application = 2131820549;
	public static final int abc_capital_off = 2131820550;
	public static final int abc_capital_on = 2131820551;
	public static final int abc_menu_alt_shortcut_label = 2131820552;
	public static final int abc_menu_ctrl_shortcut_label = 2131820553;
	public static final int abc_menu_delete_shortcut_label = 2131820554;
	public static final int abc_menu_enter_shortcut_label = 2131820555;
	public static final int abc_menu_function_shortcut_label = 2131820556;
	public static final int abc_menu_meta_shortcut_label = 2131820557;
	public static final int abc_menu_shift_shortcut_label = 2131820558;
	public static final int abc_menu_space_shortcut_label = 2131820559;
	public static final int abc_menu_sym_shortcut_label = 2131820560;
	public static final int abc_prepend_shortcut_label = 2131820561;
	public static final int abc_search_hint = 2131820562;
	public static final int abc_searchview_description_clear = 2131820563;
	public static final int abc_searchview_description_query = 2131820564;
	public static final int abc_searchview_description_search = 2131820565;
	public static final int abc_searchview_description_submit = 2131820566;
	public static final int abc_searchview_description_voice = 2131820567;
	public static final int abc_shareactionprovider_share_with = 2131820568;
	public static final int abc_shareactionprovider_share_with_application = 2131820569;
	/**
	 * This is entry 26, the last of the opening run. androidx_startup, below, is 2131820586,
	 * sixteen higher, so entries 27 to 41 have no field in this class.
	 */
	public static final int abc_toolbar_collapse_description = 2131820570;
	/**
	 * Entry 42. The step between lines in this stretch is not fixed at one, so a gap here does not
	 * by itself mean a field was removed.
	 */
	public static final int androidx_startup = 2131820586;
	/**
	 * Entry 62, which is 2131820606 minus 2131820544, twenty past androidx_startup.
	 */
	public static final int app_name = 2131820606;
	/**
	 * Entry 768, the largest jump in the class. 2131821312 minus 2131820606 puts it 706 entries
	 * past app_name.
	 */
	public static final int search_menu_title = 2131821312;
	/**
	 * Entry 836, 68 past search_menu_title. The next field, welin_game_networkstate_congestion, is
	 * entry 970, 134 further on.
	 */
	public static final int status_bar_notification_info_overflow = 2131821380;
	/**
	 * From here to the last field the IDs are contiguous, one entry per line: entries 970 to 1196,
	 * in the same order as the names. welin_ sorts ahead of obrevo_ because an underscore has a
	 * lower character code than 'k'. obrevo_error_ in turn sorts ahead of obrevo_game_ because 'e'
	 * precedes 'g'. Because the run is unbroken, a field added or removed inside it would show up
	 * as a step other than one between neighbouring lines.
	 */
	public static final int welin_game_networkstate_congestion = 2131821514;
	/**
	 * With congestion above, the four welin_game_networkstate_ fields take entries 970 to 973,
	 * ordered by their last word: congestion, fair, good, poor.
	 */
	public static final int welin_game_networkstate_fair = 2131821515;
	public static final int welin_game_networkstate_good = 2131821516;
	public static final int welin_game_networkstate_poor = 2131821517;
	/**
	 * Entry 974, the only obrevo_error_ name in the class and the first of the obrevo_ fields.
	 */
	public static final int obrevo_error_dispatch_to_ali = 2131821518;
	/**
	 * Entry 975, first of the obrevo_game_ names. The digit '2' (0x32) is lower than every
	 * lower-case letter that begins the other suffixes.
	 */
	public static final int obrevo_game_264_decode_insufficient = 2131821519;
	public static final int obrevo_game_auth_success = 2131821520;
	public static final int obrevo_game_auto_reconnect_failed = 2131821521;
	public static final int obrevo_game_auto_reconnect_ing = 2131821522;
	public static final int obrevo_game_auto_reconnect_success = 2131821523;
	public static final int obrevo_game_auto_reconnect_willbe = 2131821524;
	public static final int obrevo_game_call_get_node_count = 2131821525;
	public static final int obrevo_game_call_sr_call_not_support_before_startgame = 2131821526;
	public static final int obrevo_game_call_sr_not_support_because_no_model = 2131821527;
	public static final int obrevo_game_call_sr_not_support_because_paas_notsupport = 2131821528;
	public static final int obrevo_game_call_sr_not_support_because_paas_return_false = 2131821529;
	public static final int obrevo_game_call_sr_not_support_because_resolution_error = 2131821530;
	public static final int obrevo_game_change_screen_report_message = 2131821531;
	public static final int obrevo_game_codec_error_exception_is_null = 2131821532;
	public static final int obrevo_game_codec_error_fatal = 2131821533;
	public static final int obrevo_game_codec_error_illegal_state = 2131821534;
	public static final int obrevo_game_codec_error_not_codec_error = 2131821535;
	public static final int obrevo_game_codec_error_recoverable = 2131821536;
	public static final int obrevo_game_codec_error_transient = 2131821537;
	public static final int obrevo_game_codec_not_equal = 2131821538;
	public static final int obrevo_game_connect_host_fail = 2131821539;
	public static final int obrevo_game_connect_host_fail_parameter_error = 2131821540;
	public static final int obrevo_game_connect_server_failed_ip = 2131821541;
	public static final int obrevo_game_connect_server_timeout = 2131821542;
	public static final int obrevo_game_connect_success = 2131821543;
	public static final int obrevo_game_create_decoder_failed = 2131821544;
	public static final int obrevo_game_create_download_dir_failed = 2131821545;
	public static final int obrevo_game_create_unzip_dir_failed = 2131821546;
	public static final int obrevo_game_decode_change_resolution_fps_still_low = 2131821547;
	public static final int obrevo_game_decode_degrade_resolution_reset_decoder = 2131821548;
	public static final int obrevo_game_decode_demotion_tips = 2131821549;
	public static final int obrevo_game_decode_down_resolution_not_response = 2131821550;
	public static final int obrevo_game_decode_error_with_mulity_frame = 2131821551;
	public static final int obrevo_game_decode_first_frame_timeout = 2131821552;
	public static final int obrevo_game_decode_init_fail = 2131821553;
	public static final int obrevo_game_decode_java_async = 2131821554;
	public static final int obrevo_game_decode_java_sync = 2131821555;
	public static final int obrevo_game_decode_low_decoder_force_change_resolution = 2131821556;
	/**
	 * The mediacodec_state_ fields, entries 1013 to 1022, are ordered by name. Within release,
	 * start and stop they run fail, pre, success, which follows the alphabet and not any sequence
	 * of states.
	 */
	public static final int obrevo_game_decode_mediacodec_state_none = 2131821557;
	public static final int obrevo_game_decode_mediacodec_state_release_fail = 2131821558;
	public static final int obrevo_game_decode_mediacodec_state_release_pre = 2131821559;
	public static final int obrevo_game_decode_mediacodec_state_release_success = 2131821560;
	public static final int obrevo_game_decode_mediacodec_state_start_fail = 2131821561;
	public static final int obrevo_game_decode_mediacodec_state_start_pre = 2131821562;
	public static final int obrevo_game_decode_mediacodec_state_start_success = 2131821563;
	public static final int obrevo_game_decode_mediacodec_state_stop_fail = 2131821564;
	public static final int obrevo_game_decode_mediacodec_state_stop_pre = 2131821565;
	public static final int obrevo_game_decode_mediacodec_state_stop_success = 2131821566;
	public static final int obrevo_game_decode_mock_change_resolution = 2131821567;
	public static final int obrevo_game_decode_ndk = 2131821568;
	public static final int obrevo_game_decode_no_decode = 2131821569;
	public static final int obrevo_game_decode_not_support_this_resolution = 2131821570;
	public static final int obrevo_game_decode_release_fail = 2131821571;
	public static final int obrevo_game_decode_reset_fail = 2131821572;
	public static final int obrevo_game_decode_start_failed = 2131821573;
	public static final int obrevo_game_decode_stop_fail = 2131821574;
	public static final int obrevo_game_decode_support_latency = 2131821575;
	public static final int obrevo_game_decode_support_latency_huawei = 2131821576;
	/**
	 * The four define_bitrate_ fields are entries 1033 to 1036 and run blue_ray, hd, hd_ultra, sd.
	 * hd_ultra sits between hd and sd because hd is a prefix of it.
	 */
	public static final int obrevo_game_define_bitrate_blue_ray = 2131821577;
	public static final int obrevo_game_define_bitrate_hd = 2131821578;
	public static final int obrevo_game_define_bitrate_hd_ultra = 2131821579;
	public static final int obrevo_game_define_bitrate_sd = 2131821580;
	public static final int obrevo_game_device_donot_has_vibrator = 2131821581;
	public static final int obrevo_game_device_not_support_accelerometer = 2131821582;
	public static final int obrevo_game_device_not_support_gyroscope = 2131821583;
	public static final int obrevo_game_device_not_support_magnetic_filed = 2131821584;
	public static final int obrevo_game_device_not_support_rotation_vector = 2131821585;
	public static final int obrevo_game_device_receive_duplicate_sensor_registed = 2131821586;
	public static final int obrevo_game_device_receive_not_support_sensor = 2131821587;
	public static final int obrevo_game_device_receive_senor_not_in_support_sensor = 2131821588;
	public static final int obrevo_game_device_register_sensor_fail = 2131821589;
	public static final int obrevo_game_device_sensormanager_is_null = 2131821590;
	public static final int obrevo_game_device_vibrator_is_null = 2131821591;
	public static final int obrevo_game_disconnect_error = 2131821592;
	public static final int obrevo_game_enhance_decrypt_failed = 2131821593;
	public static final int obrevo_game_enhance_jsonparse_failed = 2131821594;
	public static final int obrevo_game_enhance_parse_failed = 2131821595;
	public static final int obrevo_game_firstconnect_failed_retry_connect = 2131821596;
	public static final int obrevo_game_frequent_calls_getnode = 2131821597;
	public static final int obrevo_game_get_node_dns_time_for_tenant = 2131821598;
	public static final int obrevo_game_get_node_dns_time_for_tenant_failed = 2131821599;
	public static final int obrevo_game_get_node_failed = 2131821600;
	public static final int obrevo_game_get_node_failed_no_nodes = 2131821601;
	public static final int obrevo_game_get_node_for_network_error = 2131821602;
	public static final int obrevo_game_get_node_for_tenant_endtime = 2131821603;
	public static final int obrevo_game_get_node_for_tenant_network_change = 2131821604;
	public static final int obrevo_game_get_node_for_tenant_retry_endtime = 2131821605;
	public static final int obrevo_game_get_node_list_failed_time = 2131821606;
	public static final int obrevo_game_get_node_list_optimalnode_failed_time = 2131821607;
	public static final int obrevo_game_get_node_list_optimalnode_success_time = 2131821608;
	public static final int obrevo_game_get_node_list_success_time = 2131821609;
	/**
	 * Entry 1066. getnode sorts after every get_node name because, at the fourth character after
	 * obrevo_game_, '_' (0x5F) is lower than 'n' (0x6E).
	 */
	public static final int obrevo_game_getnode_failed = 2131821610;
	public static final int obrevo_game_getnode_failed_cache_failed = 2131821611;
	public static final int obrevo_game_init_failed_no_node_info = 2131821612;
	public static final int obrevo_game_init_failed_parse_failed = 2131821613;
	public static final int obrevo_game_init_parameter_verify_failed = 2131821614;
	public static final int obrevo_game_intercept_app_version = 2131821615;
	public static final int obrevo_game_just_for_test = 2131821616;
	public static final int obrevo_game_landscape_screen = 2131821617;
	public static final int obrevo_game_local_screen_change_to_landscape = 2131821618;
	public static final int obrevo_game_local_screen_change_to_portrait = 2131821619;
	public static final int obrevo_game_local_screen_is_landscape = 2131821620;
	public static final int obrevo_game_local_screen_is_portrait = 2131821621;
	public static final int obrevo_game_local_screen_unknow = 2131821622;
	/**
	 * Entry 1079. obrevo_game_speed_no_ping_nodes, further down, ends in the same words but is a
	 * separate field with its own ID, so a reference must choose the form with or without speed_.
	 */
	public static final int obrevo_game_no_ping_nodes = 2131821623;
	public static final int obrevo_game_pad_connect_num_out_of_limit = 2131821624;
	public static final int obrevo_game_parse_vibrator_type_failed = 2131821625;
	public static final int obrevo_game_phone_version_is_too_low = 2131821626;
	public static final int obrevo_game_portrait_screen = 2131821627;
	public static final int obrevo_game_receive_clipboard_arm = 2131821628;
	public static final int obrevo_game_receive_clipboard_x86 = 2131821629;
	public static final int obrevo_game_reload_render_view_with_decode_config_error = 2131821630;
	public static final int obrevo_game_reload_render_view_with_decode_create_error = 2131821631;
	public static final int obrevo_game_reload_render_view_with_decode_start_error = 2131821632;
	public static final int obrevo_game_reload_render_view_with_decode_still_error = 2131821633;
	public static final int obrevo_game_request_iframe_buff_error_outoflimit = 2131821634;
	public static final int obrevo_game_request_iframe_change_decode = 2131821635;
	public static final int obrevo_game_request_iframe_codetype_change = 2131821636;
	public static final int obrevo_game_request_iframe_decode_fps_still_0 = 2131821637;
	public static final int obrevo_game_request_iframe_dynamic_area = 2131821638;
	public static final int obrevo_game_request_iframe_game_container_change = 2131821639;
	/**
	 * Entry 1096, directly after game_container_change at 1095, because the shorter name is a
	 * prefix of this one.
	 */
	public static final int obrevo_game_request_iframe_game_container_change2 = 2131821640;
	public static final int obrevo_game_request_iframe_java_drop_frame = 2131821641;
	/**
	 * The capital letters in this name do not change its place here. The names on either side
	 * agree up to "obrevo_game_request_iframe_re", and the next characters, 'c' and 's', are both
	 * lower case and in order.
	 */
	public static final int obrevo_game_request_iframe_recreateMediaCodec = 2131821642;
	/**
	 * Entry 1099, with recreateMediaCodec at 1098. Both keep the capital M and C, so the same
	 * words written all in lower case name no field.
	 */
	public static final int obrevo_game_request_iframe_resetMediaCodec = 2131821643;
	public static final int obrevo_game_request_iframe_resolution_change = 2131821644;
	public static final int obrevo_game_request_iframe_screen_orientation_change = 2131821645;
	public static final int obrevo_game_request_iframe_so_drop_frames = 2131821646;
	public static final int obrevo_game_request_iframe_start_codec = 2131821647;
	public static final int obrevo_game_request_iframe_video_decode_error_5 = 2131821648;
	public static final int obrevo_game_resend_ime_data_in_append_mode = 2131821649;
	public static final int obrevo_game_resend_ime_data_in_replace_mode = 2131821650;
	public static final int obrevo_game_sdk_handle_listen_localime = 2131821651;
	public static final int obrevo_game_send_to_clipboard_arm = 2131821652;
	public static final int obrevo_game_send_to_clipboard_x86 = 2131821653;
	/**
	 * Entry 1110. senddata follows send_to_clipboard_x86 because, after the shared "send", '_'
	 * (0x5F) is lower than 'd' (0x64).
	 */
	public static final int obrevo_game_senddata_is_too_large = 2131821654;
	public static final int obrevo_game_setfps_error_message = 2131821655;
	public static final int obrevo_game_show_menu = 2131821656;
	public static final int obrevo_game_speed_all_nodes_ping_failed = 2131821657;
	public static final int obrevo_game_speed_bandwidth_parse_cdn_time = 2131821658;
	public static final int obrevo_game_speed_bandwidth_parse_cdn_time_failed = 2131821659;
	public static final int obrevo_game_speed_bandwidth_time = 2131821660;
	public static final int obrevo_game_speed_decrypt_get_node_result_failed = 2131821661;
	public static final int obrevo_game_speed_get_node_dns_time_failed_for_gameid = 2131821662;
	public static final int obrevo_game_speed_get_node_dns_time_for_tenant = 2131821663;
	public static final int obrevo_game_speed_get_node_dns_time_for_tenant_failed = 2131821664;
	public static final int obrevo_game_speed_get_node_dns_time_success_for_gameid = 2131821665;
	public static final int obrevo_game_speed_get_node_for_tenant_endtime = 2131821666;
	public static final int obrevo_game_speed_get_node_for_tenant_endtime_failed = 2131821667;
	public static final int obrevo_game_speed_get_node_for_tenant_network_change = 2131821668;
	public static final int obrevo_game_speed_get_node_for_tenant_retry_endtime = 2131821669;
	public static final int obrevo_game_speed_get_node_list_failed_time = 2131821670;
	public static final int obrevo_game_speed_get_node_list_success_time = 2131821671;
	public static final int obrevo_game_speed_get_node_time_for_gameid = 2131821672;
	public static final int obrevo_game_speed_get_node_time_for_gameid_failed = 2131821673;
	public static final int obrevo_game_speed_new_cdn_get_node_failed = 2131821674;
	public static final int obrevo_game_speed_new_cdn_get_node_failed_backurl = 2131821675;
	public static final int obrevo_game_speed_new_cdn_get_node_failed_mainurl = 2131821676;
	public static final int obrevo_game_speed_no_ping_nodes = 2131821677;
	public static final int obrevo_game_speed_node_ping_time = 2131821678;
	public static final int obrevo_game_speed_old_cdn_allnode_is_empty = 2131821679;
	public static final int obrevo_game_speed_old_cdn_get_node_failed = 2131821680;
	public static final int obrevo_game_speed_old_cdn_get_node_failed_backurl = 2131821681;
	public static final int obrevo_game_speed_old_cdn_get_node_failed_mainurl = 2131821682;
	/**
	 * The testspeed6018_1 to _3 fields and testspeed6142 take entries 1139 to 1142 in character
	 * order. "6018" comes before "6142" because '0' precedes '1' at their second digit.
	 */
	public static final int obrevo_game_speed_old_cdn_testspeed6018_1 = 2131821683;
	public static final int obrevo_game_speed_old_cdn_testspeed6018_2 = 2131821684;
	public static final int obrevo_game_speed_old_cdn_testspeed6018_3 = 2131821685;
	public static final int obrevo_game_speed_old_cdn_testspeed6142 = 2131821686;
	public static final int obrevo_game_speed_parse_get_node_result_failed = 2131821687;
	public static final int obrevo_game_speed_parse_testspeed_result_failed = 2131821688;
	/**
	 * This name sorts before every obrevo_game_sr_ name because a name that is a prefix of another
	 * comes first. Its ID, 2131821689, is entry 1145.
	 */
	public static final int obrevo_game_sr = 2131821689;
	public static final int obrevo_game_sr_closed_for_dynamic_resolution = 2131821690;
	public static final int obrevo_game_sr_download_model_failed = 2131821691;
	public static final int obrevo_game_sr_failed_morethan20 = 2131821692;
	public static final int obrevo_game_sr_init_model_failed = 2131821693;
	public static final int obrevo_game_sr_model_md5_verify_failed = 2131821694;
	public static final int obrevo_game_sr_model_not_compare_srso = 2131821695;
	public static final int obrevo_game_sr_model_not_exist = 2131821696;
	public static final int obrevo_game_sr_no_available_model = 2131821697;
	/**
	 * Entry 1154, immediately after no_available_model at 1153. The trailing 2 extends that name,
	 * so this field must stay right behind it.
	 */
	public static final int obrevo_game_sr_no_available_model2 = 2131821698;
	public static final int obrevo_game_sr_not_support_because_int_splitwindow = 2131821699;
	public static final int obrevo_game_sr_not_support_because_paas_return_false = 2131821700;
	public static final int obrevo_game_sr_not_support_because_sr_config_not_contains = 2131821701;
	public static final int obrevo_game_sr_not_support_unexpected_case = 2131821702;
	public static final int obrevo_game_sr_request_failed = 2131821703;
	public static final int obrevo_game_sr_request_result_decrypt_failed = 2131821704;
	public static final int obrevo_game_sr_resize_failed = 2131821705;
	public static final int obrevo_game_sr_resize_failed_3retry = 2131821706;
	public static final int obrevo_game_sr_resolution_config_error = 2131821707;
	public static final int obrevo_game_sr_so_download_failed = 2131821708;
	public static final int obrevo_game_sr_so_download_success_use_this = 2131821709;
	public static final int obrevo_game_sr_so_info_not_exist = 2131821710;
	public static final int obrevo_game_sr_so_insert_so_dir_failed = 2131821711;
	public static final int obrevo_game_sr_so_load_sr_dep_so_failed = 2131821712;
	public static final int obrevo_game_sr_so_md5_verify_failed = 2131821713;
	public static final int obrevo_game_sr_so_missing_load_so = 2131821714;
	public static final int obrevo_game_sr_so_missing_so = 2131821715;
	public static final int obrevo_game_sr_so_request_failed = 2131821716;
	public static final int obrevo_game_sr_so_request_failed_use_local = 2131821717;
	public static final int obrevo_game_sr_so_request_result_decrypt_failed = 2131821718;
	public static final int obrevo_game_sr_so_request_result_json_parse_failed = 2131821719;
	public static final int obrevo_game_sr_so_request_result_verify_failed = 2131821720;
	public static final int obrevo_game_sr_so_unzip_failed = 2131821721;
	public static final int obrevo_game_sr_so_use_local_exist_so = 2131821722;
	public static final int obrevo_game_sr_unzip_model_failed = 2131821723;
	public static final int obrevo_game_sr_unzip_model_failed_no_modelfile = 2131821724;
	/**
	 * Entry 1181. startgame_ names follow every sr_ name because, after the shared 's', 't'
	 * follows 'r'.
	 */
	public static final int obrevo_game_startgame_failed = 2131821725;
	public static final int obrevo_game_startgame_missing_parameter = 2131821726;
	public static final int obrevo_game_startgame_same_sdkmsg = 2131821727;
	public static final int obrevo_game_switch_orientation_with_remote_resolution = 2131821728;
	public static final int obrevo_game_switch_orientation_with_reset_decoder = 2131821729;
	public static final int obrevo_game_transdata_progress_has_error = 2131821730;
	/**
	 * The seven trim_level_ fields, entries 1187 to 1193, are in alphabetical order: background,
	 * complete, moderate, the three running_ levels, ui_hidden. Their IDs therefore give no
	 * ranking of the levels they are named after.
	 */
	public static final int obrevo_game_trim_level_background = 2131821731;
	public static final int obrevo_game_trim_level_complete = 2131821732;
	public static final int obrevo_game_trim_level_moderate = 2131821733;
	public static final int obrevo_game_trim_level_running_critical = 2131821734;
	public static final int obrevo_game_trim_level_running_low = 2131821735;
	public static final int obrevo_game_trim_level_running_moderate = 2131821736;
	public static final int obrevo_game_trim_level_ui_hidden = 2131821737;
	public static final int obrevo_game_user_verify_timeout = 2131821738;
	/**
	 * Entry 1195, the last obrevo_game_ field and one below the final field of the class.
	 */
	public static final int obrevo_game_wechat_can_not_get_resolution = 2131821739;
	/**
	 * This is the highest ID in the class: 2131821740, or 0x7F1104AC, entry 1196. It sorts after
	 * all obrevo_game_ names because 's' follows 'g'. It is the only name here with upper-case
	 * letters. Java identifiers are case-sensitive, so every reference to this field must use this
	 * exact spelling.
	 */
	public static final int obrevo_start_game_no_register_StartGameParamProtocol = 2131821740;

	/**
	 * Because the constructor is private, code outside the class cannot create an instance.
	 * Together with final on the class, this leaves the static fields as the only use of R$string.
	 */
	private R$string() {}
}
