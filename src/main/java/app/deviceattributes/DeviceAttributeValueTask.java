/*
 * Defers a DeviceAttributeHandler call that takes a single stored value, exposed as a Kotlin
 * Function0.
 */
package app.deviceattributes;

import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceAttributeValueTask implements Function0 {
    public final int mode;
    public final DeviceAttributeHandler handler;
    public final Object attributeValue;

    public DeviceAttributeValueTask(DeviceAttributeHandler deviceAttributeHandler, Object obj, int mode) {
        this.mode = mode;
        this.handler = deviceAttributeHandler;
        this.attributeValue = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.attributeValue;
        // Mode 0 passes the value to l; every other mode passes it to i.
        switch (this.mode) {
            case 0:
                return DeviceAttributeHandler.l(this.handler, obj);
            default:
                return DeviceAttributeHandler.i(this.handler, obj);
        }
    }
}
