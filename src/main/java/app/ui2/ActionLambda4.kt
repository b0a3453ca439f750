/*
 * Runs one of seven actions, chosen by caseIndex, behind a single four-argument callable. Each
 * case casts target and the four arguments to its own types, so a caller must pass exactly the
 * types its case expects or the cast fails. Cases 0 to 5 act through navigation, state, a cursor,
 * a review card, a selection callback or a profile menu sheet, and only case 2 and the final case
 * return a value. Every other case returns Unit.
 */
package app.ui2

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.profile.ProfileMenuSheetAlias
import app.widgets.ReviewCarouselWidget
import app.widgets.renderReviewCard
import com.fennevia.common.navigation.NavControllerExtensions
import com.fennevia.common.navigation.Screen

class ActionLambda4(val target: Any?, val caseIndex: Int) : j80.m_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val navigator = target as ga.p_2
                val songId = first as String
                val musicSource = second as String?
                val query = third as String?
                val category = fourth as Long
                // category.toInt() keeps only the low 32 bits of the Long, so 5L becomes 5 but
                // 4294967301L (2^32 + 5) also becomes 5.
                NavControllerExtensions.navigateToScreen(navigator, Screen.MusicPlayer(songId, musicSource, query, category.toInt()))
            }
            1 -> {
                val dateAnim = target as r2.z0_2<Any?>
                fourth as Long
                dateAnim.value = false
            }
            2 -> {
                val onClose = target as hb.f_2
                val database = first as SQLiteDatabase?
                val driver = second as SQLiteCursorDriver?
                val widget = third as String?
                val query = fourth as SQLiteQuery?
                // bind the pending arguments to the compiled query before the cursor is created
                onClose.u(ib.i_2(query!!))
                // The cursor is built from driver, the string passed as third and query, and it
                // becomes the result of invoke for this case instead of Unit.
                return SQLiteCursor(driver, widget, query)
            }
            3 -> {
                val finished = target as ReviewCarouselWidget
                val index = first as w1.x_2
                val position = second as Int
                val pointerType = third as r2.o_2
                fourth as Int
                // position indexes finished.items directly, so a position outside the list's range
                // fails before any card is rendered.
                renderReviewCard(finished.items[position], h4.t1_2.k(r1.e_2.z(r1.m2.f(f3.o_2.b, 1.0f), 2f, 0.0f, 2), "teltaza_widgets_review_carousel_item"), pointerType, 48)
            }
            4 -> {
                val onSelect = target as j80.l_2<Any?, Any?, Any?, Any?>
                val snapshot = first as t1.c_2?
                second as Int
                val actionExecutor = third as r2.o_2
                var errorTitle: Int = fourth as Int
                // derive the "changed" bits for the item scope when the caller left them unset
                if ((errorTitle and 6) == 0) {
                    // Only bits 1 and 2 are tested: errorTitle 0 becomes 4 when g(snapshot) is
                    // true and 2 otherwise, while errorTitle 6 is left as it is.
                    errorTitle = errorTitle or (if ((actionExecutor as r2.s_2).g(snapshot)) 4 else 2)
                }
                val composer = actionExecutor as r2.s_2
                // (errorTitle and 0x83) equals 130 only when bits 1 and 7 are set and bit 0 is
                // clear; errorTitle 4 gives 0 and errorTitle 130 gives 130. onSelect then receives
                // only bits 1 to 3, so 4 stays 4.
                if (composer.U(errorTitle and 1, (errorTitle and 0x83) != 130)) {
                    onSelect.invoke(snapshot, composer, errorTitle and 0xe)
                } else {
                    composer.X()
                }
            }
            5 -> {
                val onSendCode = target as () -> Any?
                val it = first as i1.l_2
                val onResendCode = second as Boolean
                val onDismiss = third as r2.o_2
                fourth as Int
                val onAuthSuccess = onDismiss as r2.s_2
                // Each branch passes its own number to d0 before showing the sheet, and q(false)
                // runs after either branch.
                if (onResendCode) {
                    onAuthSuccess.d0(518559285)
                    ProfileMenuSheetAlias.showExpanded(onSendCode, onAuthSuccess, 0)
                } else {
                    onAuthSuccess.d0(518560502)
                    ProfileMenuSheetAlias.showCollapsed(onSendCode, onAuthSuccess, 0)
                }
                onAuthSuccess.q(false)
            }
            else -> {
                val fontLoader = target as z4.d_2
                val fontResId = first as v4.h?
                val syntheticBold = second as v4.s_2?
                val syntheticItalic = third as v4.m_2
                val faux = fourth as v4.n_2
                val result = fontLoader.e.b(fontResId, syntheticBold, syntheticItalic.a, faux.a)
                // A v4.d0_2 result yields its Typeface at once; any other result is first wrapped
                // together with the earlier fontLoader.j.
                return if (result !is v4.d0_2) {
                    // keep track of results that may still change so they can be re-resolved
                    val previous = fontLoader.j
                    // The new holder is built from the result and the previous value of j, then
                    // replaces j, so each such resolution leaves j pointing at the newest holder.
                    val typedHolder = p50.c_2(result, previous).also { fontLoader.j = it }
                    typedHolder.d as Typeface
                } else {
                    result.a as Typeface
                }
            }
        }
        // Reached by cases 0, 1, 3, 4 and 5; case 2 and the final case have already returned.
        return Unit
    }
}
