// Stand-in for the EJS library's View: what the model and the simulation ask of a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  void update();
}
