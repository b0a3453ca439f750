/*
 * Wraps one of several MainApplication lazy-value factories as a no-argument function, and the
 * selector given at construction picks which one to call.
 */
package app.lifecycle2

import com.fennevia.MainApplication
import files.FileUtils2

class MainAppInvoker(
    val application: MainApplication,
    val selector: Int
) : () -> Any?  {
    override fun invoke(): Any? {
        when(selector) {

    0 ->{ return MainApplication.createLazyValue(
           application                                                                                    ) }

    1 ->{ return MainApplication.buildLazyValue(
           application                                                                                    ) }

    2 ->{ return MainApplication.provideLazyValue(
           application                                                                                    ) }

    3 ->{ return MainApplication.loadLazyValue(application)   }

    4 ->{ return MainApplication.initLazyValue(                                                                                  application) }

  else -> {
      // Any selector outside 0 to 4 lands here and returns the absolute path that
      // FileUtils2.childFile builds from the files directory and app.preferences_pb.
      return FileUtils2.childFile(
          application.filesDir,
          "app.preferences_pb"
      ).absolutePath      }

    }
    }
}
