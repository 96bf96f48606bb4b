/*
 * Holds two fixed integer resource identifiers as compile-time constants, which Java inlines at
 * each use.
 */
package app.resources2;

public final class ResourceIds {
  public static final int firstResourceId = 2131230897;
  public static final int secondResourceId = 2131230963;
}
