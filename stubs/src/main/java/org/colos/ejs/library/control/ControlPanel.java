// Stand-in for the EJS library's panel element: a BorderLayout panel, or a grid with layout "rows,columns".
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class ControlPanel extends ControlElement {
  @Override
  protected Component createComponent() { return new JPanel(new BorderLayout()); }

  @Override
  protected void propertyChanged(String property) {
    if (property.equals("layout")) {
      String[] grid = getText(property).split(",");
      ((Container) component).setLayout(new GridLayout(Integer.parseInt(grid[0]), Integer.parseInt(grid[1])));
    }
  }
}
