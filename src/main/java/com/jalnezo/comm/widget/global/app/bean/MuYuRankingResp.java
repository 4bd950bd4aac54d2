/*
 * Carries a period's user ranking in nested read-only holders. DataDTO holds the ranked list,
 * topNum, the period's bounds and SelfDTO with the user's own figures. Nothing sets the fields, so
 * only reflection fills them.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * The donation ranking of a period, with the user's own totals.
 */
public class MuYuRankingResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<RankingDTO> ranking;
        /**
         * This is held apart from the list, so don't assume it equals ranking.size().
         */
        private int topNum;
        private long startTime;
        private long endTime;
        private SelfDTO self;

        public List<RankingDTO> getRanking() {
            return ranking;
        }

        public int getTopNum() {
            return topNum;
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
            private String userId;
            private String nick;
            private String headUrl;
            /**
             * This is a long, like the user's own totals, so counts above 2147483647 fit.
             */
            private long gongdeCount;

            public String getUserId() {
                return userId;
            }

            public String getNick() {
                return nick;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public long getGongdeCount() {
                return gongdeCount;
            }

        }

        public static class SelfDTO {
            /**
             * Primitive longs stay 0 when the answer omits them, so a 0 here can mean either none
             * or missing.
             */
            private long gongdeDonate;
            private long dimNum;

            public long getGongdeDonate() {
                return gongdeDonate;
            }

            public long getDimNum() {
                return dimNum;
            }

        }
    }
}
