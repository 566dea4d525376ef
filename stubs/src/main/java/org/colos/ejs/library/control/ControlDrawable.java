// Stand-in for the EJS library's 2D drawable elements: drawn by the drawing panel that is their parent.
// A drawable that the mouse enters runs its enteredAction, one that it leaves its exitedAction.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;

public abstract class ControlDrawable extends ControlElement {
  private boolean mouseInside;

  @Override
  protected Component createComponent() { return null; }

  abstract void draw(Graphics2D g, ControlDrawingPanel panel);

  boolean contains(Point point, ControlDrawingPanel panel) { return false; }

  void hover(boolean inside) {
    if (inside == mouseInside) return;
    mouseInside = inside;
    runAction(inside ? "enteredAction" : "exitedAction");
  }
}
