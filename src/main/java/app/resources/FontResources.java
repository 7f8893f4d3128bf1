package app.resources;

import com.dravivo.casino.R;

/**
 * The app's font faces; both use the one font file the app holds.
 */
public final class FontResources {
    public static final int primary = R.font.app_font;
    public static final int secondary = R.font.app_font;
}
