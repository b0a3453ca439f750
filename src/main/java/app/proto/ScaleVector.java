/*
 * A lite protobuf message holding two doubles, sx and sy, answering the protobuf runtime's
 * requests through its dispatch method. It registers one shared default instance at class load and
 * creates its parser lazily, under a lock, on first request.
 */
package app.proto;

import builders.DeltaBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.w_2;

public final class ScaleVector extends GeneratedMessageLite {

    public static final int SX_FIELD_NUMBER = 1;
    private double sx_;

    public static final int SY_FIELD_NUMBER = 2;
    private double sy_;

    /**
     * Each MethodToInvoke case returns its own object, and any case not listed falls through to
     * the exception at the end.
     */
    @Override
    public final Object l(MethodToInvoke method) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is read without a lock, then read
                // again inside the lock before a parser is created and stored.
                Parser<ScaleVector> parser = PARSER;
                if (parser == null) {
                    synchronized (ScaleVector.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] { "", "", "", };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case NEW_MUTABLE_INSTANCE:
                // A fresh message starts with both doubles at 0.0 and its bit field at 0.
                return new ScaleVector();
            case NEW_BUILDER:
                return new DeltaBuilder(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, telling the runtime the message counts as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<ScaleVector> PARSER;
    private static final ScaleVector DEFAULT_INSTANCE = new ScaleVector();
    static {
        GeneratedMessageLite.registerDefaultInstance(ScaleVector.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
}
