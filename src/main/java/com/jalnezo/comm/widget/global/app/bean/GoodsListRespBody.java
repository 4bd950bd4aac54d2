/*
 * Describes the purchasable VIP items as nested read-only holders. DataDTO pairs a month item and
 * a forever item, and both share GoodsDTO's fields through empty subclasses.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * The VIP goods on sale: a month and a forever item, either of which may be absent. Prices are
 * decimal strings.
 */
public class GoodsListRespBody extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * A null here means that item is not in the answer, so callers must check each one
         * separately.
         */
        private MonthDTO month;
        private ForeverDTO forever;

        public MonthDTO getMonth() {
            return month;
        }

        public ForeverDTO getForever() {
            return forever;
        }

        public static class GoodsDTO {
            private String type;
            private String typeName;
            private String name;
            /**
             * The prices are decimal text, so parse them, for example with BigDecimal, rather than
             * compare strings: "9.9" sorts after "19.9".
             */
            private String amount;
            private String originalPrice;

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }
        }

        /**
         * This adds no members and only gives the month item a type of its own.
         */
        public static class MonthDTO extends GoodsDTO {
        }

        public static class ForeverDTO extends GoodsDTO {
        }
    }
}
