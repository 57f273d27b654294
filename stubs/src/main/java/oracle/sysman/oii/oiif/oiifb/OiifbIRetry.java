package oracle.sysman.oii.oiif.oiifb;

// Stand-in for the install engine's OiifbIRetry.
public interface OiifbIRetry {
}
