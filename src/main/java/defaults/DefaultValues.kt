package defaults

import android.content.Context
import com.fennevia.R
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.model.SongDetail
import org.koin.java.KoinJavaComponent

/**
 * Default values of model fields. AlarmSongListModel is only made by Gson from the stored or
 * served JSON (which carries alarmShareText), so its constructor default is null: no share text
 * until the backend sends one.
 */
object DefaultValues {
    val alarmShareText: String? = null

    /** The default audio's id and the Shubh Mantra song, whose plays the music player reports apart; none until set. */
    var audioId: String? = null
    var shubhMantraSong: SongDetail? = null

    /** The song the player holds now (the older player's MainViewModel keeps it), which the rewards page's mantra opens the mandir with. */
    fun getCurrentSong(): SongDetail? = KoinJavaComponent.get<MainViewModel>(MainViewModel::class.java).curPlayingSongDetail.value

    /**
     * Occupation id -> name, which the occupation search logs with a pick. The names come with the
     * served occupation list and the tree holds no such table, so it is empty and the name logged
     * is null.
     */
    val occupationDefaults: Map<String?, String> = emptyMap()

    /** Gender code of a kundli profile -> the label its analytics report (the labels the astro profile's gender events use). */
    val genders: Map<String?, String> = mapOf("M" to "male", "F" to "female", "O" to "others")

    /**
     * Kundli position + 1 -> the label the kundli PDF viewer's impression reports. The labels
     * come with no served list and the tree holds no such table, so it is empty and no
     * impression is logged.
     */
    val kundliLabels: Map<Int, String> = emptyMap()

    /**
     * Kundli form source (the kundli's key) -> the kundli position the confirm sheet is opened
     * with. The tree holds no such table, so it is empty and the form's next step confirms nothing.
     */
    val sourceMapping: Map<String, String> = emptyMap()

    /**
     * Kundli card position + 1 -> the title the not-enough-coins sheet opens with, and -> the
     * kundli's key the form opens with. The tree holds no such tables, so both are empty: a
     * locked card's sheet gets the title "null" and an unlocked card opens no form.
     */
    val kundliTitles: Map<Int, String> = emptyMap()
    val kundliKeys: Map<Int, String> = emptyMap()

    /** The rewards web pages' base address (levels, passbook): a setting, R.string.mandir_web_url, as the API's base URL is. */
    val MANDIR_WEB_URL: String
        get() = KoinJavaComponent.get<Context>(Context::class.java).getString(R.string.mandir_web_url)
}
