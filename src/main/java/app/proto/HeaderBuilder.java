package app.proto;

public final class HeaderBuilder extends com.google.protobuf.v_2 {
    public HeaderBuilder(com.google.protobuf.y_2 message) {
        super(message);
    }
}
