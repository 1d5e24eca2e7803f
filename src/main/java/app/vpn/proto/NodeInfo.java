package app.vpn.proto;

import builder.MessageBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class NodeInfo extends GeneratedMessageLite {
    public static final int ACTIVEUSERCOUNT_FIELD_NUMBER = 6;
    public static final int AREATYPE_FIELD_NUMBER = 3;
    public static final int DELAY_FIELD_NUMBER = 12;
    public static final int DOMAIN_FIELD_NUMBER = 8;
    public static final int IP_FIELD_NUMBER = 2;
    public static final int IPV6_FIELD_NUMBER = 9;
    public static final int ISBANNEDBYGFW_FIELD_NUMBER = 10;
    public static final int MAXTRAFFICMBPS_FIELD_NUMBER = 5;
    public static final int NETWORK_FIELD_NUMBER = 11;
    public static final int NODEID_FIELD_NUMBER = 1;
    public static final int QUALITY_FIELD_NUMBER = 13;
    public static final int TRAFFICSPEEDMBPS_FIELD_NUMBER = 7;
    public static final int VPSTYPE_FIELD_NUMBER = 4;
    private static final NodeInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int activeUserCount_;
    private int areaType_;
    private int delay_;
    private boolean isBannedByGFW_;
    private int maxTrafficMbps_;
    private int network_;
    private int nodeId_;
    private int quality_;
    private int trafficSpeedMbps_;
    private int vpsType_;
    private String ip_ = "";
    private String domain_ = "";
    private String ipv6_ = "";

    static {
        NodeInfo nodeInfo = new NodeInfo();
        DEFAULT_INSTANCE = nodeInfo;
        GeneratedMessageLite.registerDefaultInstance(NodeInfo.class, nodeInfo);
    }

    // Answers the protobuf runtime's requests for message info, instances, builders and the parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return l(method.ordinal());
    }

    public final Object l(int methodToInvoke) {
        switch (methodToInvoke) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"nodeId_", "ip_", "areaType_", "vpsType_", "maxTrafficMbps_", "activeUserCount_", "trafficSpeedMbps_", "domain_", "ipv6_", "isBannedByGFW_", "network_", "delay_", "quality_"};
                NodeInfo instance = DEFAULT_INSTANCE;
                return newMessageInfo(instance, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\f\u0004\f\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208\t\u0208\n\u0007\u000b\f\f\u0004\r\u0004", objects);
            }
            case 3:
                return new NodeInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NodeInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final Region getAreaType() {
        Region region;
        int num = this.areaType_;
        if (num != 100) {
            switch (num) {
                case 0: {
                    region = Region.US;
                    break;
                }
                case 1: {
                    region = Region.US_Dallas;
                    break;
                }
                case 2: {
                    region = Region.US_Fremont;
                    break;
                }
                case 3: {
                    region = Region.US_Newark;
                    break;
                }
                case 4: {
                    region = Region.US_Atlanta;
                    break;
                }
                case 5: {
                    region = Region.CA;
                    break;
                }
                case 6: {
                    region = Region.CA_Toronto;
                    break;
                }
                case 7: {
                    region = Region.US_Chicago;
                    break;
                }
                case 8: {
                    region = Region.US_Washington;
                    break;
                }
                case 9: {
                    region = Region.US_Miami;
                    break;
                }
                case 10: {
                    region = Region.US_Seattle;
                    break;
                }
                case 11: {
                    region = Region.BR_SaoPaulo;
                    break;
                }
                case 12: {
                    region = Region.US_LosAngeles;
                    break;
                }
                default: {
                    switch (num) {
                        case 20: {
                            region = Region.UK_London;
                            break;
                        }
                        case 21: {
                            region = Region.DE_Frankfurt;
                            break;
                        }
                        case 22: {
                            region = Region.NL;
                            break;
                        }
                        case 23: {
                            region = Region.FR_Paris;
                            break;
                        }
                        case 24: {
                            region = Region.SE_Stockholm;
                            break;
                        }
                        case 25: {
                            region = Region.NL_Amsterdam;
                            break;
                        }
                        case 26: {
                            region = Region.IT_Milan;
                            break;
                        }
                        case 27: {
                            region = Region.ES_Madrid;
                            break;
                        }
                        default: {
                            switch (num) {
                                case 40: {
                                    region = Region.SG;
                                    break;
                                }
                                case 41: {
                                    region = Region.JP_Tokyo;
                                    break;
                                }
                                case 42: {
                                    region = Region.IN_Mumbai;
                                    break;
                                }
                                case 43: {
                                    region = Region.AU_Sydney;
                                    break;
                                }
                                case 44: {
                                    region = Region.JP_Osaka;
                                    break;
                                }
                                case 45: {
                                    region = Region.IN_Chennai;
                                    break;
                                }
                                case 46: {
                                    region = Region.ID_Jakarta;
                                    break;
                                }
                                case 47: {
                                    region = Region.AU_Melbourne;
                                    break;
                                }
                                default: {
                                    region = null;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            region = Region.GLOBAL;
        }
        return region == null ? Region.UNRECOGNIZED : region;
    }

    public final int getDelay() {
        return this.delay_;
    }

    public final ProtocolType getNetwork() {
        ProtocolType protocolType;
        switch (this.network_) {
            default:
                protocolType = null;
                break;
            case 504:
                protocolType = ProtocolType.GRPC_VLESS_TLS;
                break;
            case 503:
                protocolType = ProtocolType.GRPC_VMESS_TLS_CDN;
                break;
            case 502:
                protocolType = ProtocolType.GRPC_VMESS_TLS;
                break;
            case 501:
                protocolType = ProtocolType.GRPC_VMESS;
                break;
            case 402:
                protocolType = ProtocolType.QUIC_VMESS_TLS;
                break;
            case 302:
                protocolType = ProtocolType.H2_VMESS_TLS_CDN;
                break;
            case 301:
                protocolType = ProtocolType.H2_VMESS_TLS;
                break;
            case 203:
                protocolType = ProtocolType.WS_VLESS_TLS;
                break;
            case 202:
                protocolType = ProtocolType.WS_VMESS_TLS_CDN;
                break;
            case 201:
                protocolType = ProtocolType.WS_VMESS_TLS;
                break;
            case 101:
                protocolType = ProtocolType.KCP_VMESS;
                break;
            case 4:
                protocolType = ProtocolType.TCP_PTLS_VLESS_VISION;
                break;
            case 3:
                protocolType = ProtocolType.TCP_PTLS;
                break;
            case 2:
                protocolType = ProtocolType.TCP_VLESS_TLS_VISION_REALITY;
                break;
            case 1:
                protocolType = ProtocolType.TCP_VMESS;
                break;
            case 0:
                protocolType = ProtocolType.TCP_VMESS_TLS;
                break;
            case 601:
                protocolType = ProtocolType.XHTTP_VLESS_REALITY;
                break;
            case 602:
                protocolType = ProtocolType.XHTTP_VLESS_TLS_CDN;
                break;
        }
        return protocolType == null ? ProtocolType.UNRECOGNIZED : protocolType;
    }

    public final int getNodeId() {
        return this.nodeId_;
    }

    public final VpsType getVpsType() {
        VpsType vpsType;
        int num = this.vpsType_;
        switch (num) {
            default:
                vpsType = null;
                break;
            case 4:
                vpsType = VpsType.CloudFlare;
                break;
            case 3:
                vpsType = VpsType.Free;
                break;
            case 2:
                vpsType = VpsType.DigitalOcean;
                break;
            case 1:
                vpsType = VpsType.FixedNode;
                break;
            case 0:
                vpsType = VpsType.Linode;
                break;
        }

        return vpsType == null ? VpsType.UNRECOGNIZED : vpsType;
    }
}
