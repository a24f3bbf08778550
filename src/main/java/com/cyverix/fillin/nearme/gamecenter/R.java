package com.cyverix.fillin.nearme.gamecenter;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int customslpash=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int oppo_module_biz_ui_banner_download_bn_normal_img=0x7f020002;
        public static final int oppo_native_512_512_bg_img=0x7f020003;
        public static final int oppo_native_bg_img=0x7f020004;
        public static final int oppo_native_click_bn_normal_bg_img=0x7f020005;
        public static final int oppo_native_click_bn_pressed_bg_img=0x7f020006;
        public static final int oppo_native_click_bn_selector=0x7f020007;
        public static final int oppo_native_close_bn_bg_img=0x7f020008;
        public static final int oppo_native_logo_img=0x7f020009;
    }

    public static final class id {
        public static final int app_ad_logo=0x7f070003;
        public static final int app_desc_view=0x7f070006;
        public static final int app_icon_view=0x7f070004;
        public static final int app_layout=0x7f070000;
        public static final int app_title_view=0x7f070005;
        public static final int close=0x7f070002;
        public static final int install_btn=0x7f070001;
        public static final int website_ad_layout=0x7f070007;
    }

    public static final class layout {
        public static final int activity_native_ad=0x7f030000;
        public static final int activity_splash=0x7f030001;
    }

    public static final class string {
        public static final int TD_id=0x7f050006;
        public static final int UnityAds_id=0x7f050007;
        public static final int appId=0x7f050004;
        public static final int appSignature=0x7f050005;
        public static final int app_id=0x7f050008;
        public static final int app_name=0x7f050000;
        public static final int banner_ad_id=0x7f050001;
        public static final int click_to_stop=0x7f05000d;
        public static final int inters_ad_id=0x7f050002;
        public static final int not_availiable=0x7f05000e;
        public static final int profile=0x7f05000c;
        public static final int self_ad_id=0x7f050003;
        public static final int start=0x7f050009;
        public static final int stop=0x7f05000a;
        public static final int video_center=0x7f05000b;
    }

    public static final class style {
        public static final int AppTheme1=0x7f060000;
        public static final int MyTheme_NoTitleBar_CustomBackground=0x7f060001;
        public static final int Theme_Dialog_Custom=0x7f060002;
    }

    public static final class xml {
        public static final int gdt_file_path=0x7f040000;
    }
}
