package ui

import app.navigation2.ScreenElement

/**
 * The elements of a page's cards that can be shown: each card's copyElement(), with the hidden
 * ones (copied to null) dropped, in the order the page gives them.
 */
fun screenElementsOf(cards: List<ScreenElement>): List<ScreenElement> =
    cards.mapNotNull { it.copyElement() }
