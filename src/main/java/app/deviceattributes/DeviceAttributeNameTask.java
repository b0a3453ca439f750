/*
 * Defers a DeviceAttributeHandler call that takes only an attribute name, packaged as a Kotlin
 * Function0.
 */
package app.deviceattributes;

import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceAttributeNameTask implements Function0 {
    public final int mode;
    public final DeviceAttributeHandler handler;
    public final String attributeName;

    public DeviceAttributeNameTask(DeviceAttributeHandler deviceAttributeHandler, String str, int mode) {
        this.mode = mode;
        this.handler = deviceAttributeHandler;
        this.attributeName = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.attributeName;
        // Mode 0 routes the name to c. Any other mode value falls through to q, so an unexpected
        // mode is not rejected.
        switch (this.mode) {
            case 0:
                return DeviceAttributeHandler.c(this.handler, str);
            default:
                return DeviceAttributeHandler.q(this.handler, str);
        }
    }
}
