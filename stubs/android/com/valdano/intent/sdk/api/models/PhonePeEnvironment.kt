// Stand-in for the PhonePe intent SDK (com.phonepe.intent.sdk, renamed com.valdano.intent.sdk in this app) (not served by the registry): only the members this app calls, doing nothing harmful.
package com.valdano.intent.sdk.api.models

public enum class PhonePeEnvironment { SANDBOX, STAGE, STAGE_SIMULATOR, RELEASE }
