// Stand-in for the EJS library's Model: the base of a generated model, handing its calls on to the simulation.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;

import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected static TranslatorResourceUtil __translatorUtil;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }

  /** Stops the run, closes the model's windows and frees the model's memory. */
  public void _onExit() {
    _pause();
    for (String name : _getSimulation().getWindowsList()) {
      Component window = _getView().getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    _freeMemory();
  }
}
