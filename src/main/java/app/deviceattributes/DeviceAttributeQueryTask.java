/*
 * Packages one of eleven no-argument DeviceAttributeHandler calls as a Kotlin Function0, chosen by
 * the mode given at construction.
 */
package app.deviceattributes;

import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceAttributeQueryTask implements Function0 {
    public final int mode;
    public final DeviceAttributeHandler handler;

    public DeviceAttributeQueryTask(DeviceAttributeHandler deviceAttributeHandler, int mode) {
        this.mode = mode;
        this.handler = deviceAttributeHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 0 through 9 each map to one handler method; 10 and any other value, negatives
        // included, fall to o. The mode is final, so repeated invoke calls always reach the same
        // method.
        switch (this.mode) {
            case 0:
                return DeviceAttributeHandler.a(this.handler);
            case 1:
                return DeviceAttributeHandler.b(this.handler);
            case 2:
                return DeviceAttributeHandler.d(this.handler);
            case 3:
                return DeviceAttributeHandler.f(this.handler);
            case 4:
                return DeviceAttributeHandler.e(this.handler);
            case 5:
                return DeviceAttributeHandler.k(this.handler);
            case 6:
                return DeviceAttributeHandler.g(this.handler);
            case 7:
                return DeviceAttributeHandler.r(this.handler);
            case 8:
                return DeviceAttributeHandler.j(this.handler);
            case 9:
                return DeviceAttributeHandler.p(this.handler);
            default:
                return DeviceAttributeHandler.o(this.handler);
        }
    }
}
