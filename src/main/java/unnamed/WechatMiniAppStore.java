/*
 * Opens one MMKV store with the ID "wechat_mini_app" and defines a record of a mini app's ID, path
 * and user name.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class WechatMiniAppStore {
    public static final MMKV store = MMKV.mmkvWithID("wechat_mini_app");


    public static final class MiniAppInfo {
        public String appId;
        public String path;
        public String userName;

        /**
         * userName stays null here and must be set separately.
         */
        public MiniAppInfo(String appId, String path) {
            this.appId = appId;
            this.path = path;
        }
    }

}
