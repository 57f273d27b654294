package com.oracle.cie.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

// Stand-in for the CIE string utilities.
public class StringUtil {
  public static String getStackTrace(Throwable t) {
    StringWriter out = new StringWriter();
    t.printStackTrace(new PrintWriter(out));
    return out.toString();
  }
}
