/*
 * Lists the initialisation states a client can be in, including failure.
 */
package com.a4b.cam

enum class ClientStatus {
    UNINITIALISED,
    INITIALISING,
    INITIALISED,
    INIT_FAILED
}
