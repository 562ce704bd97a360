/*
 * An empty base class with no fields or methods, which CacheStore extends.
 */
package app.cache;

public class CacheHelper {}
