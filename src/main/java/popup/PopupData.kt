package popup

/** A popup's content, as the Teltaza store page shows it ([popupview.PopupDialog]): its title and message. */
data class PopupData(
    val title: String?,
    val message: String?,
)
