// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.config

import com.moengage.core.model.environment.MoEngageEnvironment

public class MoEngageEnvironmentConfig(public val moEngageEnvironment: MoEngageEnvironment)
