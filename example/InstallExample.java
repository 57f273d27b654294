/*
 * Drives one full install from this program's arguments through the NextGen installer singleton:
 * initialize parses them, createSession builds the session from a two-entry feature-set config,
 * prepare and execute run it, and dispose ends it. Counts and required space are read between
 * createSession and prepare, and root scripts are read after execute. A NextGenInstallerException
 * prints its message and exits with status 1; otherwise each key of the component resource bundle
 * is printed with its value.
 */
import com.oracle.cie.gdr.dao.ftr.FeatureSet;
import com.oracle.cie.gdr.libraries.LibraryTargetHolder;

import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.nextgen.NextGenInstallerException;
import oracle.sysman.nextgen.config.GDRConfig;
import oracle.sysman.nextgen.impl.NextGenInstallerImpl;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;

/**
 * Runs a whole install through the NextGen installer API, with this program's arguments.
 */
public class InstallExample {
  public static void main(String[] args) {
    // The cast gives access to getTotalRequiredSpace and getRootShInfo, which the NextGenInstaller
    // interface does not declare.
    NextGenInstallerImpl installer = (NextGenInstallerImpl) NextGenInstallerImpl.getInstance();
    try {
      installer.initialize(args);
      System.out.println("Mode: " + installer.getInstallMode());

      LibraryTargetHolder core = new LibraryTargetHolder(Set.of("core.jar", "util.jar"), Set.of("core.feature"));
      LibraryTargetHolder tools = new LibraryTargetHolder(Set.of("tools.jar"), Set.of("tools.feature"));
      // tools depends on core, and both holders go into the same config, so the dependency can be
      // found among the session's targets.
      tools.addDependency(core);
      GDRConfig config = new GDRConfig();
      config.addFeatureSet(new FeatureSet("core", 1200), core);
      config.addFeatureSet(new FeatureSet("tools", 300), tools);
      installer.createSession(null, config);

      System.out.println("Components: " + installer.getComponentCount());
      System.out.println("Required space: " + installer.getTotalRequiredSpace());
      System.out.println("Libraries: " + installer.getFeturesCount());

      // The lambda receives each phase name as it is reported.
      installer.prepare(phase -> System.out.println("Phase: " + phase));
      installer.execute();
      for (OiifmIRootShInfo rootSh : installer.getRootShInfo()) {
        System.out.println("Root script: " + rootSh.getRootShLocation());
      }
      installer.dispose();
    } catch (NextGenInstallerException e) {
      System.out.println("Error: " + e.getMessage());
      System.exit(1);
    }

    // Reached only when no exception was thrown, since the catch exits the JVM.
    ResourceBundle compRes = ResourceBundle.getBundle("Components.oracle.swd.opatch.v13_9_4_2_21.resources.CompRes");
    for (String key : compRes.keySet()) {
      System.out.println(key + " = " + compRes.getString(key));
    }
  }
}
