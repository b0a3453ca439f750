package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable

/**
 * The call to action of an offerings card or button: the deeplink opened on tap, the card's colour
 * name (PURPLE, RED, ORANGE pick its gradient) and its icon. Any of them may be missing.
 */
data class Cta(
    val action_attr: ActionAttr?,
    val color: String?,
    val icon: Icon?
): Serializable
