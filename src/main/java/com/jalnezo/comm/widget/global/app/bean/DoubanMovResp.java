/*
 * Holds a film recommendation answer as read-only values: the fields have no setters or
 * constructor, so only reflection, such as a JSON parser, can fill them.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * A film recommendation.
 */
public class DoubanMovResp extends BaseResp {
    /**
     * This is null when the answer has no data object, so check it before reading any film field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String movId;
        private String movTitle;
        private String movText;
        private String movPic;
        /**
         * The rating is kept as text, so parse it before comparing or sorting.
         */
        private String movRating;

        public String getMovId() {
            return movId;
        }

        public String getMovTitle() {
            return movTitle;
        }

        public String getMovText() {
            return movText;
        }

        public String getMovPic() {
            return movPic;
        }

        public String getMovRating() {
            return movRating;
        }

    }
}
