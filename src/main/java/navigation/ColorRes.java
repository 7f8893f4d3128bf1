/*
 * Exposes colour resource ids from the app's R class as static fields, so screens name a colour
 * through this class.
 */
package navigation;

import com.dravivo.casino.R;

/**
 * The app's colours, under the names its screens use.
 */
public final class ColorRes {
    public static final int highlight = R.color.highlight;
    public static final int icon_tint = R.color.icon_tint;
    /**
     * toolbarIcon, navigationIconTint and toolbar_navigation_icon_tint all hold icon_tint's id, so
     * changing that colour resource recolours every one of them.
     */
    public static final int toolbarIcon = R.color.icon_tint;
    public static final int navigationIconTint = R.color.icon_tint;
    public static final int toolbar_navigation_icon_tint = R.color.icon_tint;
    public static final int content_primary_700 = R.color.content_primary_700;
    public static final int a = R.color.content_primary_700;
    public static final int text = R.color.text;
    public static final int logout = R.color.logout;
}
