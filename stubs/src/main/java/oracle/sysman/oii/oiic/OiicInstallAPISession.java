package oracle.sysman.oii.oiic;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;
import oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiix.OiixNextGenUtil;
import oracle.sysman.oii.oiix.OiixProgressListener;

// Stand-in for the install engine's API session: it reports the phases and does no file work.
public class OiicInstallAPISession extends OiicInstallTimeSession implements OiicIOUIAPISession {
  private static final String[] PHASES = {"copy", "link", "setup"};

  private final String _operation;
  private final List<Object> _handlers = new ArrayList<>();
  private final List<OiifmIRootShInfo> _rootShInfo = new ArrayList<>();
  private OiixProgressListener _interviewListener;
  private OiifrProgressActionListener _installListener;
  private boolean _suspended;
  protected boolean _prepared;

  public OiicInstallAPISession(String operation) {
    _operation = operation;
  }

  public void initialize() {
  }

  public void setInterviewProgressListener(OiixProgressListener listener) {
    _interviewListener = listener;
  }

  public void setInstallProgresListener(OiifrProgressActionListener listener) {
    _installListener = listener;
  }

  public void prepareForInstallOperations() {
    _prepared = true;
  }

  public void doOperation(int phases, boolean unused) throws OiifbEndIterateException {
    checkPrepared();
    for (int i = 0; i < PHASES.length; i++) {
      if ((phases & (1 << i)) != 0) {
        _installListener.progressAction(PHASES[i]);
      }
    }
    if ((phases & 4) != 0) {
      String rootSh = OiixNextGenUtil.getObjectStoreValue("ORACLE_HOME") + "/root.sh";
      _rootShInfo.add(() -> rootSh);
    }
  }

  public void doOperation(boolean unused) throws OiifbEndIterateException {
    checkPrepared();
    _installListener.progressAction(_operation);
  }

  private void checkPrepared() throws OiifbEndIterateException {
    if (!_prepared) {
      throw new OiifbEndIterateException(_operation + " session is not prepared");
    }
  }

  public void cancelOperation() {
    _prepared = false;
  }

  public void suspend() {
    _suspended = true;
  }

  public void resume() {
    _suspended = false;
  }

  public boolean isSuspended() {
    return _suspended;
  }

  public void dispose() {
    _interviewListener = null;
    _installListener = null;
    _handlers.clear();
  }

  public void addInstallCancelHandler(OiicInstallCancelHandler handler) {
    _handlers.add(handler);
  }

  public void addAlertHandler(OiifmAlertHandler handler) {
    _handlers.add(handler);
  }

  public void addRetryHandler(OiifbIRetry handler) {
    _handlers.add(handler);
  }

  public OiifmIRootShInfo[] getRootShInfo() {
    return _rootShInfo.toArray(new OiifmIRootShInfo[0]);
  }
}
