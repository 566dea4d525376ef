// Stand-in for the EJS library's buttons: shows its image, or the image file's base name where that is
// missing, and runs its action when clicked. A play/pause button (with actionOn) shows imageOn and runs
// actionOn while the simulation is paused, imageOff and actionOff while it plays.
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
    button.addActionListener(event -> runAction("action" + state()));
    return button;
  }

  private String state() {
    if (!properties.containsKey("actionOn")) return "";
    return control.simulation.isPlaying() ? "Off" : "On";
  }

  @Override
  protected void propertyChanged(String property) {
    if (property.startsWith("image")) update();
  }

  @Override
  public void update() {
    String image = getText("image" + state());
    if (image == null || image.equals(shownImage)) return;
    shownImage = image;
    ImageIcon icon = ResourceLoader.getIcon(image);
    JButton button = (JButton) component;
    button.setIcon(icon);
    button.setText(icon != null ? null : image.substring(image.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", ""));
  }
}
