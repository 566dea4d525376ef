// Stand-in for the EJS library's LocaleItem: a locale that a model can be shown in.
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT_ITEM = new LocaleItem(Locale.ROOT);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_" gives the default item, "es" or "en_GB" that locale's item, anything else null. */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT_ITEM;
    if (name == null || !name.matches("[a-z]{2,3}(_[A-Z]{2})?")) return null;
    String[] parts = name.split("_");
    return new LocaleItem(new Locale(parts[0], parts.length > 1 ? parts[1] : ""));
  }

  public boolean isDefaultItem() { return this == DEFAULT_ITEM; }

  Locale getLocale() { return locale; }

  @Override
  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).locale.equals(locale); }

  @Override
  public int hashCode() { return locale.hashCode(); }
}
