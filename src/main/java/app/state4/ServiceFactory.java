/*
 * Supplies one of thirty values picked by the index fixed at construction, acting as a no-argument
 * function. Indices produce String-to-String MapSerializers, ListSerializers over imported element
 * serializers, enum serializers for WeekDay and Month, results of static AnalyticsParserKt and
 * DeviceAttributeType calls, new FilterState, InteractionCallbacks and LambdaDispatcher objects,
 * Boolean.TRUE, or Unit. It shares its simple name with analytics4.ServiceFactory but uses a
 * different index table, so an index has meaning only together with the package.
 */
package app.state4;

import com.moengage.core.internal.analytics.AnalyticsParserKt;
import com.moengage.core.internal.model.data.DeviceAttributeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose4.NullableType;

import app.content.FilterState;
import app.content.InteractionCallbacks;
import app.content.SpacingTokens;

import app.dispatch6.LambdaDispatcher;
import app.dispatch6.MusicCategoryItemSerializer;

import app.music.model.MusicSongSerializer;

import app.payload2.GenericSduiRawCardSerializer;

import app.puja.booking.BHL2BillingDeliverableSerializer;
import app.puja.booking.BillingChargeSerializer;
import app.puja.booking.FaqItemSerializer;
import app.puja.booking.TimelineItemSerializer;
import app.puja.booking.TodoTaskSerializer;

import app.puja.catalog.OfferingSerializer;
import app.puja.catalog.PackageSerializer;

import date.Month;
import date.WeekDay;

import serializers.EnumSerializers;
import serializers.ListSerializer;
import serializers.MapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ServiceFactory implements Function0 {

  public final int index;

  public ServiceFactory(int i) {
    this.index = i;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      // Index 0 builds a MapSerializer with StringSerializer for both keys and values; indices 2,
      // 4, 5, 6 and 9 repeat the same construction.
      case 0:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 1:
        return new ListSerializer(MusicCategoryItemSerializer.INSTANCE, 0);
      case 2:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 3:
        return new ListSerializer(MusicSongSerializer.INSTANCE, 0);
      case 4:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 5:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 6:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      // Indices 7, 8, 17 and 18 return the shared Unit singleton rather than building anything.
      case 7:
        return Unit.INSTANCE;
      case 8:
        return Unit.INSTANCE;
      case 9:
        {
          StringSerializer serializer = StringSerializer.INSTANCE;
          return new MapSerializer(serializer, serializer, 1);
        }
      case 10:
        return new ListSerializer(GenericSduiRawCardSerializer.INSTANCE, 0);
      // Indices 11 to 14 return whatever the static calls produce, so those results come entirely
      // from outside this class.
      case 11:
        return AnalyticsParserKt.a();
      case 12:
        return AnalyticsParserKt.d();
      case 13:
        return AnalyticsParserKt.b();
      case 14:
        return DeviceAttributeType.a();
      case 15:
        // The first argument is the fully qualified enum name, passed together with every WeekDay
        // constant from values(); index 16 does the same for Month.
        return EnumSerializers.createEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
      case 16:
        return EnumSerializers.createEnumSerializer("io.ktor.util.date.Month", Month.values());
      case 17:
        return Unit.INSTANCE;
      case 18:
        return Unit.INSTANCE;
      case 19:
        return new LambdaDispatcher(29);
      case 20:
        // FilterState here and InteractionCallbacks at index 22 are each built with four null
        // arguments, a fresh object per call.
        return new FilterState(null, null, null, null, 15);
      // Index 21 returns Boolean.TRUE; reading SpacingTokens.localSpacing first forces
      // SpacingTokens to be initialized if it is not yet.
      case 21:
        {
          NullableType spacing = SpacingTokens.localSpacing;
          return Boolean.TRUE;
        }
      case 22:
        return new InteractionCallbacks(null, null, null, null, 15);
      // Indices 23 to 28 each return a new ListSerializer whose element serializer is one of the
      // imported singletons.
      case 23:
        return new ListSerializer(FaqItemSerializer.INSTANCE, 0);
      case 24:
        return new ListSerializer(BillingChargeSerializer.INSTANCE, 0);
      case 25:
        return new ListSerializer(TimelineItemSerializer.INSTANCE, 0);
      case 26:
        return new ListSerializer(OfferingSerializer.INSTANCE, 0);
      case 27:
        return new ListSerializer(TodoTaskSerializer.INSTANCE, 0);
      case 28:
        return new ListSerializer(BHL2BillingDeliverableSerializer.INSTANCE, 0);
      // Every index above 28 and every negative index lands here, returning a list serializer over
      // PackageSerializer rather than failing.
      default:
        return new ListSerializer(PackageSerializer.INSTANCE, 0);
    }
  }
}
