package com.oracle.cie.nextgen.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

// Stand-in for the CIE session utilities; the timestamp is taken once per JVM.
public class UtilityOps {
  private static final String __timeStamp = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssa").format(new Date());

  public static String getSessionTimeStamp() {
    return __timeStamp;
  }
}
