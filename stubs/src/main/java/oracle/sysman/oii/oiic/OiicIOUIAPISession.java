package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;
import oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiix.OiixProgressListener;

// Stand-in for the install engine's API session interface.
public interface OiicIOUIAPISession {
  void initialize() throws OiifbEndIterateException;

  void setInterviewProgressListener(OiixProgressListener listener);

  void setInstallProgresListener(OiifrProgressActionListener listener);

  void prepareForInstallOperations() throws OiicInstallAPIException, OiicIllegalStateException;

  void doOperation(boolean unused) throws OiifbEndIterateException;

  void cancelOperation();

  void suspend();

  void resume();

  void dispose();

  void addInstallCancelHandler(OiicInstallCancelHandler handler);

  void addAlertHandler(OiifmAlertHandler handler);

  void addRetryHandler(OiifbIRetry handler);

  OiifmIRootShInfo[] getRootShInfo();
}
