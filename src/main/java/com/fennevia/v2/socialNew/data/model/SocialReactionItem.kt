/*
 * Records whether one message carries a given reaction type.
 */
package com.fennevia.v2.socialNew.data.model

data class SocialReactionItem(val message_id:String,val reaction_type:String,val reacted:Boolean) {

}
