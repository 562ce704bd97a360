package com.selrevik.downloader.order

/**
 * Values are grouped by phase: 0–4 setup, 10–14 transfer, 20–22 post-processing, 101–102 waits,
 * 1001–1002 cancel and error.
 */
enum class OrderState(val value: Int) {
    UNKNOWN(-1),

    // 初始状态
    INIT(0),

    // QUEUING 进入下载队列
    QUEUING(1),

    // STARTED 开始下载
    STARTED(2),

    // PREPARING 预处理
    PREPARING(3),

    // PREPARED 预处理完毕
    PREPARED(4),

    // CONNECTING 进入连接中
    CONNECTING(10),

    // CONNECTED 连接已建立
    CONNECTED(11),

    // DOWNLOADING 下载中
    DOWNLOADING(12),

    // PAUSED 暂停
    PAUSED(13),

    // DOWNLOADED 下载完毕
    DOWNLOADED(14),

    // POST_PROCESSING 触发后续操作
    POST_PROCESSING(20),

    // POST_PROCESSED 后续操作完毕
    POST_PROCESSED(21),

    // DONE 任务处理结束
    DONE(22),

    // WAIT_FOR_NETWORK 暂停，等待联网
    WAIT_FOR_NETWORK(101),

    // WAIT_FOR_WIFI 暂停，等待wifi
    WAIT_FOR_WIFI(102),

    // CANCELD 取消
    CANCELD(1001),

    ERROR(1002);

    /**
     * Empty companion lets other files declare extensions on OrderState.Companion.
     */
    companion object
}
