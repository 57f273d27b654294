/*
 * Drives initialize through three failures in turn: a response file that does not exist, one with
 * a line lacking an equals sign, and a well-formed one while a mandatory System property is unset.
 * Each must raise a NextGenInstallerException. The first wraps the IOException, the second names
 * file and line, and the third names the property.
 */
package oracle.sysman.nextgen.impl;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import oracle.sysman.nextgen.NextGenInstallerException;
import oracle.sysman.nextgen.apis.NextGenInstaller;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The response file is read once per JVM, so the cases run in this order.
public class InitializeErrorsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void dispose() {
    NextGenInstallerImpl.getInstance().dispose();
  }

  @Test
  public void missingResponseFileMalformedLineAndUnsetMandatoryProperty() throws Exception {
    NextGenInstaller installer = NextGenInstallerImpl.getInstance();
    String missing = new File(tmp.getRoot(), "missing.rsp").getPath();
    NextGenInstallerException e = assertThrows(NextGenInstallerException.class,
        () -> installer.initialize(new String[] {"-responseFile", missing}));
    // Files.readAllLines throws NoSuchFileException, an IOException, for the absent file.
    assertTrue(e.getCause() instanceof IOException);

    File bad = tmp.newFile("bad.rsp");
    Files.write(bad.toPath(), Arrays.asList("ORACLE_HOME=/tmp/oh", "no equals sign"));
    e = assertThrows(NextGenInstallerException.class,
        () -> installer.initialize(new String[] {"-responseFile", bad.getPath()}));
    // The bad line is the file's second, index 1, so the reader reports it as bad.rsp:2.
    assertTrue(e.getMessage(), e.getMessage().contains("bad.rsp:2"));

    File good = tmp.newFile("good.rsp");
    Files.write(good.toPath(), Arrays.asList("ORACLE_HOME=/tmp/oh"));
    // Neither the response file nor the command line sets this name, so validation is expected to
    // fail even though the response file parses.
    installer.setMandatorySystemProperties(Collections.singleton("test.unset.property"));
    e = assertThrows(NextGenInstallerException.class,
        () -> installer.initialize(new String[] {"-responseFile", good.getPath()}));
    assertTrue(e.getMessage(), e.getMessage().contains("test.unset.property"));
  }
}
