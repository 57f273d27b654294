package oracle.sysman.nextgen.factory;

import com.oracle.cie.gdr.external.Session;

import java.util.Collections;

import oracle.sysman.nextgen.config.GDRConfig;
import oracle.sysman.nextgen.config.InstallType;

/**
 * Holds the one shared GDR session.
 */
public class GdrSessionFactory {
  private static Session __session = null;

  /**
   * Builds the session on the first call from the install type and the config's feature sets,
   * and returns that session after.
   */
  public static Session getSession(InstallType installType, GDRConfig gdrConfig) {
    if (__session == null) {
      __session = new Session(installType.name(),
          gdrConfig == null ? Collections.emptyMap() : gdrConfig.getFeatureSets());
    }
    return __session;
  }

  public static void reset() {
    __session = null;
  }
}
