/*
 * Supplies the display labels for the Typical, Minimum, Complete and Custom install types, each
 * under a name key and a description key, for lookup through Java's ListResourceBundle.
 */
package Components.oracle.swd.opatch.v13_9_4_2_21.resources;

import java.util.ListResourceBundle;

public class CompRes extends ListResourceBundle {
  /**
   * Each row pairs a lookup key with its display text.
   */
  static final Object [][] contents = {
    { "Typical_ALL", "Typical"},
    { "Minimum_DESC_ALL", "Minimum"},
    { "Complete_DESC_ALL", "Complete"},
    { "Custom_ALL", "Custom"},
    { "COMPONENT_DESC_ALL", ""},
    { "Custom_DESC_ALL", "Custom"},
    { "Minimum_ALL", "Minimum"},
    { "Complete_ALL", "Complete"},
    { "Typical_DESC_ALL", "Typical"}
  };

  public Object[][] getContents() {
    return contents;
  }
}
