package app.lanvomex;

import java.util.List;

import app.calendar.LanvomexUiState;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import t1.m_2;
import t1.w_2;

/**
 * Produces a pair of the list layout and a value from the state, so a change in either gives a
 * different key.
 */
public final class PairSupplier
  implements Function0
{
  // Selects which key pair this supplier produces
  public final int kind;
  public final w_2 listState;
  public final MutableState valueState;
  
  public PairSupplier(w_2 paramListState, MutableState paramState, int paramInt)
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
      m_2 layout = listState.h();
      String lorsanixName = ((LanvomexUiState)valueState.getValue()).dailyCard.lorsanixName;
      return new Pair(layout, lorsanixName);
    }
    default: 
    {
      m_2 layout = listState.h();
      // Uses the list's hash code rather than the list itself, so equal lists give equal keys.
      int value = ((List)valueState.getValue()).hashCode();
      return new Pair(layout, Integer.valueOf(value));
    }
    }
  }
}
