package app.strings

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** The puja form's prefill note, in its own strings file (values/strings.lorvirel.cvr). */
public val Res.string.puja_form_prefill_toast: StringResource by lazy {
    StringResource(
        "string:puja_form_prefill_toast", "puja_form_prefill_toast",
        setOf(ResourceItem(setOf(), "composeResources/com.fennevia.common.generated.resources/values/strings.lorvirel.cvr", 0, 95)),
    )
}
