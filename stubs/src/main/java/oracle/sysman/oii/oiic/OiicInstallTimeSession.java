package oracle.sysman.oii.oiic;

// Stand-in for the install engine's install-time session.
public class OiicInstallTimeSession extends OiicPullSession {
}
