/*
 * Holds fixed integer message ids in the nested MessageIds class; existing comments describe some
 * of them. These are compile-time constants, so their values are copied into any code that uses
 * them, and changing one means rebuilding that code. The values run one after another up to
 * 2131296720, and msg_release_memory then jumps to 2131296727.
 */
package com.talmevik;

public final class ResourceIds {
    public static final class MessageIds {
        /**清除webview缓存**/
        public static final int msg_mob_action_clear_webview_cache = 2131296704;
        /**登出返回成功**/
        public static final int msg_mob_action_msg_logout_success = 2131296705;
        public static final int msg_mob_message_end = 2131296706;
        public static final int msg_mob_response_session_fail = 2131296707;
        /**APK安装成功**/
        public static final int msg_mob_status_apk_installed = 2131296708;
        /**APK删除成功**/
        public static final int msg_mob_status_apk_uninstalled = 2131296709;
        /**下载文件校验文件属性失败**/
        public static final int msg_mob_status_check_file_attributes_error = 2131296710;
        public static final int msg_mob_status_downlaod_common_fail = 2131296711;
        public static final int msg_mob_status_downlaod_sdcard_cant_write = 2131296712;
        /**您的SD卡没有可用的空间**/
        public static final int msg_mob_status_downlaod_sdcard_full = 2131296713;
        public static final int msg_mob_status_download_start = 2131296714;
        /**网络连接变化**/
        public static final int msg_mob_status_networkinfo_change = 2131296715;
        /**手机充电状态**/
        public static final int msg_mob_status_phone_power_connected = 2131296716;
        /**手机未充电状态**/
        public static final int msg_mob_status_phone_power_disconnected = 2131296717;
        /**手机休眠**/
        public static final int msg_mob_status_phone_screen_off = 2131296718;
        /**手机唤醒**/
        public static final int msg_mob_status_phone_screen_on = 2131296719;
        public static final int msg_mob_status_response_session_fail = 2131296720;
        /**释放内存**/
        public static final int msg_release_memory = 2131296727;
    }
}
