package app.proto;

public final class FooterBuilder extends com.google.protobuf.v_2 {
    public FooterBuilder(com.google.protobuf.y_2 message) {
        super(message);
    }
}
