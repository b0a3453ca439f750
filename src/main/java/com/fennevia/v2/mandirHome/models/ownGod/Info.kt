package com.fennevia.v2.mandirHome.models.ownGod

import java.io.Serializable

/**
 * Like its sibling models here, this class implements Serializable.
 */
data class Info(val description: String, val link: String, val title: String) : Serializable
