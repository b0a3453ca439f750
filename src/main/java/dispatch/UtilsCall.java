/*
 * Produces one value per kind code when invoke() runs, with no stored state besides the code.
 * Kinds 0 to 8 return the results of no-argument UtilsKt calls, 9 and 10 return the static fields
 * ColorPalette.defaultLight and FontPalette.defaultValue, 11 to 24 build a new d_2 around a
 * serializer, and 25 onward build other objects.
 */
package dispatch;

import com.moengage.pushbase.internal.UtilsKt;

import kotlin.jvm.functions.Function0;

import bhakti.BookCardSerializer;

import app.music.model.AlarmEditItemSerializer;
import app.music.model.DefaultAlarmSerializer;
import app.music.model.GodPlaylistSerializer;
import app.music.model.MusicSongSerializer;
import app.music.model.SongCategorySerializer;

import app.navigation2.ScreenElement;

import app.theme.ColorPalette;
import app.theme.FontPalette;
import app.theme.PaletteLocals;

import app.compose4.e3_2;
import app.compose4.g1_2;
import app.compose4.i_2;

import y90.d_2;
import y90.s1_2;

// 按 kind 选择要返回的值。
public final class UtilsCall implements Function0 {

  public final int kind;

  public UtilsCall(int kind) {
    this.kind = kind;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return UtilsKt.p();
      case 1:
        return UtilsKt.x();
      case 2:
        return UtilsKt.f();
      case 3:
        return UtilsKt.u();
      case 4:
        return UtilsKt.q();
      case 5:
        return UtilsKt.g();
      case 6:
        return UtilsKt.s();
      case 7:
        return UtilsKt.r();
      case 8:
        return UtilsKt.b();
      case 9: {
        e3_2 paletteLocal = PaletteLocals.local;
        return ColorPalette.defaultLight;
      }
      case 10:
        return FontPalette.defaultValue;
      case 11:
        // Each d_2 case allocates a fresh object on every call and passes 0 as the second
        // argument; several kinds build equal inputs, e.g. 11, 13 and 21 all wrap ScreenElement's
        // serializer, and 12, 16, 19 and 22 all wrap s1_2.a.
        return new d_2(ScreenElement.Companion.serializer(), 0);
      case 12:
        return new d_2(s1_2.a, 0);
      case 13:
        return new d_2(ScreenElement.Companion.serializer(), 0);
      case 14:
        return new d_2(BookCardSerializer.INSTANCE, 0);
      case 15:
        return new d_2(DefaultAlarmSerializer.INSTANCE, 0);
      case 16:
        return new d_2(s1_2.a, 0);
      case 17:
        return new d_2(AlarmEditItemSerializer.INSTANCE, 0);
      case 18:
        return new d_2(AlarmEditItemSerializer.INSTANCE, 0);
      case 19:
        return new d_2(s1_2.a, 0);
      case 20:
        return new d_2(GodPlaylistSerializer.INSTANCE, 0);
      case 21:
        return new d_2(ScreenElement.Companion.serializer(), 0);
      case 22:
        return new d_2(s1_2.a, 0);
      case 23:
        return new d_2(SongCategorySerializer.INSTANCE, 0);
      case 24:
        return new d_2(MusicSongSerializer.INSTANCE, 0);
      case 25:
        return new g1_2(-1L);
      case 26:
        // 26 passes Boolean.FALSE to i_2.y, while 27, 28 and every other value, negatives
        // included, pass null.
        return i_2.y(Boolean.FALSE);
      case 27:
        return i_2.y(null);
      case 28:
        return i_2.y(null);
      default:
        return i_2.y(null);
    }
  }
}
