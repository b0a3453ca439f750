package app.proto;

import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

public final class FilterIdBuilder extends v_2 {
    public FilterIdBuilder(y_2 defaultInstance) {
        super(defaultInstance);
    }
}
