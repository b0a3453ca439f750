/*
 * Groups a toast queue, a language serializer and two SwitchThunk values, calendar and district.
 */
package app.calendar3

import app.music.util.ToastQueue
import app.mandir.SwitchThunk

class Dependencies(
    val toasts: ToastQueue,
    val calendar: SwitchThunk,
    val language: TransitionSerializer,
    val district: SwitchThunk,
)
