package app.proto;

import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

public final class PaintBuilder4 extends v_2 {
    public PaintBuilder4(y_2 defaultInstance) {
        super(defaultInstance);
    }
}
