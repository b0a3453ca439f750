package app.proto;

import com.google.protobuf.f1_2;
import com.google.protobuf.k1_2;
import com.google.protobuf.w_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;

public final class PointF extends y_2 {
    private static final PointF DEFAULT_INSTANCE = new PointF();
    public static final int LEFT_FIELD_NUMBER = 1;
    private static volatile f1_2 PARSER = null;
    public static final int TOP_FIELD_NUMBER = 2;
    private int bitField0_;
    private float left_;
    private float top_;

    static {
        y_2.u(PointF.class, DEFAULT_INSTANCE);
    }

    public static void setLeft(PointF pointF, float f) {
        pointF.bitField0_ |= 1;
        pointF.left_ = f;
    }

    public static void setTop(PointF pointF, float f) {
        pointF.bitField0_ |= 2;
        pointF.top_ = f;
    }

    public static PointBuilder newBuilder() {
        return (PointBuilder) DEFAULT_INSTANCE.k();
    }

    @Override // com.google.protobuf.y_2
    public final Object l(x_2 method) {
        Object newMessageInfo;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PointF();
            case NEW_BUILDER:
                return new PointBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                newMessageInfo = new k1_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "left_", "top_"});
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                f1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (PointF.class) {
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
