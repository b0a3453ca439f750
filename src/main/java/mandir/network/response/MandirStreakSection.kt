package mandir.network.response

import app.components.MediaComponent
import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations carry the backend's names (the decompiled serializer's descriptor).
 */
@Serializable
data class MandirStreakSection(
    val title: TextComponent? = null,
    val subtitle: TextComponent? = null,
    val media: MediaComponent? = null,
    @SerialName("cta")
    val cta: MandirStreakCta? = null,
    @SerialName("footer_text")
    val footerText: TextComponent? = null,
    val theme: MandirStreakTheme? = null,
    @SerialName("single_task_completed_share_text")
    val singleTaskCompletedShareText: String? = null,
    @SerialName("all_tasks_completed_share_text")
    val allTasksCompletedShareText: String? = null,
)
