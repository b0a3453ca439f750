package app.proto;

import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

public final class CountBuilder extends v_2 {
    public CountBuilder(y_2 defaultInstance) {
        super(defaultInstance);
    }
}
