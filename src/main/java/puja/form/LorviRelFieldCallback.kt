/*
 * Forwards a field's new value to onChange with its section and field ids, cast to String when
 * kind is 0 and to Boolean otherwise.
 */
package puja.form

import functions.ActionCallback

class LorviRelFieldCallback(
    private val onChange: ActionCallback,
    private val section: LorviRelSection,
    private val field: LorviRelFieldDef,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onChange(section.id, field.id, value as String)
            else -> onChange(section.id, field.id, value as Boolean)
        }
    }
}
