package app.proto;

import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

public final class PaintBuilder2 extends v_2 {
    public PaintBuilder2(y_2 defaultInstance) {
        super(defaultInstance);
    }
}
