package oracle.sysman.oii.oiic;

// Stand-in for the install engine's OiicInstallAPIException.
public class OiicInstallAPIException extends Exception {
  public OiicInstallAPIException(String message) {
    super(message);
  }
}
