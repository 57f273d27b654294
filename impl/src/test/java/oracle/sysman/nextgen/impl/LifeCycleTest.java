/*
 * Walks the installer through its states: a full install with two feature sets, and a cancelled
 * execute that is retried before one phase runs alone. It also makes calls in the wrong state,
 * uses an external GDR session with an unresolved dependency, and runs a deinstall followed by a
 * refused language add-on. Out-of-order calls are expected to fail with an OUI-40002 message
 * naming the current state.
 */
package oracle.sysman.nextgen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.oracle.cie.dependency.DependencyException;
import com.oracle.cie.gdr.dao.ftr.FeatureSet;
import com.oracle.cie.gdr.external.Session;
import com.oracle.cie.gdr.libraries.LibraryTargetHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import oracle.sysman.nextgen.NextGenInstallerException;
import oracle.sysman.nextgen.config.GDRConfig;
import oracle.sysman.nextgen.enums.InstallPhaseType;
import oracle.sysman.oii.oiic.OiicInstallAPISession;

import org.junit.After;
import org.junit.Test;

public class LifeCycleTest {
  /**
   * Collects the phase names the prepare listener hears, in order.
   */
  private final List<String> _heard = new ArrayList<>();
  private final NextGenInstallerImpl _installer = (NextGenInstallerImpl) NextGenInstallerImpl.getInstance();

  @After
  public void dispose() {
    NextGenInstallerImpl.getInstance().dispose();
  }

  /**
   * core needs 100 and tools 50, giving 150 in all; tools depends on core, which is in the same
   * config, so the dependency resolves.
   */
  private GDRConfig twoFeatureSets() {
    LibraryTargetHolder core = new LibraryTargetHolder(Set.of("a1", "a2"), Set.of("fa"));
    LibraryTargetHolder tools = new LibraryTargetHolder(Set.of("b1"), Set.of("fb1", "fb2"));
    tools.addDependency(core);
    GDRConfig config = new GDRConfig();
    config.addFeatureSet(new FeatureSet("core", 100), core);
    config.addFeatureSet(new FeatureSet("tools", 50), tools);
    return config;
  }

  private void assertOutOfOrder(NextGenInstallerException e, String state) {
    // Both must hold: the message starts with the code and names the state, such as STATE_CLEAN.
    assertTrue(e.getMessage(), e.getMessage().startsWith("OUI-40002") && e.getMessage().contains(state));
  }

  @Test
  public void installRunsEveryPhaseAndDisposes() throws Exception {
    _installer.initialize(new String[] {"ORACLE_HOME=/tmp/oh"});
    _installer.createSession(null, twoFeatureSets());
    // One component is expected per feature set.
    assertEquals(2, _installer.getComponentCount());
    // The sum of the feature set sizes, 100 + 50.
    assertEquals(150, _installer.getTotalRequiredSpace());
    // library and feature library keys of each set, plus the feature library key of the dependency
    assertEquals(3 + 3 + 1, _installer.getFeturesCount());

    _installer.prepare(_heard::add);
    // After prepare the same call is expected to give 2 instead of 7.
    assertEquals(2, _installer.getFeturesCount());
    _installer.execute();
    // With no mask, all three InstallPhaseType phases are expected to run, in value order 1, 2, 4.
    assertEquals(Arrays.asList("copy", "link", "setup"), _heard);
    // The root script is expected directly under ORACLE_HOME, /tmp/oh.
    assertEquals("/tmp/oh/root.sh", _installer.getRootShInfo()[0].getRootShLocation());

    OiicInstallAPISession session = (OiicInstallAPISession) _installer.getSession();
    // Install is an IDC mode, so suspend and resume are expected to reach the engine session.
    _installer.suspend();
    assertTrue(session.isSuspended());
    _installer.resume();
    assertFalse(session.isSuspended());

    _installer.dispose();
    // After dispose, getInstance is expected to return a new instance in the CLEAN state, where
    // prepare is refused.
    assertNotSame(_installer, NextGenInstallerImpl.getInstance());
    assertOutOfOrder(assertThrows(NextGenInstallerException.class,
        () -> NextGenInstallerImpl.getInstance().prepare(null)), "STATE_CLEAN");
  }

  @Test
  public void failedExecuteStaysReadyAndCanBeRetried() throws Exception {
    _installer.initialize(new String[] {"ORACLE_HOME=/tmp/oh"});
    _installer.createSession(null, twoFeatureSets());
    _installer.prepare(_heard::add);
    // After cancel, execute is expected to fail with the not-prepared message.
    _installer.cancel();
    // the second try passes the state check only if the first one dropped back to READY
    for (int i = 0; i < 2; i++) {
      assertEquals("Install session is not prepared",
          assertThrows(NextGenInstallerException.class, _installer::execute).getMessage());
    }

    _installer.createSession(null, twoFeatureSets());
    _installer.prepare(_heard::add);
    // Mask 2 selects INSTALL_LINK alone; the list holding only link also shows the failed runs
    // added no phase.
    _installer.execute(InstallPhaseType.INSTALL_LINK.getValue());
    assertEquals(Arrays.asList("link"), _heard);
  }

  @Test
  public void callsOutOfOrderAreRefusedUntilTheSessionIsDisposed() throws Exception {
    _installer.initialize(new String[] {"ORACLE_HOME=/tmp/oh"});
    _installer.createSession(null);
    // After createSession the state is INIT_SESSION, short of READY, so execute is refused, and so
    // is a second createSession.
    assertOutOfOrder(assertThrows(NextGenInstallerException.class, _installer::execute), "STATE_INIT_SESSION");
    assertOutOfOrder(assertThrows(NextGenInstallerException.class, () -> _installer.createSession(null)),
        "STATE_INIT_SESSION");

    // After disposeSession a new createSession is expected to succeed with no new initialize.
    _installer.disposeSession();
    _installer.createSession(null);
  }

  @Test
  public void externalSessionWithAnUnresolvedDependencyFailsTheCount() throws Exception {
    LibraryTargetHolder tools = new LibraryTargetHolder(Set.of("b1"), Set.of("fb1"));
    // This fresh holder is not among the session's values, so Session.getLibraryTargets throws
    // DependencyException.
    tools.addDependency(new LibraryTargetHolder(Set.of(), Set.of()));
    _installer.initialize(new String[] {"ORACLE_HOME=/tmp/oh"});
    _installer.createSession(null, new Session("Custom", Collections.singletonMap(new FeatureSet("tools", 50), tools)));
    // Expected to succeed because Session.getFeatureSets does no dependency check.
    assertEquals(1, _installer.getComponentCount());
    NextGenInstallerException e = assertThrows(NextGenInstallerException.class, _installer::getFeturesCount);
    // The DependencyException is expected as the cause of the installer exception.
    assertTrue(e.getCause() instanceof DependencyException);
  }

  @Test
  public void otherModesRunTheWholeOperationAndAddLangsIsRefused() throws Exception {
    _installer.initialize(new String[] {"-deinstall", "ORACLE_HOME=/tmp/oh"});
    _installer.createSession(null);
    _installer.prepare(_heard::add);
    _installer.execute();
    // A non-install mode is expected to report its mode name as the only phase.
    assertEquals(Arrays.asList("DeInstall"), _heard);

    // Initialized again without dispose; the -addLangs refusal is expected at prepare, not at
    // createSession.
    _installer.initialize(new String[] {"-addLangs"});
    _installer.createSession(null);
    assertEquals("-addLangs not supported",
        assertThrows(NextGenInstallerException.class, () -> _installer.prepare(_heard::add)).getMessage());
  }
}
