package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;

// Stand-in for the install engine's session interface manager.
public class OiicSessionInterfaceManager {
  private OiicInstallTimeSession _session;

  public void setSession(OiicInstallTimeSession session) {
    _session = session;
  }

  public void initialize() {
  }

  public void dispose() {
    _session = null;
  }

  public OiifbIRetry getRetryHandler(String message, int x, int y) {
    return new OiifbIRetry() {
    };
  }
}
