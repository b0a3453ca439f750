package start

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric's runner, but the manifest's content providers are created before the Application's
 * onCreate, as Android does: FirebaseInitProvider initialises the default FirebaseApp and androidx.startup's
 * InitializationProvider runs its initializers (WorkManager, ProcessLifecycleOwner) before
 * MainApplication.onCreate uses them. Robolectric 4.18 can do this (AndroidTestEnvironment
 * .setInstallContentProviders) but leaves it off (robolectric/robolectric#8461).
 */
class ProvidersTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
