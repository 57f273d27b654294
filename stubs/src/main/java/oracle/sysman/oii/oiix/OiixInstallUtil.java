package oracle.sysman.oii.oiix;

import java.util.HashSet;
import java.util.Set;

// Stand-in for the install engine's option registry.
public class OiixInstallUtil {
  private static final Set<String> __options = new HashSet<>();

  public static void setOption(String option) {
    __options.add(option);
  }

  public static boolean isAPIMode() {
    return __options.contains("oracle.installer.ouiApiMode");
  }
}
