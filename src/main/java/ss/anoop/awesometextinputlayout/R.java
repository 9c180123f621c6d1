package ss.anoop.awesometextinputlayout;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int animatedTextSize = 0x7f040034;
        public static final int animationDuration = 0x7f040035;
        public static final int borderColor = 0x7f040065;
        public static final int borderWidth = 0x7f040069;
        public static final int cornerRadius = 0x7f04011e;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] AwesomeTextInputLayout = {0x7f040034, 0x7f040035, 0x7f040065, 0x7f040069, 0x7f04011e};

        public static final int AwesomeTextInputLayout_animatedTextSize = 0;
        public static final int AwesomeTextInputLayout_animationDuration = 1;
        public static final int AwesomeTextInputLayout_borderColor = 2;
        public static final int AwesomeTextInputLayout_borderWidth = 3;
        public static final int AwesomeTextInputLayout_cornerRadius = 4;

        private styleable() {
        }
    }
}
