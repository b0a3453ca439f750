package app.proto;

import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

public final class IdMessageBuilder2 extends v_2 {
  // Construct using app.proto.IdMessage2.newBuilder()
  public IdMessageBuilder2(y_2 message) {
    super(message);
  }
}
