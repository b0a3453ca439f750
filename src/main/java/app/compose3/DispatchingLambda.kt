/*
 * Implements one Function2 whose behaviour is chosen by the integer kind, so many two-argument
 * callbacks can share a single class, each instance carrying two captured values in first and
 * second. invoke casts first, second and its own arguments p1 and p2 to the types the chosen
 * branch expects. It then forwards them to a rendering function, runs a measure step, or performs
 * a side effect such as enqueuing a download. Most branches return Unit, but kinds 6, 22 and 26
 * return a computed value. Kind 6 builds a nested DispatchingLambda of kind 7, so those two
 * branches work as a pair. A value whose runtime type does not match a non-generic cast throws
 * ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose3

import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import app.astro.AstroTag
import cart.AstroTagPayload
import app.badge.BadgeIcon
import app.callbacks.TextCallbacks
import dralarix.model.CartTipOption
import dralarix.model.CartTipSection
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import app.components.ColorComponent
import app.design.clickableModifier
import app.explore.ExploreItemView
import app.fitness.AppThemeIds
import app.gesture.OffsetUpdateJob
import app.language.LanguageManager
import app.dispatch7.DispatchFunction
import app.language.LanguageList
import app.language.LanguageSection
import app.cart.addon.OfferCallbacks
import app.permission.PermissionState
import app.section.TitledSection
import app.settings.LanguageSettings
import app.playback.ShareAppsItem
import app.shareui.ShareAppsRow
import app.dashboard.ExploreItem
import app.dashboard.StoryInfo
import app.storyui.StoryInfoView
import paywall.model.BadgeComponentV0
import paywall.model.GenericMediaWidgetV0
import paywall.model.IconTextPillV0
import app.text.MembershipCardV0
import paywall.model.PlanTagV0
import app.textui.BadgeComponent
import app.textui.IconTextPill
import paywall.MembershipCard
import app.textui.PlanTag
import app.textui.TextComponentView
import app.textui.mediaWidget
import app.textui.renderSubtitles
import app.theme.ChipColors
import app.theme.IconColors
import app.theme.ThemeHolder
import app.ui.PermissionObserver
import text.StyledText
import app.wallpaper.MusicItem
import app.music.util.ReflectLogger
import app.navigation2.BaseWidget
import app.navigation2.CodeSerializerProvider
import app.navigation2.TextComponent
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Shared two-argument lambda; `kind` selects which body runs.
class DispatchingLambda(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Takes kind last and reorders it into the primary constructor, so DispatchingLambda(a, b, 0,
     * 7) holds the same kind, first and second as DispatchingLambda(7, a, b); extra is not stored.
     */
    constructor(first: Any?, second: Any?, extra: Int, kind: Int) : this(kind, first, second)

    /**
     * p1 and p2 mean different things per branch (composer and bit flags, scope and constraints,
     * URL and file name), and each branch casts them itself; any kind not listed falls to the else
     * branch rather than failing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity (===) against values read through R, deciding in kinds 25
        // and 28 whether a fresh callback must be built and stored with o0.
        val empty = r2.n_2.a
        // Starting value shared by kinds 20 and 28 as the base of every modifier chain they build.
        val baseModifier = f3.o_2.b
        when (kind) {
            // Kinds 0 to 5, 12 to 19, 21, 23, 24 and the else branch share one shape: first and
            // second are forwarded, p1 is cast to r2.o_2 and paired with an r2.i_2.N value, p2 is
            // ignored, and Unit is returned.
            0 -> {
                val self = first as AnimationSpecs
                val a = second as MusicItem
                val b = p1 as r2.o_2
                // Each branch passes its own constant to r2.i_2.N (1, 9, 49 or 57 across this
                // class); keep that value with its callee when editing a branch.
                self.run(a, b, r2.i_2.N(1))

                return Unit
            }
            1 -> {
                val self = first as CardRenderer
                val a = second as CardItem

                self.run(a, p1 as r2.o_2, r2.i_2.N(1))

                return Unit
            }
            2 -> {
                val self = first as EmojiRenderer
                val a = second as MediaCarouselItem
                self.run(a, p1 as r2.o_2, r2.i_2.N(1))

                return Unit
            }
            3 -> {
                val self = first as r3.c_2
                val a = second as f3.r_2
                BadgeIcon(self, a, p1 as r2.o_2, r2.i_2.N(9))

                return Unit
            }
            4 -> {
                val self = first as LanguageSettings
                val a = second as LanguageManager

                LanguageSection(self, a, p1 as r2.o_2, r2.i_2.N(1))

                return Unit
            }
            5 -> {
                // Any ArrayList passes this cast because the element type is erased, and the cast
                // of second to a function type is unchecked too, which the file-level suppression
                // covers; a wrong element or argument type only fails when used.
                val self = first as java.util.ArrayList<*>
                val a = second as (Any?) -> Unit
                LanguageList(self, a, p1 as r2.o_2, r2.i_2.N(1))

                return Unit
            }
            6 -> {
                val self = first as e4.x0_2
                val a = second as j80.l_2
                val iface = p1 as e4.d2_2
                val policy = p2 as e5.a_2

                // Kind 6 combines the interface with the raw constraint value into content, then
                // builds a kind 7 DispatchingLambda capturing second and that content; when kind 7
                // runs, it calls second.invoke(content, composer, 0).
                val subComposeContent = r1.u_2(iface, policy.a)
                val inner = DispatchingLambda(7, a, subComposeContent)
                // The nested lambda is wrapped by z2.d_2 with true and a fixed integer key before
                // iface.n receives it; the resulting children go to measure_3p2s80s together with
                // the same constraint value used for the content.
                val children = iface.n(Unit, z2.d_2(inner, true, -431986394))

                return self.measure_3p2s80s(iface, children, policy.a)
            }
            7 -> {
                val self = first as j80.l_2
                val arg = second as r1.u_2
                val parentCompositionContext = p1 as r2.s_2
                val sourceInformation = p2 as Int
                // p2 is an Int whose lowest bit, and whether its two lowest bits differ from 2,
                // are handed to U; for example 2 gives (0, false), 3 gives (1, true) and 0 gives
                // (0, true). When U returns false, the branch only calls X.
                if (parentCompositionContext.U(sourceInformation and 1, (sourceInformation and 3) != 2)) {
                    self.invoke(arg, parentCompositionContext, 0)
                } else {
                    parentCompositionContext.X()
                }

                return Unit
            }
            8 -> {
                val arg = first as r1.r0
                val self = second as z2.d_2
                val parentCompositionContext = p1 as r2.s_2
                val sourceInformation = p2 as Int
                // Same U check as kind 7, but the captured r1.r0 is wrapped in r1.v0_2 before
                // being passed to the z2.d_2 held in second.
                if (parentCompositionContext.U(sourceInformation and 1, (sourceInformation and 3) != 2)) {
                    self.invoke(r1.v0_2(arg), parentCompositionContext, 0)
                } else {
                    parentCompositionContext.X()
                }

                return Unit
            }
            9 -> {
                val self = first as z2.j_2
                val arg = second as r2.t2_2
                val group = p1 as Int
                // Kind 9 sorts p2 by runtime type: r2.j_2 goes to self.f.b and r2.l2_2 gets no
                // call. r2.h2_2 and r2.x1_2 are first passed with arg and group to r2.t_2.e, then
                // h2_2 goes to self.e and x1_2 has its own e called. Any other type, including
                // null, does nothing.
                if (p2 is r2.j_2) {
                    self.f.b(p2)
                } else if (p2 !is r2.l2_2) {
                    if (p2 is r2.h2_2) {
                        r2.t_2.e(arg, group, p2)
                        self.e(p2)
                    } else if (p2 is r2.x1_2) {
                        r2.t_2.e(arg, group, p2)
                        p2.e()
                    }
                }

                return Unit
            }
            10 -> {
                val self = first as j1.d_2
                val arg = second as CoroutineScope
                val pointer = p1 as a4.x_2
                val delta = p2 as l3.b_2

                // Kind 10 calls pointer.a() unless l3.b_2.c returns true for the pair h(pointer,
                // false) and 0L.
                if (!l3.b_2.c(a4.w_2.h(pointer, false), 0L)) {
                    pointer.a()
                }
                // The new offset combines the packed value of self.d() with the packed delta
                // through l3.b_2.f; self.d() must hold an l3.b_2 or the cast throws.
                val newOffset = l3.b_2.f((self.d() as l3.b_2).a, delta.a)

                // The offset is not applied inline: an OffsetUpdateJob carrying self and the new
                // offset is handed, with the coroutine scope from second, to x80.d0_2.B.
                val launched = OffsetUpdateJob(self, newOffset, null, 4)
                x80.d0_2.B(arg, null, null, launched, 3)

                return Unit
            }
            11 -> {
                val self = first as android.content.Context
                val arg = second as r2.g1_2
                val url = p1 as String
                val filename = p2 as String
                // Kind 11 reads p1 as the URL and p2 as the file name. Any Exception thrown
                // inside, including a failed cast of the system service or a rejected enqueue, is
                // printed and recorded with Crashlytics, and the branch still returns Unit.
                try {
                    val mgr = self.getSystemService("download") as DownloadManager
                    val uri = android.net.Uri.parse(url)
                    // The request always declares application/pdf whatever the URL serves, shows a
                    // notification that stays after completion, and allows metered and roaming
                    // networks.
                    val req = DownloadManager.Request(uri)
                        .setTitle(filename)
                        .setDescription("Saving to Downloads…")
                        .setMimeType("application/pdf")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)

                    // API 29 and above save straight into the public Downloads folder. Older
                    // versions prefer the app-specific external Downloads directory and fall back
                    // to the public folder only when getExternalFilesDir returns null.
                    if (Build.VERSION.SDK_INT >= 29) {
                        req.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, filename)
                    } else {
                        val dir = self.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
                        if (dir != null) {
                            req.setDestinationUri(Uri.fromFile(File(dir, filename)))
                        } else {
                            req.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, filename)
                        }
                    }
                    // The id from enqueue reaches arg.i only when enqueue succeeds; on an
                    // exception, arg is left untouched.
                    arg.i(mgr.enqueue(req))

                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashLogger.getInstance().record(e)
                }

                return Unit
            }
            12 -> {
                val self = first as IconTextPillV0
                val arg = second as (Any?) -> Unit
                IconTextPill(self, arg, p1 as r2.o_2, r2.i_2.N(9))

                return Unit
            }
            13 -> {
                val self = first as BadgeComponentV0
                val a = second as f3.r_2
                BadgeComponent(self, a, p1 as r2.o_2, r2.i_2.N(1))

                return Unit
            }
            14 -> {
                // Unchecked cast: any List passes and a non-String element fails only where it is
                // read; the nullable Int in second is forwarded unchanged, null included.
                val subtitles = first as List<String>
                val modifier = second as Int?

                renderSubtitles(subtitles, modifier, p1 as r2.o_2, r2.i_2.N(9))

                return Unit
            }
            15 -> {
                val self = first as MembershipCardV0
                val a = second as f3.r_2

                MembershipCard(self, a, p1 as r2.o_2, r2.i_2.N(57))

                return Unit
            }
            16 -> {
                val self = first as PlanTagV0
                val a = second as f3.r_2

                PlanTag(self, a, p1 as r2.o_2, r2.i_2.N(9))

                return Unit
            }
            17 -> {
                val self = first as TextComponent
                val a = second as f3.r_2

                TextComponentView(self, a, p1 as r2.o_2, r2.i_2.N(57))

                return Unit
            }
            18 -> {
                val self = first as ShareAppsItem
                val a = second as () -> Unit

                ShareAppsRow(self, a, p1 as r2.o_2, r2.i_2.N(1))

                return Unit
            }
            19 -> {
                val self = first as AstroTagPayload
                val test = second as f3.r_2

                AstroTag(self, test, p1 as r2.o_2, r2.i_2.N(49))

                return Unit
            }
            20 -> {
                val self = first as GenericMediaWidgetV0
                val on_click = second as () -> Unit
                val composer = p1 as r2.s_2
                val sourceInformation = p2 as Int
                // Kind 20 uses the same U check on the low bits of p2 as kind 7.
                if (composer.U(sourceInformation and 1, (sourceInformation and 3) != 2)) {
                    // Only self, this modifier built from the shared base and 1.0f, the click
                    // callback and the composer vary between calls; every other mediaWidget
                    // argument is a fixed null, false or bit mask.
                    val modifier1 = r1.m2.d(baseModifier, 1.0f)
                    val spec = CodeSerializerProvider.Companion
                    val colors = ColorComponent.Companion
                    val style = BaseWidget.Companion
                    mediaWidget(
                        self,
                        modifier1,
                        null,
                        on_click,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        0b0000_0001_1011_1000,
                        0b0011_1111_0000,
                    )
                } else {
                    composer.X()
                }

                return Unit
            }
            21 -> {
                val self = first as PermissionState
                val lifecycle_owner = second as androidx.lifecycle.p_2

                PermissionObserver(self, lifecycle_owner, p1 as r2.o_2, r2.i_2.N(1))

                return Unit
            }
            22 -> {
                val columns = first as u1.a_2
                val container_size = second as r1.h
                val density = p1 as e5.c_2
                val constraints = p2 as e5.a_2

                // Kind 22 computes grid column widths; a maximum width equal to Int.MAX_VALUE
                // triggers q1.a_2.a with a message requiring the width to be bounded by the
                // parent.
                if (e5.a_2.i(constraints.a) == Int.MAX_VALUE) {
                    q1.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val max_width = e5.a_2.i(constraints.a)

                val horizontal_spacing = density.y0(container_size.a())
                // The available width is the maximum minus one gap between each pair of adjacent
                // columns; it is split evenly and the remainder goes one unit at a time to the
                // leading columns.
                val available_width = ((columns.a - 1) * horizontal_spacing).let { max_width - it }
                val children_array_size = columns.a
                val cell_size = available_width / children_array_size
                val cell_remainder = available_width % children_array_size

                // With max_width 100, 3 columns and a gap of 4, available is 100 - 2*4 = 92,
                // cell_size is 30 and the remainder is 2, so the widths are [31, 31, 30], summing
                // back to 92.
                val column_widths = IntArray(children_array_size) { cell_size + if (it < cell_remainder) 1 else 0 }
                val column_positions = IntArray(column_widths.size)

                // column_positions starts zeroed and is passed with the widths, the maximum width
                // and left-to-right direction to container_size.b; both arrays are returned inside
                // a ReflectLogger built with 27.
                container_size.b(density, max_width, column_widths, e5.m_2.Ltr, column_positions)

                return ReflectLogger(27, column_widths, column_positions)
            }
            23 -> {
                val icon_id = first as StoryInfo
                val a = second as t3.f_2

                StoryInfoView(icon_id, a, p1 as r2.o_2, r2.i_2.N(1))

                return Unit
            }
            24 -> {
                val icon = first as ExploreItem
                val gen = second as () -> Unit

                ExploreItemView(icon, gen, p1 as r2.o_2, r2.i_2.N(1))

                return Unit
            }
            25 -> {
                val state = first as v1.h0_2
                val page = second as v1.g0_2
                val a = p1 as r2.s_2
                val group = p2 as Int
                // Kind 25 uses the same U check as kind 7.
                if (a.U(group and 1, (group and 3) != 2)) {
                    val items = state.b.invoke() as v1.i0_2
                    // page.c caches the item index for key page.a and is kept only if in range and
                    // items.b at it still returns that key; otherwise items.e(key) searches again,
                    // and -1 leaves the cache unchanged. For example, a cached 3 with 3 items is
                    // out of range, so if the key is found at 1, page.c becomes 1.
                    var index = page.c
                    val key = page.a
                    if (index >= items.a() || items.b(index) != key) {
                        index = items.e(key)
                        if (index != -1) {
                            page.c = index
                        }
                    }

                    if (index != -1) {
                        // Each outcome calls d0 with its own key, and both then reach the single
                        // q(false) below, so the call pairing is the same on either path.
                        a.d0(-1664741271)
                        v1.p_2.d(items, state.a, index, page.a, a, 0)
                    } else {
                        a.d0(-1668376610)
                    }
                    a.q(false)

                    // A DispatchFunction(page, 9) is built and stored with o0 when a.i(page)
                    // reports true or R returns the empty sentinel; otherwise the value read from
                    // R is used. Either way it goes with the key to r2.i_2.d.
                    val changed = a.i(page)
                    var effect = a.R()
                    if (changed || effect === empty) {
                        effect = DispatchFunction(page, 9)
                        a.o0(effect)
                    }
                    r2.i_2.d(key, effect as Function1<Any?, Any?>, a)
                } else {
                    a.X()
                }

                return Unit
            }
            26 -> {
                val state = first as v1.h0_2
                val measure_scope = second as v1.m0_2
                val layout_scope = p1 as e4.d2_2
                val constraints = p2 as e5.a_2

                // Kind 26 returns the measure result directly: state and layout scope are combined
                // in v1.n0_2 and measured against the raw constraint value.
                val measure_result = measure_scope.a(v1.n0_2(state, layout_scope), constraints.a)

                return measure_result
            }
            27 -> {
                val self = first as z2.d_2
                val a = second as v1.g1_2
                val composer = p1 as r2.s_2
                val sourceInformation = p2 as Int
                // Kind 27 uses the same U check as kind 7, then invokes the captured z2.d_2 with
                // second.
                if (composer.U(sourceInformation and 1, (sourceInformation and 3) != 2)) {
                    self.invoke(a, composer, 0)
                } else {
                    composer.X()
                }

                return Unit
            }
            28 -> {
                val section = first as CartTipSection
                val on_select = second as (Any?) -> Unit
                val composer = p1 as r2.s_2
                val sourceInformation = p2 as Int
                if (composer.U(sourceInformation and 1, (sourceInformation and 3) != 2)) {
                    // Kind 28 draws a tip section: the title, an optional subtitle, then a row
                    // with one bordered, clickable box per option.
                    val text = section.title
                    val color = ChipColors.chipHighlight
                    val title1 = h4.t1_2.k(baseModifier, "dralarix_tip_section_title")
                    // The TextCallbacks instance is built only when R returns the empty sentinel,
                    // then stored with o0, so it depends on no input; the subtitle and each label
                    // repeat this with ids 23 and 24.
                    var gen = composer.R()
                    if (gen === empty) {
                        gen = TextCallbacks(22)
                        composer.o0(gen)
                    }

                    StyledText(
                        text,
                        null,
                        gen as (Any?) -> Unit,
                        title1,
                        color,
                        null,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3456,
                        0,
                        2018,
                    )

                    val subtitle = section.text
                    // A null subtitle still calls d0 and q(false) with its own key, giving both
                    // paths the same pairing; only the non-null path adds the 4f spacer and the
                    // text.
                    if (subtitle == null) {
                        composer.d0(-2048782155)
                        composer.q(false)
                    } else {
                        composer.d0(-2048782154)
                        r1.e_2.e(r1.m2.h(baseModifier, 4f), composer)

                        val color1 = ChipColors.chipText
                        val title2 = h4.t1_2.k(baseModifier, "dralarix_tip_section_text")
                        var gen1 = composer.R()
                        if (gen1 === empty) {
                            gen1 = TextCallbacks(23)
                            composer.o0(gen1)
                        }

                        StyledText(
                            subtitle,
                            null,
                            gen1 as (Any?) -> Unit,
                            title2,
                            color1,
                            null,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3456,
                            0,
                            2018,
                        )
                        composer.q(false)
                    }

                    // A 10f spacer separates the text block from the option row.
                    r1.e_2.e(r1.m2.h(baseModifier, 10f), composer)

                    // Row of tip options
                    val spacing = 8f
                    // The row gets 8f between options; the same 8f is reused below in z1.h.b and
                    // as the second value in the box's r1.e_2.y call.
                    val rowPolicy = r1.f2_2.a(r1.k_2.i(spacing), f3.c_2.j, composer, 6)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.m()
                    val rowModifier = f3.a_2.c(baseModifier, composer)
                    val rowFactory = g4.i_2.b
                    // Node setup order: h0, then l with the factory when composer.S is true or r0
                    // otherwise, then policy, locals, key hash, F and the materialized modifier;
                    // the box below repeats this exact sequence.
                    composer.h0()
                    if (composer.S) {
                        composer.l(rowFactory)
                    } else {
                        composer.r0()
                    }
                    r2.i_2.J(rowPolicy, g4.i_2.f, composer)
                    r2.i_2.J(rowLocals, g4.i_2.e, composer)
                    r2.i_2.w(composer, rowKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composer, g4.i_2.h_2)
                    r2.i_2.J(rowModifier, g4.i_2.d, composer)
                    composer.d0(1864742595)

                    // Unchecked cast of options. An option counts as selected when its id equals
                    // section.selectedId, so duplicate ids would mark several options as selected.
                    for (item in section.options as List<CartTipOption>) {
                        val isSelected = section.selectedId == item.id
                        val clipped = j3.g.c(baseModifier, z1.h.b(spacing))
                        val background: Long
                        // Selected options use iconPrimary; others read the background from
                        // ThemeHolder, and only this branch calls composer.k.
                        if (isSelected) {
                            composer.d0(-345680074)
                            composer.q(false)
                            background = IconColors.iconPrimary
                        } else {
                            composer.d0(-345678984)
                            composer.k(AppThemeIds.localTheme) as ThemeHolder
                            background = ThemeHolder.colors.cartTipOptionBg
                            composer.q(false)
                        }
                        // The outer call takes 1f, a colour chosen by selection (iconAccent or
                        // chipBorder) and the shape from z1.h.b(8f), wrapped around the background
                        // applied to the clipped base.
                        val optionModifier = l1.m_2.i(
                            l1.m_2.g(clipped, background, m3.g0_2.b),
                            1f,
                            if (isSelected) IconColors.iconAccent else ChipColors.chipBorder,
                            z1.h.b(spacing),
                        )

                        // The non-short-circuit or makes both g calls run every time; the callback
                        // is rebuilt when either reports true or R returns the empty sentinel.
                        val changed = composer.g(on_select) or composer.g(item)
                        var onClick = composer.R()
                        if (changed || onClick === empty) {
                            // OfferCallbacks kind 1 captures the selection callback together with
                            // this particular option.
                            onClick = OfferCallbacks(1, on_select, item)
                            composer.o0(onClick)
                        }

                        // The click handling is applied first, then the dralarix_tip_option tag,
                        // then r1.e_2.y with 12f and 8f.
                        val boxModifier = r1.e_2.y(
                            h4.t1_2.k(
                                clickableModifier(optionModifier, null, false, onClick as () -> Unit, composer, 0, 15),
                                "dralarix_tip_option",
                            ),
                            12f,
                            spacing,
                        )

                        // Box around the option label
                        val boxPolicy = r1.q_2.d(f3.c_2.a, false)
                        val boxKeyHash = java.lang.Long.hashCode(composer.T)
                        val boxLocals = composer.m()
                        val boxMaterialized = f3.a_2.c(boxModifier, composer)
                        val boxFactory = g4.i_2.b
                        composer.h0()
                        if (composer.S) {
                            composer.l(boxFactory)
                        } else {
                            composer.r0()
                        }
                        r2.i_2.J(boxPolicy, g4.i_2.f, composer)
                        r2.i_2.J(boxLocals, g4.i_2.e, composer)
                        r2.i_2.w(composer, boxKeyHash, g4.i_2.g_2)
                        r2.i_2.F(composer, g4.i_2.h_2)
                        r2.i_2.J(boxMaterialized, g4.i_2.d, composer)

                        val label = item.label
                        // Label colour follows selection: iconText when selected and optionLabel
                        // otherwise.
                        val labelColor = if (isSelected) IconColors.iconText else ChipColors.optionLabel
                        val labelModifier = h4.t1_2.k(baseModifier, "dralarix_tip_section_label")
                        var gen2 = composer.R()
                        if (gen2 === empty) {
                            gen2 = TextCallbacks(24)
                            composer.o0(gen2)
                        }

                        StyledText(
                            label,
                            null,
                            gen2 as (Any?) -> Unit,
                            labelModifier,
                            labelColor,
                            null,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3456,
                            0,
                            2018,
                        )
                        // Each option ends with q(true), paired with the h0 that opened its box
                        // above.
                        composer.q(true)
                    }

                    // q(false) pairs with d0(1864742595) before the loop, and the final q(true)
                    // pairs with the row's h0.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.X()
                }

                return Unit
            }
            else -> {
                // Any kind not matched above, including negatives and values over 28, lands here
                // and expects a String and a z2.d_2.
                val self = first as String
                val badge_modifier = second as z2.d_2

                TitledSection(self, badge_modifier, p1 as r2.o_2, r2.i_2.N(49))

                return Unit
            }
        }
    }
}
