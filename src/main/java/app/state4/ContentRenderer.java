/*
 * Captures a ListItem, two floats, a dismiss callback and a Modifier so they can be run later as a
 * two-argument function of a Composer and an Integer. Each call computes flags with
 * ComposeUtils.changedFlags(24585) and forwards the five captured values, the composer and those
 * flags to b_2.j, returning Unit.
 */
package app.state4;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ContentRenderer implements Function2 {

  public final ListItem layout;
  public final float width;
  public final float height;
  public final Function0 onDismiss;
  public final Modifier shape;

  public ContentRenderer(ListItem cosmicDetailLayout,
                       float width, float height, Function0 function0, Modifier shape, int i) {

    this.layout = cosmicDetailLayout;
    this.width = width;
    this.height = height;
    this.onDismiss = function0;
    this.shape = shape;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    int flags = ComposeUtils.changedFlags(24585);

    // Arguments go in the order layout, width, height, onDismiss, shape, so swapping the two
    // floats would pass the width as the height.
    com.bumptech.glide.b_2.j(this.layout, this.width, this.height, this.onDismiss, this.shape, composer, flags);

    return Unit.INSTANCE;
  }
}
