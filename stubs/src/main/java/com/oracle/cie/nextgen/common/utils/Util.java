package com.oracle.cie.nextgen.common.utils;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// Stand-in for the CIE general utilities.
public class Util {
  public static String getString(List<String> lines) {
    return String.join(System.lineSeparator(), lines);
  }

  public static boolean isFileExists(String path) {
    return path != null && new File(path).exists();
  }

  public static boolean isEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }
}
