package oracle.sysman.oii.oiii;

// Stand-in for the install engine's install area control.
public class OiiiInstallAreaControl {
  private final String _location;

  private OiiiInstallAreaControl(String location) {
    _location = location;
  }

  public static OiiiInstallAreaControl getInstance(String location) {
    return new OiiiInstallAreaControl(location != null ? location : System.getProperty("oracle.installer.scratchPath"));
  }

  public String getLogsLoc() {
    return _location + "/logs";
  }

  public void release() {
  }
}
