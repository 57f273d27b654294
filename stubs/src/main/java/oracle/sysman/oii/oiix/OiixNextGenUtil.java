package oracle.sysman.oii.oiix;

import com.oracle.cie.gdr.dao.ftr.FeatureSet;
import com.oracle.cie.nextgen.common.inputs.helpers.InputHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.sysman.oii.oiic.OiicNextGenInstallAPISession;

// Stand-in for the install engine's next-gen utilities and object store.
public class OiixNextGenUtil {
  private static final Logger _logger = Logger.getLogger(OiixNextGenUtil.class.getName());
  private static final Map<String, String> __objectStore = new HashMap<>();

  public static void setNextGen() {
  }

  public static void addUserVariablesToObjectStore() {
    __objectStore.putAll(InputHandler.getInputs().getValues());
  }

  public static String getObjectStoreValue(String name) {
    return __objectStore.get(name);
  }

  public static void initVariables(List<FeatureSet> components, OiicNextGenInstallAPISession session) {
    for (FeatureSet component : components) {
      _logger.finest("Selected component: " + component.getName());
    }
  }
}
