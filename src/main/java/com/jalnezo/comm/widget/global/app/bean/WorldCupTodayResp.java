/*
 * Models the tournament answer as nested read-only holders. DataDTO gives the name and todayMath,
 * whose list has one MatchItemListDTO per match, with each side's name, score and picture and the
 * match's state. Callers go from data to todayMath to matchItemList, and any step is null if the
 * answer omits it.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * The tournament and today's matches.
 */
public class WorldCupTodayResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String name;
        /**
         * Keep the todayMath spelling as it is: a reflective parser such as Gson matches keys by
         * field name, so renaming the field would stop it being filled.
         */
        private TodayMathDTO todayMath;

        public String getName() {
            return name;
        }

        public TodayMathDTO getTodayMath() {
            return todayMath;
        }

        public static class TodayMathDTO {
            private List<MatchItemListDTO> matchItemList;

            public List<MatchItemListDTO> getMatchItemList() {
                return matchItemList;
            }

            public static class MatchItemListDTO {
                private String teamName1;
                /**
                 * Scores are text, so parse them before comparing: as strings, "10" sorts before
                 * "9".
                 */
                private String teamScore1;
                private String teamUrl1;
                private String teamName2;
                private String teamScore2;
                private String teamUrl2;
                private String lineClamp;
                private String status;
                /**
                 * The time is text, so sorting matches by it as strings works only if every value
                 * has the same format.
                 */
                private String time;
                private String liveUrl;

                public String getTeamName1() {
                    return teamName1;
                }

                public String getTeamScore1() {
                    return teamScore1;
                }

                public String getTeamUrl1() {
                    return teamUrl1;
                }

                public String getTeamName2() {
                    return teamName2;
                }

                public String getTeamScore2() {
                    return teamScore2;
                }

                public String getTeamUrl2() {
                    return teamUrl2;
                }

                public String getLineClamp() {
                    return lineClamp;
                }

                public String getStatus() {
                    return status;
                }

                public String getTime() {
                    return time;
                }

                public String getLiveUrl() {
                    return liveUrl;
                }

            }
        }
    }
}
