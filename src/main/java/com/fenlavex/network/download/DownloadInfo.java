/*
 * Holds the state of one download: its URL, the base URL derived from it, save path, total and
 * downloaded byte counts, state, callback and the DownloadApi built for it. DownloadManager reads
 * downloadedBytes to form the Range header and to place writes in the file. DownloadSubscriber
 * updates both counts as progress arrives.
 */
package com.fenlavex.network.download;

public class DownloadInfo {

    private DownState state;
    private String url;
    private String savePath;
    private String baseUrl;
    private long totalBytes;
    private long downloadedBytes;
    /**
     * Seconds; DownloadManager applies it as the connect timeout.
     */
    private int timeout = 6;
    private DownloadCallback callback;
    private DownloadApi api;

    public DownloadInfo(String url) {
        setUrl(url);
        // Derived once here; a later setUrl leaves baseUrl unchanged.
        setBaseUrl(parseBaseUrl(url));
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public int getTimeout() {
        return timeout;
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public DownloadApi getApi() {
        return api;
    }

    public void setApi(DownloadApi api) {
        this.api = api;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    /**
     * 简单粗暴地解析url，解析顺序http/https、www、com/cn(省略)
     * 解析后url:http/https://www.xxxx.com/xxx/xxx?xxxx=xx
     * 提取后url:http/https://www.xxxx.com/
     */
    protected String parseBaseUrl(String url) {
        String baseUrl = "";
        int httpIndex = url.indexOf("://");
        if (httpIndex != -1) {//解析http://或https://
            baseUrl = url.substring(0, httpIndex + 3);
            url = url.substring(httpIndex + 3);
        }
        int comIndex = url.indexOf("/");
        if (comIndex != -1) {//解析域名尾部/之前的部分
            // Keeping the slash matches Retrofit's rule that a base URL ends in a slash.
            url = url.substring(0, comIndex + 1);
        }
        return baseUrl + url;
    }
}
