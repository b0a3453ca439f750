/*
 * Picks one of several small lambdas by caseId. Most cases return a text style from AppTypography,
 * and several share one, for example 5, 8 and 14 all return bodySmall. Cases 26 and 27 read reel
 * data, 17 draws on the given scope, 28 only checks the argument type, and any other number
 * forwards to ConfigParser.
 */
package app.profile2

import com.moengage.core.internal.remoteconfig.ConfigParser
import reelmodel.CardSource
import app.reels3.ReelItem
import text.AppTextStyles as AppTypography

public class SwitchFunction1(public val caseId: Int) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                return (p1 as AppTypography).headlineSmall
            }
            1 -> {
                return (p1 as AppTypography).headlineLarge
            }
            2 -> {
                return (p1 as AppTypography).headlineLarge
            }
            3 -> {
                return (p1 as AppTypography).headlineMedium
            }
            4 -> {
                return (p1 as AppTypography).titleLarge
            }
            5 -> {
                return (p1 as AppTypography).bodySmall
            }
            6 -> {
                return (p1 as AppTypography).labelLarge
            }
            7 -> {
                return (p1 as AppTypography).titleSmall
            }
            8 -> {
                return (p1 as AppTypography).bodySmall
            }
            9 -> {
                return (p1 as AppTypography).bodyLarge
            }
            10 -> {
                return (p1 as AppTypography).titleLarge
            }
            11 -> {
                return (p1 as AppTypography).labelLarge
            }
            12 -> {
                return (p1 as AppTypography).bodyLarge
            }
            13 -> {
                return (p1 as AppTypography).titleSmall
            }
            14 -> {
                return (p1 as AppTypography).bodySmall
            }
            15 -> {
                return (p1 as AppTypography).titleLarge
            }
            16 -> {
                return (p1 as AppTypography).titleSmall
            }
            17 -> {
                // Draws a ring with a check mark inside it.
                val scope = p1 as o3.d_2
                // The ring stroke is 8 percent of the measured size, and the radius subtracts it
                // before halving, so a centered stroke just reaches the edge: measure 100 gives
                // width 8, radius 46, outer edge 50.
                val ringWidth: Float = l3.e_2.c(scope.d()) * 0.08f
                o3.d_2.v0(scope, m3.g0_2.e(4279603561L), (l3.e_2.c(scope.d()) - ringWidth) / 2.0f, 0L,
                    o3.h(ringWidth, 0.0f, 0, 0, null, 30), 108)
                // The check stroke is 10 percent of the measure, a little wider than the ring.
                val checkWidth: Float = l3.e_2.c(scope.d()) * 0.1f
                val path: m3.j_2 = m3.n_2.a()
                // Points are fractions of the high and low packed halves of the size; with 100 and
                // 100 the check runs through (27, 52), (43, 68) and (75, 34).
                path.h(Float.fromBits((scope.d() shr 32).toInt()) * 0.27f,
                    Float.fromBits((scope.d() and 0xffffffffL).toInt()) * 0.52f)
                path.g(Float.fromBits((scope.d() shr 32).toInt()) * 0.43f,
                    Float.fromBits((scope.d() and 0xffffffffL).toInt()) * 0.68f)
                path.g(Float.fromBits((scope.d() shr 32).toInt()) * 0.75f,
                    Float.fromBits((scope.d() and 0xffffffffL).toInt()) * 0.34f)
                o3.d_2.A0(scope, path, m3.g0_2.e(4279603561L), o3.h(checkWidth, 0.0f, 1, 1, null, 18), 52)
                return Unit
            }
            18 -> {
                return (p1 as AppTypography).bodyMedium
            }
            19 -> {
                return (p1 as AppTypography).labelMedium
            }
            20 -> {
                return (p1 as AppTypography).displaySmall
            }
            21 -> {
                return (p1 as AppTypography).displayLarge
            }
            22 -> {
                return (p1 as AppTypography).displayMedium
            }
            23 -> {
                return (p1 as AppTypography).displaySmall
            }
            24 -> {
                return (p1 as AppTypography).displaySmall
            }
            25 -> {
                return (p1 as AppTypography).titleMedium
            }
            26 -> {
                return (p1 as ReelItem).reel
            }
            27 -> {
                var source: CardSource? = (p1 as ReelItem).reel.cardSource
                // A hidden card source is treated as absent, so its text is never returned.
                if (source != null && source.hidden) {
                    source = null
                }
                val text: String? = source?.text
                // Blank text also maps to null, so callers get either null or non-blank text.
                return if (text != null && !text.isBlank()) text else null
            }
            28 -> {
                // The cast throws for any other type; otherwise the result is Unit.
                p1 as r4.p0_2
                return Unit
            }
            else -> {
                return ConfigParser.a(p1 as z90.j_2)
            }
        }
    }
}
