/*
 * Holds compile-time constants read elsewhere in the app: a set of store flags, of which only
 * FROM_OPERA is true, the links that MainActivity shares or opens from its menu, and a font color.
 */
package com.fenrovio.bikinibabes;

import android.graphics.Color;

/**
 * Application-wide constants.
 */
public class IConstants {
	
    public static final boolean FROM_AMAZON = false;
    
    public static final boolean FROM_GOOGLEPLAY = false;
    
    public static final boolean FROM_SAMSUNG = false;
    
    public static final boolean FROM_LG = false;

    public static final boolean FROM_OPERA = true;
    
	/**
	 * Opened by MainActivity.showMoreApps as the "more apps" page.
	 */
	public static final String OPERA_URL = "http://www.handster.com/catalog.php?vendor_id=54773";
    
    // share links
	
	public static final String TEXT = "https://play.google.com/store/apps/details?id=com.fenrovio.bikinibabes";
	
	/**
	 * Sent as plain text by MainActivity.shareWithFriends.
	 */
	public static final String SHAREURL = "http://www.wallpaperstudio.example";
	
	public static final String GOOGLE_SHAREURL = "https://play.google.com/store/apps/details?id=com.fenrovio.bikinibabes";
	
	/**
	 * Packed ARGB int with full alpha, as Color.rgb returns.
	 */
	public static final int FONTCOLOR = Color.rgb(39, 58, 72);

}
