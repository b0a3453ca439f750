package com.fennevia.v2.mandirHome.models.ownGod

/**
 * Unlike its sibling models here, this class does not implement Serializable.
 */
data class Info(val description: String, val link: String, val title: String)
