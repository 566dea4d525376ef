// Stand-in for the EJS library's LauncherApplet: the base of a model's applet, which shows the view inside itself.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

@SuppressWarnings({ "serial", "removal" })
public abstract class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that the applet sits in, or null. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Shows the view's component name inside the applet: a window gives up its content and is hidden. */
  public void captureWindow(Model model, String name) {
    Component component = model._getView().getComponent(name);
    if (component instanceof RootPaneContainer) {
      RootPaneContainer window = (RootPaneContainer) component;
      component.setVisible(false);
      component = window.getContentPane();
      window.setContentPane(new JPanel());
    }
    getContentPane().add(component, BorderLayout.CENTER);
    validate();
  }

  public abstract void _reset();
  public abstract void _initialize();
}
