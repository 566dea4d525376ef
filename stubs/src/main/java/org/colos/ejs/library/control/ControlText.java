// Stand-in for the EJS library's 2D text: its text centred at (x, y).
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ControlText extends ControlDrawable {
  @Override
  void draw(Graphics2D g, ControlDrawingPanel panel) {
    String text = getText("text");
    if (text == null) return;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawString(text, (float) (panel.toPixelX(getDouble("x")) - metrics.stringWidth(text) / 2.0),
        (float) (panel.toPixelY(getDouble("y")) + metrics.getAscent() / 2.0));
  }
}
