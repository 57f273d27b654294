package oracle.sysman.nextgen.config;

import com.oracle.cie.gdr.dao.ftr.FeatureSet;
import com.oracle.cie.gdr.libraries.LibraryTargetHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The feature sets, in order, that a fresh GDR session is built from.
 */
public class GDRConfig {
  private final Map<FeatureSet, LibraryTargetHolder> _featureSets = new LinkedHashMap<>();

  public void addFeatureSet(FeatureSet featureSet, LibraryTargetHolder libraryTargets) {
    _featureSets.put(featureSet, libraryTargets);
  }

  public Map<FeatureSet, LibraryTargetHolder> getFeatureSets() {
    return _featureSets;
  }
}
