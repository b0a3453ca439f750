package my

import app.metrics.events.ScreenViewEvent
import app.metrics.events.UserPropertiesEvent
import kotlin.jvm.internal.Lambda

public class SessionEventAction(
    @JvmField public val job: DeeplinkPrefetchJob,
    @JvmField public val value: String,
    @JvmField public val variant: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (variant) {
            /**
             * Отправляет событие показа экрана. Если сессия ещё не создана,
             * имя экрана откладывается до её появления.
             */
            0 -> {
                val session = job.session
                if (session == null) {
                    job.pendingScreenNames.add(value)
                } else {
                    // The event is stamped with the current time, while the user-properties event
                    // uses the job's start timestamp.
                    job.logEvent(ScreenViewEvent(
                        0,
                        System.currentTimeMillis(),
                        session,
                        value
                    ))
                }
            }
            /**
             * Если идентификатор пользователя ещё не был задан и сессия есть,
             * отправляет событие свойств пользователя; затем сохраняет идентификатор.
             */
            else -> {
                // Properties are sent only for the first identifier. A later value replaces userId
                // without sending a new event.
                if (job.userId == null) {
                    val session = job.session
                    if (session != null) {
                        job.logUserProperties(UserPropertiesEvent(
                            job.startTimestamp,
                            session,
                            mapOf("userId" to setOf(value))
                        ))
                    }
                }
                // The identifier is saved even when there is no session, so no properties event is
                // sent for it later.
                job.userId = value
            }
        }
    }
}
