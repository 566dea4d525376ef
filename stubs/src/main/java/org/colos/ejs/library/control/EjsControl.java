// Stand-in for the EJS library's EjsControl: the base of a view, holding its elements by name.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  static int defaultScreen;
  final Simulation simulation;
  final String replaceName;
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();

  /** The screen that frames open on. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The frame named replaceName becomes a panel for another program's frame. */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  public <T extends ControlElement> T addElement(T element, String name) {
    element.control = this;
    element.name = name;
    element.component = element.createComponent();
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.component;
  }

  /** Shows the model's present values in every element. */
  public void update() {
    for (ControlElement element : elements.values()) element.update();
  }
}
