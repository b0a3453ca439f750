/*
 * Mutable, serializable city record carrying English and Hindi names.
 */
package com.fennevia.rewards.model

import java.io.Serializable

/**
 * Only id is required and non-null.
 */
data class CityDetail(var id :String,
                      var city:String?  ="",
                      var state:String? ="",
                      var cityHindi:String?="",
                      var stateHindi:String?="") : Serializable
