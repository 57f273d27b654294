package oracle.sysman.oii.oiif.oiifm;

// Stand-in for the install engine's root script information.
public interface OiifmIRootShInfo {
  String getRootShLocation();
}
