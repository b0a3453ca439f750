/*
 * Protobuf lite message holding one int field, id_, under field number 1, next to an int
 * bitField0_. setId writes a value straight into a given message, and newBuilder goes through the
 * library's createBuilder, which reaches the NEW_BUILDER case of dynamicMethod. The default
 * instance is registered with GeneratedMessageLite when the class loads, and the parser is later
 * built lazily from that same instance.
 */
package app.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class FilterId extends GeneratedMessageLite {
    public static final int ID_FIELD_NUMBER = 1;
    private static final FilterId DEFAULT_INSTANCE = new FilterId();
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private int id_;

    static {
        GeneratedMessageLite.registerDefaultInstance(FilterId.class, DEFAULT_INSTANCE);
    }

    /**
     * Static and acting on the message passed in; the lowest bit of bitField0_ is set on every
     * call, so setId(m, 0) still changes bitField0_ from 0 to 1.
     */
    public static void setId(FilterId filterId, int i) {
        filterId.bitField0_ |= 1;
        filterId.id_ = i;
    }

    public static FilterIdBuilder newBuilder() {
        // The cast holds because the NEW_BUILDER case below returns a FilterIdBuilder.
        return (FilterIdBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FilterId();
            case NEW_BUILDER:
                return new FilterIdBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER: after the first build the lock is
                // skipped, and the re-read inside the lock keeps a second thread from building
                // another parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FilterId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The constant 1 reports the message as initialized without checking any field.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
