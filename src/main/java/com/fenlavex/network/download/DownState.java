package com.fenlavex.network.download;

/**
 * Lifecycle states of one download, written by DownloadManager and DownloadSubscriber into
 * DownloadInfo.
 */
public enum DownState {
    START,//开始
    DOWN,//下载中
    PAUSE,//暂停
    STOP,//停止
    ERROR,//错误
    FINISH//完成
}
