package com.oracle.cie.gdr.libraries;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Stand-in for the GDR library targets of one feature set.
public class LibraryTargetHolder {
  private final Set<String> _libraryKeys;
  private final Set<String> _featureLibraryKeys;
  private final List<LibraryTargetHolder> _dependencies = new ArrayList<>();

  public LibraryTargetHolder(Set<String> libraryKeys, Set<String> featureLibraryKeys) {
    _libraryKeys = libraryKeys;
    _featureLibraryKeys = featureLibraryKeys;
  }

  public Set<String> getLibraryKeys() {
    return _libraryKeys;
  }

  public Set<String> getFeatureLibraryKeys() {
    return _featureLibraryKeys;
  }

  public List<LibraryTargetHolder> getDependencies() {
    return _dependencies;
  }

  public void addDependency(LibraryTargetHolder dependency) {
    _dependencies.add(dependency);
  }
}
