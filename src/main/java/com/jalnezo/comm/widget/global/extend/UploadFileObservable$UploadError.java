/*
 * Carries the details of a failed upload as a Throwable: request URL, HTTP status code, message
 * and response body, all fixed at construction. getMessage is overridden to return the stored
 * message, because the constructor never passes one to Throwable. toString renders every field.
 */
package com.jalnezo.comm.widget.global.extend;

import java.net.URL;

/**
 * 在上传遇到问题时抛出的异常
 */
public class UploadFileObservable$UploadError extends Throwable {
    /**
     * 请求的 URL 地址
     */
    private final URL url;
    /**
     * Http 状态码
     */
    private final int httpStatsCode;
    /**
     * 错误消息
     */
    private final String message;
    /**
     * 接口交互的内容
     */
    private final String body;

    public UploadFileObservable$UploadError(URL url, int httpStatsCode, String message, String body) {
        this.url = url;
        this.httpStatsCode = httpStatsCode;
        this.message = message;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getHttpStatsCode() {
        return httpStatsCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public URL getUrl() {
        return url;
    }

    /**
     * Null fields print as the text null. The message and body are quoted, but the URL is not.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UploadError{");
        sb.append("url=").append(url);
        sb.append(", httpStatsCode=").append(httpStatsCode);
        sb.append(", message='").append(message).append('\'');
        sb.append(", body='").append(body).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
