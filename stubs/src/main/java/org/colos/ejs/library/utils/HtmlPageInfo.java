// Stand-in for the EJS library's HtmlPageInfo: a model's description page for one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String fileName, errorMessage;

  public HtmlPageInfo(LocaleItem localeItem, String fileName, String errorMessage) {
    this.localeItem = localeItem;
    this.fileName = fileName;
    this.errorMessage = errorMessage;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
