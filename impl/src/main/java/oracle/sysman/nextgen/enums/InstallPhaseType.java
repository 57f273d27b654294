package oracle.sysman.nextgen.enums;

/**
 * Install phases, as bits of the execute mask.
 */
public enum InstallPhaseType {
  INSTALL_COPY(1), INSTALL_LINK(2), INSTALL_SETUP(4);

  private final int _value;

  InstallPhaseType(int value) {
    _value = value;
  }

  public int getValue() {
    return _value;
  }
}
