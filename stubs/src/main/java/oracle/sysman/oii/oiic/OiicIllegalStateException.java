package oracle.sysman.oii.oiic;

// Stand-in for the install engine's OiicIllegalStateException.
public class OiicIllegalStateException extends Exception {
  public OiicIllegalStateException(String message) {
    super(message);
  }
}
