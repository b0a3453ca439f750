package app.proto;

import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

public final class ProtoMessageBuilder extends v_2 {
  public ProtoMessageBuilder(y_2 message) {
    super(message);
  }
}
