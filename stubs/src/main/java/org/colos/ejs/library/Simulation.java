// Stand-in for the EJS library's Simulation: runs a model with a Swing timer and keeps its view up to date.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary;
  public VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem;
  private final Timer timer = new Timer(50, event -> {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    update();
  });

  public Simulation() {
    Locale locale = Locale.getDefault();
    localeItem = LocaleItem.getLocaleItem(locale.getLanguage() + (locale.getCountry().isEmpty() ? "" : "_" + locale.getCountry()));
    if (localeItem == null) localeItem = LocaleItem.getLocaleItem("_default_");
  }

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public static String getEjsString(String key) { return ResourceBundle.getBundle("org.colos.ejs.library.ejs_res").getString(key); }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); update(); }
  public void pause() { timer.stop(); update(); }
  public boolean isPlaying() { return timer.isRunning(); }

  public void reset() {
    timer.stop();
    model._resetModel();
    model._initializeModel();
    if (autoplay) play();
    else update();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void update() {
    model._updateModel();
    if (view != null) view.update();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean notUsed) {
    localeItem = item;
    setViewLocale();
  }

  /** The text for key in the model's translation for the current locale, or the default where there is none. */
  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(localeItem, key);
    return text == null ? defaultValue : text;
  }

  protected void setViewLocale() { view.update(); }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  // All arguments are read by the model's _common_initialization, and this stand-in has no
  // detachable windows, so there is nothing left to do for these two.
  public void processArguments(String[] args) { }
  public void initEmersion() { }
}
