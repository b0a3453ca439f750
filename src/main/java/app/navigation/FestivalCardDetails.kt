/*
 * Holds a festival card's optional id and date with an integer position.
 */
package app.navigation

data class FestivalCardDetails(val id: String?, val date: String?, val position: Int)
