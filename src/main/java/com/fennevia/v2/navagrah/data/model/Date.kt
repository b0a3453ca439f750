/*
 * Nullable icon and display text pair; not Serializable, unlike Button.
 */
package com.fennevia.v2.navagrah.data.model

data class Date(var icon: Image? = null,
                var text: String? = null)
