// Stand-in for the OSP library's ResourceLoader: the search paths, and the image lookup that the buttons use.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The image found on the class path, else in a folder of the search paths; null where there is none. */
  public static ImageIcon getIcon(String name) {
    URL url = ResourceLoader.class.getResource(name);
    if (url != null) return new ImageIcon(url);
    for (String path : searchPaths) {
      File file = new File(path, name);
      if (file.isFile()) return new ImageIcon(file.getPath());
    }
    return null;
  }
}
