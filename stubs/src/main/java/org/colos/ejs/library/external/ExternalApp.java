// Stand-in for the EJS library's ExternalApp: no external application can be linked here.
package org.colos.ejs.library.external;

public interface ExternalApp { }
