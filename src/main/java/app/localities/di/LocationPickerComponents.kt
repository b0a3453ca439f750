/*
 * Defines the shared shape and colours for the location picker, plus two functions that draw it: a
 * bottom sheet and a selectable row item. LocationPickerSheet keeps two remembered boolean slots,
 * needsSettings and needsPermission. The settings prompt is drawn only while the first is true and
 * the permission request only while the second is true. Both flags are also handed to the sheet
 * content and to callback objects. Each function builds a dirty bit mask from its changed argument
 * to decide whether to run its body or skip it. Each then registers a restart object holding its
 * original arguments.
 */
package app.localities.di

import callbacks.SheetDismissCallback
import common.LocationResultCallback
import common.StateResetCallback
import gradient.GradientBrushes
import handlers.IndexedHandler
import icons.SelectionIcons
import insets.InsetModifiers
import permission.LocationPermissionUi
import text.AppText
import theme.BrandColors

public object LocationPickerComponents {
    @JvmField
    public val shape: z1.g = z1.h.b(12)

    @JvmField
    public val surfaceColor: Long = m3.g0_2.e(4294401570L)

    @JvmField
    public val gradientColors: List<m3.w_2> = listOf(
        m3.w_2(m3.g0_2.e(4294540878L)),
        m3.w_2(surfaceColor)
    )

    @JvmField
    public val highlightColor: Long = m3.g0_2.e(4280099109L)

    /**
     * Shows the picker sheet, with visible, tracker, onEnterManually and both flags passed to its
     * content; dismissible defaults to true when bit 0x20 of defaults is set. onLocationDetected
     * reaches only the permission result callback and onDismiss only the dismiss-request callback,
     * and each callback is rebuilt only when the dirty bits for its inputs report a change.
     */
    @JvmStatic
    public fun LocationPickerSheet(
        visible: Boolean,
        onLocationDetected: Function2<*, *, *>,
        onEnterManually: Function0<*>,
        onDismiss: Function0<*>,
        tracker: PermissionCtaTracker,
        dismissible: Boolean,
        composer: r2.o_2,
        changed: Int,
        defaults: Int
    ) {
        // Kept in a var because the defaulting step can overwrite it, and the restart object
        // receives whatever value it ends with.
        var dismissibleValue = dismissible
        val composerImpl = composer as r2.s_2
        composerImpl.f0(-1751953857)
        // Collect per-parameter change bits so the body can be skipped when nothing changed.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composerImpl.h(visible)) 4 else 2) or changed
        } else {
            // When the caller already filled the bits under mask 6 for visible, they are taken as
            // given; otherwise h(visible) picks 4 or 2.
            changed
        }
        // Each parameter owns a pair of bits: onLocationDetected 0x30, onEnterManually 0x180,
        // onDismiss 0xc00, tracker 0x6000 and dismissible 0x30000. The higher value of each pair
        // (32, 256, 2048, 16384, 131072) marks a change and the lower one marks no change.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.i(onLocationDetected)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.i(onEnterManually)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.i(onDismiss)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            // Bit 0x8000 of changed selects whether g or i compares tracker, and the same bit is
            // tested again wherever a later slot decides whether tracker changed.
            val trackerChanged = if ((changed and 0x8000) == 0) composerImpl.g(tracker) else composerImpl.i(tracker)
            dirty = dirty or if (trackerChanged) 16384 else 8192
        }
        // A defaulted dismissible gets 0x30000, which masked by 0x70000 is 196608, not 131072, so
        // later tests treat it as unchanged.
        val dismissibleDefaulted = defaults and 0x20
        if (dismissibleDefaulted != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or if (composerImpl.h(dismissibleValue)) 131072 else 65536
        }
        // 74898 is 0x12492, the lower bit of every pair listed above; the body is skipped only
        // when each pair reads unchanged and bit 1 is clear.
        if (composerImpl.U(dirty and 1, (0x12493 and dirty) != 74898)) {
            if (dismissibleDefaulted != 0) {
                dismissibleValue = true
            }
            // Each R() and o0 pair reads the next slot and stores a new value only while it still
            // holds the sentinel r2.n_2.a, so both flags start false and keep their value on later
            // passes.
            var permissionSlot = composerImpl.R()
            val empty = r2.n_2.a
            if (permissionSlot === empty) {
                permissionSlot = r2.i_2.y(false)
                composerImpl.o0(permissionSlot)
            }
            val needsPermission = permissionSlot as r2.z0_2
            var settingsSlot = composerImpl.R()
            if (settingsSlot === empty) {
                settingsSlot = r2.i_2.y(false)
                composerImpl.o0(settingsSlot)
            }
            val needsSettings = settingsSlot as r2.z0_2
            // Both branches open a group with their own d0 key and close it with q(false), so the
            // prompt and no-prompt outcomes stay distinct.
            if (needsSettings.value as Boolean) {
                composerImpl.d0(-14237678)
                var confirmSlot = composerImpl.R()
                if (confirmSlot === empty) {
                    // This callback captures only the two flags, which come from slots, so only an
                    // empty slot causes it to be built.
                    confirmSlot = PickerStateCallback(needsSettings, needsPermission, 0)
                    composerImpl.o0(confirmSlot)
                }
                val onConfirm = confirmSlot as Function0<*>
                var dismissSlot = composerImpl.R()
                if (dismissSlot === empty) {
                    dismissSlot = StateResetCallback(needsSettings, 2)
                    composerImpl.o0(dismissSlot)
                }
                LocationPermissionUi.LocationSettingsPrompt(onConfirm, dismissSlot as Function0<*>, composerImpl, 54)
                composerImpl.q(false)
            } else {
                composerImpl.d0(-13975325)
                composerImpl.q(false)
            }
            if (needsPermission.value as Boolean) {
                composerImpl.d0(-13885921)
                // The result is 1 when tracker's pair equals 16384, or when bit 0x8000 is set and
                // i(tracker) is true, or when onLocationDetected's pair equals 32. Any of these
                // rebuilds the callback so it holds the current tracker and onLocationDetected.
                val resultInputsChanged =
                    (if ((dirty and 0xe000) != 16384 && ((dirty and 0x8000) == 0 || !composerImpl.i(tracker))) 0 else 1) or
                        (if ((dirty and 0x70) == 32) 1 else 0)
                var resultSlot = composerImpl.R()
                if (resultInputsChanged != 0 || resultSlot === empty) {
                    resultSlot = LocationResultCallback(tracker, onLocationDetected, needsPermission, 1)
                    composerImpl.o0(resultSlot)
                }
                val onResult = resultSlot as Function2<*, *, *>
                var deniedSlot = composerImpl.R()
                if (deniedSlot === empty) {
                    deniedSlot = StateResetCallback(needsPermission, 3)
                    composerImpl.o0(deniedSlot)
                }
                LocationPermissionUi.RequestLocationPermission(48, deniedSlot as Function0<*>, onResult, composerImpl)
                composerImpl.q(false)
            } else {
                composerImpl.d0(-13574557)
                composerImpl.q(false)
            }
            // This repeats the tracker test; a result of 1 stores a new TrackerEffect, which h
            // then receives together with Unit.
            val trackerDirty = dirty and 0xe000
            val trackerChanged =
                if (trackerDirty != 16384 && ((dirty and 0x8000) == 0 || !composerImpl.i(tracker))) 0 else 1
            var effectSlot = composerImpl.R()
            if (trackerChanged != 0 || effectSlot === empty) {
                effectSlot = TrackerEffect(tracker, null, 0)
                composerImpl.o0(effectSlot)
            }
            r2.i_2.h(Unit, effectSlot as Function2<*, *, *>, composerImpl)
            // The sheet modifier wraps the insets from InsetModifiers.sheetInsets in k with a
            // fixed string tag.
            val sheetModifier = h4.t1_2.k(
                InsetModifiers.sheetInsets(f3.o_2.b),
                "lanvomex_location_picker_bottom_sheet_sheet"
            )
            val dismissibleDirty = 0x70000 and dirty
            // An explicit, changed dismissible gives the pair 131072 and a result of 1, which
            // rebuilds SwitchLambda(dismissibleValue, 0). A defaulted one gives 196608, so the
            // stored lambda is kept.
            val dismissibleChanged = if (dismissibleDirty == 131072) 1 else 0
            var confirmChangeSlot = composerImpl.R()
            if (dismissibleChanged != 0 || confirmChangeSlot === empty) {
                // Kind 0 returns true when dismissibleValue is true; otherwise it returns false
                // only for o2.p5_2.Hidden.
                confirmChangeSlot = SwitchLambda(dismissibleValue, 0)
                composerImpl.o0(confirmChangeSlot)
            }
            val sheetState = o2.g3_2.f(true, confirmChangeSlot as Function1<*, *>, composerImpl, 6, 0)
            val containerColor = BrandColors.primary
            // Three tests are ORed: onDismiss's bits under 0xc00 equal to 2048, dismissible's pair
            // equal to 131072, and the tracker test. Any 1 rebuilds SheetDismissCallback with the
            // current values of all three.
            val dismissInputsChanged = (if ((dirty and 0x1c00) != 2048) 0 else 1) or
                ((if (dismissibleDirty == 131072) 1 else 0) or
                    (if (trackerDirty != 16384 && ((dirty and 0x8000) == 0 || !composerImpl.i(tracker))) 0 else 1))
            var dismissRequestSlot = composerImpl.R()
            if (dismissInputsChanged != 0 || dismissRequestSlot === empty) {
                dismissRequestSlot = SheetDismissCallback(dismissibleValue, tracker, onDismiss, 1)
                composerImpl.o0(dismissRequestSlot)
            }
            // Apart from the dirty bits and the restart object, visible is used only through the
            // content lambda built here.
            o2.g3_2.a(
                dismissRequestSlot as Function0<*>,
                sheetModifier,
                sheetState,
                0.0f,
                false,
                null,
                containerColor,
                0L,
                0.0f,
                0L,
                null,
                null,
                null,
                z2.e_2.d(
                    1559599901,
                    LocationPickerSheetContent(visible, tracker, onEnterManually, needsPermission, needsSettings),
                    composerImpl
                ),
                composerImpl,
                0,
                3078,
                7096
            )
        } else {
            // On this skip path the body does not run, so dismissibleValue keeps the value passed
            // in even when defaults marks it as defaulted.
            composerImpl.X()
        }
        // The restart object keeps the original changed and defaults, so a replay evaluates the
        // same defaulting again.
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = LocationPickerSheetRestart(
                visible,
                onLocationDetected,
                onEnterManually,
                onDismiss,
                tracker,
                dismissibleValue,
                changed,
                defaults
            )
        }
    }

    /**
     * Draws a full-width row 56 high, clipped to shape. A selected row gets the gradient
     * background and BrandColors.primary content. An unselected row gets a BrandColors.primary
     * fill with a surfaceColor border 1 wide.
     */
    @JvmStatic
    public fun SelectableLocationItem(
        text: String,
        selected: Boolean,
        enabled: Boolean,
        onClick: Function0<*>,
        modifier: f3.r_2,
        composer: r2.o_2,
        changed: Int
    ) {
        val composerImpl = composer as r2.s_2
        composerImpl.f0(-1203098274)
        // Pairs are computed only for text (4/2), enabled (256/128) and onClick (2048/1024);
        // selected and modifier get bits only if the caller set them in changed.
        val dirty = changed or (if (composerImpl.g(text)) 4 else 2) or
            (if (composerImpl.h(enabled)) 256 else 128) or
            (if (composerImpl.i(onClick)) 2048 else 1024)
        // 9362 is 0x2492, the lower bit of the pairs at 0x2, 0x10, 0x80, 0x400 and 0x2000; the
        // body is skipped only when all of those read unchanged and bit 1 is clear.
        if (composerImpl.U(dirty and 1, (dirty and 0x2493) != 9362)) {
            val borderColor = surfaceColor
            val contentColor: Long
            if (selected) {
                contentColor = BrandColors.primary
            } else {
                contentColor = borderColor
            }
            val sizedModifier = r1.m2.h(r1.m2.f(modifier, 1.0f), 56.0f)
            val itemShape = shape
            val clippedModifier = j3.g.c(sizedModifier, itemShape)
            val base = f3.o_2.b
            // Modifiers apply in this order: size, clip, background, then alpha 0.5 only when the
            // row is both disabled and unselected, and finally c with enabled and onClick.
            val itemModifier = l1.w_2.c(
                j3.g.a(
                    clippedModifier.then(
                        if (selected) l1.m_2.f(base, GradientBrushes.horizontal(gradientColors, 0.0f, 0.0f, 14), null, 6)
                        else l1.m_2.i(l1.m_2.g(base, BrandColors.primary, m3.g0_2.b), 1.0f, borderColor, itemShape)
                    ),
                    if (!enabled && !selected) 0.5f else 1.0f
                ),
                enabled,
                null,
                null,
                onClick,
                14
            )
            // The same value is the padding passed to z and the spacing given to the row's measure
            // policy.
            val spacing = 16f
            val paddedModifier = r1.e_2.z(itemModifier, spacing, 0.0f, 2)
            val verticalAlignment = f3.c_2.k
            val measurePolicy = r1.f2_2.a(r1.k_2.j(spacing), verticalAlignment, composerImpl, 54)
            val compoundKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.m()
            val materializedModifier = f3.a_2.c(paddedModifier, composerImpl)
            val nodeFactory = g4.i_2.b
            // Emit the row layout node and apply its measure policy, locals and modifier.
            composerImpl.h0()
            // When S is true a node is created from nodeFactory, otherwise r0() is called. The
            // group opened by h0() is closed by q(true) at the end of the body.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
            r2.i_2.J(localMap, g4.i_2.e, composerImpl)
            r2.i_2.w(composerImpl, compoundKeyHash, g4.i_2.g_2)
            r2.i_2.F(composerImpl, g4.i_2.h_2)
            r2.i_2.J(materializedModifier, g4.i_2.d, composerImpl)
            // Selected and enabled draws t4_2.a at size 20 in contentColor, selected and disabled
            // draws the check icon at 24, and unselected draws nothing.
            if (selected) {
                composerImpl.d0(455976323)
                if (enabled) {
                    composerImpl.d0(456014081)
                    o2.t4_2.a(r1.m2.p(base, 20.0f), contentColor, 2.0f, 0L, 0, 0.0f, composerImpl, 390, 56)
                    composerImpl.q(false)
                } else {
                    composerImpl.d0(456146637)
                    o2.y1_2.b(
                        SelectionIcons.check.value as t3.f_2,
                        null,
                        r1.m2.p(base, 24.0f),
                        contentColor,
                        composerImpl,
                        432,
                        0
                    )
                    composerImpl.q(false)
                }
                composerImpl.q(false)
            } else {
                composerImpl.d0(456280960)
                composerImpl.q(false)
            }
            // IndexedHandler(19) takes no item data, so only an empty slot leads to its creation.
            var handlerSlot = composerImpl.R()
            if (handlerSlot === r2.n_2.a) {
                handlerSlot = IndexedHandler(19)
                composerImpl.o0(handlerSlot)
            }
            // The mask passes text's own bits (dirty and 0xe) on to Text, ORed with fixed bits.
            AppText.Text(
                text,
                null,
                handlerSlot as Function1<*, *>,
                null,
                contentColor,
                null,
                2,
                false,
                1,
                0,
                null,
                composerImpl,
                (dirty and 0xe) or 0x6180180,
                0,
                1706
            )
            composerImpl.q(true)
        } else {
            composerImpl.X()
        }
        // The restart object keeps the original changed, so text, enabled and onClick are compared
        // again on replay.
        val scope = composerImpl.v()
        if (scope != null) {
            scope.d = SelectableLocationItemRestart(text, selected, enabled, onClick, modifier, changed)
        }
    }
}
