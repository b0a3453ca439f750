package com.a4b.cam.analyticsclients.clients

/**
 * Uses the same log tag as the MoEngage client, so both appear under "CAM".
 */
private const val TAG = "CAM"
