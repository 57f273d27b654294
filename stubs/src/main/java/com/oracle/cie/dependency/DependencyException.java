package com.oracle.cie.dependency;

// Stand-in for the CIE dependency resolution error.
public class DependencyException extends Exception {
  public DependencyException(String message) {
    super(message);
  }
}
