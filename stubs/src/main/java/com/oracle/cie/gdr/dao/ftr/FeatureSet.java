package com.oracle.cie.gdr.dao.ftr;

// Stand-in for a GDR feature set: a name and the space it needs.
public class FeatureSet {
  private final String _name;
  private final long _size;

  public FeatureSet(String name, long size) {
    _name = name;
    _size = size;
  }

  public String getName() {
    return _name;
  }

  public long getSize() {
    return _size;
  }
}
