package oracle.sysman.oii.oiif.oiifm;

// Stand-in for the install engine's OiifmAlertHandler.
public interface OiifmAlertHandler {
}
