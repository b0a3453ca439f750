/*
 * Aggregates the mandir screen's image strings and nested configs; only the two rotation counts
 * have defaults (5 and 1), and offerings is the only nullable field.
 */
package com.fennevia.v2.mandirHome.models

import com.fennevia.model.Cta

data class Items(
    val mandir_thali_rotations: Int = 5,
    val mandir_item_rotations: Int = 1,
    val arch: String,
    val bell: String,
    val offerings: String?,
    val cta: Cta,
    val diya: Diya,
    val feature_cta: FeatureCta,
    val flower: String,
    val garland: Garland,
    val player: Player,
    val shell: String,
    val aarti: Aarti
)
