/*
 * Every kind except 19 casts its argument to Typography, so any other argument type throws
 * ClassCastException. Many kinds share a style, such as bodyStrong for 4, 7, 8, 11, 12, 24 and 25.
 * Any kind outside 0 to 28 falls back to label, the same as 13 and 23.
 */
package app.lorsanix.detail

import app.inapp.support.CommonHelpers
import ui.typography.Typography

// Returns a text style picked by [kind]; kind 19 builds a skeleton item key instead.
class ItemMapper(val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as Typography).getCaptionStrong()
        1 -> (o as Typography).getHeadline()
        2 -> (o as Typography).getHeadline()
        3 -> (o as Typography).getBody()
        4 -> (o as Typography).getBodyStrong()
        5 -> (o as Typography).getTitle()
        6 -> (o as Typography).getCaptionStrong()
        7 -> (o as Typography).getBodyStrong()
        8 -> (o as Typography).getBodyStrong()
        9 -> (o as Typography).getCaptionStrong()
        10 -> (o as Typography).getSmall()
        11 -> (o as Typography).getBodyStrong()
        12 -> (o as Typography).getBodyStrong()
        13 -> (o as Typography).getLabel()
        14 -> (o as Typography).getSubtitle()
        15 -> (o as Typography).getSmallStrong()
        16 -> (o as Typography).getBody()
        17 -> (o as Typography).getDisplay()
        18 -> (o as Typography).getCaption()
        // The only branch whose argument is a nullable Int; it is joined with the fixed prefix by
        // CommonHelpers.concatWithInt.
        19 -> CommonHelpers.concatWithInt(o as Int?, "upcoming_skeleton_")
        20 -> (o as Typography).getLabelStrong()
        21 -> (o as Typography).getOverline()
        22 -> (o as Typography).getBody()
        23 -> (o as Typography).getLabel()
        24 -> (o as Typography).getBodyStrong()
        25 -> (o as Typography).getBodyStrong()
        26 -> (o as Typography).getButton()
        27 -> (o as Typography).getBody()
        28 -> (o as Typography).getButton()
        else -> (o as Typography).getLabel()
    }
}
