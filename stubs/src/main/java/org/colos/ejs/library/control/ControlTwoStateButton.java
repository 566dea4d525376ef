// Stand-in for the EJS library's two-state button, as a play/pause button: while the simulation is
// paused it shows imageOn and a click runs actionOn; while it plays, imageOff and actionOff.
package org.colos.ejs.library.control;

public class ControlTwoStateButton extends ControlButton {
  private boolean on() { return control.simulation.isPlaying(); }

  @Override
  protected void clicked() { runAction(on() ? "actionOff" : "actionOn"); }

  @Override
  protected String image() { return getText(on() ? "imageOff" : "imageOn"); }
}
