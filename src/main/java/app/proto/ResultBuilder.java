package app.proto;

public final class ResultBuilder extends com.google.protobuf.v_2 {
    public ResultBuilder(com.google.protobuf.y_2 message) {
        super(message);
    }
}
