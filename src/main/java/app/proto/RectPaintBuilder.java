package app.proto;

import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

public final class RectPaintBuilder extends v_2 {
    public RectPaintBuilder(y_2 defaultInstance) {
        super(defaultInstance);
    }
}
