/*
 * Message with one int id field, written in protobuf-lite's generated pattern. A shared default
 * instance is registered at class load, and a static setter writes the field. The library calls
 * dynamicMethod to get new instances, a builder, the field layout, the default instance and the
 * parser.
 */
package app.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class IdRef extends GeneratedMessageLite {
    private static final IdRef DEFAULT_INSTANCE = new IdRef();
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int bitField0_;
    private int id_;

    static {
        GeneratedMessageLite.registerDefaultInstance(IdRef.class, DEFAULT_INSTANCE);
    }

    /**
     * Sets bit 1 of bitField0_ to record that id was set, even when i is 0. Calling the method
     * again only overwrites id_.
     */
    public static void setId(IdRef idRef, int i) {
        idRef.bitField0_ |= 1;
        idRef.id_ = i;
    }

    public static IdBuilder newBuilder() {
        // The cast holds because the NEW_BUILDER case below constructs an IdBuilder.
        return (IdBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object newMessageInfo;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IdRef();
            case NEW_BUILDER:
                return new IdBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                newMessageInfo = newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", ""});
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once and rechecks it under the class lock, so racing
                // first callers share a single parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (IdRef.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        return newMessageInfo;
    }
}
