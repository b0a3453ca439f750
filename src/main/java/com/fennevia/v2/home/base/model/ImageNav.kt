/*
 * Serializable wrapper that carries a list of Image objects as one value.
 */
package com.fennevia.v2.home.base.model

import java.io.Serializable

data class ImageNav(val imageList: ArrayList<Image>) : Serializable
