/*
 * A final, empty subclass of CacheHelper that adds no state or behavior.
 */
package app.cache;

public final class CacheStore extends CacheHelper {}
