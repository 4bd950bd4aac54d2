/*
 * Carries the province ranking in nested read-only holders. DataDTO holds the ranked list, the
 * period's bounds and SelfDTO with the user's province name, which matches the provinceName of the
 * ranking entries.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * The donation ranking by province, with the user's own province.
 */
public class MuYuProvinceRankingResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<RankingDTO> ranking;
        /**
         * These longs bound the ranking's period, and nothing here sets their unit.
         */
        private long startTime;
        private long endTime;
        private SelfDTO self;

        public List<RankingDTO> getRanking() {
            return ranking;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public SelfDTO getSelf() {
            return self;
        }

        public static class RankingDTO {
            private String provinceName;
            /**
             * This is a long, so totals above 2147483647 do not overflow as they would in an int.
             */
            private long gongdeCount;

            public String getProvinceName() {
                return provinceName;
            }

            public long getGongdeCount() {
                return gongdeCount;
            }

        }

        public static class SelfDTO {
            private String provinceName;

            public String getProvinceName() {
                return provinceName;
            }

        }
    }
}
