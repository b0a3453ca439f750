package app.lanvomex.model

import app.components.ColorComponent

/**
 * A container block that groups a set of child blocks under one optional header
 * and background colour.
 */
data class Section(
    val header: SectionHeaderPayload?,
    val blocks: ArrayList<Block>,
    val bgColor: ColorComponent?,
) : Block2()
