package oracle.sysman.oii.oiif.oiifr;

// Stand-in for the install engine's progress listener of the install phases.
public interface OiifrProgressActionListener {
  void progressAction(String action);
}
