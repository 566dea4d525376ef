// Stand-in for the EJS library's button: shows its image, or the image file's base name where the
// image is missing, and runs its action when clicked.
package org.colos.ejs.library.control;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private String shownImage;

  @Override
  protected Component createComponent() {
    JButton button = new JButton();
    button.addActionListener(event -> clicked());
    return button;
  }

  protected void clicked() { runAction("action"); }

  protected String image() { return getText("image"); }

  @Override
  protected void propertyChanged(String property) {
    if (property.startsWith("image")) update();
  }

  @Override
  public void update() {
    String image = image();
    if (image == null || image.equals(shownImage)) return;
    shownImage = image;
    ImageIcon icon = ResourceLoader.getIcon(image);
    JButton button = (JButton) component;
    button.setIcon(icon);
    button.setText(icon != null ? null : image.substring(image.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", ""));
  }
}
