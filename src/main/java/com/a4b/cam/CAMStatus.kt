package com.a4b.cam

/**
 * States of the analytics system, exposed by CAM through its status flow.
 */
enum class CAMStatus {
    NOT_INITIALIZED,
    INITIALIZING,
    READY,
    FAILED
}
