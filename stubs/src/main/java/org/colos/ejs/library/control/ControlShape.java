// Stand-in for the EJS library's 2D shape: a rectangle centred at (x, y) of size (sizeX, sizeY), filled with fillColor.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

public class ControlShape extends ControlDrawable {
  private Rectangle2D bounds(ControlDrawingPanel panel) {
    double x = getDouble("x"), y = getDouble("y"), halfX = getDouble("sizeX") / 2, halfY = getDouble("sizeY") / 2;
    double left = panel.toPixelX(x - halfX), top = panel.toPixelY(y + halfY);
    return new Rectangle2D.Double(left, top, panel.toPixelX(x + halfX) - left, panel.toPixelY(y - halfY) - top);
  }

  @Override
  void draw(Graphics2D g, ControlDrawingPanel panel) {
    Rectangle2D bounds = bounds(panel);
    g.setColor((Color) getValue("fillColor"));
    g.fill(bounds);
    g.setColor(Color.BLACK);
    g.draw(bounds);
  }

  @Override
  boolean contains(Point point, ControlDrawingPanel panel) { return bounds(panel).contains(point); }
}
