/*
 * Pairs a heading with a button model from the astroFeed package; both are required.
 */
package com.fennevia.v2.navagrah.data.model

import com.fennevia.v2.monetisation.offerings.model.astroFeed.ButtonModel
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Heading

data class TopHeaderData(
    val heading: Heading,
    val button: ButtonModel
)
