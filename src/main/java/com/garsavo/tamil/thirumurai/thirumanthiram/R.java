package com.garsavo.tamil.thirumurai.thirumanthiram;

public final class R {
    public static final class anim {
        public static final int slide_left_in=0x7f010000;
        public static final int slide_left_out=0x7f010001;
        public static final int slide_right_in=0x7f010002;
        public static final int slide_right_out=0x7f010003;
    }
    public static final class array {
        public static final int font_size_label_array=0x7f020000;
        public static final int font_size_value_array=0x7f020001;
    }
    public static final class attr {
        public static final int default_screen=0x7f030000;
    }
    public static final class color {
        public static final int aqua=0x7f040000;
        public static final int author_text_color=0x7f040001;
        public static final int bg=0x7f040002;
        public static final int black=0x7f040003;
        public static final int blue=0x7f040004;
        public static final int content_title_bg=0x7f040005;
        public static final int fb_button_click=0x7f040006;
        public static final int fb_button_default=0x7f040007;
        public static final int fb_button_shadow=0x7f040008;
        public static final int fuchsia=0x7f040009;
        public static final int gray=0x7f04000a;
        public static final int green=0x7f04000b;
        public static final int home_background=0x7f04000c;
        public static final int light_black=0x7f04000d;
        public static final int lime=0x7f04000e;
        public static final int list_divider=0x7f04000f;
        public static final int maroon=0x7f040010;
        public static final int menu_normal=0x7f040011;
        public static final int menu_pressed=0x7f040012;
        public static final int menu_seperator=0x7f040013;
        public static final int navy=0x7f040014;
        public static final int olive=0x7f040015;
        public static final int purple=0x7f040016;
        public static final int red=0x7f040017;
        public static final int silver=0x7f040018;
        public static final int teal=0x7f040019;
        public static final int web_link_color=0x7f04001a;
        public static final int white=0x7f04001b;
        public static final int yellow=0x7f04001c;
    }
    public static final class drawable {
        public static final int about_book_header_bg=0x7f050000;
        public static final int about_icon=0x7f050001;
        public static final int arrow_author_page=0x7f050002;
        public static final int bg=0x7f050003;
        public static final int button_round=0x7f050004;
        public static final int chapters_icon=0x7f050005;
        public static final int checkbox_selector=0x7f050006;
        public static final int checked=0x7f050007;
        public static final int custom_menu_header=0x7f050008;
        public static final int custom_menu_selector=0x7f050009;
        public static final int feeback_btn_click=0x7f05000a;
        public static final int feeback_text_bg=0x7f05000b;
        public static final int home_button=0x7f05000c;
        public static final int home_icon=0x7f05000d;
        public static final int hs_button=0x7f05000e;
        public static final int hs_first_button_bg=0x7f05000f;
        public static final int hs_first_button_click_bg=0x7f050010;
        public static final int hs_sivan_and_title=0x7f050011;
        public static final int icon=0x7f050012;
        public static final int list_item=0x7f050013;
        public static final int list_view_settings=0x7f050014;
        public static final int main_category_bg=0x7f050015;
        public static final int next_chapter=0x7f050016;
        public static final int next_chapter_onclick=0x7f050017;
        public static final int next_song=0x7f050018;
        public static final int next_song_onclick=0x7f050019;
        public static final int previous_chapter=0x7f05001a;
        public static final int previous_chapter_onclick=0x7f05001b;
        public static final int previous_song=0x7f05001c;
        public static final int previous_song_onclick=0x7f05001d;
        public static final int settings_page_arrow=0x7f05001e;
        public static final int settings_page_cancel_button=0x7f05001f;
        public static final int settings_page_header=0x7f050020;
        public static final int sivan_homepage=0x7f050021;
        public static final int song_text=0x7f050022;
        public static final int songs_next_chapter=0x7f050023;
        public static final int songs_next_song=0x7f050024;
        public static final int songs_prev_chapter=0x7f050025;
        public static final int songs_prev_song=0x7f050026;
        public static final int thanks_rounder_bg=0x7f050027;
        public static final int thirumanthiram_1_botscreen2=0x7f050028;
        public static final int thirumular=0x7f050029;
        public static final int unchecked=0x7f05002a;
        public static final int garsavo_logo=0x7f05002b;
    }
    public static final class id {
        public static final int ImageView01=0x7f060000;
        public static final int ImageView02=0x7f060001;
        public static final int ImageView03=0x7f060002;
        public static final int ImageView04=0x7f060003;
        public static final int ImageView05=0x7f060004;
        public static final int ImageView06=0x7f060005;
        public static final int LinearView01=0x7f060006;
        public static final int ScrollView01=0x7f060007;
        public static final int about_us=0x7f060008;
        public static final int about_us_detail_tv=0x7f060009;
        public static final int about_us_text=0x7f06000a;
        public static final int author=0x7f06000b;
        public static final int author_detail_tv=0x7f06000c;
        public static final int author_image=0x7f06000d;
        public static final int author_title_info=0x7f06000e;
        public static final int book_content=0x7f06000f;
        public static final int book_title_info=0x7f060010;
        public static final int btn_next_main=0x7f060011;
        public static final int btn_next_sub=0x7f060012;
        public static final int btn_prv_main=0x7f060013;
        public static final int btn_prv_sub=0x7f060014;
        public static final int btnpopup_ancel=0x7f060015;
        public static final int cursor_bottom=0x7f060016;
        public static final int cursor_custom_bottom=0x7f060017;
        public static final int cursor_custom_bottom_iv=0x7f060018;
        public static final int custom_list_view_row_radio_button=0x7f060019;
        public static final int custom_list_view_row_table_layout=0x7f06001a;
        public static final int custom_list_view_row_table_row=0x7f06001b;
        public static final int custom_list_view_row_text_view=0x7f06001c;
        public static final int custom_menu_item_caption=0x7f06001d;
        public static final int custom_menu_item_icon=0x7f06001e;
        public static final int custom_menu_table=0x7f06001f;
        public static final int enter_into_book=0x7f060020;
        public static final int feedback_submit_bt=0x7f060021;
        public static final int font_size_list=0x7f060022;
        public static final int font_size_opt_layout=0x7f060023;
        public static final int font_size_opt_tv=0x7f060024;
        public static final int head_title=0x7f060025;
        public static final int layout_root=0x7f060026;
        public static final int linee=0x7f060027;
        public static final int location=0x7f060028;
        public static final int main_category_list=0x7f060029;
        public static final int main_category_title=0x7f06002a;
        public static final int menu_item_inner_layout=0x7f06002b;
        public static final int popup_layout=0x7f06002c;
        public static final int progress_text=0x7f06002d;
        public static final int settings=0x7f06002e;
        public static final int songLinearView=0x7f06002f;
        public static final int songScrollView=0x7f060030;
        public static final int sub_category_list=0x7f060031;
        public static final int sub_category_title=0x7f060032;
        public static final int sug_title_tv=0x7f060033;
        public static final int suggestion=0x7f060034;
        public static final int suggestion_content_et=0x7f060035;
        public static final int suggestion_email_et=0x7f060036;
        public static final int suggestion_name_et=0x7f060037;
        public static final int test_textView=0x7f060038;
        public static final int thirumandhiram_splash_iv=0x7f060039;
        public static final int thirumandhiram_splash_ll=0x7f06003a;
        public static final int toast_test_view=0x7f06003b;
        public static final int topBar=0x7f06003c;
        public static final int txtEngMeaningTitle=0x7f06003d;
        public static final int txtTamilMeaningTitle=0x7f06003e;
        public static final int txt_Popup_header=0x7f06003f;
        public static final int txteng=0x7f060040;
        public static final int txtexpln=0x7f060041;
        public static final int txtsong=0x7f060042;
        public static final int txtsongTitle=0x7f060043;
        public static final int garsavo_logo=0x7f060044;
        public static final int web_address=0x7f060045;
    }
    public static final class layout {
        public static final int about_us_view=0x7f070000;
        public static final int author_view=0x7f070001;
        public static final int custom_list_pref_row=0x7f070002;
        public static final int custom_menu=0x7f070003;
        public static final int custom_menu_item=0x7f070004;
        public static final int font_popup_view=0x7f070005;
        public static final int home_view=0x7f070006;
        public static final int main_category_view=0x7f070007;
        public static final int place_details_view=0x7f070008;
        public static final int settings_view=0x7f070009;
        public static final int songs_view=0x7f07000a;
        public static final int splash_view=0x7f07000b;
        public static final int sub_category_view=0x7f07000c;
        public static final int suggestion_progress_dialog=0x7f07000d;
        public static final int suggestion_view=0x7f07000e;
        public static final int test_view=0x7f07000f;
        public static final int thanks_toast_view=0x7f070010;
    }
    public static final class raw {
        public static final int tamil_thirumanthiram1=0x7f080000;
        public static final int tamil_thirumanthiram2=0x7f080001;
        public static final int tamil_thirumanthiram3=0x7f080002;
        public static final int tamil_thirumanthiram4=0x7f080003;
    }
    public static final class string {
        public static final int about_text=0x7f090000;
        public static final int about_title=0x7f090001;
        public static final int about_us=0x7f090002;
        public static final int app_name=0x7f090003;
        public static final int auther_content=0x7f090004;
        public static final int author=0x7f090005;
        public static final int author_title=0x7f090006;
        public static final int book_content=0x7f090007;
        public static final int book_title=0x7f090008;
        public static final int cancel=0x7f090009;
        public static final int chapters=0x7f09000a;
        public static final int email=0x7f09000b;
        public static final int enter_into_book=0x7f09000c;
        public static final int error=0x7f09000d;
        public static final int exit=0x7f09000e;
        public static final int explanation=0x7f09000f;
        public static final int feedback=0x7f090010;
        public static final int font_size=0x7f090011;
        public static final int home=0x7f090012;
        public static final int main_category_title_value=0x7f090013;
        public static final int main_title=0x7f090014;
        public static final int meaning=0x7f090015;
        public static final int name=0x7f090016;
        public static final int next=0x7f090017;
        public static final int next_main=0x7f090018;
        public static final int next_sub=0x7f090019;
        public static final int paadal=0x7f09001a;
        public static final int place=0x7f09001b;
        public static final int porul=0x7f09001c;
        public static final int prv=0x7f09001d;
        public static final int prv_main=0x7f09001e;
        public static final int prv_sub=0x7f09001f;
        public static final int send=0x7f090020;
        public static final int settings=0x7f090021;
        public static final int size=0x7f090022;
        public static final int sug_title=0x7f090023;
        public static final int suggestion=0x7f090024;
        public static final int thanks=0x7f090025;
        public static final int wait_msg=0x7f090026;
        public static final int web_address=0x7f090027;
    }
    public static final class style {
        public static final int PreferencesTheme=0x7f0a0000;
    }
    public static final class styleable {

      /**
       * Attributes that can be used with a FlingAndScrollViewer.
       */

        public static final int[] FlingAndScrollViewer = {
            0x7f030000
        };
        public static final int FlingAndScrollViewer_default_screen = 0;
    }
}
