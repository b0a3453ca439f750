package mandir.network.response

import app.components.MediaComponent
import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization goes through the hand-written serializer, so the SerialName annotations here only
 * document names; the names actually used are those in its descriptor.
 */
@Serializable(with = MandirStreakSectionSerializer::class)
data class MandirStreakSection(
    val title: TextComponent? = null,
    val subtitle: TextComponent? = null,
    val media: MediaComponent? = null,
    @SerialName("cta")
    val cta: BillTotal? = null,
    @SerialName("footer_text")
    val footerText: TextComponent? = null,
    val theme: MandirStreakTheme? = null,
    @SerialName("single_task_completed_share_text")
    val singleTaskCompletedShareText: String? = null,
    @SerialName("all_tasks_completed_share_text")
    val allTasksCompletedShareText: String? = null,
)
