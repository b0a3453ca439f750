/*
 * Shows a modal sheet through BannerKt.ModalSheet, and also holds four color constants built from
 * packed literals. Show folds each argument's change check into a dirty mask and skips the sheet
 * when the mask reports no change. It then registers itself to be rerun with the same arguments.
 */
package app.teltaza

import app.components.MediaComponent
import app.compose.ShowDialogLambda
import app.puja.common.BannerKt
import app.strings.SecondaryDescriptorsKt
import app.text.ComposeStringKt

object NotificationSheet {
    @JvmField
    public val PrimaryColor: Long = m3.g0_2.e(4280099109L)
    @JvmField
    public val SecondaryColor: Long = m3.g0_2.e(4285231744L)
    @JvmField
    public val AccentColor: Long = m3.g0_2.e(4294897641L)
    @JvmField
    public val SurfaceColor: Long = m3.g0_2.e(4293418027L)

    @JvmStatic
    public fun Show(
        title: String,
        subtitle: String,
        image: MediaComponent?,
        ctaText: String,
        onCtaClick: Function0<Unit>,
        onDismiss: Function0<Unit>,
        c: r2.o_2,
        n: Int
    ) {
        val s = c as r2.s_2
        s.f0(850419743)
        val dirty: Int = n or (if (s.g(title)) 4 else 2) or (if (s.g(subtitle)) 32 else 16) or (if (s.g(image)) 256 else 128) or (if (s.g(ctaText)) 2048 else 1024) or (if (s.i(onCtaClick)) 16384 else 8192) or (if (s.i(onDismiss)) 131072 else 65536)
        // Mask 74899 keeps bit 1 and the lower bit of each slot. If every check is false and n is
        // 0, dirty is 2+16+128+1024+8192+65536 = 74898, so the test fails and s.X() runs. A true
        // title check puts 4 in place of 2, and the sheet is built.
        if (s.U(dirty and 1, dirty and 74899 != 74898)) {
            val label = ComposeStringKt.stringOf(SecondaryDescriptorsKt.getDescriptorTwo(), s)
            val content = i5.v_2(true, true, false)
            // A true onDismiss check sets 131072, which shifts to 4, giving flags 436.
            BannerKt.ModalSheet(onDismiss, content, z2.e_2.d(-1972522954, ShowDialogLambda(onDismiss, label, title, subtitle, image, onCtaClick, ctaText), s), s, (dirty shr 15 and 14) or 432)
        } else {
            s.X()
        }
        val scope: r2.x1_2? = s.v()
        if (scope != null) {
            // The rerun passes the original n, not dirty. With a null scope, nothing is
            // registered.
            scope.d = { composer: r2.o_2, changed: Int -> NotificationSheet.Show(title, subtitle, image, ctaText, onCtaClick, onDismiss, composer, n) }
        }
    }
}
