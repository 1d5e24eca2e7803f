package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class TagMessage extends GeneratedMessageLite {
    private static final TagMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int TAG_FIELD_NUMBER = 1;
    private String tag_ = "";

    public static void setTag(TagMessage message, String value) {
        message.getClass();
        message.tag_ = value;
    }

    static {
        TagMessage instance = new TagMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TagMessage.class, instance);
    }

    public static TagMessageBuilder newBuilder() {
        return (TagMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TagMessage getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"tag_"});
            case 3:
                return new TagMessage();
            case 4:
                return new TagMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TagMessage.class) {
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
