// Stand-in for Icepick's Bundler (icepick library, not served by any registry): the type of the
// custom bundlers map that the committed X$$Icepick classes hand to Injector.Helper.
package icepick;

/**
 * This stub declares no methods, unlike Icepick's Bundler, which declares put and get for a custom
 * value type.
 */
public interface Bundler<T> {
}
