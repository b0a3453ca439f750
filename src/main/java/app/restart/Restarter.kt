package app.restart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import java.io.Serializable
import logging.DefaultLogger
import logging.EmptyState
import logging.LogSink
import provider.ProviderMap
import registry.RegistryOwner
import app.ui.AttachCallback

/**
 * Attaches once to its owner's lifecycle, during the owner's initialization,
 * and tracks whether the owner is currently started.
 */
class Restarter {
    lateinit var owner: RegistryOwner
    lateinit var onAttach: AttachCallback
    var attached = false
    var restored = false
    var savedState: Serializable? = null
    var snapshot: Cloneable? = null
    var providers: Any? = null
    var started = false

    constructor(owner: RegistryOwner, onAttach: AttachCallback) {
        this.owner = owner
        this.onAttach = onAttach
        providers = ProviderMap()
        savedState = LinkedHashMap<Any?, Any?>()
        // Starts as started, because no START event has been observed yet at construction.
        started = true
    }

    constructor() {
        providers = LogSink.DEFAULT
        // This constructor never sets owner or onAttach, so attach() on such an instance fails
        // when the lateinit owner is read.
        restored = true
        // Read only for its class-loading side effect.
        DefaultLogger.NO_OP
        savedState = EmptyState.EMPTY
    }

    /** Creates an instance with every field left at its default. */
    constructor(i: Int)

    /**
     * Runs the attach callback and starts observing the owner's lifecycle.
     * Must be called while the owner is still initializing, and only once.
     */
    fun attach() {
        owner.lifecycle.let {
            // Attaching is allowed only while the registry is still INITIALIZED.
            if ((it as LifecycleRegistry).currentState != Lifecycle.State.INITIALIZED)
                throw IllegalStateException("Restarter must be created only during owner's initialization stage")

            if (attached)
                throw IllegalStateException("SavedStateRegistry was already attached.")

            // The callback runs before the observer is added, and attached is set last, so an
            // exception from either step leaves the instance unattached.
            onAttach.invoke()
            it.addObserver(LifecycleEventDispatcher(this, 0))
            attached = true
        }
    }
}
