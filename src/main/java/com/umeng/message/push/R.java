package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int upush_notification_banner = 2131366063;

        private id() {
        }
    }
    public static final class layout {
        public static final int upush_notification_banner_layout = 2131559405;

        private layout() {
        }
    }
    public static final class string {
        public static final int app_name = 2132017215;

        private string() {
        }
    }
}
