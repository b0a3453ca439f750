package app.ui3;

import app.alarm.Alarm;
import androidx.lifecycle.SavedStateHandle;
import navigation.BackStackEntry;
import navigation.Navigator;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.fennevia.common.navigation.Screen;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Confirm action of the alarm editor: it builds the updated alarm from the form state, hands it to
 * the caller, then opens the music browser for alarms.
 */
public final class AlarmMusicPickerNavigation implements Function0 {
    public final Function1 onResult;
    public final Alarm alarm;
    public final Navigator navigator;
    public final MutableState isDaily;
    public final MutableState selectedDays;
    public final MutableState songId;
    public final MutableState songName;
    public final MutableState songArtist;
    public final MutableState songImageUrl;
    public final MutableState songUrl;
    public final MutableState label;
    public final MutableState hour;
    public final MutableState minute;
    public final MutableState enabled;

    public AlarmMusicPickerNavigation(Function1 onResult, Alarm alarm, Navigator navigator, MutableState isDaily,
            MutableState selectedDays, MutableState songId, MutableState songName, MutableState songArtist,
            MutableState songImageUrl, MutableState songUrl, MutableState label, MutableState hour,
            MutableState minute, MutableState enabled) {
        this.onResult = onResult;
        this.alarm = alarm;
        this.navigator = navigator;
        this.isDaily = isDaily;
        this.selectedDays = selectedDays;
        this.songId = songId;
        this.songName = songName;
        this.songArtist = songArtist;
        this.songImageUrl = songImageUrl;
        this.songUrl = songUrl;
        this.label = label;
        this.hour = hour;
        this.minute = minute;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        String repeat;
        if ((Boolean) isDaily.getValue()) {
            repeat = "DAILY";
        } else {
            State days = this.selectedDays;
            // Repeat is "DAILY", or the chosen days joined with commas, or an empty string when no
            // day is chosen.
            repeat = ((Set) days.getValue()).isEmpty() ? ""
                    : CollectionsKt.joinToString((Iterable) (Set) days.getValue(), ",", null, null, null, 62);
        }
        State songId = this.songId;
        String songIdValue = (String) songId.getValue();
        String songNameValue = (String) songName.getValue();
        String artistValue = (String) songArtist.getValue();
        // Blank optional text fields are stored as null, not as empty strings.
        String artist = StringsKt.isBlank(artistValue) ? null : artistValue;
        String imageValue = (String) songImageUrl.getValue();
        String image = StringsKt.isBlank(imageValue) ? null : imageValue;
        String urlValue = (String) songUrl.getValue();
        String url = StringsKt.isBlank(urlValue) ? null : urlValue;
        String labelValue = (String) label.getValue();
        String alarmLabel = StringsKt.isBlank(labelValue) ? null : labelValue;
        int hourValue = ((Number) hour.getValue()).intValue();
        int minuteValue = ((Number) minute.getValue()).intValue();
        boolean enabledValue = (Boolean) enabled.getValue();
        // The copy takes the form's song, label, time, enabled flag and repeat, and the bitmask
        // marks which arguments keep the alarm's own values.
        Alarm updated = Alarm.copy(alarm, 0, songIdValue, songNameValue, artist, image, url, alarmLabel, hourValue,
                minuteValue, enabledValue, repeat, false, 6145);
        // The result is passed back before navigating, so the caller has the edited alarm even if
        // the user leaves the browser without picking.
        onResult.invoke(updated);
        Navigator navigator = this.navigator;
        BackStackEntry entry = navigator.controller.currentEntry();
        if (entry != null) {
            SavedStateHandle handle = entry.savedStateHandle();
            if (handle != null) {
                // The current song id is put in the current entry's saved state so the browser
                // screen can read it; nothing is written if there is no entry or handle.
                handle.set("current_song_id", (String) songId.getValue());
            }
        }
        Navigator.navigate(navigator, Screen.BrowseMusicForAlarm.INSTANCE);
        return Unit.INSTANCE;
    }
}
