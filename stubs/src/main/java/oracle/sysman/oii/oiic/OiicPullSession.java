package oracle.sysman.oii.oiic;

import com.oracle.cie.nextgen.common.inputs.helpers.InputHandler;

// Stand-in for the install engine's pull session.
public class OiicPullSession {
  public static boolean isSilentMode() {
    return "true".equals(InputHandler.getInputs().getStringValue("silent"));
  }
}
