/*
 * Maps a role's real-time note. Counts are ints, while the resin, home coin and expedition times
 * are strings. Transformer nests a RecoveryTime split into day, hour, minute and second.
 * SerializedName ties each field to its key.
 */
package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A role's real-time note in the open-world game; recovery times are strings of seconds. */
public class GenshinDailyNote {
    @SerializedName("current_resin")
    public int currentResin;
    @SerializedName("max_resin")
    public int maxResin;
    /**
     * This is a string, so parse it before doing arithmetic, for example "3600" is one hour, and
     * handle a null or non-numeric value.
     */
    @SerializedName("resin_recovery_time")
    public String resinRecoveryTime;
    @SerializedName("current_home_coin")
    public int currentHomeCoin;
    @SerializedName("max_home_coin")
    public int maxHomeCoin;
    @SerializedName("home_coin_recovery_time")
    public String homeCoinRecoveryTime;
    @SerializedName("finished_task_num")
    public int finishedTaskNum;
    @SerializedName("total_task_num")
    public int totalTaskNum;
    @SerializedName("remain_resin_discount_num")
    public int remainResinDiscountNum;
    @SerializedName("resin_discount_num_limit")
    public int resinDiscountNumLimit;
    @SerializedName("current_expedition_num")
    public int currentExpeditionNum;
    @SerializedName("max_expedition_num")
    public int maxExpeditionNum;
    /**
     * This is null if the answer omits it.
     */
    public List<Expedition> expeditions;
    public Transformer transformer;

    public static class Expedition {
        @SerializedName("avatar_side_icon")
        public String avatarSideIcon;
        /** "Ongoing" or "Finished". */
        public String status;
        @SerializedName("remained_time")
        public String remainedTime;
    }

    public static class Transformer {
        public boolean obtained;
        @SerializedName("recovery_time")
        public RecoveryTime recoveryTime;
    }

    /**
     * Total seconds are day*86400 + hour*3600 + minute*60 + second, so 1 day and 2 hours is 93600.
     */
    public static class RecoveryTime {
        @SerializedName("Day")
        public int day;
        @SerializedName("Hour")
        public int hour;
        @SerializedName("Minute")
        public int minute;
        @SerializedName("Second")
        public int second;
        /**
         * This is a flag of its own and stays false if the key is missing; it is not derived from
         * the counts.
         */
        public boolean reached;
    }
}
