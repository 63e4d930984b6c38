// Stand-in for the support library's size-bounded cache: hands on to android.util.LruCache.
package android.support.v4.f;

import android.util.LruCache;

public class g<K, V> {
	private final LruCache<K, V> cache;

	public g(int maxSize) {
		cache = new LruCache<K, V>(maxSize);
	}

	public V a(K key) {
		return cache.get(key);
	}

	public V a(K key, V value) {
		return cache.put(key, value);
	}
}
