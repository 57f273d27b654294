/*
 * Declares the installer lifecycle in order. An initialize overload loads command-line arguments
 * or ready-made inputs, and a createSession overload opens the engine session from defaults, a
 * supplied GDR session or a GDRConfig. Then prepare and execute run the operation and dispose
 * releases it. cancel, suspend and resume act on the live session, and cancel and alert handlers
 * can be attached.
 */
package oracle.sysman.nextgen.apis;

import com.oracle.cie.gdr.external.Session;
import com.oracle.cie.nextgen.common.inputs.apis.Inputs;

import java.util.Set;

import oracle.sysman.nextgen.NextGenInstallerException;
import oracle.sysman.nextgen.config.GDRConfig;
import oracle.sysman.nextgen.enums.InstallModeType;
import oracle.sysman.oii.oiic.OiicInstallCancelHandler;
import oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiix.OiixProgressListener;

/**
 * The NextGen installer API: initialize, createSession, prepare, then execute.
 */
public interface NextGenInstaller {
  /**
   * Returns false when an argument was not understood, as the InstallerBase implementation shows.
   */
  boolean initialize(String[] cmdArgs) throws NextGenInstallerException;

  void initialize(Inputs inputs) throws NextGenInstallerException;

  void createSession(OiixProgressListener listener) throws NextGenInstallerException;

  void createSession(OiixProgressListener listener, Session gdrSession) throws NextGenInstallerException;

  void createSession(OiixProgressListener listener, GDRConfig gdrConfig) throws NextGenInstallerException;

  void prepare(OiifrProgressActionListener listener) throws NextGenInstallerException;

  void execute() throws NextGenInstallerException;

  void setMandatorySystemProperties(Set<String> properties);

  InstallModeType getInstallMode();

  void dispose();

  void cancel();

  void suspend();

  void resume();

  int getComponentCount();

  /**
   * LifeCycleTest expects this to throw, with a DependencyException cause, when a library
   * dependency cannot be resolved.
   */
  int getFeturesCount() throws NextGenInstallerException;

  void addCancelHandler(OiicInstallCancelHandler cancelHandler);

  void addAlertHandler(OiifmAlertHandler alertHandler);
}
