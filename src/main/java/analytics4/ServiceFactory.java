/*
 * Supplies one of thirty values picked by the index fixed at construction, acting as a no-argument
 * function. Indices 0 and 1 give the constants 0 and Boolean.TRUE, index 2 a new StringCache,
 * indices 18, 25 and 28 the result of ComposeUtils.stateOf(Boolean.FALSE), and all others either a
 * String-to-String MapSerializer or a ListSerializer over one element serializer. ModuleRegistry
 * passes ServiceFactory(0) and ServiceFactory(1) to ComposeUtils.localOf, which is how cases 0 and
 * 1 are reached there.
 */
package analytics4;

import kotlin.jvm.functions.Function0;

import app.compose4.ComposeUtils;
import app.compose4.NullableType;

import app.navigation2.DestinationSerializer;

import app.state4.BadgeSerializer;
import app.state4.BannerSerializer;
import app.state4.CardSerializer;
import app.state4.ChipSerializer;
import app.state4.FooterSerializer;
import app.state4.PanelSerializer;
import app.state4.ReminderSerializer;
import app.state4.StickerSerializer;
import app.state4.TileSerializer;
import app.state4.VratChipSerializer;

import serializers.ListSerializer;
import serializers.MapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ServiceFactory implements Function0 {

  /**
   * Selects the branch in invoke; since it never changes after construction, a given instance
   * always produces the same kind of value.
   */
  public final int index;

  public ServiceFactory(int i2) {
    this.index = i2;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      // Index 0 returns the boxed Integer 0; reading ModuleRegistry.primaryProvider first forces
      // ModuleRegistry to be initialized if it is not yet.
      case 0:
        {
          NullableType provider = ModuleRegistry.primaryProvider;
          return 0;
        }
      // Index 1 makes the same static read and returns Boolean.TRUE.
      case 1:
        {
          NullableType provider = ModuleRegistry.primaryProvider;
          return Boolean.TRUE;
        }
      case 2:
        // Index 2 creates a new StringCache on every call, so two calls give two separate caches.
        return new StringCache();
      // From index 3 to 14, odd indices give a String-to-String MapSerializer and even ones a
      // ListSerializer; for example ServiceFactory(6).invoke() returns a list serializer with
      // StickerSerializer elements.
      case 3:
        {
          // The same StringSerializer instance serves as both key and value serializer.
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 4:
        return new ListSerializer(BadgeSerializer.INSTANCE, 0);
      case 5:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 6:
        return new ListSerializer(StickerSerializer.INSTANCE, 0);
      case 7:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 8:
        // Index 8 serializes a plain list of strings by reusing StringSerializer as the element
        // serializer.
        return new ListSerializer(StringSerializer.INSTANCE, 0);
      case 9:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 10:
        return new ListSerializer(DestinationSerializer.INSTANCE, 0);
      case 11:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 12:
        return new ListSerializer(FooterSerializer.INSTANCE, 0);
      case 13:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 14:
        return new ListSerializer(BannerSerializer.INSTANCE, 0);
      // Indices 14, 15 and 16 are three list serializers in a row, so the odd and even pattern
      // above stops at 14.
      case 15:
        return new ListSerializer(PanelSerializer.INSTANCE, 0);
      case 16:
        return new ListSerializer(CardSerializer.INSTANCE, 0);
      case 17:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 18:
        // Indices 18, 25 and 28 return ComposeUtils.stateOf(Boolean.FALSE) rather than a
        // serializer, so code that reads these indices must not cast the result to a serializer.
        return ComposeUtils.stateOf(Boolean.FALSE);
      case 19:
        return new ListSerializer(VratChipSerializer.INSTANCE, 0);
      case 20:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 21:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 22:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 23:
        return new ListSerializer(TileSerializer.INSTANCE, 0);
      case 24:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 25:
        return ComposeUtils.stateOf(Boolean.FALSE);
      case 26:
        return new ListSerializer(ChipSerializer.INSTANCE, 0);
      case 27:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 28:
        return ComposeUtils.stateOf(Boolean.FALSE);
      // Every index not matched above, including 29, any larger value and any negative one, lands
      // here and yields a list serializer over ReminderSerializer; an out-of-range index is not
      // rejected.
      default:
        return new ListSerializer(ReminderSerializer.INSTANCE, 0);
    }
  }
}
