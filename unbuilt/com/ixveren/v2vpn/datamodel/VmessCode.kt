package com.ixveren.v2vpn.datamodel

/**
 * vmess code struct
 *
 * @property addr vmess服务器地址
 * @property port 服务器端口
 * @property protocol 协议类型
 * @property aid 64
 * @property net 传输方式
 * @property type 请求
 * @property host 伪参数
 * @property tlsCertUsage tls开启后该字段为证书使用类型
 * @property tlsCert 客户端从该字段获取证书使用
 * @property tlsKey 客户端从该字段获取密钥使用
 */
data class VmessCode(
    var v:Int=0,
    var addr: String = "",
    var port: Int = 0,
    var protocol: String = "vmess",
    var id: String = "",
    var aid: Int = 64,
    var net: String = "",
    var type: String = "",
    var host: String = "",
    var path: String = "",
    var tls: String = "",
    var tlsCertUsage:String="",
    var tlsCert:String="",
    var tlsKey:String="",
    var key:String=""
)
