/*
 * Drives the program through each way in, namely main, the two constructors, the applet and
 * getModelPane, and checks the Swing components a user would touch. Components are found by their
 * view names or by walking the component tree. Every model a test makes is kept so that closeAll
 * can exit it and close all frames after each test. Assertions on components run on the event
 * thread through onEdt. The timing test sleeps, so it relies on the simulation's timer firing
 * within 300 ms.
 */
package users.ntnu.fkh.illusion_switchposition_pkg;

import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.util.*;
import java.util.List;

import javax.swing.*;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.numerics.rk.RK4;

/** The program's uses, the window's driven through the view's components. */
public class illusion_switchpositionTest {
  /**
   * Models made by start, or taken from an applet, so closeAll can pause and free each one; frames
   * opened by main are closed through Frame.getFrames instead.
   */
  private final List<illusion_switchposition> models = new ArrayList<>();

  /**
   * invokeAndWait wraps anything the task throws; unwrapping lets a failed assertion fail the test
   * with its own message.
   */
  private static void onEdt(Runnable task) throws Throwable {
    try {
      SwingUtilities.invokeAndWait(task);
    } catch (InvocationTargetException exc) {
      throw exc.getCause();
    }
  }

  /** A model as main starts it, or with null arguments as a caller without them (no autoplay). */
  private illusion_switchposition start(String[] args) {
    // null picks the no-argument constructor, so the model does not play by itself and t changes
    // only through explicit steps.
    illusion_switchposition model = args == null ? new illusion_switchposition() : new illusion_switchposition(args);
    models.add(model);
    return model;
  }

  /**
   * After each test, on the event thread: exits every kept model, then disposes every frame,
   * including those from main, so no window or timer leaks into the next test.
   */
  @After
  public void closeAll() throws Throwable {
    onEdt(() -> {
      for (illusion_switchposition model : models) model._onExit();
      for (Frame frame : Frame.getFrames()) frame.dispose();
    });
  }

  /**
   * Depth first, the component before its children in container order, so buttons come out in
   * layout order.
   */
  private static <T> List<T> find(Component component, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(component)) found.add(type.cast(component));
    if (component instanceof Container) for (Component child : ((Container) component).getComponents()) found.addAll(find(child, type));
    return found;
  }

  /**
   * Only a visible frame whose title matches exactly counts; null means no such window is open.
   */
  private static Frame openFrame(String title) {
    for (Frame frame : Frame.getFrames()) if (frame.isVisible() && title.equals(frame.getTitle())) return frame;
    return null;
  }

  /** The texts of the buttons, and the number of sliders. */
  private static String controls(Component component) {
    // For example "[pause, reset] 2": the buttons' texts in tree order, then the slider count.
    List<String> texts = new ArrayList<>();
    for (JButton button : find(component, JButton.class)) texts.add(button.getText());
    return texts + " " + find(component, JSlider.class).size();
  }

  private static <T> T view(illusion_switchposition model, String name) {
    // Unchecked: a wrong type shows up as a ClassCastException where the caller assigns the
    // result.
    @SuppressWarnings("unchecked") T component = (T) model._view.getComponent(name);
    return component;
  }

  private static String label(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  @Test
  public void mainOpensTheFrameWithFigureButtonsAndSlidersAndPlays() throws Throwable {
    // With no arguments the model plays at once, so the button reads pause.
    illusion_switchposition.main(new String[0]);
    onEdt(() -> {
      JFrame frame = (JFrame) openFrame("Frame");
      assertEquals(new Dimension(501, 426), frame.getSize());
      assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
      assertEquals("[pause, reset] 2", controls(frame));
    });
  }

  @Test
  public void lookAndFeelOptionSetsTheLookAndFeelWithoutDecoration() throws Throwable {
    illusion_switchposition.main(new String[] { "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows" });
    String name = UIManager.getLookAndFeel().getName();
    // Restores the default look and feel before asserting, so a failure does not leave Nimbus for
    // later tests.
    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    assertEquals("Nimbus", name);
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
  }

  @Test
  public void playPauseButtonStopsAndRunsTimeInStepsOfDt() throws Throwable {
    illusion_switchposition model = start(new String[0]);
    JButton button = view(model, "playPauseButton");
    // An array so the event-thread lambda can hand the paused time back.
    double[] paused = new double[1];
    onEdt(() -> {
      button.doClick();
      assertEquals("play", button.getText());
      paused[0] = model.t;
    });
    // Long enough for the timer to fire if the click had not paused it.
    Thread.sleep(300);
    onEdt(() -> {
      assertEquals(paused[0], model.t, 0);
      button.doClick();
      assertEquals("pause", button.getText());
    });
    Thread.sleep(300);
    // t must have grown while playing and must stay a whole number of dt steps, so the remainder
    // is near zero.
    assertTrue(model.t > paused[0]);
    assertEquals(0, Math.IEEEremainder(model.t, model.dt), 1e-9);
  }

  @Test
  public void resetButtonRestoresTheDefaultsAndPlays() throws Throwable {
    illusion_switchposition model = start(new String[0]);
    JSlider slider = view(model, "slider"), slider2 = view(model, "slider2");
    onEdt(() -> {
      // Moves every default away first: the size slider to 900, the k slider to 800, pauses, and
      // switches clr.
      slider.setValue(900);
      slider2.setValue(800);
      ((JButton) view(model, "playPauseButton")).doClick();
      model.clr = model.bg2;
      Object ode = model._getODE("Evol Page");
      ((JButton) view(model, "resetButton")).doClick();
      assertEquals(0, model.t, 0);
      assertEquals(2 / 30.0, model.size, 0);
      assertEquals(0.3, model.k, 0);
      assertEquals(-0.12, model.xm, 1e-12);
      assertSame(model.bg, model.clr);
      // Size 2/30 over the slider's 0.2 maximum is one third of the travel, position 333; k 0.3 is
      // position 300.
      assertEquals(333, slider.getValue());
      assertEquals(300, slider2.getValue());
      // Reset must build a new ODE object, not keep the old one.
      assertNotSame(ode, model._getODE("Evol Page"));
      assertEquals("[pause, reset] 2", controls(view(model, "drawingFrame")));
    });
  }

  @Test
  public void mouseInTheBoxMakesItSeeThrough() throws Throwable {
    illusion_switchposition model = start(new String[0]);
    JPanel panel = view(model, "drawingPanel");
    onEdt(() -> {
      // (xm, xm) lies on the long line, inside the box.
      int x = (int) ((model.xm - model.xmin) * panel.getWidth() / 2), y = (int) ((model.ymax - model.xm) * panel.getHeight() / 2);
      BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      // Alternates the corner (2, 2), outside the box, with the point inside it, then leaves the
      // panel: even steps outside, odd steps inside.
      int[][] moves = { { MouseEvent.MOUSE_MOVED, 2, 2 }, { MouseEvent.MOUSE_MOVED, x, y }, { MouseEvent.MOUSE_MOVED, 2, 2 },
          { MouseEvent.MOUSE_MOVED, x, y }, { MouseEvent.MOUSE_EXITED, -1, -1 } };
      for (int i = 0; i < moves.length; i++) {
        // Dispatched synchronously, so the enter or exit action has run before the check below.
        panel.dispatchEvent(new MouseEvent(panel, moves[i][0], 0, 0, moves[i][1], moves[i][2], 0, false));
        assertSame(i % 2 == 1 ? model.bg2 : model.bg, model.clr);
        // Paints into an image so the pixel under the point can be read.
        panel.paint(image.getGraphics());
        // The opaque box hides the line; the see-through box shows it.
        assertEquals(i % 2 == 0, image.getRGB(x, y) == model.bg.getRGB());
      }
    });
  }

  @Test
  public void sizeSliderResizesTheBox() throws Throwable {
    illusion_switchposition model = start(new String[0]);
    onEdt(() -> {
      ((JSlider) view(model, "slider")).setValue(500);
      // 500 of 1000 positions times the 0.2 maximum gives 0.1.
      assertEquals(0.1, model.size, 1e-12);
      assertEquals(0.6, model.width, 1e-12);
      assertEquals(-0.02, model.xm, 1e-12);
    });
  }

  @Test
  public void kSliderMovesTheBoxAndShowsK() throws Throwable {
    illusion_switchposition model = start(new String[0]);
    JSlider slider2 = view(model, "slider2");
    onEdt(() -> {
      // The label is refreshed from k; the German translation formats it differently, as k = 0.30.
      assertEquals("k=0.3", label(slider2));
      slider2.setValue(500);
      assertEquals(0.5, model.k, 0);
      assertEquals(0.2, model.xm, 1e-12);
      assertEquals("k=0.5", label(slider2));
    });
  }

  @Test
  public void appletShowsTheViewInsideItselfWithOrWithoutAFrame() throws Throwable {
    URL codeBase = new File(".").toURI().toURL();
    for (boolean inFrame : new boolean[] { true, false }) {
      illusion_switchpositionApplet applet = new illusion_switchpositionApplet();
      applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { AppletStub.class },
          (proxy, method, args) -> method.getName().equals("getCodeBase") ? codeBase : null));
      // The first pass gives the applet a parent frame, and the second runs it with none.
      if (inFrame) new JFrame().add(applet);
      applet.init();
      applet.start();
      models.add((illusion_switchposition) applet._model);
      onEdt(() -> {
        assertEquals("[pause, reset] 2", controls(applet));
        // The figure must sit inside the applet, with no Frame window of its own.
        assertTrue(SwingUtilities.isDescendingFrom(applet._view.getComponent("drawingPanel"), applet));
        assertNull(openFrame("Frame"));
        // stop pauses, so the button reads play; _reset starts the model playing again.
        applet.stop();
        assertEquals("[play, reset] 2", controls(applet));
        applet._reset();
        assertEquals("[pause, reset] 2", controls(applet));
      });
    }
  }

  @Test
  public void modelPaneRunsInsideTheCallersFrame() throws Throwable {
    JFrame frame = new JFrame("Another program");
    // The pane is placed in the caller's frame; no window titled Frame may open.
    JComponent pane = illusion_switchposition.getModelPane(new String[0], frame);
    frame.add(pane);
    onEdt(() -> {
      assertEquals("[pause, reset] 2", controls(pane));
      assertNull(openFrame("Frame"));
    });
  }

  @Test
  public void odeAndPageCallsStepTimeAndReportUnknownNames() throws Throwable {
    illusion_switchposition model = start(null);
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    onEdt(() -> {
      model._stepModel();
      // One step moves the solver's time to dt.
      assertEquals(model.dt, model._getEventSolver("Evol Page").getIndependentVariableValue(), 1e-12);
      assertNull(model._getEventSolver("Page"));
      model._setSolverClass("Evol Page", RK4.class);
      // While the page is disabled a step does not advance t, so three steps leave t at 2 dt.
      model._setPageEnabled("Evol Page", false);
      model._stepModel();
      model._setPageEnabled("Evol Page", true);
      model._stepModel();
      assertEquals(2 * model.dt, model.t, 1e-12);
      System.setOut(new PrintStream(printed, true));
      // Both streams go into one buffer so the two messages can be matched in order.
      System.setErr(System.out);
      model._setSolverClass("Page", RK4.class);
      model._setPageEnabled("Page", true);
      // Streams are restored before asserting, so a failure prints normally.
      System.setOut(out);
      System.setErr(err);
      assertTrue(printed.toString().matches("(?s)There is no ODE with this name Page.*Page not found: Page\\s*"));
      model._freeMemory();
      // After _freeMemory and _reset, one step must again give t = dt.
      model._reset();
      model._stepModel();
      assertEquals(model.dt, model.t, 1e-12);
    });
  }

  @Test
  public void descriptionPagesPreferTheExactLocaleThenTheDefault() {
    LocaleItem es = LocaleItem.getLocaleItem("es");
    illusion_switchposition._addHtmlPageInfo("pages", "es", "es.html", "no page");
    illusion_switchposition._addHtmlPageInfo("pages", "_default_", "default.html", "no page");
    illusion_switchposition._addHtmlPageInfo("badLocale", "not a locale", "x.html", "no page");
    // An exact locale match wins; en_GB has no page and falls back to the default entry.
    assertEquals(es, illusion_switchposition._getHtmlPageClassInfo("pages", es).getLocaleItem());
    assertTrue(illusion_switchposition._getHtmlPageClassInfo("pages", LocaleItem.getLocaleItem("en_GB")).getLocaleItem().isDefaultItem());
    // A page registered under an invalid locale string is never returned, and an unknown name
    // gives null.
    assertNull(illusion_switchposition._getHtmlPageClassInfo("badLocale", es));
    assertNull(illusion_switchposition._getHtmlPageClassInfo("unknown", es));
  }

  @Test
  public void viewTakesTheTextsOfTheUsersTranslationElseTheDefaults() throws Throwable {
    Locale locale = Locale.getDefault();
    // The default locale is switched before each model is built and restored right after, so each
    // model keeps the locale it started with.
    Locale.setDefault(Locale.GERMAN);
    illusion_switchposition german = start(null);
    Locale.setDefault(Locale.FRENCH);
    illusion_switchposition french = start(null);
    Locale.setDefault(locale);
    onEdt(() -> {
      assertEquals("Rahmen", ((Frame) view(german, "drawingFrame")).getTitle());
      assertEquals("k = 0.30", label(view(german, "slider2")));
      // French has no translation, so the default title is used.
      assertEquals("Frame", ((Frame) view(french, "drawingFrame")).getTitle());
    });
  }
}
