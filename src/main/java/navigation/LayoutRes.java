/*
 * Exposes layout resource ids from the app's R class as static fields, so screens and views
 * inflate or bind a layout through this class. Field names mix camelCase, snake_case and upper
 * case for resources that all use snake_case names.
 */
package navigation;

import com.dravivo.casino.R;

/**
 * The app's layouts, under the names its screens and views use.
 */
public final class LayoutRes {
    /**
     * The layout of the biometric settings bottom sheet.
     */
    public static final int bottomSheetBiometricSettings = R.layout.bottom_sheet_biometric_settings;
    public static final int fragmentLoggedIn = R.layout.fragment_logged_in;
    public static final int fragmentSignup = R.layout.fragment_signup;
    public static final int fragment_app_review = R.layout.fragment_app_review;
    public static final int fragment_bankid = R.layout.fragment_bankid;
    public static final int fragment_launch = R.layout.fragment_launch;
    public static final int fragment_session_summary = R.layout.fragment_session_summary;
    /**
     * Row and header layouts for the session summary list; the header's root must be a TextView,
     * since HeaderViewState.bind casts it to one.
     */
    public static final int item_session_summary = R.layout.item_session_summary;
    public static final int item_session_summary_header = R.layout.item_session_summary_header;
    /**
     * The layout whose included child IncludedBinding binds; that child's root must be a
     * FrameLayout.
     */
    public static final int layout_frame = R.layout.layout_frame;
    public static final int j = R.layout.fragment_more;
    public static final int b = R.layout.fragment_about;
    public static final int d = R.layout.fragment_faq;
    public static final int fragment_more_menu = R.layout.fragment_more_menu;
    public static final int fragment_settings = R.layout.fragment_settings;
    public static final int fragment_terms_conditions = R.layout.fragment_terms_conditions;
    public static final int fragment_playok = R.layout.fragment_playok;
    public static final int fragment_playok_settings = R.layout.fragment_playok_settings;
    public static final int fragment_updater = R.layout.fragment_updater;
    /**
     * camelCase field names for snake_case layout names, here and in the next three fields.
     */
    public static final int fragmentCheckMail = R.layout.fragment_check_mail;
    public static final int fragmentKycRequired = R.layout.fragment_kyc_required;
    public static final int fragmentResetPassword = R.layout.fragment_reset_password;
    public static final int fragment_biometric_setup = R.layout.fragment_biometric_setup;
    /**
     * Two button frame layouts: the regular one and its alternate.
     */
    public static final int frameButton = R.layout.frame_button;
    public static final int frameButtonAlt = R.layout.frame_button_alt;
    /**
     * The only upper-case name in this class; it points to the bar_loader layout.
     */
    public static final int BAR_LOADER = R.layout.bar_loader;
}
