/*
 * Dispatches on an integer kind to one of five composable calls, passing the stored subject, color
 * and extra value along with the composer that arrives as the first argument. Kinds 0, 2, 3 and
 * the default forward to a pill, an image, an item view and a badge view with a fixed
 * changed-flags value and ignore the second argument. Kind 1 draws a clear icon for a search query
 * and reads the second argument as changed flags. The constructors fix which types subject and
 * extra hold, and the casts in invoke rely on those types matching the kind.
 */
package app.ui

import com.bumptech.glide.GlideComposables
import common.BadgeModel
import common.Clickables
import drawables.CloseIcons
import layout.Sizes
import loader.LoaderState
import material.Icons
import modifier.BaseModifier
import androidx.compose.ui.Modifier
import models.ItemModel
import platform.TestTags
import res.StringRes
import app.strings.StringResources
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import strings.AppStrings
import views.BadgeViews
import views.ItemViews

class ContentLambda : Function2<Any?, Any?, Any?> {
   /**
    * Selects the branch in invoke; any value other than 0 to 3 falls through to the badge branch.
    */
   @JvmField val kind: Int
   @JvmField val subject: Any?
   @JvmField val color: Long
   /**
    * Holds a Modifier for every kind except 1, where it is the click action for the clear icon.
    */
   @JvmField val extra: Any?

   constructor(subject: Any?, color: Long, extra: Modifier?, flags: Int, kind: Int) {
      this.kind = kind
      this.subject = subject
      this.color = color
      this.extra = extra
   }

   override fun invoke(first: Any?, second: Any?): Any? {
      val kind = this.kind
      val extra = this.extra
      val subject = this.subject
      when (kind) {
         0 -> {
            val state = subject as LoaderState
            val modifier = extra as Modifier
            val composer = first as Composer
            // The changed flags are computed here from a constant, so these branches do not depend
            // on what the caller passes as the second argument.
            val changed = ComposeRuntime.updateChangedFlags(1)
            TabPills.tabPill(state, modifier, this.color, composer, changed)
            return Unit
         }
         1 -> {
            val query = subject as String
            val onClear = extra as Function0<*>
            val composer = first as ComposerImpl
            val changedFlags = second as Int
            // This is false only when the low two bits of the flags equal 2. For example, flags 2
            // gives false, while 0 or 3 give true. shouldExecute combines it with bit 0 to decide
            // whether to compose or skip.
            val shouldRun = (changedFlags and 3) != 2
            if (composer.shouldExecute(1 and changedFlags, shouldRun)) {
               // The clear button is only shown while the query has non-blank text
               if (!query.isBlank()) {
                  // Both branches open a replace group with a distinct key, so the composer's
                  // slots stay consistent when the query switches between blank and non-blank
                  // text.
                  composer.startReplaceGroup(406124896)
                  val icon = CloseIcons.close()
                  val strings = AppStrings.table
                  // The icon is sized 16, tagged for tests, tinted with this.color, and runs
                  // onClear when clicked.
                  Icons.icon(
                     icon,
                     StringResources.stringResource(AppStrings.clearDescription.value as StringRes, composer),
                     Clickables.clickable(
                        TestTags.testTag(Sizes.size(BaseModifier.instance, 16f), "search_topbar_clear_button"), null,
                        false, onClear, composer, 6, 15
                     ),
                     this.color, composer, 0, 0
                  )
                  composer.end(false)
               } else {
                  composer.startReplaceGroup(406535677)
                  composer.end(false)
               }
            } else {
               // On a skip, the previously composed output is kept and nothing is redrawn.
               composer.skipToGroupEnd()
            }
            return Unit
         }
         2 -> {
            val url = subject as String
            val modifier = extra as Modifier
            val composer = first as Composer
            val changed = ComposeRuntime.updateChangedFlags(385)
            GlideComposables.image(url, this.color, modifier, composer, changed)
            return Unit
         }
         3 -> {
            val item = subject as ItemModel
            val modifier = extra as Modifier
            val composer = first as Composer
            val changed = ComposeRuntime.updateChangedFlags(1)
            ItemViews.item(item, this.color, modifier, composer, changed)
            return Unit
         }
         else -> {
            val badge = subject as BadgeModel
            val modifier = extra as Modifier
            val composer = first as Composer
            val changed = ComposeRuntime.updateChangedFlags(1)
            BadgeViews.badge(badge, this.color, modifier, composer, changed)
            return Unit
         }
      }
   }

   /**
    * Kind 1: the subject is the query text and extra is the clear action.
    */
   constructor(subject: String?, extra: Function0<*>?, color: Long) {
      this.kind = 1
      this.subject = subject
      this.extra = extra
      this.color = color
   }

   /**
    * Kind 0: a loader state that is shown as a pill with the given modifier and color.
    */
   constructor(subject: LoaderState?, extra: Modifier?, color: Long, flags: Int) {
      this.kind = 0
      this.subject = subject
      this.extra = extra
      this.color = color
   }
}
