/*
 * Caches up to 20 LottieComposition objects by string key in an LruCache that evicts the least
 * recently used entry, shared through INSTANCE. get and put treat a null key as a miss and a
 * no-op, since LruCache throws on null keys. The public constructor lets tests build separate
 * caches.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StringKeyCache {

  public static final StringKeyCache INSTANCE = new StringKeyCache();
  public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

  @VisibleForTesting
  public StringKeyCache() {
  }

  public static StringKeyCache getInstance() {
    return INSTANCE;
  }

  @Nullable
  public LottieComposition get(@Nullable String cacheKey) {
    if (cacheKey == null) {
      return null;
    }
    return cache.get(cacheKey);
  }

  public void put(@Nullable String cacheKey, LottieComposition composition) {
    if (cacheKey == null) {
      return;
    }
    cache.put(cacheKey, composition);
  }

}
