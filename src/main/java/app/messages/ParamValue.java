package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ParamValue extends GeneratedMessageLite {
    private static final ParamValue DEFAULT_INSTANCE;
    public static final int FLOAT64VALUE_FIELD_NUMBER = 4;
    public static final int INT64VALUE_FIELD_NUMBER = 5;
    public static final int PARAMNAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int STRINGVALUE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 2;
    private double float64Value_;
    private long int64Value_;
    private int type_;
    private String paramName_ = "";
    private String stringValue_ = "";

    static {
        ParamValue instance = new ParamValue();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ParamValue.class, instance);
    }

    public final String getParamName() {
        return this.paramName_;
    }

    public final ValueType getType() {
        ValueType valueType;
        switch (this.type_) {
            case 0:
                valueType = ValueType.Float64;
                break;
            case 1:
                valueType = ValueType.Int64;
                break;
            case 2:
                valueType = ValueType.String;
                break;
            default:
                valueType = null;
                break;
        }
        return valueType == null ? ValueType.UNRECOGNIZED : valueType;
    }

    public final String getStringValue() {
        return this.stringValue_;
    }

    public final double getFloat64Value() {
        return this.float64Value_;
    }

    public final long getInt64Value() {
        return this.int64Value_;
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0208\u0004\u0000\u0005\u0002", new Object[]{"paramName_", "type_", "stringValue_", "float64Value_", "int64Value_"});
            case 3:
                return new ParamValue();
            case 4:
                return new builders.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ParamValue.class) {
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
