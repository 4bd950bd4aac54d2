/*
 * Lists the account's roles in one game. Role maps the answer's snake_case keys onto camelCase
 * fields through SerializedName.
 */
package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The account's roles in one game. */
public class GameRoleList {
    public List<Role> list;

    public static class Role {
        @SerializedName("game_biz")
        public String gameBiz;
        public String region;
        /**
         * gameUid is a string, so an id keeps any leading zeros.
         */
        @SerializedName("game_uid")
        public String gameUid;
        public String nickname;
        public int level;
        @SerializedName("region_name")
        public String regionName;
    }
}
