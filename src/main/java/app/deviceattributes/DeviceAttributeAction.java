/*
 * Wraps a DeviceAttributeHandler call as a Kotlin Function0, with an attribute name and value
 * captured at construction.
 */
package app.deviceattributes;

import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceAttributeAction implements Function0 {
    public final int mode;
    public final DeviceAttributeHandler handler;
    public final String attributeName;
    public final Object attributeValue;

    public DeviceAttributeAction(DeviceAttributeHandler deviceAttributeHandler, String str, Object obj, int mode) {
        this.mode = mode;
        this.handler = deviceAttributeHandler;
        this.attributeName = str;
        this.attributeValue = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.attributeName;
        Object obj = this.attributeValue;
        // Mode 0 calls DeviceAttributeHandler.h with the stored name and value. Every other mode,
        // not only 1, calls DeviceAttributeHandler.n with the same arguments.
        switch (this.mode) {
            case 0:
                return DeviceAttributeHandler.h(this.handler, str, obj);
            default:
                return DeviceAttributeHandler.n(this.handler, str, obj);
        }
    }
}
