package app.booking

import puja.form.ServiceabilityStatus

/** The flattened outcome of a PIN-code lookup, ready to apply to the UI. */
internal data class PinCodeResult(
    /** The values after applying the resolved city/state, or unchanged. */
    val updatedValues: Map<String, String>,
    /** The serviceability status to report, or `null` when there is none. */
    val pinCodeError: ServiceabilityStatus?,
    /** The first blank field of the section to focus, or `null`. */
    val firstUnfilledKey: String?,
)
