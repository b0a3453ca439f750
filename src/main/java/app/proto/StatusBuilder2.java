package app.proto;

public final class StatusBuilder2 extends com.google.protobuf.v_2 {
    public StatusBuilder2(com.google.protobuf.y_2 message) {
        super(message);
    }
}
