package app.messages;

import app.vpn.proto.SkuType;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class PurchaseRequest extends GeneratedMessageLite {
    private static final PurchaseRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int PURCHASETOKEN_FIELD_NUMBER = 3;
    public static final int SKUTYPE_FIELD_NUMBER = 1;
    public static final int SKU_FIELD_NUMBER = 2;
    private String purchaseToken_ = "";
    private String sku_ = "";
    private int skuType_;

    public static void setSkuTypeOnce(PurchaseRequest request) {
        request.getClass();
        request.skuType_ = SkuType.ONCE.getValue();
    }

    public static void setSku(PurchaseRequest request, String value) {
        request.getClass();
        value.getClass();
        request.sku_ = value;
    }

    public static void setPurchaseToken(PurchaseRequest request, String value) {
        request.getClass();
        value.getClass();
        request.purchaseToken_ = value;
    }

    static {
        PurchaseRequest instance = new PurchaseRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PurchaseRequest.class, instance);
    }

    public static PurchaseBuilder newBuilder() {
        return (PurchaseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PurchaseRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return l(method.ordinal());
    }

    public final Object l(int i) {
        switch (util.EnumOrdinals.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208", new Object[]{"skuType_", "sku_", "purchaseToken_"});
            case 3:
                return new PurchaseRequest();
            case 4:
                return new PurchaseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PurchaseRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
