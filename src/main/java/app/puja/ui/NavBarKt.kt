/*
 * Draws a navigation bar from a NavBarPayload, and provides two reusable right-side chips, one for
 * a button and one for a TagComponent. NavBar turns the payload into lowercased names and routes,
 * colors, sizes and flags such as showBack, showMenu, isSearch and isBooking. It then emits a box
 * that holds an alpha-driven background layer and a column with a single row. The row holds the
 * leading action, then a title, a NavBarRightButtonChip or a filler, and then
 * TrailingActionContent. Each function builds a dirty mask from its arguments, runs its body only
 * when that mask allows, and finally stores a restart object built from its arguments on
 * composerImpl.v().
 */
package app.puja.ui

import colors.ColorParser
import h4.t1_2
import i1.o0_2
import icons.HelpIcon
import icons.MenuIcon
import icons.ShareIcon
import image.RemoteImages
import java.util.Locale
import app.components2.TagComponent
import modifiers.Clickables
import app.compose3.y1_2
import puja.model.NavBarPayload
import r1.f2_2
import r1.j2_2
import r1.m2
import shared.DefaultLambdas
import shared.RestartLambdas
import text.AppTexts
import app.theme.AppColors

/**
 * Holds the shared color constants and the three static render functions; the two LinkedHashMaps
 * are private and unused by the code shown here.
 */
object NavBarKtRenderHelper {
    @JvmField
    val DEFAULT_FLAGS: Int = 0

    private val linkedMapA = LinkedHashMap<Any, Any>()

    private val linkedMapB = LinkedHashMap<Any, Any>()

    /**
     * Fallback tint for the ic_bag icon in both chips, for the first right item's icon tint in
     * NavBar, and the last fallback for the leading action tint.
     */
    @JvmField
    val AccentColor: Long = m3.g0_2.e(4294401570L)

    /**
     * Title color used in NavBar only when no back button is shown; the back-button title falls
     * back to AppColors.primary instead.
     */
    @JvmField
    val TitleTextColor: Long = m3.g0_2.e(4280423176L)

    /**
     * Default color for the button-chip label and for the tag title when the tag's title has no
     * color of its own.
     */
    @JvmField
    val LabelTextColor: Long = m3.g0_2.e(4281811281L)

    /**
     * Built from the same argument as LabelTextColor; used only as the fixed tint of the ic_search
     * icon, so iconTint has no effect on that icon.
     */
    @JvmField
    val SearchIconColor: Long = m3.g0_2.e(4281811281L)

    /**
     * Replaces a search chip's background only when the first item's parsed background equals
     * m3.w_2.g, the fallback used when none is given; the same literal is the default leading-icon
     * background in NavBar.
     */
    @JvmField
    val SearchChipBackground: Long = m3.g0_2.e(4294178038L)

    /**
     * Draws a clickable row chip with an optional icon and label. The icon is picked in this
     * order: ic_search, ic_bag, a non-blank iconUrl, ic_help, ic_share, otherwise nothing, so a
     * URL takes priority over the help and share names but not over search or bag. animationUrl
     * and imageUrl feed only the dirty mask and the restart, and compact feeds only the restart.
     */
    @JvmStatic
    fun NavBarRightButtonChip(
        showBorder: Boolean,
        borderWidth: Float,
        borderColor: Long,
        cornerRadius: Float,
        backgroundColor: Long,
        showIcon: Boolean,
        showLabel: Boolean,
        label: String?,
        iconName: String?,
        iconUrl: String?,
        animationUrl: String?,
        imageUrl: String?,
        iconSize: Float,
        iconTint: Long,
        compact: Boolean,
        onClick: Function0<Unit>,
        composer: r2.o_2,
        changed: Int
    ) {
        // The cast throws ClassCastException if the composer passed in is not an r2.s_2; every
        // function in this object depends on this.
        val composerImpl = composer as r2.s_2
        composerImpl.f0(-773098318)
        // Each argument adds one bit pair ORed onto changed: the higher value when the composer
        // call returns true and the lower otherwise. For example, showBorder gives 4 or 2 and
        // borderWidth gives 32 or 16, three bits apart.
        val flags = changed or (if (composerImpl.h(showBorder)) 4 else 2) or
            (if (composerImpl.d(borderWidth)) 32 else 16)
        val flagsWithColor = flags or (if (composerImpl.f(borderColor)) 256 else 128)
        val dirty = flagsWithColor or (if (composerImpl.d(cornerRadius)) 2048 else 1024) or
            (if (composerImpl.f(backgroundColor)) 16384 else 8192) or
            (if (composerImpl.h(showIcon)) 131072 else 65536) or
            (if (composerImpl.h(showLabel)) 1048576 else 524288) or
            (if (composerImpl.g(label)) 8388608 else 4194304) or
            (if (composerImpl.g(iconName)) 67108864 else 33554432) or
            (if (composerImpl.g(iconUrl)) 536870912 else 268435456)
        // The second mask starts from the fixed value 0x6000, which fills the pair that follows
        // iconTint without checking compact. onClick's pair lands at 524288 or 1048576.
        val dirty1 = 0x6000 or (if (composerImpl.g(animationUrl)) 4 else 2) or
            (if (composerImpl.g(imageUrl)) 32 else 16) or
            (if (composerImpl.d(iconSize)) 256 else 128) or
            (if (composerImpl.f(iconTint)) 2048 else 1024) or
            (if (composerImpl.i(onClick)) 1048576 else 524288)
        // 306783378 is 0x12492492 and 533650 is 0x82492, so the body is skipped only when bit 0 of
        // dirty is clear and every masked pair in both masks holds its lower value; any higher
        // value or a set bit 0 makes it run.
        if (composerImpl.U(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x82493) != 533650)) {
            val emptyModifier = f3.o_2.b
            // Tag, 32f, an optional border, the shape from cornerRadius, the background and the
            // click are chained in this order. The border is added through then() only when
            // showBorder is true. dirty1 shr 3 and 0x70000 moves onClick's pair from bits 19–20
            // down to bits 16–17.
            val chipModifier = r1.e_2.z(
                Clickables.clickable(
                    l1.m_2.g(
                        j3.g.c(
                            m2.h(t1_2.k(emptyModifier, "puja_common_nav_bar_right_button"), 32f)
                                .then(
                                    if (showBorder) l1.m_2.i(emptyModifier, borderWidth, borderColor, z1.h.b(cornerRadius))
                                    else emptyModifier
                                ),
                            z1.h.b(cornerRadius)
                        ),
                        backgroundColor,
                        m3.g0_2.b
                    ),
                    null, false, onClick, composerImpl, dirty1 shr 3 and 0x70000, 15
                ),
                10f, 0.0f, 2
            )
            val verticalAlignment = f3.c_2.k
            // The row uses a spacing of 4f between icon and label and the vertical alignment
            // f3.c_2.k.
            val rowPolicy = f2_2.a(r1.k_2.i(4f), verticalAlignment, composerImpl, 54)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = f3.a_2.c(chipModifier, composerImpl)
            val nodeFactory = g4.i_2.b
            // This opening sequence runs in a fixed order for each layout node in this file: h0,
            // either l(nodeFactory) when S is true or r0 otherwise, and then the same five setter
            // calls. Here it is ended by the q(true) after the label branch.
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(rowPolicy, g4.i_2.f, composerImpl)
            r2.i_2.J(localMap, g4.i_2.e, composerImpl)
            r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composerImpl, g4.i_2.h_2)
            r2.i_2.J(materialized, g4.i_2.d, composerImpl)
            // Every d0 branch in this file ends with q(false), including the empty ones, so each
            // path through the code opens and closes the same number of groups.
            if (showIcon) {
                composerImpl.d0(359263629)
                // Uses plain string equality, so a null iconName matches none of the name branches
                // and can only reach the URL branch.
                if (iconName == "ic_search") {
                    composerImpl.d0(359581503)
                    y1_2.b(
                        b1.a_2.L(), null,
                        t1_2.k(m2.p(emptyModifier, iconSize), "puja_nav_bar_right_button_chip_ic_search_essential"),
                        SearchIconColor, composerImpl, 3120, 0
                    )
                    composerImpl.q(false)
                } else if (iconName == "ic_bag") {
                    composerImpl.d0(359921325)
                    y1_2.b(
                        com.bumptech.glide.b_2.B(), null,
                        t1_2.k(m2.p(emptyModifier, iconSize), "puja_nav_bar_right_button_chip_ic_shopping_bag"),
                        AccentColor, composerImpl, 3120, 0
                    )
                    composerImpl.q(false)
                } else if (iconUrl != null && !iconUrl.isBlank()) {
                    composerImpl.d0(-265473698)
                    // dirty shr 27 and 0xe moves the iconUrl pair from bits 28–29 down to bits
                    // 1–2, where the first argument's pair sits for RemoteImage; 0x30 is ORed in
                    // as well.
                    RemoteImages.RemoteImage(
                        iconUrl, null,
                        t1_2.k(m2.p(emptyModifier, iconSize), "puja_nav_bar_right_button_chip_icon_image"),
                        null, 0.0f, null, composerImpl, dirty shr 27 and 0xe or 0x30, 56
                    )
                    composerImpl.q(false)
                } else if (iconName == "ic_help") {
                    composerImpl.d0(360523748)
                    // dirty1 and 0x1c00 keeps the iconTint pair at bits 10–11 without shifting it,
                    // and 0x30 is ORed in.
                    y1_2.b(
                        HelpIcon.lazyVector.value, null,
                        t1_2.k(m2.p(emptyModifier, iconSize), "puja_nav_bar_right_button_chip_ic_info"),
                        iconTint, composerImpl, dirty1 and 0x1c00 or 0x30, 0
                    )
                    composerImpl.q(false)
                } else if (iconName == "ic_share") {
                    composerImpl.d0(360829346)
                    y1_2.b(
                        ShareIcon.lazyVector.value, null,
                        t1_2.k(m2.p(emptyModifier, iconSize), "puja_nav_bar_right_button_chip_ic_share"),
                        iconTint, composerImpl, dirty1 and 0x1c00 or 0x30, 0
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(-265445926)
                    composerImpl.q(false)
                }
                composerImpl.q(false)
            } else {
                composerImpl.d0(361138540)
                composerImpl.q(false)
            }
            // The label needs all three conditions. For example, showLabel true with the label "
            // " draws nothing because the label is blank.
            if (showLabel && label != null && !label.isBlank()) {
                composerImpl.d0(361208507)
                val labelModifier = t1_2.k(emptyModifier, "puja_nav_bar_right_button_chip_label")
                // R() is read once here; only when it returns the r2.n_2.a sentinel is
                // NavBarTextStyles(7) built and stored with o0, so later passes reuse the stored
                // style.
                var labelStyle = composerImpl.R()
                if (labelStyle === r2.n_2.a) {
                    labelStyle = NavBarTextStyles(7)
                    composerImpl.o0(labelStyle)
                }
                // dirty shr 21 and 0xe moves the label pair from bits 22–23 down to bits 1–2, and
                // 0x6d80 supplies fixed bits for the other arguments.
                AppTexts.AppText(
                    label, null, labelStyle as Function1<Any?, Any?>, labelModifier, LabelTextColor, null, 0, false,
                    0, 0, null, composerImpl, dirty shr 21 and 0xe or 0x6d80, 0, 2018
                )
                composerImpl.q(false)
            } else {
                composerImpl.d0(361450028)
                composerImpl.q(false)
            }
            composerImpl.q(true)
        } else {
            // This is the skipped path: nothing is drawn, and the restart below is still
            // registered.
            composerImpl.X()
        }
        // The restart receives the original changed value rather than dirty, so the next call
        // rebuilds the masks from the start.
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = RightButtonChipRestart(
                showBorder, borderWidth, borderColor, cornerRadius, backgroundColor, showIcon, showLabel, label,
                iconName, iconUrl, animationUrl, imageUrl, iconSize, iconTint, compact, onClick, changed
            )
        }
    }

    /**
     * Draws a TagComponent as a pill-shaped chip. With no border, cornerRadius is 1000 and width
     * is 0. The icon is ic_bag if the name matches, otherwise the first non-null of icon.url and
     * icon.image.url, otherwise nothing. The title text is always emitted, and an empty string is
     * used when the title is missing.
     */
    @JvmStatic
    fun NavBarRightTag(tag: TagComponent, onClick: Function0<Unit>, composer: r2.o_2, changed: Int) {
        val composerImpl = composer as r2.s_2
        composerImpl.f0(2009470711)
        // The tag pair is 4 or 2 and the onClick pair is 32 or 16. 0x13 masks bits 0, 1 and 4, and
        // 18 is 0x12, so the body is skipped only when bit 0 is clear and both pairs hold their
        // lower value.
        val dirty = (if (composerImpl.i(tag)) 4 else 2) or changed or (if (composerImpl.i(onClick)) 32 else 16)
        if (composerImpl.U(dirty and 1, (dirty and 0x13) != 18)) {
            // A background the parser cannot use falls back to the fixed literal color; a missing
            // border color falls back to m3.w_2.g.
            val background = ColorParser.parseOr(tag.backgroundColor, m3.g0_2.e(4294897641L))
            val border = tag.border
            // For a tag with no border, this gives cornerRadius 1000f and borderWidth 0f. The
            // border modifier below then depends on e5.f_2.b(0f, 0f) being positive.
            val cornerRadius = (if (border != null) border.cornerRadius else 1000).toFloat()
            val borderWidth = (if (border != null) border.width else 0).toFloat()
            val borderColor = ColorParser.parseOr(border?.color, m3.w_2.g)
            val iconContainer = tag.icon
            val icon = iconContainer?.content
            val iconSize = (icon?.size ?: 16).toFloat()
            // icon.url wins over icon.image.url. Either can be blank, and that case is rejected
            // later by the isBlank() check.
            val iconUrl = icon?.url ?: icon?.image?.url
            // A missing name becomes "", which can never equal "ic_bag", so such tags go straight
            // to the URL check.
            val iconName = icon?.name ?: ""
            val emptyModifier = f3.o_2.b
            val tagModifier = m2.h(
                Clickables.clickable(
                    l1.m_2.g(
                        j3.g.c(
                            t1_2.k(emptyModifier, "puja_common_nav_bar_right_tag")
                                .then(
                                    if (e5.f_2.b(borderWidth, 0f) > 0 && borderColor != 16L)
                                        l1.m_2.i(emptyModifier, borderWidth, borderColor, z1.h.b(cornerRadius))
                                    else emptyModifier
                                ),
                            z1.h.b(cornerRadius)
                        ),
                        background,
                        m3.g0_2.b
                    ),
                    null, false, onClick, composerImpl, dirty shl 12 and 0x70000, 15
                ),
                32f
            )
            val spacing = 4f
            // 10f and the 4f spacing are passed to r1.e_2.y; the same 4f is also used as the row
            // spacing just below.
            val paddedModifier = r1.e_2.y(tagModifier, 10f, spacing)
            val verticalAlignment = f3.c_2.k
            val rowPolicy = f2_2.a(r1.k_2.i(spacing), verticalAlignment, composerImpl, 54)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = f3.a_2.c(paddedModifier, composerImpl)
            val nodeFactory = g4.i_2.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(rowPolicy, g4.i_2.f, composerImpl)
            r2.i_2.J(localMap, g4.i_2.e, composerImpl)
            r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composerImpl, g4.i_2.h_2)
            r2.i_2.J(materialized, g4.i_2.d, composerImpl)
            if (iconName == "ic_bag") {
                composerImpl.d0(1734014905)
                val bagIcon = com.bumptech.glide.b_2.B()
                // The bag tint prefers the icon's own color and falls back to AccentColor; the URL
                // branch receives no tint.
                val bagTint = ColorParser.parseOr(icon?.color, AccentColor)
                y1_2.b(
                    bagIcon, null,
                    t1_2.k(m2.p(emptyModifier, iconSize), "puja_nav_bar_right_tag_chip_ic_shopping_bag"),
                    bagTint, composerImpl, 48, 0
                )
                composerImpl.q(false)
            } else if (iconUrl != null && !iconUrl.isBlank()) {
                composerImpl.d0(1734361392)
                RemoteImages.RemoteImage(
                    iconUrl, null,
                    t1_2.k(m2.p(emptyModifier, iconSize), "puja_nav_bar_right_tag_chip_tag_icon_image"),
                    null, 0.0f, null, composerImpl, 48, 56
                )
                composerImpl.q(false)
            } else {
                composerImpl.d0(1734598759)
                composerImpl.q(false)
            }
            val title = tag.title
            val titleText = title?.text
            // A null title still produces an AppText call with "", so the chip keeps the same
            // child structure.
            val text = titleText ?: ""
            val titleColor = ColorParser.parseOr(title?.color, LabelTextColor)
            val titleModifier = t1_2.k(emptyModifier, "puja_nav_bar_right_tag_chip_title")
            // The title style NavBarTextStyles(6) is created once and then read back from R() on
            // later passes.
            var titleStyle = composerImpl.R()
            if (titleStyle === r2.n_2.a) {
                titleStyle = NavBarTextStyles(6)
                composerImpl.o0(titleStyle)
            }
            AppTexts.AppText(
                text, null, titleStyle as Function1<Any?, Any?>, titleModifier, titleColor, null, 0, false, 0, 0,
                null, composerImpl, 3456, 0, 2018
            )
            composerImpl.q(true)
        } else {
            composerImpl.X()
        }
        val scope = composerImpl.v()
        if (scope != null) {
            // The restart captures the tag, the click and the original changed value, together
            // with the fixed selector 5.
            scope.d = RestartLambdas(tag, onClick, changed, 5)
        }
    }

    /**
     * Draws the whole bar. The leading slot is a back icon, a menu icon with an optional label, or
     * a leading action built from the left item's icon. The centre is the title, or
     * NavBarRightButtonChip when the title is empty and there is content and a right tag.
     * TrailingActionContent receives every derived value. defaults selects which arguments are
     * replaced by built-in values.
     */
    @JvmStatic
    fun NavBar(
        payload: NavBarPayload,
        onNavigationClick: Function0<Unit>,
        onRightButtonClick: Function0<Unit>,
        onSearchClick: Function0<Unit>,
        onBookingsClick: Function0<Unit>,
        onExtraClick: Function0<Unit>,
        forceBackButton: Boolean,
        visible: Boolean,
        titleAlpha: Function0<Float>,
        modifier: f3.r_2,
        composer: r2.o_2,
        changed: Int,
        defaults: Int
    ) {
        // These are copied into vars so that default values can replace them before they are used
        // and before they are stored in the restart.
        var forceBack = forceBackButton
        var isVisible = visible
        val composerImpl = composer as r2.s_2
        composerImpl.f0(905277474)
        var dirty: Int
        // A pair is checked only when the caller's changed has neither of its bits set; otherwise
        // the caller's bits are kept as they are. For example, changed 0 gives payload 4 or 2.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.i(payload)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(onNavigationClick)) 32 else 16)
        }
        // Default bits: 4 for the right-button click, 8 for search, 0x10 for bookings, 0x40 for
        // forceBack, 0x80 for visible, 0x100 for titleAlpha and 0x200 for modifier. A set default
        // bit fills both bits of that argument's pair (such as 0x180), so the argument is never
        // checked.
        val defaultRightButtonClick = defaults and 4
        var rightButtonClick: Function0<Unit>
        if (defaultRightButtonClick != 0) {
            dirty = dirty or 0x180
            rightButtonClick = onRightButtonClick
        } else if ((changed and 0x180) == 0) {
            rightButtonClick = onRightButtonClick
            dirty = dirty or (if (composerImpl.i(onRightButtonClick)) 256 else 128)
        } else {
            rightButtonClick = onRightButtonClick
        }
        val defaultSearchClick = defaults and 8
        if (defaultSearchClick != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.i(onSearchClick)) 2048 else 1024)
        }
        val defaultBookingsClick = defaults and 0x10
        var bookingsClick: Function0<Unit>
        if (defaultBookingsClick != 0) {
            dirty = dirty or 0x6000
            bookingsClick = onBookingsClick
        } else if ((changed and 0x6000) == 0) {
            bookingsClick = onBookingsClick
            dirty = dirty or (if (composerImpl.i(onBookingsClick)) 16384 else 8192)
        } else {
            bookingsClick = onBookingsClick
        }
        val defaultForceBack = defaults and 0x40
        if (defaultForceBack != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.h(forceBack)) 1048576 else 524288)
        }
        val defaultVisible = defaults and 0x80
        if (defaultVisible != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.h(isVisible)) 8388608 else 4194304)
        }
        val defaultTitleAlpha = defaults and 0x100
        if (defaultTitleAlpha != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.i(titleAlpha)) 67108864 else 33554432)
        }
        val defaultModifier = defaults and 0x200
        if (defaultModifier != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 536870912 else 268435456)
        }
        val titleAlphaProvider: Function0<Float>
        val resolvedModifier: f3.r_2
        val searchClick: Function0<Unit>
        // 306717842 is 0x12482492 with mask 0x12482493. The body runs when bit 0 is set or any
        // masked pair differs from its lower value.
        if (composerImpl.U(dirty and 1, (dirty and 0x12482493) != 306717842)) {
            // r2.n_2.a is the sentinel that R() returns before anything has been stored at that
            // position; each default lambda below is built only on that first read.
            val empty = r2.n_2.a
            if (defaultRightButtonClick != 0) {
                var remembered = composerImpl.R()
                if (remembered === empty) {
                    // The numbers 24, 25, 26 and 23 choose which DefaultLambdas is stored for the
                    // right-button, search, bookings and title-alpha defaults.
                    remembered = DefaultLambdas(24)
                    composerImpl.o0(remembered)
                }
                rightButtonClick = remembered as Function0<Unit>
            }
            if (defaultSearchClick != 0) {
                var remembered = composerImpl.R()
                if (remembered === empty) {
                    remembered = DefaultLambdas(25)
                    composerImpl.o0(remembered)
                }
                searchClick = remembered as Function0<Unit>
            } else {
                searchClick = onSearchClick
            }
            if (defaultBookingsClick != 0) {
                var remembered = composerImpl.R()
                if (remembered === empty) {
                    remembered = DefaultLambdas(26)
                    composerImpl.o0(remembered)
                }
                bookingsClick = remembered as Function0<Unit>
            }
            if (defaultForceBack != 0) {
                // The defaults are forceBack false and visible true; the caller's values are used
                // when the matching default bit is clear.
                forceBack = false
            }
            isVisible = if (defaultVisible != 0) true else isVisible
            if (defaultTitleAlpha != 0) {
                var remembered = composerImpl.R()
                if (remembered === empty) {
                    remembered = DefaultLambdas(23)
                    composerImpl.o0(remembered)
                }
                titleAlphaProvider = remembered as Function0<Float>
            } else {
                titleAlphaProvider = titleAlpha
            }
            val emptyModifier = f3.o_2.b
            if (defaultModifier != 0) {
                resolvedModifier = emptyModifier
            } else {
                resolvedModifier = modifier
            }
            // leftItem and navigationItem both hold payload.leftItem; the first is used for name
            // matching and the second for drawing.
            val leftItem = payload.leftItem
            val title = payload.title
            val navigationItem = payload.leftItem
            val leftIconName = leftItem?.icon?.content?.name
            val leftName = leftIconName ?: ""
            val locale = Locale.ROOT
            // Locale.ROOT keeps the lowercase form the same on every device locale, so the
            // substring checks below do not depend on locale rules such as the Turkish dotted i.
            val leftNameLower = leftName.lowercase(locale)
            // The equality tests are covered by the contains tests. Back takes priority in
            // rendering: for "IC_BACK_MENU", both showBack and showMenu are true, but only the
            // back branch is drawn. forceBack turns off menu and profile.
            val showBack = forceBack || leftNameLower == "ic_back" || leftNameLower.contains("back", false)
            val showMenu = !forceBack && (leftNameLower == "ic_menu_burger" || leftNameLower.contains("menu", false) ||
                leftNameLower.contains("hamburger", false))
            val showProfile = !forceBack && (leftNameLower == "ic_profile" || (leftNameLower.contains("profile", false) ||
                leftNameLower.contains("user", false) || leftNameLower.contains("account", false)))
            val titleBackground = title?.backgroundColor
            val baseColor = m3.w_2.d
            // An unparsable or missing title background gives m3.w_2.d, which is also the base
            // color mixed into the title color later.
            val barBackground = ColorParser.parseOr(titleBackground, baseColor)
            val padding = payload.padding
            val resolvedPadding = padding?.resolve()
            // Missing padding gives 16f horizontal and 0f vertical. horizontalPadding is raised to
            // 16f whenever e5.f_2.b(horizontalPadding, 16f) is negative.
            var horizontalPadding = if (resolvedPadding != null) resolvedPadding.horizontal else 16f
            val verticalPadding = if (resolvedPadding != null) resolvedPadding.vertical else 0f
            val minPadding = 16f
            if (e5.f_2.b(horizontalPadding, minPadding) < 0) {
                horizontalPadding = minPadding
            }
            val titleText = title?.text ?: ""
            val rightItems = payload.rightItems
            // The first right item drives the button chip. The second item is turned into a
            // TagComponent, which is used only when payload.tag is null. For example, payload.tag
            // null and two right items gives a tag built from the second item.
            val firstItem = rightItems.firstOrNull()
            val secondItem = rightItems.getOrNull(1)
            val secondTag = if (secondItem != null) {
                TagComponent(secondItem.title, secondItem.backgroundColor, secondItem.border, secondItem.icon, secondItem.action)
            } else {
                null
            }
            val rightTag = payload.tag ?: secondTag
            val label = firstItem?.title?.text
            val firstIcon = firstItem?.icon?.content
            val iconName = firstIcon?.name ?: ""
            val iconNameLower = iconName.lowercase(locale)
            // .riv sources are animations; other URLs are plain images
            var animationUrl = firstIcon?.url
            if (animationUrl == null || !animationUrl.endsWith(".riv", true)) {
                animationUrl = null
            }
            // iconUrl is the complement of animationUrl. For url "a.RIV", animationUrl is "a.RIV"
            // and iconUrl falls back to image.url, or null if that is missing.
            var iconUrl = firstIcon?.url
            if (iconUrl != null && iconUrl.endsWith(".riv", true)) {
                iconUrl = null
            }
            if (iconUrl == null) {
                iconUrl = firstIcon?.image?.url
            }
            val itemRoute = firstItem?.action?.target?.route
            // Null routes become "" so the contains checks below never see null.
            val itemRouteLower = (itemRoute ?: "").lowercase(locale)
            val tagRoute = rightTag?.action?.target?.route
            val tagRouteLower = (tagRoute ?: "").lowercase(locale)
            // Search and booking can both be true, for example with icon "ic_search_orders". The
            // chip's click then picks searchClick, because search is tested first.
            val isSearch = iconNameLower == "ic_search" || iconNameLower.contains("search", false) ||
                itemRouteLower.contains("search", false)
            val isBooking = iconNameLower == "ic_bag" || iconNameLower.contains("booking", false) ||
                (iconNameLower.contains("order", false) || itemRouteLower.contains("booking", false) ||
                    itemRouteLower.contains("order", false))
            // Only the tag's route decides tagIsSearch; the tag's icon name is not checked.
            val tagIsSearch = tagRouteLower.contains("search", false)
            val iconSize = (firstIcon?.size ?: 16).toFloat()
            val accentColor = AccentColor
            // iconTint prefers the item's color and falls back to AccentColor. It reaches the
            // chip, where only the help and share vectors use it.
            val iconTint = ColorParser.parseOr(firstItem?.color, accentColor)
            val unspecified = m3.w_2.g
            val itemBackground = ColorParser.parseOr(firstItem?.backgroundColor, unspecified)
            val chipBackground =
                if (isSearch && m3.w_2.d(itemBackground, unspecified)) SearchChipBackground else itemBackground
            // The first item's defaults are a 100 corner radius and a 0 width, so showBorder is
            // false unless the payload supplies a border width.
            val cornerRadius = (firstItem?.border?.cornerRadius ?: 100).toFloat()
            val borderWidth = (firstItem?.border?.width ?: 0).toFloat()
            val borderColor = ColorParser.parseOr(firstItem?.border?.color, m3.g0_2.e(4293321963L))
            val showBorder = e5.f_2.b(borderWidth, 0f) > 0 && borderColor != 16L
            // hasIcon is true if any one of iconName, iconUrl or animationUrl is non-blank;
            // image.url counts only through the iconUrl fallback.
            val hasIcon = !(iconName.isBlank() && (iconUrl == null || iconUrl.isBlank()) &&
                (animationUrl == null || animationUrl.isBlank()))
            val labelMissing = label == null || label.isBlank()
            val hasLabel = !labelMissing
            val hasContent = hasIcon || !labelMissing
            // Without a title, the right chip takes the title's place
            val showRightChip = titleText.length == 0 && rightTag != null && hasContent
            // The outer box is tagged "puja_common_nav_bar" and receives the caller's modifier, or
            // f3.o_2.b when the modifier default is used.
            val barModifier = m2.f(t1_2.k(resolvedModifier, "puja_common_nav_bar"), 1.0f)
            val boxPolicy = r1.q_2.d(f3.c_2.a, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = f3.a_2.c(barModifier, composerImpl)
            val nodeFactory = g4.i_2.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            val setPolicy = g4.i_2.f
            r2.i_2.J(boxPolicy, setPolicy, composerImpl)
            val setLocals = g4.i_2.e
            r2.i_2.J(localMap, setLocals, composerImpl)
            val setKeyHash = g4.i_2.g_2
            r2.i_2.w(composerImpl, compositeKeyHash, setKeyHash)
            val nodeUpdate = g4.i_2.h_2
            r2.i_2.F(composerImpl, nodeUpdate)
            val setModifier = g4.i_2.d
            r2.i_2.J(materialized, setModifier, composerImpl)
            val backgroundModifier = r1.t_2.a.a(emptyModifier)
            // The titleAlpha pair sits at bits 25–26, and 67108864 is its higher value, so the
            // alpha layer is rebuilt when that value was set or when nothing has been stored yet.
            val alphaChanged = (dirty and 0xe000000) == 67108864
            var alphaLayer = composerImpl.R()
            if (alphaChanged || alphaLayer === empty) {
                alphaLayer = androidx.room.f0_2(3, titleAlphaProvider)
                composerImpl.o0(alphaLayer)
            }
            // The background layer is drawn first inside the box. It uses barBackground and the
            // alpha layer built from titleAlphaProvider.
            r1.q_2.a(
                l1.m_2.g(m3.g0_2.u(backgroundModifier, alphaLayer as Function1<Any?, Unit>), barBackground, m3.g0_2.b),
                composerImpl, 0
            )
            // The column holds a spacer built from r1.d_2.e(composerImpl).f, followed by the 56f
            // content row.
            val columnModifier = m2.f(emptyModifier, 1.0f)
            val columnPolicy = r1.v_2.a(r1.k_2.c, f3.c_2.m, composerImpl, 0)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocalMap = composerImpl.m()
            val columnMaterialized = f3.a_2.c(columnModifier, composerImpl)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(columnPolicy, setPolicy, composerImpl)
            r2.i_2.J(columnLocalMap, setLocals, composerImpl)
            i1.x0_2.v(columnKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
            r2.i_2.J(columnMaterialized, setModifier, composerImpl)
            r1.e_2.e(r1.e_2.H(emptyModifier, r1.d_2.e(composerImpl).f), composerImpl)
            val rowBase = m2.h(m2.f(emptyModifier, 1.0f), 56f)
            // With back shown, verticalPadding is applied through the second z call. Without back,
            // only horizontalPadding is passed on both sides and verticalPadding is not used. With
            // no payload padding and back shown, that gives 16f and 0f.
            val rowPadding = if (showBack) {
                r1.e_2.z(r1.e_2.z(emptyModifier, horizontalPadding, 0.0f, 2), 0.0f, verticalPadding, 1)
            } else {
                r1.e_2.B(emptyModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
            }
            val rowModifier = rowBase.then(rowPadding)
            val verticalAlignment = f3.c_2.k
            // Items in the row are spaced by 8f.
            val rowPolicy = f2_2.a(r1.k_2.i(8f), verticalAlignment, composerImpl, 48)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = f3.a_2.c(rowModifier, composerImpl)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(rowPolicy, setPolicy, composerImpl)
            r2.i_2.J(rowLocalMap, setLocals, composerImpl)
            i1.x0_2.v(rowKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
            r2.i_2.J(rowMaterialized, setModifier, composerImpl)
            if (showBack) {
                composerImpl.d0(-300486516)
                // The back icon defaults to size 32 and to AppColors.primary as tint. It is the
                // only leading icon given the content description "Back".
                val backSize = (navigationItem?.icon?.content?.size ?: 32).toFloat()
                val backTint = ColorParser.parseOr(navigationItem?.icon?.content?.color, AppColors.primary)
                y1_2.b(
                    wj.t1_2.p(), "Back",
                    Clickables.clickable(
                        m2.p(t1_2.k(emptyModifier, "puja_common_nav_bar_back"), backSize), null, false,
                        onNavigationClick, composerImpl, dirty shl 12 and 0x70000, 15
                    ),
                    backTint, composerImpl, 48, 0
                )
                composerImpl.q(false)
            } else if (showMenu) {
                composerImpl.d0(-299920952)
                val menuModifier = t1_2.k(emptyModifier, "puja_common_nav_bar_menu")
                // The menu size is fixed at 24f and ignores the icon's payload size and color.
                val menuSize = 24f
                val menuClickable = Clickables.clickable(
                    m2.p(menuModifier, menuSize), null, false, onNavigationClick, composerImpl,
                    0x70000 and (dirty shl 12) or 6, 15
                )
                val menuBoxPolicy = r1.q_2.d(f3.c_2.e, false)
                val menuKeyHash = composerImpl.T.hashCode()
                val menuLocalMap = composerImpl.m()
                val menuMaterialized = f3.a_2.c(menuClickable, composerImpl)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(menuBoxPolicy, setPolicy, composerImpl)
                r2.i_2.J(menuLocalMap, setLocals, composerImpl)
                i1.x0_2.v(menuKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate)
                r2.i_2.J(menuMaterialized, setModifier, composerImpl)
                val menuIcon = MenuIcon.lazyVector.value
                val menuTint = AppColors.primary
                y1_2.b(
                    menuIcon, "Open menu", t1_2.k(m2.p(emptyModifier, menuSize), "puja_sdui_nav_bar_card_ic_menu"),
                    menuTint, composerImpl, 432, 0
                )
                // q(true) closes the menu box node before the optional label, so the label becomes
                // a sibling in the row, not a child of the clickable box.
                composerImpl.q(true)
                val menuLabel = navigationItem?.title?.text
                // The label is shown only when the left item's title text is non-empty, and its
                // color falls back to the menu tint.
                if (menuLabel != null && menuLabel.length != 0) {
                    composerImpl.d0(-299248035)
                    val labelColor = ColorParser.parseOr(navigationItem?.color, menuTint)
                    val labelModifier = t1_2.k(emptyModifier, "puja_sdui_nav_bar_card_left_label")
                    var labelStyle = composerImpl.R()
                    if (labelStyle === empty) {
                        labelStyle = NavBarTextStyles(4)
                        composerImpl.o0(labelStyle)
                    }
                    AppTexts.AppText(
                        menuLabel, null, labelStyle as Function1<Any?, Any?>, labelModifier, labelColor, null, 0,
                        false, 0, 0, null, composerImpl, 3456, 0, 2018
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(-298954496)
                    composerImpl.q(false)
                }
                composerImpl.q(false)
            } else {
                // The size defaults to 24 and is replaced only by a non-null icon size.
                var leadingIconSize = 24
                composerImpl.d0(-298876779)
                val leadingIcon = navigationItem?.icon?.content
                if (leadingIcon != null) {
                    val size = leadingIcon.size
                    if (size != null) {
                        leadingIconSize = size
                    }
                }
                val leadingSize = leadingIconSize.toFloat()
                val leadingBackground = ColorParser.parseOr(leadingIcon?.backgroundColor, m3.g0_2.e(4294178038L))
                // The tint precedence is navigationItem.color, then the icon's color, then
                // AccentColor.
                val leadingTint = ColorParser.parseOr(
                    navigationItem?.color,
                    ColorParser.parseOr(leadingIcon?.color, accentColor)
                )
                // The leading action is emitted only when the left item has an icon, so a left
                // item with only a title draws nothing in this slot.
                if (navigationItem?.icon != null) {
                    composerImpl.d0(-298491728)
                    i1.x_2.b(
                        isVisible, null, o0_2.e(null, 3), o0_2.g(null, 3), null,
                        z2.e_2.d(
                            -1347471975,
                            LeadingActionContent(
                                leadingBackground, onNavigationClick, leadingIcon, leadingSize, showProfile,
                                leadingTint
                            ),
                            composerImpl
                        ),
                        composerImpl, 0x186c06 or (dirty shr 18 and 0x70)
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(-296969504)
                    composerImpl.q(false)
                }
                composerImpl.q(false)
            }
            // rowScope.a(1.0f, true) builds the modifier used for the filler and for the back-mode
            // title.
            val rowScope = j2_2.a
            if (!showBack) {
                composerImpl.d0(-296876845)
                if (titleText.length > 0) {
                    composerImpl.d0(-296872784)
                    // The default size is 18. For example, 17 picks NavBarTextStyles(3), and 12
                    // picks NavBarTextStyles(8).
                    val titleSize = title?.fontSize ?: 18
                    val titleStyle: Function1<Any?, Any?>
                    if (titleSize >= 18) {
                        composerImpl.d0(-296690039)
                        var remembered = composerImpl.R()
                        if (remembered === empty) {
                            remembered = NavBarTextStyles(5)
                            composerImpl.o0(remembered)
                        }
                        titleStyle = remembered as Function1<Any?, Any?>
                        composerImpl.q(false)
                    } else if (titleSize >= 16) {
                        composerImpl.d0(-296623575)
                        var remembered = composerImpl.R()
                        if (remembered === empty) {
                            remembered = NavBarTextStyles(3)
                            composerImpl.o0(remembered)
                        }
                        titleStyle = remembered as Function1<Any?, Any?>
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-296568023)
                        var remembered = composerImpl.R()
                        if (remembered === empty) {
                            remembered = NavBarTextStyles(8)
                            composerImpl.o0(remembered)
                        }
                        titleStyle = remembered as Function1<Any?, Any?>
                        composerImpl.q(false)
                    }
                    // titleAlphaProvider() is called during this pass, and its value is passed
                    // with baseColor and the parsed color to m3.g0_2.y.
                    val titleColor = m3.g0_2.y(
                        baseColor, ColorParser.parseOr(title?.color, TitleTextColor), titleAlphaProvider()
                    )
                    AppTexts.AppText(
                        titleText, null, titleStyle, t1_2.k(emptyModifier, "puja_sdui_nav_bar_card_title_text"),
                        titleColor, null, 0, false, 0, 0, null, composerImpl, 3072, 0, 2018
                    )
                    composerImpl.q(false)
                } else if (showRightChip) {
                    composerImpl.d0(-296206656)
                    val chipImageUrl = firstIcon?.image?.url
                    NavBarRightButtonChip(
                        showBorder, borderWidth, borderColor, cornerRadius, chipBackground, hasIcon, hasLabel, label,
                        iconName, iconUrl, animationUrl, chipImageUrl, iconSize, iconTint, isSearch && labelMissing,
                        if (isSearch) searchClick else if (isBooking) bookingsClick else rightButtonClick,
                        composerImpl, 0
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(-295161088)
                    composerImpl.q(false)
                }
                // The filler is added after the title or chip in every non-back case, even when
                // both are absent.
                r1.e_2.e(rowScope.a(1.0f, true), composerImpl)
                composerImpl.q(false)
            } else if (titleText.length > 0) {
                composerImpl.d0(-295059842)
                // With back shown, the default size is 14, so NavBarTextStyles(11) is used unless
                // the payload sets 16 or more.
                val titleSize = title?.fontSize ?: 14
                val titleStyle: Function1<Any?, Any?>
                if (titleSize >= 18) {
                    composerImpl.d0(-294895511)
                    var remembered = composerImpl.R()
                    if (remembered === empty) {
                        remembered = NavBarTextStyles(9)
                        composerImpl.o0(remembered)
                    }
                    titleStyle = remembered as Function1<Any?, Any?>
                    composerImpl.q(false)
                } else if (titleSize >= 16) {
                    composerImpl.d0(-294833015)
                    var remembered = composerImpl.R()
                    if (remembered === empty) {
                        remembered = NavBarTextStyles(10)
                        composerImpl.o0(remembered)
                    }
                    titleStyle = remembered as Function1<Any?, Any?>
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(-294781431)
                    var remembered = composerImpl.R()
                    if (remembered === empty) {
                        remembered = NavBarTextStyles(11)
                        composerImpl.o0(remembered)
                    }
                    titleStyle = remembered as Function1<Any?, Any?>
                    composerImpl.q(false)
                }
                val titleColor = m3.g0_2.y(
                    baseColor, ColorParser.parseOr(title?.color, AppColors.primary), titleAlphaProvider()
                )
                // In back mode the title itself takes the rowScope modifier, and its color falls
                // back to AppColors.primary.
                AppTexts.AppText(
                    titleText, null, titleStyle, t1_2.k(rowScope.a(1.0f, true), "puja_sdui_nav_bar_card_title_text_2"),
                    titleColor, null, 0, false, 0, 0, null, composerImpl, 0, 0, 2018
                )
                composerImpl.q(false)
            } else {
                composerImpl.d0(-294496851)
                // With back shown and no title, only the filler follows the back icon.
                r1.e_2.e(rowScope.a(1.0f, true), composerImpl)
                composerImpl.q(false)
            }
            // The trailing slot receives isVisible, the same shifted visible bits as the leading
            // slot, and every value derived for the chip and the tag.
            i1.x_2.b(
                isVisible, null, o0_2.e(null, 3), o0_2.g(null, 3), null,
                z2.e_2.d(
                    1507142234,
                    TrailingActionContent(
                        showRightChip, hasContent, showBorder, borderWidth, borderColor, cornerRadius, chipBackground,
                        hasIcon, hasLabel, label, iconName, iconUrl, animationUrl, firstIcon, iconSize, iconTint,
                        isSearch, searchClick, isBooking, bookingsClick, rightButtonClick, rightTag, tagIsSearch
                    ),
                    composerImpl
                ),
                composerImpl, 0x186c06 or (dirty shr 18 and 0x70)
            )
            i1.x0_2.C(composerImpl, true, true, true)
        } else {
            // On the skipped path, the locals keep the caller's values, so the restart below
            // receives the undefaulted arguments.
            composerImpl.X()
            titleAlphaProvider = titleAlpha
            resolvedModifier = modifier
            searchClick = onSearchClick
        }
        // The restart stores the resolved lambdas, flags and modifier, together with the original
        // changed and defaults.
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = NavBarRestart(
                payload, onNavigationClick, rightButtonClick, searchClick, bookingsClick, onExtraClick, forceBack,
                isVisible, titleAlphaProvider, resolvedModifier, changed, defaults
            )
        }
    }
}
