package com.oracle.cie.nextgen.common.inputs.helpers;

import com.oracle.cie.nextgen.common.inputs.apis.Inputs;
import com.oracle.cie.nextgen.common.inputs.enums.OperationModeType;

import java.util.logging.Logger;

// Stand-in for the CIE command-line parser; one Inputs for the JVM.
public class InputHandler {
  private static final Logger _logger = Logger.getLogger(InputHandler.class.getName());
  private static final Inputs __inputs = new Inputs();

  public static Inputs getInputs() {
    return __inputs;
  }

  public static boolean parseArguments(String[] args) {
    boolean understood = true;
    OperationModeType mode = OperationModeType.INSTALL;
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];
      int eq = arg.indexOf('=');
      if ("-deinstall".equals(arg)) {
        mode = OperationModeType.DEINSTALL;
      } else if ("-clone".equals(arg)) {
        mode = OperationModeType.CLONE;
      } else if ("-addNode".equals(arg)) {
        mode = OperationModeType.ADDNODE;
      } else if ("-addLangs".equals(arg)) {
        mode = OperationModeType.LANG_ADDON;
      } else if ("-silent".equals(arg)) {
        __inputs.setValue("silent", "true");
      } else if ("-responseFile".equals(arg) && i + 1 < args.length) {
        __inputs.setValue("responseFile", args[++i]);
      } else if (eq > 0) {
        __inputs.setValue(arg.substring(0, eq), arg.substring(eq + 1));
      } else {
        _logger.warning("Argument not understood: " + arg);
        understood = false;
      }
    }
    __inputs.setOperationModeType(mode);
    return understood;
  }
}
