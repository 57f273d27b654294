/*
 * Checks how initialize merges its sources and picks the mode. Command-line values win over the
 * response file, values found only in the response file reach the object store, and an
 * installprops file supplies a mandatory property. An unknown argument makes initialize return
 * false without throwing. A second run with -deinstall expects the DeInstall mode and session
 * type.
 */
package oracle.sysman.nextgen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import oracle.sysman.nextgen.enums.InstallModeType;
import oracle.sysman.oii.oiic.OiicNextGenInstallAPISession;
import oracle.sysman.oii.oiix.OiixNextGenUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InitializeTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void dispose() {
    NextGenInstallerImpl.getInstance().dispose();
  }

  @Test
  public void commandLineResponseFileAndInstallPropsReachTheSession() throws Exception {
    File rsp = tmp.newFile("install.rsp");
    // The reader skips the comment and blank lines, so only the three NAME=value lines become
    // entries.
    Files.write(rsp.toPath(), Arrays.asList("# comment", "", "ORACLE_HOME=/tmp/oh", "INSTALL_TYPE=Typical", "FROM_RSP=yes"));
    File props = tmp.newFile("install.properties");
    Files.write(props.toPath(), Arrays.asList("test.mandatory=set"));
    NextGenInstallerImpl installer = (NextGenInstallerImpl) NextGenInstallerImpl.getInstance();
    // test.mandatory is set only by the file named through oracle.installer.installprops, so
    // validation passes only if that file was loaded first.
    installer.setMandatorySystemProperties(Collections.singleton("test.mandatory"));

    // the command line's INSTALL_TYPE wins over the response file's; -unknown is not understood
    assertFalse(installer.initialize(new String[] {"-responseFile", rsp.getPath(), "INSTALL_TYPE=Custom",
        "oracle.installer.installprops=" + props, "-unknown"}));
    assertEquals(InstallModeType.Install, installer.getInstallMode());
    assertEquals("Install", System.getProperty("oracle.installer.sessionType"));
    installer.createSession(null);
    OiicNextGenInstallAPISession session = (OiicNextGenInstallAPISession) installer.getSession();
    // Custom, not Typical, because ResponseFileReader fills only names the command line left
    // unset.
    assertEquals("Custom", session.getNextGenInstaller().getInstallType());
    assertEquals("yes", OiixNextGenUtil.getObjectStoreValue("FROM_RSP"));
    installer.dispose();

    installer = (NextGenInstallerImpl) NextGenInstallerImpl.getInstance();
    // Returns true because -deinstall, the only argument, is understood.
    assertTrue(installer.initialize(new String[] {"-deinstall"}));
    assertEquals(InstallModeType.DeInstall, installer.getInstallMode());
    assertEquals("DeInstall", System.getProperty("oracle.installer.sessionType"));
  }
}
