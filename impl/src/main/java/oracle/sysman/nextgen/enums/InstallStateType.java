package oracle.sysman.nextgen.enums;

/**
 * States of the installer; the values are bits, so one step back is a right shift.
 */
public enum InstallStateType {
  CLEAN(0), INIT_ENGINE(1), INIT_SESSION(2), READY(4), DONE(8);

  private final int _value;

  InstallStateType(int value) {
    _value = value;
  }

  public int getValue() {
    return _value;
  }

  public boolean isClean() {
    return this == CLEAN;
  }

  public boolean isEngineInitialized() {
    return this == INIT_ENGINE;
  }

  public boolean isSessionCreated() {
    return this == INIT_SESSION;
  }

  public boolean isReady() {
    return this == READY;
  }

  public boolean isDone() {
    return this == DONE;
  }
}
