/*
 * Builds one of many screen fragments, or handles one callback, chosen by caseIndex inside a
 * single three-argument function object. The meaning of the three captured values changes from
 * case to case. invoke reads caseIndex and either runs an inline branch or forwards p1, p2 and p3
 * to a private helper. Each case casts capture1..capture3 to the types it expects, so a
 * constructor call whose captures do not match its caseIndex throws ClassCastException on first
 * use. Most UI cases take p2 as the composer and p3 as an Int bitmask, and build their content
 * only when composer.U accepts that bitmask. Callbacks handed to child calls are read back from
 * the composer and rebuilt only when a captured input reports a change or the read value is
 * emptySlot.
 */
@file:Suppress("UNCHECKED_CAST")

package app.status

import app.widgets.LiveSlotStatusBottomSheet
import app.widgets.WidgetLambdas
import teltaza.data.LiveSlotStatusBottomSheetV0
import events.AnalyticsEvent
import events.EventLogger
import app.compose3.t4_2
import lanvomex.onboarding.LanvomexAnalytics
import lanvomex.ui.OnboardingStep
import app.compose4.d3_2
import tiles.TileSection
import app.theme.AppColorScheme
import app.theme.DefaultAppTheme

/** Shared body for several composable and callback lambdas; [caseIndex] selects which one runs. */
class ComposeScreenLambda(
  @JvmField val capture1: Any?,
  @JvmField val capture2: Any?,
  @JvmField val capture3: Any?,
  @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Secondary constructor for call sites that list the captures as (capture2, capture3, capture1);
   * it only reorders them into the primary constructor, with capture1 typed String?.
   */
  constructor(capture2: Any?, capture3: Any?, capture1: String?, caseIndex: Int) :
    this(capture1, capture2, capture3, caseIndex)

  /**
   * Same reordering for the order (capture2, capture1, capture3); the two secondary constructors
   * differ only in where the String? parameter sits.
   */
  constructor(capture2: Any?, capture1: String?, capture3: Any?, caseIndex: Int) :
    this(capture1, capture2, capture3, caseIndex)

  /**
   * Case 11. The sheet follows sheetState.value, which is cast to a nullable
   * share.ShareSheetState. Initial and Loading show a loader box, Ready shows an optional header
   * above a grid, and Error shows the message in the theme error color. Any other value, null
   * included, reaches widgets.WhenFailures.unmatched and throws.
   */
  private fun sharingSheet(p1: Any?, p2: Any?, p3: Any?): Any? {
    val sheetState = capture1 as d3_2<Any?>
    val actions = capture2 as share.ShareSheetActions
    val onDismiss = capture3 as Function0<Unit>
    val changed = p3 as Int
    val center = f3.c_2.e
    val composer = p2 as r2.s_2
    // The second argument is false only when bit 4 (16) is set and bit 0 is clear: changed = 16
    // gives false, while 17 or 0 give true. The same test opens most composable cases in this
    // class, and when composer.U returns false only composer.X() runs.
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val value = sheetState.value as share.ShareSheetState?
      val isInitial = value is share.ShareSheetInitial
      val base = f3.o_2.b
      // Initial and Loading both fail this test and share the else branch at the bottom, so both
      // states render the same loader.
      if (!isInitial && value != share.ShareSheetLoading) {
        val isReady = value is share.ShareSheetReady
        val emptySlot = r2.n_2.a
        if (isReady) {
          composer.d0(-1493666498)
          val fullWidth = r1.m2.f(base, 1.0f)
          val padding = 16f
          val contentModifier = h4.t1_2.k(
            r1.e_2.B(r1.e_2.z(fullWidth, padding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32f, 7),
            "sharing_sheet_content",
          )
          // Column children are spaced by the same padding value (16) that sets the side padding
          // of contentModifier.
          val columnPolicy = r1.v_2.a(r1.k_2.i(padding), f3.c_2.m, composer, 6)
          // The block from keyHash to the last r2.i_2.J call repeats before every container in
          // this class. It calls composer.h0(), then composer.l(constructor) when composer.S is
          // true or composer.r0() otherwise, then hands over the policy, locals, keyHash and
          // nodeModifier in that fixed order.
          val keyHash = java.lang.Long.hashCode(composer.T)
          val locals = composer.m()
          val nodeModifier = f3.a_2.c(contentModifier, composer)
          val constructor = g4.i_2.b
          composer.h0()
          if (composer.S) {
            composer.l(constructor)
          } else {
            composer.r0()
          }
          r2.i_2.J(columnPolicy, g4.i_2.f, composer)
          r2.i_2.J(locals, g4.i_2.e, composer)
          r2.i_2.w(composer, keyHash, g4.i_2.g_2)
          r2.i_2.F(composer, g4.i_2.h_2)
          r2.i_2.J(nodeModifier, g4.i_2.d, composer)
          // The cast repeats the isReady check above, so it cannot fail on this path.
          val ready = value as share.ShareSheetReady
          val content = ready.content
          // A blank or whitespace-only header renders nothing. Both branches still call
          // composer.d0, each with its own constant, and then composer.q(false).
          if (!content.header.isBlank()) {
            composer.d0(-1650808534)
            val header = content.header
            val headerColor = m3.g0_2.e(4280558628L)
            val headerModifier = h4.t1_2.k(base, "sharing_bottom_sheet_header_text")
            // textCallback captures nothing, so it is built only on the emptySlot path and the
            // stored instance is reused afterwards.
            var textCallback = composer.R()
            if (textCallback === emptySlot) {
              textCallback = uilambdas.TextLambdas(13)
              composer.o0(textCallback)
            }
            designsystem.Texts.appText(
              header, null, textCallback as Function1<Any?, Unit>, headerModifier, headerColor, null, 0, false, 0, 0,
              null, composer, 28032, 0, 2018,
            )
            composer.q(false)
          } else {
            composer.d0(-1650482073)
            composer.q(false)
          }
          val columns = u1.a_2(4)
          val horizontalSpacing = r1.k_2.i(8f)
          val verticalSpacing = r1.k_2.i(12f)
          val gridModifier = h4.t1_2.k(r1.m2.f(base, 1.0f), "sharing_sheet_grid")
          // The grid content lambda captures ready, actions and onDismiss, so it is rebuilt when
          // any of them reports a change.
          val invalid = composer.g(value) or composer.g(null) or composer.i(actions) or composer.g(onDismiss)
          var gridContent = composer.R()
          if (invalid || gridContent === emptySlot) {
            gridContent = sharegrid.ShareGridLambdas(ready, actions, onDismiss, 25)
            composer.o0(gridContent)
          }
          ri.b_2.c(
            columns, gridModifier, null, null, verticalSpacing, horizontalSpacing, null, false, null,
            gridContent as Function1<Any?, Unit>, composer, 1769520, 924,
          )
          // The q(true) ends the column opened by composer.h0() above, and the q(false) ends the
          // d0 bracket of the Ready branch.
          composer.q(true)
          composer.q(false)
        } else {
          // Only an Error value passes this check, so it also catches null and any unlisted
          // subclass of the sheet state.
          if (value !is share.ShareSheetError) {
            throw widgets.WhenFailures.unmatched(composer, -1849318907, false)
          }
          composer.d0(-1491976347)
          // The error and loading boxes use the same r1.m2.h(..., 160f) and r1.q_2.d(center,
          // false) calls, so both states share size and alignment settings.
          val errorModifier = h4.t1_2.k(r1.m2.h(r1.m2.f(base, 1.0f), 160f), "sharing_sheet_error")
          val boxPolicy = r1.q_2.d(center, false)
          val keyHash = java.lang.Long.hashCode(composer.T)
          val locals = composer.m()
          val nodeModifier = f3.a_2.c(errorModifier, composer)
          val constructor = g4.i_2.b
          composer.h0()
          if (composer.S) {
            composer.l(constructor)
          } else {
            composer.r0()
          }
          r2.i_2.J(boxPolicy, g4.i_2.f, composer)
          r2.i_2.J(locals, g4.i_2.e, composer)
          r2.i_2.w(composer, keyHash, g4.i_2.g_2)
          r2.i_2.F(composer, g4.i_2.h_2)
          r2.i_2.J(nodeModifier, g4.i_2.d, composer)
          val message = value.message
          // The cast result is discarded and the color comes from the static
          // DefaultAppTheme.colors. The cast still throws if the theme local holds a different
          // type.
          composer.k(net.norvilor.ThemeLocals.localTheme) as DefaultAppTheme
          val errorColor = DefaultAppTheme.colors.error
          val messageModifier = h4.t1_2.k(base, "sharing_bottom_sheet_message")
          var textCallback = composer.R()
          if (textCallback === emptySlot) {
            textCallback = uilambdas.TextLambdas(14)
            composer.o0(textCallback)
          }
          designsystem.Texts.appText(
            message, null, textCallback as Function1<Any?, Unit>, messageModifier, errorColor, null, 0, false, 0, 0,
            null, composer, 3456, 0, 2018,
          )
          // Ends the error box and then the d0 bracket of the Error branch.
          composer.q(true)
          composer.q(false)
        }
      } else {
        composer.d0(-1494298929)
        val loadingModifier = h4.t1_2.k(r1.m2.h(r1.m2.f(base, 1.0f), 160f), "sharing_sheet_loading")
        val boxPolicy = r1.q_2.d(center, false)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val locals = composer.m()
        val nodeModifier = f3.a_2.c(loadingModifier, composer)
        val constructor = g4.i_2.b
        composer.h0()
        if (composer.S) {
          composer.l(constructor)
        } else {
          composer.r0()
        }
        r2.i_2.J(boxPolicy, g4.i_2.f, composer)
        r2.i_2.J(locals, g4.i_2.e, composer)
        r2.i_2.w(composer, keyHash, g4.i_2.g_2)
        r2.i_2.F(composer, g4.i_2.h_2)
        r2.i_2.J(nodeModifier, g4.i_2.d, composer)
        composer.k(net.norvilor.ThemeLocals.localTheme) as DefaultAppTheme
        val loaderColor = DefaultAppTheme.colors.progress
        t4_2.a(h4.t1_2.k(base, "sharing_bottom_sheet_loader"), loaderColor, 0.0f, 0L, 0, 0.0f, composer, 6, 60)
        composer.q(true)
        composer.q(false)
      }
    } else {
      // Reached when the bitmask test fails; no part of the sheet is built on this call.
      composer.X()
    }
    return Unit
  }

  /**
   * Case 12. Builds one FAQ entry as a padded column holding the question and then an expandable
   * answer, whose expanded flag lives in expandedState. A null question or answer becomes an empty
   * string, so the entry still renders with empty text.
   */
  private fun faqEntry(p1: Any?, p2: Any?, p3: Any?): Any? {
    val item = capture1 as faq.FaqItem
    val style = capture2 as faq.FaqStyle
    val colors = capture3 as AppColorScheme
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val bottomPadding = 12f
      // bottomPadding (12) goes into two r1.e_2.B calls: one before j3.g.e attaches drawCallback
      // and one after it.
      val fullWidth = r1.m2.f(r1.e_2.B(f3.o_2.b, 0.0f, 0.0f, 0.0f, bottomPadding, 7), 1.0f)
      var drawCallback = composer.R()
      val emptySlot = r2.n_2.a
      if (drawCallback === emptySlot) {
        // drawCallback, like questionCallback and linkCallback, captures nothing and is built only
        // once, on the emptySlot path.
        drawCallback = faqui.FaqLambdas(1)
        composer.o0(drawCallback)
      }
      val horizontalPadding = 16f
      val contentModifier = r1.e_2.B(
        j3.g.e(fullWidth, drawCallback as Function1<Any?, Unit>),
        horizontalPadding, 0.0f, horizontalPadding, bottomPadding, 2,
      )
      val columnPolicy = r1.v_2.a(r1.k_2.i(8f), f3.c_2.m, composer, 6)
      val keyHash = java.lang.Long.hashCode(composer.T)
      val locals = composer.m()
      val nodeModifier = f3.a_2.c(contentModifier, composer)
      val constructor = g4.i_2.b
      composer.h0()
      if (composer.S) {
        composer.l(constructor)
      } else {
        composer.r0()
      }
      r2.i_2.J(columnPolicy, g4.i_2.f, composer)
      r2.i_2.J(locals, g4.i_2.e, composer)
      r2.i_2.w(composer, keyHash, g4.i_2.g_2)
      r2.i_2.F(composer, g4.i_2.h_2)
      r2.i_2.J(nodeModifier, g4.i_2.d, composer)
      val question = item.question ?: ""
      val questionStyle = style.question
      val answerStyle = style.answer
      // The question style is resolved through faqui.FaqStyles.resolve, while the answer style is
      // read field by field further down and may be null.
      val resolvedStyle = faqui.FaqStyles.resolve(questionStyle)
      var questionCallback = composer.R()
      if (questionCallback === emptySlot) {
        questionCallback = faqui.FaqLambdas(2)
        composer.o0(questionCallback)
      }
      faqui.FaqTexts.question(
        question, resolvedStyle, questionCallback as Function1<Any?, Unit>, colors.textSecondary, Int.MAX_VALUE,
        null, null, composer, 24960, 96,
      )
      // stateKeys holds only item.id. It goes to c3.k_2.e together with initialState, which
      // captures nothing and is therefore built once.
      val stateKeys = arrayOf<Any?>(item.id)
      var initialState = composer.R()
      if (initialState === emptySlot) {
        initialState = sdui.models.ModelLambdas(18)
        composer.o0(initialState)
      }
      // The result is cast to r2.z0_2. Its value is later cast to Boolean, so initialState must
      // produce a Boolean.
      val expandedState = c3.k_2.e(stateKeys, initialState as Function0<Any?>, composer, 48) as r2.z0_2<Any?>
      val answer = item.answer ?: ""
      // linkUrl is null when either answerStyle or its linkUrl is null, and that null is passed to
      // common.CommonUi.linkHandler as it is.
      val linkUrl = answerStyle?.linkUrl
      var linkCallback = composer.R()
      if (linkCallback === emptySlot) {
        linkCallback = faqui.FaqLambdas(3)
        composer.o0(linkCallback)
      }
      val onLink = common.CommonUi.linkHandler(linkUrl, linkCallback as Function1<Any?, Unit>)
      val parsedColor = uikit.UiKit.parseColor(answerStyle?.color)
      // 16L is the unspecified color, so fall back to the theme text color
      val answerColor = if (parsedColor == 16L) colors.textPrimary else parsedColor
      val secondaryColor = colors.textSecondary
      // A non-Boolean value in expandedState throws ClassCastException here.
      val expanded = expandedState.value as Boolean
      // Both ExpandLambdas instances capture expandedState. Variants 1 and 2 are read and rebuilt
      // separately, each after its own composer.g(expandedState) check.
      val stateChanged = composer.g(expandedState)
      var expandAction = composer.R()
      if (stateChanged || expandAction === emptySlot) {
        expandAction = faqui.ExpandLambdas(expandedState, 1)
        composer.o0(expandAction)
      }
      val onExpand = expandAction as Function0<Unit>
      val stateChangedAgain = composer.g(expandedState)
      var toggleAction = composer.R()
      if (stateChangedAgain || toggleAction === emptySlot) {
        toggleAction = faqui.ExpandLambdas(expandedState, 2)
        composer.o0(toggleAction)
      }
      faqui.ExpandableText.answer(
        answer, onLink, answerColor, secondaryColor, 6, onExpand, null, expanded,
        toggleAction as Function0<Unit>, composer, 24576, 64,
      )
      // Ends the entry column opened by composer.h0() above.
      composer.q(true)
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 15. Builds a help-center sheet in two parts. The first is a header row holding a 32-size
   * close box that calls onClose. The second is a surface column with the icon from
   * designsystem.Icons.whatsapp(), a title, a subtitle, a primary chat button and a secondary call
   * button.
   */
  private fun helpCenterSheet(p1: Any?, p2: Any?, p3: Any?): Any? {
    val onClose = capture1 as Function0<Unit>
    val sheetState = capture2 as d3_2<Any?>
    val uriHandler = capture3 as h4.x0_2
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val base = f3.o_2.b
      val fullWidth = r1.m2.f(base, 1.0f)
      val small = 8f
      val medium = 16f
      val headerModifier = r1.e_2.B(fullWidth, small, 0.0f, medium, small, 2)
      val rowPolicy = r1.f2_2.a(r1.k_2.b, f3.c_2.j, composer, 6)
      val keyHash = java.lang.Long.hashCode(composer.T)
      val locals = composer.m()
      val rowModifier = f3.a_2.c(headerModifier, composer)
      val constructor = g4.i_2.b
      composer.h0()
      if (composer.S) {
        composer.l(constructor)
      } else {
        composer.r0()
      }
      val setPolicy = g4.i_2.f
      r2.i_2.J(rowPolicy, setPolicy, composer)
      val setLocals = g4.i_2.e
      r2.i_2.J(locals, setLocals, composer)
      val setKeyHash = g4.i_2.g_2
      r2.i_2.w(composer, keyHash, setKeyHash)
      val nodeCheck = g4.i_2.h_2
      r2.i_2.F(composer, nodeCheck)
      val setModifier = g4.i_2.d
      r2.i_2.J(rowModifier, setModifier, composer)
      val closeSize = r1.m2.p(base, 32f)
      val themeLocal = net.norvilor.ThemeLocals.localTheme
      // The same discarded-cast pattern as elsewhere; every color in this case comes from the
      // colors value read once just below.
      composer.k(themeLocal) as DefaultAppTheme
      val colors = DefaultAppTheme.colors
      val closeBackground = l1.m_2.g(closeSize, colors.surface, z1.h.a(50))
      // If the value read here is emptySlot, i1.x0_2.r(composer) supplies the p1.k_2 value;
      // otherwise the read value is cast to p1.k_2 and used directly.
      val rememberedSource = composer.R()
      val emptySlot = r2.n_2.a
      val closeModifier = h4.t1_2.k(
        common.CommonUi.noRippleClickable(
          closeBackground,
          (if (rememberedSource === emptySlot) i1.x0_2.r(composer) else rememberedSource) as p1.k_2,
          false, onClose, composer, 432, 12,
        ),
        "profile_help_center_close_button",
      )
      val boxPolicy = r1.q_2.d(f3.c_2.e, false)
      val boxKeyHash = java.lang.Long.hashCode(composer.T)
      val boxLocals = composer.m()
      val boxModifier = f3.a_2.c(closeModifier, composer)
      composer.h0()
      if (composer.S) {
        composer.l(constructor)
      } else {
        composer.r0()
      }
      r2.i_2.J(boxPolicy, setPolicy, composer)
      r2.i_2.J(boxLocals, setLocals, composer)
      // i1.x0_2.v takes the keyHash and node-check steps that the first container did through
      // r2.i_2.w and r2.i_2.F; the surrounding order is the same.
      i1.x0_2.v(boxKeyHash, composer, setKeyHash, composer, nodeCheck)
      r2.i_2.J(boxModifier, setModifier, composer)
      val closeIcon = com.bumptech.glide.d_2.G()
      val closeDescription = xb.p_2.L(res.ProfileStrings.closeDescription(), composer)
      val iconModifier = h4.t1_2.k(r1.m2.p(base, 20f), "profile_help_center_sheet_ic_close")
      composer.k(themeLocal) as DefaultAppTheme
      o2.y1_2.b(closeIcon, closeDescription, iconModifier, colors.textSecondary, composer, 384, 0)
      // The two q(true) calls end the close box first and then the header row, in reverse order of
      // opening.
      composer.q(true)
      composer.q(true)
      val sheetWidth = r1.m2.f(base, 1.0f)
      composer.k(themeLocal) as DefaultAppTheme
      val sheetBackground = r1.e_2.y(
        l1.m_2.g(sheetWidth, colors.surface, z1.h.d(medium, medium, 0.0f, 0.0f, 12)),
        28f, medium,
      )
      val sheetModifier = h4.t1_2.k(r1.e_2.H(sheetBackground, r1.d_2.e(composer).e), "profile_help_center_sheet")
      val centerHorizontally = f3.c_2.r
      val columnPolicy = r1.v_2.a(r1.k_2.c, centerHorizontally, composer, 48)
      val columnKeyHash = java.lang.Long.hashCode(composer.T)
      val columnLocals = composer.m()
      val columnModifier = f3.a_2.c(sheetModifier, composer)
      composer.h0()
      if (composer.S) {
        composer.l(constructor)
      } else {
        composer.r0()
      }
      r2.i_2.J(columnPolicy, setPolicy, composer)
      r2.i_2.J(columnLocals, setLocals, composer)
      i1.x0_2.v(columnKeyHash, composer, setKeyHash, composer, nodeCheck)
      r2.i_2.J(columnModifier, setModifier, composer)
      val whatsappIcon = designsystem.Icons.whatsapp()
      val whatsappModifier = h4.t1_2.k(r1.m2.p(base, 48f), "profile_help_center_sheet_ic_whatsapp")
      composer.k(themeLocal) as DefaultAppTheme
      o2.y1_2.b(whatsappIcon, null, whatsappModifier, colors.success, composer, 432, 0)
      r1.e_2.e(r1.m2.h(base, medium), composer)
      // Title, subtitle and button labels all come from res.ProfileStrings entries whose value is
      // cast to ec0.e0_2 before xb.p_2.L resolves them.
      val title = xb.p_2.L(res.ProfileStrings.helpCenterTitle.value as ec0.e0_2, composer)
      composer.k(themeLocal) as DefaultAppTheme
      val titleColor = colors.textPrimary
      val titleModifier = h4.t1_2.k(r1.m2.f(base, 1.0f), "profile_help_center_sheet_help_center_title")
      var titleCallback = composer.R()
      if (titleCallback === emptySlot) {
        titleCallback = profileui.ProfileLambdas(12)
        composer.o0(titleCallback)
      }
      designsystem.Texts.appText(
        title, null, titleCallback as Function1<Any?, Unit>, titleModifier, titleColor, c5.k_2(3), 0, false, 0, 0,
        null, composer, 3456, 0, 1986,
      )
      r1.e_2.e(r1.m2.h(base, small), composer)
      val subtitle = xb.p_2.L(res.ProfileStrings.helpCenterSubtitle.value as ec0.e0_2, composer)
      composer.k(themeLocal) as DefaultAppTheme
      val subtitleColor = colors.textTertiary
      val subtitleModifier = h4.t1_2.k(r1.m2.f(base, 1.0f), "profile_help_center_sheet_help_center_subtitle")
      var subtitleCallback = composer.R()
      if (subtitleCallback === emptySlot) {
        subtitleCallback = profileui.ProfileLambdas(13)
        composer.o0(subtitleCallback)
      }
      designsystem.Texts.appText(
        subtitle, null, subtitleCallback as Function1<Any?, Unit>, subtitleModifier, subtitleColor, c5.k_2(3), 0,
        false, 0, 0, null, composer, 3456, 0, 1986,
      )
      r1.e_2.e(r1.m2.h(base, 24f), composer)
      val chatLabel = xb.p_2.L(res.ProfileStrings.chatButton.value as ec0.e0_2, composer)
      val buttonSize = buttons.ButtonSize.MD_40
      val primaryStyle = buttons.ButtonStyle.Primary
      val textOnly = app.ui.button.ButtonContent.TextOnly
      val chatModifier = h4.t1_2.k(r1.m2.f(base, 1.0f), "profile_help_center_chat_button")
      // onChat captures onClose and sheetState and is rebuilt when either reports a change. onCall
      // below depends on uriHandler and sheetState instead.
      val chatInvalid = composer.g(onClose) or composer.g(sheetState)
      var onChat = composer.R()
      if (chatInvalid || onChat === emptySlot) {
        onChat = clicks.ClickLambdas(11, onClose, sheetState)
        composer.o0(onChat)
      }
      // The chat and call buttons share buttonSize and textOnly, and differ only in style, label,
      // callback and tag.
      org.slf4j.helpers.q_2.h(
        chatLabel, onChat as Function0<Unit>, chatModifier, primaryStyle, buttonSize, textOnly, null, null, false,
        false, null, null, null, composer, 224640, 0, 16320,
      )
      r1.e_2.e(r1.m2.h(base, 12f), composer)
      val callLabel = xb.p_2.L(res.ProfileStrings.callButton.value as ec0.e0_2, composer)
      val secondaryStyle = buttons.ButtonStyle.Secondary
      val callModifier = h4.t1_2.k(r1.m2.f(base, 1.0f), "profile_help_center_call_button")
      val callInvalid = composer.i(uriHandler) or composer.g(sheetState)
      var onCall = composer.R()
      if (callInvalid || onCall === emptySlot) {
        onCall = clicks.ClickLambdas(12, uriHandler, sheetState)
        composer.o0(onCall)
      }
      org.slf4j.helpers.q_2.h(
        callLabel, onCall as Function0<Unit>, callModifier, secondaryStyle, buttonSize, textOnly, null, null, false,
        false, null, null, null, composer, 224640, 0, 16320,
      )
      outlines.SheetOutlines.bottomSpacer(base, small, composer, true)
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 16. Builds a two-entry profile menu, edit profile and logout with an icon, separated by
   * o2.t_2.d. Both click lambdas receive menuExpanded. The edit lambda is rebuilt when router
   * changes, and the logout lambda when viewModel or router changes.
   */
  private fun profileMenu(p1: Any?, p2: Any?, p3: Any?): Any? {
    val router = capture1 as routing.ProfileRouter
    val viewModel = capture2 as profile.ProfileViewModel
    val menuExpanded = capture3 as r2.z0_2<Any?>
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val base = f3.o_2.b
      val editModifier = h4.t1_2.k(base, "profile_menu_edit_profile")
      val editText = profileui.ProfileMenuContent.editProfileText
      val editInvalid = composer.i(router) or composer.g(null)
      var onEdit = composer.R()
      val emptySlot = r2.n_2.a
      if (editInvalid || onEdit === emptySlot) {
        onEdit = actions.EditProfileClick(router, menuExpanded)
        composer.o0(onEdit)
      }
      o2.m_2.b(editText, onEdit as Function0<Unit>, editModifier, null, false, null, null, composer, 390, 504)
      o2.t_2.d(1f, 54, 4, 0L, r1.e_2.z(base, 16f, 0.0f, 2), composer)
      val logoutModifier = h4.t1_2.k(base, "profile_menu_logout")
      val logoutText = profileui.ProfileMenuContent.logoutText
      val logoutInvalid = composer.i(viewModel) or composer.i(router) or composer.g(null)
      var onLogout = composer.R()
      if (logoutInvalid || onLogout === emptySlot) {
        onLogout = uilambdas.MenuLambdas(viewModel, menuExpanded, router, 25)
        composer.o0(onLogout)
      }
      o2.m_2.b(
        logoutText, onLogout as Function0<Unit>, logoutModifier, profileui.ProfileMenuContent.logoutIcon, false,
        null, null, composer, 3462, 496,
      )
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 17. Builds a full error view padded by p1. Kind NETWORK picks common.NetworkError and
   * ignores message; every other kind wraps message in common.MessageError.
   */
  private fun errorScreen(p1: Any?, p2: Any?, p3: Any?): Any? {
    val kind = capture2 as events.ErrorKind
    val message = capture1 as String
    val onRetry = capture3 as Function0<Unit>
    val padding = p1 as r1.x1_2
    var changed = p3 as Int
    // When bits 1 and 2 (mask 6) are both zero, the bitmask gets 4 if composer.g(padding) returns
    // true and 2 otherwise. Example: changed = 0 with a true result becomes 4; 4 and 0x13 is 0,
    // which is not 18, so the view is built.
    if ((changed and 6) == 0) {
      changed = changed or (if ((p2 as r2.s_2).g(padding)) 4 else 2)
    }
    val composer = p2 as r2.s_2
    // This case masks with 0x13 and compares with 18. The second argument is false only when bits
    // 1 and 4 are set and bit 0 is clear: 18 gives false and 19 gives true.
    if (composer.U(changed and 1, (changed and 0x13) != 18)) {
      common.CommonUi.errorView(
        if (kind == events.ErrorKind.NETWORK) common.NetworkError else common.MessageError(message),
        onRetry, r1.e_2.w(f3.o_2.b, padding), composer, 0, 0,
      )
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 18. The click lambda ItemClick(onItemClick, itemId, 14) is rebuilt when onItemClick or
   * itemId reports a change, then handed with item.model to a full-width, test-tagged text box
   * card. Cases 19, 20 and 23 follow the same shape with variants 16, 13 and 18.
   */
  private fun textBoxEntry(p1: Any?, p2: Any?, p3: Any?): Any? {
    val item = capture2 as sdui.items.TextBoxItem
    val onItemClick = capture3 as Function1<Any?, Unit>
    val itemId = capture1 as String
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val model = item.model
      val invalid = composer.g(onItemClick) or composer.g(itemId)
      var onClick = composer.R()
      if (invalid || onClick === r2.n_2.a) {
        onClick = components.ItemClick(onItemClick, itemId, 14)
        composer.o0(onClick)
      }
      sdui.cards.SduiCards.textBoxCard(
        model, onClick as Function0<Unit>,
        h4.t1_2.k(r1.m2.f(f3.o_2.b, 1.0f), "puja_sdui_renderers_sdui_text_box_card"), composer, 384,
      )
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 19. Same shape as textBoxEntry, using ItemClick variant 16 and com.bumptech.glide.b_2.i,
   * with no test tag on the modifier.
   */
  private fun imageCardEntry(p1: Any?, p2: Any?, p3: Any?): Any? {
    val item = capture2 as sdui.items.ImageCardItem
    val onItemClick = capture3 as Function1<Any?, Unit>
    val itemId = capture1 as String
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val model = item.model
      val invalid = composer.g(onItemClick) or composer.g(itemId)
      var onClick = composer.R()
      if (invalid || onClick === r2.n_2.a) {
        onClick = components.ItemClick(onItemClick, itemId, 16)
        composer.o0(onClick)
      }
      com.bumptech.glide.b_2.i(model, onClick as Function0<Unit>, r1.m2.f(f3.o_2.b, 1.0f), composer, 384)
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 20. Same shape with variant 13 and uikit.UiKit.bannerCard; the item is cast to
   * app.navigation2.MediaComponent.
   */
  private fun bannerEntry(p1: Any?, p2: Any?, p3: Any?): Any? {
    val item = capture2 as app.navigation2.MediaComponent
    val onItemClick = capture3 as Function1<Any?, Unit>
    val itemId = capture1 as String
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val model = item.model
      val invalid = composer.g(onItemClick) or composer.g(itemId)
      var onClick = composer.R()
      if (invalid || onClick === r2.n_2.a) {
        onClick = components.ItemClick(onItemClick, itemId, 13)
        composer.o0(onClick)
      }
      uikit.UiKit.bannerCard(model, onClick as Function0<Unit>, r1.m2.f(f3.o_2.b, 1.0f), composer, 384)
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 21. Registers an impression effect before drawing the header. effectKey is the constant
   * Unit, so the key passed to r2.i_2.h is the same on every call. Only the effect instance
   * varies, and it is rebuilt when onShown changes.
   */
  private fun headerEntry(p1: Any?, p2: Any?, p3: Any?): Any? {
    val onShown = capture1 as Function0<Unit>
    val item = capture2 as sdui.items.HeaderItem
    val onAction = capture3 as Function2<Any?, Any?, Unit>
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val effectKey = Unit
      val shownChanged = composer.g(onShown)
      var effect = composer.R()
      if (shownChanged || effect === r2.n_2.a) {
        effect = sdui.effects.ImpressionEffects(17, null, onShown)
        composer.o0(effect)
      }
      r2.i_2.h(effectKey, effect as Function2<Any?, Any?, Any?>, composer)
      org.slf4j.helpers.q_2.f(item.model, onAction, r1.m2.f(f3.o_2.b, 1.0f), composer, 384)
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 22. Same impression-effect pattern as headerEntry with variant 19, followed by the
   * carousel; onAction is passed through without wrapping.
   */
  private fun carouselEntry(p1: Any?, p2: Any?, p3: Any?): Any? {
    val onShown = capture1 as Function0<Unit>
    val item = capture2 as sdui.items.CarouselItem
    val onAction = capture3 as Function3<Any?, Any?, Any?, Any?>
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val effectKey = Unit
      val shownChanged = composer.g(onShown)
      var effect = composer.R()
      if (shownChanged || effect === r2.n_2.a) {
        effect = sdui.effects.ImpressionEffects(19, null, onShown)
        composer.o0(effect)
      }
      r2.i_2.h(effectKey, effect as Function2<Any?, Any?, Any?>, composer)
      sdui.carousel.Carousel.show(item.model, onAction, r1.m2.f(f3.o_2.b, 1.0f), composer, 384)
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 23. Same shape as textBoxEntry with variant 18 and designsystem.Texts.textCard.
   */
  private fun textCardEntry(p1: Any?, p2: Any?, p3: Any?): Any? {
    val item = capture2 as sdui.items.TextCardItem
    val onItemClick = capture3 as Function1<Any?, Unit>
    val itemId = capture1 as String
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val model = item.model
      val invalid = composer.g(onItemClick) or composer.g(itemId)
      var onClick = composer.R()
      if (invalid || onClick === r2.n_2.a) {
        onClick = components.ItemClick(onItemClick, itemId, 18)
        composer.o0(onClick)
      }
      designsystem.Texts.textCard(model, onClick as Function0<Unit>, r1.m2.f(f3.o_2.b, 1.0f), composer, 384)
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 25. Builds no callbacks; item.model and both handlers go straight to
   * android.support.v4.media.session.b_2.P.
   */
  private fun listSectionEntry(p1: Any?, p2: Any?, p3: Any?): Any? {
    val item = capture1 as sdui.items.ListSectionItem
    val onItemClick = capture2 as Function1<Any?, Unit>
    val onAction = capture3 as Function2<Any?, Any?, Unit>
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      android.support.v4.media.session.b_2.P(item.model, onItemClick, onAction, null, composer, 0)
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 26. onCellAction is wrapped in sdui.grid.GridLambdas(onCellAction, 1), rebuilt only when
   * onCellAction changes, while onAction is passed on directly.
   */
  private fun gridSectionEntry(p1: Any?, p2: Any?, p3: Any?): Any? {
    val item = capture1 as sdui.items.GridSectionItem
    val onAction = capture2 as Function2<Any?, Any?, Unit>
    val onCellAction = capture3 as Function3<Any?, Any?, Any?, Any?>
    val changed = p3 as Int
    val composer = p2 as r2.s_2
    if (composer.U(changed and 1, (changed and 0x11) != 16)) {
      val model = item.model
      val cellChanged = composer.g(onCellAction)
      var cellHandler = composer.R()
      if (cellChanged || cellHandler === r2.n_2.a) {
        cellHandler = sdui.grid.GridLambdas(onCellAction, 1)
        composer.o0(cellHandler)
      }
      ec0.x_2.t(model, onAction, cellHandler as Function3<Any?, Any?, Any?, Any?>, null, composer, 0)
    } else {
      composer.X()
    }
    return Unit
  }

  /**
   * Case 27 is not UI, and p1, p2 and p3 are ignored. Nothing happens when capture1 is the object
   * z80.k_2.l. Otherwise channel.b, capture1 and the handler's field a go to c90.g.a. The handler
   * is captured as g90.f_2 but must also be a g90.e_2, or the cast throws.
   */
  private fun undeliveredElement(p1: Any?, p2: Any?, p3: Any?): Any? {
    val channel = capture2 as z80.i_2
    val handler = capture3 as g90.f_2
    val element = capture1
    if (element !== z80.k_2.l) {
      c90.g.a(channel.b, element, (handler as g90.e_2).a)
    }
    return Unit
  }

  /**
   * Cases 11, 12, 15 to 23 and 25 to 27 forward to the helpers above and return their result. The
   * other cases run inline and end at the final return Unit. Any caseIndex not listed, negatives
   * and values of 28 or more included, takes the listing-click branch at the end.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // rectangle, base and emptySlot are read once per call and shared by all inline cases.
    val rectangle = m3.g0_2.b
    val base = f3.o_2.b
    val emptySlot = r2.n_2.a
    when (caseIndex) {
      // Case 0 takes p2 as r2.o_2 and has no bitmask test. A null, false or non-Boolean state
      // value selects inactiveText and passes false; only true selects activeText.
      0 -> {
        val activeText = capture1 as String
        val inactiveText = capture2 as String
        val activeState: d3_2<Any?> = capture3 as r2.z0_2<Any?>
        val composer = p2 as r2.o_2
        val isActive = activeState.value
        ToggleTexts.toggleText(
          isActive == true,
          if (activeState.value != true) inactiveText else activeText,
          null, composer, 0,
        )
      }
      // Case 1. Builds a title row for a detail item. DetailClick captures tracker, item and
      // navigator and is rebuilt when any of them reports a change.
      1 -> {
        val item = capture1 as details.DetailItem
        val tracker = capture2 as tracking.DetailTracker
        val navigator = capture3 as com.fennevia.common.navigation.Navigator
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
          val title = item.title
          val subtitle = item.subtitle
          val invalid = composer.i(tracker) or composer.g(item) or composer.i(navigator)
          var onClick = composer.R()
          if (invalid || onClick === emptySlot) {
            onClick = callbacks.DetailClick(tracker, item, navigator, 13)
            composer.o0(onClick)
          }
          components.DetailRows.titleRow(
            title, subtitle, onClick as Function0<Unit>, r1.e_2.y(base, 16f, 8f), composer, 3072,
          )
        } else {
          composer.X()
        }
      }
      // Case 2. Builds a share row. shareMessage is formatted from res.ShareStrings.shareMessage
      // with the single argument "com.example.app".
      2 -> {
        val screenState = capture1 as details.DetailScreenState
        val shareHandler = capture2 as sharing.ShareHandler
        val infoVisible = capture3 as r2.z0_2<Any?>
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
          val shareMessage = xb.p_2.M(
            res.ShareStrings.shareMessage.value as ec0.e0_2, arrayOf<Any>("com.example.app"), composer,
          )
          val shareTitle = xb.p_2.L(res.CommonStrings.shareTitle.value as ec0.e0_2, composer)
          val fullWidth = r1.m2.f(base, 1.0f)
          composer.k(net.norvilor.ThemeLocals.localTheme) as DefaultAppTheme
          val rowModifier = r1.e_2.y(l1.m_2.g(fullWidth, DefaultAppTheme.colors.surface, rectangle), 16f, 12f)
          val info = screenState.shareInfo
          // With no shareInfo the row receives a null info handler. Otherwise InfoClick captures
          // info and infoVisible and is rebuilt when info changes. Both branches keep their own d0
          // constant and a q(false).
          val onInfoClick: Function0<Unit>?
          if (info == null) {
            composer.d0(-130376644)
            composer.q(false)
            onInfoClick = null
          } else {
            composer.d0(-130376643)
            val infoChanged = composer.g(info)
            var cached = composer.R()
            if (infoChanged || cached === emptySlot) {
              cached = actions.InfoClick(info, infoVisible, 3)
              composer.o0(cached)
            }
            onInfoClick = cached as Function0<Unit>
            composer.q(false)
          }
          // onShare captures the formatted message, so a change in the resolved text also rebuilds
          // it.
          val shareInvalid = composer.i(shareHandler) or composer.g(shareMessage)
          var onShare = composer.R()
          if (shareInvalid || onShare === emptySlot) {
            onShare = actions.ShareClick(1, shareHandler, shareMessage)
            composer.o0(onShare)
          }
          components.DetailRows.shareRow(
            shareTitle, rowModifier, onInfoClick, onShare as Function0<Unit>, composer, 0, 0,
          )
        } else {
          composer.X()
        }
      }
      // Case 3. Builds an address confirmation sheet. A header row holds a close box calling
      // onClose. A body column below it holds a details column (title, divider, name, pin code,
      // joined address line) and a full-width confirm button bound to onConfirm.
      3 -> {
        val onClose = capture1 as Function0<Unit>
        val onConfirm = capture2 as Function0<Unit>
        val address = capture3 as teltaza.data.TeltazaAddress
        // The casts and this read run before the bitmask test, so wrong capture types throw even
        // on calls that build nothing.
        val houseDetails = address.houseDetails
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
          val sheetModifier = h4.t1_2.k(r1.m2.f(base, 1.0f), "teltaza_address_form_confirm_sheet")
          val top = r1.k_2.c
          val start = f3.c_2.m
          val sheetPolicy = r1.v_2.a(top, start, composer, 0)
          val sheetKeyHash = java.lang.Long.hashCode(composer.T)
          val sheetLocals = composer.m()
          val sheetNodeModifier = f3.a_2.c(sheetModifier, composer)
          val constructor = g4.i_2.b
          composer.h0()
          if (composer.S) {
            composer.l(constructor)
          } else {
            composer.r0()
          }
          val setPolicy = g4.i_2.f
          r2.i_2.J(sheetPolicy, setPolicy, composer)
          val setLocals = g4.i_2.e
          r2.i_2.J(sheetLocals, setLocals, composer)
          val setKeyHash = g4.i_2.g_2
          r2.i_2.w(composer, sheetKeyHash, setKeyHash)
          val nodeCheck = g4.i_2.h_2
          r2.i_2.F(composer, nodeCheck)
          val setModifier = g4.i_2.d
          r2.i_2.J(sheetNodeModifier, setModifier, composer)
          val headerWidth = r1.m2.f(base, 1.0f)
          val padding = 16f
          val headerModifier = r1.e_2.y(headerWidth, padding, 10f)
          val rowPolicy = r1.f2_2.a(r1.k_2.b, f3.c_2.j, composer, 6)
          val rowKeyHash = java.lang.Long.hashCode(composer.T)
          val rowLocals = composer.m()
          val rowNodeModifier = f3.a_2.c(headerModifier, composer)
          composer.h0()
          if (composer.S) {
            composer.l(constructor)
          } else {
            composer.r0()
          }
          r2.i_2.J(rowPolicy, setPolicy, composer)
          r2.i_2.J(rowLocals, setLocals, composer)
          i1.x0_2.v(rowKeyHash, composer, setKeyHash, composer, nodeCheck)
          r2.i_2.J(rowNodeModifier, setModifier, composer)
          val closeClip = j3.g.c(r1.m2.p(base, 32f), z1.h.a)
          // The theme is read here through ui.locals.ThemeAccess.current rather than composer.k.
          // colors is taken once and reused for every color in this case.
          ui.locals.ThemeAccess.current(composer) as DefaultAppTheme
          val colors = DefaultAppTheme.colors
          val closeBackground = l1.m_2.g(closeClip, colors.surface, rectangle)
          val rememberedSource = composer.R()
          val closeModifier = h4.t1_2.k(
            common.CommonUi.noRippleClickable(
              closeBackground,
              (if (rememberedSource === emptySlot) i1.x0_2.r(composer) else rememberedSource) as p1.k_2,
              false, onClose, composer, 432, 12,
            ),
            "teltaza_address_form_confirm_sheet_close",
          )
          val boxPolicy = r1.q_2.d(f3.c_2.e, false)
          val boxKeyHash = java.lang.Long.hashCode(composer.T)
          val boxLocals = composer.m()
          val boxNodeModifier = f3.a_2.c(closeModifier, composer)
          composer.h0()
          if (composer.S) {
            composer.l(constructor)
          } else {
            composer.r0()
          }
          r2.i_2.J(boxPolicy, setPolicy, composer)
          r2.i_2.J(boxLocals, setLocals, composer)
          i1.x0_2.v(boxKeyHash, composer, setKeyHash, composer, nodeCheck)
          r2.i_2.J(boxNodeModifier, setModifier, composer)
          val closeIcon = sheeticons.SheetIcons.close()
          ui.locals.ThemeAccess.current(composer) as DefaultAppTheme
          val closeTint = colors.onSurface
          o2.y1_2.b(
            closeIcon, "Close",
            h4.t1_2.k(r1.m2.p(base, padding), "teltaza_address_confirmation_bottom_sheet_ic_close"), closeTint,
            composer, 432, 0,
          )
          // Ends the close box and then the header row.
          composer.q(true)
          composer.q(true)
          val bodyWidth = r1.m2.f(base, 1.0f)
          val corner = 20f
          // corner (20) is applied to the first two corners only; the other two are 0.
          val bodyClip = j3.g.c(bodyWidth, z1.h.d(corner, corner, 0.0f, 0.0f, 12))
          ui.locals.ThemeAccess.current(composer) as DefaultAppTheme
          val bodyBackground = r1.e_2.r(l1.m_2.g(bodyClip, colors.surface, rectangle))
          val sectionSpacing = 24f
          val bodyModifier = r1.e_2.A(bodyBackground, padding, corner, padding, sectionSpacing)
          val bodyPolicy = r1.v_2.a(r1.k_2.i(sectionSpacing), start, composer, 6)
          val bodyKeyHash = java.lang.Long.hashCode(composer.T)
          val bodyLocals = composer.m()
          val bodyNodeModifier = f3.a_2.c(bodyModifier, composer)
          composer.h0()
          if (composer.S) {
            composer.l(constructor)
          } else {
            composer.r0()
          }
          r2.i_2.J(bodyPolicy, setPolicy, composer)
          r2.i_2.J(bodyLocals, setLocals, composer)
          i1.x0_2.v(bodyKeyHash, composer, setKeyHash, composer, nodeCheck)
          r2.i_2.J(bodyNodeModifier, setModifier, composer)
          val detailsWidth = r1.m2.f(base, 1.0f)
          val detailsPolicy = r1.v_2.a(r1.k_2.i(12f), start, composer, 6)
          val detailsKeyHash = java.lang.Long.hashCode(composer.T)
          val detailsLocals = composer.m()
          val detailsNodeModifier = f3.a_2.c(detailsWidth, composer)
          composer.h0()
          if (composer.S) {
            composer.l(constructor)
          } else {
            composer.r0()
          }
          r2.i_2.J(detailsPolicy, setPolicy, composer)
          r2.i_2.J(detailsLocals, setLocals, composer)
          i1.x0_2.v(detailsKeyHash, composer, setKeyHash, composer, nodeCheck)
          r2.i_2.J(detailsNodeModifier, setModifier, composer)
          val title = xb.p_2.L(res.TeltazaStrings.confirmAddressTitle.value as ec0.e0_2, composer)
          ui.locals.ThemeAccess.current(composer) as DefaultAppTheme
          val titleColor = colors.onSurface
          val titleModifier = h4.t1_2.k(
            base, "teltaza_address_confirmation_bottom_sheet_teltaza_address_confirm_title",
          )
          var titleCallback = composer.R()
          if (titleCallback === emptySlot) {
            titleCallback = forms.FormTextLambdas(16)
            composer.o0(titleCallback)
          }
          designsystem.Texts.appText(
            title, null, titleCallback as Function1<Any?, Unit>, titleModifier, titleColor, null, 0, false, 0, 0,
            null, composer, 3456, 0, 2018,
          )
          ui.locals.ThemeAccess.current(composer) as DefaultAppTheme
          o2.t_2.d(0.0f, 0, 3, colors.divider, null, composer)
          val pinCode = address.pinCode
          val state = address.state
          val city = address.city
          val landmark = address.landmark
          val street = address.street
          // Non-blank parts are kept in the fixed order houseDetails, street, landmark, city,
          // state and joined with ", ". Because blank parts are dropped, no doubled separators
          // appear. Example: "A", blank, blank, "C", "D" gives "A, C, D". fullName and pinCode are
          // shown on their own lines instead.
          val addressLine = buildList {
            if (!houseDetails.isBlank()) {
              add(houseDetails)
            }
            if (!street.isBlank()) {
              add(street)
            }
            if (!landmark.isBlank()) {
              add(landmark)
            }
            if (!city.isBlank()) {
              add(city)
            }
            if (!state.isBlank()) {
              add(state)
            }
          }.joinToString(", ")
          val linesWidth = r1.m2.f(base, 1.0f)
          val linesPolicy = r1.v_2.a(r1.k_2.i(4f), start, composer, 6)
          val linesKeyHash = java.lang.Long.hashCode(composer.T)
          val linesLocals = composer.m()
          val linesNodeModifier = f3.a_2.c(linesWidth, composer)
          composer.h0()
          if (composer.S) {
            composer.l(constructor)
          } else {
            composer.r0()
          }
          r2.i_2.J(linesPolicy, setPolicy, composer)
          r2.i_2.J(linesLocals, setLocals, composer)
          i1.x0_2.v(linesKeyHash, composer, setKeyHash, composer, nodeCheck)
          r2.i_2.J(linesNodeModifier, setModifier, composer)
          // Each of the three optional lines (name, pin code, address line) has a d0 and q(false)
          // pair in both its shown and its empty branch, each pair with its own constant.
          if (!address.fullName.isBlank()) {
            composer.d0(1875931213)
            val fullName = address.fullName
            ui.locals.ThemeAccess.current(composer) as DefaultAppTheme
            val nameColor = colors.onSurface
            val nameModifier = h4.t1_2.k(base, "teltaza_address_confirmation_bottom_sheet_full_name")
            var nameCallback = composer.R()
            if (nameCallback === emptySlot) {
              nameCallback = forms.FormTextLambdas(17)
              composer.o0(nameCallback)
            }
            designsystem.Texts.appText(
              fullName, null, nameCallback as Function1<Any?, Unit>, nameModifier, nameColor, null, 0, false, 0, 0,
              null, composer, 3456, 0, 2018,
            )
            composer.q(false)
          } else {
            composer.d0(1876315458)
            composer.q(false)
          }
          if (!pinCode.isBlank()) {
            composer.d0(1876417293)
            // The pin line is the pinCodeLabel string formatted with pinCode as its only argument.
            val pinCodeText = xb.p_2.M(
              res.ProfileStrings.pinCodeLabel.value as ec0.e0_2, arrayOf<Any>(pinCode), composer,
            )
            ui.locals.ThemeAccess.current(composer) as DefaultAppTheme
            val pinColor = colors.textTertiary
            val pinModifier = h4.t1_2.k(
              base, "teltaza_address_confirmation_bottom_sheet_teltaza_address_pin_code_label",
            )
            var pinCallback = composer.R()
            if (pinCallback === emptySlot) {
              pinCallback = forms.FormTextLambdas(18)
              composer.o0(pinCallback)
            }
            designsystem.Texts.appText(
              pinCodeText, null, pinCallback as Function1<Any?, Unit>, pinModifier, pinColor, null, 0, false, 0, 0,
              null, composer, 3456, 0, 2018,
            )
            composer.q(false)
          } else {
            composer.d0(1876863042)
            composer.q(false)
          }
          if (!addressLine.isBlank()) {
            composer.d0(1876958336)
            ui.locals.ThemeAccess.current(composer) as DefaultAppTheme
            val lineColor = colors.textTertiary
            val lineModifier = h4.t1_2.k(base, "teltaza_address_confirmation_bottom_sheet_address_line")
            var lineCallback = composer.R()
            if (lineCallback === emptySlot) {
              lineCallback = forms.FormTextLambdas(19)
              composer.o0(lineCallback)
            }
            designsystem.Texts.appText(
              addressLine, null, lineCallback as Function1<Any?, Unit>, lineModifier, lineColor, null, 0, false, 0,
              0, null, composer, 3456, 0, 2018,
            )
            composer.q(false)
          } else {
            composer.d0(1877324322)
            composer.q(false)
          }
          // Ends the lines column and then the details column, so the button below sits directly
          // in the body column.
          composer.q(true)
          composer.q(true)
          val ctaLabel = xb.p_2.L(res.TeltazaStrings.confirmAddressCta.value as ec0.e0_2, composer)
          val ctaSize = buttons.ButtonSize.LG_48
          val ctaStyle = buttons.ButtonStyle.Success
          val ctaIcon = arrows.ArrowIcons.forward()
          val ctaContent = app.ui.button.ButtonContent.IconTrailing
          org.slf4j.helpers.q_2.h(
            ctaLabel, onConfirm,
            h4.t1_2.k(r1.m2.f(base, 1.0f), "teltaza_address_form_confirm_sheet_cta"), ctaStyle, ctaSize,
            ctaContent, ctaIcon, null, false, false, null, null, null, composer, 224640, 0, 16256,
          )
          // Ends the body column and then the outer sheet column opened first.
          composer.q(true)
          composer.q(true)
        } else {
          composer.X()
        }
      }
      // Case 4. SlotSheetLambdas(0, onDismiss, navigator) is rebuilt when either capture changes.
      // It then passes through common.CommonUi.wrapAction before reaching
      // LiveSlotStatusBottomSheet.show.
      4 -> {
        val sheet = capture1 as LiveSlotStatusBottomSheetV0
        val onDismiss = capture2 as Function0<Unit>
        val navigator = capture3 as com.fennevia.common.navigation.Navigator
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
          val invalid = composer.g(onDismiss) or composer.i(navigator)
          var cached = composer.R()
          if (invalid || cached === emptySlot) {
            cached = app.widgets.SlotSheetLambdas(0, onDismiss, navigator)
            composer.o0(cached)
          }
          val onAction = common.CommonUi.wrapAction(cached as Function2<Any?, Any?, Unit>, composer)
          LiveSlotStatusBottomSheet.show(sheet, null, onAction, composer, 8, 2)
        } else {
          composer.X()
        }
      }
      // Case 5. Builds one calendar month according to calendarState.loadState. MonthLoading draws
      // a placeholder with a computed row count, MonthFailed shows calendarState.errorMessage, and
      // MonthLoaded draws the grid. Any other load state throws through
      // widgets.WhenFailures.unmatched.
      5 -> {
        val calendarState = capture1 as lanvomex.state.CalendarState
        val loadState = calendarState.loadState
        val monthItem = capture2 as lanvomex.data.MonthItem
        val onSelect = capture3 as Function1<Any?, Unit>
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
          if (loadState is lanvomex.load.MonthLoading) {
            composer.d0(-193617191)
            val month = loadState.month
            // Number of calendar rows the month spans, counted from its first weekday
            val weekCount: Int = run {
              if (month != null) {
                // month + "-01" goes to k90.q_2.a inside runCatching, so any exception there
                // yields null and the row count falls back to monthItem.
                val firstDay = runCatching { k90.q_2.a(k90.s_2.Companion, month + "-01") }.getOrNull()
                val weeks: Int? = if (firstDay == null) {
                  null
                } else {
                  val monthUnit = k90.k_2.b
                  val one = 1L
                  val nextMonthStart = k90.t_2.a(firstDay, one, monthUnit)
                  val dayUnit = k90.k_2.a
                  // daysInMonth is the day-of-month of the date one dayUnit before nextMonthStart,
                  // and nextMonthStart is firstDay plus one monthUnit.
                  val daysInMonth = k90.t_2.a(nextMonthStart, -one, dayUnit).a.dayOfMonth
                  // With offset = (weekday.ordinal + 1) % 7, rows = ceil((offset + daysInMonth) /
                  // 7). Example: ordinal 5 with 31 days gives (6 + 31 + 6) / 7 = 6, and ordinal 6
                  // with 30 days gives (0 + 30 + 6) / 7 = 5.
                  val weekday = firstDay.a()
                  ((weekday.ordinal + 1) % 7 + daysInMonth + 6) / 7
                }
                if (weeks != null) {
                  return@run weeks
                }
              }
              // Used when month is null or no row count came out: the size of the weeks list that
              // MonthGrid builds from monthItem.month.days.
              val days = monthItem.month.days
              lanvomex.ui.MonthGrid.weeks(days).size
            }
            lanvomex.ui.MonthPlaceholders.loadingMonth(weekCount, 0, null, composer)
            composer.q(false)
          } else if (loadState is lanvomex.load.MonthFailed) {
            composer.d0(-193610121)
            lanvomex.ui.MonthPlaceholders.monthError(0, null, calendarState.errorMessage, composer)
            composer.q(false)
          } else {
            if (loadState != lanvomex.load.MonthLoaded) {
              throw widgets.WhenFailures.unmatched(composer, -193619352, false)
            }
            composer.d0(-193607222)
            val monthData = monthItem.month
            lanvomex.ui.MonthGrid.monthView(monthData, onSelect, null, composer, 8)
            composer.q(false)
          }
        } else {
          composer.X()
        }
      }
      6 -> {
        // Case 6. Builds the legend row. layerBlock captures nothing and is built once, then
        // applied through m3.g0_2.u over a modifier that already has the background and the legend
        // top padding.
        val legendItem = capture1 as lanvomex.data.LegendItem
        val calendarState = capture2 as lanvomex.state.CalendarState
        val onSelect = capture3 as Function1<Any?, Unit>
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
          val legend = legendItem.legend
          val selectedDates = calendarState.selectedDates
          val padded = r1.e_2.B(
            l1.m_2.g(base, ui.theme.BaseColors.screenBackground, rectangle), 0.0f,
            lanvomex.state.CalendarDimens.legendTopPadding, 0.0f, 0.0f, 13,
          )
          var layerBlock = composer.R()
          if (layerBlock === emptySlot) {
            layerBlock = WidgetLambdas(15)
            composer.o0(layerBlock)
          }
          val layered = m3.g0_2.u(padded, layerBlock as Function1<Any?, Unit>)
          lanvomex.ui.LegendRow.show(legend, selectedDates, onSelect, layered, composer, 0)
        } else {
          composer.X()
        }
      }
      // Case 7 is a selection handler, not UI: p1 is the step, p2 the selected string and p3 the
      // nullable selected value. Calendar and Language each log the selection and store
      // Pair(selectedValue, selected); Location and None do nothing.
      7 -> {
        val analytics = capture2 as LanvomexAnalytics
        val screenName = capture1 as String
        val onboardingState = capture3 as lanvomex.onboarding.OnboardingState
        val step = p1 as OnboardingStep
        val selected = p2 as String
        val selectedValue = p3 as String?
        when (step) {
          OnboardingStep.Calendar -> {
            LanvomexAnalytics.logSelection(
              analytics, "Calendar_system_BS", screenName, selectedValue, selected, null, 16,
            )
            // Each Calendar selection replaces calendarSelection; unlike Language, no reload
            // follows.
            onboardingState.calendarSelection = Pair(selectedValue, selected)
          }
          OnboardingStep.Language -> {
            // selected goes in the argument slot after the one used by the Calendar branch, with
            // null in the Calendar slot.
            LanvomexAnalytics.logSelection(analytics, "Language_BS", screenName, selectedValue, null, selected, 8)
            onboardingState.languageSelection = Pair(selectedValue, selected)
            // A reload runs only when the stored prefs read through store.current already hold a
            // non-null, non-blank location.
            val location = (onboardingState.store.current.invoke() as lanvomex.onboarding.OnboardingPrefs).location
            if (location != null && !location.isBlank()) {
              onboardingState.reload(null, null, null)
            }
          }
          OnboardingStep.Location, OnboardingStep.None -> {}
        }
      }
      // Case 8. Builds one clickable box per rating tag. Selection is matched by label text, so
      // tags sharing a text are shown as selected together, and the click lambda receives that
      // text.
      8 -> {
        val tags = capture1 as List<*>
        val selectedTags = capture2 as Set<*>
        val onTagClick = capture3 as Function1<Any?, Unit>
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
          for (tag in tags as Iterable<rating.RatingTag>) {
            val label = tag.label
            val tagStyle = tag.style
            if (label != null) {
              // A tag with no label, or a label with no text, is skipped and gets no box.
              val text = label.text ?: continue
              val isSelected = selectedTags.contains(text)
              // Missing style values default to a zero corner radius and a zero border width.
              val cornerRadius = tagStyle?.cornerRadius ?: 0f
              val borderWidth = tagStyle?.borderWidth ?: 0f
              val borderColor: Long
              // Selected tags use the theme's selected color for border and text. Unselected tags
              // pass their own colors with m3.w_2.h_2 to colorutil.ColorParsing.parseOr.
              if (isSelected) {
                composer.d0(-2011660176)
                composer.k(net.norvilor.ThemeLocals.localTheme) as DefaultAppTheme
                borderColor = DefaultAppTheme.colors.selected
                composer.q(false)
              } else {
                composer.d0(-2011658505)
                composer.q(false)
                borderColor = colorutil.ColorParsing.parseOr(tagStyle?.borderColor, m3.w_2.h_2)
              }
              val textColor: Long
              if (isSelected) {
                composer.d0(-2011655632)
                composer.k(net.norvilor.ThemeLocals.localTheme) as DefaultAppTheme
                textColor = DefaultAppTheme.colors.selected
                composer.q(false)
              } else {
                composer.d0(-2011653929)
                composer.q(false)
                val tagLabel = tag.label
                textColor = colorutil.ColorParsing.parseOr(tagLabel?.textColor, m3.w_2.h_2)
              }
              // The same z1.h.b(cornerRadius) shape is used for both the border and the clip.
              val tagModifier = j3.g.c(
                l1.m_2.i(
                  r1.m2.h(h4.t1_2.k(base, "puja_rating_rating_sheet_tag"), 36f),
                  borderWidth, borderColor, z1.h.b(cornerRadius),
                ),
                z1.h.b(cornerRadius),
              )
              // The click lambda is rebuilt when onTagClick or the tag text reports a change.
              val invalid = composer.g(onTagClick) or composer.g(text)
              var onClick = composer.R()
              if (invalid || onClick === emptySlot) {
                onClick = components.ItemClick(onTagClick, text, 10)
                composer.o0(onClick)
              }
              val clickable = r1.e_2.z(
                common.CommonUi.noRippleClickable(tagModifier, null, false, onClick as Function0<Unit>, composer, 0, 15),
                16f, 0.0f, 2,
              )
              val boxPolicy = r1.q_2.d(f3.c_2.e, false)
              val keyHash = java.lang.Long.hashCode(composer.T)
              val locals = composer.m()
              val nodeModifier = f3.a_2.c(clickable, composer)
              val constructor = g4.i_2.b
              composer.h0()
              if (composer.S) {
                composer.l(constructor)
              } else {
                composer.r0()
              }
              r2.i_2.J(boxPolicy, g4.i_2.f, composer)
              r2.i_2.J(locals, g4.i_2.e, composer)
              r2.i_2.w(composer, keyHash, g4.i_2.g_2)
              r2.i_2.F(composer, g4.i_2.h_2)
              r2.i_2.J(nodeModifier, g4.i_2.d, composer)
              val textModifier = h4.t1_2.k(base, "puja_rating_tags_section_tag")
              var textCallback = composer.R()
              if (textCallback === emptySlot) {
                textCallback = ratingui.RatingLambdas(0)
                composer.o0(textCallback)
              }
              designsystem.Texts.appText(
                text, null, textCallback as Function1<Any?, Unit>, textModifier, textColor, null, 0, false, 0, 0,
                null, composer, 3456, 0, 2018,
              )
              // Ends the box opened for this tag, so each loop pass opens and ends exactly one
              // container.
              composer.q(true)
            }
          }
        } else {
          composer.X()
        }
      }
      // Case 9. Adds one menu item per option, with its text built by z2.e_2.d from
      // OptionLambdas(option, 0).
      9 -> {
        val dropdownState = capture1 as dropdown.DropdownState
        val onSelect = capture2 as Function1<Any?, Unit>
        val expanded = capture3 as r2.z0_2<Any?>
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
          for (option in dropdownState.options as List<dropdown.DropdownOption>) {
            val optionText = z2.e_2.d(-511330501, dropdown.OptionLambdas(option, 0), composer)
            // The click lambda captures onSelect, option and expanded, and is rebuilt when
            // onSelect or option changes.
            val invalid = composer.g(onSelect) or composer.g(option)
            var onClick = composer.R()
            if (invalid || onClick === emptySlot) {
              onClick = selection.SelectLambdas(onSelect, option, expanded, 23)
              composer.o0(onClick)
            }
            o2.m_2.b(optionText, onClick as Function0<Unit>, null, null, false, null, null, composer, 6, 508)
          }
        } else {
          composer.X()
        }
      }
      // Case 10. Builds a row of section tiles sized from the constraints passed as p1, using the
      // same 6 and 0x13 bitmask handling as errorScreen.
      10 -> {
        val section = capture2 as TileSection
        val tileActions = capture3 as tileactions.TileActions
        val sectionId = capture1 as String
        val spacing = uilambdas.TileDimens.spacing
        val constraints = p1 as r1.u_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
          changed = changed or (if ((p2 as r2.s_2).g(constraints)) 4 else 2)
        }
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x13) != 18)) {
          // Width is split across the tiles as (available − (count − 1) × spacing) / count.
          // Example: 360 available, 3 tiles and spacing 8 give (360 − 16) / 3 ≈ 114.7. With no
          // tiles the full available value stays.
          val count = section.tiles.size
          var tileWidth = constraints.c()
          if (count > 0) {
            tileWidth = (tileWidth - (count - 1) * spacing) / count
          }
          // maxWidth falls back to uilambdas.TileDimens.defaultMaxWidth when the style or its
          // maxWidth is null.
          val maxWidth = section.style?.maxWidth?.toFloat() ?: uilambdas.TileDimens.defaultMaxWidth
          // For any count other than exactly 2, the width and maxWidth are wrapped in e5.f_2 and
          // passed to x70.b_2.b, and field a of the result becomes the width. Two tiles keep the
          // split width as it is.
          if (count != 2) {
            tileWidth = (x70.b_2.b(e5.f_2(tileWidth), e5.f_2(maxWidth)) as e5.f_2).a
          }
          val arrangement = r1.k_2.i(spacing)
          // rowContent is rebuilt when section, tileActions, sectionId or the computed tileWidth
          // reports a change.
          val invalid = composer.i(section) or composer.g(tileActions) or composer.g(sectionId) or composer.d(tileWidth)
          var rowContent = composer.R()
          if (invalid || rowContent === emptySlot) {
            rowContent = widgets.TileRowLambdas(section, tileActions, sectionId, tileWidth)
            composer.o0(rowContent)
          }
          androidx.room.p0_2.d(
            null, null, null, arrangement, null, null, false, null, rowContent as Function1<Any?, Unit>, composer,
            24576, 495,
          )
        } else {
          composer.X()
        }
      }
      11 -> return sharingSheet(p1, p2, p3)
      12 -> return faqEntry(p1, p2, p3)
      // Case 13. Builds an FAQ topic row with no bitmask test; a null title shows as "".
      // ClickLambdas(2, onSelect, topic) is rebuilt when onSelect or topic changes.
      13 -> {
        val topic = capture1 as faq.FaqTopic
        val screenState = capture2 as faq.FaqScreenState
        val onSelect = capture3 as Function1<Any?, Unit>
        val composer = p2 as r2.s_2
        val title = topic.title ?: ""
        val theme = screenState.theme
        val invalid = composer.g(onSelect) or composer.g(topic)
        var onClick = composer.R()
        if (invalid || onClick === emptySlot) {
          onClick = clicks.ClickLambdas(2, onSelect, topic)
          composer.o0(onClick)
        }
        faqheader.TopicRow.show(
          title, theme, onClick as Function0<Unit>,
          r1.e_2.B(r1.m2.f(base, 1.0f), 0.0f, 0.0f, faqheader.TopicDimens.bottomPadding, 0.0f, 11), composer, 3072,
        )
      }
      // Case 14. Shows a wallpaper image with no bitmask test, with p2 cast to r2.o_2. imageUrl,
      // the state's image description and onState go to imaging.RemoteImages.show.
      14 -> {
        val wallpaperState = capture2 as wallpaper.WallpaperState
        val imageUrl = capture1 as String
        val onState = capture3 as Function1<Any?, Unit>
        val composer = p2 as r2.o_2
        imaging.RemoteImages.show(
          imageUrl, wallpaperState.image.description, h4.t1_2.k(r1.m2.d(base, 1.0f), "wallpaper_content_image"),
          onState, null, e4.l_2.a, null, composer, 1573248, 1960,
        )
      }
      15 -> return helpCenterSheet(p1, p2, p3)
      16 -> return profileMenu(p1, p2, p3)
      17 -> return errorScreen(p1, p2, p3)
      18 -> return textBoxEntry(p1, p2, p3)
      19 -> return imageCardEntry(p1, p2, p3)
      20 -> return bannerEntry(p1, p2, p3)
      21 -> return headerEntry(p1, p2, p3)
      22 -> return carouselEntry(p1, p2, p3)
      23 -> return textCardEntry(p1, p2, p3)
      // Case 24. Builds a full-width footer card; both callbacks are passed through without being
      // wrapped or rebuilt.
      24 -> {
        val footer = capture1 as sdui.items.FooterItem
        val onPrimary = capture2 as Function0<Unit>
        val onSecondary = capture3 as Function0<Unit>
        val changed = p3 as Int
        val composer = p2 as r2.s_2
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
          sdui.cards.SduiCards.footerCard(footer.model, onPrimary, onSecondary, r1.m2.f(base, 1.0f), composer, 3072)
        } else {
          composer.X()
        }
      }
      25 -> return listSectionEntry(p1, p2, p3)
      26 -> return gridSectionEntry(p1, p2, p3)
      27 -> return undeliveredElement(p1, p2, p3)
      else -> {
        val analytics = capture1 as listinganalytics.ListingAnalytics
        val onNavigate = capture2 as Function1<Any?, Unit>
        val listingState: d3_2<Any?> = capture3 as r2.z0_2<Any?>
        val item = p1 as listingmodel.ListingItem
        val position = p2 as Int
        val clickType = p3 as String
        val destination = listingmap.ListingMapper.destination(item)
        val page = (listingState.value as listingstate.ListingState).page
        val analyticsProps: Map<*, *>? = page?.analyticsProps
        val properties = uikit.UiKit.toJson(analyticsProps ?: emptyMap<Any?, Any?>())
        // A missing item name or pricing id is sent as "".
        val itemName = listingmap.ListingMapper.itemName(item) ?: ""
        val itemDetails = item.details
        val pricingId = itemDetails?.pricing?.id
        listinganalytics.ListingAnalytics.logItemClick(
          analytics, itemName, pricingId ?: "", position, clickType, null, null, null, 0, properties, 2000,
        )
        // Only the exact string "CTA" selects the cta event name; any other clickType, a lowercase
        // one included, selects the plain name.
        EventLogger.log(
          AnalyticsEvent("puja", "l1", if (clickType == "CTA") "astro_list_item_cta" else "astro_list_item", 1),
        )
        // The destination computed before logging goes first to NavTracker.attach with the same
        // properties and then to onNavigate.
        navtracking.NavTracker.attach(destination, properties)
        onNavigate.invoke(destination)
      }
    }
    return Unit
  }
}
