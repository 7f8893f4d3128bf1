/*
 * Holds the id of the divider_inset dimension resource.
 */
package res;

import com.dravivo.casino.R;

public final class DimenRes {
    public static final int divider_inset = R.dimen.divider_inset;
}
