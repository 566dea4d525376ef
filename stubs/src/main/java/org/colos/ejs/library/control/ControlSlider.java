// Stand-in for the EJS library's slider: dragging it writes the model's field named by "variable"
// (from minimum to maximum) and runs dragaction; it follows that field without writing back.
// A "format" (a DecimalFormat pattern) shows the value above the slider.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class ControlSlider extends ControlElement {
  private static final int TICKS = 1000;
  private final TitledBorder label = BorderFactory.createTitledBorder("");
  private boolean following;

  @Override
  protected Component createComponent() {
    JSlider slider = new JSlider(0, TICKS, 0);
    slider.addChangeListener(event -> {
      if (following) return;
      double min = getDouble("minimum");
      double value = min + slider.getValue() * (getDouble("maximum") - min) / TICKS;
      setVariable("variable", value);
      runAction("dragaction");
    });
    return slider;
  }

  @Override
  protected void propertyChanged(String property) {
    if (property.equals("format")) ((JSlider) component).setBorder(label);
  }

  private void showLabel(double value) {
    String format = getText("format");
    if (format == null) return;
    label.setTitle(new DecimalFormat(format).format(value));
    component.repaint();
  }

  @Override
  public void update() {
    double value = getDouble("variable"), min = getDouble("minimum");
    following = true;
    ((JSlider) component).setValue((int) Math.round((value - min) / (getDouble("maximum") - min) * TICKS));
    following = false;
    showLabel(value);
  }
}
