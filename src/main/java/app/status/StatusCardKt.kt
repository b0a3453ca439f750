package app.status

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ui.CardLayerDrawer
import app.ui.DefaultActions
import app.ui.DefinitionFactory
import app.ui.ImageStateListener
import app.ui.PreviewRestart
import app.ui.ShareStartedCallback
import app.ui.VideoSourceDisposer
import billing.PaywallGate
import button.ButtonSize
import button.ButtonStyle
import button.IconPlacement
import callbacks.DefaultCallbacks
import com.fennevia.common.navigation.Destination
import androidx.navigation.NavController as Navigator
import composables.VideoCardRestart
import net.norvilor.ThemeLocals
import downloadicons.DownloadIcons
import editicons.EditIcons
import exporter.ImageExporter
import icons.ActionIcons
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import media.MediaComposables
import media.MediaPlayerState
import app.compose3.t4_2
import profile.MediaExporter
import profile.ProfileState
import profile.UserProfile
import profileicons.ProfileIcons
import resources.DrawableRes
import resources.StringRes
import routing.Routes
import app.theme.AppTheme
import theme.BrandColors
import theme.ThemeShapes
import video.VideoPlayerState
import video.VideoPlayerViews

@JvmField
val composableLambdaPrimary: z2.d_2 = z2.d_2(DefinitionFactory(25), false, 1525616435)

@JvmField
val composableLambdaSecondary: z2.d_2 = z2.d_2(DefinitionFactory(26), false, 892267463)

/**
 * Draws one player-backed item in a box: an optional blurred preview, then the player, a thumbnail
 * while the player is not active on this url, and a loading overlay. Later children of a box draw
 * over earlier ones, so this order sets the stacking.
 */
fun MediaCard(player: MediaPlayerState?, url: String, showPreview: Boolean, composer: r2.o_2, changed: Int) {
    val composer = composer as r2.s_2
    composer.f0(-1044672325)
    // Slot 0 (0xe) is player, slot 1 (0x70) is url and slot 2 (0x380) is showPreview. A slot
    // already filled by the caller's `changed` is kept as is; bit 8 chooses which of the two
    // comparisons is used for player.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.g(player) else composer.i(player)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(url)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(showPreview)) 256 else 128)
    }
    // 0x93 picks bit 0 and the low bit of each slot. The masked value equals 146 = 2 + 16 + 128
    // only when all three slots read 2.
    if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
        val playerBits = dirty and 0xe
        val playerChanged = playerBits == 4 || ((dirty and 8) != 0 && composer.i(player))
        var disposer = composer.R()
        val empty = r2.n_2.a
        // PlayerDisposable captures only player, so a url change alone keeps the stored instance.
        if (playerChanged || disposer === empty) {
            disposer = PlayerDisposable(player, 0)
            composer.o0(disposer)
        }
        val urlBits = dirty and 0x70
        r2.i_2.c(player, url, disposer as Function1<*, *>, composer)
        val companion = f3.o_2.b
        val fillModifier = r1.m2.d(companion, 1.0f)
        val topStart = f3.c_2.a
        // Box node
        val measurePolicy = r1.q_2.d(topStart, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(fillModifier, composer)
        val constructor = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = g4.i_2.f
        r2.i_2.J(measurePolicy, setMeasurePolicy, composer)
        val setLocalMap = g4.i_2.e
        r2.i_2.J(localMap, setLocalMap, composer)
        val setCompositeKey = g4.i_2.g_2
        r2.i_2.w(composer, compositeKey, setCompositeKey)
        val updateNode = g4.i_2.h_2
        r2.i_2.F(composer, updateNode)
        val setModifier = g4.i_2.d
        r2.i_2.J(materialized, setModifier, composer)
        if (showPreview) {
            composer.d0(-1492323843)
            MediaPreview(url, composer, 0)
            composer.q(false)
        } else {
            composer.d0(982628033)
            composer.q(false)
        }
        val playerActive: Boolean
        if (player != null) {
            composer.d0(982702154)
            // The launch effect captures both player and url, so a change in either rebuilds it.
            // urlBits == 32 (4 shl 3) is the url slot reporting a change.
            val effectChanged = (playerBits == 4 || ((dirty and 8) != 0 && composer.i(player))) or (urlBits == 32)
            var effect = composer.R()
            if (effectChanged || effect === empty) {
                effect = PlayerLaunchEffect(player, url, null, 0)
                composer.o0(effect)
            }
            r2.i_2.g(player, url, effect as Function2<*, *, *>, composer)
            // Player and url bits pass through in slots 0 and 1, and 0x188 supplies fixed bits for
            // the modifier slot and bit 8. showPreview moves from slot 2 to slot 4 (0x380 shl 6 =
            // 0xe000), matching MediaPlayer's fifth parameter.
            MediaComposables.MediaPlayer(player, url, r1.m2.d(companion, 1.0f), !showPreview, showPreview, composer,
                    playerBits or 0x188 or urlBits or (0xe000 and (dirty shl 6)), 0)
            val playing = r2.i_2.n(player.isPlaying, composer, 0)
            val currentUrl = r2.i_2.n(player.currentUrl, composer, 0)
            // The thumbnail is hidden only while this player is playing and its current url equals
            // this card's url. A player busy with a different url leaves the thumbnail visible.
            playerActive = (playing.value as Boolean) && (currentUrl.value as String?) == url
            composer.q(false)
        } else {
            composer.d0(983376900)
            composer.q(false)
            playerActive = false
        }
        // With a preview, the thumbnail sits in its own box above a second MediaPreview. Without
        // one, it is drawn directly on the media background color.
        if (!playerActive) {
            composer.d0(983666812)
            if (showPreview) {
                composer.d0(983677228)
                val thumbnailModifier = r1.m2.d(companion, 1.0f)
                val thumbnailPolicy = r1.q_2.d(topStart, false)
                val thumbnailKey = composer.T.hashCode()
                val thumbnailLocalMap = composer.m()
                val thumbnailMaterialized = f3.a_2.c(thumbnailModifier, composer)
                composer.h0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.r0()
                }
                r2.i_2.J(thumbnailPolicy, setMeasurePolicy, composer)
                r2.i_2.J(thumbnailLocalMap, setLocalMap, composer)
                i1.x0_2.v(thumbnailKey, composer, setCompositeKey, composer, updateNode)
                r2.i_2.J(thumbnailMaterialized, setModifier, composer)
                MediaPreview(url, composer, 0)
                kc.k_2.a(url, null, r1.m2.d(companion, 1.0f), null, null, e4.l_2.b, null, composer, 1573296, 1976)
                composer.q(true)
                composer.q(false)
            } else {
                composer.d0(984083576)
                val thumbnailModifier = r1.m2.d(companion, 1.0f)
                composer.k(ThemeLocals.theme) as AppTheme
                kc.k_2.a(url, null, l1.m_2.g(thumbnailModifier, AppTheme.colors.mediaBackground, m3.g0_2.b), null, null,
                        e4.l_2.a, null, composer, 1572912, 1976)
                composer.q(false)
            }
            composer.q(false)
        } else {
            composer.d0(984440417)
            composer.q(false)
        }
        if (player != null) {
            composer.d0(984478175)
            if (r2.i_2.n(player.isLoading, composer, 0).value as Boolean) {
                composer.d0(-1492260234)
                LoadingOverlay(composer, 0)
            } else {
                composer.d0(984593185)
            }
            composer.q(false)
            composer.q(false)
        } else {
            composer.d0(984603105)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = MediaCardRestart(player, url, showPreview, changed)
    }
}

/**
 * Blurred copy of model under a translucent scrim. It has a single parameter, so the skip test is
 * (dirty and 3) != 2.
 */
fun MediaPreview(model: Any?, composer: r2.o_2, changed: Int) {
    val composer = composer as r2.s_2
    composer.f0(-333560961)
    val dirty = (if (composer.i(model)) 4 else 2) or changed
    if (composer.U(dirty and 1, (dirty and 3) != 2)) {
        val companion = f3.o_2.b
        val fillModifier = r1.m2.d(companion, 1.0f)
        composer.k(ThemeLocals.theme) as AppTheme
        val background = AppTheme.colors.mediaBackground
        val rectangle = m3.g0_2.b
        val backgroundModifier = l1.m_2.g(fillModifier, background, rectangle)
        val measurePolicy = r1.q_2.d(f3.c_2.a, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(backgroundModifier, composer)
        val constructor = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composer)
        r2.i_2.J(localMap, g4.i_2.e, composer)
        r2.i_2.w(composer, compositeKey, g4.i_2.g_2)
        r2.i_2.F(composer, g4.i_2.h_2)
        r2.i_2.J(materialized, g4.i_2.d, composer)
        // Blurred image with a dark scrim on top
        kc.k_2.a(model, null, j3.g.b(r1.m2.d(companion, 1.0f), 32f), null, null, e4.l_2.a, null, composer,
                (dirty and 0xe) or 0x1801b0, 1976)
        r1.q_2.a(l1.m_2.g(r1.m2.d(companion, 1.0f), m3.w_2.c(m3.w_2.b, 0.3f), rectangle), composer, 6)
        composer.q(true)
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = PreviewRestart(model, changed, 3)
    }
}

/**
 * Stream-backed video item. Unlike MediaCard, it always runs both comparisons for player and url,
 * even when the caller's `changed` already fills those slots.
 */
fun VideoCard(player: VideoPlayerState?, url: String, composer: r2.o_2, changed: Int) {
    val composer = composer as r2.s_2
    composer.f0(-2141249287)
    val dirty = (if (composer.i(player)) 4 else 2) or changed or (if (composer.g(url)) 32 else 16)
    if (composer.U(dirty and 1, (dirty and 0x13) != 18)) {
        val playerChanged = (dirty and 0xe) == 4 || composer.i(player)
        val urlBits = dirty and 0x70
        val effectChanged = playerChanged or (urlBits == 32)
        var effect = composer.R()
        if (effectChanged || effect === r2.n_2.a) {
            effect = VideoLaunchEffect(player, url, null, 0)
            composer.o0(effect)
        }
        r2.i_2.g(player, url, effect as Function2<*, *, *>, composer)
        val companion = f3.o_2.b
        val fillModifier = r1.m2.d(companion, 1.0f)
        val measurePolicy = r1.q_2.d(f3.c_2.a, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(fillModifier, composer)
        val constructor = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composer)
        r2.i_2.J(localMap, g4.i_2.e, composer)
        r2.i_2.w(composer, compositeKey, g4.i_2.g_2)
        r2.i_2.F(composer, g4.i_2.h_2)
        r2.i_2.J(materialized, g4.i_2.d, composer)
        composer.b0(-1414009547, player)
        VideoPlayerViews.VideoPlayer(r1.m2.d(companion, 1.0f), url, player != null, false, player, true, null, null, null,
                composer, urlBits or 0x38c06 or ((dirty shl 12) and 0xe000), 448)
        composer.q(false)
        if (player != null) {
            composer.d0(-884287389)
            // The overlay shows only while the stream reports buffering; a null player never shows
            // it.
            if (r2.i_2.n(player.isBuffering, composer, 0).value as Boolean) {
                composer.d0(-1413995724)
                LoadingOverlay(composer, 0)
            } else {
                composer.d0(-884174301)
            }
            composer.q(false)
            composer.q(false)
        } else {
            composer.d0(-884164381)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = VideoCardRestart(player, url, changed, 2)
    }
}

/**
 * isVideo picks the path. For video, the payload type then picks MediaCard (PlayerVideoPayload) or
 * VideoCard (StreamVideoPayload). A video with any other payload type ends in the throw below.
 * Images use the image loader with a loader overlay.
 */
fun StatusItem(
    widget: StatusWidget,
    isVideo: Boolean,
    video: VideoPayload,
    showPreview: Boolean,
    onImageState: (Any?) -> Unit,
    composer: r2.o_2,
    changed: Int
) {
    val media = widget.media
    val composer = composer as r2.s_2
    composer.f0(-500361013)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.g(widget) else composer.i(widget)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(isVideo)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.g(video) else composer.i(video)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(showPreview)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onImageState)) 16384 else 8192)
    }
    if (composer.U(dirty and 1, (dirty and 0x2493) != 9362)) {
        val isStream = video is StreamVideoPayload
        val empty = r2.n_2.a
        // A stream payload gets a VideoSourceDisposer for its player and the media url even when
        // isVideo is false. It is rebuilt when the video slot (0x380) reads 256, or when bit 0x200
        // forces a direct comparison.
        if (isStream) {
            composer.d0(1576954777)
            val player = (video as StreamVideoPayload).player
            val url = media.url
            val videoChanged = (dirty and 0x380) == 256 || ((dirty and 0x200) != 0 && composer.i(video))
            var disposer = composer.R()
            if (videoChanged || disposer === empty) {
                disposer = VideoSourceDisposer(video, 8)
                composer.o0(disposer)
            }
            r2.i_2.c(player, url, disposer as Function1<*, *>, composer)
            composer.q(false)
        } else {
            composer.d0(1577075863)
            composer.q(false)
        }
        if (isVideo) {
            composer.d0(1577114117)
            val urlChanged = composer.g(media.url)
            var encoded = composer.R()
            if (urlChanged || encoded === empty) {
                // Only spaces are escaped, and only when the url changes: "my clip.mp4" becomes
                // "my%20clip.mp4". Other reserved characters pass through unchanged.
                encoded = media.url.replace(" ", "%20")
                composer.o0(encoded)
            }
            val encodedUrl = encoded as String
            if (video is PlayerVideoPayload) {
                composer.d0(189426724)
                // StatusItem's showPreview bits (0x1c00) shift down 3 into MediaCard's slot 2
                // (0x380). The player and url slots are left 0 apart from bit 8, so MediaCard
                // compares them itself.
                MediaCard(video.player, encodedUrl, showPreview, composer, ((dirty shr 3) and 0x380) or 8)
                composer.q(false)
            } else {
                // Only the two payload types above are handled; reaching this with any other type
                // throws.
                if (!isStream) {
                    throw n1.r1_2.t(composer, 189425292, false)
                }
                composer.d0(189429684)
                VideoCard((video as StreamVideoPayload).player, encodedUrl, composer, 8)
                composer.q(false)
            }
            composer.q(false)
        } else {
            composer.d0(1577492968)
            var stateHolder = composer.R()
            // The image state holder is created once and starts at kc.d_2.a. Besides the checks
            // below, it is only handed to ImageStateListener.
            if (stateHolder === empty) {
                stateHolder = r2.i_2.y(kc.d_2.a)
                composer.o0(stateHolder)
            }
            val imageState = stateHolder as r2.z0_2
            val companion = f3.o_2.b
            val fillModifier = r1.m2.d(companion, 1.0f)
            val measurePolicy = r1.q_2.d(f3.c_2.a, false)
            val compositeKey = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = f3.a_2.c(fillModifier, composer)
            val constructor = g4.i_2.b
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = g4.i_2.f
            r2.i_2.J(measurePolicy, setMeasurePolicy, composer)
            val setLocalMap = g4.i_2.e
            r2.i_2.J(localMap, setLocalMap, composer)
            val setCompositeKey = g4.i_2.g_2
            r2.i_2.w(composer, compositeKey, setCompositeKey)
            val updateNode = g4.i_2.h_2
            r2.i_2.F(composer, updateNode)
            val setModifier = g4.i_2.d
            r2.i_2.J(materialized, setModifier, composer)
            // The blurred preview appears only when showPreview is on and the state is kc.g.
            if (showPreview && imageState.value is kc.g) {
                composer.d0(-806206477)
                MediaPreview(media.url, composer, 0)
                composer.q(false)
            } else {
                composer.d0(-806142090)
                composer.q(false)
            }
            // The loader covers the image while the state is kc.f_2 or kc.d_2, the initial value,
            // so it is visible from the first frame.
            if (imageState.value !is kc.f_2 && imageState.value !is kc.d_2) {
                composer.d0(-805356426)
                composer.q(false)
            } else {
                composer.d0(-805943597)
                val loaderArea = r1.m2.d(companion, 1.0f)
                val themeLocal = ThemeLocals.theme
                composer.k(themeLocal) as AppTheme
                val colors = AppTheme.colors
                val loaderBackground = l1.m_2.g(loaderArea, colors.mediaBackground, m3.g0_2.b)
                val loaderPolicy = r1.q_2.d(f3.c_2.e, false)
                val loaderKey = composer.T.hashCode()
                val loaderLocalMap = composer.m()
                val loaderMaterialized = f3.a_2.c(loaderBackground, composer)
                composer.h0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.r0()
                }
                r2.i_2.J(loaderPolicy, setMeasurePolicy, composer)
                r2.i_2.J(loaderLocalMap, setLocalMap, composer)
                i1.x0_2.v(loaderKey, composer, setCompositeKey, composer, updateNode)
                r2.i_2.J(loaderMaterialized, setModifier, composer)
                val loaderTag = h4.t1_2.k(r1.m2.p(companion, 36f), "status_background_media_loader_2")
                composer.k(themeLocal) as AppTheme
                t4_2.a(loaderTag, colors.loader, 3f, 0L, 0, 0.0f, composer, 390, 56)
                composer.q(true)
                composer.q(false)
            }
            val imageUrl = media.url
            val imageTag = h4.t1_2.k(r1.m2.d(companion, 1.0f), "status_background_media_image")
            val contentScale = if (showPreview) e4.l_2.c else e4.l_2.a
            // Only onImageState's slot reading 16384 (4 shl 12) rebuilds the listener; imageState
            // is the stable holder created above.
            val callbackChanged = (dirty and 0xe000) == 16384
            var listener = composer.R()
            if (callbackChanged || listener === empty) {
                listener = ImageStateListener(onImageState, imageState, 2)
                composer.o0(listener)
            }
            kc.k_2.a(imageUrl, null, imageTag, listener as Function1<*, *>, null, contentScale, null, composer, 432, 1960)
            composer.q(true)
            composer.q(false)
        }
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = StatusItemRestart(widget, isVideo, video, showPreview, onImageState, changed)
    }
}

/**
 * Profile header made of a decorative border, name and bio rows, and the photo in a flower frame,
 * plus an edit badge when editable. readOnly turns off the name, bio and photo clicks and hides
 * the badge.
 */
fun ProfileCard(
    profile: UserProfile?,
    onCardClick: (() -> Unit)?,
    onPhotoClick: (() -> Unit)?,
    onNameClick: (() -> Unit)?,
    onAboutClick: (() -> Unit)?,
    readOnly: Boolean,
    composer: r2.o_2,
    changed: Int
) {
    val composer = composer as r2.s_2
    composer.f0(1520114602)
    val boxScope = r1.t_2.a
    // Slot 0 holds the fixed box scope, so profile is slot 1 and readOnly is slot 6 (0x380000).
    var dirty = if ((changed and 6) == 0) (if (composer.g(boxScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(profile) else composer.i(profile)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onCardClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onPhotoClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onNameClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.i(onAboutClick)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(readOnly)) 1048576 else 524288)
    }
    // 0x92493 covers bit 0 and the low bit of seven slots; 599186 = 0x92492 means every slot reads
    // 2.
    if (composer.U(dirty and 1, (dirty and 0x92493) != 599186)) {
        composer.Z()
        if ((changed and 1) != 0 && !composer.D()) {
            composer.X()
        }
        composer.r()
        val defaultImage = r2.i_2.n(ProfileState.defaultImageUrl, composer, 0)
        // A blank or missing profile image falls back to ProfileState.defaultImageUrl. If that is
        // also null or blank, the icon placeholder is drawn further down.
        val imageUrl: String? = profile?.imageUrl?.takeUnless { it.isBlank() } ?: (defaultImage.value as String?)
        // Blank strings count as missing, so a name of "  " shows the placeholder rather than an
        // empty row.
        val fullName = profile?.fullName?.takeUnless { it.isBlank() }
        val bio = profile?.bio?.takeUnless { it.isBlank() }
        val namePlaceholder = xb.p_2.L(StringRes.namePlaceholder.value as ec0.e0_2, composer)
        val bioPlaceholder = xb.p_2.L(StringRes.bioPlaceholder.value as ec0.e0_2, composer)
        val readOnlyBioPlaceholder = xb.p_2.L(StringRes.readOnlyBioPlaceholder.value as ec0.e0_2, composer)
        // A read-only card without a name is not shown
        if (!(readOnly && fullName == null)) {
            composer.d0(-399803356)
            val companion = f3.o_2.b
            val widthModifier = r1.m2.f(companion, 1.0f)
            val bottomCenter = f3.c_2.h
            val bottomAligned = boxScope.b(widthModifier, bottomCenter)
            // headerHeight is used both for the border column's inset and for the text block's
            // height; change both together.
            val headerHeight = 64f
            val borderArea = r1.e_2.B(bottomAligned, 0.0f, 0.0f, 0.0f, headerHeight, 7)
            val verticalArrangement = r1.k_2.c
            val start = f3.c_2.m
            val borderPolicy = r1.v_2.a(verticalArrangement, start, composer, 0)
            val borderKey = composer.T.hashCode()
            val borderLocalMap = composer.m()
            val borderMaterialized = f3.a_2.c(borderArea, composer)
            val constructor = g4.i_2.b
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = g4.i_2.f
            r2.i_2.J(borderPolicy, setMeasurePolicy, composer)
            val setLocalMap = g4.i_2.e
            r2.i_2.J(borderLocalMap, setLocalMap, composer)
            val setCompositeKey = g4.i_2.g_2
            r2.i_2.w(composer, borderKey, setCompositeKey)
            val updateNode = g4.i_2.h_2
            r2.i_2.F(composer, updateNode)
            val setModifier = g4.i_2.d
            r2.i_2.J(borderMaterialized, setModifier, composer)
            l1.m_2.c(ec0.n_2.a(DrawableRes.decorativeBorder.value as ec0.f_2, composer, 0), null,
                    h4.t1_2.k(r1.m2.f(r1.m2.h(companion, 10f), 1.0f),
                    "status_background_media_decorative_border_status_image"), null, e4.l_2.g, 0.0f, null, composer,
                    25016, 104)
            composer.q(true)
            val textArea = boxScope.b(r1.m2.h(r1.m2.f(companion, 1.0f), headerHeight), bottomCenter)
            val themeLocal = ThemeLocals.theme
            composer.k(themeLocal) as AppTheme
            val colors = AppTheme.colors
            val surface = colors.surface
            val rectangle = m3.g0_2.b
            val textBackground = l1.m_2.g(textArea, surface, rectangle)
            val textPolicy = r1.v_2.a(verticalArrangement, start, composer, 0)
            val textKey = composer.T.hashCode()
            val textLocalMap = composer.m()
            val textMaterialized = f3.a_2.c(textBackground, composer)
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            r2.i_2.J(textPolicy, setMeasurePolicy, composer)
            r2.i_2.J(textLocalMap, setLocalMap, composer)
            i1.x0_2.v(textKey, composer, setCompositeKey, composer, updateNode)
            r2.i_2.J(textMaterialized, setModifier, composer)
            val nameRowWidth = r1.m2.f(companion, 1.0f)
            val rowHeight = 32f
            val nameRowSize = r1.m2.h(nameRowWidth, rowHeight)
            composer.k(themeLocal) as AppTheme
            val nameGradientStart = m3.w_2(colors.nameGradientStart)
            composer.k(themeLocal) as AppTheme
            val nameGradientEnd = m3.w_2(colors.nameGradientEnd)
            val nameBackground = l1.m_2.f(nameRowSize, lk.d_2.s(listOf(nameGradientStart, nameGradientEnd)), null, 6)
            // The name and bio rows share contentStart so their text lines up. 152 is larger than
            // the frame's 12 + 136 = 148.
            val contentStart = 152f
            val nameRowTag = h4.t1_2.k(r1.e_2.B(nameBackground, contentStart, 0.0f, 0.0f, 0.0f, 14), "status_card_name_row")
            val editable = !readOnly
            val nameRow = MediaComposables.clickableWhen(nameRowTag, null, editable, onNameClick, composer,
                    (dirty shl 3) and 0x70000, 11)
            val centerStart = f3.c_2.d
            val namePolicy = r1.q_2.d(centerStart, false)
            val nameKey = composer.T.hashCode()
            val nameLocalMap = composer.m()
            val nameMaterialized = f3.a_2.c(nameRow, composer)
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            r2.i_2.J(namePolicy, setMeasurePolicy, composer)
            r2.i_2.J(nameLocalMap, setLocalMap, composer)
            i1.x0_2.v(nameKey, composer, setCompositeKey, composer, updateNode)
            r2.i_2.J(nameMaterialized, setModifier, composer)
            // namePlaceholder only appears in editable mode, because a read-only card with no name
            // draws nothing.
            val nameText = fullName ?: namePlaceholder
            val white = m3.w_2.d
            val nameTag = h4.t1_2.k(companion, "status_background_media_status_profile_name_placeholder")
            var nameLayout = composer.R()
            val empty = r2.n_2.a
            if (nameLayout === empty) {
                nameLayout = DefaultCallbacks(10)
                composer.o0(nameLayout)
            }
            gb0.c_2.f(nameText, null, nameLayout as Function1<*, *>, nameTag, white, c5.k_2(3), 0, false, 0, 0, null,
                    composer, 28032, 0, 1986)
            composer.q(true)
            val aboutRowSize = r1.m2.h(r1.m2.f(companion, 1.0f), rowHeight)
            val aboutGradientStart = m3.w_2(BrandColors.aboutGradientStart)
            val aboutGradientEnd = m3.w_2(BrandColors.aboutGradientEnd)
            val aboutRow = MediaComposables.clickableWhen(h4.t1_2.k(r1.e_2.B(l1.m_2.f(aboutRowSize,
                    lk.d_2.w(listOf(aboutGradientStart, aboutGradientEnd), 0L, 0L, 14), null, 6), contentStart, 0.0f,
                    0.0f, 0.0f, 14), "status_card_about_row"), null, editable, onAboutClick, composer,
                    dirty and 0x70000, 11)
            val aboutPolicy = r1.q_2.d(centerStart, false)
            val aboutKey = composer.T.hashCode()
            val aboutLocalMap = composer.m()
            val aboutMaterialized = f3.a_2.c(aboutRow, composer)
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            r2.i_2.J(aboutPolicy, setMeasurePolicy, composer)
            r2.i_2.J(aboutLocalMap, setLocalMap, composer)
            i1.x0_2.v(aboutKey, composer, setCompositeKey, composer, updateNode)
            r2.i_2.J(aboutMaterialized, setModifier, composer)
            // A missing bio shows a different placeholder in read-only mode than in editable mode.
            val aboutText = bio ?: if (readOnly) readOnlyBioPlaceholder else bioPlaceholder
            composer.k(themeLocal) as AppTheme
            val aboutColor = colors.secondaryText
            val aboutTag = h4.t1_2.k(companion, "status_background_media_status_profile_bio_placeholder")
            var aboutLayout = composer.R()
            if (aboutLayout === empty) {
                aboutLayout = DefaultCallbacks(11)
                composer.o0(aboutLayout)
            }
            gb0.c_2.f(aboutText, null, aboutLayout as Function1<*, *>, aboutTag, aboutColor, c5.k_2(3), 0, false, 0, 0,
                    null, composer, 3456, 0, 1986)
            composer.q(true)
            composer.q(true)
            val photoArea = r1.e_2.u(r1.e_2.B(boxScope.b(r1.m2.p(companion, 136f), f3.c_2.g), 12f, 0.0f, 0.0f, 0.0f, 14),
                    0.0f, 8f, 1)
            val topStart = f3.c_2.a
            val framePolicy = r1.q_2.d(topStart, false)
            val frameKey = composer.T.hashCode()
            val frameLocalMap = composer.m()
            val frameMaterialized = f3.a_2.c(photoArea, composer)
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            r2.i_2.J(framePolicy, setMeasurePolicy, composer)
            r2.i_2.J(frameLocalMap, setLocalMap, composer)
            i1.x0_2.v(frameKey, composer, setCompositeKey, composer, updateNode)
            r2.i_2.J(frameMaterialized, setModifier, composer)
            l1.m_2.c(ec0.n_2.a(DrawableRes.flowerFrame.value as ec0.f_2, composer, 0), null,
                    h4.t1_2.k(r1.m2.d(companion, 1.0f), "status_background_media_flower_frame_image"), null, e4.l_2.b,
                    0.0f, null, composer, 25016, 104)
            val photoSize = r1.m2.p(companion, 100f)
            val center = f3.c_2.e
            val photoAligned = boxScope.b(photoSize, center)
            val photoPolicy = r1.q_2.d(topStart, false)
            val photoKey = composer.T.hashCode()
            val photoLocalMap = composer.m()
            val photoMaterialized = f3.a_2.c(photoAligned, composer)
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            r2.i_2.J(photoPolicy, setMeasurePolicy, composer)
            r2.i_2.J(photoLocalMap, setLocalMap, composer)
            i1.x0_2.v(photoKey, composer, setCompositeKey, composer, updateNode)
            r2.i_2.J(photoMaterialized, setModifier, composer)
            val photoTag = h4.t1_2.k(j3.g.c(r1.m2.d(companion, 1.0f), z1.h.a), "status_card_photo")
            val photoClickFlags = (dirty shl 6) and 0x70000
            val photoClickable = MediaComposables.clickableWhen(photoTag, null, editable, onPhotoClick, composer,
                    photoClickFlags, 11)
            val clipPolicy = r1.q_2.d(topStart, false)
            val clipKey = composer.T.hashCode()
            val clipLocalMap = composer.m()
            val clipMaterialized = f3.a_2.c(photoClickable, composer)
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            r2.i_2.J(clipPolicy, setMeasurePolicy, composer)
            r2.i_2.J(clipLocalMap, setLocalMap, composer)
            i1.x0_2.v(clipKey, composer, setCompositeKey, composer, updateNode)
            r2.i_2.J(clipMaterialized, setModifier, composer)
            // isNullOrBlank covers both a null default image url and a blank one.
            if (!imageUrl.isNullOrBlank()) {
                composer.d0(-211984984)
                kc.k_2.a(imageUrl, "User Avatar",
                        h4.t1_2.k(r1.e_2.u(r1.m2.d(companion, 1.0f), 0.0f, 0.4f, 1),
                        "status_background_media_image_2"), null, null, e4.l_2.a, null, composer, 1573296, 1976)
                composer.q(false)
            } else {
                composer.d0(-211499400)
                val placeholderArea = r1.m2.d(companion, 1.0f)
                composer.k(themeLocal) as AppTheme
                val placeholderBackground = l1.m_2.g(placeholderArea, colors.avatarPlaceholder, rectangle)
                val placeholderPolicy = r1.q_2.d(center, false)
                val placeholderKey = composer.T.hashCode()
                val placeholderLocalMap = composer.m()
                val placeholderMaterialized = f3.a_2.c(placeholderBackground, composer)
                composer.h0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.r0()
                }
                r2.i_2.J(placeholderPolicy, setMeasurePolicy, composer)
                r2.i_2.J(placeholderLocalMap, setLocalMap, composer)
                i1.x0_2.v(placeholderKey, composer, setCompositeKey, composer, updateNode)
                r2.i_2.J(placeholderMaterialized, setModifier, composer)
                val profileIcon = ProfileIcons.profileFilled()
                composer.k(themeLocal) as AppTheme
                val iconTint = colors.avatarIcon
                o2.y1_2.b(profileIcon, null, h4.t1_2.k(r1.m2.p(companion, 44f), "status_background_media_ic_profile_filled"),
                        iconTint, composer, 432, 0)
                composer.q(true)
                composer.q(false)
            }
            composer.q(true)
            composer.q(true)
            // The edit badge exists only in editable mode. It is always enabled and opens the
            // photo handler.
            if (!readOnly) {
                composer.d0(2033428569)
                val badge = MediaComposables.clickableWhen(h4.t1_2.k(boxScope.b(r1.m2.p(r1.e_2.t(companion, -14f, -20f),
                        rowHeight), f3.c_2.i), "status_card_edit_badge"), null, true, onPhotoClick, composer,
                        photoClickFlags or 0xc00, 11)
                val badgePolicy = r1.q_2.d(center, false)
                val badgeKey = composer.T.hashCode()
                val badgeLocalMap = composer.m()
                val badgeMaterialized = f3.a_2.c(badge, composer)
                composer.h0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.r0()
                }
                r2.i_2.J(badgePolicy, setMeasurePolicy, composer)
                r2.i_2.J(badgeLocalMap, setLocalMap, composer)
                i1.x0_2.v(badgeKey, composer, setCompositeKey, composer, updateNode)
                r2.i_2.J(badgeMaterialized, setModifier, composer)
                val pencil = EditIcons.pencil()
                val editDescription = xb.p_2.L(StringRes.editProfile.value as ec0.e0_2, composer)
                val unspecified = m3.w_2.h_2
                o2.y1_2.b(pencil, editDescription, r1.m2.p(h4.t1_2.k(companion, "status_background_media_ic_pencil"), 26f),
                        unspecified, composer, 3456, 0)
                composer.q(true)
                composer.q(false)
            } else {
                composer.d0(2034318455)
                composer.q(false)
            }
            composer.q(true)
            composer.q(false)
        } else {
            composer.d0(-393602984)
            composer.q(false)
        }
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = ProfileCardRestart(profile, onCardClick, onPhotoClick, onNameClick, onAboutClick, readOnly, changed)
    }
}

/**
 * Stacks three layers. First, a read-only ProfileCardLayout wrapped with
 * LayerRecorder(profileLayer, 0) and given no-op clicks. Then the media box wrapped with
 * LayerRecorder(mediaLayer, 1). On top, an interactive ProfileCardLayout whose clicks go to
 * onEditClick.
 */
fun StatusSection(
    widget: StatusWidget,
    isVideo: Boolean,
    video: VideoPayload,
    showPreview: Boolean,
    profile: UserProfile?,
    mediaLayer: p3.c_2,
    profileLayer: p3.c_2,
    onImageState: (Any?) -> Unit,
    onEditClick: (Any?) -> Unit,
    composer: r2.o_2,
    changed: Int
) {
    val composer = composer as r2.s_2
    composer.f0(-169187950)
    val boxScope = r1.t_2.a
    var dirty = if ((changed and 6) == 0) (if (composer.g(boxScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(widget) else composer.i(widget)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(isVideo)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.g(video) else composer.i(video)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(showPreview)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (if ((changed and 0x40000) == 0) composer.g(profile) else composer.i(profile)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or
                (if (if ((changed and 0x200000) == 0) composer.g(mediaLayer) else composer.i(mediaLayer)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or
                (if (if ((changed and 0x1000000) == 0) composer.g(profileLayer) else composer.i(profileLayer)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.i(onImageState)) 67108864 else 33554432)
    }
    val dirtyAll = if ((changed and 0x30000000) == 0) {
        dirty or (if (composer.i(onEditClick)) 536870912 else 268435456)
    } else {
        dirty
    }
    // Ten slots fill bits 1–30; 306783378 = 0x12492492 means every slot reads 2.
    if (composer.U(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378)) {
        val companion = f3.o_2.b
        val matchParent = boxScope.a(companion)
        var semanticsBlock = composer.R()
        val empty = r2.n_2.a
        if (semanticsBlock === empty) {
            semanticsBlock = DefaultCallbacks(7)
            composer.o0(semanticsBlock)
        }
        val semanticsProperties = semanticsBlock as Function1<*, *>
        val semanticsModifier = matchParent.then(o4.c_2(semanticsProperties))
        // profileLayer is slot 7 (bits 22–24), and 8388608 = 4 shl 21 is that slot reporting a
        // change.
        val profileLayerChanged = (dirtyAll and 0x1c00000) == 8388608 ||
                ((dirtyAll and 0x1000000) != 0 && composer.i(profileLayer))
        var profileRecorder = composer.R()
        if (profileLayerChanged || profileRecorder === empty) {
            profileRecorder = LayerRecorder(profileLayer, 0)
            composer.o0(profileRecorder)
        }
        val recordedProfile = j3.g.g(semanticsModifier, profileRecorder as Function1<*, *>)
        var noOpHolder = composer.R()
        if (noOpHolder === empty) {
            noOpHolder = DefaultActions(14)
            composer.o0(noOpHolder)
        }
        val noOpClick = noOpHolder as () -> Unit
        val profileFlags = (dirtyAll shr 15) and 0xe
        // 0x180030 gives the onCardClick and readOnly slots fixed values, and shr 15 moves
        // profile's slot 5 bits (0x70000) to slot 0. Defaults mask 28 = 4 + 8 + 16 routes the
        // photo, name and about clicks to noOpClick. Because readOnly is true, this copy draws
        // nothing when the profile has no full name, while the overlay copy still shows its
        // placeholder.
        ProfileCardLayout(profile, noOpClick, null, null, null, recordedProfile, true, composer, 0x180030 or profileFlags, 28)
        val contentModifier = boxScope.a(companion)
        val mediaLayerChanged = (dirtyAll and 0x380000) == 1048576 ||
                ((dirtyAll and 0x200000) != 0 && composer.i(mediaLayer))
        var mediaRecorder = composer.R()
        if (mediaLayerChanged || mediaRecorder === empty) {
            mediaRecorder = LayerRecorder(mediaLayer, 1)
            composer.o0(mediaRecorder)
        }
        val recordedMedia = j3.g.g(contentModifier, mediaRecorder as Function1<*, *>)
        val measurePolicy = r1.q_2.d(f3.c_2.a, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(recordedMedia, composer)
        val constructor = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composer)
        r2.i_2.J(localMap, g4.i_2.e, composer)
        r2.i_2.w(composer, compositeKey, g4.i_2.g_2)
        r2.i_2.F(composer, g4.i_2.h_2)
        r2.i_2.J(materialized, g4.i_2.d, composer)
        val itemFlags = dirtyAll shr 3
        // itemFlags (dirtyAll shr 3) moves widget, isVideo, video and showPreview each down one
        // slot to StatusItem's positions. onImageState moves from slot 8 (0xe000000) to slot 4
        // (0xe000) via shr 12.
        StatusItem(widget, isVideo, video, showPreview, onImageState, composer,
                (itemFlags and 0x1c00) or ((itemFlags and 0xe) or 8 or (itemFlags and 0x70) or (itemFlags and 0x380)) or
                ((dirtyAll shr 12) and 0xe000))
        composer.q(true)
        val overlay = h4.t1_2.k(boxScope.a(companion), "status_card_overlay")
        // 536870912 (4 shl 27) is onEditClick's slot 9 reporting a change. All four handlers
        // capture only onEditClick, so they share this one check and differ only by the index 1–4.
        val editBits = dirtyAll and 0x70000000
        var cardClick = composer.R()
        if (editBits == 536870912 || cardClick === empty) {
            cardClick = EditClickHandler(1, onEditClick)
            composer.o0(cardClick)
        }
        val onCardClick = cardClick as () -> Unit
        var photoClick = composer.R()
        if (editBits == 536870912 || photoClick === empty) {
            photoClick = EditClickHandler(2, onEditClick)
            composer.o0(photoClick)
        }
        val onPhotoClick = photoClick as () -> Unit
        var nameClick = composer.R()
        if (editBits == 536870912 || nameClick === empty) {
            nameClick = EditClickHandler(3, onEditClick)
            composer.o0(nameClick)
        }
        val onNameClick = nameClick as () -> Unit
        var aboutClick = composer.R()
        if (editBits == 536870912 || aboutClick === empty) {
            aboutClick = EditClickHandler(4, onEditClick)
            composer.o0(aboutClick)
        }
        // Defaults 0 means every click handler is given explicitly, and readOnly false keeps them
        // all enabled.
        ProfileCardLayout(profile, onCardClick, onPhotoClick, onNameClick, aboutClick as () -> Unit, overlay, false, composer,
                0x180000 or profileFlags, 0)
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = StatusSectionRestart(widget, isVideo, video, showPreview, profile, mediaLayer, profileLayer, onImageState,
                onEditClick, changed)
    }
}

/**
 * Full-size box with a gradient scrim behind a ProfileCard. Defaults bits 4, 8 and 16 mark
 * onPhotoClick, onNameClick and onAboutClick as omitted; those then fall back to onCardClick.
 */
fun ProfileCardLayout(
    profile: UserProfile?,
    onCardClick: (() -> Unit)?,
    onPhotoClick: (() -> Unit)?,
    onNameClick: (() -> Unit)?,
    onAboutClick: (() -> Unit)?,
    modifier: f3.r_2,
    readOnly: Boolean,
    composer: r2.o_2,
    changed: Int,
    defaults: Int
) {
    val composer = composer as r2.s_2
    composer.f0(-1265170745)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.g(profile) else composer.i(profile)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onCardClick)) 32 else 16)
    }
    var photoClick = onPhotoClick
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && composer.i(onPhotoClick)) 256 else 128)
    }
    var nameClick = onNameClick
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && composer.i(onNameClick)) 2048 else 1024)
    }
    var aboutClick = onAboutClick
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.i(onAboutClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(readOnly)) 1048576 else 524288)
    }
    if (composer.U(dirty and 1, (dirty and 0x92493) != 599186)) {
        composer.Z()
        // On this path the defaulted slots are only cleared; the handler variables keep the values
        // passed in.
        if ((changed and 1) != 0 && !composer.D()) {
            composer.X()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            // Missing click handlers fall back to the card click
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
                photoClick = onCardClick
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
                nameClick = onCardClick
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
                aboutClick = onCardClick
            }
        }
        composer.r()
        val measurePolicy = r1.q_2.d(f3.c_2.a, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(modifier, composer)
        val constructor = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composer)
        r2.i_2.J(localMap, g4.i_2.e, composer)
        r2.i_2.w(composer, compositeKey, g4.i_2.g_2)
        r2.i_2.F(composer, g4.i_2.h_2)
        r2.i_2.J(materialized, g4.i_2.d, composer)
        val scrimArea = r1.m2.d(f3.o_2.b, 1.0f)
        val scrimStart = m3.w_2(m3.w_2.g)
        val scrimEnd = m3.w_2(m3.w_2.c(m3.w_2.b, 0.35f))
        r1.q_2.a(l1.m_2.f(scrimArea, lk.d_2.E(listOf(scrimStart, scrimEnd), 0.0f, 0.0f, 14), null, 6), composer, 6)
        // Shifting by 3 moves each slot up one place, because ProfileCard holds the box scope in
        // slot 0 with the fixed value 6. The modifier's shifted bits fall outside the kept masks.
        // readOnly's 0x380000 passes unshifted, since readOnly is slot 6 in both functions.
        val shifted = dirty shl 3
        ProfileCard(profile, onCardClick, photoClick, nameClick, aboutClick, readOnly, composer,
                (dirty and 0x380000) or ((shifted and 0x70000) or ((shifted and 0x70) or 6 or (shifted and 0x380) or
                (shifted and 0x1c00) or (0xe000 and shifted))))
        composer.q(true)
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = ProfileCardLayoutRestart(profile, onCardClick, photoClick, nameClick, aboutClick, modifier, readOnly,
                changed, defaults)
    }
}

/**
 * Row holding a round badge with a check icon, followed by the message. success picks the colors,
 * and the icon is drawn in both cases.
 */
fun SaveToast(success: Boolean, message: String, modifier: f3.r_2, composer: r2.o_2, changed: Int) {
    val composer = composer as r2.s_2
    composer.f0(763432642)
    // Slot 2 is fixed at 0x180, so modifier never counts as changed in the skip test.
    val dirty = changed or (if (composer.h(success)) 4 else 2) or (if (composer.g(message)) 32 else 16) or 0x180
    val resolvedModifier: f3.r_2
    if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
        val companion = f3.o_2.b
        val fillWidth = r1.m2.f(companion, 1.0f)
        val background: Long
        if (success) {
            composer.d0(1570242468)
            composer.k(ThemeLocals.theme) as AppTheme
            background = AppTheme.colors.success
            composer.q(false)
        } else {
            composer.d0(1570338599)
            composer.q(false)
            background = m3.g0_2.e(4290190364L)
        }
        val toastTag = h4.t1_2.k(l1.m_2.g(fillWidth, background,
                z1.h.b((composer.k(ThemeLocals.shapes) as ThemeShapes).cornerRadius())), "status_card_save_toast")
        val padding = 12f
        val padded = r1.e_2.y(toastTag, padding, padding)
        val rowPolicy = r1.f2_2.a(r1.k_2.i(8f), f3.c_2.k, composer, 54)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(padded, composer)
        val constructor = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = g4.i_2.f
        r2.i_2.J(rowPolicy, setMeasurePolicy, composer)
        val setLocalMap = g4.i_2.e
        r2.i_2.J(localMap, setLocalMap, composer)
        val setCompositeKey = g4.i_2.g_2
        r2.i_2.w(composer, compositeKey, setCompositeKey)
        val updateNode = g4.i_2.h_2
        r2.i_2.F(composer, updateNode)
        val setModifier = g4.i_2.d
        r2.i_2.J(materialized, setModifier, composer)
        val badge = l1.m_2.g(r1.m2.p(companion, 21f),
                if (success) m3.g0_2.e(4279603561L) else m3.w_2.c(m3.w_2.d, 0.25f), z1.h.a)
        val badgePolicy = r1.q_2.d(f3.c_2.e, false)
        val badgeKey = composer.T.hashCode()
        val badgeLocalMap = composer.m()
        val badgeMaterialized = f3.a_2.c(badge, composer)
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        r2.i_2.J(badgePolicy, setMeasurePolicy, composer)
        r2.i_2.J(badgeLocalMap, setLocalMap, composer)
        i1.x0_2.v(badgeKey, composer, setCompositeKey, composer, updateNode)
        r2.i_2.J(badgeMaterialized, setModifier, composer)
        val checkIcon = com.bumptech.glide.e_2.z()
        val themeLocal = ThemeLocals.theme
        composer.k(themeLocal) as AppTheme
        val colors = AppTheme.colors
        val iconTint = colors.onToast
        o2.y1_2.b(checkIcon, null, h4.t1_2.k(r1.m2.p(companion, 14f), "status_save_result_toast_ic_done_check"), iconTint,
                composer, 432, 0)
        composer.q(true)
        composer.k(themeLocal) as AppTheme
        val textColor = colors.onToast
        val messageTag = h4.t1_2.k(r1.m2.f(companion, 1.0f), "status_save_result_toast_message")
        var textLayout = composer.R()
        if (textLayout === r2.n_2.a) {
            textLayout = DefaultCallbacks(6)
            composer.o0(textLayout)
        }
        gb0.c_2.f(message, null, textLayout as Function1<*, *>, messageTag, textColor, c5.k_2(5), 0, false, 0, 0, null,
                composer, ((dirty shr 3) and 0xe) or 0xd80, 0, 1986)
        composer.q(true)
        resolvedModifier = companion
    } else {
        composer.X()
        resolvedModifier = modifier
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = SaveToastRestart(success, message, resolvedModifier, changed)
    }
}

/**
 * Card with the media section, an Edit / Share / Save row and a save-result toast. Defaults bits
 * 0x80–0x800 mark onShareLaunched, onPaywallOpened, onTrack, onResult and fillHeight as omitted.
 * The callbacks are then replaced with stored defaults, and fillHeight becomes false.
 */
fun StatusCard(
    widget: StatusWidget,
    video: VideoPayload,
    profile: UserProfile?,
    topContent: ((r2.o_2, Int) -> Unit)?,
    onEditClick: (Any?) -> Unit,
    onShareClick: j80.l_2,
    onSaveClick: suspend (m3.g) -> Boolean,
    onShareLaunched: (() -> Unit)?,
    onPaywallOpened: (() -> Unit)?,
    onTrack: ((Any?) -> Unit)?,
    onResult: ((StatusAction, String?) -> Unit)?,
    fillHeight: Boolean,
    composer: r2.o_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val media = widget.media
    val composer = composer as r2.s_2
    composer.f0(-405045688)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.g(widget) else composer.i(widget)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(video) else composer.i(video)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.g(profile) else composer.i(profile)) 256 else 128)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onEditClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.i(onShareClick)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.i(onSaveClick)) 1048576 else 524288)
    }
    val shareLaunchedDefault = defaults and 0x80
    var shareLaunched = onShareLaunched
    if (shareLaunchedDefault != 0) {
        // An omitted parameter gets the fixed slot value 0xc00000. That value sets the slot's
        // checked bit 22, so the skip test sees it as unchanged. It never equals 8388608, the
        // changed reading tested before handlers are rebuilt.
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.i(onShareLaunched)) 8388608 else 4194304)
    }
    val paywallDefault = defaults and 0x100
    var paywallOpened = onPaywallOpened
    if (paywallDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.i(onPaywallOpened)) 67108864 else 33554432)
    }
    val trackDefault = defaults and 0x200
    if (trackDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.i(onTrack)) 536870912 else 268435456)
    }
    val resultDefault = defaults and 0x400
    // onResult is parameter 10, so it lands in slot 0 of the second word. When omitted, 6 fills
    // that slot, and 6 never matches the `resultBits == 4` tests below.
    var dirty1 = if (resultDefault != 0) {
        changed1 or 6
    } else {
        changed1 or (if (composer.i(onResult)) 4 else 2)
    }
    val fillDefault = defaults and 0x800
    if (fillDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(fillHeight)) 32 else 16)
    }
    var track = onTrack
    var result = onResult
    var fill = fillHeight
    // Every parameter owns three bits starting at bit 1 + 3 × index: parameters 0–9 fill
    // `changed`, and onResult and fillHeight sit in slots 0 and 1 of `changed1`. A slot reads 4
    // when its comparison reports a change and 2 when not. 306782354 is the first word with every
    // checked slot reading 2, and 18 is the same for the second word.
    if (composer.U(dirty and 1, (dirty and 0x12492093) != 306782354 || (dirty1 and 0x13) != 18)) {
        val empty = r2.n_2.a
        if (shareLaunchedDefault != 0) {
            var holder = composer.R()
            if (holder === empty) {
                holder = DefaultActions(13)
                composer.o0(holder)
            }
            shareLaunched = holder as () -> Unit
        }
        if (paywallDefault != 0) {
            var holder = composer.R()
            if (holder === empty) {
                holder = DefaultActions(15)
                composer.o0(holder)
            }
            paywallOpened = holder as () -> Unit
        }
        if (trackDefault != 0) {
            var holder = composer.R()
            if (holder === empty) {
                holder = DefaultCallbacks(12)
                composer.o0(holder)
            }
            track = holder as (Any?) -> Unit
        }
        if (resultDefault != 0) {
            var holder = composer.R()
            if (holder === empty) {
                holder = DefinitionFactory(28)
                composer.o0(holder)
            }
            result = holder as (StatusAction, String?) -> Unit
        }
        if (fillDefault != 0) {
            fill = false
        }
        // Three separate layers are used. CardLayerDrawer gets all three, and StatusSection gets
        // mediaLayer and profileLayer. The effect and the click handlers capture cardLayer and
        // profileLayer.
        val cardLayer = m3.h0_2.a(composer)
        val mediaLayer = m3.h0_2.a(composer)
        val profileLayer = m3.h0_2.a(composer)
        var scopeHolder = composer.R()
        if (scopeHolder === empty) {
            scopeHolder = r2.i_2.p(EmptyCoroutineContext, composer)
            composer.o0(scopeHolder)
        }
        val scope = scopeHolder as CoroutineScope
        var sharingHolder = composer.R()
        if (sharingHolder === empty) {
            sharingHolder = r2.i_2.y(false)
            composer.o0(sharingHolder)
        }
        val sharing = sharingHolder as r2.z0_2
        var savingHolder = composer.R()
        if (savingHolder === empty) {
            savingHolder = r2.i_2.y(false)
            composer.o0(savingHolder)
        }
        val saving = savingHolder as r2.z0_2
        val exporterScope = lc0.c_2.a(composer)
        val exporterChanged = composer.g(null) or composer.g(exporterScope)
        val exporterHolder = composer.R()
        val exporter = (if (exporterChanged || exporterHolder === empty) {
            i1.x0_2.h(MediaExporter::class.java, exporterScope, null, composer)
        } else {
            exporterHolder
        }) as MediaExporter
        val shareMessage = xb.p_2.M(StringRes.shareMessage(), arrayOf<Any?>("com.example.app"), composer)
        val shareLabel = xb.p_2.L(StringRes.share.value as ec0.e0_2, composer)
        // The count is appended only when it contains a digit other than 0. "12" gives "<share>
        // (12)", while "0", "" or null give the bare label. "1.2k" passes because of its 1 and 2.
        val shareButtonLabel = widget.shareCount
                ?.takeIf { count -> count.any { Character.isDigit(it) && it.digitToInt() != 0 } }
                ?.let { "$shareLabel ($it)" }
                ?: shareLabel
        val gateScope = lc0.c_2.a(composer)
        val gateChanged = composer.g(null) or composer.g(gateScope)
        val gateHolder = composer.R()
        val paywallGate = (if (gateChanged || gateHolder === empty) {
            i1.x0_2.h(PaywallGate::class.java, gateScope, null, composer)
        } else {
            gateHolder
        }) as PaywallGate
        val navigatorScope = lc0.c_2.a(composer)
        val navigatorChanged = composer.g(null) or composer.g(navigatorScope)
        val navigatorHolder = composer.R()
        val navigator = (if (navigatorChanged || navigatorHolder === empty) {
            i1.x0_2.h(Navigator::class.java, navigatorScope, null, composer)
        } else {
            navigatorHolder
        }) as Navigator
        val id = widget.id
        // pendingAction is keyed on the widget id, or on the media url when the id is null. A
        // different card therefore starts again from pendingInit.
        val saveableKeys = arrayOf<Any?>(id ?: media.url)
        var pendingInit = composer.R()
        if (pendingInit === empty) {
            pendingInit = DefaultActions(16)
            composer.o0(pendingInit)
        }
        val pendingAction = c3.k_2.e(saveableKeys, pendingInit as Function0<*>, composer, 48) as r2.z0_2
        var saveResultHolder = composer.R()
        if (saveResultHolder === empty) {
            saveResultHolder = r2.i_2.y(null)
            composer.o0(saveResultHolder)
        }
        val saveResult = saveResultHolder as r2.z0_2
        // saveResult has three states: null hides the toast, and true and false both show it.
        val saveResultValue = saveResult.value as Boolean?
        var dismissEffect = composer.R()
        if (dismissEffect === empty) {
            dismissEffect = ToastDismissEffect(saveResult, null, 0)
            composer.o0(dismissEffect)
        }
        r2.i_2.h(saveResultValue, dismissEffect as Function2<*, *, *>, composer)
        val videoUrlChanged = composer.g(media.url)
        var videoCheck = composer.R()
        if (videoUrlChanged || videoCheck === empty) {
            // This is a case-insensitive suffix test on the raw url. "clip.MP4" counts as video,
            // but "clip.mp4?sig=1" does not.
            videoCheck = media.url.endsWith(".mp4", true) || media.url.endsWith(".webm", true)
            composer.o0(videoCheck)
        }
        val isVideoBoxed = videoCheck as Boolean
        val isVideo: Boolean = isVideoBoxed
        val ratioUrlChanged = composer.g(media.url)
        var ratioHolder = composer.R()
        if (ratioUrlChanged || ratioHolder === empty) {
            // The starting ratio is 0.5625 (9/16) for video and 0.8 (4/5) otherwise. It is rebuilt
            // whenever the url changes.
            ratioHolder = r2.i_2.y(if (isVideo) 0.5625f else 0.8f)
            composer.o0(ratioHolder)
        }
        val aspectRatio = ratioHolder as r2.z0_2
        val videoStateUrlChanged = composer.g(media.url)
        var videoStateHolder = composer.R()
        if (videoStateUrlChanged || videoStateHolder === empty) {
            // isVideoState starts from the url check but is a separate holder, handed to
            // StatusCardEffect and AspectRatioListener.
            videoStateHolder = r2.i_2.y(isVideoBoxed)
            composer.o0(videoStateHolder)
        }
        val isVideoState = videoStateHolder as r2.z0_2
        // Every value StatusCardEffect captures must appear in this change check. A captured value
        // that is missing here leaves the stored effect holding its old copy.
        val effectChanged0 = composer.g(pendingAction) or composer.i(paywallGate) or composer.g(isVideoState)
        // 8388608 (4 shl 21) is the changed reading of onShareLaunched's slot 7, and 4 is the
        // changed reading of onResult's slot in the second word.
        val shareLaunchedBits = dirty and 0x1c00000
        val resultBits = dirty1 and 0xe
        val effectChanged1 = effectChanged0 or (shareLaunchedBits == 8388608) or (resultBits == 4) or
                composer.h(isVideo) or composer.i(exporter)
        val widgetBits = dirty and 0xe
        val effectChanged = effectChanged1 or (widgetBits == 4 || ((dirty and 8) != 0 && composer.i(widget))) or
                composer.i(profileLayer) or composer.g(shareMessage) or composer.i(onShareClick) or
                composer.i(cardLayer) or composer.i(onSaveClick)
        var effect = composer.R()
        if (effectChanged || effect === empty) {
            effect = StatusCardEffect(paywallGate, pendingAction, isVideoState, isVideo, exporter, widget, profileLayer,
                    shareMessage, onShareClick, cardLayer, result, sharing, shareLaunched, onSaveClick, saving, saveResult,
                    null)
            composer.o0(effect)
        }
        r2.i_2.h(Unit, effect as Function2<*, *, *>, composer)
        val companion = f3.o_2.b
        val rootModifier = h4.t1_2.k(if (fill) r1.m2.d(companion, 1.0f) else r1.m2.f(companion, 1.0f), "status_card_root")
        val topStart = f3.c_2.a
        val rootPolicy = r1.q_2.d(topStart, false)
        val rootKey = composer.T.hashCode()
        val rootLocalMap = composer.m()
        val rootMaterialized = f3.a_2.c(rootModifier, composer)
        val constructor = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = g4.i_2.f
        r2.i_2.J(rootPolicy, setMeasurePolicy, composer)
        val setLocalMap = g4.i_2.e
        r2.i_2.J(rootLocalMap, setLocalMap, composer)
        val setCompositeKey = g4.i_2.g_2
        r2.i_2.w(composer, rootKey, setCompositeKey)
        val updateNode = g4.i_2.h_2
        r2.i_2.F(composer, updateNode)
        val setModifier = g4.i_2.d
        r2.i_2.J(rootMaterialized, setModifier, composer)
        val columnSize = if (fill) r1.m2.d(companion, 1.0f) else r1.m2.f(companion, 1.0f)
        val themeLocal = ThemeLocals.theme
        composer.k(themeLocal) as AppTheme
        val colors = AppTheme.colors
        val surface = colors.surface
        val rectangle = m3.g0_2.b
        val columnModifier = r1.e_2.x(l1.m_2.g(columnSize, surface, rectangle), 0f)
        val columnPolicy = r1.v_2.a(r1.k_2.c, f3.c_2.m, composer, 0)
        val columnKey = composer.T.hashCode()
        val columnLocalMap = composer.m()
        val columnMaterialized = f3.a_2.c(columnModifier, composer)
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        r2.i_2.J(columnPolicy, setMeasurePolicy, composer)
        r2.i_2.J(columnLocalMap, setLocalMap, composer)
        i1.x0_2.v(columnKey, composer, setCompositeKey, composer, updateNode)
        r2.i_2.J(columnMaterialized, setModifier, composer)
        // In fill mode, the card takes the remaining height and StatusSection always gets
        // showPreview = true. Otherwise ScrollableCardContent renders the card in a scrollable
        // area.
        if (fill) {
            composer.d0(1419518101)
            if (!(1.0f > 0.0)) {
                s1.a_2.a("invalid weight; must be greater than zero")
            }
            val weighted = j3.g.l(r1.m2.f(r1.n1_2(1.0f, true), 1.0f), 4f, null, 0L, m3.w_2.c(m3.w_2.b, 0.1f), 14)
            composer.k(themeLocal) as AppTheme
            val cardModifier = j3.g.g(l1.m_2.g(weighted, colors.surface, rectangle),
                    CardLayerDrawer(cardLayer, mediaLayer, profileLayer, 5))
            val cardPolicy = r1.q_2.d(topStart, false)
            val cardKey = composer.T.hashCode()
            val cardLocalMap = composer.m()
            val cardMaterialized = f3.a_2.c(cardModifier, composer)
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            r2.i_2.J(cardPolicy, setMeasurePolicy, composer)
            r2.i_2.J(cardLocalMap, setLocalMap, composer)
            i1.x0_2.v(cardKey, composer, setCompositeKey, composer, updateNode)
            r2.i_2.J(cardMaterialized, setModifier, composer)
            val ratioChanged = composer.g(aspectRatio) or composer.g(isVideoState)
            var ratioListener = composer.R()
            if (ratioChanged || ratioListener === empty) {
                ratioListener = AspectRatioListener(aspectRatio, isVideoState, 1)
                composer.o0(ratioListener)
            }
            val onImageState = ratioListener as (Any?) -> Unit
            // The slots are re-packed for StatusSection's parameter order. Widget moves from slot
            // 0 to 1 (shl 3) and video from 1 to 3 (shl 6). Profile moves from 2 to 5 (shl 9), and
            // onEditClick from 4 to 9 (0xe000 shl 15 = 0x70000000).
            StatusSection(widget, isVideo, video, true, profile, mediaLayer, profileLayer, onImageState, onEditClick, composer,
                    ((dirty shl 3) and 0x70) or 0x6046 or ((dirty shl 6) and 0x1c00) or ((dirty shl 9) and 0x70000) or
                    0x1200000 or ((dirty shl 15) and 0x70000000))
            composer.q(true)
            composer.q(false)
        } else {
            composer.d0(1420678772)
            val scrollArea = r1.m2.f(companion, 1.0f)
            val content = ScrollableCardContent(cardLayer, mediaLayer, profileLayer, aspectRatio, widget, isVideo, video,
                    profile, isVideoState, onEditClick)
            r1.e_2.a(scrollArea, null, false, z2.e_2.d(1166840338, content, composer), composer, 3078, 6)
            composer.q(false)
        }
        val actionsSize = r1.m2.h(r1.m2.f(companion, 1.0f), 64f)
        val horizontalPadding = 16f
        val actionsPadded = r1.e_2.z(actionsSize, horizontalPadding, 0.0f, 2)
        val spacing = 8f
        val actionsPolicy = r1.f2_2.a(r1.k_2.i(spacing), f3.c_2.k, composer, 54)
        val actionsKey = composer.T.hashCode()
        val actionsLocalMap = composer.m()
        val actionsMaterialized = f3.a_2.c(actionsPadded, composer)
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        r2.i_2.J(actionsPolicy, setMeasurePolicy, composer)
        r2.i_2.J(actionsLocalMap, setLocalMap, composer)
        i1.x0_2.v(actionsKey, composer, setCompositeKey, composer, updateNode)
        r2.i_2.J(actionsMaterialized, setModifier, composer)
        val editLabel = xb.p_2.L(StringRes.edit.value as ec0.e0_2, composer)
        val rowScope = r1.j2_2.a
        // Edit, Share and Save split the row 1 : 2 : 1. For example, a 360-wide row minus 16 + 16
        // padding and two 8 gaps leaves 312, giving 78, 156 and 78.
        val editTag = h4.t1_2.k(rowScope.a(1.0f, true), "status_card_cta_edit")
        val buttonSize = ButtonSize.MD_40
        val outlineStyle = ButtonStyle.BlackOutline
        val iconLeading = IconPlacement.IconLeading
        var penIcon = ActionIcons.pen
        // The pen vector is built on first use and stored in ActionIcons.pen; every later call
        // reuses it.
        if (penIcon == null) {
            val iconSize = 20f
            val builder = t3.e_2("icPen", iconSize, iconSize, 20.0f, 20.0f, 0L, 0, false, 224)
            val stroke = m3.z0_2(m3.g0_2.e(4280099109L))
            val path = ee.d_2(6)
            path.n(17.5f, 9.16667f)
            path.p(15.8333f)
            path.e(17.5f, 16.7542f, 16.7542f, 17.5f, 15.8333f, 17.5f)
            path.j(4.16667f)
            path.e(3.24583f, 17.5f, 2.5f, 16.7542f, 2.5f, 15.8333f)
            path.p(4.16667f)
            path.e(2.5f, 3.24583f, 3.24583f, 2.5f, 4.16667f, 2.5f)
            path.j(10.0f)
            path.n(7.5f, 12.5f)
            path.l(10.125f, 12.1758f)
            path.e(10.3092f, 12.1533f, 10.4808f, 12.0692f, 10.6125f, 11.9383f)
            path.l(16.9717f, 5.57917f)
            path.e(17.6758f, 4.875f, 17.6758f, 3.73333f, 16.9717f, 3.02833f)
            path.e(16.2675f, 2.32417f, 15.1258f, 2.32417f, 14.4208f, 3.02833f)
            path.l(8.12083f, 9.32833f)
            path.e(7.99333f, 9.45583f, 7.91083f, 9.62083f, 7.885f, 9.8f)
            path.l(7.5f, 12.5f)
            path.d()
            t3.e_2.d(builder, path.b, 0, null, 1.0f, stroke, 1.0f, 1.5f, 1, 1, 4.0f, 14336)
            penIcon = builder.e()
            ActionIcons.pen = penIcon
        }
        // onEditClick is slot 4 here, and 16384 = 4 shl 12 is its changed reading. Index 0 keeps
        // this button's handler apart from the section's handlers 1–4.
        val editChanged = (dirty and 0xe000) == 16384
        var editHandler = composer.R()
        if (editChanged || editHandler === empty) {
            editHandler = EditClickHandler(0, onEditClick)
            composer.o0(editHandler)
        }
        org.slf4j.helpers.q_2.h(editLabel, editHandler as () -> Unit, editTag, outlineStyle, buttonSize, iconLeading, penIcon!!,
                null, false, false, 1, c5.t_2(), null, composer, 224256, 432, 10112)
        val shareTag = h4.t1_2.k(rowScope.a(2.0f, true), "status_card_cta_share")
        val primaryStyle = ButtonStyle.Primary
        val shareIcon = ActionIcons.share()
        val shareLoading = sharing.value as Boolean
        // Share and save lock each other out: each button is disabled while the other's flag is
        // set, and shows loading while its own flag is set.
        val shareEnabled = !(saving.value as Boolean)
        val trackBits = dirty and 0x70000000
        val shareChanged0 = (trackBits == 536870912) or composer.i(scope) or composer.i(paywallGate) or
                composer.g(pendingAction)
        val paywallBits = dirty and 0xe000000
        // The same rule applies as for the effect: ShareClickHandler is rebuilt only when this
        // expression is true, so every value it captures has to be listed. The same holds for
        // saveChanged and SaveClickHandler below.
        val shareChanged = (shareLaunchedBits == 8388608) or (shareChanged0 or (paywallBits == 67108864) or
                composer.i(navigator) or (widgetBits == 4 || ((dirty and 8) != 0 && composer.i(widget)))) or
                (resultBits == 4) or composer.h(isVideo) or composer.i(exporter) or composer.i(profileLayer) or
                composer.g(shareMessage) or composer.i(onShareClick) or composer.i(cardLayer)
        var shareHandler = composer.R()
        if (shareChanged || shareHandler === empty) {
            shareHandler = ShareClickHandler(track, scope, sharing, paywallGate, paywallOpened, navigator, widget,
                    pendingAction, isVideo, exporter, profileLayer, shareMessage, onShareClick, cardLayer, result,
                    shareLaunched)
            composer.o0(shareHandler)
        }
        org.slf4j.helpers.q_2.h(shareButtonLabel, shareHandler as () -> Unit, shareTag, primaryStyle, buttonSize,
                iconLeading, shareIcon, null, shareEnabled, shareLoading, 2, c5.t_2(), null, composer, 224256, 432, 9344)
        val saveLabel = xb.p_2.L(StringRes.save.value as ec0.e0_2, composer)
        val saveTag = h4.t1_2.k(rowScope.a(1.0f, true), "status_card_cta_save")
        val secondaryStyle = ButtonStyle.Secondary
        val downloadIcon = DownloadIcons.download()
        val saveLoading = saving.value as Boolean
        val saveEnabled = !(sharing.value as Boolean)
        val saveChanged = (trackBits == 536870912) or composer.i(scope) or composer.i(paywallGate) or
                composer.g(pendingAction) or (paywallBits == 67108864) or composer.i(navigator) or
                (widgetBits == 4 || ((dirty and 8) != 0 && composer.i(widget))) or composer.h(isVideo) or
                composer.i(exporter) or composer.i(profileLayer) or composer.i(onSaveClick) or composer.i(cardLayer) or
                (resultBits == 4)
        var saveHandler = composer.R()
        if (saveChanged || saveHandler === empty) {
            saveHandler = SaveClickHandler(track, scope, saving, paywallGate, paywallOpened, navigator, widget,
                    pendingAction, isVideo, exporter, profileLayer, onSaveClick, cardLayer, result, saveResult)
            composer.o0(saveHandler)
        }
        org.slf4j.helpers.q_2.h(saveLabel, saveHandler as () -> Unit, saveTag, secondaryStyle, buttonSize, iconLeading,
                downloadIcon, null, saveEnabled, saveLoading, 1, c5.t_2(), null, composer, 224256, 432, 9344)
        composer.q(true)
        composer.q(true)
        val successMessage = xb.p_2.L(StringRes.saveSuccess.value as ec0.e0_2, composer)
        val failureMessage = xb.p_2.L(StringRes.saveFailure.value as ec0.e0_2, composer)
        // The toast stays visible for as long as saveResult is non-null.
        val toastVisible = (saveResult.value as Boolean?) != null
        val enterBase = i1.o0_2.e(null, 3)
        var enterOffset = composer.R()
        if (enterOffset === empty) {
            enterOffset = DefaultCallbacks(8)
            composer.o0(enterOffset)
        }
        val enter = enterBase.a(i1.o0_2.j(enterOffset as Function1<*, *>))
        val exitBase = i1.o0_2.g(null, 3)
        var exitOffset = composer.R()
        if (exitOffset === empty) {
            exitOffset = DefaultCallbacks(9)
            composer.o0(exitOffset)
        }
        val exit = exitBase.a(i1.o0_2.k(exitOffset as Function1<*, *>))
        val toastAlignment = f3.c_2.b
        i1.x_2.c(toastVisible, r1.e_2.y(r1.m2.f(r1.t_2.a.b(companion, toastAlignment), 1.0f), horizontalPadding, spacing),
                enter, exit, null,
                z2.e_2.d(-1579267414, SaveResultToastContent(successMessage, failureMessage, saveResult, 0), composer),
                composer, 200064, 16)
        composer.q(true)
    } else {
        composer.X()
    }
    val restartScope = composer.v()
    if (restartScope != null) {
        restartScope.d = StatusCardRestart(widget, video, profile, topContent, onEditClick, onShareClick, onSaveClick,
                shareLaunched, paywallOpened, track, result, fill, changed, changed1, defaults)
    }
}

/** Returns why an action failed: "network" when a connectivity check is requested and there is no internet. */
fun failureReason(checkNetwork: Boolean): String {
    // When checkNetwork is false the result is always "other", so callers that pass false never
    // see "network".
    if (checkNetwork) {
        // connected starts true, so a missing ConnectivityManager or any exception below also
        // yields "other".
        var connected = true
        try {
            val koinScope = (vc.g.A().d as xc0.a_2).d
            var manager: ConnectivityManager? = null
            val systemService = (koinScope.b(Context::class, null) as Context).getSystemService("connectivity")
            if (systemService is ConnectivityManager) {
                manager = systemService
            }
            if (manager != null) {
                val activeNetwork = manager.activeNetwork
                connected = if (activeNetwork != null) {
                    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                    // Null capabilities count as offline, the same as having no active network.
                    networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                } else {
                    false
                }
            }
        } catch (e: Exception) {
        }
        if (!connected) {
            return "network"
        }
    }
    return "other"
}

fun setSharing(state: r2.z0_2, value: Boolean) {
    state.value = value
}

fun setSaving(state: r2.z0_2, value: Boolean) {
    state.value = value
}

/**
 * Centered spinner of size 36. With no parameters, the skip test looks only at `changed` itself.
 */
fun LoadingOverlay(composer: r2.o_2, changed: Int) {
    val composer = composer as r2.s_2
    composer.f0(-264873801)
    if (composer.U(changed and 1, changed != 0)) {
        val companion = f3.o_2.b
        val fillModifier = r1.m2.d(companion, 1.0f)
        val measurePolicy = r1.q_2.d(f3.c_2.e, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = f3.a_2.c(fillModifier, composer)
        val constructor = g4.i_2.b
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composer)
        r2.i_2.J(localMap, g4.i_2.e, composer)
        r2.i_2.w(composer, compositeKey, g4.i_2.g_2)
        r2.i_2.F(composer, g4.i_2.h_2)
        r2.i_2.J(materialized, g4.i_2.d, composer)
        t4_2.a(h4.t1_2.k(r1.m2.p(companion, 36f), "status_background_media_loader"), m3.w_2.d, 3f, 0L, 0, 0.0f, composer,
                438, 56)
        composer.q(true)
    } else {
        composer.X()
    }
    val scope = composer.v()
    if (scope != null) {
        scope.d = DefinitionFactory(changed, 27)
    }
}

/** Opens the paywall when sharing is locked; returns whether it was shown. */
suspend fun showPaywallIfNeeded(
    gate: PaywallGate,
    onPaywallOpened: () -> Unit,
    navigator: Navigator,
    widget: StatusWidget,
    pendingAction: r2.z0_2,
    action: String
): Boolean {
    // The gate is always asked with "status_share", whatever action is being attempted.
    if (!gate.shouldShowPaywall("status_share")) {
        return false
    }
    // The action is stored and onPaywallOpened runs before navigation, so both have happened by
    // the time the paywall route is opened.
    pendingAction.value = action
    onPaywallOpened.invoke()
    val destination = Destination.PAYWALL
    val service = Pair("service", "all")
    val paywallType = Pair("paywall_type", "subscription")
    val widgetId = widget.id
    // A null widget id gives entry_source "status:", while an id of "42" gives "status:42".
    val entryId = widgetId ?: ""
    val entrySource = "status:" + entryId
    val route = Routes.build(destination, service, paywallType, Pair("entry_source", entrySource))
    navigator.navigate(route, false)
    return true
}

/**
 * For video, exporter must be an ImageExporter, or the cast throws; the bitmap from videoLayer is
 * saved together with the media url. For images, the cardLayer bitmap goes to saveImage.
 */
suspend fun saveCard(
    isVideo: Boolean,
    exporter: MediaExporter,
    widget: StatusWidget,
    videoLayer: p3.c_2,
    saveImage: suspend (m3.g) -> Boolean,
    cardLayer: p3.c_2,
    onResult: (StatusAction, String?) -> Unit,
    saving: r2.z0_2,
    saveResult: r2.z0_2
) {
    // saving is cleared only after saveResult and onResult are set, so the button stays busy until
    // the result has been reported.
    setSaving(saving, true)
    val saved: Boolean
    if (isVideo) {
        val url = widget.media.url
        val bitmap = videoLayer.i()
        saved = (exporter as ImageExporter).saveImage(url, bitmap, true)
    } else {
        val bitmap = cardLayer.i()
        saved = saveImage(bitmap)
    }
    saveResult.value = saved
    // Only video failures are checked against the network; an image failure always reports
    // "other". A success reports a null reason.
    onResult.invoke(StatusAction.SAVE, if (!saved) failureReason(isVideo) else null)
    setSaving(saving, false)
}

/**
 * onResult is called here only on failure. onStarted carries onShareLaunched and onResult into the
 * share call.
 */
suspend fun shareCard(
    isVideo: Boolean,
    exporter: MediaExporter,
    widget: StatusWidget,
    videoLayer: p3.c_2,
    shareMessage: String,
    onShareClick: j80.l_2,
    cardLayer: p3.c_2,
    onResult: (StatusAction, String?) -> Unit,
    sharing: r2.z0_2,
    onShareLaunched: () -> Unit
) {
    setSharing(sharing, true)
    val onStarted = ShareStartedCallback(18, onShareLaunched, onResult)
    val shared: Boolean
    if (isVideo) {
        val url = widget.media.url
        val bitmap = videoLayer.i()
        val text = widget.captionOrDefault(shareMessage)
        shared = (exporter as ImageExporter).shareImage(url, bitmap, true, text, onStarted)
    } else {
        val bitmap = cardLayer.i()
        @Suppress("UNCHECKED_CAST")
        shared = (onShareClick as suspend (Any?, Any?) -> Any?).invoke(bitmap, onStarted) as Boolean
    }
    // onShareClick is invoked with the bitmap and onStarted, and its result must be a Boolean, or
    // the cast throws.
    if (!shared) {
        onResult.invoke(StatusAction.SHARE, failureReason(isVideo))
    }
    setSharing(sharing, false)
}

/**
 * Blank captions count as missing: null, "" and "  " all return fallback.
 */
fun StatusWidget.captionOrDefault(fallback: String): String {
    val text = caption
    if (text != null) {
        val nonBlank = if (text.isBlank()) null else text
        if (nonBlank != null) {
            return nonBlank
        }
    }
    return fallback
}
