/*
 * Defines the intent extra keys under which SlHiPermission sends its request options to
 * SlPermissionActivity.
 */
package com.obrenex.slSdk.permission;

public interface SlConstantValue {
    String TITLE_KEY = "data_title";
    String PERMISSION_TYPE_KEY = "data_permission_type";
    String MESSAGE_KEY = "data_msg";
    String COLOR_FILTER_KEY = "data_color_filter";
    String STYLE_ID_KEY = "data_style_id";
    String ANIM_STYLE_KEY = "data_anim_style";
    String PERMISSIONS_KEY = "data_permissions";
    String CALLBACK_KEY = "data_callback";
}
