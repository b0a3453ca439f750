/*
 * Three constants for conditions a job can require: unmetered network, idle device, charging.
 */
package app.dispatch8;

public enum JobConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
