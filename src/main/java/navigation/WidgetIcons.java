/*
 * Exposes drawable resource ids from the app's R class as static fields, under the names screens
 * use. The back arrow has five names and the start chevron has two, each set sharing a single id.
 */
package navigation;

import com.dravivo.casino.R;

/**
 * The app's drawables, under the names its screens use.
 */
public final class WidgetIcons {
    public static final int ic_arrow_back = R.drawable.ic_arrow_back;
    /**
     * ic_back, back, navigationIcon and toolbar_navigation_icon are aliases of ic_arrow_back, so
     * replacing that drawable changes every back icon.
     */
    public static final int ic_back = R.drawable.ic_arrow_back;
    public static final int back = R.drawable.ic_arrow_back;
    public static final int navigationIcon = R.drawable.ic_arrow_back;
    public static final int toolbar_navigation_icon = R.drawable.ic_arrow_back;
    public static final int ic_chevron_start = R.drawable.ic_chevron_start;
    public static final int c = R.drawable.ic_chevron_start;
    public static final int divider = R.drawable.divider;
    public static final int app_review_background = R.drawable.app_review_background;
    /**
     * Tab icons for games and sports; the field names drop the ic_ prefix the resources use.
     */
    public static final int gamesIcon = R.drawable.ic_games;
    public static final int sportsIcon = R.drawable.ic_sports;
    public static final int ic_notification = R.drawable.ic_notification;
    public static final int badge_new = R.drawable.badge_new;
    /**
     * More menu icons, one for each label from profile to logout in StringRes.
     */
    public static final int icon_profile = R.drawable.icon_profile;
    public static final int icon_settings = R.drawable.icon_settings;
    public static final int icon_biometric = R.drawable.icon_biometric;
    public static final int icon_promotions = R.drawable.icon_promotions;
    public static final int icon_live_chat = R.drawable.icon_live_chat;
    public static final int icon_responsible = R.drawable.icon_responsible;
    public static final int icon_payments = R.drawable.icon_payments;
    public static final int icon_help = R.drawable.icon_help;
    public static final int icon_terms = R.drawable.icon_terms;
    public static final int icon_logout = R.drawable.icon_logout;
}
