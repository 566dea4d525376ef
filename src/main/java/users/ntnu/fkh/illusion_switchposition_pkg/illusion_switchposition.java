package users.ntnu.fkh.illusion_switchposition_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model for a two-segment diamond display, where the fill colour of a box changes as the mouse
 * enters or leaves it. The only ODE advances time t at rate 1, so the display's motion comes from
 * the view, not from integrated state.
 */
public class illusion_switchposition extends Model {
	public illusion_switchpositionSimulation _simulation = null;
	public illusion_switchpositionView _view = null;
	public illusion_switchposition _model = this;

	/**
	 * Shared by all instances, keyed by view name and then by one entry per locale. Entries are
	 * added through _addHtmlPageInfo.
	 */
	static private Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

	static public void _addHtmlPageInfo(String view, String locale, String fileName, String errorMessage) {
		Set<HtmlPageInfo> infoSet = __htmlPagesMap.get(view);
		if (infoSet==null) {
			infoSet = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(view, infoSet);
		}
		LocaleItem item = LocaleItem.getLocaleItem(locale);
		// An unrecognised locale string is dropped silently, so no page is registered for it.
		if (item!=null) infoSet.add(new HtmlPageInfo(item,fileName,errorMessage));
	}

	static public HtmlPageInfo _getHtmlPageClassInfo(String view, LocaleItem locale) {
		Set<HtmlPageInfo> infoSet = __htmlPagesMap.get(view);
		if (infoSet==null) return null;
		HtmlPageInfo defaultPage= null;
		// An exact locale match returns at once. Otherwise the default-locale page is returned, or
		// null if none was registered for this view.
		for (HtmlPageInfo info: infoSet) {
			if (info.getLocaleItem().isDefaultItem()) defaultPage = info;
			if (info.getLocaleItem().equals(locale)) return info;
		}
		return defaultPage;
	}

	public HtmlPageInfo _getHtmlPageInfo(String view, LocaleItem locale) {
		return _getHtmlPageClassInfo(view, locale);
	}

	static public String _getEjsModel() { return "/users/ntnu/fkh/illusion_switchposition.ejs"; }
	static public String _getModelDirectory() { return "users/ntnu/fkh/"; }
	static public Dimension _getEjsAppletDimension() { return new Dimension(501,451); }
	static public Set<String> _getEjsResources() { return new HashSet<String>(); }
	
	static public boolean _common_initialization(String[] args) {
		String laf = null;
		boolean decorateWindows = true;
		// "-_lookAndFeel" consumes the next argument. As the last argument it is ignored.
		if (args!=null) for (int i=0; i<args.length; i++) {
			if (args[i].equals("-_lookAndFeel") && i+1<args.length) { i++; laf = args[i]; }
			else if (args[i].equals("-_decorateWindows")) decorateWindows = true;
			else if (args[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
		}
		// The decoration flag only takes effect when a look and feel is given.
		if (laf!=null) OSPRuntime.setLookAndFeel(decorateWindows, laf);
		ResourceLoader.addSearchPath(_getModelDirectory());
		boolean ejs = false;
		// The property osp_ejs being present means the program runs inside the EJS environment.
		try { if (System.getProperty("osp_ejs")!=null) {
			Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/"); ejs = true; }
		} catch (Exception e) { ejs = false; }
		// A missing or non-numeric "screen" property makes parseInt throw, and the default screen
		// is then left unchanged.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
		catch (Exception e) { }
		if (!ejs) Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/"); // for running without Ejs
		return true;
	}
	/**
	 * Runs the program from the command line as an Application.
	 * @param args String[]
	 */
	static public void main(String[] args) {
		// _common_initialization always returns true here, so this exit branch is never taken.
		if (!_common_initialization(args)) { if (OSPRuntime.isLauncherMode()) return; else System.exit(-1); }
		new illusion_switchposition(args);
	}
	/**
	 * Gets the model as a JComponent
	 * @param args String[]
	 * @param frame JFrame
	 * @return JComponent
	 */
	static public JComponent getModelPane(String[] args, JFrame frame) {
		if (!_common_initialization(args)) { return null; }
		// The simulation is built with autoplay on. Its drawingFrame component is then returned
		// for embedding in the caller's frame.
		illusion_switchposition model = new illusion_switchposition("drawingFrame",frame,null,null,args,true);
		return (JComponent) model._getView().getComponent("drawingFrame");
	}
	public illusion_switchposition() { this(null,null,null,null,null,false); }
	public illusion_switchposition(String[] _args) { this(null,null,null,null,_args,true); }
	public illusion_switchposition(String _view,Frame _tempFrame, URL _codebase, LauncherApplet _applet, String[] _args, boolean _autoplay) {
		__theArguments = _args;
		__theApplet = _applet;
		// Forces '.' as the decimal separator: where the locale writes another, numbers are
		// formatted as in the root locale.
		NumberFormat nf = NumberFormat.getInstance();
		if (nf instanceof DecimalFormat && ((DecimalFormat) nf).getDecimalFormatSymbols().getDecimalSeparator()!='.') {
			Locale.setDefault(Locale.Category.FORMAT, Locale.ROOT);
		}
		// The Simulation constructor sets both _simulation and _view itself. The assignments here
		// repeat that work.
		_simulation = new illusion_switchpositionSimulation(this,_view,_tempFrame,_codebase,_autoplay);
		this._view = (illusion_switchpositionView) _simulation.getView();
		_simulation.processArguments(_args); 
	}
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }
	public String _getClassEjsModel() { return _getEjsModel(); }
	public String _getClassModelDirectory() { return _getModelDirectory(); }
	public View _getView() { return _view; }
	public Simulation _getSimulation() { return _simulation; }
	public int _getPreferredStepsPerDisplay() { return 1; }

	private boolean _isEnabled_evolution1 = true;
	public void _resetModel() {
			// These values mirror the field initialisers below and must be kept in step with them.
			// With range=2, xmin is -1 and size is about 0.0667.
			_isEnabled_evolution1 = true;
			t = 0.0; // time
			dt = 0.05; // time step of ODE
			//constants
			range =2;  // range is the units displayed
			xmin = -range/2.0;  // range in x direction
			xmax = range/2.0;
			ymin = -range/2.0;  // range in y direction
			ymax = range/2.0;
			size = range/30.0; //size of a segment
			// Initial coordinates of first segment
			x =  xmin*0.8;
			dx = -1.6*xmin  ;
			y = x;
			dy = dx; // make a square diamond
			d = size; // length of segment, used in shape
			width = 6*size ;
			k = 0.3 ;
			// xm is derived from x, width, k and dx. With these defaults it is -0.8 + 0.2 + 0.48 =
			// -0.12. Recompute it whenever any of those inputs changes.
			xm = x+width/2+k*dx ; //mid point of segment
			bg=new Color(200,220,208);
			bg2=new Color(200,220,208,64);
			clr=bg;
		// reset ODE evolution1
		_ODEi_evolution1 = new _ODE_evolution1();
	}
	/**
	 * Initializes all ODEs
	 */
	public void _initializeSolvers() {
		for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
	}
	/**
	 * Initializes all ODEs and events
	 */
	public void _initializeModel() {
		_initializeSolvers();
	}
	/**
	 * Resets all ODEs to the correct state
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		// _resetSolvers needs both _ODEi_evolution1 and _external to be non-null.
		_external.resetIC(); 
	}
	/**
	 * Steps the ODES.
	 */
	public void _stepModel() {
		if (_isEnabled_evolution1) _ODEi_evolution1.step(); // ODE evolution1
	}
	public void _updateModel() {}
	/** 
	 * Eliminates the references to free the memory
	 */
	public void _freeMemory() {
		// Any step after this call throws NullPointerException until _resetModel builds a new ODE.
		_ODEi_evolution1 = null;
		System.gc();
	}

	protected Hashtable<String, EJSODE> _privateOdesList = new Hashtable<String, EJSODE>();
	/**
	 * Gets the ODE with the given name
	 * @param name String
	 * @return EJSODE
	 */
	public EJSODE _getODE(String name) {
		try {
			return _privateOdesList.get(name);
		} catch(Exception exc) { return null; }
	}
	/**
	 * Gets the event solver associated with an ODE object
	 * @param name String
	 * @return ODEInterpolatorEventSolver
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String name) {
		try {
			// An unknown name makes get() return null. The resulting NullPointerException is
			// caught, and null is returned.
			return _privateOdesList.get(name).getEventSolver();
		} catch(Exception exc) { return null; }
	}
	/**
	 * Sets a new ODE solver class. Can be used to set solvers not implemented in Ejs.
	 * Has to be placed after solvers are instantiated.
	 * @param name String
	 * @param solverClass Class
	 */
	public void _setSolverClass(String name,Class<?> solverClass) {
		try {
			_privateOdesList.get(name).setSolverClass(solverClass);
		} catch(Exception exc) { System.err.println("There is no ODE with this name "+name); }
	}
	public String _externalInitCommand(String name) { return null; }
	public void _externalSetValues(boolean reset, ExternalApp app) { }
	public void _externalGetValues(boolean reset, ExternalApp app) { }
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	public double t = 0.0;
	public double dt = 0.05; // time step
	public double range = 2.0;  // range is the units displayed
	public double xmin = -range/2.0; // range in x direction
	public double xmax = range/2.0; // range in x direction
	public double ymin = -range/2.0; // range in y direction, made same as xmin, as the drawing is square
	public double ymax = range/2.0; // range in y direction, made same as xmax as the drawing is square
	public double size = range/30.0; //size of a segment
	public double x = xmin*0.8; // Initial coordinates of first segment
	public double dx = -1.6*xmin; // make a diamond
	public double y = x;
	public double dy = dx;
	public double d = size; // used as a width for the segment-shape
	public double width = 6.0*size; // used as the width for second segment-shape
	public double k = 0.3; //controls the location of second segment
	public double xm = x+width/2.0+k*dx; //position where image midpoint is drawn
	public Color bg = new Color(200,220,208);
	public Color bg2 = new Color(200,220,208,64); // color when inside box
	public Color clr = bg;

	private class _ODE_evolution1 implements EJSODE {
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean __mustReinitialize = true;
    @SuppressWarnings("synthetic-access")
    _ODE_evolution1() {
    	// RK4 is used unless _setSolverClass replaces it.
    	__solverClass = RK4.class; // default solver, if not set by _setSolverClass
      __instantiateSolver();
      // The key is the page name that _setPageEnabled compares against.
      _privateOdesList.put("Evol Page",this);
		}
		public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
		/**
		 * Sets a new ODE solver class
		 * @param solverClass Class
		 */
		public void setSolverClass(Class<?> solverClass) { 
			__solverClass = solverClass; 
			__instantiateSolver(); 
		}
		/**
		 * Creates a new solver, using the present solver class
		 */
		private void __instantiateSolver() {
			// The state vector holds only t.
			__state = new double[1];
			__pushState();
			try {
				// The solver class must have a public constructor taking an ODE. If it does not,
				// the exception is only printed, __solver stays null, and the event solver gets a
				// null solver.
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
			} catch(Exception exc) { exc.printStackTrace(); }
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			__mustInitialize = true;
		}
		public void setEnabled(boolean enable){ __isEnabled = enable; }
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
		public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
		/**
		 * Sets all parameters of the ODE solver affected by user-selection parameters
		 */
		public void initializeSolver() {
			__pushState();
			// Must run after __pushState, so that the solver starts from the current t.
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(1.0E-5, 1.0E-5);
			__mustReinitialize = true;
			__mustInitialize = false;
		}
		/**
		 * Pushes all model parameters to solver state variable
		 */
		private void __pushState() {
			int __index = 0;

			// Changing t from outside, for example on reset, forces a reinitialize before the next
			// step.
			if (__state[__index]!=t) __mustReinitialize = true;
			__state[__index++] = t;
		}
		/**
		 * Marks solver to be reinitialized.
		 */
		public void resetSolver() { __mustReinitialize = true; }
		/**
		 * Action to be done if there is an error executing the ODE.
		 * To be executed once.
		 */
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			java.awt.Component comp = _view.getComponent(_simulation.getMainWindow());
			// Option 0 is Yes and ignores all later errors. Option 2 is Cancel and pauses the run.
			// No keeps the run going and asks again on the next error.
			int ret = JOptionPane.showConfirmDialog(comp,Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
			if (ret==0) __ignoreErrors = true;
			else if (ret==2) _pause();
		}
    /**
     * Executes one step for the ODE
     */
		public double step() { return __privateStep(false); }
		/**
		 * Executes a maxstep for the ODE
		 */
		public double solverStep() { return __privateStep(true); }
		/**
		 * Executes a step/maxstep for the ODE
		 * @param solverStep boolean true for a maxstep, false for a normal step
		 */
		private double __privateStep(boolean solverStep) {
			if (!__isEnabled) return 0;
			if (__mustInitialize) initializeSolver();

			// dt is applied again on every step, so changing it at run time takes effect on the
			// next step.
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(1.0E-5, 1.0E-5);

			__pushState();
			if (__mustReinitialize) { __eventSolver.reinitialize();  __mustReinitialize = false; }
			double result = solverStep ? __eventSolver.maxStep () : __eventSolver.step ();
			int __index = 0;
			// Copies the advanced time back into the model field.
			t = __state[__index++];
			if (Double.isNaN(result)) __errorAction();
			return result;
		}
		public double[] getState() {
			return __state;
		}
    public void getRate(double[] __state, double[] __rate) {

			// The trailing entry is the time rate, and it is overwritten with 1.0 just below.
			__rate[__rate.length-1] = 0.0;
			int __index = -1;

			__rate[++__index] = 1.0; // time
		}
	}
	private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * Method to calculate the y position of segment2
	 * element=[none]
	 * parameter=segment2_y
	 * @return double
	 */
	public double _method_for_segment2_y() { 
		return y+size; // y position of segment
	}
	/**
	 * Method to calculate the x size of segment2
	 * element=[none]
	 * parameter=segment2_sizeX
	 * @return double
	 */
	public double _method_for_segment2_sizeX() { 
		return k*dx;
	}
	/**
	 * Method to calculate the y size of segment2
	 * element=[none]
	 * parameter=segment2_sizeY
	 * @return double
	 */
	public double _method_for_segment2_sizeY() { 
		return k*dy;
	}
	/**
	 * Method to calculate size
	 * element=shape
	 * parameter=sizeY
	 * @return double
	 */
	public double _method_for_shape_sizeY() { 
		return range *0.9;
	}
	/**
	 * Method to execute when mouse enters the shape
	 * element=shape
	 * parameter=enteredAction
	 */
	public void _method_for_shape_enteredAction() { 
		clr = bg2; //when entered shape, fill box with a new color
	}
	/**
	 * Method to execute when mouse exits the shape
	 * element=shape
	 * parameter=exitedAction
	 */
	public void _method_for_shape_exitedAction() { 
		clr = bg; // when mouse exits, fill box with original color
	}
	/**
	 * Method to calculate y
	 * element=[none]
	 * parameter=text2_y
	 * @return double
	 */
	public double _method_for_text2_y() { 
		return y+size;
	}
	/**
	 * Method to calculate x
	 * element=text3
	 * parameter=x
	 * @return double
	 */
	public double _method_for_text3_x() { 
		return x+dx;
	}
	/**
	 * Method to calculate y
	 * element=text3
	 * parameter=y
	 * @return double
	 */
	public double _method_for_text3_y() { 
		return y+dy;
	}
	/**
	 * Method to calculate y
	 * element=text4
	 * parameter=y
	 * @return double
	 */
	public double _method_for_text4_y() { 
		return ymax/5;
	}
	/**
	 * Method to calculate y
	 * element=text42
	 * parameter=y
	 * @return double
	 */
	public double _method_for_text42_y() { 
		return ymax/5-size;
	}
	/**
	 * Method to execute when the button is turned on
	 * element=playPauseButton
	 * parameter=actionOn
	 */
	public void _method_for_playPauseButton_actionOn() { 
		_play();
	}
	/**
	 * Method to execute when the button is turned off
	 * element=playPauseButton
	 * parameter=actionOff
	 */
	public void _method_for_playPauseButton_actionOff() { 
		_pause();
	}
	/**
	 * Method to execute when the button is clicked
	 * element=resetButton
	 * parameter=action
	 */
	public void _method_for_resetButton_action() { 
		_reset();
	}
	/**
	 * Method to execute when the element is dragged
	 * element=slider
	 * parameter=dragaction
	 */
	public void _method_for_slider_dragaction() { 
		// The slider changes size, so width and xm are recomputed from it.
		width=6*size;
		xm= x+width/2+k*dx;
	}
	/**
	 * Method to execute when the element is dragged
	 * element=slider2
	 * parameter=dragaction
	 */
	public void _method_for_slider2_dragaction() { 
		// slider2 changes k, so only xm depends on it.
		xm= x+width/2+k*dx;
	}

	static { __translatorUtil = new TranslatorResourceUtil("users.ntnu.fkh.illusion_switchposition_pkg.illusion_switchposition");
	}

	/** Turns pages on/off
	 * @param _pageName String
	 */
	public void _setPageEnabled(String _pageName, boolean _pageEnabled) {
		boolean _pageFound = false;
		if ("Evol Page".equals(_pageName)) {
			_pageFound = true;
			_isEnabled_evolution1 = _pageEnabled;
			// Marks the solver to be reinitialized, so re-enabling the page does not step from
			// stale state.
			_resetSolvers();
		}
		// Only "Evol Page" exists. Any other name just logs a warning.
		if (!_pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
	}
}
