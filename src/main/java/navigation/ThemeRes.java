/*
 * Holds two style ids: the main app theme and the bottom sheet animation.
 */
package navigation;

import com.dravivo.casino.R;

public final class ThemeRes {
    public static final int Main = R.style.Theme_Main;
    public static final int bottomSheet = R.style.Animation_BottomSheet;
}
