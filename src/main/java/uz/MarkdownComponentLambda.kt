/*
 * Runs one shared three-argument callback whose fixed index picks what to render from a
 * PackageRibbon model. invoke casts p1 to the model, p2 to s_2 and p3 to an int of flag bits. It
 * may add one bit based on composer.g(model), and then calls a rendering helper only when
 * composer.U(...) returns true, calling composer.X() otherwise. Most helpers take the model's
 * content and node plus one style from model.styles. The companion holds one instance for each
 * index from 0 to 19, and callers share those instances.
 */
package uz

import a.ScopeResolver
import android.support.v4.media.session.b_2
import androidx.room.p0_2
import b1.CtaUtils
import f3.o_2
import functions.ActionCallback
import nb0.HeadingDecoration
import r1.m2
import app.compose4.s_2
import app.compose5.Packer
import app.compose5.RichTextNodeRenderer
import wj.AppContextUtils
import xb.CodeComponents

/**
 * The index is fixed at construction and chooses the branch on every call. Values 0 through 18
 * each have their own branch. Any other value, including the 19 used by headerBlock, falls to the
 * final else.
 */
class MarkdownComponentLambda(val index: Int) : ActionCallback {
    /**
     * Every branch casts p1, p2 and p3 before doing anything else. A null or wrongly typed
     * argument makes those casts throw, even in branches that never read the model.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (index) {
            0 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                // p3 must be a Number. toInt truncates any fraction, and the result is treated
                // purely as a bit set.
                var changed = (p3 as Number).toInt()
                // If neither bit of 0b0110 is set, one of them is added from composer.g(model):
                // 0b0100 when it returns true, 0b0010 when false. If either bit is already set, g
                // is not called and the value stays as it is.
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                // U gets the lowest bit and a flag that is false only when the 0b10011 bits read
                // exactly 0b10010. Example: 0b10000 with g false becomes 0b10010, so the flag is
                // false. With g true it becomes 0b10100, masks to 0b10000, and the flag is true.
                // Starting from 0 with g false gives 0b00010, and the flag is true.
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // The depth is read from extras under "markdown_list_depth". A missing key, a
                    // null or any non-Int value gives 0; a Long 2, for instance, yields 0 because
                    // as? Int does not convert it.
                    Packer.renderOrderedList(
                        model.content,
                        model.node,
                        model.styles.orderedList,
                        model.extras["markdown_list_depth"] as? Int ?: 0,
                        null,
                        null,
                        composer,
                        0
                    )
                } else {
                    // When U returns false, X is the only call made, and no rendering helper runs.
                    composer.X()
                }
            }

            1 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                // This is the same flag handling as index 0. Every branch except 10 and 16 repeats
                // it line for line, so a change to these masks has to be made in each copy.
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Draws content with styles.text. It passes the same null, 0 and 8 tail that
                    // the undecorated b_2.L heading calls use.
                    AppContextUtils.renderText(
                        model.content,
                        model.node,
                        model.styles.text,
                        null,
                        composer,
                        0,
                        8
                    )
                } else {
                    composer.X()
                }
            }

            2 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Renders content with styles.quote. This call takes no extra arguments beyond
                    // the composer and 0.
                    RichTextNodeRenderer.renderNode(model.content, model.node, model.styles.quote, composer, 0)
                } else {
                    composer.X()
                }
            }

            3 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Renders with styles.heading4 and no decoration. Branches that add
                    // HeadingDecoration.underline also pass 0 instead of 8 as the last argument,
                    // so those two arguments change together.
                    b_2.L(
                        model.content,
                        model.node,
                        model.styles.heading4,
                        null,
                        composer,
                        0,
                        8
                    )
                } else {
                    composer.X()
                }
            }

            4 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Uses the same depth lookup and default of 0 as index 0, but with
                    // styles.bulletList.
                    Packer.renderBulletList(
                        model.content,
                        model.node,
                        model.styles.bulletList,
                        model.extras["markdown_list_depth"] as? Int ?: 0,
                        null,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.X()
                }
            }

            5 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // renderParagraph takes its style fourth, after a null, whereas the other
                    // helpers take it third. Keep this order when editing the call.
                    CtaUtils.renderParagraph(
                        model.content,
                        model.node,
                        null,
                        model.styles.paragraph,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.X()
                }
            }

            6 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    b_2.L(
                        model.content,
                        model.node,
                        model.styles.heading5,
                        null,
                        composer,
                        0,
                        8
                    )
                } else {
                    composer.X()
                }
            }

            7 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // The name is fully qualified because the plain name b_2 already refers to the
                    // imported android.support.v4.media.session class.
                    com.bumptech.glide.b_2.b(model.content, model.node, model.styles.table, null, null, null, composer, 0)
                } else {
                    composer.X()
                }
            }

            8 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Renders heading1 without decoration. The final else renders heading1 again
                    // with HeadingDecoration.underline.
                    b_2.L(
                        model.content,
                        model.node,
                        model.styles.heading1,
                        null,
                        composer,
                        0,
                        8
                    )
                } else {
                    composer.X()
                }
            }

            9 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Index 9 calls renderCodeFence and index 12 calls renderCodeBlock. Both use
                    // styles.code, so changing that style affects both.
                    CodeComponents.renderCodeFence(model.content, model.node, model.styles.code, null, composer, 0)
                } else {
                    composer.X()
                }
            }

            10 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                // Here composer.g is never called and changed stays unmodified. The flag passed to
                // U is false only when the 0b10001 bits read exactly 0b10000. Example: 0b10000
                // gives false, while 0 or 0b10001 gives true.
                val changed = (p3 as Number).toInt()
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10001) != 0b10000
                    )
                ) {
                    // All divider arguments are literals or fixed values, and the model is never
                    // read. The output is therefore identical for every model passed in.
                    ScopeResolver.renderDivider(
                        0.0f,
                        6,
                        6,
                        0L,
                        m2.f(o_2.b, 1.0f),
                        composer
                    )
                } else {
                    composer.X()
                }
            }

            11 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Renders heading3 with the same null, 0 and 8 tail as the other undecorated
                    // headings.
                    b_2.L(
                        model.content,
                        model.node,
                        model.styles.heading3,
                        null,
                        composer,
                        0,
                        8
                    )
                } else {
                    composer.X()
                }
            }

            12 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Same content, node and style as index 9, but it goes through
                    // renderCodeBlock.
                    CodeComponents.renderCodeBlock(model.content, model.node, model.styles.code, null, composer, 0)
                } else {
                    composer.X()
                }
            }

            13 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Only content and node are passed. Unlike the other model-based branches, no
                    // entry from model.styles is supplied.
                    p0_2.e(
                        model.content,
                        model.node,
                        composer,
                        0
                    )
                } else {
                    composer.X()
                }
            }

            14 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Renders heading2 with HeadingDecoration.underline and a last argument of 0.
                    // Index 17 renders the same style with null and 8.
                    b_2.L(
                        model.content,
                        model.node,
                        model.styles.heading2,
                        HeadingDecoration.underline,
                        composer,
                        0,
                        0
                    )
                } else {
                    composer.X()
                }
            }

            15 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // nodeText takes node before content, which is the reverse of every other call
                    // here. Its result is passed as the text, with styles.text.
                    com.bumptech.glide.c_2.d(
                        ScopeResolver.nodeText(model.node, model.content),
                        null,
                        model.styles.text,
                        composer,
                        0,
                        2
                    )
                } else {
                    composer.X()
                }
            }

            16 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                val changed = (p3 as Number).toInt()
                // Uses the same check as index 10: g is not consulted, and the flag is false only
                // for 0b10000 under mask 0b10001.
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10001) != 0b10000
                    )
                ) {

                } else {
                    composer.X()
                }
            }

            17 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Renders heading2 with no decoration, the undecorated counterpart of index
                    // 14.
                    b_2.L(
                        model.content,
                        model.node,
                        model.styles.heading2,
                        null,
                        composer,
                        0,
                        8
                    )
                } else {
                    composer.X()
                }
            }

            18 -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Renders heading6, the last of the six heading styles used across these
                    // branches.
                    b_2.L(
                        model.content,
                        model.node,
                        model.styles.heading6,
                        null,
                        composer,
                        0,
                        8
                    )
                } else {
                    composer.X()
                }
            }

            else -> {
                val model = p1 as PackageRibbon
                val composer = p2 as s_2
                var changed = (p3 as Number).toInt()
                if ((changed and 0b0110) == 0) {
                    changed = changed or (if (composer.g(model)) 0b0100 else 0b0010)
                }
                if (composer.U(
                        changed and 0b0001,
                        (changed and 0b10011) != 0b10010
                    )
                ) {
                    // Reached by index 19 and by any index outside 0 to 18. It renders heading1
                    // with HeadingDecoration.underline and a last argument of 0.
                    b_2.L(
                        model.content,
                        model.node,
                        model.styles.heading1,
                        HeadingDecoration.underline,
                        composer,
                        0,
                        0
                    )
                } else {
                    composer.X()
                }
            }
        }
    }

    /**
     * Go by the index, not the field name. For example, listBlock (2) renders with styles.quote,
     * codeBlock (4) renders a bullet list, and strikeBlock (10) draws the divider.
     */
    companion object {
        public val markdownListBlock = MarkdownComponentLambda(0)
        public val textBlock = MarkdownComponentLambda(1)
        public val listBlock = MarkdownComponentLambda(2)
        public val linkBlock = MarkdownComponentLambda(3)
        public val codeBlock = MarkdownComponentLambda(4)
        public val quoteBlock = MarkdownComponentLambda(5)
        public val headingBlock = MarkdownComponentLambda(6)
        public val imageBlock = MarkdownComponentLambda(7)
        public val tableBlock = MarkdownComponentLambda(8)
        public val emphasisBlock = MarkdownComponentLambda(9)
        public val strikeBlock = MarkdownComponentLambda(10)
        public val spacerBlock = MarkdownComponentLambda(11)
        public val iconBlock = MarkdownComponentLambda(12)
        public val badgeBlock = MarkdownComponentLambda(13)
        public val buttonBlock = MarkdownComponentLambda(14)
        public val chipBlock = MarkdownComponentLambda(15)
        public val tooltipBlock = MarkdownComponentLambda(16)
        public val dividerBlock = MarkdownComponentLambda(17)
        public val footerBlock = MarkdownComponentLambda(18)
        public val headerBlock = MarkdownComponentLambda(19)
    }
}
