package com.jalnezo.comm.widget.global.app.bean.mihoyo;

/** A role's record page in the open-world game; the widget reads the role's level. */
public class GenshinAppIndex {
    public Role role;

    public static class Role {
        public String nickname;
        /**
         * level is 0 when the answer omits it.
         */
        public int level;
    }
}
