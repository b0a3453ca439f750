/*
 * Mutable avatar record; every field defaults, so Avatar() needs no arguments.
 */
package com.fennevia.rewards.model

data class Avatar (
    var type : String?="",
    var url:String?="",
    var localPath:Boolean?=false
)
