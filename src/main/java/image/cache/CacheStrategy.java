/*
 * Defines five fixed caching policies for image loads as static instances. Each instance answers
 * whether source data and transformed resources may be cached at all. It also decides, for a given
 * Glide DataSource, whether fetched data is written as source and whether a decoded result is
 * written as an encoded resource. The instances differ only in these boolean rules.
 */
package image.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy {
    /**
     * Writes source only for remote downloads. It writes encoded resources for anything not
     * already read from the resource disk cache or memory, so nothing is written back into the
     * cache it came from.
     */
    public static final CacheStrategy ALL = new CacheStrategy() {
        @Override
        public boolean shouldCacheSource(final DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean shouldCacheEncoded(final boolean isFromAlternateKey, final DataSource dataSource, final EncodeStrategy encodeStrategy) {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }
    };
    /**
     * Every answer is false, so nothing is cached.
     */
    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean shouldCacheSource(final DataSource dataSource) {
            return false;
        }

        @Override
        public boolean shouldCacheEncoded(final boolean isFromAlternateKey, final DataSource dataSource, final EncodeStrategy encodeStrategy) {
            return false;
        }
    };
    /**
     * Keeps source data only. Anything not read from the data disk cache or memory, local or
     * remote, is written as source, and transformed resources never are.
     */
    public static final CacheStrategy DATA = new CacheStrategy() {
        @Override
        public boolean shouldCacheSource(final DataSource dataSource) {
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean shouldCacheEncoded(final boolean isFromAlternateKey, final DataSource dataSource, final EncodeStrategy encodeStrategy) {
            return false;
        }
    };
    /**
     * The reverse of DATA: source is never written, and encoded resources are written unless they
     * came from the resource disk cache or memory.
     */
    public static final CacheStrategy RESOURCE = new CacheStrategy() {
        @Override
        public boolean shouldCacheSource(final DataSource dataSource) {
            return false;
        }

        @Override
        public boolean shouldCacheEncoded(final boolean isFromAlternateKey, final DataSource dataSource, final EncodeStrategy encodeStrategy) {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }
    };
    /**
     * Caches remote data as source. It stores an encoded resource only when it is transformed and
     * came either from a local source or from the data disk cache under an alternate key. Example:
     * LOCAL with TRANSFORMED gives true, LOCAL with SOURCE gives false, and DATA_DISK_CACHE
     * without an alternate key gives false.
     */
    public static final CacheStrategy AUTOMATIC = new CacheStrategy() {
        @Override
        public boolean shouldCacheSource(final DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean shouldCacheEncoded(final boolean isFromAlternateKey, final DataSource dataSource, final EncodeStrategy encodeStrategy) {
            return ((isFromAlternateKey && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED;
        }

        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }
    };

    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();

    public abstract boolean shouldCacheEncoded(final boolean isFromAlternateKey, final DataSource dataSource, final EncodeStrategy encodeStrategy);

    public abstract boolean shouldCacheSource(final DataSource dataSource);
}
