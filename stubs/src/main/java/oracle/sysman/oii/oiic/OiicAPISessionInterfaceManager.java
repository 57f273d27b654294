package oracle.sysman.oii.oiic;

// Stand-in for the install engine's shared API interface manager.
public class OiicAPISessionInterfaceManager extends OiicSessionInterfaceManager {
  private static final OiicAPISessionInterfaceManager __manager = new OiicAPISessionInterfaceManager();

  public static OiicAPISessionInterfaceManager getInterfaceManager() {
    return __manager;
  }
}
