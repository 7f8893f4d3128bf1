/*
 * Exposes string resource ids from the app's R class as static fields, under the names screens
 * use. Besides display text, it holds per-build settings kept as strings: the market code, site
 * URL, cookie domain, API endpoints and enabled flags. Many labels have two names, snake_case and
 * camelCase, that share one id.
 */
package navigation;

import com.dravivo.casino.R;

/**
 * The app's strings, under the names its screens use.
 */
public final class StringRes {
    /**
     * Toolbar and tab titles for the games, sports and sign-up screens.
     */
    public static final int gamesTitle = R.string.games_title;
    public static final int sportsTitle = R.string.sports_title;
    public static final int signUpTitle = R.string.sign_up_title;
    public static final int bank_id_title = R.string.bank_id_title;
    /**
     * Labels for the session summary rows, from the login and slot titles down to the start and
     * end times.
     */
    public static final int session_summary_login_title = R.string.session_summary_login_title;
    public static final int session_summary_slot_title = R.string.session_summary_slot_title;
    public static final int session_summary_total_deposits = R.string.session_summary_total_deposits;
    public static final int session_summary_total_withdrawals = R.string.session_summary_total_withdrawals;
    public static final int session_summary_total_bets = R.string.session_summary_total_bets;
    public static final int session_summary_total_wins = R.string.session_summary_total_wins;
    public static final int session_summary_remaining_balance = R.string.session_summary_remaining_balance;
    public static final int session_summary_started_time = R.string.session_summary_started_time;
    public static final int session_summary_ended_time = R.string.session_summary_ended_time;
    /**
     * Build settings stored as string resources; callers read them as text and parse any value
     * that stands for a URL or a number.
     */
    public static final int marketCode = R.string.market_code;
    public static final int siteUrl = R.string.site_url;
    public static final int cookieDomain = R.string.cookie_domain;
    public static final int apiEndpoint = R.string.api_endpoint;
    public static final int authApiEndpoint = R.string.auth_api_endpoint;
    public static final int gatekeeperApiEndpoint = R.string.gatekeeper_api_endpoint;
    public static final int apiAppId = R.string.api_app_id;
    public static final int webSocketEndpoint = R.string.web_socket_endpoint;
    public static final int graphqlEndpoint = R.string.graphql_endpoint;
    public static final int firebaseEnvironment = R.string.firebase_environment;
    public static final int keycloakRealm = R.string.keycloak_realm;
    /**
     * Enabled flags are stored as strings, so callers must compare or parse the text to get a
     * boolean.
     */
    public static final int keycloakEnabled = R.string.keycloak_enabled;
    public static final int iddqdEnabled = R.string.iddqd_enabled;
    public static final int fabricEnabled = R.string.fabric_enabled;
    public static final int q = R.string.more_about_toolbar_title;
    public static final int r = R.string.more_faq_toolbar_title;
    public static final int settings_toolbar_title = R.string.settings_toolbar_title;
    public static final int terms_conditions_toolbar_title = R.string.terms_conditions_toolbar_title;
    public static final int playok_toolbar_title = R.string.playok_toolbar_title;
    public static final int playok_settings_toolbar_title = R.string.playok_settings_toolbar_title;
    /**
     * Section headings and item labels of the More menu, matched one to one by the icon_ fields in
     * WidgetIcons.
     */
    public static final int section_account = R.string.section_account;
    public static final int section_support = R.string.section_support;
    public static final int section_legal = R.string.section_legal;
    public static final int profile = R.string.profile;
    public static final int settings = R.string.settings;
    public static final int biometric_login = R.string.biometric_login;
    public static final int promotions = R.string.promotions;
    public static final int live_chat = R.string.live_chat;
    public static final int responsible_gaming = R.string.responsible_gaming;
    public static final int payments = R.string.payments;
    public static final int help = R.string.help;
    public static final int terms = R.string.terms;
    public static final int logout = R.string.logout;
    public static final int cancel = R.string.cancel;
    public static final int enable = R.string.enable;
    /**
     * Same id as enable; confirming biometrics uses the plain Enable label.
     */
    public static final int enableBiometricsConfirm = R.string.enable;
    public static final int disable = R.string.disable;
    /**
     * Same id as disable.
     */
    public static final int disableBiometricsConfirm = R.string.disable;
    public static final int enable_biometric_title = R.string.enable_biometric_title;
    /**
     * camelCase aliases of the biometric dialog strings on the lines around them; each pair shares
     * one id.
     */
    public static final int enableBiometricsTitle = R.string.enable_biometric_title;
    public static final int enable_biometric_message = R.string.enable_biometric_message;
    public static final int enableBiometricsMessage = R.string.enable_biometric_message;
    public static final int disable_biometric_title = R.string.disable_biometric_title;
    public static final int disableBiometricsTitle = R.string.disable_biometric_title;
    public static final int disable_biometric_message = R.string.disable_biometric_message;
    public static final int disableBiometricsMessage = R.string.disable_biometric_message;
    public static final int biometric_prompt_title = R.string.biometric_prompt_title;
    public static final int biometricPromptTitle = R.string.biometric_prompt_title;
    /**
     * Title of the chooser shown when the player picks an email app.
     */
    public static final int emailChooserTitle = R.string.email_chooser_title;
    public static final int update_required_title = R.string.update_required_title;
    public static final int update_required_description_play = R.string.update_required_description_play;
    /**
     * message and messageApi26 point to two texts, the general permissions message and the one for
     * API 26, so callers choose between them by Android version.
     */
    public static final int message = R.string.permissions_required_message;
    public static final int messageApi26 = R.string.permissions_required_message_api26;
    public static final int unknownSourcesMessage = R.string.unknown_sources_message;
    /**
     * Label of the action that opens the system settings.
     */
    public static final int openSettingsAction = R.string.open_settings;
}
