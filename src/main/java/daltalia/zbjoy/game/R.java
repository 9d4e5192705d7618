package daltalia.zbjoy.game;

public final class R {
    private R() {}

    public static final class attr {
        public static final int title=0x7f010000;

        private attr() {}
    }
    public static final class color {
        public static final int accent_1=0x7f020000;
        public static final int actionbar_background_end=0x7f020001;
        public static final int actionbar_background_item_pressed_end=0x7f020002;
        public static final int actionbar_background_item_pressed_start=0x7f020003;
        public static final int actionbar_background_start=0x7f020004;
        public static final int actionbar_separator=0x7f020005;
        public static final int actionbar_title=0x7f020006;
        public static final int all_track_color=0x7f020007;
        public static final int background_1=0x7f020008;
        public static final int block_column_1=0x7f020009;
        public static final int block_column_2=0x7f02000a;
        public static final int block_column_3=0x7f02000b;
        public static final int body_text_1=0x7f02000c;
        public static final int body_text_1_inverse=0x7f02000d;
        public static final int body_text_2=0x7f02000e;
        public static final int body_text_2_inverse=0x7f02000f;
        public static final int body_text_disabled=0x7f020010;
        public static final int hyperlink=0x7f020011;
        public static final int whats_on_separator=0x7f020012;

        private color() {}
    }
    public static final class dimen {
        public static final int actionbar_height=0x7f030000;
        public static final int actionbar_item_height=0x7f030001;
        public static final int actionbar_item_width=0x7f030002;
        public static final int body_padding_large=0x7f030003;
        public static final int body_padding_medium=0x7f030004;
        public static final int speaker_image_padding=0x7f030005;
        public static final int speaker_image_size=0x7f030006;
        public static final int text_size_large=0x7f030007;
        public static final int text_size_medium=0x7f030008;
        public static final int text_size_small=0x7f030009;
        public static final int text_size_xlarge=0x7f03000a;
        public static final int vendor_image_size=0x7f03000b;

        private dimen() {}
    }
    public static final class drawable {
        public static final int icon=0x7f040000;
        public static final int qk_game_load01=0x7f040001;
        public static final int qk_game_load02=0x7f040002;
        public static final int qk_game_load03=0x7f040003;
        public static final int qk_game_load04=0x7f040004;
        public static final int qk_game_load05=0x7f040005;
        public static final int qk_game_load06=0x7f040006;
        public static final int qk_game_load07=0x7f040007;
        public static final int qk_game_load08=0x7f040008;
        public static final int qk_game_loadbg=0x7f040009;
        public static final int qk_game_loading=0x7f04000a;
        public static final int webview_bg=0x7f04000b;
        public static final int webview_exit=0x7f04000c;

        private drawable() {}
    }
    public static final class id {
        public static final int imageView1=0x7f050000;
        public static final int imageView2=0x7f050001;
        public static final int qk_img_loading=0x7f050002;
        public static final int webView1=0x7f050003;

        private id() {}
    }
    public static final class layout {
        public static final int qk_game_view_loading=0x7f060000;
        public static final int webpage=0x7f060001;

        private layout() {}
    }
    public static final class string {
        public static final int app_name=0x7f070000;

        private string() {}
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int qk_game_style_loading=0x7f080002;

        private style() {}
    }
    public static final class styleable {
        public static final int[] ActionBar = {
            0x7f010000
        };
        public static final int ActionBar_title = 0;

        private styleable() {}
    };
}
