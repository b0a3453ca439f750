/*
 * A lite protobuf message with two float fields, x and y, whose static setters write a value and
 * mark a bit in bitField0_. The protobuf runtime reaches this class through the dispatch method,
 * which returns the shared default instance, a lazily built parser, schema info, fresh instances
 * or builders.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.w_2;

public final class Point extends GeneratedMessageLite {

    /**
     * Bit 1 marks x as set and bit 2 marks y as set, so calling setX then setY leaves the value 3.
     */
    private int bitField0_;
    public static final int X_FIELD_NUMBER = 1;
    private float x_;

    public static final int Y_FIELD_NUMBER = 2;
    private float y_;

    /**
     * The result is cast to PointBuilder, so any other returned type fails with
     * ClassCastException.
     */
    public static PointBuilder newBuilder() {
        return (PointBuilder) DEFAULT_INSTANCE.k();
    }

    /**
     * The setters mutate the passed message in place, so passing the shared DEFAULT_INSTANCE would
     * change it for every caller.
     */
    public static void setX(Point point, float value) {
        point.bitField0_ |= 1;
        point.x_ = value;
    }

    public static void setY(Point point, float value) {
        point.bitField0_ |= 2;
        point.y_ = value;
    }

    // Answers the operation requested by the protobuf runtime
    @Override
    public final Object l(MethodToInvoke method) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile read skips the lock once a parser exists, and the re-read inside
                // the lock stops two threads from each installing one.
                Parser<Point> parser = PARSER;
                if (parser == null) {
                    synchronized (Point.class) {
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
                return new Point();
            case NEW_BUILDER:
                return new PointBuilder(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<Point> PARSER;
    /**
     * Static initializers run top to bottom, so this instance exists before the block below
     * registers it.
     */
    private static final Point DEFAULT_INSTANCE = new Point();
    static {
        GeneratedMessageLite.registerDefaultInstance(Point.class, DEFAULT_INSTANCE);
    }
}
