/*
 * Checks that the component resource bundle maps each install type's name and description keys,
 * such as Typical_ALL, to the type's name, and that COMPONENT_DESC_ALL resolves.
 */
package Components.oracle.swd.opatch.v13_9_4_2_21.resources;

import static org.junit.Assert.assertEquals;

import java.util.ResourceBundle;

import org.junit.Test;

public class CompResTest {
  @Test
  public void installTypeNamesAndDescriptionsResolve() {
    ResourceBundle bundle = ResourceBundle.getBundle("Components.oracle.swd.opatch.v13_9_4_2_21.resources.CompRes");
    for (String type : new String[] {"Typical", "Minimum", "Complete", "Custom"}) {
      assertEquals(type, bundle.getString(type + "_ALL"));
      assertEquals(type, bundle.getString(type + "_DESC_ALL"));
    }
    assertEquals("", bundle.getString("COMPONENT_DESC_ALL"));
  }
}
