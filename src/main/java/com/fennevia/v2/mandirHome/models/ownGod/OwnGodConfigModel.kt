/*
 * Wraps one Config and, unlike every model it holds, is not declared Serializable.
 */
package com.fennevia.v2.mandirHome.models.ownGod

data class OwnGodConfigModel(val config: Config)
