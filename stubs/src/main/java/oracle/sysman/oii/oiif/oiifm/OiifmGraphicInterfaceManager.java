package oracle.sysman.oii.oiif.oiifm;

import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;

// Stand-in for the install engine's graphic interface manager.
public class OiifmGraphicInterfaceManager extends OiicSessionInterfaceManager {
}
