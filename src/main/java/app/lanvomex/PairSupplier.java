/*
 * Returns a Pair of the list's current layout info and a value read from valueState. valueState
 * must hold a LanvomexUiState for kind 0 and a List for any other kind, or the cast in invoke
 * throws.
 */
package app.lanvomex;

import java.util.List;

import app.calendar.LanvomexUiState;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

public final class PairSupplier
  implements Function0
{
  // Selects which key pair this supplier produces
  public final int kind;
  public final LazyListState listState;
  public final MutableState valueState;
  
  public PairSupplier(LazyListState paramListState, MutableState paramState, int paramInt)
  {
    this.kind = paramInt;
    this.listState = paramListState;
    this.valueState = paramState;
  }
  
  public final Object invoke()
  {
    switch (kind)
    {
    case 0: 
    {
      LazyListLayoutInfo layout = listState.getLayoutInfo();
      String lorsanixName = ((LanvomexUiState)valueState.getValue()).getDailyCard().getLorsanixName();
      return new Pair(layout, lorsanixName);
    }
    default: 
    {
      LazyListLayoutInfo layout = listState.getLayoutInfo();
      // The pair carries the list's hash code, not the list itself; by the List contract an empty
      // list hashes to 1, and lists with equal elements in the same order hash alike.
      int value = ((List)valueState.getValue()).hashCode();
      return new Pair(layout, Integer.valueOf(value));
    }
    }
  }
}
