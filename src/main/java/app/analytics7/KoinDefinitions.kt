/*
 * Acts as one Function2 that serves many callers. Each instance is fixed to a definitionIndex, and
 * invoke casts its two arguments to the types that index expects. Most indices are Koin factories
 * that take a Scope and a ParametersHolder and build a service from other definitions. These form
 * chains such as HttpClient to SheetApi to SheetRepository to RequestFactory, or PlaceApi to
 * ApiHolder and then PlaceViewModel. Other indices are composable bodies that take a Composer and
 * change flags, then draw an icon or delegate to another composable, and index 28 turns a
 * PagerState into a saved list. A caller must pair each index with the argument types its branch
 * expects, or the casts fail.
 */
package app.analytics7

import analytics4.AnalyticsTracker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore as ApiClient
import apiholder.ApiHolder
import app.work2.IconRenderer
import app.work2.IconSet
import assets.TextResource
import analytics5.BottomSheetAnalytics
import com.fennevia.features.payment.PaymentManager
import app.compose3.BottomNavIcon
import app.reel.ChipPartsKt
import app.reel.ReelComposables
import icons.PlaybackIcons
import image.ImageComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.language.LanguageManager
import loading.loadingState
import app.membership.CampaignManager
import app.membership.MembershipApiClient
import app.engine.suspend.OrderStatusRepository
import app.engine.suspend.ReminderSyncer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.ktor.client.HttpClient
import place.PlaceApi
import placeui.PlaceViewModel
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.strings.LazyAssets
import app.strings.MonthColors
import resources.getSecondaryDescriptor
import resources.getVideoBack
import app.dratazo.SuspendBlock
import network.pitru.SheetApi
import network.pitru.SheetRepository
import sheetui.RequestFactory
import app.reward.ui.StateHolder
import store.LocalStore
import text.TextResolver
import app.theme.ChipColors
import theme.OverlayColors
import user.UserApi
import user.UserDataSource
import user.UserRepository
import user.UserSessionManager
import app.music.util.FlowUtils
import utils.AppContextUtils

/**
 * Koin definitions and composable bodies that share one class; [definitionIndex] picks the body to run.
 */
class KoinDefinitions(val definitionIndex: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used; only the index selects the body.
    constructor(ignored: Int, definitionIndex: Int) : this(definitionIndex)

    /**
     * Returns the built object for factory branches and Unit for composable branches; a mismatched
     * argument type throws ClassCastException at the first cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // The index is set at construction, so an instance always runs the same branch; any value
        // outside 0 to 28, negatives included, falls to the else branch.
        when (definitionIndex) {
            0 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // A null qualifier asks Koin for the unqualified HttpClient definition; this
                // SheetApi is the first link that indices 1 and 2 resolve from.
                return SheetApi(scope.get(HttpClient::class, null))
            }
            1 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // Needs the SheetApi from index 0 in the same Koin graph, or resolution fails
                // here.
                return SheetRepository(
                    scope.get(SheetApi::class, null),
                    scope.get(LanguageManager::class, null)
                )
            }
            2 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // Builds on the SheetRepository produced by index 1.
                return RequestFactory(scope.get(SheetRepository::class, null))
            }
            3 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // Index 4 resolves this client again by type to build CampaignManager.
                return MembershipApiClient(scope.get(HttpClient::class, null))
            }
            4 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // The membership preferences are served by the AppPreferences definition.
                return CampaignManager(
                    scope.get(MembershipApiClient::class, null),
                    scope.get(AppPreferences::class, null)
                )
            }
            5 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                return OrderStatusRepository(scope.get(HttpClient::class, null))
            }
            6 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // Combines the OrderStatusRepository from index 5 with the shared AppPreferences.
                return ReminderSyncer(
                    scope.get(OrderStatusRepository::class, null),
                    scope.get(AppPreferences::class, null)
                )
            }
            7 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // Takes nothing from the scope; whether this runs once or on every request depends
                // on whether Koin registers the body as a single or a factory.
                return PaymentManager()
            }
            8 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // Returns an Int resource id from the generated R class rather than a constructed
                // object.
                return com.fennevia.R.drawable.ic_notification_small
            }
            9 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // SupervisorJob lets one child coroutine fail without cancelling its siblings or
                // the scope, and Dispatchers.Default runs that work on the shared background pool.
                return CoroutineScope(SupervisorJob() + Dispatchers.Default)
            }
            10 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                val mandirOnLogout = FlowUtils.named("mandirOnLogout")
                // getOrNull yields null instead of throwing when no Function1 is registered under
                // that qualifier, so the value handed to SuspendBlock may be null.
                val function = scope.getOrNull<Function1<*, *>>(
                    Function1::class,
                    mandirOnLogout
                )
                // ApiClient is the DataStore type imported under that alias, so TokenManager
                // receives a DataStore, the analytics tracker and the wrapped optional function.
                return TokenManager(
                    scope.get(ApiClient::class, null),
                    scope.get(AnalyticsTracker::class, null),
                    SuspendBlock(function, scope, null)
                )
            }
            11 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // This branch and index 12 build their objects with no dependencies from the
                // scope.
                return StateHolder()
            }
            12 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                return LocalStore()
            }
            13 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The incoming changed value is not forwarded; updateChangedFlags(1) gives
                // loadingState a fixed flag set, the same pattern as indices 23 and 24.
                loadingState(composer, updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // (changed and 3) != 2 is true unless the flags report that no argument changed;
                // when shouldExecute returns false, the drawing is skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the back arrow with a text resolved through the composer and a test
                    // tag that UI tests can locate.
                    BottomNavIcon.draw(
                        AppContextUtils.backArrowIcon(),
                        TextResolver.resolve(getSecondaryDescriptor(), composer),
                        Modifier.testTag("dralarix_cart_review_top_bar_ic_back"),
                        ChipColors.chipHighlight,
                        composer,
                        384,
                        0
                    )
                } else {
                    // A skipped body must still move the composer past its group, or the slot
                    // table falls out of step with the previous composition.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // PlaceApi starts the chain that indices 16 to 18 build on.
                return PlaceApi(scope.get(HttpClient::class, null))
            }
            16 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                return ApiHolder(scope.get(PlaceApi::class, null))
            }
            17 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // Wraps the shared AnalyticsTracker; index 18 takes this object for its view
                // model.
                return BottomSheetAnalytics(scope.get(AnalyticsTracker::class, null))
            }
            18 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // Runtime parameters must come in order as place id, name and description, all
                // Strings; for example parametersOf("p1", "Name", "Desc") gives placeId "p1", and
                // fewer than three values make resolution fail.
                val placeId: String = parameters.elementAt(0, String::class)
                val placeName: String = parameters.elementAt(1, String::class)
                val description: String = parameters.elementAt(2, String::class)
                // Combines the three runtime strings with the ApiHolder from index 16 and the
                // BottomSheetAnalytics from index 17.
                return PlaceViewModel(
                    placeId,
                    placeName,
                    description,
                    scope.get(ApiHolder::class, null),
                    scope.get(BottomSheetAnalytics::class, null)
                )
            }
            19 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The icon is read from a lazy value and cast to IconSet, so the cast throws
                    // if that value holds another type.
                    val painter = IconRenderer.painterFor(
                        LazyAssets.overlayIcon.value as IconSet,
                        composer,
                        0
                    )
                    // The two-argument padding puts 0.75.dp on the left and right and 0.75.dp on
                    // the top and bottom of the image.
                    ImageComposables.image(
                        painter,
                        null,
                        Modifier.padding(0.75.dp, 0.75.dp),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        440,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // rotate(-90f) turns only the drawn content a quarter turn counterclockwise;
                    // the layout bounds from fillMaxWidth are measured unrotated.
                    ImageComposables.image(
                        IconRenderer.painterFor(
                            LazyAssets.rotatedArrow.value as IconSet,
                            composer,
                            0
                        ),
                        null,
                        Modifier.fillMaxWidth(1.0f).rotate(-90.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike index 19, the second argument here is the resolved video-back text,
                    // and the image gets a fixed 24.dp size.
                    ImageComposables.image(
                        IconRenderer.painterFor(
                            LazyAssets.videoBackIcon.value as IconSet,
                            composer,
                            0
                        ),
                        TextResolver.resolve(getVideoBack(), composer),
                        Modifier.size(24.dp),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        392,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The VolumeOff vector is built once and then reused from the cache.
                    var volumeOff: ImageVector? = FlowUtils.volumeOffIcon
                    // The vector is built only while the cached field is null; later compositions
                    // go straight to drawing.
                    if (volumeOff == null) {
                        // The 24 by 24 dp size matches the 24 by 24 viewport, so path coordinates
                        // map one to one onto dp.
                        val builder = ImageVector.Builder("VolumeOff", 24.dp, 24.dp, 24.0f, 24.0f)
                        val solidBrush = SolidColor(Color(0xFFFFFFFF))
                        // Each sub-path is a separate node list with its own brush; the capacity
                        // of 32 only presizes the list and does not cap the node count.
                        val nodes = ArrayList<PathNode>(32)
                        nodes.add(PathNode.MoveTo(16.5f, 12.0f))
                        nodes.add(PathNode.RelativeCurveTo(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f))
                        // Relative nodes are offsets from the current point: the curve from 16.5,
                        // 12.0 ends at 14.0, 7.97, and this step moves to 14.0, 10.18.
                        nodes.add(PathNode.RelativeVerticalTo(2.21f))
                        nodes.add(PathNode.RelativeLineTo(2.45f, 2.45f))
                        nodes.add(PathNode.RelativeCurveTo(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f))
                        // PathNode.Close is a single object, so the same instance closes each list
                        // below.
                        val close = PathNode.Close
                        nodes.add(close)
                        // NonZero fill with no stroke and full alpha draws each path as a solid
                        // filled shape only.
                        builder.addPath(
                            pathData = nodes,
                            pathFillType = PathFillType.NonZero,
                            fill = solidBrush,
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 0.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f
                        )
                        val solidBrush1 = SolidColor(Color(0xFFFFFFFF))
                        val nodes1 = ArrayList<PathNode>(32)
                        nodes1.add(PathNode.MoveTo(19.0f, 12.0f))
                        nodes1.add(PathNode.RelativeCurveTo(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f))
                        nodes1.add(PathNode.RelativeLineTo(1.51f, 1.51f))
                        nodes1.add(PathNode.CurveTo(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f))
                        nodes1.add(PathNode.RelativeCurveTo(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f))
                        nodes1.add(PathNode.RelativeVerticalTo(2.06f))
                        nodes1.add(PathNode.RelativeCurveTo(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f))
                        nodes1.add(close)
                        builder.addPath(
                            pathData = nodes1,
                            pathFillType = PathFillType.NonZero,
                            fill = solidBrush1,
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 0.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f
                        )
                        val solidBrush2 = SolidColor(Color(0xFFFFFFFF))
                        // The third path uses PathBuilder instead of a list: moveTo 4.27, 3.0 then
                        // lineTo 3.0, 4.27 and 7.73, 9.0, horizontalLineTo 3.0 gives 3.0, 9.0, and
                        // the next two relative steps reach 3.0, 15.0 and 7.0, 15.0.
                        val pathBuilder = PathBuilder()
                        pathBuilder.moveTo(4.27f, 3.0f)
                        pathBuilder.lineTo(3.0f, 4.27f)
                        pathBuilder.lineTo(7.73f, 9.0f)
                        pathBuilder.horizontalLineTo(3.0f)
                        pathBuilder.verticalLineToRelative(6.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.lineToRelative(5.0f, 5.0f)
                        pathBuilder.verticalLineToRelative(-6.73f)
                        pathBuilder.lineToRelative(4.25f, 4.25f)
                        pathBuilder.curveToRelative(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f)
                        pathBuilder.verticalLineToRelative(2.06f)
                        pathBuilder.curveToRelative(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f)
                        pathBuilder.lineTo(19.73f, 21.0f)
                        pathBuilder.lineTo(21.0f, 19.73f)
                        pathBuilder.lineToRelative(-9.0f, -9.0f)
                        pathBuilder.lineTo(4.27f, 3.0f)
                        pathBuilder.close()
                        // pathBuilder.nodes hands the collected nodes to addPath in the same form
                        // as the explicit lists.
                        builder.addPath(
                            pathData = pathBuilder.nodes,
                            pathFillType = PathFillType.NonZero,
                            fill = solidBrush2,
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 0.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f
                        )
                        val solidBrush3 = SolidColor(Color(0xFFFFFFFF))
                        val nodes2 = ArrayList<PathNode>(32)
                        // This last path returns from 12.0, 8.18 to its start at 12.0, 4.0 through
                        // VerticalTo before Close.
                        nodes2.add(PathNode.MoveTo(12.0f, 4.0f))
                        nodes2.add(PathNode.LineTo(9.91f, 6.09f))
                        nodes2.add(PathNode.LineTo(12.0f, 8.18f))
                        nodes2.add(PathNode.VerticalTo(4.0f))
                        nodes2.add(close)
                        builder.addPath(
                            pathData = nodes2,
                            pathFillType = PathFillType.NonZero,
                            fill = solidBrush3,
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 0.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f
                        )
                        // build() turns the four paths into one ImageVector, and storing it in
                        // FlowUtils lets every later call of this body reuse the same instance.
                        volumeOff = builder.build()
                        FlowUtils.volumeOffIcon = volumeOff
                    }
                    // Draws the vector with a description read from a lazy TextResource, tinted
                    // with OverlayColors.iconTint.
                    BottomNavIcon.draw(
                        volumeOff,
                        TextResolver.resolve(MonthColors.volumeOffDescription.value as TextResource, composer),
                        Modifier.size(24.dp),
                        OverlayColors.iconTint,
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Same fixed-flag delegation as index 13, here to the chips section.
                ChipPartsKt.chipsSection(composer, updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Delegates to the reel content the same way; the caller's flags are again not
                // passed on.
                ReelComposables.reelContent(composer, updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // This UserApi is the base that index 26 builds its repository on.
                return UserApi(scope.get(HttpClient::class, null))
            }
            26 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // Pairs UserApi with the DataStore imported under the ApiClient alias.
                return UserRepository(
                    scope.get(UserApi::class, null),
                    scope.get(ApiClient::class, null)
                )
            }
            27 -> {
                val scope = arg1 as Scope
                val parameters = arg2 as ParametersHolder
                // UserDataSource is resolved by type, and sessionFlow is read from the resolved
                // TokenManager when this definition runs.
                return UserSessionManager(
                    scope.get(UserDataSource::class, null),
                    scope.get<TokenManager>(TokenManager::class, null).sessionFlow
                )
            }
            28 -> {
                // Saved pager values: current page, offset fraction clamped to [-0.5, 0.5], page count.
                val saverScope = arg1 as SaverScope
                // The saved list keeps the order page, offset, count, and the restoring side has
                // to read the same positions.
                val values = arrayOfNulls<Any>(3)
                val pagerState = arg2 as PagerState
                values[0] = pagerState.currentPage
                // coerceIn keeps the fraction within half a page: 0.7 becomes 0.5, while -0.2
                // stays -0.2.
                values[1] = pagerState.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f)
                values[2] = pagerState.pageCount
                // The spread copies the three array slots into a read-only List.
                return listOf(*values)
            }
            else -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the stop icon with a fixed "Stop" label and no modifier; every index
                    // not matched above reaches this branch.
                    BottomNavIcon.draw(
                        PlaybackIcons.stopIcon(),
                        "Stop",
                        null,
                        Color(0L),
                        composer,
                        48,
                        12
                    )
                } else {
                    // As in the other composable branches, a skipped body still closes its group
                    // here.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
