package com.oracle.cie.gdr.external;

import com.oracle.cie.dependency.DependencyException;
import com.oracle.cie.gdr.dao.ftr.FeatureSet;
import com.oracle.cie.gdr.libraries.LibraryTargetHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the GDR session: an install type and its feature sets with their library targets.
public class Session {
  private final String _installType;
  private final Map<FeatureSet, LibraryTargetHolder> _targets;

  public Session(String installType, Map<FeatureSet, LibraryTargetHolder> targets) {
    _installType = installType;
    _targets = new LinkedHashMap<>(targets);
  }

  public String getInstallType() {
    return _installType;
  }

  public List<FeatureSet> getFeatureSets() {
    return new ArrayList<>(_targets.keySet());
  }

  public Map<FeatureSet, LibraryTargetHolder> getLibraryTargets() throws DependencyException {
    for (Map.Entry<FeatureSet, LibraryTargetHolder> entry : _targets.entrySet()) {
      for (LibraryTargetHolder dependency : entry.getValue().getDependencies()) {
        if (!_targets.containsValue(dependency)) {
          throw new DependencyException("Unresolved dependency of feature set " + entry.getKey().getName());
        }
      }
    }
    return _targets;
  }
}
