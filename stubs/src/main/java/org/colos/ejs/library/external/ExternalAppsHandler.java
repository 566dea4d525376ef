// Stand-in for the EJS library's ExternalAppsHandler: no external application can be linked here,
// so there are no initial conditions to reset.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  public void resetIC() { }
}
