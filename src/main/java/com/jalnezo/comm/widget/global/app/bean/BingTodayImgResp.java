package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * The Bing image archive's answer: the day's images, newest first.
 */
public class BingTodayImgResp {
    /**
     * Null when the answer has no images field, and it may also be empty.
     */
    private List<ImagesDTO> images;

    public List<ImagesDTO> getImages() {
        return images;
    }

    public static class ImagesDTO {
        /** Relative to the Bing host. */
        private String url;
        private String copyright;

        public String getUrl() {
            return url;
        }

        public String getCopyright() {
            return copyright;
        }
    }
}
