package oracle.sysman.oii.oiic;

import com.oracle.cie.gdr.dao.ftr.FeatureSet;

import java.util.List;

// Stand-in for the install engine's summary of a prepared next-gen session.
public class OiicNextGenFeatureSummaryInformation {
  private final List<FeatureSet> _components;

  public OiicNextGenFeatureSummaryInformation(List<FeatureSet> components) {
    _components = components;
  }

  public List<FeatureSet> getComponentsForInstall() {
    return _components;
  }
}
