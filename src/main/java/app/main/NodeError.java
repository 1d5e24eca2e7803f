package app.main;

/**
 * 节点错误枚举
 */
public enum NodeError {
    // 流量不足
    TRAFFIC_OVERFLOW,
    // 服务错误
    SERVICE_ERROR,
    // 暂无可用节点
    NO_NODE
}
