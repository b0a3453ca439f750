// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.model.environment

public enum class MoEngageEnvironment { DEFAULT, TEST, LIVE }
