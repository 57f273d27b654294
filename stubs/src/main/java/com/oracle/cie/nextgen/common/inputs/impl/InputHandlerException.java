package com.oracle.cie.nextgen.common.inputs.impl;

// Stand-in for the CIE inputs error.
public class InputHandlerException extends Exception {
  public InputHandlerException(String message) {
    super(message);
  }
}
