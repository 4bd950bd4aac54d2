/*
 * Maps the answer of the hot-list request. The status fields come from BaseResp, and data holds
 * one list per source, each item a small holder of that source's fields. The types have getters
 * and no setters, so only a parser that writes the private fields can fill them.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot lists that the app's server relays, one list a source (weibo, douyin, baidu, zhihu,
 * bili); a source that was not asked for is empty.
 */
public class AllInOneHotResp extends BaseResp {
    /**
     * This field has no initializer, so getData returns null when the answer carries no data
     * object.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The lists start empty, so a getter returns an empty list when its key is absent, unless
         * the parser writes null into the field.
         */
        private List<WeiboDTO> weibo = new ArrayList<>();
        private List<DouyinDTO> douyin = new ArrayList<>();
        private List<BaiduDTO> baidu = new ArrayList<>();
        private List<ZhihuDTO> zhihu = new ArrayList<>();
        private List<BiliDTO> bili = new ArrayList<>();

        public List<WeiboDTO> getWeibo() {
            return weibo;
        }

        public List<DouyinDTO> getDouyin() {
            return douyin;
        }

        public List<BaiduDTO> getBaidu() {
            return baidu;
        }

        public List<ZhihuDTO> getZhihu() {
            return zhihu;
        }

        public List<BiliDTO> getBili() {
            return bili;
        }

        public static class WeiboDTO {
            private String hotword;
            /**
             * This is a String, so callers that sort or compare by it must parse it first and
             * allow for text that is not a number; the same holds for hothum and index.
             */
            private String hotwordnum;
            private String hottag;

            public String getHotword() {
                return hotword;
            }

            public String getHotwordnum() {
                return hotwordnum;
            }

            public String getHottag() {
                return hottag;
            }
        }

        public static class DouyinDTO {
            private String word;
            private String hothum;
            /**
             * This is an Integer rather than an int, so it is null when the item carries no label
             * and must be checked before unboxing.
             */
            private Integer label;

            public String getWord() {
                return word;
            }

            public String getHothum() {
                return hothum;
            }

            public Integer getLabel() {
                return label;
            }
        }

        public static class BaiduDTO {
            private String keyword;
            private String index;
            private String trend;

            public String getKeyword() {
                return keyword;
            }

            public String getIndex() {
                return index;
            }

            public String getTrend() {
                return trend;
            }
        }

        public static class ZhihuDTO {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class BiliDTO {
            private String name;
            private String showname;
            private String url;

            public String getName() {
                return name;
            }

            public String getShowname() {
                return showname;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
