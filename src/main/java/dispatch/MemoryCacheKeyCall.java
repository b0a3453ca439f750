/*
 * Defers a static call on a MemoryCache that also takes a String key: kind 0 calls d and any other
 * kind calls b, both with the same cache and key, and invoke() returns the result.
 */
package dispatch;

import com.moengage.pushbase.internal.MemoryCache;

import kotlin.jvm.functions.Function0;

// 按 kind 选择要调用的目标方法。
public final class MemoryCacheKeyCall implements Function0 {

  public final MemoryCache cache;
  public final String key;
  public final int kind;

  public MemoryCacheKeyCall(MemoryCache cache, String key, int kind) {
    this.kind = kind;
    this.cache = cache;
    this.key = key;
  }

  @Override public Object invoke() {
    switch (kind) {
      case 0:
        return MemoryCache.d(cache, key);
      default:
        return MemoryCache.b(cache, key);
    }
  }
}
