package start

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Android binds the media session services the manifest declares (Media3's MediaController) and fails
 * to bind one whose class isn't there; Robolectric answers every bindService with no name and no binder
 * unless told, so each is created here and its binder handed out, or declared unbindable.
 */
fun bindMediaSessions(app: Application) {
    val action = "androidx.media3.session.MediaSessionService"
    app.packageManager.queryIntentServices(Intent(action).setPackage(app.packageName), 0).forEach {
        val name = ComponentName(app.packageName, it.serviceInfo.name)
        val intent = Intent(action).setComponent(name)
        val serviceClass = runCatching { Class.forName(name.className).asSubclass(Service::class.java) }.getOrNull()
        if (serviceClass == null) shadowOf(app).declareComponentUnbindable(name)
        else shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, Robolectric.buildService(serviceClass, intent).create().get().onBind(intent))
    }
}
