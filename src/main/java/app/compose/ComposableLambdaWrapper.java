/*
 * Packs the arguments of one of seven composable calls so a Composer can run them later through
 * Function2. kind picks the target: 0 OrderChipItem, 1 RangePicker, 2 topBar, 3
 * LoadingOverlayScreen, 4 tagRow, 5 PaddedBox, and any other value q_2.c. The typed constructors
 * set kinds 0, 1, 2, 3 and 5 and put each argument in the slot its case reads. invoke casts the
 * three Object slots back and builds the changed flags from flags or version.
 */
package app.compose;

import app.ui3.AlarmHelpers;

import functions.ActionCallback;

import items.ItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import layout2.PaddingKt;

import lazylayout.ListState;

import app.mandir2.LoadingScreensKt;
import app.mandir2.MandirComponentsKt;

import media.MediaSource;

import live.model.OrderChipItemData;
import live.model.OrderChipsData;

import modifier.LayoutBounds;
import androidx.compose.ui.Modifier;

import org.slf4j.helpers.q_2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import app.net.SearchScreenKt;

public final class ComposableLambdaWrapper implements Function2 {
   /**
    * The three Object slots change meaning with kind. The casts at the top of each case in invoke
    * give the type each slot must hold.
    */
   public final Object third;
   public final boolean enabled;
   /**
    * Kinds 0 to 2 OR this with 1 to form the changed flags; kinds 3 and up pass it unchanged as
    * the last argument.
    */
   public final int version;
   public final Object second;
   /**
    * The reverse of version: kinds 0 to 2 pass it as a plain argument, while kinds 3 and up OR it
    * with 1 to form the changed flags.
    */
   public final int flags;
   public final int kind;
   public final Object first;

   /**
    * The only constructor that can set kind 4 or a value past 5. It checks no types, so a wrong
    * object in a slot fails with ClassCastException only when invoke runs.
    */
   public ComposableLambdaWrapper(Object first, Object second, Object third, boolean enabled, int flags, int version, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.enabled = enabled;
      this.flags = flags;
      this.version = version;
   }

   /**
    * The argument order differs from the slots: the fourth parameter fills second and the third
    * fills third. Case 2 passes third to topBar as the first callback and second as the next one.
    */
   public ComposableLambdaWrapper(String first, int flags, Function0 third, Function0 second, boolean enabled, int version) {
      this.kind = 2;
      this.first = first;
      this.flags = flags;
      this.third = third;
      this.second = second;
      this.enabled = enabled;
      this.version = version;
   }

   /**
    * Stores a chip item, its chip set, the enabled state, flags and a click callback for case 0.
    */
   public ComposableLambdaWrapper(OrderChipItemData first, OrderChipsData second, boolean enabled, int flags, Function0 third, int version) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.enabled = enabled;
      this.flags = flags;
      this.third = third;
      this.version = version;
   }

   public ComposableLambdaWrapper(Function0 third, List first, boolean enabled, Modifier second, int flags, int version) {
      this.kind = 3;
      this.third = third;
      this.first = first;
      this.enabled = enabled;
      this.second = second;
      this.flags = flags;
      this.version = version;
   }

   /**
    * For case 1, flags goes to RangePicker first, followed by the range, enabled, the list state
    * and the change callback.
    */
   public ComposableLambdaWrapper(int flags, IntRange first, boolean enabled, ListState second, Function1 third, int version) {
      this.kind = 1;
      this.flags = flags;
      this.first = first;
      this.enabled = enabled;
      this.second = second;
      this.third = third;
      this.version = version;
   }

   public ComposableLambdaWrapper(Modifier first, LayoutBounds second, boolean enabled, ActionCallback third, int flags, int version) {
      this.kind = 5;
      this.first = first;
      this.second = second;
      this.enabled = enabled;
      this.third = third;
      this.flags = flags;
      this.version = version;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            OrderChipItemData item = (OrderChipItemData)this.first;
            OrderChipsData chips = (OrderChipsData)this.second;
            Function0 onClick = (Function0)this.third;
            Composer composer1 = (Composer)composer;
            ((Integer)changed).intValue();
            // Example: version 4 gives 4 | 1 = 5, and version 0 gives 1, so the lowest bit is
            // always set here.
            int changedFlags = ComposeUtils.normalizeFlags(this.version | 1);
            OrderDetailsSectionsKt.OrderChipItem(item, chips, this.enabled, this.flags, onClick, composer1, changedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            IntRange range = (IntRange)this.first;
            ListState listState = (ListState)this.second;
            Function1 onChange = (Function1)this.third;
            Composer composer1 = (Composer)composer;
            ((Integer)changed).intValue();
            int changedFlags = ComposeUtils.normalizeFlags(this.version | 1);
            AlarmHelpers.RangePicker(this.flags, range, this.enabled, listState, onChange, composer1, changedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            String variant = (String)this.first;
            Function0 onClick = (Function0)this.third;
            Function0 onLongClick = (Function0)this.second;
            Composer composer1 = (Composer)composer;
            ((Integer)changed).intValue();
            int changedFlags = ComposeUtils.normalizeFlags(this.version | 1);
            MandirComponentsKt.topBar(variant, this.flags, onClick, onLongClick, this.enabled, composer1, changedFlags);
            return Unit.INSTANCE;
         }
         case 3: {
            Function0 onChange = (Function0)this.third;
            List items = (List)this.first;
            Modifier bounds = (Modifier)this.second;
            Composer composer1 = (Composer)composer;
            ((Integer)changed).intValue();
            // Here flags takes the OR with 1, and version goes in the last position after the
            // changed flags.
            int changedFlags = ComposeUtils.normalizeFlags(this.flags | 1);
            LoadingScreensKt.LoadingOverlayScreen(onChange, items, this.enabled, bounds, composer1, changedFlags, this.version);
            return Unit.INSTANCE;
         }
         case 4: {
            Modifier modifier = (Modifier)this.first;
            List rows = (List)this.second;
            Function1 onRowClick = (Function1)this.third;
            Composer composer1 = (Composer)composer;
            ((Integer)changed).intValue();
            int changedFlags = ComposeUtils.normalizeFlags(this.flags | 1);
            SearchScreenKt.tagRow(modifier, rows, onRowClick, this.enabled, composer1, changedFlags, this.version);
            return Unit.INSTANCE;
         }
         case 5: {
            Modifier modifier = (Modifier)this.first;
            LayoutBounds alignment = (LayoutBounds)this.second;
            ActionCallback callback = (ActionCallback)this.third;
            Composer composer1 = (Composer)composer;
            ((Integer)changed).intValue();
            int changedFlags = ComposeUtils.normalizeFlags(this.flags | 1);
            PaddingKt.PaddedBox(modifier, alignment, this.enabled, callback, composer1, changedFlags, this.version);
            return Unit.INSTANCE;
         }
         // Reached for any kind other than 0 to 5, such as 6 or a negative value, which only the
         // seven-argument constructor can set.
         default: {
            MediaSource source = (MediaSource)this.first;
            ItemData item = (ItemData)this.second;
            String label = (String)this.third;
            Composer composer1 = (Composer)composer;
            ((Integer)changed).intValue();
            int changedFlags = ComposeUtils.normalizeFlags(this.flags | 1);
            q_2.c(source, item, label, this.enabled, composer1, changedFlags, this.version);
            return Unit.INSTANCE;
         }
      }
   }
}
