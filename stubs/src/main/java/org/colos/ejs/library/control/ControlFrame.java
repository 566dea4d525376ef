// Stand-in for the EJS library's frame element: a window on the default screen that ends the program
// when closed, or a panel where the view was asked to replace it. Properties: title, size ("w,h").
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ControlFrame extends ControlElement {
  @Override
  protected Component createComponent() {
    if (name.equals(control.replaceName)) return new JPanel(new BorderLayout());
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen >= 0 && EjsControl.defaultScreen < screens.length ? EjsControl.defaultScreen : 0;
    GraphicsConfiguration configuration = screens[screen].getDefaultConfiguration();
    JFrame frame = new JFrame(configuration);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setLocation(configuration.getBounds().getLocation());
    frame.setVisible(true);
    return frame;
  }

  @Override
  protected void propertyChanged(String property) {
    if (property.equals("title") && component instanceof Frame) ((Frame) component).setTitle(getText(property));
    else if (property.equals("size")) {
      String[] size = getText(property).split(",");
      Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
      component.setPreferredSize(dimension);
      component.setSize(dimension);
      component.validate();
    }
  }
}
