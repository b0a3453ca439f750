package app.proto;

import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

public final class PointBuilder extends v_2 {
    public PointBuilder(y_2 defaultInstance) {
        super(defaultInstance);
    }
}
