/*
 * Lets a single Function2 class stand in for many small bodies that each take the string
 * `$actionUrl` and a composer object. invoke switches on R. Most branches pass the string, the
 * composer cast to r2.o_2 and the fixed value r2.i_2.N(1) to a named screen function. Branches 4,
 * 10, 11 and 16 build a text call inline, and run only when composerImpl.U agrees; otherwise they
 * call X(). Branches 13 to 15 return the string itself, while every other branch returns Unit.
 */
package app.mandir2

import app.cards.CardTexts
import app.dispatch6.LambdaDispatcher
import app.livestream2.LiveScreenKt
import paywall2.PaywallScreensKt
import app.profile2.ProfileMenuComponents
import app.profile2.ProfileScreensKt
import app.textaction.TextLambdas
import app.navigation2.BaseWidget
import app.content.CheckoutScreenKt
import app.ui6.AppScreens
import app.ui9.InfoCardsKt

// Each value of R selects one of the lambdas that share this class.
class PreviewLambda(
    val `$actionUrl`: String,
    val R: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is dropped, so the third argument becomes R; the result is the same as
     * calling the primary constructor with (`$actionUrl`, R).
     */
    constructor(`$actionUrl`: String, ignored: Int, R: Int) : this(`$actionUrl`, R)

    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        // R is not range-checked; any value other than 0 to 21 reaches the same call as 22, so an
        // unknown R renders status text instead of throwing.
        when (R) {
            // In the delegating branches the incoming changed argument is ignored and r2.i_2.N(1)
            // is passed instead; a composer that is not an r2.o_2 fails the cast with
            // ClassCastException.
            0 -> LazyInitializer.TextContent(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            1 -> CardTexts.Caption(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            2 -> com.bumptech.glide.e_2.a(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            3 -> CheckoutScreenKt.showMessage(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            4 -> {
                // changed must be an Int here. U gets bit 0, and a flag that is false only when
                // the low two bits equal 2: flags 2 gives false, flags 0, 1 or 3 give true.
                val flags = changed as Int
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(flags and 1, (flags and 3) != 2)) {
                    val modifierCompanion = f3.o_2.b
                    // The modifier chain starts from modifierCompanion; the numeric arguments are
                    // passed unchanged to the helpers shown.
                    val thaliMessageModifier = r1.e_2.y(
                        l1.m_2.g(
                            j3.g.c(
                                r1.e_2.B(r1.e_2.r(modifierCompanion), 16f, 0.0f, 16f, 100f, 2),
                                z1.h.b(20),
                            ),
                            m3.g0_2.e(0xCC000000L),
                            m3.g0_2.b,
                        ),
                        16f,
                        8f,
                    )
                    val measurePolicy = r1.q_2.d(f3.c_2.a, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = f3.a_2.c(thaliMessageModifier, composerImpl)
                    val factory = g4.i_2.b
                    // h0() opens a node that q(true) closes at the end of this branch; every call
                    // between them describes that node, so the pair must stay balanced.
                    composerImpl.h0()
                    // S selects between building a new node from factory through l() and reusing
                    // the current one through r0().
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.r0()
                    }
                    // These setters attach, in order, the measure policy, the local map, the
                    // composite key hash, and finally the materialized modifier to the open node,
                    // before the text inside it is emitted.
                    r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
                    r2.i_2.J(localMap, g4.i_2.e, composerImpl)
                    r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composerImpl, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composerImpl)
                    val textColor = m3.w_2.d
                    val tagModifier = h4.t1_2.k(modifierCompanion, "paywall_checkout_error_toast")
                    // R() reads the remembered slot; only when it holds the sentinel r2.n_2.a is a
                    // new TextLambdas(27) built and stored with o0, so later passes reuse the same
                    // instance.
                    var textCallback = composerImpl.R()
                    if (textCallback === r2.n_2.a) {
                        textCallback = TextLambdas(27)
                        composerImpl.o0(textCallback)
                    }
                    gb0.c_2.f(
                        `$actionUrl`, null, textCallback as Function1<*, *>, tagModifier, textColor, null,
                        0, false, 0, 0, null, composerImpl, 28032, 0, 2018,
                    )
                    composerImpl.q(true)
                } else {
                    // X() is the path taken when U returns false; nothing is emitted.
                    composerImpl.X()
                }
            }
            5 -> AppScreens.ScreenHeader(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            6 -> AppScreens.ScreenMessage(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            // Branches 6 and 7 make the same call, and so do 17 and 18; changing one of a pair
            // does not change the other.
            7 -> AppScreens.ScreenMessage(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            8 -> rc0.c_2.c(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            9 -> PaywallScreensKt.renderFeatureLine(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            10 -> {
                val flags = changed as Int
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(flags and 1, (flags and 3) != 2)) {
                    var previewLambdaNoop = composerImpl.R()
                    if (previewLambdaNoop === r2.n_2.a) {
                        // This body matches branch 11 except for the argument to ua0.w0, which is
                        // 25 here and 26 there.
                        previewLambdaNoop = ua0.w0(25)
                        composerImpl.o0(previewLambdaNoop)
                    }
                    // The value read through k() is discarded; only the call itself takes place.
                    composerImpl.k(ya0.c_2.a)
                    val textColor = ab0.v_2.b.s
                    gb0.c_2.f(
                        `$actionUrl`, null, previewLambdaNoop as Function1<*, *>, null, textColor, null,
                        0, false, 0, 0, null, composerImpl, 384, 0, 2026,
                    )
                } else {
                    composerImpl.X()
                }
            }
            11 -> {
                val flags = changed as Int
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(flags and 1, (flags and 3) != 2)) {
                    var previewLambdaNoop = composerImpl.R()
                    if (previewLambdaNoop === r2.n_2.a) {
                        previewLambdaNoop = ua0.w0(26)
                        composerImpl.o0(previewLambdaNoop)
                    }
                    composerImpl.k(ya0.c_2.a)
                    val textColor = ab0.v_2.b.s
                    gb0.c_2.f(
                        `$actionUrl`, null, previewLambdaNoop as Function1<*, *>, null, textColor, null,
                        0, false, 0, 0, null, composerImpl, 384, 0, 2026,
                    )
                } else {
                    composerImpl.X()
                }
            }
            12 -> InfoCardsKt.InfoText(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            // Branches 13 to 15 return the string instead of Unit, so callers that use the result
            // get `$actionUrl` back.
            13 -> return `$actionUrl`
            14 -> return `$actionUrl`
            15 -> return `$actionUrl`
            16 -> {
                val flags = changed as Int
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(flags and 1, (flags and 3) != 2)) {
                    val textColor = ab0.i_2.i
                    val titleModifier = h4.t1_2.k(f3.o_2.b, "dralarix_cart_review_top_bar_title")
                    var textCallback = composerImpl.R()
                    if (textCallback === r2.n_2.a) {
                        textCallback = LambdaDispatcher(25)
                        composerImpl.o0(textCallback)
                    }
                    gb0.c_2.f(
                        `$actionUrl`, null, textCallback as Function1<*, *>, titleModifier, textColor, null,
                        0, false, 0, 0, null, composerImpl, 3456, 0, 2018,
                    )
                } else {
                    composerImpl.X()
                }
            }
            17 -> BaseWidget.WidgetText(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            18 -> BaseWidget.WidgetText(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            19 -> ProfileScreensKt.DeleteAccountBulletRow(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            20 -> ProfileMenuComponents.MenuTitle(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            21 -> ProfileMenuComponents.MenuItem(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            22 -> LiveScreenKt.renderStatusText(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
            else -> LiveScreenKt.renderStatusText(`$actionUrl`, composer as r2.o_2, r2.i_2.N(1))
        }
        // Every branch except 13 to 15 reaches this line.
        return Unit
    }
}
