package app.talravex

import app.coroutine2.CoroutineLauncher
import app.di.ComponentFactory
import app.di.Dependency
import app.di.container.ComponentContainer
import app.di.qualifiers.BackgroundQualifier
import app.di.qualifiers.IoQualifier
import app.di.qualifiers.LightweightQualifier
import app.di.qualifiers.UiQualifier
import java.util.concurrent.Executor

/**
 * Looks up the executor registered under a qualifier and hands it to [CoroutineLauncher].
 * [kind] selects the qualifier; any kind other than 1, 2 or 3 uses [UiQualifier].
 */
class ExecutorProvider(@JvmField val kind: Int) : ComponentFactory {

    /**
     * Each call looks the executor up again by qualifier and type. The cast throws
     * ClassCastException if the registered component is not an Executor.
     */
    override fun create(c: ComponentContainer): Any = when (this.kind) {
        1 -> {
            val executor = c.get(Dependency(LightweightQualifier::class.java, Executor::class.java)) as Executor
            CoroutineLauncher.fromExecutor(executor)
        }
        2 -> {
            val executor = c.get(Dependency(BackgroundQualifier::class.java, Executor::class.java)) as Executor
            CoroutineLauncher.fromExecutor(executor)
        }
        3 -> {
            val executor = c.get(Dependency(IoQualifier::class.java, Executor::class.java)) as Executor
            CoroutineLauncher.fromExecutor(executor)
        }
        else -> {
            val executor = c.get(Dependency(UiQualifier::class.java, Executor::class.java)) as Executor
            CoroutineLauncher.fromExecutor(executor)
        }
    }

    /**
     * Under create's mapping, DEFAULT and UI fall through to UiQualifier, IO uses
     * IoQualifier, BACKGROUND uses BackgroundQualifier and LIGHT uses LightweightQualifier.
     */
    companion object {
        @JvmField
        val DEFAULT_EXECUTOR = ExecutorProvider(0)
        @JvmField
        val IO_EXECUTOR = ExecutorProvider(3)
        @JvmField
        val BACKGROUND_EXECUTOR = ExecutorProvider(2)
        @JvmField
        val UI_EXECUTOR = ExecutorProvider(0)
        @JvmField
        val LIGHT_EXECUTOR = ExecutorProvider(1)
    }
}
