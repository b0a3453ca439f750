/*
 * Pairs an optional header with a nullable ArrayList of Agent entries.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.util.ArrayList

data class AgentList(
    val agents: ArrayList<Agent>?,
    val header: String?
)
