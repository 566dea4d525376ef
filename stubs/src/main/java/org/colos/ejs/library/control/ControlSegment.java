// Stand-in for the EJS library's 2D segment: a line from (x, y) of size (sizeX, sizeY).
package org.colos.ejs.library.control;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ControlSegment extends ControlDrawable {
  @Override
  void draw(Graphics2D g, ControlDrawingPanel panel) {
    double x = getDouble("x"), y = getDouble("y");
    g.setColor(Color.BLACK);
    g.setStroke(new BasicStroke(2));
    g.draw(new Line2D.Double(panel.toPixelX(x), panel.toPixelY(y), panel.toPixelX(x + getDouble("sizeX")), panel.toPixelY(y + getDouble("sizeY"))));
  }
}
