// Stand-in for the EJS library's 2D drawing panel: draws its drawables in the order they were added,
// in world coordinates from minimumX..maximumX and minimumY..maximumY, and tells them where the mouse is.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class ControlDrawingPanel extends ControlElement {
  private final List<ControlDrawable> drawables = new ArrayList<>();

  @Override
  @SuppressWarnings("serial")
  protected Component createComponent() {
    JPanel panel = new JPanel() {
      @Override
      protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g = (Graphics2D) graphics;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (ControlDrawable drawable : drawables) drawable.draw(g, ControlDrawingPanel.this);
      }
    };
    panel.setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mouseMoved(MouseEvent event) { hover(event.getPoint()); }

      @Override
      public void mouseExited(MouseEvent event) { hover(null); }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
    return panel;
  }

  private void hover(Point point) {
    for (ControlDrawable drawable : drawables) drawable.hover(point != null && drawable.contains(point, this));
  }

  @Override
  protected void addChild(ControlElement child) { drawables.add((ControlDrawable) child); }

  @Override
  public void update() { component.repaint(); }

  double toPixelX(double x) {
    double min = getDouble("minimumX");
    return (x - min) * component.getWidth() / (getDouble("maximumX") - min);
  }

  double toPixelY(double y) {
    double max = getDouble("maximumY");
    return (max - y) * component.getHeight() / (max - getDouble("minimumY"));
  }
}
