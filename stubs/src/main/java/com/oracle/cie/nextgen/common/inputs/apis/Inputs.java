package com.oracle.cie.nextgen.common.inputs.apis;

import com.oracle.cie.nextgen.common.inputs.enums.OperationModeType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the CIE installer inputs: the operation mode and the named values.
public class Inputs {
  private final Map<String, String> _values = new LinkedHashMap<>();
  private final List<String> _errorMessages = new ArrayList<>();
  private OperationModeType _mode = OperationModeType.INSTALL;

  public OperationModeType getOperationModeType() {
    return _mode;
  }

  public void setOperationModeType(OperationModeType mode) {
    _mode = mode;
  }

  public String getStringValue(String name) {
    return _values.get(name);
  }

  public void setValue(String name, String value) {
    _values.put(name, value);
  }

  public Map<String, String> getValues() {
    return _values;
  }

  public boolean validateMandatoryVariables() {
    _errorMessages.clear();
    String oracleHome = getStringValue("ORACLE_HOME");
    if (oracleHome == null || oracleHome.isEmpty()) {
      _errorMessages.add("Mandatory variable ORACLE_HOME is not set");
    }
    return _errorMessages.isEmpty();
  }

  public List<String> getErrorMessages() {
    return _errorMessages;
  }
}
