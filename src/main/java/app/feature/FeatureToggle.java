/*
 * Holds a static flag that starts false and that enable sets to true.
 */
package app.feature;

public class FeatureToggle {
  private static boolean enabled = false;

  public static void enable() {
    enabled = true;
  }
}
