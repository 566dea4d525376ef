/*
 * Starts the model as an applet. The static block turns off four optional tools. Init adds the
 * model's resource search paths, builds the model with the applet's codebase, keeps its simulation
 * and view, and starts the simulation. Reset, initialize and stop are passed on to that model.
 */
package users.ntnu.fkh.illusion_switchposition_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An EJS applet
 */

public class illusion_switchpositionApplet extends LauncherApplet {
	static {
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadDataTool 			= false;
		OSPRuntime.loadFourierTool 		= false;
		OSPRuntime.loadExportTool 		= false;
	}
	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
		ResourceLoader.addSearchPath(getCodeBase()+illusion_switchposition._getModelDirectory());
		ResourceLoader.addSearchPath(illusion_switchposition._getModelDirectory());
		// With a parent frame, the model is built for the "drawingFrame" view inside that frame.
		// Without one, no view name or frame is passed.
		if (getParentFrame()!=null) {
			_model = new illusion_switchposition("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new illusion_switchposition(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initEmersion();
	}
	@Override
	public void _reset() { _model._reset(); }
	@Override
	public void _initialize() { _model._initialize(); }
	public void stop() {		
		_model._onExit();
	}
}
