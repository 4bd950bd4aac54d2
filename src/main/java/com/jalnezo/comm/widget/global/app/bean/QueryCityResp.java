/*
 * Holds city search results as a list of DataBean rows. There are setters for the list and for
 * every row field except leaderzh, so rows can be built or changed in code as well as parsed.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * Cities that match a search: id, the city's name, the city above it (leader), province and
 * country, in Chinese.
 */
public class QueryCityResp extends BaseResp {
    /**
     * This is null if the answer omits it. setData stores the given list itself, so later changes
     * to that list show here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id is text; if it were parsed as a number, an id such as "0101" would become 101.
         */
        private String id;
        private String cityzh;
        private String leaderzh;
        private String provincezh;
        private String countryzh;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCityzh() {
            return cityzh;
        }

        public void setCityzh(String cityzh) {
            this.cityzh = cityzh;
        }

        /**
         * There is no setter, so a row built in code leaves leaderzh null.
         */
        public String getLeaderzh() {
            return leaderzh;
        }

        public String getProvincezh() {
            return provincezh;
        }

        public void setProvincezh(String provincezh) {
            this.provincezh = provincezh;
        }

        public String getCountryzh() {
            return countryzh;
        }

        public void setCountryzh(String countryzh) {
            this.countryzh = countryzh;
        }
    }
}
