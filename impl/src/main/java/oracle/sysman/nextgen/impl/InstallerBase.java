/*
 * Shared base of the installers. It parses the command line, merges a properties file into the
 * System properties, fills in a default scratch path, checks the mandatory properties and points
 * java.io.tmpdir at the scratch directory. These helpers communicate only through System
 * properties, so order matters: setJREScratchDirectories reads the oracle.installer.scratchPath
 * that setDefaultProperties supplies when it is unset.
 */
package oracle.sysman.nextgen.impl;

import com.oracle.cie.nextgen.common.inputs.helpers.InputHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import oracle.sysman.nextgen.NextGenInstallerException;

/**
 * Command line, properties and scratch directories common to the installers.
 */
public abstract class InstallerBase {

  private static final Logger _logger = Logger.getLogger(InstallerBase.class.getName());

  /**
   * validateRequiredProperties checks these names in insertion order.
   */
  protected final Set<String> _mandatoryProps = new LinkedHashSet<>();

  protected InstallerBase(String name) {
    _logger.finest("Installer: " + name);
  }

  /**
   * @return false when an argument was not understood
   */
  public boolean initialize(String[] cmdArgs) throws NextGenInstallerException {
    return InputHandler.parseArguments(cmdArgs);
  }

  /**
   * Loads the properties file into the System properties; a read failure is only a warning.
   */
  protected void loadInstallProperties(String file) {
    Properties properties = new Properties();
    try (InputStream in = new FileInputStream(file)) {
      properties.load(in);
      // Entries from the file overwrite System properties of the same name.
      System.getProperties().putAll(properties);
    } catch (IOException e) {
      _logger.warning("Could not read " + file + ": " + e);
    }
  }

  protected void setDefaultProperties() {
    if (System.getProperty("oracle.installer.scratchPath") == null) {
      // Example on Unix: with java.io.tmpdir /tmp and timestamp T the path is /tmp/InstallT; an
      // unset timestamp appends the text null.
      System.setProperty("oracle.installer.scratchPath", System.getProperty("java.io.tmpdir")
          + File.separator + "Install" + System.getProperty("oracle.installer.timestamp"));
    }
  }

  protected void validateRequiredProperties() throws NextGenInstallerException {
    // All unset names are collected so one exception lists them together, for example [a, b].
    Set<String> missing = new LinkedHashSet<>();
    for (String name : _mandatoryProps) {
      if (System.getProperty(name) == null) {
        missing.add(name);
      }
    }
    if (!missing.isEmpty()) {
      throw new NextGenInstallerException("Mandatory system properties not set: " + missing);
    }
  }

  protected void setJREScratchDirectories() {
    String scratchPath = System.getProperty("oracle.installer.scratchPath");
    // Parent directories are created too; afterwards java.io.tmpdir reads as the scratch path.
    new File(scratchPath).mkdirs();
    System.setProperty("java.io.tmpdir", scratchPath);
  }
}
