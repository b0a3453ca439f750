/*
 * Function0 whose invoke() picks one of thirty outcomes by the id given at construction. Ids 0 to
 * 20 and 22 to 24 each wrap one object in a new y90.d_2 with a trailing 0; that object is
 * y90.s1_2.a for id 0 and a serializer INSTANCE for the others. Id 21 builds a y90.g0_2, ids 25
 * and 27 return what library accessors give, and id 26 returns null. Id 28 and every other id
 * build a result from a fixed array of three provider objects.
 */
package lanvomex.network;

import app.ralmeto.model.CurvedTabItemSerializer;
import app.ralmeto.model.HomeCollectionItemSerializer;
import app.ralmeto.model.KestrelSerializer;
import app.ralmeto.model.LuckyCardItemSerializer;
import app.ralmeto.model.LuckyInfoCardItemSerializer;
import app.ralmeto.model.ObjectivesCardItemSerializer;
import app.ralmeto.model.LanvomexKeyValueItemSerializer;
import app.ralmeto.model.RalmetoRawCardSerializer;
import app.ralmeto.model.RalmetoTabItemSerializer;
import app.ralmeto.model.ZodiacPromotionItemSerializer;

import com.moengage.core.internal.inapp.InAppManager;
import com.moengage.core.internal.storage.encrypted.EncryptedStorageManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFactory implements Function0 {
   /**
    * Selects the branch taken in invoke(); it is final, so one instance always yields the same
    * kind of result.
    */
   public final int id;

   public ServiceProviderFactory(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      // Ids below 0 or above 28 fall through to default rather than failing.
      switch(this.id) {
      case 0:
         return new y90.d_2(y90.s1_2.a, 0);
      case 1:
         return new y90.d_2(DateTimeSubCardSerializer.INSTANCE, 0);
      case 2:
         return new y90.d_2(FestivalEntrySerializer.INSTANCE, 0);
      case 3:
         return new y90.d_2(CalendarDayApiSerializer.INSTANCE, 0);
      case 4:
         return new y90.d_2(MonthlyCardSerializer.INSTANCE, 0);
      case 5:
         return new y90.d_2(MuhuratGroupSerializer.INSTANCE, 0);
      // Ids 5 and 6 both wrap MuhuratGroupSerializer.INSTANCE, as ids 2 and 13 both wrap
      // FestivalEntrySerializer.INSTANCE. Each call still returns a new wrapper object.
      case 6:
         return new y90.d_2(MuhuratGroupSerializer.INSTANCE, 0);
      case 7:
         return new y90.d_2(MuhuratTimingSerializer.INSTANCE, 0);
      case 8:
         return new y90.d_2(LanvomexCardSerializer.INSTANCE, 0);
      case 9:
         return new y90.d_2(RecommendationItemSerializer.INSTANCE, 0);
      case 10:
         return new y90.d_2(SpecialEventItemSerializer.INSTANCE, 0);
      case 11:
         return new y90.d_2(SunriseSunsetItemSerializer.INSTANCE, 0);
      case 12:
         return new y90.d_2(LibraryItemSerializer.INSTANCE, 0);
      case 13:
         return new y90.d_2(FestivalEntrySerializer.INSTANCE, 0);
      case 14:
         return new y90.d_2(CurvedTabItemSerializer.INSTANCE, 0);
      case 15:
         return new y90.d_2(HomeCollectionItemSerializer.INSTANCE, 0);
      case 16:
         return new y90.d_2(LanvomexKeyValueItemSerializer.INSTANCE, 0);
      case 17:
         return new y90.d_2(KestrelSerializer.INSTANCE, 0);
      case 18:
         return new y90.d_2(LuckyCardItemSerializer.INSTANCE, 0);
      case 19:
         return new y90.d_2(LuckyInfoCardItemSerializer.INSTANCE, 0);
      case 20:
         return new y90.d_2(ObjectivesCardItemSerializer.INSTANCE, 0);
      case 21:
         // The same y90.s1_2.a object fills both slots of y90.g0_2, whose trailing argument is 1,
         // unlike the 0 used by the y90.d_2 cases.
         y90.s1_2 sharedSerializer = y90.s1_2.a;
         return new y90.g0_2(sharedSerializer, sharedSerializer, 1);
      case 22:
         return new y90.d_2(RalmetoRawCardSerializer.INSTANCE, 0);
      case 23:
         return new y90.d_2(RalmetoTabItemSerializer.INSTANCE, 0);
      case 24:
         return new y90.d_2(ZodiacPromotionItemSerializer.INSTANCE, 0);
      case 25:
         // Returns whatever InAppManager.a() gives instead of building a new object; id 27 does
         // the same with EncryptedStorageManager.a().
         return InAppManager.a();
      case 26:
         // The field is read but its value is not returned.
         r2.c0_2 ignored = h2.f_2.a;
         return null;
      case 27:
         return EncryptedStorageManager.a();
      case 28: {
         // Fixed list of service implementations, read the way a ServiceLoader would be.
         Iterator iterator;
         // Any Throwable raised while constructing the three providers is rethrown as
         // ServiceConfigurationError, the error type ServiceLoader uses, keeping the original
         // message and cause.
         try {
            hd.d_2[] providers = new hd.d_2[]{new jd.b_2(), new ad.g(), new yc.c_2()};
            iterator = Arrays.asList(providers).iterator();
         } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
         }
         // The iterator yields the providers in array order, jd, ad, then yc. It goes through
         // p80.o_2.c, then p80.r_2.o, then na0.g.Y, and that last result is returned.
         return na0.g.Y(p80.r_2.o(p80.o_2.c(iterator)));
      }
      // Builds the same chain as id 28, but from three hd.c_2 providers instead of hd.d_2 ones.
      default: {
         Iterator iterator;
         try {
            hd.c_2[] providers = new hd.c_2[]{new jd.c_2(), new qc.b_2(), new ed.b_2()};
            iterator = Arrays.asList(providers).iterator();
         } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
         }
         return na0.g.Y(p80.r_2.o(p80.o_2.c(iterator)));
      }
      }
   }
}
