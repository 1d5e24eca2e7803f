package app.main;

/**
 * 连接状态枚举
 */
public enum ConnectionState {
    // 未连接
    DISCONNECTED,
    // 连接中
    CONNECTING,
    // 已连接
    CONNECTED,
}
