/*
 * Adapts a callback that takes only a CtaComponent into a function of CtaComponent and Section,
 * forwarding the component and ignoring the section.
 */
package app.cart

import app.navigation2.CtaComponent
import app.navigation2.Section

class CtaCallbackAdapter(
    @kotlin.jvm.JvmField
    val callback: (CtaComponent) -> Unit,
    @kotlin.jvm.JvmField
    val kind: Int,
) : Function2<CtaComponent, Section, Unit> {
    override fun invoke(
        cta: CtaComponent,
        section: Section,
    ) {
        callback.invoke(cta)
    }
}
