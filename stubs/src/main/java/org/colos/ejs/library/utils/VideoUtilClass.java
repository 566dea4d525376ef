// Stand-in for the EJS library's VideoUtilClass: no video capture here.
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
