/*
 * Defines a message type with one int field, mask_, under field number 1, next to an int
 * bitField0_. The single method l serves every requested case, returning a new instance, the
 * shared default instance, the field names for the message info, or the parser. The static block
 * passes the default instance to u once, when the class loads.
 */
package app.proto;

import com.google.protobuf.f1_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;

public final class MaskMessage extends y_2 {
    public static final int MASK_FIELD_NUMBER = 1;
    private static final MaskMessage DEFAULT_INSTANCE = new MaskMessage();
    private static volatile f1_2 PARSER = null;
    private int bitField0_;
    private int mask_;

    static {
        DEFAULT_INSTANCE.u(MaskMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object l(x_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MaskMessage();
            case NEW_BUILDER:
                return new gl.DeltaBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "mask_"};
                return new k1_2(DEFAULT_INSTANCE, "", (Object[]) objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read avoids the lock after PARSER is set,
                // and reading it again under the lock stops two threads from both creating a
                // parser.
                f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (MaskMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns the constant 1 without checking any field, and the set case below
                // ignores its value.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
