/*
 * Holds a dx and dy double pair as a message whose behaviour comes through the single dispatch
 * method l, which picks a result by the requested operation. A static block builds the one shared
 * default instance and registers it when the class loads, and the builder and default-instance
 * cases then hand out that same object.
 */
package app.proto;

import com.google.protobuf.f1_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import gl.DeltaBuilder;

public final class Delta extends y_2 {
    private static final Delta DEFAULT_INSTANCE;
    public static final int DX_FIELD_NUMBER = 1;
    public static final int DY_FIELD_NUMBER = 2;
    private static volatile f1_2 PARSER;
    private int bitField0_;
    private double dx_;
    private double dy_;
    
    static {
        Delta defaultInstance = new Delta();
        DEFAULT_INSTANCE = defaultInstance;
        y_2.u(Delta.class, defaultInstance);
    }
    
    @Override // com.google.protobuf.y_2
    public final Object l(final x_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Delta();
            }
            case NEW_BUILDER: {
                return new DeltaBuilder(Delta.DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                return new k1_2(Delta.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case GET_DEFAULT_INSTANCE: {
                return Delta.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                f1_2 parser;
                // Double-checked locking means the volatile PARSER is read once outside the lock
                // and again inside it, so concurrent first calls create only one parser and later
                // calls skip the lock entirely.
                if ((parser = Delta.PARSER) == null) {
                    synchronized (Delta.class) {
                        if ((parser = Delta.PARSER) == null) {
                            Delta.PARSER = (parser = new w_2());
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1, and the SET case stores nothing, so every instance gives the same
                // answer.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
