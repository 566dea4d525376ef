// Stand-in for the EJS library's TranslatorResourceUtil: a model's translations, read from a ResourceBundle.
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private static final ResourceBundle.Control LOCALE_ONLY = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  /** The text for key in the bundle of item's locale, or null where the bundle or the key is missing. */
  public String getString(LocaleItem item, String key) {
    try {
      return ResourceBundle.getBundle(bundleName, item.getLocale(), LOCALE_ONLY).getString(key);
    } catch (MissingResourceException exc) {
      return null;
    }
  }
}
