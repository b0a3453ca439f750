package app.strings

import org.jetbrains.compose.resources.StringResource

/** The live header's back and menu icon descriptions, under the names app/live/LiveHeader.kt reads. */
val secondaryDescriptor: StringResource get() = Res.string.back
val slotE10: StringResource get() = Res.string.menuOptions
