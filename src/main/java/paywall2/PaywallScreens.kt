@file:Suppress("UNCHECKED_CAST")

package paywall2

import app.ui.ComposeLambda2
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.status.DismissAction
import cf.ContextAction
import app.membership.MembershipCancelCta
import app.membership.MembershipCancelStep
import app.membership.MembershipEventTracker
import app.membership.MembershipManageData
import com.fennevia.common.analytics.CurrentScreenHolder
import app.work2.ScreenElementRenderer
import app.work2.e0_2
import app.ralmeto.ui.VideoEventLambda
import androidx.compose.ui.Modifier as r_2
import g4.i_2
import androidx.navigation.NavController as p_2
import app.puja.common.Dialogs
import app.puja.common.TextComponents
import app.cart.HeaderRecompose
import h4.o0_2
import h4.t1_2
import app.mandir2.OptionChipRecompose
import app.mandir2.PreviewLambda
import app.widgets.StatusChipRecompose
import app.calendar3.MembershipEffect
import app.calendar3.ScreenEnterEffect
import app.coroutine.state.w_2
import app.feature.MembershipCallback
import m3.g0_2
import app.compose3.BackPressAction
import app.compose3.VideoPlayerContent
import app.compose3.t4_2
import app.compose3.t_2
import app.di4.VideoStateLambda
import paywall.model.GenericMediaWidgetV0
import paywall.model.MembershipStatusRowV0
import paywall.model.MembershipStatusWidgetV0
import wallpaper.ScreenRecompose
import p20.ScreenNameProvider
import analytics4.AnalyticsManager
import app.dispatch6.EffectsRecompose
import app.content.VideoPlayerConfig
import app.content.VideoPlayerLocals
import r1.f2_2
import r1.k_2
import r1.m2
import r1.n1_2
import r1.q_2
import app.compose4.g1_2
import app.compose4.n_2
import androidx.compose.runtime.Composer as o_2
import app.compose4.s_2
import app.inapp.support.DispatchingThunk
import app.astro.ui.ColorParser
import app.components.ContentStates
import app.components.ReadinessCheck
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.MembershipLaunchEffect
import app.ui6.ScreenNameResolver
import app.injection.ElementCallback
import paywall.PaywallComposeLambda
import app.player2.DispatchFunction
import app.player2.TextStyleLambda
import app.navigation2.MediaData
import paywall3.MembershipManageViewModel
import wb.h0_2
import app.strings.MembershipStrings

/* ----------------------------- colors ----------------------------- */
@JvmField
val TextPrimaryColor: Long = g0_2.e(4280099109L)

@JvmField
val SecondaryTextColor: Long = g0_2.e(4280428331L)

@JvmField
val AccentRedColor: Long = g0_2.e(4292950596L)

@JvmField
val AccentRedBorderColor: Long = g0_2.e(4291638590L)

@JvmField
val PrimaryRedColor: Long = g0_2.e(4292425280L)

@JvmField
val DividerColor: Long = g0_2.e(4291941851L)

@JvmField
val DefaultBackgroundColor: Long = g0_2.e(4294899177L)

/* ----------------------------- bullet line ----------------------------- */
// Row with an empty leading text, a spacer and the line itself.
fun BulletRow(text: String, composer: o_2, changed: Int) {
    val c = composer as s_2
    c.f0(1490056975)
    val dirty = changed or (if (c.g(text)) 4 else 2)
    if (c.U(dirty and 1, (dirty and 3) != 2)) {
        val spacing = 6f
        val modifierCompanion = f3.o_2.b
        val rowModifier = r1.e_2.B(modifierCompanion, spacing, 0.0f, 0.0f, 0.0f, 14)
        val rowPolicy = f2_2.a(k_2.a, f3.c_2.j, c, 0)
        val keyHash = c.T.hashCode()
        val locals = c.m()
        val materialized = f3.a_2.c(rowModifier, c)
        val nodeFactory = i_2.b
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        r2.i_2.J(rowPolicy, i_2.f, c)
        r2.i_2.J(locals, i_2.e, c)
        r2.i_2.w(c, keyHash, i_2.g_2)
        r2.i_2.F(c, i_2.h_2)
        r2.i_2.J(materialized, i_2.d, c)
        var bulletStyle = c.R()
        val empty = n_2.a
        if (bulletStyle === empty) {
            bulletStyle = TextStyleLambda(20)
            c.o0(bulletStyle)
        }
        val onBulletStyle = bulletStyle as Function1<Any?, Unit>
        val textColor = TextPrimaryColor
        TextComponents.AppText("", null, onBulletStyle, null, textColor, null, 0, false, 0, 0, null, c, 24966, 0, 2026)
        r1.e_2.e(m2.p(modifierCompanion, spacing), c)
        var lineStyle = c.R()
        if (lineStyle === empty) {
            lineStyle = TextStyleLambda(21)
            c.o0(lineStyle)
        }
        TextComponents.AppText(text, null, lineStyle as Function1<Any?, Unit>, null, textColor, null, 0, false, 0, 0, null, c,
            (dirty and 0xe) or 0x6180, 0, 2026)
        c.q(true)
    } else {
        c.X()
    }
    val scope = c.v()
    if (scope != null) {
        scope.d = PreviewLambda(text, changed, 9)
    }
}

/* ----------------------------- confirm dialog ----------------------------- */
fun ConfirmCancelDialog(
    step: MembershipCancelStep,
    onConfirm: Function0<Unit>,
    onCancel: Function0<Unit>,
    onAction: Function1<Any?, Unit>,
    composer: o_2,
    changed: Int,
) {
    val c = composer as s_2
    c.f0(1440874575)
    val dirty = (if (c.g(step)) 4 else 2) or changed or (if (c.i(onConfirm)) 32 else 16) or
        (if (c.i(onCancel)) 256 else 128) or (if (c.i(onAction)) 2048 else 1024)
    if (c.U(dirty and 1, (dirty and 0x493) != 1170)) {
        val actionChanged = (dirty and 0x1c00) == 2048
        var dismiss = c.R()
        if (actionChanged || dismiss === n_2.a) {
            dismiss = DismissAction(20, onAction)
            c.o0(dismiss)
        }
        Dialogs.AppDialog(dismiss as Function0<Unit>, i5.v_2(1),
            z2.e_2.d(-341737576, ConfirmDialogLambda(onAction, step, onConfirm, onCancel), c), c, 432)
    } else {
        c.X()
    }
    val scope = c.v()
    if (scope != null) {
        scope.d = ConfirmDialogLambda(step, onConfirm, onCancel, onAction, changed)
    }
}

/* ----------------------------- option chip ----------------------------- */
fun OptionChip(text: String, selected: Boolean, onClick: Function0<Unit>, modifier: r_2, composer: o_2, changed: Int) {
    val c = composer as s_2
    c.f0(-231601936)
    val dirty = changed or (if (c.g(text)) 4 else 2) or (if (c.i(onClick)) 256 else 128) or
        (if (c.g(modifier)) 2048 else 1024)
    if (c.U(dirty and 1, (dirty and 0x493) != 1170)) {
        val shape = z1.h.b(4f)
        val clipped = j3.g.c(m2.h(modifier, 40f), shape)
        val modifierCompanion = f3.o_2.b
        val accent = PrimaryRedColor
        // Selected chips are filled, others only get a border.
        val chipModifier = r1.e_2.z(
            w_2.c(
                clipped.then(
                    if (selected) l1.m_2.g(modifierCompanion, accent, shape)
                    else l1.m_2.i(modifierCompanion, 1f, accent, shape)
                ),
                false, null, null, onClick, 15
            ),
            16f, 0.0f, 2
        )
        val boxPolicy = q_2.d(f3.c_2.e, false)
        val keyHash = c.T.hashCode()
        val locals = c.m()
        val materialized = f3.a_2.c(chipModifier, c)
        val nodeFactory = i_2.b
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        r2.i_2.J(boxPolicy, i_2.f, c)
        r2.i_2.J(locals, i_2.e, c)
        r2.i_2.w(c, keyHash, i_2.g_2)
        r2.i_2.F(c, i_2.h_2)
        r2.i_2.J(materialized, i_2.d, c)
        var textStyle = c.R()
        if (textStyle === n_2.a) {
            textStyle = TextStyleLambda(16)
            c.o0(textStyle)
        }
        TextComponents.AppText(text, null, textStyle as Function1<Any?, Unit>, null, if (selected) m3.w_2.d else accent, null,
            0, false, 1, 0, null, c, (dirty and 0xe) or 0x6000180, 0, 1770)
        c.q(true)
    } else {
        c.X()
    }
    val scope = c.v()
    if (scope != null) {
        scope.d = OptionChipRecompose(text, selected, onClick, modifier, changed, 2)
    }
}

/* ----------------------------- manage content ----------------------------- */
fun MembershipManageContent(data: MembershipManageData, onCancelClick: Function0<Unit>, composer: o_2, changed: Int) {
    val c = composer as s_2
    c.f0(1243814127)
    var dirty = if ((changed and 6) == 0) {
        changed or (if (if ((changed and 8) == 0) c.g(data) else c.i(data)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.i(onCancelClick)) 32 else 16)
    }
    if (c.U(dirty and 1, (dirty and 0x13) != 18)) {
        val modifierCompanion = f3.o_2.b
        val fillModifier = m2.d(modifierCompanion, 1.0f)
        val verticalTop = k_2.c
        val alignStart = f3.c_2.m
        val columnPolicy = r1.v_2.a(verticalTop, alignStart, c, 0)
        val keyHash = c.T.hashCode()
        val locals = c.m()
        val materialized = f3.a_2.c(fillModifier, c)
        val nodeFactory = i_2.b
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        val setPolicy = i_2.f
        r2.i_2.J(columnPolicy, setPolicy, c)
        val setLocals = i_2.e
        r2.i_2.J(locals, setLocals, c)
        val setKeyHash = i_2.g_2
        r2.i_2.w(c, keyHash, setKeyHash)
        val nodeUpdater = i_2.h_2
        r2.i_2.F(c, nodeUpdater)
        val setModifier = i_2.d
        r2.i_2.J(materialized, setModifier, c)
        if (!(1.0f > 0.0)) {
            s1.a_2.a("invalid weight; must be greater than zero")
        }
        // Scrollable list of widgets filling the remaining height.
        val scrollModifier = l1.m_2.p(m2.f(n1_2(1.0f, true), 1.0f), l1.m_2.o(c), true)
        val horizontalPadding = 16f
        val listModifier = r1.e_2.B(scrollModifier, 0.0f, 20f, 0.0f, horizontalPadding, 5)
        val listPolicy = r1.v_2.a(verticalTop, alignStart, c, 0)
        val listKeyHash = c.T.hashCode()
        val listLocals = c.m()
        val listMaterialized = f3.a_2.c(listModifier, c)
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        r2.i_2.J(listPolicy, setPolicy, c)
        r2.i_2.J(listLocals, setLocals, c)
        i1.x0_2.v(listKeyHash, c, setKeyHash, c, nodeUpdater)
        r2.i_2.J(listMaterialized, setModifier, c)
        c.d0(461990999)
        val empty = n_2.a
        for (element in data.widgets) {
            var elementAction = c.R()
            if (elementAction === empty) {
                elementAction = ElementCallback(17, 0.toByte())
                c.o0(elementAction)
            }
            val onElementAction = elementAction as Function2<Any?, Any?, Any?>
            var elementEvent = c.R()
            if (elementEvent === empty) {
                elementEvent = ElementCallback(18, 0.toByte())
                c.o0(elementEvent)
            }
            val onElementEvent = elementEvent as Function2<Any?, Any?, Any?>
            ScreenElementRenderer.Render(element, null, null, onElementAction, onElementEvent, c, 28080)
        }
        c.q(false)
        c.q(true)
        // The cancel link is shown only when a cancel flow exists and the link text is not blank.
        val footer = data.footer
        var cancelCta: MembershipCancelCta?
        if (footer != null) {
            cancelCta = footer.cancelCta
            if (cancelCta != null) {
                val show: Boolean
                if (data.cancelFlow != null) {
                    val linkText = cancelCta.text
                    show = linkText != null && !linkText.isBlank()
                } else {
                    show = false
                }
                if (!show) {
                    cancelCta = null
                }
            } else {
                cancelCta = null
            }
        } else {
            cancelCta = null
        }
        if (cancelCta == null) {
            c.d0(381972449)
            c.q(false)
        } else {
            c.d0(381972450)
            val linkModifier = t1_2.k(
                w_2.c(
                    j3.g.c(m2.h(r1.e_2.y(m2.f(modifierCompanion, 1.0f), horizontalPadding, 24f), 44f), z1.h.b(8f)),
                    cancelCta.enabled, null, null, onCancelClick, 14
                ),
                "paywall_membership_cancel_link"
            )
            val boxPolicy = q_2.d(f3.c_2.e, false)
            val linkKeyHash = c.T.hashCode()
            val linkLocals = c.m()
            val linkMaterialized = f3.a_2.c(linkModifier, c)
            val linkNodeFactory = i_2.b
            c.h0()
            if (c.S) {
                c.l(linkNodeFactory)
            } else {
                c.r0()
            }
            r2.i_2.J(boxPolicy, i_2.f, c)
            r2.i_2.J(linkLocals, i_2.e, c)
            r2.i_2.w(c, linkKeyHash, i_2.g_2)
            r2.i_2.F(c, i_2.h_2)
            r2.i_2.J(linkMaterialized, i_2.d, c)
            val linkText = cancelCta.text
            val text = linkText ?: ""
            var textStyle = c.R()
            if (textStyle === empty) {
                textStyle = TextStyleLambda(15)
                c.o0(textStyle)
            }
            TextComponents.AppText(text, null, textStyle as Function1<Any?, Unit>, null, AccentRedColor, null, 0, false, 0, 0,
                c5.l_2.c, c, 24960, 6, 1002)
            c.q(true)
            c.q(false)
        }
        c.q(true)
    } else {
        c.X()
    }
    val scope = c.v()
    if (scope != null) {
        scope.d = PaywallComposeLambda(data, onCancelClick, changed, 1)
    }
}

/* ----------------------------- screen ----------------------------- */
fun MembershipManageScreen(
    navController: p_2,
    sourceScreen: String?,
    viewModel: MembershipManageViewModel?,
    analytics: AnalyticsManager?,
    composer: o_2,
    changed: Int,
) {
    val c = composer as s_2
    c.f0(-745059338)
    val dirty = changed or (if (c.i(navController)) 4 else 2) or (if (c.g(sourceScreen)) 32 else 16) or 0x480
    val resolvedViewModel: MembershipManageViewModel?
    var resolvedAnalytics = analytics
    if (c.U(dirty and 1, (dirty and 0x493) != 1170)) {
        c.Z()
        val empty = n_2.a
        val vm: MembershipManageViewModel?
        val tracker: AnalyticsManager?
        if ((changed and 1) != 0 && !c.D()) {
            c.X()
            vm = viewModel
            tracker = analytics
        } else {
            val storeOwner = j7.a_2.a(c)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = a.a_2.a0(storeOwner)
            val scope = lc0.c_2.a(c)
            vm = android.support.v4.media.session.b_2.q0(MembershipManageViewModel::class, storeOwner.viewModelStore, null,
                extras, scope, null) as MembershipManageViewModel
            val analyticsScope = lc0.c_2.a(c)
            val analyticsChanged = c.g(null) or c.g(analyticsScope)
            val cachedAnalytics = c.R()
            tracker = (if (analyticsChanged || cachedAnalytics === empty) {
                i1.x0_2.h(AnalyticsManager::class.java, analyticsScope, null, c)
            } else {
                cachedAnalytics
            }) as AnalyticsManager
        }
        c.r()
        val uiState = r2.i_2.n(vm!!.uiState, c, 0)
        val cancelStepState = r2.i_2.n(vm.cancelStep, c, 0)
        val loadingState = r2.i_2.n(vm.isLoading, c, 0)
        val state = uiState.value as DownloadState?
        val success = if (state is ApiStateSuccess) state else null
        val data = if (success != null) success.data as MembershipManageData? else null
        // Screen name for analytics: explicit source, else current destination, else the previous screen.
        var screenName = c.R()
        if (screenName === empty) {
            if (sourceScreen == null) {
                val destination = navController.d()?.b
                screenName = if (destination != null) ScreenNameResolver.resolve(destination) else null
                if (screenName == null) {
                    screenName = CurrentScreenHolder.previousScreen
                }
            } else {
                screenName = sourceScreen
            }
            c.o0(screenName)
        }
        val resolvedScreenName = screenName as String?
        val trackerChanged = c.g(tracker)
        var eventTracker = c.R()
        if (trackerChanged || eventTracker === empty) {
            eventTracker = MembershipEventTracker(tracker, ScreenNameProvider(resolvedScreenName, 4))
            c.o0(eventTracker)
        }
        val events = eventTracker as MembershipEventTracker
        val currentState = uiState.value as DownloadState?
        val vmChanged = c.i(vm)
        var membershipRef = c.R()
        if (vmChanged || membershipRef === empty) {
            membershipRef = ReadinessCheck(0, vm, MembershipManageViewModel::class.java, "membership",
                "membership()Lcom/fennevia/common/membership/MembershipState;", 0, 2)
            c.o0(membershipRef)
        }
        val membership = membershipRef as Function0<Unit>
        MembershipScreenEffects(events, currentState, membership, c, 8)
        val actionMessage = xb.p_2.L(MembershipStrings.actionMessage.value as e0_2, c)
        val context = c.k(o0_2.b) as Context
        val contextChanged = c.g(context)
        var contextAction = c.R()
        if (contextChanged || contextAction === empty) {
            contextAction = ContextAction(context, 4)
            c.o0(contextAction)
        }
        val onContextAction = contextAction as Function1<Any?, Unit>
        val launchChanged = c.i(vm) or c.i(events) or c.g(actionMessage) or c.g(onContextAction)
        var launchBlock = c.R()
        if (launchChanged || launchBlock === empty) {
            launchBlock = MembershipLaunchEffect(3, vm, events, onContextAction, actionMessage, null)
            c.o0(launchBlock)
        }
        r2.i_2.h(vm, launchBlock as Function2<Any?, Any?, Any?>, c)
        val stepValue = cancelStepState.value as MembershipCancelStep?
        val retentionStep = if (stepValue == null || stepValue.type != "retention_video") null else stepValue
        val currentStep = cancelStepState.value as MembershipCancelStep?
        val confirmStep = if (currentStep != null && currentStep.type == "confirm_dialog") currentStep else null
        val showRetention = retentionStep != null
        val backVmChanged = c.i(vm)
        var systemBack = c.R()
        if (backVmChanged || systemBack === empty) {
            systemBack = ViewModelAction(vm, 0)
            c.o0(systemBack)
        }
        h0_2.i(showRetention, systemBack as Function0<Unit>, c, 0, 0)
        // Page background from the config, falling back to the default when missing or unspecified.
        val backgroundColor: Long
        val colorText = data?.pageConfig?.backgroundColor
        if (colorText != null) {
            val parsed = ColorParser.parseColor(colorText)
            var color: m3.w_2? = m3.w_2(parsed)
            if (m3.w_2.d(parsed, m3.w_2.h_2)) {
                color = null
            }
            backgroundColor = if (color != null) color.a else DefaultBackgroundColor
        } else {
            backgroundColor = DefaultBackgroundColor
        }
        val modifierCompanion = f3.o_2.b
        val fillModifier = m2.d(modifierCompanion, 1.0f)
        val rectangle = g0_2.b
        val screenModifier = t1_2.k(r1.e_2.r(r1.e_2.C(l1.m_2.g(fillModifier, backgroundColor, rectangle))),
            "paywall_membership_screen")
        val columnPolicy = r1.v_2.a(k_2.c, f3.c_2.m, c, 0)
        val keyHash = c.T.hashCode()
        val locals = c.m()
        val materialized = f3.a_2.c(screenModifier, c)
        val nodeFactory = i_2.b
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        val setPolicy = i_2.f
        r2.i_2.J(columnPolicy, setPolicy, c)
        val setLocals = i_2.e
        r2.i_2.J(locals, setLocals, c)
        val setKeyHash = i_2.g_2
        r2.i_2.w(c, keyHash, setKeyHash)
        val nodeUpdater = i_2.h_2
        r2.i_2.F(c, nodeUpdater)
        val setModifier = i_2.d
        r2.i_2.J(materialized, setModifier, c)
        var title: String? = data?.header?.title
        if (title != null && title.isBlank()) {
            title = null
        }
        if (title == null) {
            c.d0(1043311826)
            title = xb.p_2.L(MembershipStrings.defaultTitle.value as e0_2, c)
        } else {
            c.d0(1043309749)
        }
        c.q(false)
        val backChanged = c.i(events) or c.i(vm) or c.i(retentionStep) or c.i(navController)
        resolvedViewModel = vm
        var onBack = c.R()
        if (backChanged || onBack === empty) {
            onBack = BackPressAction(10, events, vm, retentionStep, navController)
            c.o0(onBack)
        }
        MembershipHeader(0, title, onBack as Function0<Unit>, c)
        if (!(1.0f > 0.0)) {
            s1.a_2.a("invalid weight; must be greater than zero")
        }
        val contentModifier = m2.f(n1_2(1.0f, true), 1.0f)
        val boxPolicy = q_2.d(f3.c_2.a, false)
        val contentKeyHash = c.T.hashCode()
        val contentLocals = c.m()
        val contentMaterialized = f3.a_2.c(contentModifier, c)
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        r2.i_2.J(boxPolicy, setPolicy, c)
        r2.i_2.J(contentLocals, setLocals, c)
        i1.x0_2.v(contentKeyHash, c, setKeyHash, c, nodeUpdater)
        r2.i_2.J(contentMaterialized, setModifier, c)
        if (retentionStep != null) {
            c.d0(1462920484)
            val retentionVmChanged = c.i(vm)
            var retentionMembershipRef = c.R()
            if (retentionVmChanged || retentionMembershipRef === empty) {
                retentionMembershipRef = ReadinessCheck(0, vm, MembershipManageViewModel::class.java, "membership",
                    "membership()Lcom/fennevia/common/membership/MembershipState;", 0, 3)
                c.o0(retentionMembershipRef)
            }
            val retentionMembership = retentionMembershipRef as Function0<Unit>
            val proceedChanged = c.i(events) or c.i(vm) or c.i(retentionStep)
            var proceed = c.R()
            if (proceedChanged || proceed === empty) {
                proceed = CancelStepAction(events, vm, retentionStep, 2)
                c.o0(proceed)
            }
            val onProceed = proceed as Function0<Unit>
            val videoChanged = c.i(vm) or c.i(retentionStep)
            var videoEvent = c.R()
            if (videoChanged || videoEvent === empty) {
                videoEvent = DispatchingThunk(16, vm, retentionStep)
                c.o0(videoEvent)
            }
            RetentionVideoStep(retentionStep, events, retentionMembership, onProceed, videoEvent as Function0<Unit>, c, 64)
            c.q(false)
            resolvedAnalytics = tracker
        } else {
            c.d0(1463440447)
            val latestState = uiState.value as DownloadState?
            val retryVmChanged = c.i(vm)
            var retry = c.R()
            if (retryVmChanged || retry === empty) {
                retry = ViewModelAction(vm, 1)
                c.o0(retry)
            }
            val onRetry = retry as Function0<Unit>
            val unspecifiedColor = m3.w_2.h_2
            val content = z2.e_2.d(-288213480, ComposeLambda2(28, events, vm), c)
            resolvedAnalytics = tracker
            ContentStates.StateContent(latestState, onRetry, unspecifiedColor, content, c, 3456, 0)
            c.q(false)
        }
        // Dimmed overlay with a progress indicator while an action is running.
        if (loadingState.value as Boolean) {
            c.d0(1464046125)
            val dimmed = l1.m_2.g(m2.d(modifierCompanion, 1.0f), m3.w_2.c(m3.w_2.b, 0.2f), rectangle)
            var overlayClick = c.R()
            if (overlayClick === empty) {
                overlayClick = DispatchFunction(20)
                c.o0(overlayClick)
            }
            val overlayModifier = w_2.c(dimmed, true, null, null, overlayClick as Function0<Unit>, 14)
            val overlayPolicy = q_2.d(f3.c_2.e, false)
            val overlayKeyHash = c.T.hashCode()
            val overlayLocals = c.m()
            val overlayMaterialized = f3.a_2.c(overlayModifier, c)
            c.h0()
            if (c.S) {
                c.l(nodeFactory)
            } else {
                c.r0()
            }
            r2.i_2.J(overlayPolicy, setPolicy, c)
            r2.i_2.J(overlayLocals, setLocals, c)
            i1.x0_2.v(overlayKeyHash, c, setKeyHash, c, nodeUpdater)
            r2.i_2.J(overlayMaterialized, setModifier, c)
            t4_2.a(null, PrimaryRedColor, 0.0f, 0L, 0, 0.0f, c, 48, 61)
            c.q(true)
            c.q(false)
        } else {
            c.d0(1464441096)
            c.q(false)
        }
        c.q(true)
        c.q(true)
        if (confirmStep == null) {
            c.d0(332641311)
            c.q(false)
        } else {
            c.d0(332641312)
            val effectChanged = c.i(events) or c.i(vm) or c.i(confirmStep)
            var confirmEffect = c.R()
            if (effectChanged || confirmEffect === empty) {
                confirmEffect = MembershipEffect(events, vm, confirmStep, null, 15)
                c.o0(confirmEffect)
            }
            r2.i_2.h(confirmStep, confirmEffect as Function2<Any?, Any?, Any?>, c)
            val confirmChanged = c.i(events) or c.i(vm) or c.i(confirmStep)
            var confirm = c.R()
            if (confirmChanged || confirm === empty) {
                confirm = CancelStepAction(events, vm, confirmStep, 0)
                c.o0(confirm)
            }
            val onConfirm = confirm as Function0<Unit>
            val cancelChanged = c.i(events) or c.i(vm) or c.i(confirmStep)
            var cancel = c.R()
            if (cancelChanged || cancel === empty) {
                cancel = CancelStepAction(events, vm, confirmStep, 1)
                c.o0(cancel)
            }
            val onCancel = cancel as Function0<Unit>
            val actionChanged = c.i(events) or c.i(vm) or c.i(confirmStep)
            var action = c.R()
            if (actionChanged || action === empty) {
                action = MembershipCallback(events, vm, confirmStep, 28)
                c.o0(action)
            }
            ConfirmCancelDialog(confirmStep, onConfirm, onCancel, action as Function1<Any?, Unit>, c, 0)
            c.q(false)
        }
    } else {
        c.X()
        resolvedViewModel = viewModel
    }
    val finalAnalytics = resolvedAnalytics
    val scope = c.v()
    if (scope != null) {
        scope.d = ScreenRecompose(changed, 5, navController, sourceScreen, resolvedViewModel, finalAnalytics)
    }
}

/* ----------------------------- status widget ----------------------------- */
fun MembershipStatusWidget(widget: MembershipStatusWidgetV0, modifier: r_2, composer: o_2, changed: Int) {
    val alignStart = f3.c_2.m
    val c = composer as s_2
    c.f0(-221608966)
    var dirty = if ((changed and 6) == 0) {
        changed or (if (if ((changed and 8) == 0) c.g(widget) else c.i(widget)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (c.g(modifier)) 32 else 16)
    }
    if (c.U(dirty and 1, (dirty and 0x13) != 18)) {
        val widgetModifier = t1_2.k(m2.f(modifier, 1.0f), "paywall_membership_status_widget")
        val columnPolicy = r1.v_2.a(k_2.c, alignStart, c, 0)
        val keyHash = c.T.hashCode()
        val locals = c.m()
        val materialized = f3.a_2.c(widgetModifier, c)
        val nodeFactory = i_2.b
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        val setPolicy = i_2.f
        r2.i_2.J(columnPolicy, setPolicy, c)
        val setLocals = i_2.e
        r2.i_2.J(locals, setLocals, c)
        val setKeyHash = i_2.g_2
        r2.i_2.w(c, keyHash, setKeyHash)
        val nodeUpdater = i_2.h_2
        r2.i_2.F(c, nodeUpdater)
        val setModifier = i_2.d
        r2.i_2.J(materialized, setModifier, c)
        val showTopDivider = widget.showTopDivider
        val rows = widget.rows
        val statusChip = widget.statusChip
        val title = widget.title
        val notes = widget.notes
        val modifierCompanion = f3.o_2.b
        if (showTopDivider) {
            c.d0(-1643364394)
            t_2.d(1, 432, 1f, DividerColor, null, c)
            xn.l0_2.j(modifierCompanion, 20f, c, false)
        } else {
            c.d0(-1643245230)
            c.q(false)
        }
        val hasHeader = !(title.isNullOrBlank() && statusChip == null)
        val empty = n_2.a
        if (!hasHeader && notes.isEmpty()) {
            c.d0(-1642074670)
            c.q(false)
        } else {
            c.d0(-1643075071)
            val gap = 8f
            val headerPolicy = r1.v_2.a(k_2.i(gap), alignStart, c, 6)
            val headerKeyHash = c.T.hashCode()
            val headerLocals = c.m()
            val headerMaterialized = f3.a_2.c(modifierCompanion, c)
            c.h0()
            if (c.S) {
                c.l(nodeFactory)
            } else {
                c.r0()
            }
            r2.i_2.J(headerPolicy, setPolicy, c)
            r2.i_2.J(headerLocals, setLocals, c)
            i1.x0_2.v(headerKeyHash, c, setKeyHash, c, nodeUpdater)
            r2.i_2.J(headerMaterialized, setModifier, c)
            if (hasHeader) {
                c.d0(-1511378168)
                val titleRowModifier = m2.f(modifierCompanion, 1.0f)
                val centerVertically = f3.c_2.k
                val titleRowPolicy = f2_2.a(k_2.g, centerVertically, c, 54)
                val titleKeyHash = c.T.hashCode()
                val titleLocals = c.m()
                val titleMaterialized = f3.a_2.c(titleRowModifier, c)
                c.h0()
                if (c.S) {
                    c.l(nodeFactory)
                } else {
                    c.r0()
                }
                r2.i_2.J(titleRowPolicy, setPolicy, c)
                r2.i_2.J(titleLocals, setLocals, c)
                i1.x0_2.v(titleKeyHash, c, setKeyHash, c, nodeUpdater)
                r2.i_2.J(titleMaterialized, setModifier, c)
                val titleText = title ?: ""
                if (!(1.0f > 0.0)) {
                    s1.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = n1_2(1.0f, false)
                var titleStyle = c.R()
                if (titleStyle === empty) {
                    titleStyle = TextStyleLambda(17)
                    c.o0(titleStyle)
                }
                TextComponents.AppText(titleText, null, titleStyle as Function1<Any?, Unit>, weight, TextPrimaryColor, null, 0, false,
                    0, 0, null, c, 24960, 0, 2018)
                if (statusChip == null) {
                    c.d0(-1412895554)
                    c.q(false)
                } else {
                    c.d0(-1412895553)
                    r1.e_2.e(m2.p(modifierCompanion, gap), c)
                    StatusChip(statusChip.label, statusChip.textColor, statusChip.backgroundColor, c, 0)
                    c.q(false)
                }
                c.q(true)
                c.q(false)
            } else {
                c.d0(-1510589590)
                c.q(false)
            }
            c.d0(505461726)
            for (note in notes) {
                BulletRow(note, c, 0)
            }
            i1.x0_2.C(c, false, true, false)
        }
        if (!rows.isEmpty()) {
            c.d0(-1642007958)
            if (!hasHeader && notes.isEmpty()) {
                c.d0(-1641869326)
                c.q(false)
            } else {
                c.d0(-1641972153)
                xn.l0_2.j(modifierCompanion, if (!notes.isEmpty()) 20f else 12f, c, false)
            }
            val rowsPolicy = r1.v_2.a(k_2.i(8f), alignStart, c, 6)
            val rowsKeyHash = c.T.hashCode()
            val rowsLocals = c.m()
            val rowsMaterialized = f3.a_2.c(modifierCompanion, c)
            val rowsNodeFactory = i_2.b
            c.h0()
            if (c.S) {
                c.l(rowsNodeFactory)
            } else {
                c.r0()
            }
            r2.i_2.J(rowsPolicy, i_2.f, c)
            r2.i_2.J(rowsLocals, i_2.e, c)
            r2.i_2.w(c, rowsKeyHash, i_2.g_2)
            r2.i_2.F(c, i_2.h_2)
            val iterator = r20.e_2.s(c, rowsMaterialized, i_2.d, -1642966627, rows)
            while (iterator.hasNext()) {
                val row = iterator.next() as MembershipStatusRowV0
                val rowModifier = m2.f(modifierCompanion, 1.0f)
                val rowPolicy = f2_2.a(k_2.g, f3.c_2.j, c, 6)
                val rowKeyHash = c.T.hashCode()
                val rowLocals = c.m()
                val rowMaterialized = f3.a_2.c(rowModifier, c)
                val rowNodeFactory = i_2.b
                c.h0()
                if (c.S) {
                    c.l(rowNodeFactory)
                } else {
                    c.r0()
                }
                r2.i_2.J(rowPolicy, i_2.f, c)
                r2.i_2.J(rowLocals, i_2.e, c)
                r2.i_2.w(c, rowKeyHash, i_2.g_2)
                r2.i_2.F(c, i_2.h_2)
                r2.i_2.J(rowMaterialized, i_2.d, c)
                val label = row.label
                if (!(1.0f > 0.0)) {
                    s1.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = n1_2(1.0f, false)
                var labelStyle = c.R()
                if (labelStyle === empty) {
                    labelStyle = TextStyleLambda(18)
                    c.o0(labelStyle)
                }
                val onLabelStyle = labelStyle as Function1<Any?, Unit>
                val textColor = TextPrimaryColor
                TextComponents.AppText(label, null, onLabelStyle, weight, textColor, null, 0, false, 0, 0, null, c, 24960, 0, 2018)
                r1.e_2.e(m2.p(modifierCompanion, 12f), c)
                val value = row.value
                var valueStyle = c.R()
                if (valueStyle === empty) {
                    valueStyle = TextStyleLambda(19)
                    c.o0(valueStyle)
                }
                TextComponents.AppText(value, null, valueStyle as Function1<Any?, Unit>, null, textColor, null, 0, false, 0, 0, null,
                    c, 24960, 0, 2026)
                c.q(true)
            }
            i1.x0_2.C(c, false, true, false)
        } else {
            c.d0(-1641139214)
            c.q(false)
        }
        c.q(true)
    } else {
        c.X()
    }
    val scope = c.v()
    if (scope != null) {
        scope.d = PaywallComposeLambda(widget, modifier, changed, 2)
    }
}

/* ----------------------------- header ----------------------------- */
fun MembershipHeader(changed: Int, title: String, onBack: Function0<Unit>, composer: o_2) {
    val c = composer as s_2
    c.f0(-792941527)
    val dirty = changed or (if (c.g(title)) 4 else 2) or (if (c.i(onBack)) 32 else 16)
    if (c.U(dirty and 1, (dirty and 0x13) != 18)) {
        val modifierCompanion = f3.o_2.b
        val fillWidth = m2.f(modifierCompanion, 1.0f)
        val horizontalPadding = 16f
        val rowModifier = r1.e_2.B(fillWidth, horizontalPadding, 24f, horizontalPadding, 0.0f, 8)
        val centerVertically = f3.c_2.k
        val rowPolicy = f2_2.a(k_2.i(8f), centerVertically, c, 54)
        val keyHash = c.T.hashCode()
        val locals = c.m()
        val materialized = f3.a_2.c(rowModifier, c)
        val nodeFactory = i_2.b
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        r2.i_2.J(rowPolicy, i_2.f, c)
        r2.i_2.J(locals, i_2.e, c)
        r2.i_2.w(c, keyHash, i_2.g_2)
        r2.i_2.F(c, i_2.h_2)
        r2.i_2.J(materialized, i_2.d, c)
        t_2.e(onBack, t1_2.k(m2.p(modifierCompanion, 40f), "paywall_membership_back_button"), false, null, null,
            HeaderLambdas.backIcon, c, ((dirty shr 3) and 0xe) or 0x180030, 60)
        var titleStyle = c.R()
        if (titleStyle === n_2.a) {
            titleStyle = TextStyleLambda(12)
            c.o0(titleStyle)
        }
        TextComponents.AppText(title, null, titleStyle as Function1<Any?, Unit>, null, TextPrimaryColor, null, 0, false, 1, 0, null,
            c, (dirty and 0xe) or 0x6006180, 0, 1770)
        c.q(true)
    } else {
        c.X()
    }
    val scope = c.v()
    if (scope != null) {
        scope.d = HeaderRecompose(title, onBack, changed, 4)
    }
}

/* ----------------------------- retention video ----------------------------- */
fun RetentionVideoStep(
    step: MembershipCancelStep,
    events: MembershipEventTracker,
    membership: Function0<Unit>,
    onProceed: Function0<Unit>,
    onVideoEvent: Function0<Unit>,
    composer: o_2,
    changed: Int,
) {
    val c = composer as s_2
    c.f0(-648392517)
    val dirty = changed or (if (c.g(step)) 4 else 2) or (if (c.i(events)) 32 else 16) or
        (if (c.i(membership)) 256 else 128) or (if (c.i(onProceed)) 2048 else 1024) or
        (if (c.i(onVideoEvent)) 16384 else 8192)
    if (c.U(dirty and 1, (dirty and 0x2493) != 9362)) {
        val videoUrl = step.videoUrl
        if (videoUrl == null) {
            val earlyScope = c.v()
            if (earlyScope != null) {
                earlyScope.d = RetentionVideoRecompose(step, events, membership, onProceed, onVideoEvent, changed, 0)
                return
            }
            return
        }
        val urlChanged = c.g(videoUrl)
        var position = c.R()
        val empty = n_2.a
        if (urlChanged || position === empty) {
            position = g1_2(0L)
            c.o0(position)
        }
        val positionState = position as g1_2
        val launchChanged = ((dirty and 0x380) == 256) or
            (c.g(positionState) or ((dirty and 0x70) == 32 || c.i(events))) or c.g(videoUrl)
        var launchBlock = c.R()
        if (launchChanged || launchBlock === empty) {
            launchBlock = MembershipLaunchEffect(events, membership, videoUrl, positionState, null, 4, false)
            c.o0(launchBlock)
        }
        r2.i_2.h(videoUrl, launchBlock as Function2<Any?, Any?, Any?>, c)
        val configChanged = c.g(videoUrl)
        var config = c.R()
        if (configChanged || config === empty) {
            val created = VideoPlayerConfig(null, null, VideoEventLambda(events, membership, videoUrl, 9),
                VideoStateLambda(positionState, 23), 3)
            c.o0(created)
            config = created
        }
        val playerConfig = config as VideoPlayerConfig
        val mediaChanged = c.g(videoUrl)
        var media = c.R()
        if (mediaChanged || media === empty) {
            val mediaData = MediaData(videoUrl, "video", 16316)
            media = GenericMediaWidgetV0(mediaData)
            c.o0(media)
        }
        val mediaWidget = media as GenericMediaWidgetV0
        val modifierCompanion = f3.o_2.b
        val fillModifier = m2.d(modifierCompanion, 1.0f)
        val horizontalPadding = 16f
        val columnModifier = t1_2.k(r1.e_2.A(fillModifier, horizontalPadding, 20f, horizontalPadding, 24f),
            "paywall_membership_retention_video")
        val columnPolicy = r1.v_2.a(k_2.i(10f), f3.c_2.m, c, 6)
        val keyHash = c.T.hashCode()
        val locals = c.m()
        val materialized = f3.a_2.c(columnModifier, c)
        val nodeFactory = i_2.b
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        val setPolicy = i_2.f
        r2.i_2.J(columnPolicy, setPolicy, c)
        val setLocals = i_2.e
        r2.i_2.J(locals, setLocals, c)
        val setKeyHash = i_2.g_2
        r2.i_2.w(c, keyHash, setKeyHash)
        val nodeUpdater = i_2.h_2
        r2.i_2.F(c, nodeUpdater)
        val setModifier = i_2.d
        r2.i_2.J(materialized, setModifier, c)
        if (!(1.0f > 0.0)) {
            s1.a_2.a("invalid weight; must be greater than zero")
        }
        val videoModifier = l1.m_2.g(j3.g.c(m2.f(n1_2(1.0f, true), 1.0f), z1.h.b(horizontalPadding)),
            g0_2.e(4279111182L), g0_2.b)
        val center = f3.c_2.e
        val videoPolicy = q_2.d(center, false)
        val videoKeyHash = c.T.hashCode()
        val videoLocals = c.m()
        val videoMaterialized = f3.a_2.c(videoModifier, c)
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        r2.i_2.J(videoPolicy, setPolicy, c)
        r2.i_2.J(videoLocals, setLocals, c)
        i1.x0_2.v(videoKeyHash, c, setKeyHash, c, nodeUpdater)
        r2.i_2.J(videoMaterialized, setModifier, c)
        r2.i_2.a(VideoPlayerLocals.localConfig.a(playerConfig),
            z2.e_2.d(1987245303, VideoPlayerContent(20, mediaWidget, onVideoEvent), c), c, 56)
        c.q(true)
        val buttonBase = m2.h(m2.f(modifierCompanion, 1.0f), 44f)
        val corner = 8f
        val buttonModifier = t1_2.k(
            w_2.c(l1.m_2.i(j3.g.c(buttonBase, z1.h.b(corner)), 1f, AccentRedBorderColor, z1.h.b(corner)), false, null, null,
                onProceed, 15),
            "paywall_membership_retention_proceed"
        )
        val buttonPolicy = q_2.d(center, false)
        val buttonKeyHash = c.T.hashCode()
        val buttonLocals = c.m()
        val buttonMaterialized = f3.a_2.c(buttonModifier, c)
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        r2.i_2.J(buttonPolicy, setPolicy, c)
        r2.i_2.J(buttonLocals, setLocals, c)
        i1.x0_2.v(buttonKeyHash, c, setKeyHash, c, nodeUpdater)
        r2.i_2.J(buttonMaterialized, setModifier, c)
        var proceedText = step.proceedText
        if (proceedText == null) {
            proceedText = ""
        }
        var proceedStyle = c.R()
        if (proceedStyle === empty) {
            proceedStyle = TextStyleLambda(11)
            c.o0(proceedStyle)
        }
        TextComponents.AppText(proceedText, null, proceedStyle as Function1<Any?, Unit>, null, AccentRedColor, null, 0, false, 0, 0,
            null, c, 24960, 0, 2026)
        c.q(true)
        c.q(true)
    } else {
        c.X()
    }
    val scope = c.v() ?: return
    scope.d = RetentionVideoRecompose(step, events, membership, onProceed, onVideoEvent, changed, 1)
}

/* ----------------------------- status chip ----------------------------- */
fun StatusChip(label: String, textColor: String?, backgroundColor: String?, composer: o_2, changed: Int) {
    val c = composer as s_2
    c.f0(1737885907)
    val dirty = changed or (if (c.g(label)) 4 else 2) or (if (c.g(textColor)) 32 else 16) or
        (if (c.g(backgroundColor)) 256 else 128)
    if (c.U(dirty and 1, (dirty and 0x93) != 146)) {
        // Colors come as text; unspecified or missing values fall back to defaults.
        val background: Long
        if (backgroundColor != null) {
            val parsed = ColorParser.parseColor(backgroundColor)
            var color: m3.w_2? = m3.w_2(parsed)
            if (m3.w_2.d(parsed, m3.w_2.h_2)) {
                color = null
            }
            background = if (color != null) color.a else g0_2.e(4278745429L)
        } else {
            background = g0_2.e(4278745429L)
        }
        val foreground: Long
        if (textColor != null) {
            val parsed = ColorParser.parseColor(textColor)
            var color: m3.w_2? = m3.w_2(parsed)
            if (m3.w_2.d(parsed, m3.w_2.h_2)) {
                color = null
            }
            foreground = if (color != null) color.a else m3.w_2.d
        } else {
            foreground = m3.w_2.d
        }
        val chipHeight = 20f
        val chipModifier = r1.e_2.z(l1.m_2.g(m2.h(f3.o_2.b, chipHeight), background, z1.h.b(4f)), 8f, 0.0f, 2)
        val boxPolicy = q_2.d(f3.c_2.e, false)
        val keyHash = c.T.hashCode()
        val locals = c.m()
        val materialized = f3.a_2.c(chipModifier, c)
        val nodeFactory = i_2.b
        c.h0()
        if (c.S) {
            c.l(nodeFactory)
        } else {
            c.r0()
        }
        r2.i_2.J(boxPolicy, i_2.f, c)
        r2.i_2.J(locals, i_2.e, c)
        r2.i_2.w(c, keyHash, i_2.g_2)
        r2.i_2.F(c, i_2.h_2)
        r2.i_2.J(materialized, i_2.d, c)
        var labelStyle = c.R()
        if (labelStyle === n_2.a) {
            labelStyle = TextStyleLambda(22)
            c.o0(labelStyle)
        }
        TextComponents.AppText(label, null, labelStyle as Function1<Any?, Unit>, null, foreground, null, 0, false, 1, 0, null, c,
            (dirty and 0xe) or 0x6000180, 0, 1770)
        c.q(true)
    } else {
        c.X()
    }
    val scope = c.v()
    if (scope != null) {
        scope.d = StatusChipRecompose(label, changed, textColor, 3, backgroundColor)
    }
}

/* ----------------------------- screen effects ----------------------------- */
fun MembershipScreenEffects(
    events: MembershipEventTracker,
    state: DownloadState?,
    membership: Function0<Unit>,
    composer: o_2,
    changed: Int,
) {
    val c = composer as s_2
    c.f0(-1004959603)
    val dirty = changed or (if (c.i(events)) 4 else 2) or (if (c.g(state)) 32 else 16) or
        (if (c.i(membership)) 256 else 128)
    if (c.U(dirty and 1, (dirty and 0x93) != 146)) {
        val eventsBits = dirty and 0xe
        val eventsChanged = eventsBits == 4 || c.i(events)
        val membershipBits = dirty and 0x380
        val enterChanged = eventsChanged or (membershipBits == 256)
        var enterEffect = c.R()
        val empty = n_2.a
        if (enterChanged || enterEffect === empty) {
            enterEffect = ScreenEnterEffect(29, events, membership, null)
            c.o0(enterEffect)
        }
        r2.i_2.h(Unit, enterEffect as Function2<Any?, Any?, Any?>, c)
        val stateChanged = ((dirty and 0x70) == 32) or (eventsBits == 4 || c.i(events)) or (membershipBits == 256)
        var stateEffect = c.R()
        if (stateChanged || stateEffect === empty) {
            val created = MembershipEffect(state, events, membership, null, 16)
            c.o0(created)
            stateEffect = created
        }
        r2.i_2.h(state, stateEffect as Function2<Any?, Any?, Any?>, c)
        val latestMembership = r2.i_2.I(membership, c)
        val owner = c.k(g7.g.a) as LifecycleOwner
        val eventsChangedAgain = eventsBits == 4 || c.i(events)
        val observerChanged = c.g(latestMembership) or eventsChangedAgain or c.i(owner)
        var observer = c.R()
        if (observerChanged || observer === empty) {
            observer = MembershipCallback(owner, events, latestMembership, 27)
            c.o0(observer)
        }
        r2.i_2.d(owner, observer as Function1<Any?, Any?>, c)
    } else {
        c.X()
    }
    val scope = c.v()
    if (scope != null) {
        scope.d = EffectsRecompose(changed, 11, events, state, membership)
    }
}
