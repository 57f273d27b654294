package oracle.sysman.oii.oiic;

import com.oracle.cie.gdr.dao.ftr.FeatureSet;
import com.oracle.cie.gdr.external.Session;

import java.util.List;

// Stand-in for the install engine's next-gen install session over a GDR session.
public class OiicNextGenInstallAPISession extends OiicInstallAPISession {
  private final Session _gdrSession;

  public OiicNextGenInstallAPISession(Session gdrSession) {
    super("Install");
    _gdrSession = gdrSession;
  }

  public Session getNextGenInstaller() {
    return _gdrSession;
  }

  public List<FeatureSet> getSelectedComponents() {
    return _gdrSession.getFeatureSets();
  }

  public int getTotalComps() {
    return getSelectedComponents().size();
  }

  public long getTotalRequiredSpace() {
    return getSelectedComponents().stream().mapToLong(FeatureSet::getSize).sum();
  }

  public Object getSessionSummary() {
    return _prepared ? new OiicNextGenFeatureSummaryInformation(getSelectedComponents()) : null;
  }
}
