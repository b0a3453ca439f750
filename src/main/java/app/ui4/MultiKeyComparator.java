/*
 * Comparator whose behaviour depends on kind, with delegate holding whatever that kind needs: an
 * IndexedComparator, a Set, a plain Comparator, a parent MultiKeyComparator or a
 * MaterialButtonToggleGroup. Most kinds compare by the delegate first and break ties with one
 * field of the compared objects, so instances can be nested to build multi-key orders. The
 * compared elements must be of the type the chosen kind casts them to.
 */
package app.ui4;

import android.view.Window;
import app.options2.PayloadMetadata;
import app.sort.IndexedComparator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import ordering.LambdaFactoryA;
import ordering.SortOrder;
import java.util.Comparator;
import java.util.Set;
import kotlin.Pair;
import prefs.PrefsHolder;

public final class MultiKeyComparator implements Comparator {

   public final int kind;
   public final Object delegate;
   
      /**
       * The caller must pair kind with a delegate of the matching type; a mismatch only shows up
       * as a ClassCastException inside compare.
       */
      public MultiKeyComparator(Object delegate, int kind) {
      super();
      this.kind = kind;
      this.delegate = delegate;
   }
   
   public MultiKeyComparator(Comparator comparator) {
      super();
      this.kind = 3;
      // reads the field so that LambdaFactoryA is initialised
      SortOrder defaultOrder = LambdaFactoryA.defaultOrder;
      this.delegate = comparator;
   }
   
   @Override
   public final int compare(Object left, Object right) {
      switch (this.kind) {
         case 0: {
             // Windows that tie on the delegate are then ordered by isFloating.
             int flag = ((IndexedComparator) delegate).compare(left, right);
            return flag == 0
                   ? comparison.LambdaFactoryG.compareValues(((Window) left).isFloating(), ((Window) right).isFloating())
                   : flag;
         }
         case 1: {
             int flag = ((IndexedComparator) delegate).compare(left, right);
            return flag == 0
                ? comparison.LambdaFactoryG.compareValues(Integer.valueOf(((PayloadMetadata) left).position),
                       Integer.valueOf(((PayloadMetadata) right).position))
                : flag;
         }
         case 2: {
                // Only set membership of each pair's first element matters, so two pairs that are
                // both inside or both outside the set compare as equal.
                String key1 = (String) ((Pair) left).a;
                Set hs = (Set) delegate;
                boolean flag = hs.contains(key1);
                String key2 = (String)((Pair)right).a;
                boolean containsSecond = hs.contains(key2);
                return comparison.LambdaFactoryG.compareValues(flag, containsSecond);
            }
            case 3: {
                int flag = ((Comparator)this.delegate).compare(left, right);
                if (flag == 0) {
                return LambdaFactoryA.keyOrder.compare(((PrefsHolder)left).sortKey, ((PrefsHolder)right).sortKey);
                }

                return flag;
                }
            case 4: {
                // Delegating to another MultiKeyComparator chains keys: its full order applies
                // first, and rank only breaks its ties.
                final MultiKeyComparator parent = (MultiKeyComparator)this.delegate;
                final int c = parent.compare(left, right);
                if (c != 0) {
                    return c;
                }
                final Comparable leftRank = Integer.valueOf(((PrefsHolder)left).rank);
                final Comparable rightRank = Integer.valueOf(((PrefsHolder)right).rank);
                return comparison.LambdaFactoryG.compareValues(leftRank, rightRank);
         }
         default: {
            MaterialButton firstButton = (MaterialButton) left;
            MaterialButton secondButton = (MaterialButton) right;
            MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.delegate;
            // Boolean.compareTo puts false before true, so a button with v false sorts first; ties
            // fall to pressed state and then to child position, so index 1 comes before index 3.
            int compare = Boolean.valueOf(firstButton.v).compareTo(Boolean.valueOf(secondButton.v));
            if (compare == 0) {
               compare = Boolean.valueOf(firstButton.isPressed()).compareTo(Boolean.valueOf(secondButton.isPressed()));
               if (compare == 0) {
                  compare = Integer.valueOf(group.indexOfChild(firstButton)).compareTo(Integer.valueOf(group.indexOfChild(secondButton)));
               }
            }
            return compare;
         }
      }
   }

   
 
}
