// Another program's frame that shows the model's view as a pane of its own.
// Run: java -cp target/illusion-switchposition-1.0.jar examples/ModelPane.java
import javax.swing.JFrame;

import users.ntnu.fkh.illusion_switchposition_pkg.illusion_switchposition;

public class ModelPane {
  public static void main(String[] args) {
    JFrame frame = new JFrame("Another program");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // The view is placed in this frame, which is passed as its owner, so the model opens no window
    // of its own.
    frame.add(illusion_switchposition.getModelPane(args, frame));
    frame.pack();
    frame.setVisible(true);
  }
}
