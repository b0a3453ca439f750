/*
 * Runs a first-run setup flow whose current step is an ItemSource value: Calendar, Language,
 * Location, or None when nothing is left. SetupStep gathers preferences and remote config as
 * Compose state, draws the picker for the current step, and reports the following step through
 * onStepChange. resolveInitialStep and resolveNextStep read the first value of each preference
 * flow to find the earliest step still pending. Each picker writes its preference before moving
 * on, because the next step reads what the previous one stored.
 */
package app.lorsanix.detail

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import action.ActionCallback
import app.ui6.AppLanguage
import app.ui6.CalendarSystems
import app.ui6.LanguageItem
import config.RemoteConfigRepository
import language.AppLocale
import app.language.LanguageManager
import app.preferences.AppPreferences
import util.TimeZones

/** English entry, appended to the language list when the remote config enables it. */
val EnglishLanguage = LanguageItem(
    "English", "English", "english", AppLanguage.ENGLISH.code, AppLanguage.ENGLISH.code, "live", "",
)

/** Calendar step; moves on by itself when the remote config lists no calendars. */
@Composable
private fun CalendarStep(
    calendars: CalendarSystems,
    language: String,
    selectedCalendar: String?,
    onStepChange: (ItemSource) -> Unit,
    onCalendarSelected: suspend (String) -> Unit,
    resolveNext: suspend () -> ItemSource,
) {
    val scope = rememberCoroutineScope()
    val hasCalendars = calendars.uniqueCalendars().isNotEmpty()
    // Keyed on hasCalendars, so the effect runs again if the config later empties the calendar
    // list; the step then reports the next pending step itself.
    LaunchedEffect(hasCalendars) {
        if (!hasCalendars) onStepChange(resolveNext())
    }
    // The return comes after LaunchedEffect so the effect is still registered even though nothing
    // is drawn.
    if (!hasCalendars) return
    CountryPicker(
        calendars,
        language,
        selectedCalendar,
        !selectedCalendar.isNullOrBlank(),
        { code ->
            scope.launch {
                // The calendar is saved before the step changes because the language step filters
                // its list by the stored calendar.
                onCalendarSelected(code)
                onStepChange(ItemSource.Language)
            }
        },
        { onStepChange(ItemSource.Language) },
    )
}

@Composable
fun SetupStep(
    step: ItemSource,
    onStepChange: (ItemSource) -> Unit,
    location: @Composable (Boolean, () -> Unit) -> Unit,
    onAction: ActionCallback?,
    onFinish: ((String) -> Unit)?,
    prefs: AppPreferences = koinInject(),
    languageManager: LanguageManager = koinInject(),
) {
    val scope = rememberCoroutineScope()
    // Until these flows emit, the calendar and location read as null and languageConfirmed reads
    // as false, so back may be blocked briefly.
    val selectedCalendar by prefs.lanvomexCalendarSystemFlow.collectAsState(initial = null)
    val savedLocation by prefs.lanvomexLocationFlow.collectAsState(initial = null)
    val languageConfirmed by prefs.languageConfirmedFlow.collectAsState(initial = false)
    val config by RemoteConfigRepository.config.collectAsState()

    // Devices on Indian time get the India-specific language list.
    val isIndia = remember {
        val zone = TimeZones.currentId()
        zone == "Asia/Kolkata" || zone == "Asia/Calcutta"
    }

    // Example: hidden items [A "hi", B coming_soon, C with blank code, A again] with
    // includeEnglish true give [A, English]. The second distinctBy drops English when its code is
    // already listed.
    val languages = remember(config) {
        val source = if (isIndia) config.indiaLanguages else config.languages
        val visible = source
            .filter { it.status != "coming_soon" && it.code.isNotBlank() }
            .distinctBy { it.code }
        val withEnglish = if (config.languageSettings?.includeEnglish == true) visible + listOf(EnglishLanguage) else visible
        withEnglish.distinctBy { it.code }
    }

    // An English app language selects the English entry; otherwise the stored content language is
    // shown as selected.
    val selectedLanguage = if (languageManager.getAppLanguageCode() == AppLanguage.ENGLISH.code) {
        EnglishLanguage.code
    } else {
        languageManager.getContentLanguage()
    }

    val appLocale by AppLocale.language.collectAsState()
    // Keyed on appLocale and step, so the code is read again when the locale emits or the step
    // changes.
    val appLanguageCode = remember(appLocale, step) { languageManager.getAppLanguageCode() }

    val advance: () -> Unit = { scope.launch { onStepChange(resolveNextStep(prefs)) } }

    // Back is blocked while the current step still needs input.
    val blockBack = step != ItemSource.None && !when (step) {
        ItemSource.Calendar -> !selectedCalendar.isNullOrBlank()
        ItemSource.Language -> languageConfirmed
        ItemSource.Location -> !savedLocation.isNullOrBlank()
        ItemSource.None -> true
    }
    BackHandler(enabled = blockBack) {}

    when (step) {
        ItemSource.Calendar -> CalendarStep(
            config.lanvomexCalendarSystems,
            appLanguageCode,
            selectedCalendar,
            onStepChange,
            { code ->
                val previousCalendar = selectedCalendar
                prefs.setLanvomexCalendarSystem(code)
                onAction?.onCalendarChanged(previousCalendar, code)
            },
            { resolveNextStep(prefs) },
        )

        ItemSource.Language -> {
            val calendarLanguages = config.lanvomexCalendarSystems.uniqueCalendars()
                .firstOrNull { it.code == selectedCalendar }
                ?.languages
                .orEmpty()
            // Languages offered by the chosen calendar; the full list when none of them is available.
            val matched = calendarLanguages.mapNotNull { code -> languages.firstOrNull { it.languageCode == code } }
            LanguagePicker(
                if (matched.isEmpty()) languages else matched,
                selectedLanguage,
                languageConfirmed,
                { item ->
                    onAction?.onLanguageChanged(selectedLanguage, item.code)
                    // Confirmation is stored before advance(), so resolveNextStep moves past
                    // Language to Location or None.
                    scope.launch {
                        languageManager.setContentLanguage(item.code)
                        prefs.setLanguageConfirmed(true)
                        onFinish?.invoke(item.code)
                        advance()
                    }
                },
                { onStepChange(ItemSource.Location) },
            )
        }

        ItemSource.Location -> {
            val hasLocation = !savedLocation.isNullOrBlank()
            // Finishing the location step goes straight to None without checking preferences
            // again.
            location(hasLocation) { onStepChange(ItemSource.None) }
        }

        ItemSource.None -> {}
    }
}

/** Returns the first step to show: the calendar when none is chosen and calendars exist, otherwise the next pending step. */
suspend fun resolveInitialStep(prefs: AppPreferences): ItemSource {
    val cal = prefs.lanvomexCalendarSystemFlow.first()
    // The config is read once here and not observed.
    if (cal.isNullOrBlank() && RemoteConfigRepository.config.value.lanvomexCalendarSystems.uniqueCalendars().isNotEmpty()) return ItemSource.Calendar
    return resolveNextStep(prefs)
}

/** Returns the next pending step after the calendar: language, then location, or None when both are set. */
suspend fun resolveNextStep(prefs: AppPreferences): ItemSource {
    // Example: confirmed true and saved location "" gives Location; confirmed false gives Language
    // whatever the location is.
    if (!prefs.languageConfirmedFlow.first()) return ItemSource.Language
    val savedLocation = prefs.lanvomexLocationFlow.first()
    if (!savedLocation.isNullOrBlank()) return ItemSource.None
    return ItemSource.Location
}
