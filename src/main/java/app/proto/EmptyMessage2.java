package app.proto;

public final class EmptyMessage2 extends com.google.protobuf.y_2 {
    private static final EmptyMessage2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.f1_2 PARSER;

    static {
        EmptyMessage2 emptyMessage2 = new EmptyMessage2();
        DEFAULT_INSTANCE = emptyMessage2;
        com.google.protobuf.y_2.u(EmptyMessage2.class, emptyMessage2);
    }

    public static ResultBuilder newBuilder() {
        return (ResultBuilder) DEFAULT_INSTANCE.k();
    }

    @Override
    public final Object l(com.google.protobuf.x_2 method) {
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
                return new com.google.protobuf.k1_2(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.w_2();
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
