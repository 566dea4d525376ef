/*
 * Links a model to its view and sets the run defaults. The constructor connects the simulation,
 * model and view in both directions, sets 20 frames per second and the model's own steps per
 * display, then resets. The only window, "drawingFrame", is also the main window. setViewLocale
 * pushes translated texts, button images and a slider format into the named view elements.
 */
package users.ntnu.fkh.illusion_switchposition_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * This class is the simulation associated to the model, which is a subclass of the
 * Simulation class in the Java ejsLib library.
 *
 */
@SuppressWarnings("serial")
class illusion_switchpositionSimulation extends Simulation {
	/**
	 * Constructor
	 * @param _model the model
	 */
	public illusion_switchpositionSimulation(illusion_switchposition _model, String _view, Frame _tempFrame, URL _codebase, boolean _autoplay) {
		videoUtil = new VideoUtilClass();
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		// The model's field is set here, before setView and reset run, because the model's own
		// constructor assigns it only after this constructor returns.
		_model._simulation = this;
		// The view is built with the given window name and temporary frame. It is stored in the
		// model's field within the same expression, so the model and the simulation hold the same
		// view.
		setView(_model._view = new illusion_switchpositionView(this,_view,_tempFrame));
		// When running as an applet, the applet captures the drawingFrame window.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model, "drawingFrame");	
		// initialize default values
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// initialize autoplay state
		if (_autoplay) {
			setAutoplay(true);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
		// Re-applies the current locale item once the view exists and has been reset.
		setLocaleItem(getLocaleItem(),false);
	}
	public List<String> getWindowsList() {
		List<String> _windows = new ArrayList<String>();
		_windows.add("drawingFrame");
		return _windows;
	}
	public String getMainWindow() { return "drawingFrame"; }
	protected void setViewLocale() {
		// Each translateString call gets a key and a default. Quoted defaults such as "Frame" keep
		// their quote characters inside the string.
		getView().getElement("drawingFrame") 
			.setProperty("title",             translateString("View.drawingFrame.title",             "\"Frame\"")) 
			.setProperty("size",              translateString("View.drawingFrame.size",              "\"501,426\"")); 
		// Elements without translatable properties are only looked up here, not changed.
		getView().getElement("drawingPanel"); 
		getView().getElement("segment");
		getView().getElement("segment2");
		getView().getElement("shape");
		getView().getElement("text") 
			.setProperty("text",              translateString("View.text.text",              "\"B\"")); 
		getView().getElement("text2") 
			.setProperty("text",              translateString("View.text2.text",              "\"A\"")); 
		getView().getElement("text3") 
			.setProperty("text",             translateString("View.text3.text",             "\"C\""));
		getView().getElement("text4") 
			.setProperty("text",             translateString("View.text4.text",             "\"move mouse\""));
		getView().getElement("text42") 
			.setProperty("text",             translateString("View.text42.text",             "\"inside box\""));

		getView().getElement("panel"); 
		getView().getElement("buttonsPanel"); 
		getView().getElement("playPauseButton") 
			.setProperty("imageOn",           translateString("View.playPauseButton.imageOn",           "/org/opensourcephysics/resources/controls/images/play.gif")) 
			.setProperty("imageOff",          translateString("View.playPauseButton.imageOff",          "/org/opensourcephysics/resources/controls/images/pause.gif")); 
		getView().getElement("resetButton") 
			.setProperty("image",             translateString("View.resetButton.image",             "/org/opensourcephysics/resources/controls/images/reset.gif")); 
		getView().getElement("panel2"); 
		getView().getElement("slider"); 
		getView().getElement("slider2") 
			.setProperty("format",             translateString("View.slider2.format",             "\"k=0.0\"")); 
		// The superclass version runs last, after every element above has been set.
		super.setViewLocale(); 
	} 
}
