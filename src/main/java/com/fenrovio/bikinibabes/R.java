package com.fenrovio.bikinibabes;

public final class R {
    public static final class anim {
        public static final int slide_in_left=0x7f040000;
        public static final int slide_in_right=0x7f040001;
        public static final int slide_out_left=0x7f040002;
        public static final int slide_out_right=0x7f040003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int left_arrow=0x7f020001;
        public static final int one=0x7f020002;
        public static final int right_arrow=0x7f020003;
    }
    public static final class id {
        public static final int addbanner=0x7f080000;
        public static final int arrowRelative=0x7f080002;
        public static final int leftArrow=0x7f080003;
        public static final int moreapps=0x7f080005;
        public static final int picRelative=0x7f080001;
        public static final int rightArrow=0x7f080004;
        public static final int share=0x7f080006;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class menu {
        public static final int common_menu=0x7f070000;
        public static final int single_menu=0x7f070001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
