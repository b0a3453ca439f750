// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.model

public enum class UserGender { MALE, FEMALE, OTHER }
