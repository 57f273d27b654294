package oracle.sysman.oii.oiic;

// Stand-in for the install engine's OiicInstallCancelHandler.
public interface OiicInstallCancelHandler {
}
