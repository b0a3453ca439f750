package app.proto;

public final class CountBuilder2 extends com.google.protobuf.v_2 {
    public CountBuilder2(com.google.protobuf.y_2 message) {
        super(message);
    }
}
