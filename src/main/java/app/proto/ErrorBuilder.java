package app.proto;

public final class ErrorBuilder extends com.google.protobuf.v_2 {
    public ErrorBuilder(com.google.protobuf.y_2 message) {
        super(message);
    }
}
