package prompt

/** A message the app asks the user to confirm. */
data class Prompt(val title: String, val message: String, val confirmLabel: String, val onConfirm: () -> Unit)
