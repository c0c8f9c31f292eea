package com.alvara.policemanage;

public final class R {
    public static final class anim {
        public static final int loading=0x7f040000;
        public static final int slide_in_from_bottom=0x7f040001;
        public static final int slide_in_from_top=0x7f040002;
        public static final int slide_out_to_bottom=0x7f040003;
        public static final int slide_out_to_top=0x7f040004;
    }
    public static final class attr {
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }
    public static final class color {
        public static final int divgray=0x7f080004;
        public static final int textdarkgray=0x7f080003;
        public static final int tv_blue=0x7f080001;
        public static final int tv_normal=0x7f080000;
        public static final int tv_red=0x7f080002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060005;
        public static final int header_footer_left_right_padding=0x7f060003;
        public static final int header_footer_top_bottom_padding=0x7f060004;
        public static final int indicator_corner_radius=0x7f060001;
        public static final int indicator_internal_padding=0x7f060002;
        public static final int indicator_right_padding=0x7f060000;
    }
    public static final class drawable {
        public static final int app_bg=0x7f020000;
        public static final int app_list_corner_round=0x7f020001;
        public static final int app_list_corner_round_bottom=0x7f020002;
        public static final int app_list_corner_round_center=0x7f020003;
        public static final int app_list_corner_round_top=0x7f020004;
        public static final int bg=0x7f020005;
        public static final int bg_banner_default=0x7f020006;
        public static final int bg_default=0x7f020007;
        public static final int blue_bg=0x7f020008;
        public static final int btn_font_style=0x7f020009;
        public static final int btn_submit=0x7f02000a;
        public static final int btn_submit_o=0x7f02000b;
        public static final int btn_submit_style=0x7f02000c;
        public static final int common_listview_headview_red_arrow=0x7f02000d;
        public static final int community_management1=0x7f02000e;
        public static final int default_ptr_flip=0x7f02000f;
        public static final int default_ptr_rotate=0x7f020010;
        public static final int goicon=0x7f020011;
        public static final int household_registration_management1=0x7f020012;
        public static final int ic_launcher=0x7f020013;
        public static final int icon_back=0x7f020014;
        public static final int icon_defualt=0x7f020015;
        public static final int icon_down=0x7f020016;
        public static final int icon_none=0x7f020017;
        public static final int img_police=0x7f020018;
        public static final int indicator_arrow=0x7f020019;
        public static final int indicator_bg_bottom=0x7f02001a;
        public static final int indicator_bg_top=0x7f02001b;
        public static final int introduction=0x7f02001c;
        public static final int item_bg=0x7f02001d;
        public static final int layout_bg=0x7f02001e;
        public static final int legal_publicity1=0x7f02001f;
        public static final int list_corner_bg=0x7f020020;
        public static final int loading1=0x7f020021;
        public static final int loading10=0x7f020022;
        public static final int loading11=0x7f020023;
        public static final int loading12=0x7f020024;
        public static final int loading2=0x7f020025;
        public static final int loading3=0x7f020026;
        public static final int loading4=0x7f020027;
        public static final int loading5=0x7f020028;
        public static final int loading6=0x7f020029;
        public static final int loading7=0x7f02002a;
        public static final int loading8=0x7f02002b;
        public static final int loading9=0x7f02002c;
        public static final int logo=0x7f02002d;
        public static final int logo200=0x7f02002e;
        public static final int logo_icon=0x7f02002f;
        public static final int place_management1=0x7f020030;
        public static final int point_background=0x7f020031;
        public static final int point_enable=0x7f020032;
        public static final int point_unenable=0x7f020033;
        public static final int pop_select_style=0x7f020034;
        public static final int pop_selected=0x7f020035;
        public static final int rect_white=0x7f020036;
        public static final int rectangle_border=0x7f020037;
        public static final int rectangle_border_report=0x7f020038;
        public static final int refresh_arrow_down=0x7f020039;
        public static final int refresh_arrow_up=0x7f02003a;
        public static final int ren=0x7f02003b;
        public static final int security_case1=0x7f02003c;
        public static final int text=0x7f02003d;
        public static final int textview_style=0x7f02003e;
        public static final int viewpager_selected=0x7f02003f;
        public static final int viewpager_unselected=0x7f020040;
    }
    public static final class id {
        public static final int action_settings=0x7f05003d;
        public static final int both=0x7f050003;
        public static final int btn_cancel=0x7f050036;
        public static final int btn_case_report=0x7f05002e;
        public static final int btn_submit=0x7f050012;
        public static final int disabled=0x7f050000;
        public static final int et_content=0x7f05000f;
        public static final int et_name=0x7f050010;
        public static final int et_phone=0x7f050011;
        public static final int fl_inner=0x7f050038;
        public static final int flip=0x7f050008;
        public static final int gridview=0x7f050009;
        public static final int ib_back=0x7f05002d;
        public static final int iv_icon=0x7f05001e;
        public static final int iv_icon1=0x7f050021;
        public static final int iv_icon2=0x7f050025;
        public static final int iv_listview_header_arrow=0x7f05002f;
        public static final int layout_head=0x7f05002b;
        public static final int listview_column=0x7f050013;
        public static final int ll_case_content=0x7f05000c;
        public static final int ll_column=0x7f050018;
        public static final int ll_content=0x7f05001d;
        public static final int ll_content1=0x7f050020;
        public static final int ll_content2=0x7f050024;
        public static final int ll_latest=0x7f050019;
        public static final int ll_point_group=0x7f050017;
        public static final int loading_process_dialog_progressBar=0x7f050037;
        public static final int lv_index=0x7f05001b;
        public static final int lv_latest=0x7f05001a;
        public static final int lv_type=0x7f050035;
        public static final int manualOnly=0x7f050004;
        public static final int pb_listview_header=0x7f050030;
        public static final int pullDownFromTop=0x7f050005;
        public static final int pullFromEnd=0x7f050002;
        public static final int pullFromStart=0x7f050001;
        public static final int pullUpFromBottom=0x7f050006;
        public static final int pull_to_refresh_image=0x7f050039;
        public static final int pull_to_refresh_progress=0x7f05003a;
        public static final int pull_to_refresh_sub_text=0x7f05003c;
        public static final int pull_to_refresh_text=0x7f05003b;
        public static final int rl_content=0x7f050028;
        public static final int rl_content2=0x7f050023;
        public static final int rl_head=0x7f050015;
        public static final int rl_nodata=0x7f050034;
        public static final int rl_type=0x7f05000d;
        public static final int rotate=0x7f050007;
        public static final int scrollview=0x7f05000b;
        public static final int sv_content=0x7f050014;
        public static final int tv_column=0x7f050029;
        public static final int tv_column_name=0x7f05002c;
        public static final int tv_latest=0x7f050033;
        public static final int tv_line=0x7f050027;
        public static final int tv_time=0x7f05002a;
        public static final int tv_title=0x7f05001f;
        public static final int tv_title1=0x7f050022;
        public static final int tv_title2=0x7f050026;
        public static final int tv_top=0x7f050032;
        public static final int tv_type=0x7f05000e;
        public static final int vp_ads=0x7f050016;
        public static final int vp_slide=0x7f050031;
        public static final int webView=0x7f05001c;
        public static final int webview=0x7f05000a;
    }
    public static final class layout {
        public static final int activity_case_report=0x7f030000;
        public static final int activity_column_list=0x7f030001;
        public static final int activity_index=0x7f030002;
        public static final int activity_latest=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_show_detail=0x7f030005;
        public static final int activity_splash=0x7f030006;
        public static final int layout_column_item=0x7f030007;
        public static final int layout_column_list_item=0x7f030008;
        public static final int layout_footer=0x7f030009;
        public static final int layout_guide_title=0x7f03000a;
        public static final int layout_guiding=0x7f03000b;
        public static final int layout_header=0x7f03000c;
        public static final int layout_index_item=0x7f03000d;
        public static final int layout_nodata=0x7f03000e;
        public static final int layout_pop=0x7f03000f;
        public static final int layout_textview_item=0x7f030010;
        public static final int loading_process_dialog_anim=0x7f030011;
        public static final int pull_to_refresh_header_horizontal=0x7f030012;
        public static final int pull_to_refresh_header_vertical=0x7f030013;
    }
    public static final class menu {
        public static final int index=0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings=0x7f070008;
        public static final int app_name=0x7f070006;
        public static final int hello_world=0x7f070007;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
    public static final class styleable {
        public static final int[] PullToRefresh={
        	0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
        	0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
        	0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 
        	0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 
        	0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
    }
}
