/*
 * Builds default or shared values on demand, with one Function0 class serving many call sites by
 * switching on the kind fixed at construction. Each call to invoke runs only the branch for that
 * kind. Some kinds hand back shared instances or constants, others a new object on every call, and
 * one reads the current remote config. Kinds 24, 26 and 27 return Unit.
 */
package app.tasks2;

import androidx.room.p0_2;

import com.moengage.core.internal.logger.RemoteLogManager;

import app.compose.lambdas.DefaultRule;

import app.constraints.Dimension;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose3.EmptyPadding;
import app.compose3.PlayerState;
import app.compose3.TextStyleHolder;
import app.compose3.ShapeDefaults;
import app.compose3.BooleanDefault;
import app.compose3.ScrollDefaults;
import app.compose3.DialogColors;
import app.compose3.ElevationDefaults;
import app.compose3.SizeDefaults;
import app.compose3.ThemeHolder;
import app.compose3.AppState2;
import app.compose3.DensityDefaults;
import app.compose3.ColorDefaults;
import app.compose3.ProviderDefaults;
import app.compose3.AlphaDefaults;
import app.compose3.TintDefaults;

import app.executor.ExecutorHolder;

import app.compose4.NullableType;
import app.compose4.CompositionLocalKey;

import app.ui6.AppRemoteConfig;
import app.ui6.RemoteConfigLoader;

import app.config.ConfigHolder;
import app.config.EmptyMarker;

public final class DefaultScheduleSync implements Function0 {
  /**
   * Chosen once in the constructor, so an instance always takes the same branch, even though some
   * branches build a new object each time.
   */
  public final int kind;

  public DefaultScheduleSync(int p) {
    this.kind = p;
  }

  @Override
  public final Object invoke() {
    // Values from 0 to 28 select a case; negative values and anything above 28 fall through to the
    // default branch, which builds a new ConfigHolder.
    switch (this.kind) {
      case 0: return RemoteLogManager.a();
      case 1: return RemoteLogManager.h();
      case 2: return RemoteLogManager.c();
      case 3: return RemoteLogManager.j();
      case 4: return RemoteLogManager.b();
      case 5: {
        float defaultSize = SizeDefaults.defaultSize;
        return EmptyPadding.instance;
      }
      case 6: return new TintDefaults(-3.4028235E38F, 0.0F, 0.0F);
      case 7: {
        NullableType key = ColorDefaults.key;
        return ScrollDefaults.instance;
      }
      case 8: {
        NullableType key = ColorDefaults.key;
        return ElevationDefaults.instance;
      }
      case 9: return AppState2.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
          0L, 0L, 0L, 0L, 0L, 0L, -1);
      case 10: {
        CompositionLocalKey localKey = AppState2.localKey;
        return Boolean.TRUE;
      }
      case 11: return 1.0F;
      case 12: {
        DefaultRule defaultRule = ShapeDefaults.defaultRule;
        return Boolean.TRUE;
      }
      // A new Dimension is built on every call, so callers do not share one instance here, nor in
      // case 20.
      case 13: return new Dimension(48);
      case 14: {
        CompositionLocalKey localKey = BooleanDefault.localKey;
        return Boolean.FALSE;
      }
      case 15: return ThemeHolder.instance;
      // Each call yields a fresh random UUID, so two calls on the same instance never return equal
      // values in practice.
      case 16: return UUID.randomUUID();
      case 17: {
        float defaultDensity = DensityDefaults.defaultDensity;
        return TextStyleHolder.instance;
      }
      case 18: return new ProviderDefaults();
      case 19: return new DialogColors();
      case 20: return new Dimension(0);
      case 21: return ExecutorHolder.instance;
      case 22: {
        float defaultAlpha = AlphaDefaults.defaultAlpha;
        return Boolean.TRUE;
      }
      case 23: return new PlayerState();
      case 24: return Unit.INSTANCE;
      case 25: return p0_2.b("io.ktor.client.plugins.SaveBody");
      case 26: return Unit.INSTANCE;
      case 27: return Unit.INSTANCE;
      // The config state is read on every call, so the result follows whatever config is loaded at
      // that moment rather than at construction; the cast expects the state to hold an
      // AppRemoteConfig.
      case 28: return ((AppRemoteConfig) RemoteConfigLoader.instance.config.getValue()).mandirCachingEnabled;
      default: return new ConfigHolder(EmptyMarker.instance, 0);
    }
  }
}
