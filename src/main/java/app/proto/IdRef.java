package app.proto;

import com.google.protobuf.f1_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;

public final class IdRef extends y_2 {
    private static final IdRef DEFAULT_INSTANCE = new IdRef();
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile f1_2 PARSER;
    private int bitField0_;
    private int id_;

    static {
        y_2.u(IdRef.class, DEFAULT_INSTANCE);
    }

    public static void setId(IdRef idRef, int i) {
        idRef.bitField0_ |= 1;
        idRef.id_ = i;
    }

    public static IdBuilder newBuilder() {
        return (IdBuilder) DEFAULT_INSTANCE.k();
    }

    @Override // com.google.protobuf.y_2
    public final Object l(x_2 method) {
        Object newMessageInfo;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IdRef();
            case NEW_BUILDER:
                return new IdBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                newMessageInfo = new k1_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", ""});
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (IdRef.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2();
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
