// Stand-in for the EJS library's control element: a part of a view whose properties are strings:
// "quoted" a constant text, a number a constant, a bare name a public field of the model, name() a
// method of the model (for an action, the method to run), anything else a plain text. Bound values
// are read again whenever the element shows them.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

public abstract class ControlElement {
  EjsControl control;
  String name;
  Component component;
  final Map<String, String> properties = new HashMap<>();

  /** Makes the element's component when it is added to its view; null for a drawable. */
  protected abstract Component createComponent();

  /** Sets a property; "parent" puts the element into that element, at its "position" (a BorderLayout name). */
  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (property.equals("parent")) control.getElement(value).addChild(this);
    else propertyChanged(property);
    return this;
  }

  protected void propertyChanged(String property) { }

  protected void addChild(ControlElement child) {
    ((Container) component).add(child.component, child.properties.getOrDefault("position", BorderLayout.CENTER));
  }

  /** Shows the model's present values. */
  public void update() { }

  protected Object getValue(String property) {
    String value = properties.get(property);
    if (value == null || value.isEmpty()) return null;
    if (value.startsWith("\"")) return value.substring(1, value.length() - 1);
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException notANumber) { }
    Object model = control.simulation.getModel();
    try {
      if (value.endsWith("()")) return model.getClass().getMethod(value.substring(0, value.length() - 2)).invoke(model);
      return model.getClass().getField(value).get(model);
    } catch (NoSuchMethodException | NoSuchFieldException plainText) {
      return value;
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(name + "." + property + " = " + value, exc);
    }
  }

  protected double getDouble(String property) { return ((Number) getValue(property)).doubleValue(); }

  protected String getText(String property) {
    Object value = getValue(property);
    return value == null ? null : value.toString();
  }

  /** Writes value into the model's field that the property names. */
  protected void setVariable(String property, double value) {
    Object model = control.simulation.getModel();
    try {
      model.getClass().getField(properties.get(property)).setDouble(model, value);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(name + "." + property, exc);
    }
  }

  /** Runs the model's method that the property names, then shows the new values. */
  protected void runAction(String property) {
    getValue(property);
    control.simulation.update();
  }
}
