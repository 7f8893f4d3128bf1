/*
 * Holds the toolbarColor theme attribute id; it must be resolved through a theme, not used as a
 * colour id.
 */
package navigation;

import com.dravivo.casino.R;

public final class ThemeAttrs {
    public static final int toolbarColor = R.attr.toolbarColor;
}
