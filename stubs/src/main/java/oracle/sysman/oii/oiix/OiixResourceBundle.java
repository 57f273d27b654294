package oracle.sysman.oii.oiix;

import java.text.MessageFormat;
import java.util.ResourceBundle;

// Stand-in for the install engine's message lookup.
public class OiixResourceBundle {
  public static String getString(String bundle, String key, Object[] params) {
    return MessageFormat.format(ResourceBundle.getBundle(bundle).getString(key), params);
  }
}
