/*
 * Drives an installer engine through a fixed lifecycle kept in a static state value. initialize
 * reads the inputs, the response file and the engine properties, then moves to INIT_ENGINE.
 * createSession builds the install session and its interface manager and moves to INIT_SESSION;
 * prepare readies it and moves to READY; execute runs the operation and moves to DONE. Each of
 * these steps first calls validateSessionState, which throws a localized exception for calls made
 * out of order. getInstance hands out one shared instance; dispose and disposeSession tear down
 * the session and step the state back, and the query and handler methods delegate to the current
 * session.
 */
package oracle.sysman.nextgen.impl;

import com.oracle.cie.common.util.StringUtil;
import com.oracle.cie.dependency.DependencyException;
import com.oracle.cie.gdr.dao.ftr.FeatureSet;
import com.oracle.cie.gdr.external.Session;
import com.oracle.cie.gdr.libraries.LibraryTargetHolder;
import com.oracle.cie.nextgen.common.inputs.apis.Inputs;
import com.oracle.cie.nextgen.common.inputs.enums.OperationModeType;
import com.oracle.cie.nextgen.common.inputs.helpers.InputHandler;
import com.oracle.cie.nextgen.common.inputs.impl.InputHandlerException;
import com.oracle.cie.nextgen.common.utils.Util;
import com.oracle.cie.nextgen.common.utils.UtilityOps;

import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.nextgen.NextGenInstallerException;
import oracle.sysman.nextgen.apis.NextGenInstaller;
import oracle.sysman.nextgen.config.GDRConfig;
import oracle.sysman.nextgen.config.InstallType;
import oracle.sysman.nextgen.enums.InstallModeType;
import oracle.sysman.nextgen.enums.InstallPhaseType;
import oracle.sysman.nextgen.enums.InstallStateType;
import oracle.sysman.nextgen.factory.GdrSessionFactory;
import oracle.sysman.nextgen.factory.InstallSessionFactory;
import oracle.sysman.nextgen.utils.ResponseFileReader;
import oracle.sysman.oii.oiic.OiicAPISessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicIOUIAPISession;
import oracle.sysman.oii.oiic.OiicIllegalStateException;
import oracle.sysman.oii.oiic.OiicInstallAPIException;
import oracle.sysman.oii.oiic.OiicInstallAPISession;
import oracle.sysman.oii.oiic.OiicInstallCancelHandler;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicNextGenFeatureSummaryInformation;
import oracle.sysman.oii.oiic.OiicNextGenInstallAPISession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;
import oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiix.OiixInstallUtil;
import oracle.sysman.oii.oiix.OiixNextGenUtil;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class is a concrete implementation of the NextGenInstaller interface.
 */
public class NextGenInstallerImpl extends InstallerBase implements NextGenInstaller {

  private static final Logger _logger          = Logger.getLogger(NextGenInstallerImpl.class.getName());

  /**
   * Shared instance created lazily by getInstance; dispose sets it back to null, so a later
   * getInstance call builds a fresh object.
   */
  private static NextGenInstaller __instance      = null;
  
  /**
   * Bound to the current session in initInterface; init, dispose and disposeSession all clear this
   * reference.
   */
  private OiicSessionInterfaceManager _interfaceManager = null;
  /**
   * Set only when createSession finds an interactive, non-headless, non-API run; it supplies the
   * retry handler added to the session.
   */
  private OiicSessionInterfaceManager _graphicIManager  = null;
  
  /**
   * Chosen in setupEngine from the inputs' operation mode; it selects the session createSession
   * builds and the branches prepare and execute take.
   */
  private InstallModeType  _mode = InstallModeType.Install;
  /**
   * Stays Distribution unless the INSTALL_TYPE input exactly names an enum constant.
   */
  private InstallType _installType = InstallType.Distribution;

  /**
   * Static, so the lifecycle state outlives any single instance; only dispose resets it to CLEAN.
   */
  private static InstallStateType   _currentState = InstallStateType.CLEAN;
  
  /**
   * Obtained at the end of a successful initialize and released only by dispose, not by
   * disposeSession.
   */
  private OiiiInstallAreaControl _installAreaControl;

  /**
   * Null before createSession and after either dispose method, so the handler and query methods
   * that dereference it directly need a session to exist first.
   */
  private OiicIOUIAPISession  _session;
  /**
   * Guards suspend and resume so that each forwards only once per pair of calls; the flag flips in
   * every mode.
   */
  private boolean isSuspend = false;
  /**
   * Default private constructor.
   */
  private NextGenInstallerImpl() {
    super("NextGen API Installer");
    _logger.finest("Initializing the NextGenInstallerImpl class");
  }
  /**
   * Get instance of the NextGenInstallerImpl.
   * @return NextGenInstaller an instance of the NextGenInstallerImpl
   */
  public static NextGenInstaller getInstance() {
    // The first call builds the object; later calls return that same object until dispose clears
    // it.
    if ( __instance == null ) {
      __instance = new NextGenInstallerImpl();
    }
    return __instance;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#initialize(java.lang.String[])
   */
  public boolean initialize(String[] cmdArgs) throws NextGenInstallerException {
    _logger.info("Parsing commandline arguments for NextGen Installer");
    //Parses the commandline arguments.
    boolean success = super.initialize(cmdArgs);
    // The input-based initialize runs even when argument parsing returned false; the parse result
    // is only handed back to the caller.
    initialize(InputHandler.getInputs());
    return success;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#initialize(com.oracle.cie.nextgen.common.inputs.apis.Inputs)
   */
  public void initialize(Inputs inputs) throws NextGenInstallerException {
    _logger.info("Initializing the Next Gen API Installer");
    
    // Asks for INIT_SESSION rather than INIT_ENGINE. From CLEAN, DONE or INIT_ENGINE this passes;
    // from INIT_SESSION or READY it throws before any setup, unless the shift test in
    // validateSessionState matches.
    validateSessionState(InstallStateType.INIT_SESSION);
    System.setProperty("oracle.installer.timestamp", UtilityOps.getSessionTimeStamp());
    //Initialize the properties
    init();
    try {
      // The response file is read at most once: a later initialize reuses the response file
      // manager that is already loaded.
      if(ResponseFileReader.getResponseFileManager()== null) {
        // Read the response file only if it has not been read yet
        ResponseFileReader.readResponseFile();
      }
      // Order: the mode and engine properties are fixed first, then user variables are stored and
      // the required properties are checked against them.
      setupEngine(inputs);

      OiixNextGenUtil.addUserVariablesToObjectStore();
      
      //Make sure if response file or the other inputs or options are validated
      validateRequiredProperties();
      
      // Reached only after validation passes; if any earlier step throws, this field stays unset
      // and the state keeps its previous value.
      _installAreaControl = OiiiInstallAreaControl.getInstance(null);      
      _logger.finest("Logs dir " + _installAreaControl.getLogsLoc());
    } catch (IOException e) {
      // An IOException is logged with its stack trace before being wrapped; an
      // InputHandlerException is wrapped without logging.
      _logger.severe(StringUtil.getStackTrace(e));
      throw new NextGenInstallerException(e);
    } catch (InputHandlerException e) {
      throw new NextGenInstallerException(e);
    }
    
    setJREScratchDirectories();
    // The state moves to INIT_ENGINE only after every step above completes without throwing.
    _currentState = InstallStateType.INIT_ENGINE;
    _logger.info("initialize(): NextGen Installer engine state changed to INIT_ENGINE");
  }

  /**
   * Prepares the OUI for setup
   * 
   * @throws NextGenInstallerException
   */
  private void setupEngine(Inputs inputs) throws NextGenInstallerException {    
    //Find the current operating mode
    _mode = getInstallMode(inputs.getOperationModeType());
    // The mode is set before setEngineProperties because that method writes the mode's name into
    // the oracle.installer.sessionType system property.
    _logger.finest("Install mode: " + _mode.name());

    //Set the passed properties & set default properties to OUI
    setEngineProperties(inputs);

   

    // Enum valueOf needs an exact constant name; any mismatch throws, is caught and logged, and
    // leaves the previous install type in place (Distribution by default).
    String installType = inputs.getStringValue("INSTALL_TYPE");
    if(installType != null) {
      try {
        _installType = InstallType.valueOf(installType);
        _logger.finest("Install type: " + _installType.name());
      } catch (Exception e) {
        _logger.finest("installType value is not matching with enum installType");
      }
    }
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#createSession(oracle.sysman.oii.oiix.OiixProgressListener)
   */
  @Override
  public void createSession(OiixProgressListener listener) throws NextGenInstallerException {
    // Passes neither a config nor an external GDR session, so the session is built internally from
    // the mode and install type.
    createSession(listener, null, null);
  }
  

  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#createSession(oracle.sysman.oii.oiix.OiixProgressListener, com.oracle.cie.gdr.external.Session)
   */
  @Override
  public void createSession(OiixProgressListener listener, Session gdrSession)
      throws NextGenInstallerException {
    // An external GDR session given here is used as it is; no config is passed along.
    createSession(listener, null, gdrSession);
  }

  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#createSession(oracle.sysman.oii.oiix.OiixProgressListener, oracle.sysman.nextgen.config.GDRConfig)
   */
  @Override
  public void createSession(OiixProgressListener listener, GDRConfig gdrConfig)
      throws NextGenInstallerException {
    // The config is forwarded to internal session building; a null config still takes the internal
    // path.
    createSession(listener, gdrConfig, null);
  }
  
  /**
   * Create a new Session. If gdrSession is null, a session is created from the mode, install type and gdrConfig.
   * @param listener
   * @param gdrConfig
   * @param gdrSession
   * @throws NextGenInstallerException
   */
  private void createSession(OiixProgressListener listener, GDRConfig gdrConfig, Session gdrSession) throws NextGenInstallerException {
    // Builds the session either from an external GDR session or, after resetting the GDR factory,
    // from mode, install type and config. It then checks mandatory inputs, initializes the
    // session, wires the interface manager, an optional graphic retry handler and the listener,
    // and ends in INIT_SESSION.
    _logger.info("Creating the OUI install session object");
    
    // Passes from CLEAN, INIT_ENGINE or DONE. Once a session is created or ready it throws unless
    // the shift test matches, so an existing session reaching the dispose below normally comes
    // from a finished DONE run.
    validateSessionState(InstallStateType.INIT_SESSION);
    
    // Disposing the old session also drops the interface manager and sets the state to INIT_ENGINE
    // before the new session takes its place.
    if ( null != _session ) {
        disposeSession();
    }
    
    if(gdrSession == null) {
      _logger.finest("External GDR session not registred");
      //Reset the current GDR session
      GdrSessionFactory.reset();
      _session = InstallSessionFactory.getOUIAPISession(_mode, _installType, gdrConfig);
    }
    else {
      _logger.finest("Using externally created GDR session object");
      _session = InstallSessionFactory.getOUIAPISession(_mode, gdrSession);
    }
    
    _logger.info("Validate the mandatory variables");
    // Mandatory variables are checked after the session object is built; on failure the exception
    // carries the inputs' error messages and the state is left unchanged.
    boolean success = InputHandler.getInputs().validateMandatoryVariables();
    if(!success) {
      throw new NextGenInstallerException(Util.getString(InputHandler.getInputs().getErrorMessages()));
    }
    
    _logger.info("calling initialize() API of the OUI session");
    try {
      // AddNode mode is refused here with a logged stack trace instead of initializing the
      // session.
      if(_mode.isAddNode()) {
        _logger.severe(StringUtil.getStackTrace(new Throwable()));
        throw new NextGenInstallerException("-addNode not supported");
      } 
      else {
        _session.initialize();
      }
    } catch (OiifbEndIterateException e) {
      throw new NextGenInstallerException(e);
    }
    // initInterface casts the session to OiicInstallTimeSession, so the session returned by the
    // factory must implement that type.
    initInterface();
  
    // Graphic retry handling is added only for an interactive run: not silent, not in API mode,
    // and with a display available.
    if(!OiicPullSession.isSilentMode() && !OiixInstallUtil.isAPIMode() && !GraphicsEnvironment.isHeadless()) {
       _graphicIManager = new OiifmGraphicInterfaceManager();
       addRetryHandler(_graphicIManager.getRetryHandler("", -1, -1));
    }
       
      _session.setInterviewProgressListener(listener);

      // INIT_SESSION is set only at the end. If a step above throws after an old session was
      // disposed, the state stays at INIT_ENGINE.
      _currentState = InstallStateType.INIT_SESSION;
      _logger.info("createSession(): NextGen Installer engine state changed to INIT_SESSION");
  }
    
  /**
   * Initializes the session interface manager.
   */
  private void initInterface() {
    _logger.info("Creating & Initializing the Session Interface Manager");

    // Binds the shared API interface manager to the current session and initializes it; dispose
    // and disposeSession dispose it again.
    _interfaceManager = OiicAPISessionInterfaceManager.getInterfaceManager();
    _interfaceManager.setSession((OiicInstallTimeSession)_session);
    _interfaceManager.initialize();
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#prepare(oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener)
   */
  @Override
  public void prepare(OiifrProgressActionListener listener) throws NextGenInstallerException {
    _logger.info("Preparing OUI session for installation");
    // Passes only from INIT_SESSION (or on the shift test), so prepare must follow createSession.
    validateSessionState(InstallStateType.READY);
    _logger.info("Calling prepareForInstallOperations of OUI session");
    try {
      _session.prepareForInstallOperations();
      // In install mode a NextGen API session also gets its variables initialized from the
      // selected components; other session types skip this step.
      if(_mode.isInstall()) {
        if(_session instanceof OiicNextGenInstallAPISession) {
          OiicNextGenInstallAPISession session = (OiicNextGenInstallAPISession )_session;
          OiixNextGenUtil.initVariables(session.getSelectedComponents(), session);
        }
      } else if(_mode.isAddLang()) {
        // Adding languages is refused with a logged stack trace; the exception leaves the state
        // unchanged.
        _logger.severe(StringUtil.getStackTrace(new Throwable()));
        throw new NextGenInstallerException("-addLangs not supported");
      }
    } catch (OiicInstallAPIException e) {
      throw new NextGenInstallerException(e);
    } catch (OiicIllegalStateException e) {
      throw new NextGenInstallerException(e);
    }
    // The progress listener and user variables are set only after preparation succeeds; wrapped
    // exceptions above leave the state where it was.
    _session.setInstallProgresListener(listener);
    OiixNextGenUtil.addUserVariablesToObjectStore();
    _currentState = InstallStateType.READY;
    _logger.info("prepare(): NextGen Installer engine state changed to READY");
  }
  
  
 
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#execute()
   */
  @Override
  public void execute() throws NextGenInstallerException {
      // perform all 3 phases: install, link & setup
      execute(InstallPhaseType.INSTALL_COPY.getValue() | 
              InstallPhaseType.INSTALL_LINK.getValue() | 
              InstallPhaseType.INSTALL_SETUP.getValue());
  }
  
  /**
   * Executes the configured Install operation. OUI must be in READY(STATE_READY) state before executing this operation.
   * 
   * @param iOperation
   * @throws NextGenInstallerException
   */
  public void execute(int iOperation) throws NextGenInstallerException {
    
    // iOperation is a bit mask of InstallPhaseType values, and the no-argument execute passes all
    // three phases OR-ed together. Only install, patch and patch-deinstall modes pass the mask on;
    // other modes, apart from the refused addLangs, run the session's whole operation without it.
    _logger.info("Executing NextGen Installer execute() operation");
    
    // Passes only from READY (or on the shift test), so execute follows prepare. From DONE the
    // check throws, so another run needs a new session first.
    validateSessionState(InstallStateType.DONE);
    
    try {            
      _logger.info("Calling OUI session's doOperation API");
      // The cast assumes that sessions built for these modes are OiicInstallAPISession instances.
      if(_mode.isInstall() || _mode.isPatch() || _mode.isPatchDeinstall()) {
        ((OiicInstallAPISession )_session).doOperation(iOperation, false);
      }
      else if(_mode.isAddLang()) {
        _logger.severe(StringUtil.getStackTrace(new Throwable()));
        throw new NextGenInstallerException("-addLangs not supported");
      } else {
        _session.doOperation(false);
      }
    } catch (OiifbEndIterateException e) {
      // On an end-iterate failure the state goes back to READY, so execute can be called again
      // without running prepare again.
      _logger.severe(StringUtil.getStackTrace(e));
      _currentState = InstallStateType.READY;
      _logger.info("execute(): NextGen Installer engine state changed to READY");
      throw new NextGenInstallerException(e.getLocalizedMessage(), e);
    }
    
    _currentState = InstallStateType.DONE;
    _logger.info("execute(): NextGen Installer engine state changed to DONE");
    _logger.info("NextGen Installer execute operation successfully completed");
  }
  

  /**
   * Maps the operation mode to the install mode; defaults to Install.
   * @param type
   */
  private static InstallModeType getInstallMode(OperationModeType type) {
    // A null type, and any type not listed below, maps to Install.
    if(type != null) {
      switch (type) {
      case DEINSTALL:
        return InstallModeType.DeInstall;
      case CLONE:
        return InstallModeType.Clone;
      case ADDNODE:
        return InstallModeType.AddNode;
      case LANG_ADDON:
        return InstallModeType.LangAddon;
      default:
        return InstallModeType.Install;
      }
    }
    return InstallModeType.Install;
  }
  
  
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#setMandatorySystemProperties(java.util.Set)
   */
  @Override
  public void setMandatorySystemProperties(Set<String> properties) {
    _mandatoryProps.addAll(properties);
  }
  
  /**
   * Set common properties
   */
  private void init() {
    // Marks the engine as next-gen and API-driven, and drops any interface manager reference
    // without disposing it.
    OiixNextGenUtil.setNextGen();
    
    OiixInstallUtil.setOption("oracle.installer.ouiApiMode");
    
    _interfaceManager = null;
  }
  
  /**
   * Sets the OUI engine properties. 
   */
  private void setEngineProperties(Inputs inputs) {
    //Load session properties from the path specified using the inputs
    String propertyFile = inputs.getStringValue("oracle.installer.installprops");
    // The extra property file is optional: a path that does not exist is skipped, and the defaults
    // are applied afterwards in either case.
    if(Util.isFileExists(propertyFile)) {
      _logger.finest("Loading additional properties from " + propertyFile);
      loadInstallProperties(propertyFile);
    }
    
    //Set default OUI engine properties.
    setDefaultProperties();
    
    // Records the mode's enum name, for example "Install", as the session type.
    System.setProperty("oracle.installer.sessionType", _mode.name());
  }   
 
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#getInstallMode()
   */
  public InstallModeType getInstallMode() {
    return _mode;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#dispose()
   */
  public void dispose() {
    // Full teardown: releases the install area, disposes the interface manager and the session,
    // resets the state to CLEAN and drops the shared instance. A later getInstance returns a new
    // object that starts again from initialize.
    if (null != _installAreaControl) {
      _installAreaControl.release();
    }
    _installAreaControl = null;
    
    if(null != _interfaceManager) {
      _interfaceManager.dispose();
    }
    _interfaceManager = null;
    
    _currentState = InstallStateType.CLEAN;
    _logger.info("dispose(): NextGen Installer engine state changed to CLEAN");
    
    if(_session != null) {
      _session.dispose();
    }
    _session = null;
    __instance = null;
  }
  
  /**
   * Disposes off the current session and resets the engine back to INIT_ENGINE state.
   */
  public void disposeSession() {
    // Unlike dispose, this keeps the install area control and the shared instance and returns to
    // INIT_ENGINE, from which createSession is allowed again.
    if(null != _interfaceManager) {
      _interfaceManager.dispose();
    }
    
    if ( null != _session ) {
      _logger.info("Dispose the current Session instance: " + _session.getClass().getName());
      _session.dispose();
    }
    _session = null;
    _interfaceManager = null;
    _currentState = InstallStateType.INIT_ENGINE;
    _logger.info("disposeSession(): NextGen Installer engine state changed to INIT_ENGINE");
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#cancel()
   */
  public void cancel(){
    // Sets READY first, whatever the current state, which lets execute pass its check again; only
    // IDC-type modes ask the session to cancel.
    _currentState = InstallStateType.READY;
    _logger.info("cancel(): NextGen Installer engine state changed to READY");
    if(_mode.isIDCType()) {
      _logger.info("Calling cancel Operation");
      _session.cancelOperation();
    }
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#suspend()
   */
  public void suspend(){
    // Suspends only while the state is DONE and no suspend is pending; only IDC-type modes forward
    // the call to the session. The else branch logs the same message whether the cause was a
    // pending suspend or a different state.
    if(!isSuspend && _currentState.isDone()) {
      isSuspend = true;
      if(_mode.isIDCType()) {
        _logger.info("Calling suspend Operation");
        _session.suspend();
      }
    }
    else {
      _logger.info("Operation already suspended");
    }
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#resume()
   */
  public void resume(){
    
    // Clears the flag in every mode; only IDC-type modes forward resume to the session.
    if(isSuspend) {
      isSuspend = false;
      if(_mode.isIDCType()) {
        _logger.info("Calling resume Operation");
        _session.resume();
      }
    }
    else {
      _logger.info("Operation not suspended to resume");
    }
  }
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#getComponentCount()
   */
  public int getComponentCount() {
    // Returns 0 when there is no session or when it is not a NextGen API session.
    if(_session!=null && _session instanceof OiicNextGenInstallAPISession) {
      return ((OiicNextGenInstallAPISession)_session).getTotalComps();
    }
    return 0;
  }
  
  /**
   * Utility to return the total required space.
   * 
   * @return the total required space, or 0 if there is no next gen install session
   */
  public long getTotalRequiredSpace() {
    if(_session!=null && _session instanceof OiicNextGenInstallAPISession) {
      return ((OiicNextGenInstallAPISession)_session).getTotalRequiredSpace();
    }
    return 0;
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#getFeturesCount()
   */
  public int getFeturesCount() throws NextGenInstallerException {
    // With a feature summary, the count is the number of components to install; otherwise it is
    // summed from the library targets of each feature set.
    int count = 0;
    if(_session != null && _session instanceof OiicNextGenInstallAPISession) {
      OiicNextGenInstallAPISession apiSession = (OiicNextGenInstallAPISession) _session;
      if(apiSession.getSessionSummary() instanceof OiicNextGenFeatureSummaryInformation) {
        count = ((OiicNextGenFeatureSummaryInformation) apiSession.getSessionSummary()).getComponentsForInstall().size();
      }
      else {
        try {
          Map<FeatureSet, LibraryTargetHolder> allLibReferences = apiSession.getNextGenInstaller().getLibraryTargets();
          if(!Util.isEmpty(allLibReferences)) {
              // Add the count of libs from overall featureset info
              for(FeatureSet feature: allLibReferences.keySet()) {
                // Each feature set adds its library keys and its feature library keys; each
                // dependency adds only its feature library keys. Example: 2 library keys, 1
                // feature library key and one dependency with 3 feature library keys give 2 + 1 +
                // 3 = 6.
                LibraryTargetHolder libraryTargetHolder = allLibReferences.get(feature);
                count+= libraryTargetHolder.getLibraryKeys().size();
                count+= libraryTargetHolder.getFeatureLibraryKeys().size();
                
                // Add the count of libs from dependency featureset info
                if(!Util.isEmpty(libraryTargetHolder.getDependencies())) {
                  for(LibraryTargetHolder tempLibraryTargetHolder:libraryTargetHolder.getDependencies()) {
                    // only the feature library keys of a dependency are counted
                    count+= tempLibraryTargetHolder.getFeatureLibraryKeys().size();
                  }
                }
              }
            }
        } catch (DependencyException e) {
          // A dependency failure aborts with an exception; any other exception is only logged, and
          // the partial count reached so far is returned.
          _logger.log(Level.WARNING, "Error occurred in setting the featurset info dependencies.", e);
          throw new NextGenInstallerException(e);
        } catch(Exception e) {
          _logger.log(Level.WARNING, "Error occurred in setting the featurset info.", e);
        }
      }
    }
    
    return count;
  }
  
  /**
   * Validates the current state of OUI before performing the install operation. 
   * If the operations are executed in a different order, an exception is thrown.
   * 
   * @param nextState
   * @return true if the transition is allowed, false if the current state is not recognized
   * @throws NextGenInstallerException 
   */
  private boolean validateSessionState(InstallStateType nextState) throws NextGenInstallerException {
    // Any transition whose next-state value equals the current value shifted right by one bit is
    // accepted before the per-state rules below are tried.
    if(nextState.getValue() == (_currentState.getValue() >> 1)) {
      return true;
    }
    
    // From CLEAN or DONE only an engine-initialized or session-created next state is allowed.
    // throwException always throws, so a rejected transition never falls through to the later
    // checks.
    if((_currentState.isClean()) || (_currentState.isDone())) {
      if((nextState.isEngineInitialized()) || (nextState.isSessionCreated())) {
        return true;
      }
      String[] msgparams =  {"STATE_CLEAN/STATE_DONE", "STATE_INIT_ENV/STATE_INIT_SESSION"};
      throwException(msgparams);
    }
    
    // Each remaining rule allows one next state: engine-initialized leads only to session-created,
    // session-created only to ready, and ready only to done.
    if((_currentState.isEngineInitialized())) {
      if(!(nextState.isSessionCreated())) {
        String[] msgparams =  {"STATE_INIT_ENV", "STATE_INIT_SESSION"};
        throwException(msgparams);
      }
      return true;
    }
      
    if((_currentState.isSessionCreated())) {
      if(!(nextState.isReady())) {
        String[] msgparams =  {"STATE_INIT_SESSION", "STATE_READY"};
        throwException(msgparams);
      }
      return true;
    }
    
    if((_currentState.isReady())) {
      if(!(nextState.isDone())) {
        String[] msgparams =  {"STATE_READY", "STATE_DONE"};
        throwException(msgparams);
      }
      return true;
    }
    
    // An unrecognized current state returns false; the callers ignore the return value, so such a
    // state lets every call proceed.
    return false;
  }

  /**
   * @param msgparams
   * @throws NextGenInstallerException
   */
  private void throwException(String[] msgparams) throws NextGenInstallerException {
    // Looks up message OUI-40002 in the runtime resource bundle, filled with the current-state and
    // expected-state labels, and always throws it.
    String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-40002", msgparams); //$NON-NLS-1$ //$NON-NLS-2$
    throw new NextGenInstallerException(sMsg);
  }
  
  /**
   * Returns the current session as a pull session.
   */
  public OiicPullSession getSession() {
    // The cast throws ClassCastException if the session is not a pull session; with no session,
    // null is returned.
    return (OiicPullSession)_session;
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#addCancelHandler(oracle.sysman.oii.oiic.OiicInstallCancelHandler)
   */
  public void addCancelHandler(OiicInstallCancelHandler cancelHandler) {
    // The handler methods pass straight through to the current session, so they need a session
    // from createSession.
    _session.addInstallCancelHandler(cancelHandler);
  }
  
  
  /* (non-Javadoc)
   * @see oracle.sysman.nextgen.apis.NextGenInstaller#addAlertHandler(oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler)
   */
  public void addAlertHandler(OiifmAlertHandler alertHandler) {
    _session.addAlertHandler(alertHandler);
  }
  
  /**
   * Also used by createSession to register the graphic interface manager's retry handler.
   */
  public void addRetryHandler(OiifbIRetry retryHandler) {
    _session.addRetryHandler(retryHandler);
  }
  
  /**
   * Returns whatever root script information the current session reports.
   */
  public OiifmIRootShInfo[] getRootShInfo() {
    return _session.getRootShInfo();
  }
}
