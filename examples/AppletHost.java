// Does a browser's part for the applet: code base (this folder), frame, init, start, and stop on close.
// Run: java -cp target/illusion-switchposition-1.0.jar examples/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import javax.swing.JFrame;

import users.ntnu.fkh.illusion_switchposition_pkg.illusion_switchposition;
import users.ntnu.fkh.illusion_switchposition_pkg.illusion_switchpositionApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    // Current folder as a URL; it serves as both document and code base, so resources resolve
    // against the folder the command is run from.
    URL codeBase = new File(".").getCanonicalFile().toURI().toURL();
    illusion_switchpositionApplet applet = new illusion_switchpositionApplet();
    // The stub must be set before init, since the applet's code base and parameters are read
    // through it.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      // No parameters: every name reads as missing.
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("illusion_switchposition applet");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      // Pauses the model before the exit-on-close default ends the program.
      public void windowClosing(WindowEvent event) { applet.stop(); }
    });
    frame.add(applet);
    // The frame takes the size the model reports for its applet.
    frame.setSize(illusion_switchposition._getEjsAppletDimension());
    // init builds the view inside the applet before start runs it and the frame is shown.
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
