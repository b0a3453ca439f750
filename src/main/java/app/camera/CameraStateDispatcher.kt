/*
 * Forwards each CameraDevice state event to every callback in the assigned list, in list order,
 * passing the same device and error code through unchanged.
 */
package app.camera

import android.hardware.camera2.CameraDevice
import camerastate.CameraCallbackList

class CameraStateDispatcher : CameraDevice.StateCallback() {

    /**
     * Must be assigned before the camera reports any state, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: CameraCallbackList

    override fun onOpened(cameraDevice: CameraDevice) {
        for (callback in callbacks.items) {
            callback.onOpened(cameraDevice)
        }
    }

    override fun onClosed(cameraDevice: CameraDevice) {
        for (callback in callbacks.items) {
            callback.onClosed(cameraDevice)
        }
    }

    override fun onDisconnected(cameraDevice: CameraDevice) {
        for (callback in callbacks.items) {
            callback.onDisconnected(cameraDevice)
        }
    }

    override fun onError(cameraDevice: CameraDevice, error: Int) {
        for (callback in callbacks.items) {
            callback.onError(cameraDevice, error)
        }
    }
}
