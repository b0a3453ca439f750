/*
 * Puts several interfaces behind one object, with the integer type choosing the behavior: building
 * a loader, opening drawables by resource id, running a one-thread background task, wiring a
 * runtime component, checking connectivity, choosing a codec adapter and loading asset fonts. All
 * of these share the context field, which may be null. createComponent throws when it is missing,
 * isNetworkAvailable fails on null, and createAdapter falls back to the synchronous adapter.
 */
package app.services

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.lifecycle.j1_2
import app.inapp.support.DispatchTask
import app.libversion.DelegatingHolder
import app.ui.CampaignState
import app.ui.ClientSession
import app.ui.FontProvider
import app.ui.ItemListPayload
import app.ui.MimeTypeUtils
import app.ui.StoryDetailsBuilder
import asynccodec.AsyncAdapterFactory
import clock.ClockFactory
import codec.SyncAdapterFactory
import compat.TypefaceFactory
import config.StoreConfigFactory
import creation.CreationContextFactory
import factory.EventStoreFactory
import factory.SchedulerFactory
import factory.SchedulingFactory
import inject.CachedProvider
import inject.InstanceProvider
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import loader.ContextResourceLoader
import loader.DirectLoader
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.ResourceOpener
import media.CartUtilsKt
import media.MediaLog
import media.NamedThreadFactory
import network.NetworkUtils
import runtime.RuntimeFactory
import schema.SchemaFactory
import transport.ExecutorModule
import transport.RuntimeComponent
import upload.WorkInitializerFactory
import v4.AssetFontRef

class AppServices : ClickCallback, LoaderFactory, ResourceOpener, FontProvider {

    /**
     * Selects the loader in build and, in the two-argument constructor, which context is kept; the
     * no-argument constructor sets 12.
     */
    val type: Int
    var context: Context? = null

    constructor() : super() { type  = 12 }
    constructor(context: Context, type: Int) : super() {
        this.type = type
        when (type) {
            // Types 6 and 10 store the application context, so the instance does not keep the
            // given, possibly shorter-lived context.
            6, 10 -> this.context = context.applicationContext
            else -> this.context = context
        }
    }

    constructor(
        type: Int,
        context: Context?,
        flag: Boolean,
    ) : super() {
        this.type = type
        this.context = context
    }

    /**
     * Type 7 opens drawables through this object and 9 wraps the loader multiFactory builds for
     * Int keys and AssetFileDescriptor data. 8 uses ContextResourceLoader with 0, and every other
     * type, such as 12 from the no-argument constructor, uses it with 2.
     */
    override fun build(multiFactory: MultiLoaderFactory): Loader {
        return when(type) {
            7 -> DirectLoader(context, this)
            8 -> ContextResourceLoader(context, 0)
            9 -> DirectLoader(context, multiFactory.build(Int::class.javaObjectType, AssetFileDescriptor::class.java))
            else -> ContextResourceLoader(context, 2)
        }
    }
    override fun dataClass(): Class<*> = Drawable::class.java

    override fun load(callback: ItemListPayload) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 2)
        // At most one thread runs, and because core timeout is allowed it ends after 15 idle
        // seconds; the task is also given the executor.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(DispatchTask(this, callback, executor, 11))
    }

    override fun open(id: Int, theme: Resources.Theme?, resources: Resources?): Any? =
        StoryDetailsBuilder.loadDrawable(context, context, id, theme)

    // Nothing to release; the cast only checks the data type.
    override fun close(data: Any?) { data as Drawable }

    fun createComponent(): RuntimeComponent {
        // Every provider below is built from this context, so it must be set before calling.
        val context: Context = context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")

        val component = RuntimeComponent()
        component.executor = CachedProvider.of(ExecutorModule.INSTANCE)
        val contextProvider = InstanceProvider(context)
        component.applicationContext = contextProvider
        val clockFactory = ClockFactory(contextProvider)
        component.backendRegistry = CachedProvider.of(CreationContextFactory(contextProvider, clockFactory))
        // This reads back fields assigned just above, so those assignments must come first.
        val applicationContext = component.applicationContext
        component.schema = SchemaFactory(applicationContext, 25)
        val holder = CachedProvider.of(DelegatingHolder(applicationContext))
        val schema = component.schema
        // One event store provider is shared by the scheduler and all three factories below,
        // several of which take it in more than one argument.
        val eventStore = CachedProvider.of(EventStoreFactory(9, schema, holder))
        component.eventStore = eventStore
        val storeConfig = StoreConfigFactory(8)
        val schedulerContext = component.applicationContext
        val scheduler = SchedulerFactory(schedulerContext, eventStore, storeConfig, 6)
        val executor = component.executor
        val backendRegistry = component.backendRegistry
        val uploaderFactory = j1_2(executor, backendRegistry, scheduler, eventStore, eventStore, 3)
        val workInitializerFactory = WorkInitializerFactory(
            schedulerContext, backendRegistry, eventStore, scheduler, executor, eventStore, eventStore, 1,
        )
        val schedulingFactory = SchedulingFactory(4, executor, eventStore, scheduler, eventStore)
        component.runtime = CachedProvider.of(RuntimeFactory(uploaderFactory, workInitializerFactory, schedulingFactory, 28))
        return component
    }

    fun isNetworkAvailable(): Boolean {
        val context = context!!
        val manager = NetworkUtils.connectivityManager(context)

        // Without a manager or the permission to query it, the network is assumed available.
        if (manager == null || !NetworkUtils.hasNetworkStatePermission(context)) return true
        // With a manager and the permission, having no active network counts as unavailable.
        val activeNetworkInfo = manager.activeNetworkInfo ?: return false

        return activeNetworkInfo.isConnected
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: ClientSession): CodecAdapter {
        val sdkInt = Build.VERSION.SDK_INT
        // Asynchronous adapters are used from API 31, or from API 28 on Amazon TV devices.
        if (sdkInt < 31) {
            val context = context
            // For example, API 30 without the feature gets the synchronous adapter and API 29 with
            // it goes on to the asynchronous one. API 27, or a null context below 31, stays
            // synchronous.
            if (context == null || sdkInt < 28 || !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return SyncAdapterFactory(10).createAdapter(configuration)
            }
        }
        // The format must be a CampaignState or the cast throws; its MIME type sets the track type
        // used for logging and for both handler threads.
        val trackType = MimeTypeUtils.trackTypeOf((configuration.format as CampaignState).mimeType)
        MediaLog.log(
            "Creating an asynchronous MediaCodec adapter for track type " + CartUtilsKt.trackTypeName(
                trackType
            )
        )

        val factory = AsyncAdapterFactory(
            HandlerThreadSupplier(trackType, 0), HandlerThreadSupplier(trackType, 1)
        )

        // This is set before createAdapter, so the adapter is created with it.
        factory.synchronizeInteractions = true

        return factory.createAdapter(configuration)
    }

    fun loadTypeface(font: AssetFontRef?): Typeface? {
        // Null returns null.
        if (font is AssetFontRef) {
            val context = this.context
            // Loads at most once: later calls return the stored typeface, even a null one, without
            // retrying. If the load throws, loadAttempted stays false and the next call tries
            // again.
            if (!font.loadAttempted && font.typeface == null) {
                val path = font.path
                val assets = font.assets

                font.typeface = when {
                    // From API 26 the settings and context go to TypefaceFactory; older versions
                    // load from the asset path and ignore the settings.
                    Build.VERSION.SDK_INT >= 26 -> TypefaceFactory.create(
                        assets,
                        path,
                        context,
                        font.settings,
                    )

                    else -> Typeface.createFromAsset(assets, path)
                }
            }

            font.loadAttempted = true

            return font.typeface
        }
        return null
    }
}
