package oracle.sysman.nextgen.utils;

import com.oracle.cie.nextgen.common.inputs.apis.Inputs;
import com.oracle.cie.nextgen.common.inputs.helpers.InputHandler;
import com.oracle.cie.nextgen.common.inputs.impl.InputHandlerException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

/**
 * Reads the response file named by the input responseFile into the inputs.
 */
public class ResponseFileReader {
  private static Properties __entries = null;

  /**
   * @return the response file's entries once read, null before
   */
  public static Properties getResponseFileManager() {
    return __entries;
  }

  /**
   * Reads NAME=value lines, skipping blank and # lines; a name that the command line set keeps
   * its value.
   */
  public static void readResponseFile() throws IOException, InputHandlerException {
    Inputs inputs = InputHandler.getInputs();
    String file = inputs.getStringValue("responseFile");
    if (file == null) {
      return;
    }
    List<String> lines = Files.readAllLines(Paths.get(file));
    Properties entries = new Properties();
    for (int i = 0; i < lines.size(); i++) {
      String line = lines.get(i).trim();
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      int eq = line.indexOf('=');
      if (eq <= 0) {
        throw new InputHandlerException(file + ":" + (i + 1) + ": not NAME=value: " + line);
      }
      entries.setProperty(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
    }
    for (String name : entries.stringPropertyNames()) {
      if (inputs.getStringValue(name) == null) {
        inputs.setValue(name, entries.getProperty(name));
      }
    }
    __entries = entries;
  }
}
