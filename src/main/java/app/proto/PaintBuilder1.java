package app.proto;

import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

public final class PaintBuilder1 extends v_2 {
    public PaintBuilder1(y_2 defaultInstance) {
        super(defaultInstance);
    }
}
