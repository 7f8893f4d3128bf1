/*
 * Maps each route constant to its string value; the value, not the enum name, is the route's text
 * form, and the two often differ in case, separators or wording.
 */
package com.dravivo.data.casino.model.route

enum class RouteName(val value: String) {
    /**
     * Value is the digits 404 rather than a hyphenated word slug like the others.
     */
    NOT_FOUND("404"),
    ABOUT_US("about-us"),
    FAQ("faq"),
    TERMS_AND_CONDITIONS("terms-and-conditions"),
    NATIVE_TERMS_AND_CONDITIONS("native-terms-and-conditions"),
    TOURNAMENT_TERMS_AND_CONDITIONS("tournament-terms-and-conditions"),
    BONUS_TERMS_AND_CONDITIONS("bonus-terms-and-conditions"),
    PRIVACY_AND_COOKIES("privacy-and-cookies"),
    ITUNES_TERMS("itunes-terms"),
    /**
     * The values log-in, sports, player and more also appear in RouteParent, so one string can
     * match both a route and a parent.
     */
    LOG_IN("log-in"),
    SIGN_UP("sign-up"),
    SIGN_UP_NATIVE_OVERRIDE("sign-up-native-override"),
    FORGOT_PASSWORD("forgot-password"),
    PLAY("play"),
    PRACTICE("practice"),
    /**
     * Keeps an underscore where most values use hyphens, so separators must not be normalised when
     * matching.
     */
    GAME_DETAILS("game_details"),
    GAMES_TOP("games-top"),
    GAMES_ALL("games-all"),
    GAMES_SEARCH("games-search"),
    GAMES_PROVIDER("games-provider"),
    PROMOTIONS("promotions"),
    PROMOTIONS_DETAIL("promotions-detail"),
    LIVE_CASINO("live-casino"),
    GAMES_SLOTS("games-slots"),
    GAMES("games"),
    PLAYER("player"),
    REEL_RACES("reel-races"),
    PLAYER_VALUABLES("player-valuables"),
    SETTINGS("settings"),
    ACCOUNT_DETAILS("account-details"),
    NOTIFICATIONS("notifications"),
    REALITY_CHECK("reality-check"),
    PHONE_NUMBER_CHANGE("phone-number-change"),
    DEPOSIT("deposit"),
    DEPOSIT_SUCCESS("deposit-success"),
    DEPOSIT_FAILURE("deposit-failure"),
    WITHDRAW("withdraw"),
    WITHDRAW_SUCCESS("withdraw-success"),
    WITHDRAW_FAILURE("withdraw-failure"),
    HISTORY("history"),
    HISTORY_BETS("history-bets"),
    HISTORY_TRANSACTIONS_ANNUAL_OVERVIEW("history-transactions-annual-overview"),
    CHANGE_PASSWORD("change-password"),
    UNSUBSCRIBE("unsubscribe"),
    VERIFY_EMAIL("verify-email"),
    VERIFY_EMAIL_OLD("verify-email-old"),
    SPORTS("sports"),
    IDDQD("iddqd"),
    IDDQD_LIGHT("iddqd-light"),
    /**
     * Value spells okay while the constant says OK.
     */
    PLAY_OK("play-okay"),
    PLAY_OKAY_SETTINGS("play-okay-settings"),
    PLAY_OKAY_SETTINGS_REVIEW("play-okay-settings-review"),
    RETURN_FROM_GAME_NETENT("return-from-game-netent"),
    CHEST_OVERLAY_DEBUG("chest-overlay-debug"),
    CAMPAIGN_TERMS("campaign-terms"),
    MUST_DROP_JACKPOTS("must-drop-jackpots"),
    LIVE_CASINO_DETAILS("live-casino-details"),
    /**
     * The only value with a slash, nested under the play-okay-settings value.
     */
    PLAY_OKAY_SETTINGS_DEPOSIT_LIMITS("play-okay-settings/deposit-limits"),
    DK_LANDING("dk-landing"),
    /**
     * This and VALUABLES_V2 use camel case with no hyphens.
     */
    PLAYER_V2("playerV2"),
    VALUABLES_V2("valuablesV2"),
    MORE("more"),
    /**
     * Adds a payments prefix absent from the constant name.
     */
    PAY_AND_PLAY("payments-pay-and-play"),
    DOCUMENTS_VERIFICATION("documents-verification")
}
