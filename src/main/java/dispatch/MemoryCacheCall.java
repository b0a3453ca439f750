/*
 * Defers a no-argument static call on a MemoryCache: invoke() hands the stored cache to e when
 * kind is 0 and to a for any other kind, returning that result.
 */
package dispatch;

import com.moengage.pushbase.internal.MemoryCache;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class MemoryCacheCall implements Function0 {

  public final MemoryCache cache;
  public final int kind;

  public MemoryCacheCall(MemoryCache cache, int kind) {
    this.kind = kind;
    this.cache = cache;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return MemoryCache.e(cache);
      default:
        return MemoryCache.a(cache);
    }
  }
}
