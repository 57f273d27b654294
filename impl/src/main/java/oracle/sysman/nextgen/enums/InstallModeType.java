package oracle.sysman.nextgen.enums;

/**
 * Operation modes of the installer.
 */
public enum InstallModeType {
  Install, DeInstall, Clone, AddNode, LangAddon, Patch, PatchDeinstall;

  public boolean isInstall() {
    return this == Install;
  }

  public boolean isAddNode() {
    return this == AddNode;
  }

  public boolean isAddLang() {
    return this == LangAddon;
  }

  public boolean isPatch() {
    return this == Patch;
  }

  public boolean isPatchDeinstall() {
    return this == PatchDeinstall;
  }

  /**
   * Install, DeInstall and Clone, the modes whose session takes cancel, suspend and resume.
   */
  public boolean isIDCType() {
    return this == Install || this == DeInstall || this == Clone;
  }
}
