package com.oracle.cie.nextgen.common.inputs.enums;

// Stand-in for the CIE operation modes.
public enum OperationModeType {
  INSTALL, DEINSTALL, CLONE, ADDNODE, LANG_ADDON
}
