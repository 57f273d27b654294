/*
 * Checks that createSession fails with a NextGenInstallerException when ORACLE_HOME is absent, and
 * again for the addNode mode, each with its own message.
 */
package oracle.sysman.nextgen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import oracle.sysman.nextgen.NextGenInstallerException;
import oracle.sysman.nextgen.apis.NextGenInstaller;

import org.junit.After;
import org.junit.Test;

public class CreateSessionErrorsTest {
  @After
  public void dispose() {
    // The installer is JVM-wide, so each test disposes it to leave the next a fresh instance.
    NextGenInstallerImpl.getInstance().dispose();
  }

  @Test
  public void missingOracleHomeAndAddNodeAreRefused() throws Exception {
    NextGenInstaller installer = NextGenInstallerImpl.getInstance();
    installer.initialize(new String[0]);
    NextGenInstallerException e = assertThrows(NextGenInstallerException.class, () -> installer.createSession(null));
    assertTrue(e.getMessage(), e.getMessage().contains("ORACLE_HOME"));

    // ORACLE_HOME is supplied here, so the -addNode mode is left as the reason to refuse.
    installer.initialize(new String[] {"-addNode", "ORACLE_HOME=/tmp/oh"});
    e = assertThrows(NextGenInstallerException.class, () -> installer.createSession(null));
    assertEquals("-addNode not supported", e.getMessage());
  }
}
