package app.proto;

import com.google.protobuf.f1_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;

public final class FilterId extends y_2 {
    public static final int ID_FIELD_NUMBER = 1;
    private static final FilterId DEFAULT_INSTANCE = new FilterId();
    private static volatile f1_2 PARSER = null;
    private int bitField0_;
    private int id_;

    static {
        DEFAULT_INSTANCE.u(FilterId.class, DEFAULT_INSTANCE);
    }

    public static void setId(FilterId filterId, int i) {
        filterId.bitField0_ |= 1;
        filterId.id_ = i;
    }

    public static FilterIdBuilder newBuilder() {
        return (FilterIdBuilder) DEFAULT_INSTANCE.k();
    }

    @Override
    public final Object l(x_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FilterId();
            case NEW_BUILDER:
                return new FilterIdBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", ""};
                return new k1_2(DEFAULT_INSTANCE, "", (Object[]) objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (FilterId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
