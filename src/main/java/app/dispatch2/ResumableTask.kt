/*
 * Packs many unrelated suspending bodies into one function object: the integer kind fixed at
 * construction selects which private method invoke runs, and up to four untyped slots carry the
 * values that method casts back to their real types. Each secondary constructor places its
 * arguments into fixed slots and sets the kind, so the slots a body reads must match the
 * constructor or call site that built it. Several bodies build further tasks or helper lambdas and
 * pass them to flow, mutex, transaction or dispatcher helpers; kind 1, for instance, creates a
 * kind 0 task for each distinct sharing command. Most bodies return Unit, while checkBanner,
 * loadImage, loadImages, runSession and promoteToForeground return a computed value.
 */
package app.dispatch2

import account.AccountEditor
import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.room.RoomDatabase
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import auth.LoginResponse
import cart.CartDetails
import cart.CartItem
import cart.CartJson
import cart.CartPackage
import cart.CartSelection
import cart.CartState
import checkout.CartViewModel
import checkout.CheckoutViewModel
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.fennevia.R
import core.ApiError
import core.ApiLoading
import core.ApiResult
import core.ApiSuccess
import core.ProfileState
import core.UserProfile
import app.ui6.ErrorSource
import gateway.PaymentResult
import gateway.PaymentResultCancelled
import gateway.PaymentResultError
import gateway.PaymentResultSuccess
import gateway.PaymentStatusType
import java.time.Instant
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import login.LoginFailed
import login.LoginLoading
import login.LoginSucceeded
import login.SocialLoginViewModel
import order.Checkout
import order.OrderDetails
import order.PaymentStatusInfo
import order.VerifyRequest
import orders.OrderRepository
import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.ImageCache
import payment.model.Cancelled as PaymentCancelled
import app.payment2.PaymentFailed
import payment.PaymentOrchestrator
import payment.PaymentSucceeded
import payment.VerifyingPayment
import product.ItemQuantity
import product.ProductRequest
import product.ProductResponse
import puja.BannerStatus
import puja.PreferenceEdit
import puja.PujaBanner
import reminder.ReminderChecker
import reminder.ReminderCodes
import screen.ScrollSnapshot
import screen.SelectionSnapshot
import status.SavedProfile
import status.StatusProfileHolder
import storage.PreferenceUpdate
import storage.PreferenceWrite
import survey.SurveyForm
import survey.SurveyViewModel
import surveyapi.SurveyRequest
import text.TextProvider

/**
 * Several coroutine bodies sharing one class. [kind] picks the body and the
 * slots hold the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class ResumableTask(
    private val slot1: Any?,
    private val slot2: Any?,
    private val slot3: Any?,
    private val slot4: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves slot1 null and puts the other values into slots 2 to 4 in order, with the kind given
     * explicitly, so any body that reads only those slots can be built here.
     */
    constructor(slot2: Any?, slot3: Any?, slot4: Any?, kind: Int) : this(null, slot2, slot3, slot4, kind)

    /**
     * Fills only slot4, which suits bodies that read nothing else, such as restoreCart,
     * restoreProfile and runSelectorLoop.
     */
    constructor(slot4: Any?, kind: Int) : this(null, null, null, slot4, kind)

    /**
     * The kind comes first in this overload; the values land in slots 3 and 4 and slots 1 and 2
     * stay null, which suits checkBanner, writeRecords and emitOrderStatus.
     */
    constructor(kind: Int, slot3: Any?, slot4: Any?) : this(null, null, slot3, slot4, kind)

    /**
     * Builds the kind 0 task that launchSharing hands to collectLatest: the initial value goes to
     * slot2, where applySharingCommand reads it on a reset, and upstream and shared take slots 3
     * and 4.
     */
    constructor(upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(null, initialValue, upstream, shared, 0)

    /**
     * Kind 1: slot1 holds the initial value only so it can be passed on to each kind 0 task; slots
     * 2 to 4 hold the start policy, the upstream and the shared flow.
     */
    constructor(started: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(initialValue, started, upstream, shared, 1)

    /**
     * Kind 2: lockAndRun reads the mutex from slot3 and the block from slot4.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) : this(null, null, mutex, block, 2)

    /**
     * Kind 3: lifecycle, target state and block go to slots 2, 3 and 4, and repeatOnMain passes
     * all three on together with its scope argument.
     */
    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) :
        this(null, lifecycle, state, block, 3)

    /**
     * Kind 8: exportTransactions casts slot1 back to the activity, uses slot2 for string lookups,
     * slot3 to turn the transaction list into a source, and slot4 as the file name.
     */
    constructor(activity: MainActivity, context: Context, block: suspend (List<*>) -> Any?, fileName: String) :
        this(activity, context, block, fileName, 8)

    /**
     * Kind 15: slot2 builds the session value from the running scope, slot3 is the shared
     * reference to the current session, and slot4 receives the built value; see runSession.
     */
    constructor(
        factory: (CoroutineScope) -> Any?,
        reference: AtomicReference<Any?>,
        block: suspend (Any?) -> Any?,
    ) : this(null, factory, reference, block, 15)

    /**
     * The parameter is cast to the type the chosen body expects, so a parameter of another type
     * throws ClassCastException at that cast; bodies that ignore it accept any value. Any kind
     * outside 0 to 28 runs seekTransition.
     */
    override suspend fun invoke(param: Any?): Any? = when (kind) {
        0 -> applySharingCommand(param as SharingCommand)
        1 -> launchSharing()
        2 -> lockAndRun()
        3 -> repeatOnMain(param as CoroutineScope)
        4 -> runTransaction(param as CoroutineScope)
        5 -> checkBanner(param as CoroutineScope)
        6 -> collectSelection()
        7 -> submitSurvey()
        8 -> exportTransactions()
        9 -> restoreCart()
        10 -> saveSelection()
        11 -> loadImage(param as ec0.t_2)
        12 -> loadImages(param as ec0.t_2)
        13 -> saveProfile()
        14 -> restoreProfile()
        15 -> runSession(param as CoroutineScope)
        16 -> runSelectorLoop()
        17 -> loadText()
        18 -> handlePaymentResult(param as PaymentResult)
        19 -> verifyOrder()
        20 -> startPayment()
        21 -> readHandshakes(param as ProducerScope<Any?>)
        22 -> writeRecords(param as ActorScope<g60.o0_2>)
        23 -> promoteToForeground()
        24 -> handleSocialLogin(param as ApiResult)
        25 -> collectScroll()
        26 -> showCheckoutToast()
        27 -> showCartToast()
        28 -> emitOrderStatus(param as FlowCollector<Any?>)
        else -> seekTransition(param as CoroutineScope)
    }

    /**
     * Kind 0, run by collectLatest once per distinct command: START collects upstream into the
     * shared flow until the next command cancels that collection, so STOP needs no work of its
     * own, and a reset either clears the replay cache or re-emits the initial value.
     */
    private suspend fun applySharingCommand(command: SharingCommand): Any? {
        val upstream = slot3 as Flow<Any?>
        val shared = slot4 as MutableSharedFlow<Any?>
        when (command) {
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                val initialValue = slot2
                // no initial value means a plain shared flow, so only the replay cache is dropped
                if (initialValue === a90.t_2.b) {
                    shared.resetReplayCache()
                } else {
                    // With an initial value, the reset is done by emitting it again; tryEmit does
                    // not suspend and its Boolean result is ignored.
                    shared.tryEmit(initialValue)
                }
            }
        }
        return Unit
    }

    /**
     * Kind 1: Eagerly collects at once; Lazily first suspends until subscriptionCount yields a
     * value the predicate passed to first accepts, then collects for good; any other policy maps
     * subscriber counts to commands, drops repeats and runs a kind 0 task per command, cancelling
     * the one before it.
     */
    private suspend fun launchSharing(): Any? {
        val started = slot2 as SharingStarted
        val upstream = slot3 as Flow<Any?>
        val shared = slot4 as MutableSharedFlow<Any?>
        when {
            // Eagerly and Lazily are compared by identity, so only the library's own objects take
            // these two branches; any other policy goes through command().
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first(a90.y0_2(2, 0, null) as suspend (Int) -> Boolean)
                upstream.collect(shared)
            }
            else -> started.command(shared.subscriptionCount).distinctUntilChanged()
                .collectLatest(ResumableTask(upstream, shared, slot1) as suspend (SharingCommand) -> Unit)
        }
        return Unit
    }

    /**
     * Kind 2: the mutex is held for the whole block, so two tasks sharing one mutex run their
     * blocks one after the other; the wrapped block runs in coroutineScope, which returns only
     * once every coroutine it launched has finished, and only then is the lock released.
     */
    private suspend fun lockAndRun(): Any? {
        val mutex = slot3 as Mutex
        val block = slot4 as suspend CoroutineScope.() -> Unit
        mutex.withLock {
            coroutineScope(androidx.lifecycle.q0(block, null, 0) as suspend CoroutineScope.() -> Unit)
        }
        return Unit
    }

    /**
     * Kind 3: switches to the immediate main dispatcher, which skips a re-dispatch when already on
     * the main thread, runs the helper built from lifecycle, state, outer scope and block there,
     * and returns only when that helper completes.
     */
    private suspend fun repeatOnMain(scope: CoroutineScope): Any? {
        withContext(
            Dispatchers.Main.immediate,
            androidx.lifecycle.s0_2(
                slot2 as Lifecycle,
                slot3 as Lifecycle.State,
                scope,
                slot4 as suspend CoroutineScope.() -> Unit,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }

    /**
     * Kind 4: runs the block on the caller's dispatcher plus an element built from it, and adds
     * the database's thread-local transaction context as a context element, so it is set on
     * whatever thread runs the block. The result is not returned; it is handed to the continuation
     * in slot3.
     */
    private suspend fun runTransaction(scope: CoroutineScope): Any? {
        // The scope must have a ContinuationInterceptor in its context, otherwise the !! throws
        // NullPointerException.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
        val db = slot2 as RoomDatabase
        val transactionContext = dispatcher + androidx.room.c1_2(dispatcher)
        val context = transactionContext + db.suspendingTransactionContext.asContextElement(transactionContext)
        val continuation = slot3 as Continuation<Any?>
        val result = withContext(context, slot4 as suspend CoroutineScope.() -> Any?)
        // If the block throws, withContext rethrows and this line is skipped, so this method only
        // ever resumes the continuation with a success.
        continuation.resumeWith(Result.success(result))
        return Unit
    }

    /**
     * Kind 5: asks two questions at the same time, whether the banner is still available and what
     * the product call returns for the banner plus the stored item quantities, then merges the
     * response into an updated banner. Active is returned only after that update; a false
     * availability, an inactive product, a passed end time or an inactive error code gives
     * Inactive, and other errors or loading give Unknown.
     */
    private suspend fun checkBanner(scope: CoroutineScope): Any? {
        val checker = slot3 as ReminderChecker
        val banner = slot4 as PujaBanner
        // A snapshot of the stored quantities at this moment; each number is truncated to Int, so
        // 2.9 becomes 2.
        val quantities = checker.bannerStore.quantities.flow.value as Map<String, Number>
        val items = ArrayList<ItemQuantity>(quantities.size)
        for ((key, count) in quantities) {
            items.add(ItemQuantity(key, count.toInt()))
        }
        val request = ProductRequest(
            banner.serviceType, banner.storeId, banner.productId,
            if (items.isEmpty()) null else items,
            null, null, null, null, null
        )
        // Both requests start before either is awaited, so they run concurrently in the caller's
        // scope.
        val availability = scope.async(block = a2.h1_2(4, checker, banner, null) as suspend CoroutineScope.() -> Any?)
        val product = scope.async(block = a2.h1_2(5, checker, request, null) as suspend CoroutineScope.() -> Any?)
        // Only an explicit false cancels the product request; null or any other result falls
        // through to the product result.
        if (availability.await() == false) {
            product.cancel()
            return BannerStatus.Inactive
        }
        return when (val result = product.await() as ApiResult) {
            is ApiSuccess -> {
                val response = result.data as ProductResponse
                val expiresAt = response.expiresAt
                val urgencyText = response.urgencyText
                // A positive end time from the response wins; zero or a negative one falls back to
                // the banner's, e.g. response 0 and banner 5000 gives 5000.
                val endTime = if (expiresAt > 0L) expiresAt else banner.expiresAt
                if (response.details().active) {
                    val nowSeconds = Instant.now().epochSecond
                    // A non-positive end time means no deadline; otherwise it must lie after now
                    // in epoch seconds, so an end time equal to now already counts as expired.
                    if (endTime <= 0L || endTime > nowSeconds) {
                        var pujaName = response.puja?.name ?: ""
                        if (pujaName.isBlank()) {
                            pujaName = banner.pujaName
                        }
                        var price = response.details().price
                        if (price.isBlank()) {
                            price = banner.price
                        }
                        // An offer beats an urgency text, which beats the banner's stored type;
                        // the banner text on the next line follows the same order.
                        val bannerType = if (response.details().offer != null) {
                            "pm"
                        } else if (urgencyText != null) {
                            "urgency"
                        } else {
                            banner.bannerType
                        }
                        val bannerText = response.details().offer?.text ?: urgencyText ?: banner.bannerText
                        val bannerTitle = response.details().offer?.title ?: banner.bannerTitle
                        var packageName = response.details().packageName ?: ""
                        if (packageName.isBlank()) {
                            packageName = banner.packageName
                        }
                        // The refreshed banner is written to the store before Active is returned
                        // and keeps the store id, product id and service type of the input banner.
                        checker.bannerStore.update(
                            PujaBanner(
                                banner.storeId, banner.productId, banner.serviceType, pujaName, price,
                                bannerType, bannerText, bannerTitle, endTime, packageName
                            )
                        )
                        return BannerStatus.Active
                    }
                }
                BannerStatus.Inactive
            }
            is ApiError -> if (ReminderCodes.inactiveCodes.contains(result.code)) {
                BannerStatus.Inactive
            } else {
                BannerStatus.Unknown
            }
            is ApiLoading -> BannerStatus.Unknown
        }
    }

    /**
     * Kind 6: observes the state read by SelectionSnapshot, built from slot1 and the selected
     * state in slot2, and passes each new value to a collector built from slots 3 and 4 and the
     * same state; it suspends until cancelled or the flow ends.
     */
    private suspend fun collectSelection(): Any? {
        val selected = slot2 as MutableState<*>
        snapshotFlow(SelectionSnapshot(slot1, selected, 0) as () -> Any?)
            .collect(b90.a0_2(slot3, slot4, selected, 1) as FlowCollector<Any?>)
        return Unit
    }

    /**
     * Kind 7: sends one survey answer built from the form id, the entry id in slot3, the answer
     * and a list copy of the form's options.
     */
    private suspend fun submitSurvey(): Any? {
        val viewModel = slot2 as SurveyViewModel
        val entryId = slot3 as String
        val form = slot4 as SurveyForm
        // the outcome is not used; failures are swallowed
        runCatching {
            val repository = viewModel.repository
            repository.service.submit(
                SurveyRequest(form.formId, entryId, form.answer, form.options.toList())
            ) as ApiResult
        }
        return Unit
    }

    /**
     * Kind 8: exports the activity's current transaction list; an empty list shows a message and
     * stops, otherwise slot3's block turns the list into a source, a helper built from source,
     * activity and the name in slot4 yields an intent or null, and the intent is started or a
     * no-file message shown.
     */
    private suspend fun exportTransactions(): Any? {
        val context = slot2 as Context
        val activity = slot1 as MainActivity
        val transactions = activity.m().a() as List<*>
        if (transactions.isEmpty()) {
            df.a_2.j(activity, context.getString(R.string.chucker_export_empty_text))
            return Unit
        }
        val source = (slot3 as suspend (List<*>) -> Any?).invoke(transactions)
        // The helper runs on Dispatchers.IO; withContext then returns to the caller's context,
        // where startActivity and the message below run.
        val intent = withContext(
            Dispatchers.IO,
            a2.f2_2(source, activity, slot4 as String, null, 10) as suspend CoroutineScope.() -> Any?
        ) as Intent?
        if (intent != null) {
            activity.startActivity(intent)
        } else {
            df.a_2.j(activity, context.getString(R.string.chucker_export_no_file))
        }
        return Unit
    }

    /**
     * Kind 9: reads each stored cart value back into the cart's states in a fixed order; because
     * every step is wrapped on its own, loaded is set to true even when some or all reads fail,
     * and a failed field keeps its earlier value.
     */
    private suspend fun restoreCart(): Any? {
        val cart = slot4 as CartState
        val store = cart.localStore
        // each value is restored on its own; a failing one is skipped
        runCatching {
            // A missing name becomes an empty string; phone and address follow the same rule.
            cart.name.value = store.readName() ?: ""
        }
        runCatching {
            cart.phone.value = store.readPhone() ?: ""
        }
        runCatching {
            // Null or empty stored text leaves the selection untouched; other text is decoded with
            // a nullable serializer, so stored JSON null clears it.
            store.readSelection()?.takeIf { it.isNotEmpty() }?.let {
                cart.selection.value = CartJson.json.decodeFromString(CartSelection.serializer().nullable, it)
            }
        }
        runCatching {
            store.readPreviousSelection()?.takeIf { it.isNotEmpty() }?.let {
                cart.previousSelection.value =
                    CartJson.json.decodeFromString(CartSelection.serializer().nullable, it)
            }
        }
        runCatching {
            cart.address.value = store.readAddress() ?: ""
        }
        runCatching {
            // Members are assigned as read, with no null or empty check.
            cart.members.value = store.readMembers()
        }
        runCatching {
            store.readPackage()?.takeIf { it.isNotEmpty() }?.let {
                cart.cartPackage.value = CartJson.json.decodeFromString(CartPackage.serializer().nullable, it)
            }
        }
        runCatching {
            store.readDetails()?.takeIf { it.isNotEmpty() }?.let {
                // Details are decoded as non-null first, so either all three states change
                // together or, when decoding throws, none of them does.
                val details = CartJson.json.decodeFromString(CartDetails.serializer(), it)
                cart.details.value = details
                cart.detailMembers.value = details.members
                cart.detailNotes.value = details.notes
            }
        }
        runCatching {
            store.readItems()?.takeIf { it.isNotEmpty() }?.let {
                cart.items.value = CartJson.json.decodeFromString(ListSerializer(CartItem.serializer()), it)
            }
        }
        // Set last, so an observer of loaded sees true only after every restore step has run.
        cart.loaded.value = true
        return Unit
    }

    /**
     * Kind 10: encodes the selection in slot2 once and performs two separate preference edits with
     * the same text, the second also given the id in slot4; each edit is its own DataStore
     * transaction, so the first can be stored while the second fails.
     */
    private suspend fun saveSelection(): Any? {
        val cart = slot3 as CartState
        val encoded = CartJson.json.encodeToString(CartSelection.serializer(), slot2 as CartSelection)
        cart.localStore.dataStore.edit(PreferenceWrite(encoded, null, 0) as suspend (MutablePreferences) -> Unit)
        val id = slot4 as String
        cart.localStore.dataStore.edit(
            PreferenceUpdate(encoded, id, null, 3) as suspend (MutablePreferences) -> Unit
        )
        return Unit
    }

    /**
     * Kind 11: resolves the resource item for the given environment, takes the dpi of its first
     * density qualifier (MDPI when it has none), and loads the bitmap through a cache keyed by
     * path and the screen dpi from slot3, so one path is cached separately per screen density.
     */
    private suspend fun loadImage(environment: ec0.t_2): Any? {
        val item = ec0.w_2.a(slot2 as ec0.f_2, environment)
        val density = (item.a as Iterable<*>).firstOrNull { it is DensityQualifier } as DensityQualifier?
        val resourceDpi = density?.dpi ?: DensityQualifier.MDPI.dpi
        val screenDpi = (slot3 as ec0.t_2).d.dpi
        val path = item.b
        // For example, path img.png on a 480 dpi screen gives the key img.png-480dpi.
        val cacheKey = "$path-${screenDpi}dpi"
        val reader = slot4 as ec0.c_2
        val cache = ec0.n_2.d
        val loader = ec0.l_2(ec0.k_2(resourceDpi, screenDpi, 0), reader, path, null)
        val bitmap = coroutineScope(ec0.b_2(cache, cacheKey, loader, null) as suspend CoroutineScope.() -> Any?)
        return (bitmap as ImageCache.Bitmap).a
    }

    /**
     * Kind 12: passes the slot2 value, the slot3 list, the slot4 reader and the environment to a
     * single call and returns its result unchanged.
     */
    private suspend fun loadImages(environment: ec0.t_2): Any? =
        xb.p_2.j(slot2 as ec0.e0_2, slot3 as ArrayList<*>, slot4 as ec0.c_2, environment)

    /**
     * Kind 13: stores name, status and avatar first, then publishes them with the current active
     * flag; a null avatar stays null in the store but is replaced by the current profile's avatar
     * in the published state.
     */
    private suspend fun saveProfile(): Any? {
        var avatar = slot4 as String?
        val status = slot3 as String
        val name = slot2 as String
        (slot1 as AccountEditor).localStore.saveProfile(name, status, avatar)
        val current = ProfileState.profile.flow.value as UserProfile?
        val active = ProfileState.active.flow.value as Boolean
        if (avatar == null) {
            avatar = current?.avatar
        }
        ProfileState.update(name, avatar, status, active)
        return Unit
    }

    /**
     * Kind 14: reads the saved name, status and avatar, fills each missing one from the current
     * profile (name and status default to empty strings, avatar to null) and hands the merged
     * values to the holder's update.
     */
    private suspend fun restoreProfile(): Any? {
        val holder = slot4 as StatusProfileHolder
        val store = holder.localStore
        val current = ProfileState.profile.flow.value as UserProfile?
        val saved = try {
            val name = store.readProfileName()
            val status = store.readProfileStatus()
            SavedProfile(name, status, store.readProfileAvatar())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // an unreadable saved profile falls back to the current one
            SavedProfile(null, null, null)
        }
        // For example, saved name null and current name A gives A; both null gives an empty
        // string.
        val name = saved.name ?: current?.name ?: ""
        val status = saved.status ?: current?.status ?: ""
        val avatar = saved.avatar ?: current?.avatar
        holder.update(a2.t0_2(6, holder, name, status, avatar))
        return Unit
    }

    /**
     * Kind 15: builds a session from this coroutine's job and the value slot2 creates from the
     * scope, swaps it into the shared reference, cancels and waits for the session it replaced,
     * then runs slot4's block on the value, so a newer call stops the older one before its own
     * block starts.
     */
    private suspend fun runSession(scope: CoroutineScope): Any? {
        val reference = slot3 as AtomicReference<Any?>
        val session = f3.t_2(scope.coroutineContext.job, (slot2 as (CoroutineScope) -> Any?).invoke(scope))
        val previous = reference.getAndSet(session) as f3.t_2?
        if (previous != null) {
            // cancelAndJoin waits until the old session's job has completed, so its finally has
            // run before this block starts; that finally's compareAndSet does nothing because the
            // reference already holds this session, so a replaced session never clears its
            // successor.
            previous.a.cancelAndJoin()
        }
        try {
            return (slot4 as suspend (Any?) -> Any?).invoke(session.b)
        } finally {
            reference.compareAndSet(session, null)
        }
    }

    /**
     * Kind 16: opens a selector from manager.a, throwing when that gives null, passes it to u, and
     * runs i inside use so the selector is closed on every exit; afterwards it drains manager.f,
     * completing each queued item with a closed-selector error.
     */
    private suspend fun runSelectorLoop(): Any? {
        val manager = slot4 as f60.d_2
        val selector = manager.a.openSelector() ?: throw IllegalStateException("openSelector() = null")
        f60.d_2.u(manager, selector)
        selector.use { current ->
            try {
                f60.d_2.i(manager, manager.f, current)
            } catch (cause: Throwable) {
                f60.d_2.o(manager)
                manager.f.b()
                f60.d_2.B(current, cause)
            } finally {
                f60.d_2.o(manager)
                manager.f.b()
                f60.d_2.u(manager, null)
                f60.d_2.B(current, null)
            }
            // interests still queued can no longer be applied
            while (true) {
                // The loop ends at the first null from f.d().
                val interest = manager.f.d() as f60.q_2? ?: break
                f60.d_2.z(interest, z80.t_2("Failed to apply interest: selector closed"))
            }
        }
        return Unit
    }

    /**
     * Kind 17: loads text for the string in slot3 from the provider in slot2 and stores it in the
     * state in slot4; if load throws, the state keeps its old value.
     */
    private suspend fun loadText(): Any? {
        val state = slot4 as MutableState<String>
        state.value = (slot2 as TextProvider).load(slot3 as String)
        return Unit
    }

    /**
     * Kind 18: a success goes to verification together with the checkout in slot3, an error goes
     * to the orchestrator's error handling, and a cancellation only sets the payment state, with
     * no further call.
     */
    private suspend fun handlePaymentResult(result: PaymentResult): Any? {
        val details = slot4 as OrderDetails
        val orchestrator = slot2 as PaymentOrchestrator
        when (result) {
            is PaymentResultSuccess -> orchestrator.verifyPayment(slot3 as Checkout, details, result)
            is PaymentResultError -> orchestrator.handleError(details, result)
            is PaymentResultCancelled -> orchestrator.state.value = PaymentCancelled
        }
        return Unit
    }

    /**
     * Kind 19: marks the payment as verifying, takes the first result of the verify call after it
     * passes through a90.d1_2 with 3, and ends in one of three ways: an API error or a still-open
     * status starts polling, failed or cancelled sets a failure state, and success or paid sets
     * the success state.
     */
    private suspend fun verifyOrder(): Any? {
        val details = slot3 as OrderDetails
        val orchestrator = slot2 as PaymentOrchestrator
        val state = orchestrator.state
        state.value = VerifyingPayment
        val request = VerifyRequest(
            orchestrator.flowType, details.amount, (slot4 as Checkout).id, "", null, "",
            details.coupon?.code, currency = details.currency
        )
        // Only the first emission is used; if it is ApiLoading, the status is null and the code
        // below treats it as open and polls.
        val result = a90.d1_2(orchestrator.api.verifyPayment(request, details.paymentId), 3).first() as ApiResult
        val info = (result as? ApiSuccess)?.data as PaymentStatusInfo?
        val status = info?.status?.lowercase(Locale.ROOT)
        if (result is ApiError) {
            orchestrator.pollStatus(slot4 as Checkout, slot3 as OrderDetails, null, "")
            return Unit
        }
        if (status != PaymentStatusType.SUCCESS.value && status != PaymentStatusType.PAID.value) {
            if (status == PaymentStatusType.FAILED.value || status == PaymentStatusType.CANCELLED.value) {
                // The message carries the lowercased status, e.g. Payment failed.
                state.value = PaymentFailed("Payment $status", orchestrator.paymentMode)
                return Unit
            }
            // any other status is still open, so keep polling
            orchestrator.pollStatus(slot4 as Checkout, slot3 as OrderDetails, null, "")
            return Unit
        }
        // The extra preference write happens only for the "teltaza" flow, and only after a
        // successful or paid status.
        if (orchestrator.flowType == "teltaza") {
            orchestrator.localStore.dataStore.edit(PreferenceEdit(2, 14, null) as suspend (MutablePreferences) -> Unit)
        }
        // The transaction id comes from the status info and may be null; the summary and extras
        // are read from the orchestrator at this moment.
        state.value = PaymentSucceeded(
            slot4 as Checkout, "", info?.transactionId, orchestrator.paymentMode,
            orchestrator.bookingSummary(), orchestrator.extras
        )
        return Unit
    }

    /**
     * Kind 20: starts a payment for the checkout in slot2 with two fixed strings followed by the
     * strings from slots 3 and 4, in that order.
     */
    private suspend fun startPayment(): Any? {
        (slot1 as PaymentOrchestrator).startPayment(
            slot2 as Checkout,
            "https://media.example/yoda/1756118905207.webp",
            "Prayer Hub",
            slot3 as String,
            slot4 as String
        )
        return Unit
    }

    /**
     * Kind 21: receives records until one holds a Finished message and splits each into handshake
     * messages; each message except HelloRequest is sent to the producer, and each one other than
     * Finished is first re-encoded with its type and body length and passed with the handshake's d
     * to g60.d_2.i. A record of any other content type is closed and ends the body with
     * IllegalStateException.
     */
    private suspend fun readHandshakes(producer: ProducerScope<Any?>): Any? {
        val handshake = slot4 as g60.g0_2
        while (true) {
            val record = handshake.h_2.receive() as g60.o0_2
            val packet = record.c
            if (record.a != g60.q0.Handshake) {
                packet.close()
                throw IllegalStateException("TLS handshake expected, got ${record.a}")
            }
            while (!packet.G()) {
                val message = g60.l0_2()
                message.a = g60.n0_2.HelloRequest
                message.b = v60.a_2.a_3
                // the header holds the type in its top byte and the body length below it
                val header = packet.readInt()
                // Worked example: header 0x0100002A gives type code 1 and a body length of 0x2A,
                // which is 42 bytes.
                val typeCode = header ushr 24
                val type = if (typeCode in 0..255) g60.n0_2.byCode[typeCode] else null
                if (type == null) {
                    throw IllegalArgumentException("Invalid TLS handshake type code: $typeCode")
                }
                message.a = type
                val body = r90.a_2()
                // Reads exactly the 24-bit length's worth of bytes, so the next pass of the loop
                // starts at the following header.
                val bytes = r90.m_2.c(packet, header and 0xffffff)
                v60.a_2.h(body, bytes, 0, bytes.size)
                message.b = body
                if (message.a == g60.n0_2.HelloRequest) {
                    // A HelloRequest is neither passed on for the digest nor sent to the producer.
                    continue
                }
                if (message.a != g60.n0_2.Finished) {
                    val digest = handshake.d
                    val messageType = message.a
                    check(messageType != g60.n0_2.HelloRequest)
                    val entry = r90.a_2()
                    a.a_2.w0(entry, messageType, v60.a_2.c(message.b).toInt())
                    if (v60.a_2.c(message.b) > 0L) {
                        v60.a_2.j(entry, message.b.peek())
                    }
                    g60.d_2.i(digest, entry)
                }
                producer.send(message)
                // Finished closes the packet and ends the body, so bytes after it in the same
                // record are not read.
                if (message.a == g60.n0_2.Finished) {
                    packet.close()
                    return Unit
                }
            }
        }
    }

    /**
     * Kind 22: takes each record from the actor's channel, passes it through b of h60.f_2 once the
     * flag i is set, and writes the result with a.a_2.v0 to slot4; the first failure goes to the
     * scope's g and ends the loop.
     */
    private suspend fun writeRecords(scope: ActorScope<g60.o0_2>): Any? {
        val handshake = slot3 as g60.g0_2
        for (record in scope.channel) {
            try {
                val outgoing = if (handshake.i) (handshake.g.value as h60.f_2).b(record) else record
                // records after ChangeCipherSpec go out encrypted
                if (record.a == g60.q0.ChangeCipherSpec) {
                    handshake.i = true
                }
                a.a_2.v0(slot4 as io.ktor.utils.io.p0_2, outgoing)
            } catch (cause: Throwable) {
                (scope as z80.b0_2).g(cause)
                return Unit
            }
        }
        return Unit
    }

    /**
     * Kind 23: gets the worker's ForegroundInfo from its future and throws when there is none,
     * then builds a future labelled setForegroundAsync from the updater in slot3, the worker id,
     * that info and the context in slot4, and returns what gb0.k_2.o gives for it.
     */
    private suspend fun promoteToForeground(): Any? {
        val spec = slot2 as fc.p_2
        val worker = slot1 as ListenableWorker
        val foregroundInfo = xb.e0_2.a(worker.foregroundInfoAsync, worker) as ForegroundInfo?
            ?: throw IllegalStateException(
                "Worker was marked important (${spec.c}) but did not provide ForegroundInfo"
            )
        val updater = slot3 as gc.m_2
        val context = slot4 as Context
        val id: UUID = worker.id
        val future = com.bumptech.glide.c_2.u(
            updater.a.a, "setForegroundAsync", a40.u_2(13, updater, id, foregroundInfo, context)
        )
        return gb0.k_2.o(future)
    }

    /**
     * Kind 24: mirrors each login result into the view model's state; on success the user is
     * tagged with the provider from slot3, aliased in analytics by user id and passed to saveUser
     * before LoginSucceeded is set.
     */
    private suspend fun handleSocialLogin(result: ApiResult): Any? {
        val provider = slot3 as String
        val viewModel = slot4 as SocialLoginViewModel
        val state = viewModel.state
        when (result) {
            is ApiLoading -> state.value = LoginLoading
            is ApiError -> state.value = LoginFailed(
                result.message, result.type, result.code, ErrorSource.SOCIAL_LOGIN, result.detail
            )
            is ApiSuccess -> {
                val user = (result.data as LoginResponse).user.copy(loginProvider = provider)
                val userId = user.userId
                viewModel.analytics.aliasUser(userId)
                viewModel.userRepository.saveUser(user)
                state.value = LoginSucceeded(user.name)
            }
        }
        return Unit
    }

    /**
     * Kind 25: watches the state read by ScrollSnapshot built from slot1, drops repeated values,
     * and hands each new one to a collector built from slots 2 to 4.
     */
    private suspend fun collectScroll(): Any? {
        snapshotFlow(ScrollSnapshot(slot1, 12) as () -> Any?).distinctUntilChanged()
            .collect(b90.a0_2(slot2, slot3, slot4, 2) as FlowCollector<Any?>)
        return Unit
    }

    /**
     * Kind 26: when a message is pending, copies it into the text state in slot3, shows the toast
     * for 3000 ms, hides it, and then sets the checkout view model's toastMessage to null.
     */
    private suspend fun showCheckoutToast(): Any? {
        val visible = slot4 as MutableState<Boolean>
        val message = slot2 as MutableState<String?>
        if (message.value != null) {
            (slot3 as MutableState<String>).value = message.value ?: ""
            visible.value = true
            delay(3000L)
            visible.value = false
            (slot1 as CheckoutViewModel).toastMessage.value = null
        }
        return Unit
    }

    /**
     * Kind 27: the same sequence as showCheckoutToast, ending by clearing the cart view model's
     * toastMessage.
     */
    private suspend fun showCartToast(): Any? {
        val visible = slot4 as MutableState<Boolean>
        val message = slot2 as MutableState<String?>
        if (message.value != null) {
            (slot3 as MutableState<String>).value = message.value ?: ""
            visible.value = true
            delay(3000L)
            visible.value = false
            (slot1 as CartViewModel).toastMessage.value = null
        }
        return Unit
    }

    /**
     * Kind 28: forwards every value of the order status flow for the id in slot4 to the collector
     * and returns when that flow completes.
     */
    private suspend fun emitOrderStatus(collector: FlowCollector<Any?>): Any? {
        val repository = slot3 as OrderRepository
        collector.emitAll(repository.api.getOrderStatus(slot4 as String))
        return Unit
    }

    /**
     * Default kind: if the value in c differs from slot3 and e is not null, passes j1.w0 for that
     * target to j1.r0.a with k; if it already equals slot3, animates from the current h() of h_2
     * down to 0 over a tween scaled by that same value, with each frame passed to a callback built
     * from the scope, the state and the target.
     */
    private suspend fun seekTransition(scope: CoroutineScope): Any? {
        val target = slot3
        val transitionState = slot2 as j1.b1_2
        val currentState = transitionState.c
        val fraction = transitionState.h_2
        if (currentState.value != target) {
            val transition = transitionState.e
            if (transition != null) {
                j1.r0.a(transitionState.k, j1.w0(transition, transitionState, target, null))
            }
        } else {
            // the remaining fraction of the total duration, in milliseconds
            val durationMillis = ((slot4 as j1.u1_2).l.value as Number).toLong() / 1000000
            val start = fraction.h()
            val spec = tween<Float>((fraction.h() * durationMillis).toInt())
            animate(
                start, 0.0F,
                animationSpec = spec,
                block = a2.p0_2(scope, transitionState, target, 24) as (Float, Float) -> Unit
            )
        }
        return Unit
    }
}
