/*
 * Checked exception for installer API failures, built from a message, a cause or both.
 */
package oracle.sysman.nextgen;

/**
 * Error of the NextGen installer API.
 */
public class NextGenInstallerException extends Exception {
  public NextGenInstallerException(String message) {
    super(message);
  }

  public NextGenInstallerException(Throwable cause) {
    super(cause);
  }

  public NextGenInstallerException(String message, Throwable cause) {
    super(message, cause);
  }
}
