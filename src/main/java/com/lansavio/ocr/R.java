package com.lansavio.ocr;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int centerView = 0x7f0400c6;
        public static final int contentView = 0x7f040123;
        public static final int leftDownView = 0x7f0402e0;
        public static final int rightUpView = 0x7f0405a2;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 0x7f0600e9;
        public static final int colorPrimary = 0x7f0600ec;
        public static final int colorPrimaryDark = 0x7f0600ed;

        private color() {
        }
    }

    public static final class dimen {
        public static final int camera_bottom_margin = 0x7f070052;
        public static final int camera_left_margin = 0x7f070053;
        public static final int camera_right_margin = 0x7f070054;
        public static final int camera_top_margin = 0x7f070055;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bd_ocr_cancel = 0x7f080078;
        public static final int bd_ocr_close = 0x7f080079;
        public static final int bd_ocr_confirm = 0x7f08007a;
        public static final int bd_ocr_gallery = 0x7f08007b;
        public static final int bd_ocr_hint_align_bank_card = 0x7f08007c;
        public static final int bd_ocr_hint_align_id_card = 0x7f08007d;
        public static final int bd_ocr_hint_align_id_card_back = 0x7f08007e;
        public static final int bd_ocr_id_card_locator_back = 0x7f08007f;
        public static final int bd_ocr_id_card_locator_front = 0x7f080080;
        public static final int bd_ocr_light_off = 0x7f080081;
        public static final int bd_ocr_light_on = 0x7f080082;
        public static final int bd_ocr_passport_locator = 0x7f080083;
        public static final int bd_ocr_reset = 0x7f080084;
        public static final int bd_ocr_rotate = 0x7f080085;
        public static final int bd_ocr_round_corner = 0x7f080086;
        public static final int bd_ocr_take_photo_highlight = 0x7f080087;
        public static final int bd_ocr_take_photo_normal = 0x7f080088;
        public static final int bd_ocr_take_photo_selector = 0x7f080089;

        private drawable() {
        }
    }

    public static final class id {
        public static final int album_button = 0x7f090070;
        public static final int camera_view = 0x7f090140;
        public static final int cancel_button = 0x7f090143;
        public static final int confirm_button = 0x7f0901bb;
        public static final int confirm_result_container = 0x7f0901bc;
        public static final int content_layout = 0x7f0901d7;
        public static final int crop_container = 0x7f0901e7;
        public static final int crop_mask_view = 0x7f0901eb;
        public static final int crop_view = 0x7f0901ec;
        public static final int crop_view_container = 0x7f0901ed;
        public static final int dataBinding = 0x7f0901f5;
        public static final int display_image_view = 0x7f090225;
        public static final int light_button = 0x7f0904fb;
        public static final int onAttachStateChangeListener = 0x7f09062f;
        public static final int onDateChanged = 0x7f090630;
        public static final int overlay_view = 0x7f09063f;
        public static final int rotate_button = 0x7f0907be;
        public static final int take_photo_button = 0x7f090925;
        public static final int take_picture_container = 0x7f090926;
        public static final int textWatcher = 0x7f09094e;

        private id() {
        }
    }

    public static final class layout {
        public static final int bd_ocr_activity_camera = 0x7f0c003d;
        public static final int bd_ocr_confirm_result = 0x7f0c003e;
        public static final int bd_ocr_crop = 0x7f0c003f;
        public static final int bd_ocr_take_picture = 0x7f0c0040;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f110038;
        public static final int camera_permission_required = 0x7f110056;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f12000e;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] OCRCameraLayout = {0x7f0400c6, 0x7f040123, 0x7f0402e0, 0x7f0405a2};
        public static final int OCRCameraLayout_centerView = 0;
        public static final int OCRCameraLayout_contentView = 1;
        public static final int OCRCameraLayout_leftDownView = 2;
        public static final int OCRCameraLayout_rightUpView = 3;

        private styleable() {
        }
    }
}
