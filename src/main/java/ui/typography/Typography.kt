/*
 * Builds a fixed set of Compose TextStyle values for one font family at one of two scales, and
 * exposes them both as styleNN fields and as matching sizeNN getters. Each of the three secondary
 * constructors delegates to the private primary one, which receives the family, a large flag and a
 * variation number. Every style field is evaluated once, in declaration order, during that call,
 * so the scale cannot change after construction. The large branch raises each font size by 2sp,
 * uses an equal or taller line height and leaves letter spacing unset, while the small branch
 * keeps the named size and sets letter spacing to 0sp. The sizeNN getters read the mutable size
 * field, but each when has only an else branch, so they return the matching styleNN field whatever
 * size holds.
 */
package ui.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import v4.FontWeightHolder

// Variation 1 uses the larger scale and leaves letter spacing unset; every other variation uses the smaller scale with zero letter spacing.
class Typography private constructor(fontFamily : FontFamily, large : Boolean, variation : Int) {
    /**
     * The number in the name is the small-scale font size, and the large branch adds 2sp: this
     * field is 12sp over 18sp lines on the large scale and 10sp over 14sp on the small one. In the
     * 10 through 24 groups, Weight1, Weight2, Weight3 and Weight4 use FontWeightHolder.plain,
     * amiri, palanquin and regular in that order.
     */
    val style10Weight1: TextStyle =
        if (large) TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 18.sp)
        else TextStyle(fontSize = 10.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 14.sp)
    /**
     * Same sizes and line heights as style10Weight1, with only the weight reference changed. A
     * change to one scale's numbers must therefore be repeated in every field of the group to keep
     * them aligned.
     */
    val style10Weight2: TextStyle =
        if (large) TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, lineHeight = 18.sp)
        else TextStyle(fontSize = 10.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 14.sp)
    /**
     * Uses the same two branches as the other 10 fields. The large flag is read here during
     * construction only, so this value never switches scale later.
     */
    val style10Weight3: TextStyle =
        if (large) TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, lineHeight = 18.sp)
        else TextStyle(fontSize = 10.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 14.sp)
    /**
     * Gives the regular weight in the 10 group, and is the same weight the emphasized field below
     * pairs with italic.
     */
    val style10Weight4: TextStyle =
        if (large) TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, lineHeight = 18.sp)
        else TextStyle(fontSize = 10.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 14.sp)
    /**
     * The Emphasized styles differ from the weight styles only by FontStyle.Italic. The weight is
     * taken from each line as written, not inferred from the name.
     */
    val style10Emphasized: TextStyle =
        if (large) TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, lineHeight = 18.sp)
        else TextStyle(fontSize = 10.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 14.sp)
    /**
     * Large scale is 14sp over 20sp, small scale 12sp over 16sp. The small line height is a third
     * above the font size here, against 40 percent (10 to 14) in the 10 group.
     */
    val style12Weight1: TextStyle =
        if (large) TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 20.sp)
        else TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 16.sp)
    val style12Weight2: TextStyle =
        if (large) TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, lineHeight = 20.sp)
        else TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 16.sp)
    val style12Weight3: TextStyle =
        if (large) TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, lineHeight = 20.sp)
        else TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 16.sp)
    val style12Weight4: TextStyle =
        if (large) TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, lineHeight = 20.sp)
        else TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 16.sp)
    /**
     * The large branch carries FontStyle.Italic just as the small one does, so switching scales
     * changes only size, line height and letter spacing.
     */
    val style12Emphasized: TextStyle =
        if (large) TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, lineHeight = 20.sp)
        else TextStyle(fontSize = 12.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 16.sp)
    /**
     * Large scale is 16sp over 22sp, small scale 14sp over 20sp. Here line height grows by only
     * 2sp between the scales, against 4sp in the 10 and 12 groups.
     */
    val style14Weight1: TextStyle =
        if (large) TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 22.sp)
        else TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 20.sp)
    val style14Weight2: TextStyle =
        if (large) TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, lineHeight = 22.sp)
        else TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 20.sp)
    val style14Weight3: TextStyle =
        if (large) TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, lineHeight = 22.sp)
        else TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 20.sp)
    val style14Weight4: TextStyle =
        if (large) TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, lineHeight = 22.sp)
        else TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 20.sp)
    val style14Emphasized: TextStyle =
        if (large) TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.plain, fontStyle = FontStyle.Italic, fontFamily = fontFamily, lineHeight = 22.sp)
        else TextStyle(fontSize = 14.sp, fontWeight = FontWeightHolder.plain, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 20.sp)
    /**
     * Large scale is 18sp over 26sp, small scale 16sp over 22sp. This is the widest line-height
     * gap between the scales among the groups up to 24.
     */
    val style16Weight1: TextStyle =
        if (large) TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 26.sp)
        else TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 22.sp)
    val style16Weight2: TextStyle =
        if (large) TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, lineHeight = 26.sp)
        else TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 22.sp)
    val style16Weight3: TextStyle =
        if (large) TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, lineHeight = 26.sp)
        else TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 22.sp)
    val style16Weight4: TextStyle =
        if (large) TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, lineHeight = 26.sp)
        else TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 22.sp)
    val style16Emphasized: TextStyle =
        if (large) TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, lineHeight = 26.sp)
        else TextStyle(fontSize = 16.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 22.sp)
    /**
     * Large scale is 20sp over 28sp, small scale 18sp over 24sp.
     */
    val style18Weight1: TextStyle =
        if (large) TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 28.sp)
        else TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 24.sp)
    val style18Weight2: TextStyle =
        if (large) TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, lineHeight = 28.sp)
        else TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 24.sp)
    val style18Weight3: TextStyle =
        if (large) TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, lineHeight = 28.sp)
        else TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 24.sp)
    val style18Weight4: TextStyle =
        if (large) TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, lineHeight = 28.sp)
        else TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 24.sp)
    val style18Emphasized: TextStyle =
        if (large) TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, lineHeight = 28.sp)
        else TextStyle(fontSize = 18.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 24.sp)
    /**
     * Large scale is 22sp over 30sp, small scale 20sp over 28sp.
     */
    val style20Weight1: TextStyle =
        if (large) TextStyle(fontSize = 22.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 30.sp)
        else TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 28.sp)
    val style20Weight2: TextStyle =
        if (large) TextStyle(fontSize = 22.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, lineHeight = 30.sp)
        else TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 28.sp)
    val style20Weight3: TextStyle =
        if (large) TextStyle(fontSize = 22.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, lineHeight = 30.sp)
        else TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 28.sp)
    val style20Weight4: TextStyle =
        if (large) TextStyle(fontSize = 22.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, lineHeight = 30.sp)
        else TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 28.sp)
    val style20Emphasized: TextStyle =
        if (large) TextStyle(fontSize = 22.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, lineHeight = 30.sp)
        else TextStyle(fontSize = 20.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 28.sp)
    /**
     * Both branches use a 34sp line height, so the large scale only grows the glyphs from 24sp to
     * 26sp. That leaves less space between lines relative to the font size.
     */
    val style24Weight1: TextStyle =
        if (large) TextStyle(fontSize = 26.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 34.sp)
        else TextStyle(fontSize = 24.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 34.sp)
    val style24Weight2: TextStyle =
        if (large) TextStyle(fontSize = 26.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, lineHeight = 34.sp)
        else TextStyle(fontSize = 24.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 34.sp)
    val style24Weight3: TextStyle =
        if (large) TextStyle(fontSize = 26.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, lineHeight = 34.sp)
        else TextStyle(fontSize = 24.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 34.sp)
    val style24Weight4: TextStyle =
        if (large) TextStyle(fontSize = 26.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, lineHeight = 34.sp)
        else TextStyle(fontSize = 24.sp, fontWeight = FontWeightHolder.regular, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 34.sp)
    val style24Emphasized: TextStyle =
        if (large) TextStyle(fontSize = 26.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, lineHeight = 34.sp)
        else TextStyle(fontSize = 24.sp, fontWeight = FontWeightHolder.regular, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 34.sp)
    /**
     * As in the 24 group, both scales share a 44sp line height while the font size moves between
     * 32sp and 34sp.
     */
    val style32Weight1: TextStyle =
        if (large) TextStyle(fontSize = 34.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 44.sp)
        else TextStyle(fontSize = 32.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 44.sp)
    val style32Weight2: TextStyle =
        if (large) TextStyle(fontSize = 34.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, lineHeight = 44.sp)
        else TextStyle(fontSize = 32.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 44.sp)
    val style32Weight3: TextStyle =
        if (large) TextStyle(fontSize = 34.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, lineHeight = 44.sp)
        else TextStyle(fontSize = 32.sp, fontWeight = FontWeightHolder.palanquin, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 44.sp)
    val style32Weight4: TextStyle =
        if (large) TextStyle(fontSize = 34.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 44.sp)
        else TextStyle(fontSize = 32.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 44.sp)
    /**
     * Large scale is 38sp over 50sp, small scale 36sp over 46sp. This group and the 40 group
     * define fewer weights than the smaller sizes.
     */
    val style36Weight1: TextStyle =
        if (large) TextStyle(fontSize = 38.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 50.sp)
        else TextStyle(fontSize = 36.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 46.sp)
    val style36Weight2: TextStyle =
        if (large) TextStyle(fontSize = 38.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, lineHeight = 50.sp)
        else TextStyle(fontSize = 36.sp, fontWeight = FontWeightHolder.amiri, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 46.sp)
    /**
     * The largest style in the class: 42sp over 54sp on the large scale and 40sp over 52sp on the
     * small one, with plain weight only.
     */
    val style40Weight1: TextStyle =
        if (large) TextStyle(fontSize = 42.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, lineHeight = 54.sp)
        else TextStyle(fontSize = 40.sp, fontWeight = FontWeightHolder.plain, fontFamily = fontFamily, letterSpacing = 0.sp, lineHeight = 52.sp)


    /**
     * Delegates with large false and variation 0. Every style takes the small branch with 0sp
     * letter spacing, and size starts at 0.
     */
    constructor(fontFamily : FontFamily , marker : Byte) :this(fontFamily, false, 0)

    /**
     * Delegates with large true and variation 0. The styles match what variation 1 gives through
     * the Int constructor, but size starts at 0 rather than 1.
     */
    constructor(fontFamily : FontFamily , marker : Boolean) :this(fontFamily, true, 0)

    /**
     * Holds the variation handed to the primary constructor, which is 0 when either typed
     * constructor is used. It is public and writable, but assigning it later rebuilds nothing: the
     * style fields were fixed by the large flag during construction.
     */
    var size : Int = variation

    /**
     * Every value of size, including zero and negatives, takes the else branch. This returns the
     * style10Weight1 instance built at construction, and repeated reads return that same object.
     */
    val size10Weight1: TextStyle
        get() = when(size) {
            else-> style10Weight1
        }
    val size10Weight2: TextStyle
        get() = when(size) {
            else-> style10Weight2
        }
    val size10Weight3: TextStyle
        get() = when(size) {
            else-> style10Weight3
        }
    val size10Weight4: TextStyle
        get() = when(size) {
            else-> style10Weight4
        }
    /**
     * Returns style12Emphasized for any size: italic at FontWeightHolder.regular, 14sp over 20sp
     * on the large scale or 12sp over 16sp on the small one.
     */
    val size12Emphasized: TextStyle
        get() = when(size) {
            else-> style12Emphasized
        }

    /**
     * Returns style12Weight1 for any size, so a caller that changes size between reads still gets
     * the same style.
     */
    val size12Weight1: TextStyle
        get() = when(size) {
            else-> style12Weight1
        }
    val size12Weight2: TextStyle
        get() = when(size) {
            else-> style12Weight2
        }
    val size12Weight3: TextStyle
        get() = when(size) {
            else-> style12Weight3
        }
    val size12Weight4: TextStyle
        get() = when(size) {
            else-> style12Weight4
        }

    /**
     * Returns style14Emphasized for any size, giving italic text at 16sp over 22sp on the large
     * scale or 14sp over 20sp on the small one.
     */
    val size14Emphasized: TextStyle
        get() = when(size) {
            else-> style14Emphasized
        }
    val size14Weight1: TextStyle
        get() = when(size) {
            else-> style14Weight1
        }
    val size14Weight2: TextStyle
        get() = when(size) {
            else-> style14Weight2
        }
    val size14Weight3: TextStyle
        get() = when(size) {
            else-> style14Weight3
        }
    val size14Weight4: TextStyle
        get() = when(size) {
            else-> style14Weight4
        }

    /**
     * Returns style16Weight1 for any size. The scale was chosen once by the constructor that built
     * this instance.
     */
    val size16Weight1: TextStyle
        get() = when(size) {
            else-> style16Weight1
        }
    val size16Weight2: TextStyle
        get() = when(size) {
            else-> style16Weight2
        }
    val size16Weight3: TextStyle
        get() = when(size) {
            else-> style16Weight3
        }
    val size16Weight4: TextStyle
        get() = when(size) {
            else-> style16Weight4
        }

    /**
     * Returns style18Weight1 for any size: 20sp over 28sp when built large, 18sp over 24sp
     * otherwise.
     */
    val size18Weight1: TextStyle
        get() = when(size) {
            else-> style18Weight1
        }
    val size18Weight2: TextStyle
        get() = when(size) {
            else-> style18Weight2
        }
    val size18Weight3: TextStyle
        get() = when(size) {
            else-> style18Weight3
        }
    val size18Weight4: TextStyle
        get() = when(size) {
            else-> style18Weight4
        }

    /**
     * Returns style20Weight1 for any size: 22sp over 30sp when built large, 20sp over 28sp
     * otherwise.
     */
    val size20Weight1: TextStyle
        get() = when(size) {
            else-> style20Weight1
        }
    val size20Weight2: TextStyle
        get() = when(size) {
            else-> style20Weight2
        }
    val size20Weight3: TextStyle
        get() = when(size) {
            else-> style20Weight3
        }
    val size20Weight4: TextStyle
        get() = when(size) {
            else-> style20Weight4
        }

    /**
     * Returns style24Weight1 for any size. On either scale the line height is 34sp.
     */
    val size24Weight1: TextStyle
        get() = when(size) {
            else-> style24Weight1
        }

    /**
     * Returns style32Weight1 for any size. Both scales give 44sp lines, so only the glyph size
     * differs between them.
     */
    val size32Weight1: TextStyle
        get() = when(size) {
            else-> style32Weight1
        }
    val size32Weight2: TextStyle
        get() = when(size) {
            else-> style32Weight2
        }
    val size32Weight3: TextStyle
        get() = when(size) {
            else-> style32Weight3
        }
    val size32Weight4: TextStyle
        get() = when(size) {
            else-> style32Weight4
        }

    /**
     * Returns style36Weight1 for any size: 38sp over 50sp when built large, 36sp over 46sp
     * otherwise.
     */
    val size36Weight1: TextStyle
        get() = when(size) {
            else-> style36Weight1
        }
    val size36Weight2: TextStyle
        get() = when(size) {
            else-> style36Weight2
        }

    /**
     * Returns style40Weight1 for any size. It is the last getter, and like the others it never
     * reads the value of size beyond reaching the else branch.
     */
    val size40Weight1: TextStyle
        get() = when(size) {
            else-> style40Weight1
        }


    /**
     * Turns a variation number into a scale. Only 1 sets large, so variation 1 gives
     * style10Weight1 at 12sp over 18sp lines, while 0, 2 or -5 give 10sp over 14sp with 0sp letter
     * spacing. The number is then stored unchanged in size. Overload choice depends on the
     * argument's type: a Byte second argument reaches the small-scale constructor and a Boolean
     * the large-scale one.
     */
    constructor(fontFamily: FontFamily , variation : Int) :this(fontFamily, variation == 1, variation)

}
