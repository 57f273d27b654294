package oracle.sysman.oii.oiif.oiifb;

// Stand-in for the install engine's OiifbEndIterateException.
public class OiifbEndIterateException extends Exception {
  public OiifbEndIterateException(String message) {
    super(message);
  }
}
