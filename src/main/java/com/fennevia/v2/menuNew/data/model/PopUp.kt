package com.fennevia.v2.menuNew.data.model

/**
 * The popup a menu action may carry in the menu payload; the menu screens read none of its fields.
 */
class PopUp
