/*
 * Holds renderNode, a recursive function run through a Compose composer. It folds its three
 * parameters into a dirty mask and asks U whether to run. If U says yes, it builds or keeps an
 * UnderlineDrawer from MarkdownLocals values and walks node.a(), choosing per child between
 * recursion, a lineSpace gap, or q_2.c framed by listPadding gaps. It ends by storing a lambda
 * that reruns it with the same arguments.
 */
package app.compose5

import app.composable.Handler2
import layout.LayoutHelpers
import app.markdown.Config
import app.compose5.IconLambda
import app.markdown.MarkdownColors
import app.markdown.MarkdownDimens
import androidx.compose.runtime.Composer as o_2
import app.compose4.s_2
import r4.t0_2
import app.ui8.MarkdownLocals

abstract class RichTextNodeRenderer {
    companion object {
        /**
         * Renders the children of [node] in a padded column with a bar drawn behind it,
         * recursing into children of element type `nb0.c_2.e`.
         */
        @JvmStatic
        fun renderNode(
            content: String,
            node: ob0.a_2,
            style: t0_2,
            composer: o_2,
            changed: Int
        ) {
            // The composer must be an s_2; any other Composer throws ClassCastException here.
            val impl = composer as s_2
            impl.f0(925655087)
            // dirty keeps one slot per parameter (bits 1–3 content, 4–6 node, 7–9 style); a slot
            // left empty in changed gets 4/32/256 or 2/16/128 from g on that argument.
            var dirty = if (changed and 6 == 0) {
                (if (impl.g(content)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (impl.g(node)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (impl.g(style)) 256 else 128)
            }
            // With changed = 0 and g false for all three, dirty is 2|16|128 = 146, which the 0x93
            // mask leaves unchanged, so U's second argument is false; bit 0 or any 4/32/256 slot
            // value makes it true.
            if (impl.U(dirty and 1, dirty and 0x93 != 146)) {
                impl.Z()
                if (changed and 1 != 0 && !impl.D()) {
                    impl.X()
                }
                impl.r()
                val color: Long
                // A style.c() of 16L falls back to MarkdownColors.text; any other value becomes
                // the bar color as is.
                if (style.c() != 16L) {
                    impl.d0(-1794126440)
                    impl.q(false)
                    color = style.c()
                } else {
                    impl.d0(-1794093053)
                    color = (impl.k(MarkdownLocals.colors) as MarkdownColors).text
                    impl.q(false)
                }
                val blockQuoteThickness = (impl.k(MarkdownLocals.dimens) as MarkdownDimens).blockQuoteThickness
                val paddingLocal = MarkdownLocals.padding
                val blockPadding = (impl.k(paddingLocal) as IconLambda).blockQuote
                val listPadding = (impl.k(paddingLocal) as IconLambda).list
                val bottomSpace = listPadding.d
                val barPadding = (impl.k(paddingLocal) as IconLambda).blockQuoteBar
                val componentHandler = impl.k(MarkdownLocals.components) as Handler2
                // Boolean `or` does not short-circuit, so d, g and f each run even after one of
                // them returns true.
                val invalid = impl.d(blockQuoteThickness) or impl.g(barPadding) or impl.f(color)
                var drawBar = impl.R()
                // A new UnderlineDrawer is built and stored with o0 only when an input was flagged
                // or R returned r2.n_2.a; otherwise the value from R is kept.
                if (invalid || drawBar == r2.n_2.a) {
                    drawBar = UnderlineDrawer(blockQuoteThickness, barPadding, color)
                    impl.o0(drawBar)
                }
                val onDraw = drawBar as Function1<*, *>
                val modifierCompanion = f3.o_2.b
                val paddedModifier = r1.e_2.w(j3.g.e(modifierCompanion, onDraw), blockPadding)
                val columnMeasurePolicy = r1.v_2.a(r1.k_2.c, f3.c_2.m, impl, 0)
                val compositeKeyHash = impl.T.hashCode()
                val compositionLocalMap = impl.m()
                val materialized = f3.a_2.c(paddedModifier, impl)
                val factory = g4.i_2.b
                // The q(true) after the loop follows this h0; the J, w and F calls below pass the
                // measure policy, local map, key hash and materialized modifier in that order.
                impl.h0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.r0()
                }
                r2.i_2.J(columnMeasurePolicy, g4.i_2.f, impl)
                r2.i_2.J(compositionLocalMap, g4.i_2.e, impl)
                r2.i_2.w(impl, compositeKeyHash, g4.i_2.g_2)
                r2.i_2.F(impl, g4.i_2.h_2)
                r2.i_2.J(materialized, g4.i_2.d, impl)
                impl.d0(-1311315795)
                val lineSpace = (impl.k(h4.m1_2.h) as e5.c_2)
                    .D((impl.k(MarkdownLocals.typography) as Config).paragraph.a_3.b)
                impl.q(false)
                impl.d0(-1311310050)
                // For children [text, nested, text]: index 0 gets the listPadding.b spacer; index
                // 1 gets bottomSpace, then recursion; index 2 follows a nested child, so it gets
                // listPadding.b again and, being last, a trailing bottomSpace.
                var previousWasNested = false
                node.a().forEachIndexed { index, item ->
                    val child = item as ob0.a_2
                    if (child.a == nb0.c_2.e) {
                        impl.d0(255258854)
                        if (!previousWasNested && index != 0) {
                            impl.d0(-545950814)
                            r1.e_2.e(r1.m2.h(modifierCompanion, bottomSpace), impl)
                        } else {
                            impl.d0(255455456)
                        }
                        impl.q(false)
                        // 0x38e keeps the content and style slots and clears bit 0 and the node
                        // slot, since the child is a different node from the one this call
                        // received.
                        renderNode(content, child, style, impl, dirty and 0x38e)
                        impl.q(false)
                        previousWasNested = true
                    } else if (child.a == nb0.e_2.p) {
                        impl.d0(255622639)
                        r1.e_2.e(r1.m2.h(modifierCompanion, lineSpace), impl)
                        impl.q(false)
                    } else {
                        impl.d0(255726675)
                        if (index != 0 && !previousWasNested) {
                            impl.d0(255912768)
                            impl.q(false)
                        } else {
                            impl.d0(-545935969)
                            LayoutHelpers.addSpacer(modifierCompanion, listPadding.b, impl, false)
                        }
                        // dirty shl 6 moves the content slot to bits 7–9, the slot of the third
                        // argument; 0xc00 sets bits 10–11 for the fourth.
                        org.slf4j.helpers.q_2.c(
                            child,
                            componentHandler,
                            content,
                            false,
                            impl,
                            dirty shl 6 and 0x380 or 0xc00,
                            0
                        )
                        if (index == node.a().lastIndex) {
                            impl.d0(-545922270)
                            r1.e_2.e(r1.m2.h(modifierCompanion, bottomSpace), impl)
                        } else {
                            impl.d0(256340320)
                        }
                        impl.q(false)
                        impl.q(false)
                        previousWasNested = false
                    }
                }
                impl.q(false)
                impl.q(true)
            } else {
                impl.X()
            }
            // The stored lambda reruns renderNode with changed or 1, the bit tested together with
            // D before X near the top.
            val endRestartGroup = impl.v()
            if (endRestartGroup != null) {
                endRestartGroup.d = { recomposer: o_2, _: Int ->
                    renderNode(content, node, style, recomposer, changed or 1)
                }
            }
        }
    }
}
