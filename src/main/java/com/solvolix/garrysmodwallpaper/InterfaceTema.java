/*
 * Declares one callback, temaSec, taking a position and a URL string.
 */
package com.solvolix.garrysmodwallpaper;

public interface InterfaceTema {
    void temaSec(int position, String temaUrl);
}
