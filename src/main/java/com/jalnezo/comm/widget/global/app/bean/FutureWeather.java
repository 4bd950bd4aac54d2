/*
 * Holds one city's forecast answer as read-only text values. Nothing sets the fields, so only
 * reflection can fill them, and callers walk getData() for the days.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * A city's forecast, one entry a day, the first being today.
 */
public class FutureWeather {
    private String cityid;
    private String city;
    /**
     * This is null when the answer omits the list, so check it before indexing.
     */
    private List<Day> data;

    public String getCityid() {
        return cityid;
    }

    public String getCity() {
        return city;
    }

    public List<Day> getData() {
        return data;
    }

    public static class Day {
        private String date;
        private String wea;
        private String wea_img;
        /**
         * The temperatures are text, so parse them before comparing: as strings, "9" sorts after
         * "10".
         */
        private String tem;
        private String tem1;
        private String tem2;

        public String getDate() {
            return date;
        }

        public String getWea() {
            return wea;
        }

        public String getWeaImg() {
            return wea_img;
        }

        public String getTem() {
            return tem;
        }

        public String getTem1() {
            return tem1;
        }

        public String getTem2() {
            return tem2;
        }
    }
}
