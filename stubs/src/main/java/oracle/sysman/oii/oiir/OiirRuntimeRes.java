package oracle.sysman.oii.oiir;

import java.util.ListResourceBundle;

// Stand-in for the install engine's runtime messages.
public class OiirRuntimeRes extends ListResourceBundle {
  public Object[][] getContents() {
    return new Object[][] {
      {"OUI-40002", "OUI-40002: Call out of order: the installer is in {0}; the next call must move it to {1}."}
    };
  }
}
