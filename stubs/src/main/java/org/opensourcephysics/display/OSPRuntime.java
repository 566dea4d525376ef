// Stand-in for the OSP library's OSPRuntime: the run-time settings that the model and the applet use.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;

  /** Sets a look and feel by name (any case) or class name, and whether it decorates frames and dialogs. */
  public static void setLookAndFeel(boolean decorated, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
      return;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
  }

  /** No launcher runs models here. */
  public static boolean isLauncherMode() { return false; }
}
