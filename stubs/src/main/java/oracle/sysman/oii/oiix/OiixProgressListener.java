package oracle.sysman.oii.oiix;

// Stand-in for the install engine's OiixProgressListener.
public interface OiixProgressListener {
}
