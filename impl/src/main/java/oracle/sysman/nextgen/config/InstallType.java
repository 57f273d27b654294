package oracle.sysman.nextgen.config;

/**
 * Install types: Distribution, and those that the component resources name.
 */
public enum InstallType {
  Distribution, Typical, Minimum, Complete, Custom
}
