/*
 * Models a server answer whose data member holds one constellation's horoscope, with the response
 * fields that BaseResp declares. DataDTO mirrors the twelve fields of Constellation but has
 * getters only, so it is read-only once filled.
 */
package com.jalnezo.widget.interesting.data;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

/**
 * Today's horoscope of one constellation, as the app's server answers it.
 */
public class ConstellationTodayResp extends BaseResp {
    /**
     * Null when the answer carries no data member.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * With no setters or constructor parameters, its private fields can only be filled by
     * reflection, as a JSON deserializer does; otherwise they stay null and 0.
     */
    public static class DataDTO {
        private String name;
        private String date;
        private String datetime;
        private String all;
        private String love;
        private String work;
        private String money;
        private String health;
        private String color;
        /**
         * Primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private int number;
        private String qfriend;
        private String summary;

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getAll() {
            return all;
        }

        public String getLove() {
            return love;
        }

        public String getWork() {
            return work;
        }

        public String getMoney() {
            return money;
        }

        public String getHealth() {
            return health;
        }

        public String getColor() {
            return color;
        }

        public int getNumber() {
            return number;
        }

        public String getQfriend() {
            return qfriend;
        }

        public String getSummary() {
            return summary;
        }
    }
}
