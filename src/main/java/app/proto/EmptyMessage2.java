package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class EmptyMessage2 extends com.google.protobuf.GeneratedMessageLite {
    private static final EmptyMessage2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        EmptyMessage2 emptyMessage2 = new EmptyMessage2();
        DEFAULT_INSTANCE = emptyMessage2;
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage2.class, emptyMessage2);
    }

    public static ResultBuilder newBuilder() {
        return (ResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMessage2();
            case NEW_BUILDER:
                return new ResultBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage2.class) {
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
