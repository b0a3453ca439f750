/*
 * Builder whose addAllValues calls i(), then passes b, cast to ValueMessage, and the list to
 * ValueMessage.addAllValues.
 */
package app.proto;

import java.util.List;

public final class ValueListBuilder2 extends com.google.protobuf.v_2 {
    public void addAllValues(List list) {
        i();
        ValueMessage.addAllValues((ValueMessage) this.b, list);
    }

    public ValueListBuilder2(com.google.protobuf.y_2 message) {
        super(message);
    }
}
