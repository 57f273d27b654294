/*
 * Picks the engine session by mode: Install gets a NextGen session that wraps the GDR session, and
 * any other mode gets a plain session named after the mode.
 */
package oracle.sysman.nextgen.factory;

import com.oracle.cie.gdr.external.Session;

import oracle.sysman.nextgen.config.GDRConfig;
import oracle.sysman.nextgen.config.InstallType;
import oracle.sysman.nextgen.enums.InstallModeType;
import oracle.sysman.oii.oiic.OiicIOUIAPISession;
import oracle.sysman.oii.oiic.OiicInstallAPISession;
import oracle.sysman.oii.oiic.OiicNextGenInstallAPISession;

/**
 * Builds the engine session for a mode.
 */
public class InstallSessionFactory {
  public static OiicIOUIAPISession getOUIAPISession(InstallModeType mode, InstallType installType,
      GDRConfig gdrConfig) {
    // The shared GDR session is built on the first call only, so a later installType or gdrConfig
    // has no effect until GdrSessionFactory.reset.
    return getOUIAPISession(mode, GdrSessionFactory.getSession(installType, gdrConfig));
  }

  public static OiicIOUIAPISession getOUIAPISession(InstallModeType mode, Session gdrSession) {
    if (mode.isInstall()) {
      return new OiicNextGenInstallAPISession(gdrSession);
    }
    return new OiicInstallAPISession(mode.name());
  }
}
