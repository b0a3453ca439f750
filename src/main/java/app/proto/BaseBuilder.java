package app.proto;

public final class BaseBuilder extends com.google.protobuf.v_2 {
    public BaseBuilder(com.google.protobuf.y_2 message) {
        super(message);
    }
}
