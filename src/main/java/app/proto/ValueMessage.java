/*
 * ValueMessage is a lite protobuf message holding one repeated field, value_, which
 * ValueListBuilder2 edits. One default instance, made at class load, is returned by
 * GET_DEFAULT_INSTANCE and wrapped in a new ValueListBuilder2 by NEW_BUILDER. The static
 * addAllValues edits the given message's list in place, and l answers each requested operation.
 */
package app.proto;

public final class ValueMessage extends com.google.protobuf.y_2 {
    private static final ValueMessage DEFAULT_INSTANCE;
    /**
     * GET_PARSER reads this once without locking and checks it again under the class lock, so at
     * most one parser is ever stored; volatile makes the stored parser visible to other threads.
     */
    private static volatile com.google.protobuf.f1_2 PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 1;
    private com.google.protobuf.e0_2 value_ = com.google.protobuf.t_2.d;
    private int valueMemoizedSerializedSize = -1;

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        com.google.protobuf.y_2.u(ValueMessage.class, valueMessage);
    }

    public static void addAllValues(ValueMessage valueMessage, Iterable iterable) {
        com.google.protobuf.e0_2 values = valueMessage.value_;
        // Replace an immutable list with a mutable copy before adding.
        if (!((com.google.protobuf.b_2) values).a) {
            valueMessage.value_ = com.google.protobuf.y_2.r(values);
        }
        com.google.protobuf.a_2.g(iterable, valueMessage.value_);
    }

    public static ValueListBuilder2 newBuilder() {
        return (ValueListBuilder2) DEFAULT_INSTANCE.k();
    }

    @Override
    public final Object l(com.google.protobuf.x_2 method) {
        switch (method) {
            // The constant 1 makes every instance report as initialized, and the SET request below
            // is ignored.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ValueMessage();
            case NEW_BUILDER:
                return new ValueListBuilder2(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Names only value_, with an empty info string, matching the single field declared
                // above.
                return new com.google.protobuf.k1_2(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.w_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any operation not handled above is rejected with UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
