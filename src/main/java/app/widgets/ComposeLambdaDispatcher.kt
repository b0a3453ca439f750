/*
 * Folds many small lambda bodies into one Function2 whose invoke switches on index, so each
 * instance always runs the same body. Some bodies are composable calls that take a composer from
 * p1 and, for some indices, a changed mask from p2. Others map p2 alone, and others are factories
 * that read a scope from p1 and build objects from the types it returns. Composable bodies build
 * their own lambdas only when composer.R() returns the empty marker, storing them with
 * composer.o0. Otherwise they use whatever R returned.
 */
package app.widgets

// Merged lambda bodies; [index] selects which one runs.
class ComposeLambdaDispatcher(val index: Int) : Function2<Any?, Any?, Any?> {

    constructor(unused: Int, index: Int) : this(index)

    /**
     * Both arguments arrive untyped and each branch casts them itself, so a p1 or p2 of a type
     * other than the branch expects makes the as cast throw. modifierCompanion and empty are read
     * on every call, even in branches that use neither.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierCompanion = f3.o_2.b
        val empty = r2.n_2.a
        // Any index outside 0 to 28, negative ones included, falls to the else branch and renders
        // ContributorsFooter.
        when (index) {
            0 -> {
                return Unit
            }
            1 -> {
                return Unit
            }
            2 -> {
                // Cases 2 to 5, 9, 11 and 20 onward share one form: p1 is the composer, p2 is
                // ignored, and a fixed r2.i_2.N(1) goes along as the second argument.
                val composer = p1 as r2.o_2
                com.bumptech.glide.e_2.d(composer, r2.i_2.N(1))
                return Unit
            }
            3 -> {
                val composer = p1 as r2.o_2
                ec0.x_2.k(composer, r2.i_2.N(1))
                return Unit
            }
            4 -> {
                val composer = p1 as r2.o_2
                player.PlayerComponents.PlayerOverlay(composer, r2.i_2.N(1))
                return Unit
            }
            5 -> {
                val composer = p1 as r2.o_2
                player.PlayerComponents.CreatorCardContent(composer, r2.i_2.N(1))
                return Unit
            }
            6 -> {
                val changed = p2 as Int
                val composer = p1 as r2.s_2
                // U gets the lowest bit of changed and whether its two low bits differ from 2. So
                // changed = 2 gives U(0, false), changed = 3 gives U(1, true) and changed = 6
                // gives U(0, false). When U returns false the body is skipped and composer.X()
                // runs instead. Cases 7, 12 and 13 repeat this check.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // The icon goes to o2.y1_2.b with a modifier from r1.m2.p(modifierCompanion,
                    // 24f) and its own tag. It shares contentColor with the label below, so both
                    // take puja.PujaColors.content.
                    val tuneIcon = icons.TuneIcon.vector.value as t3.f_2
                    val description = xb.p_2.L(
                        resources.PujaCategoryStrings.filterIconDescription.value as ec0.e0_2,
                        composer
                    )
                    val contentColor = puja.PujaColors.content
                    o2.y1_2.b(
                        tuneIcon,
                        description,
                        h4.t1_2.k(
                            r1.m2.p(modifierCompanion, 24f),
                            "puja_category_accordion_filter_bar_ic_tune"
                        ),
                        contentColor,
                        composer,
                        3456,
                        0
                    )
                    r1.e_2.e(r1.m2.t(modifierCompanion, 4f), composer)
                    val label = xb.p_2.L(
                        resources.PujaCategoryStrings.filterButtonLabel.value as ec0.e0_2,
                        composer
                    )
                    val labelModifier = h4.t1_2.k(
                        modifierCompanion,
                        "puja_category_accordion_filter_bar_puja_filter_button_label"
                    )
                    // SingleArgLambdas(26) is created only when composer.R() returns empty, and is
                    // then passed to composer.o0. Any other value from R becomes the onTextLayout
                    // callback without building a new one.
                    var onTextLayout = composer.R()
                    if (onTextLayout === empty) {
                        onTextLayout = SingleArgLambdas(26)
                        composer.o0(onTextLayout)
                    }
                    typography.AppTexts.AppText(
                        label,
                        null,
                        onTextLayout as Function1<Any?, Unit>,
                        labelModifier,
                        contentColor,
                        null,
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        102264192,
                        0,
                        1698
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            7 -> {
                val changed = p2 as Int
                val composer = p1 as r2.s_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val placeholder = xb.p_2.L(
                        resources.SearchBarStrings.searchPlaceholder.value as ec0.e0_2,
                        composer
                    )
                    val placeholderColor = designsystem.AppColors.textSecondary
                    val placeholderModifier = h4.t1_2.k(
                        modifierCompanion,
                        "search_top_bar_component_search_placeholder"
                    )
                    // Case 7 draws only placeholder text in textSecondary and uses the same
                    // build-once step for its onTextLayout, with puja.PujaLambdas(17).
                    var onTextLayout = composer.R()
                    if (onTextLayout === empty) {
                        onTextLayout = puja.PujaLambdas(17)
                        composer.o0(onTextLayout)
                    }
                    typography.AppTexts.AppText(
                        placeholder,
                        null,
                        onTextLayout as Function1<Any?, Unit>,
                        placeholderModifier,
                        placeholderColor,
                        null,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        0,
                        2018
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            8 -> {
                // The result is built from constants alone; neither p1 nor p2 is read.
                return j1.e_2.l(280, 6, null)
            }
            9 -> {
                val composer = p1 as r2.o_2
                category.CategoryRows.CategoryRow(composer, r2.i_2.N(1))
                return Unit
            }
            10 -> {
                // Only p2 is read. It must be an l1.z1_2, and the branch returns what h() gives
                // for its a field.
                return (p2 as l1.z1_2).a.h()
            }
            11 -> {
                val composer = p1 as r2.o_2
                auth.AuthModalShells.AuthModalShell(composer, r2.i_2.N(1))
                return Unit
            }
            12 -> {
                val changed = p2 as Int
                val composer = p1 as r2.s_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    shell.AppShell.AppShellSetup(composer, 0)
                    val viewModelScope = lc0.c_2.a(composer)
                    // Unlike ||, or evaluates both sides, so composer.g runs for null and for
                    // viewModelScope on every pass. A new AppRootViewModel is requested from
                    // i1.x0_2.h when either call returns true or R returns empty; otherwise the
                    // value R returned is reused.
                    val viewModelKeysChanged = composer.g(null) or composer.g(viewModelScope)
                    val rememberedViewModel = composer.R()
                    val viewModel = (if (viewModelKeysChanged || rememberedViewModel === empty) {
                        i1.x0_2.h(root.AppRootViewModel::class.java, viewModelScope, null, composer)
                    } else {
                        rememberedViewModel
                    }) as root.AppRootViewModel
                    // The navigator goes through the same steps as the view model, with its own
                    // scope from lc0.c_2.a, so the two are looked up independently.
                    val navigatorScope = lc0.c_2.a(composer)
                    val navigatorKeysChanged = composer.g(null) or composer.g(navigatorScope)
                    val rememberedNavigator = composer.R()
                    val navigator = (if (navigatorKeysChanged || rememberedNavigator === empty) {
                        i1.x0_2.h(
                            com.fennevia.common.navigation.Navigator::class.java,
                            navigatorScope,
                            null,
                            composer
                        )
                    } else {
                        rememberedNavigator
                    }) as com.fennevia.common.navigation.Navigator
                    var rememberedNotificationState = composer.R()
                    // notificationState is created once with r2.i_2.y(null), so the banner starts
                    // with no notification. The start effect and both banner lambdas capture this
                    // same object.
                    if (rememberedNotificationState === empty) {
                        rememberedNotificationState = r2.i_2.y(null)
                        composer.o0(rememberedNotificationState)
                    }
                    val notificationState = rememberedNotificationState as r2.z0_2
                    val viewModelChanged = composer.i(viewModel)
                    var startEffect = composer.R()
                    // The start effect captures viewModel and notificationState, but only
                    // viewModel is checked for changes, since notificationState is built just once
                    // above.
                    if (viewModelChanged || startEffect === empty) {
                        startEffect = io.ktor.client.engine.cio.q_2(26, viewModel, notificationState, null)
                        composer.o0(startEffect)
                    }
                    r2.i_2.h(Unit, startEffect as Function2<Any?, Any?, Any?>, composer)
                    val rootModifier = h4.t1_2.k(
                        insets.InsetModifiers.insetsPadding(r1.m2.d(modifierCompanion, 1.0f)),
                        "app_root"
                    )
                    val measurePolicy = r1.q_2.d(f3.c_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materializedModifier = f3.a_2.c(rootModifier, composer)
                    val nodeFactory = g4.i_2.b
                    // From composer.h0 to composer.q(true) the root is set up. S selects
                    // l(nodeFactory) or r0(). Then measurePolicy, localMap, compositeKeyHash and
                    // materializedModifier are handed on through r2.i_2.J, w and F, and only after
                    // that are the dialog host, snackbar host and banner emitted.
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(measurePolicy, g4.i_2.f, composer)
                    r2.i_2.J(localMap, g4.i_2.e, composer)
                    r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composer, g4.i_2.h_2)
                    r2.i_2.J(materializedModifier, g4.i_2.d, composer)
                    dialogs.DialogHosts.DialogHost(null, null, null, composer, 0)
                    snackbar.SnackbarHosts.AppSnackbarHost(null, null, composer, 0)
                    // currentNotification is null until something is stored in notificationState,
                    // and the banner receives that null as it is.
                    val currentNotification = notificationState.value as app.notification3.InAppNotification?
                    var onDismiss = composer.R()
                    if (onDismiss === empty) {
                        // onDismiss captures only notificationState, so it is built once.
                        // onNotificationClick also captures navigator, so it is rebuilt when
                        // composer.i(navigator) reports a change.
                        onDismiss = banner.BannerLambdas(notificationState, 25)
                        composer.o0(onDismiss)
                    }
                    val navigatorChanged = composer.i(navigator)
                    var onNotificationClick = composer.R()
                    if (navigatorChanged || onNotificationClick === empty) {
                        onNotificationClick = navigationactions.NotificationClickLambdas(notificationState, navigator, 1)
                        composer.o0(onNotificationClick)
                    }
                    val bannerModifier = r1.e_2.C(r1.m2.f(modifierCompanion, 1.0f))
                    notificationui.InAppNotificationBanners.InAppNotificationBanner(
                        currentNotification,
                        onDismiss as Function0<Unit>,
                        onNotificationClick as Function1<Any?, Unit>,
                        h4.t1_2.k(
                            r1.t_2.a.b(bannerModifier, f3.c_2.b),
                            "app_in_app_notification_banner"
                        ),
                        composer,
                        48
                    )
                    composer.q(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            13 -> {
                val changed = p2 as Int
                val composer = p1 as r2.s_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Case 13 passes designsystem.ErrorDefaults.message and
                    // auth.AuthModalShells.errorContent to AnimatedError, with fixed null, null
                    // and 0.0f in between.
                    feedback.AnimatedErrors.AnimatedError(
                        designsystem.ErrorDefaults.message,
                        null,
                        null,
                        0.0f,
                        auth.AuthModalShells.errorContent,
                        composer,
                        12582912
                    )
                } else {
                    composer.X()
                }
                return Unit
            }
            14 -> {
                // Cases 14 to 16 read p1 as the scope and request each dependency with
                // scope.b(type, null). Case 16 asks for ConfigRepository and LocalStorage, the
                // same types cases 14 and 15 construct, plus a SessionManager.
                val scope = p1 as zc0.a_2
                val dataSource = scope.b(r6.g::class, null) as r6.g
                return storage.LocalStorage(dataSource)
            }
            15 -> {
                val scope = p1 as zc0.a_2
                val source = scope.b(g50.c_2::class, null) as g50.c_2
                return config.ConfigRepository(source)
            }
            16 -> {
                val scope = p1 as zc0.a_2
                val configRepository = scope.b(config.ConfigRepository::class, null) as config.ConfigRepository
                val localStorage = scope.b(storage.LocalStorage::class, null) as storage.LocalStorage
                val sessionManager = scope.b(session.SessionManager::class, null) as session.SessionManager
                return appconfig.AppConfigManager(configRepository, localStorage, sessionManager)
            }
            17 -> {
                val scope = p1 as zc0.a_2
                // All three String lookups use String::class and differ only in the name given to
                // fc.f_2.O, so apiBaseUrl, deviceId and appVersionCode are requested separately.
                val apiBaseUrl = scope.b(String::class, fc.f_2.O("apiBaseUrl")) as String
                val tokenProvider = scope.b(network.TokenProvider::class, null) as network.TokenProvider
                // The checks are case-sensitive because ignoreCase is false. A base URL holding
                // "sbox" or "api-qa" gives true, while one holding only "API-QA" gives false.
                val isTestEnvironment =
                    apiBaseUrl.contains("sbox", false) || apiBaseUrl.contains("api-qa", false)
                val sessionManager = scope.b(session.SessionManager::class, null) as session.SessionManager
                val deviceInfo = scope.b(session.DeviceInfoProvider::class, null) as session.DeviceInfoProvider
                val deviceId = scope.b(String::class, fc.f_2.O("deviceId")) as String
                val appVersionCode = scope.b(String::class, fc.f_2.O("appVersionCode")) as String
                // tokenRefresh wraps the same tokenProvider that is also passed to
                // HttpClientProvider directly.
                val tokenRefresh = authentication.TokenRefreshLambdas(tokenProvider, 1)
                return httpclient.HttpClientProvider(
                    isTestEnvironment,
                    sessionManager,
                    deviceInfo,
                    tokenProvider,
                    deviceId,
                    appVersionCode,
                    tokenRefresh
                )
            }
            18 -> {
                // Null urls give an empty list. Otherwise the list has four entries in fixed
                // order: a null worships becomes "", but a null gifUrl, imageUrl or fallback stays
                // null. Example: urls with only imageUrl set give [null, imageUrl, null, ""].
                val urls = p2 as donation.MediaUrls?
                var list: List<String?>? = null
                if (urls != null) {
                    list = listOf(urls.gifUrl, urls.imageUrl, urls.fallback, urls.worships ?: "")
                }
                return list ?: emptyList<String>()
            }
            19 -> {
                // Only p2 is read. It is passed to d3.v_2.c, and the c field of that result is
                // returned.
                return d3.v_2.c(p2 as d3.u_2).c
            }
            20 -> {
                val composer = p1 as r2.o_2
                donation.DonationCards.WishCard(composer, r2.i_2.N(1))
                return Unit
            }
            21 -> {
                val composer = p1 as r2.o_2
                donation.DonationCards.DonationHeader(composer, r2.i_2.N(1))
                return Unit
            }
            22 -> {
                val composer = p1 as r2.o_2
                donation.DonationCards.BlessBanner(composer, r2.i_2.N(1))
                return Unit
            }
            23 -> {
                val composer = p1 as r2.o_2
                donation.DonationCards.SelectAndGiveDonationCard(composer, r2.i_2.N(1))
                return Unit
            }
            24 -> {
                val composer = p1 as r2.o_2
                donation.DonationCards.DonateSection(composer, r2.i_2.N(1))
                return Unit
            }
            25 -> {
                val composer = p1 as r2.o_2
                donation.DonationCards.DonationTips(composer, r2.i_2.N(1))
                return Unit
            }
            26 -> {
                val composer = p1 as r2.o_2
                donation.DonationCards.DonationStatsSection(composer, r2.i_2.N(1))
                return Unit
            }
            27 -> {
                val composer = p1 as r2.o_2
                donation.Contributors.TopContributors(composer, r2.i_2.N(1))
                return Unit
            }
            28 -> {
                val composer = p1 as r2.o_2
                donation.Contributors.ContributorList(composer, r2.i_2.N(1))
                return Unit
            }
            else -> {
                val composer = p1 as r2.o_2
                donation.Contributors.ContributorsFooter(composer, r2.i_2.N(1))
                return Unit
            }
        }
    }

}
