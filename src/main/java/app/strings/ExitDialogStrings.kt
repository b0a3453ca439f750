/*
 * Exposes four exit-dialog StringResources under Res.string names. Each is built once, on first
 * read, by a lazy that runs the initializer StringResourceSupplier returns for its index.
 */
package app.strings

import org.jetbrains.compose.resources.StringResource

// The exit dialog's strings (StringResourceSupplier 14..17), read as the other screens read theirs.
private val exitDialogMessage by lazy(StringResourceSupplier(14))
private val exitDialogNo by lazy(StringResourceSupplier(15))
private val exitDialogTitle by lazy(StringResourceSupplier(16))
private val exitDialogYes by lazy(StringResourceSupplier(17))

/**
 * Each getter returns the cached lazy value, so every caller shares the same instance.
 */
val Res.string.app_exit_dialog_message: StringResource get() = exitDialogMessage
val Res.string.app_exit_dialog_no: StringResource get() = exitDialogNo
val Res.string.app_exit_dialog_title: StringResource get() = exitDialogTitle
val Res.string.app_exit_dialog_yes: StringResource get() = exitDialogYes
