// Stand-in for the EJS library's HtmlPageInfo: a model's description page for one locale
// (its file and error message are not shown by this stand-in).
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;

  public HtmlPageInfo(LocaleItem localeItem, String fileName, String errorMessage) {
    this.localeItem = localeItem;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
