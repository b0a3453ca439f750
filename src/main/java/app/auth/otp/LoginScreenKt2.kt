package app.auth.otp

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import analytics4.AnalyticsTracker
import app.auth.analytics.AuthAnalytics
import app.callbacks.SelectorCallback
import app.coroutine.LoginError
import app.coroutine.LoginUiStateLoading
import app.coroutine.LoginViewModel
import app.effects.OtpRequestEffect
import app.effects.RecomposeLambda
import app.effects.StartupEffect
import app.icons.AuthIcons
import app.navigation.ScreenNames
import app.phonehint.PhoneHintRequest
import app.phonehint.PhoneHintResultCallback
import app.resources.AppStrings
import app.resources.ImageDescriptions
import app.resources.LoginDrawables
import app.resources.LoginStrings
import app.resources.SplashStrings
import app.theme.AppColorScheme
import app.theme.ThemeHolder
import net.norvilor.ThemeLocals
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.ui.field.FieldStyle
import app.ui.field.MobileNumberFieldKt
import app.ui.text.AppTextKt
import com.fennevia.common.analytics.CurrentScreenHolder
import h4.t1_2
import i1.x0_2
import r1.m2
import androidx.compose.runtime.MutableState as z0_2

@JvmField
val initialCount: Int = 0

@JvmField
val primaryColor: Long = m3.g0_2.e(4281933838L)

fun LoginScreen(
    navController: ga.p_2,
    viewModel: LoginViewModel,
    analytics: AnalyticsTracker,
    composer: r2.o_2,
    changed: Int,
) {
    val composerImpl = composer as r2.s_2
    composerImpl.f0(119485863)
    val dirty = changed or (if (composerImpl.i(navController)) 4 else 2) or 0x90
    val resolvedViewModel: LoginViewModel
    val resolvedAnalytics: AnalyticsTracker
    if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
        composerImpl.Z()
        val empty = r2.n_2.a
        val dirtyAfterDefaults: Int
        val loginViewModel: LoginViewModel
        if ((changed and 1) != 0 && !composerImpl.D()) {
            composerImpl.X()
            loginViewModel = viewModel
            dirtyAfterDefaults = dirty and 0x3f0.inv()
            resolvedAnalytics = analytics
        } else {
            // Default arguments: the view model and the tracker come from Koin
            val owner: ViewModelStoreOwner = j7.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = a.a_2.a0(owner)
            val viewModelScope = lc0.c_2.a(composerImpl)
            loginViewModel = android.support.v4.media.session.b_2.q0(
                LoginViewModel::class,
                owner.viewModelStore,
                null,
                extras,
                viewModelScope,
                null,
            ) as LoginViewModel
            val injectScope = lc0.c_2.a(composerImpl)
            val injectChanged = composerImpl.g(null) or composerImpl.g(injectScope)
            val cachedTracker = composerImpl.R()
            resolvedAnalytics = (if (injectChanged || cachedTracker === empty) {
                x0_2.h(AnalyticsTracker::class.java, injectScope, null, composerImpl)
            } else {
                cachedTracker
            }) as AnalyticsTracker
            dirtyAfterDefaults = dirty and 0x3f0.inv()
        }
        composerImpl.r()

        // Screen name of the current destination, else the last known screen
        val screenName = navController.d()?.b?.let { ScreenNames.fromDestination(it) }?.takeUnless { it.isBlank() }
            ?: CurrentScreenHolder.currentScreen.ifBlank { "Splash_screen" }

        val analyticsChanged = composerImpl.g(resolvedAnalytics) or composerImpl.g(screenName)
        var authAnalyticsSlot = composerImpl.R()
        if (analyticsChanged || authAnalyticsSlot === empty) {
            authAnalyticsSlot = AuthAnalytics(resolvedAnalytics, screenName)
            composerImpl.o0(authAnalyticsSlot)
        }
        val authAnalytics = authAnalyticsSlot as AuthAnalytics

        var startEffectSlot = composerImpl.R()
        if (startEffectSlot === empty) {
            startEffectSlot = StartupEffect(2, 10, null)
            composerImpl.o0(startEffectSlot)
        }
        r2.i_2.h(Unit, startEffectSlot as StartupEffect, composerImpl)

        var retryCountSlot = composerImpl.R()
        if (retryCountSlot === empty) {
            retryCountSlot = r2.i_2.y(0)
            composerImpl.o0(retryCountSlot)
        }
        val retryCount = retryCountSlot as z0_2<Int>

        var phoneNumberInit = composerImpl.R()
        if (phoneNumberInit === empty) {
            phoneNumberInit = LoginStateFactory(15)
            composerImpl.o0(phoneNumberInit)
        }
        val phoneNumber = c3.k_2.e(arrayOf<Any?>(), phoneNumberInit as LoginStateFactory, composerImpl, 48) as z0_2<String>
        var numberEntryInit = composerImpl.R()
        if (numberEntryInit === empty) {
            numberEntryInit = LoginStateFactory(19)
            composerImpl.o0(numberEntryInit)
        }
        val numberEntryTracked = c3.k_2.e(arrayOf<Any?>(), numberEntryInit as LoginStateFactory, composerImpl, 48) as z0_2<Boolean>
        var getOtpInit = composerImpl.R()
        if (getOtpInit === empty) {
            getOtpInit = LoginStateFactory(16)
            composerImpl.o0(getOtpInit)
        }
        val getOtpTracked = c3.k_2.e(arrayOf<Any?>(), getOtpInit as LoginStateFactory, composerImpl, 48) as z0_2<Boolean>
        var screenViewInit = composerImpl.R()
        if (screenViewInit === empty) {
            screenViewInit = LoginStateFactory(17)
            composerImpl.o0(screenViewInit)
        }
        val screenViewTracked = c3.k_2.e(arrayOf<Any?>(), screenViewInit as LoginStateFactory, composerImpl, 48) as z0_2<Boolean>
        var fieldTouchedInit = composerImpl.R()
        if (fieldTouchedInit === empty) {
            fieldTouchedInit = LoginStateFactory(18)
            composerImpl.o0(fieldTouchedInit)
        }
        val numberFieldTouched = c3.k_2.e(arrayOf<Any?>(), fieldTouchedInit as LoginStateFactory, composerImpl, 48) as z0_2<Boolean>

        val uiState = r2.i_2.n(loginViewModel.uiState, composerImpl, 0)

        var focusRequesterSlot = composerImpl.R()
        if (focusRequesterSlot === empty) {
            focusRequesterSlot = k3.y_2()
            composerImpl.o0(focusRequesterSlot)
        }
        val focusRequester = focusRequesterSlot as k3.y_2

        // A valid number has exactly ten digits
        val numberChanged = composerImpl.g(phoneNumber.value as String)
        var isValidSlot = composerImpl.R()
        if (numberChanged || isValidSlot === empty) {
            isValidSlot = (phoneNumber.value as String).length == 10 &&
                (phoneNumber.value as String).all { it.isDigit() }
            composerImpl.o0(isValidSlot)
        }
        val isValidNumber = isValidSlot as Boolean

        var navigationHandledSlot = composerImpl.R()
        if (navigationHandledSlot === empty) {
            navigationHandledSlot = r2.i_2.y(false)
            composerImpl.o0(navigationHandledSlot)
        }
        val navigationHandled = navigationHandledSlot as z0_2<Boolean>

        val themeLocal = ThemeLocals.localAppTheme
        composerImpl.k(themeLocal) as ThemeHolder
        val colors: AppColorScheme = ThemeHolder.colors
        val gradientStart = colors.gradientStart
        composerImpl.k(themeLocal) as ThemeHolder
        val gradientEnd = colors.gradientEnd
        val colorsChanged = composerImpl.f(gradientStart) or composerImpl.f(gradientEnd)
        var brushSlot = composerImpl.R()
        if (colorsChanged || brushSlot === empty) {
            brushSlot = lk.d_2.E(listOf(m3.w_2(gradientStart), m3.w_2(gradientEnd)), 0.0f, 0.0f, 14)
            composerImpl.o0(brushSlot)
        }
        val backgroundBrush = brushSlot as m3.t_2

        val receivedChanged = composerImpl.g(numberEntryTracked) or composerImpl.i(authAnalytics) or
            composerImpl.g(numberFieldTouched) or composerImpl.g(phoneNumber)
        var receivedSlot = composerImpl.R()
        if (receivedChanged || receivedSlot === empty) {
            receivedSlot = PhoneNumberUpdate(authAnalytics, numberEntryTracked, numberFieldTouched, retryCount, phoneNumber, 1)
            composerImpl.o0(receivedSlot)
        }
        val onPhoneNumberReceived = receivedSlot as PhoneNumberUpdate
        var dismissedSlot = composerImpl.R()
        if (dismissedSlot === empty) {
            dismissedSlot = SelectorCallback(23)
            composerImpl.o0(dismissedSlot)
        }
        val onDialogDismissed = dismissedSlot as SelectorCallback

        // Phone number hint launcher
        val context = composerImpl.k(h4.o0_2.b) as Context
        val hintContract = androidx.fragment.app.e1_2(5)
        val receivedCallbackChanged = composerImpl.g(onPhoneNumberReceived)
        var hintResultSlot = composerImpl.R()
        if (receivedCallbackChanged || hintResultSlot === empty) {
            hintResultSlot = PhoneHintResultCallback(onPhoneNumberReceived, onDialogDismissed, 5)
            composerImpl.o0(hintResultSlot)
        }
        val hintLauncher = com.bumptech.glide.e_2.O(hintContract, hintResultSlot as PhoneHintResultCallback, composerImpl, 0)
        val hintRequestChanged = composerImpl.i(context) or composerImpl.i(hintLauncher)
        var hintRequestSlot = composerImpl.R()
        if (hintRequestChanged || hintRequestSlot === empty) {
            hintRequestSlot = PhoneHintRequest(context, hintLauncher, onDialogDismissed, 3)
            composerImpl.o0(hintRequestSlot)
        }
        val requestPhoneHint = hintRequestSlot as PhoneHintRequest

        var hintRequestedSlot = composerImpl.R()
        if (hintRequestedSlot === empty) {
            hintRequestedSlot = r2.i_2.y(false)
            composerImpl.o0(hintRequestedSlot)
        }
        val hintRequested = hintRequestedSlot as z0_2<Boolean>

        val currentNumber = phoneNumber.value as String
        val numberEffectChanged = composerImpl.g(phoneNumber) or composerImpl.i(loginViewModel)
        var numberEffectSlot = composerImpl.R()
        if (numberEffectChanged || numberEffectSlot === empty) {
            numberEffectSlot = PhoneNumberEffect(loginViewModel, phoneNumber, null, 1)
            composerImpl.o0(numberEffectSlot)
        }
        r2.i_2.h(currentNumber, numberEffectSlot as PhoneNumberEffect, composerImpl)

        val screenEffectChanged = composerImpl.g(screenViewTracked) or composerImpl.i(authAnalytics)
        var screenEffectSlot = composerImpl.R()
        if (screenEffectChanged || screenEffectSlot === empty) {
            screenEffectSlot = LoginLaunchEffect(authAnalytics, screenViewTracked, null, 3)
            composerImpl.o0(screenEffectSlot)
        }
        r2.i_2.h(Unit, screenEffectSlot as LoginLaunchEffect, composerImpl)

        val resumeChanged = composerImpl.i(authAnalytics) or composerImpl.g(requestPhoneHint)
        var resumeSlot = composerImpl.R()
        if (resumeChanged || resumeSlot === empty) {
            resumeSlot = o2.y2_2(16, hintRequested, authAnalytics, requestPhoneHint, focusRequester)
            composerImpl.o0(resumeSlot)
        }
        ScreenResumeHandler.observe("App_login", resumeSlot as o2.y2_2, null, null, composerImpl, 6)

        val disposeChanged = composerImpl.i(loginViewModel)
        var disposeSlot = composerImpl.R()
        if (disposeChanged || disposeSlot === empty) {
            disposeSlot = LoginDisposableEffect(loginViewModel, navigationHandled, 1)
            composerImpl.o0(disposeSlot)
        }
        r2.i_2.d(Unit, disposeSlot as LoginDisposableEffect, composerImpl)

        val uiStateValue = uiState.value
        val stateEffectChanged = composerImpl.g(uiState) or composerImpl.i(navController) or composerImpl.g(phoneNumber)
        var stateEffectSlot = composerImpl.R()
        if (stateEffectChanged || stateEffectSlot === empty) {
            stateEffectSlot = LoginStateEffect(navController, uiState, navigationHandled, phoneNumber, null)
            composerImpl.o0(stateEffectSlot)
        }
        r2.i_2.h(uiStateValue, stateEffectSlot as LoginStateEffect, composerImpl)

        // Root box
        val modifier = f3.o_2.b
        val rootModifier = r1.e_2.p(
            r1.e_2.C(l1.m_2.f(m2.d(t1_2.k(modifier, "auth_login_screen"), 1.0f), backgroundBrush, null, 6))
        )
        val boxPolicy = r1.q_2.d(f3.c_2.a, false)
        val rootKeyHash = composerImpl.T.hashCode()
        val rootLocals = composerImpl.m()
        val rootMaterialized = f3.a_2.c(rootModifier, composerImpl)
        val nodeConstructor = g4.i_2.b
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.r0()
        }
        val setMeasurePolicy = g4.i_2.f
        r2.i_2.J(boxPolicy, setMeasurePolicy, composerImpl)
        val setLocals = g4.i_2.e
        r2.i_2.J(rootLocals, setLocals, composerImpl)
        val setKeyHash = g4.i_2.g_2
        r2.i_2.w(composerImpl, rootKeyHash, setKeyHash)
        val applyNode = g4.i_2.h_2
        r2.i_2.F(composerImpl, applyNode)
        val setModifier = g4.i_2.d
        r2.i_2.J(rootMaterialized, setModifier, composerImpl)

        // Main column
        val horizontalPadding = 16f
        val contentModifier = r1.e_2.z(m2.d(modifier, 1.0f), horizontalPadding, 0.0f, 2)
        val centerHorizontally = f3.c_2.r
        val contentPolicy = r1.v_2.a(r1.k_2.c, centerHorizontally, composerImpl, 48)
        val contentKeyHash = composerImpl.T.hashCode()
        val contentLocals = composerImpl.m()
        val contentMaterialized = f3.a_2.c(contentModifier, composerImpl)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(contentPolicy, setMeasurePolicy, composerImpl)
        r2.i_2.J(contentLocals, setLocals, composerImpl)
        x0_2.v(contentKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        r2.i_2.J(contentMaterialized, setModifier, composerImpl)

        r1.e_2.e(m2.h(modifier, 64f), composerImpl)
        val launcherPainter = ec0.n_2.a(LoginDrawables.launcherImage(), composerImpl, 0)
        val launcherDescription = xb.p_2.L(ImageDescriptions.launcherImage(), composerImpl)
        val launcherModifier = m2.p(modifier, 78f)
        val roundedShape = z1.h.a
        l1.m_2.c(
            launcherPainter,
            launcherDescription,
            t1_2.k(j3.g.c(launcherModifier, roundedShape), "auth_track_number_entry_launcher_image"),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            8,
            120,
        )
        val logoWidth = 12f
        r1.e_2.e(m2.h(modifier, logoWidth), composerImpl)
        val appName = xb.p_2.L(AppStrings.appName(), composerImpl)
        val appNameModifier = t1_2.k(modifier, "auth_track_number_entry_app_name")
        var appNameCallbackSlot = composerImpl.R()
        if (appNameCallbackSlot === empty) {
            appNameCallbackSlot = SelectorCallback(24)
            composerImpl.o0(appNameCallbackSlot)
        }
        val appNameCallback = appNameCallbackSlot as SelectorCallback
        val centeredText = c5.k_2(3)
        AppTextKt.AppText(
            appName, null, appNameCallback, appNameModifier, primaryColor, centeredText,
            0, false, 0, 0, null, composerImpl, 28032, 0, 1986,
        )

        // Form column
        val smallSize = 20f
        val formBaseModifier = r20.e_2.e(modifier, smallSize, composerImpl, modifier, 1.0f)
        val sectionPadding = 24f
        val formModifier = r1.e_2.B(formBaseModifier, 0.0f, sectionPadding, 0.0f, 0.0f, 13)
        val formPolicy = r1.v_2.a(r1.k_2.i(horizontalPadding), f3.c_2.m, composerImpl, 6)
        val formKeyHash = composerImpl.T.hashCode()
        val formLocals = composerImpl.m()
        val formMaterialized = f3.a_2.c(formModifier, composerImpl)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(formPolicy, setMeasurePolicy, composerImpl)
        r2.i_2.J(formLocals, setLocals, composerImpl)
        x0_2.v(formKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        r2.i_2.J(formMaterialized, setModifier, composerImpl)

        val fieldValue = phoneNumber.value as String
        val fieldLabel = xb.p_2.L(LoginStrings.mobileNumberLabel.value, composerImpl)
        val isError = uiState.value is LoginError
        val errorMessage = if (uiState.value is LoginError) {
            (uiState.value as LoginError).message
        } else {
            null
        }
        val fieldStyle = FieldStyle()
        val fieldModifier = t1_2.k(m2.f(modifier, 1.0f), "auth_login_mobile_field")
        val fieldChanged = composerImpl.g(numberEntryTracked) or composerImpl.g(numberFieldTouched) or
            composerImpl.i(authAnalytics) or composerImpl.g(phoneNumber)
        var fieldChangeSlot = composerImpl.R()
        if (fieldChanged || fieldChangeSlot === empty) {
            fieldChangeSlot = PhoneNumberUpdate(numberEntryTracked, authAnalytics, numberFieldTouched, retryCount, phoneNumber)
            composerImpl.o0(fieldChangeSlot)
        }
        MobileNumberFieldKt.MobileNumberField(
            fieldValue,
            fieldChangeSlot as PhoneNumberUpdate,
            fieldModifier,
            fieldLabel,
            null,
            errorMessage,
            isError,
            fieldStyle,
            focusRequester,
            composerImpl,
            905970048,
        )

        val buttonText = xb.p_2.L(LoginStrings.getOtpLabel.value, composerImpl)
        val buttonSize = ButtonSizeDp.XL_56
        val buttonVariant = ButtonVariant.Primary
        val buttonEnabled = isValidNumber && uiState.value !is LoginUiStateLoading
        val buttonLoading = uiState.value is LoginUiStateLoading
        val buttonModifier = t1_2.k(m2.f(modifier, 1.0f), "auth_login_cta_get_otp")
        val clickChanged = composerImpl.h(isValidNumber) or composerImpl.g(getOtpTracked) or composerImpl.g(phoneNumber) or
            composerImpl.i(authAnalytics) or composerImpl.i(loginViewModel)
        var clickSlot = composerImpl.R()
        if (clickChanged || clickSlot === empty) {
            clickSlot = GetOtpClickAction(isValidNumber, authAnalytics, loginViewModel, phoneNumber, getOtpTracked, retryCount, 1)
            composerImpl.o0(clickSlot)
        }
        org.slf4j.helpers.q_2.h(
            buttonText,
            clickSlot as GetOtpClickAction,
            buttonModifier,
            buttonVariant,
            buttonSize,
            null,
            null,
            null,
            buttonEnabled,
            buttonLoading,
            null,
            null,
            null,
            composerImpl,
            28032,
            0,
            15584,
        )
        composerImpl.q(true)

        val termsModifier = t1_2.k(r20.e_2.e(modifier, 32f, composerImpl, modifier, 1.0f), "auth_login_terms_privacy")
        val termsChanged = composerImpl.i(authAnalytics)
        var termsSlot = composerImpl.R()
        if (termsChanged || termsSlot === empty) {
            termsSlot = LegalLinkClickAction(authAnalytics, retryCount, 2)
            composerImpl.o0(termsSlot)
        }
        val onTermsClick = termsSlot as LegalLinkClickAction
        val privacyChanged = composerImpl.i(authAnalytics)
        var privacySlot = composerImpl.R()
        if (privacyChanged || privacySlot === empty) {
            privacySlot = LegalLinkClickAction(authAnalytics, retryCount, 3)
            composerImpl.o0(privacySlot)
        }
        LoginTermsText.render(
            navController,
            termsModifier,
            onTermsClick,
            privacySlot as LegalLinkClickAction,
            composerImpl,
            (dirtyAfterDefaults and 0xe) or 0x30,
        )

        if (!(1.0f > 0.0)) {
            s1.a_2.a("invalid weight; must be greater than zero")
        }
        r1.e_2.e(r1.n1_2(1.0f, true), composerImpl)

        // Footer column
        val footerSpacing = 8f
        val footerArrangement = r1.k_2.i(footerSpacing)
        val footerModifier = r1.e_2.B(modifier, 0.0f, 0.0f, 0.0f, sectionPadding, 7)
        val footerPolicy = r1.v_2.a(footerArrangement, centerHorizontally, composerImpl, 54)
        val footerKeyHash = composerImpl.T.hashCode()
        val footerLocals = composerImpl.m()
        val footerMaterialized = f3.a_2.c(footerModifier, composerImpl)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(footerPolicy, setMeasurePolicy, composerImpl)
        r2.i_2.J(footerLocals, setLocals, composerImpl)
        x0_2.v(footerKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        r2.i_2.J(footerMaterialized, setModifier, composerImpl)

        val badgePolicy = r1.v_2.a(r1.k_2.i(footerSpacing), centerHorizontally, composerImpl, 54)
        val badgeKeyHash = composerImpl.T.hashCode()
        val badgeLocals = composerImpl.m()
        val badgeMaterialized = f3.a_2.c(modifier, composerImpl)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(badgePolicy, setMeasurePolicy, composerImpl)
        r2.i_2.J(badgeLocals, setLocals, composerImpl)
        x0_2.v(badgeKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        r2.i_2.J(badgeMaterialized, setModifier, composerImpl)

        val recognizedBy = xb.p_2.L(SplashStrings.recognizedBy(), composerImpl)
        composerImpl.k(themeLocal) as ThemeHolder
        val recognizedByColor = colors.secondaryText
        val recognizedByModifier = t1_2.k(modifier, "auth_track_number_entry_splash_recognized_by")
        var recognizedByCallbackSlot = composerImpl.R()
        if (recognizedByCallbackSlot === empty) {
            recognizedByCallbackSlot = SelectorCallback(25)
            composerImpl.o0(recognizedByCallbackSlot)
        }
        AppTextKt.AppText(
            recognizedBy, null, recognizedByCallbackSlot as SelectorCallback, recognizedByModifier, recognizedByColor,
            c5.k_2(3), 0, false, 0, 0, null, composerImpl, 3456, 0, 1986,
        )

        // Startup India badge row
        val centerVertically = f3.c_2.k
        val badgeRowPolicy = r1.f2_2.a(r1.k_2.e, centerVertically, composerImpl, 54)
        val badgeRowKeyHash = composerImpl.T.hashCode()
        val badgeRowLocals = composerImpl.m()
        val badgeRowMaterialized = f3.a_2.c(modifier, composerImpl)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(badgeRowPolicy, setMeasurePolicy, composerImpl)
        r2.i_2.J(badgeRowLocals, setLocals, composerImpl)
        x0_2.v(badgeRowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        r2.i_2.J(badgeRowMaterialized, setModifier, composerImpl)

        val startupIndiaIcon = com.bumptech.glide.d_2.I()
        composerImpl.k(themeLocal) as ThemeHolder
        val startupIndiaTint = colors.accent
        o2.y1_2.b(
            startupIndiaIcon,
            "#startupindia",
            t1_2.k(m2.q(modifier, 92f, smallSize), "auth_track_number_entry_ic_startup_india"),
            startupIndiaTint,
            composerImpl,
            432,
            0,
        )
        val badgeGap = 4f
        r1.e_2.e(m2.t(modifier, badgeGap), composerImpl)
        val dividerModifier = m2.p(modifier, 2f)
        composerImpl.k(themeLocal) as ThemeHolder
        r1.q_2.a(l1.m_2.g(dividerModifier, colors.accent, roundedShape), composerImpl, 0)
        r1.e_2.e(m2.t(modifier, badgeGap), composerImpl)
        l1.m_2.c(
            ec0.n_2.a(LoginDrawables.dpiitLogo(), composerImpl, 0),
            null,
            t1_2.k(j3.g.a(m2.h(m2.t(modifier, logoWidth), horizontalPadding), 0.5f), "auth_track_number_entry_dpiit_logo_image"),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            440,
            120,
        )
        r1.e_2.e(m2.t(modifier, badgeGap), composerImpl)
        composerImpl.k(themeLocal) as ThemeHolder
        val dpiitColor = colors.accent
        val dpiitModifier = t1_2.k(modifier, "auth_track_number_entry_dpiit")
        var dpiitCallbackSlot = composerImpl.R()
        if (dpiitCallbackSlot === empty) {
            dpiitCallbackSlot = SelectorCallback(26)
            composerImpl.o0(dpiitCallbackSlot)
        }
        AppTextKt.AppText(
            "", null, dpiitCallbackSlot as SelectorCallback, dpiitModifier, dpiitColor,
            null, 0, false, 0, 0, null, composerImpl, 3462, 0, 2018,
        )
        composerImpl.q(true)
        composerImpl.q(true)

        // Tagline row
        val taglineRowPolicy = r1.f2_2.a(r1.k_2.i(footerSpacing), centerVertically, composerImpl, 54)
        val taglineRowKeyHash = composerImpl.T.hashCode()
        val taglineRowLocals = composerImpl.m()
        val taglineRowMaterialized = f3.a_2.c(modifier, composerImpl)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.r0()
        }
        r2.i_2.J(taglineRowPolicy, setMeasurePolicy, composerImpl)
        r2.i_2.J(taglineRowLocals, setLocals, composerImpl)
        x0_2.v(taglineRowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        r2.i_2.J(taglineRowMaterialized, setModifier, composerImpl)

        l1.m_2.d(
            AuthIcons.trackNumberEntry(),
            null,
            t1_2.k(m2.p(modifier, smallSize), "auth_track_number_entry_image"),
            null,
            null,
            composerImpl,
            432,
            120,
        )
        val tagline = xb.p_2.L(SplashStrings.tagline(), composerImpl)
        composerImpl.k(themeLocal) as ThemeHolder
        val taglineColor = colors.secondaryText
        val taglineModifier = t1_2.k(modifier, "auth_track_number_entry_splash_tagline")
        var taglineCallbackSlot = composerImpl.R()
        if (taglineCallbackSlot === empty) {
            taglineCallbackSlot = SelectorCallback(27)
            composerImpl.o0(taglineCallbackSlot)
        }
        AppTextKt.AppText(
            tagline, null, taglineCallbackSlot as SelectorCallback, taglineModifier, taglineColor,
            null, 0, false, 0, 0, null, composerImpl, 3456, 0, 2018,
        )
        x0_2.D(composerImpl, true, true, true, true)

        val submittedNumber = phoneNumber.value as String
        val otpEffectChanged = composerImpl.h(isValidNumber) or composerImpl.g(phoneNumber) or composerImpl.g(getOtpTracked) or
            composerImpl.i(authAnalytics) or composerImpl.i(loginViewModel)
        var otpEffectSlot = composerImpl.R()
        if (otpEffectChanged || otpEffectSlot === empty) {
            otpEffectSlot = OtpRequestEffect(isValidNumber, authAnalytics, loginViewModel, phoneNumber, getOtpTracked, retryCount, null)
            composerImpl.o0(otpEffectSlot)
        }
        resolvedViewModel = loginViewModel
        r2.i_2.g(isValidNumber, submittedNumber, otpEffectSlot as OtpRequestEffect, composerImpl)
    } else {
        composerImpl.X()
        resolvedViewModel = viewModel
        resolvedAnalytics = analytics
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = RecomposeLambda(changed, 24, navController, resolvedViewModel, resolvedAnalytics)
    }
}

fun readInt(state: z0_2<*>): Int =
    (state.value as Number).toInt()

fun trackNumberEntryOnce(
    analytics: AuthAnalytics,
    numberEntryTrackedThisCycle: z0_2<Boolean>,
    retryCount: z0_2<*>,
    buttonName: String,
) {
    if (!(numberEntryTrackedThisCycle.value as Boolean)) {
        numberEntryTrackedThisCycle.value = true
        val attempts = readInt(retryCount)
        analytics.trackEvent("App_login", "Number_entry", buttonName, if (attempts < 1) 1 else attempts)
    }
}
