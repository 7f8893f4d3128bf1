/*
 * Exposes the authentication screens' view ids and navigation action ids as static int fields,
 * each copied from the app's R class, so screens refer to them through this class. Several action
 * fields hold the same resource id under different names, so any of those names can be used
 * wherever an id is compared or passed to navigation.
 */
package ids;

import com.dravivo.casino.R;

/**
 * The authentication screens' view ids and navigation action ids.
 */
public final class ViewIds {
    /**
     * The button, input, toolbar and text fields name views inside the authentication layouts; a
     * lookup only finds one in a layout that declares that id.
     */
    public static final int firstButton = R.id.firstButton;
    public static final int secondButton = R.id.secondButton;
    public static final int thirdButton = R.id.thirdButton;
    public static final int formInputLayout = R.id.formInputLayout;
    public static final int formTextButton = R.id.formTextButton;
    public static final int group = R.id.group;
    public static final int imageButton = R.id.imageButton;
    public static final int imageButtonImageView = R.id.imageButtonImageView;
    public static final int imageButtonPrimaryButton = R.id.imageButtonPrimaryButton;
    public static final int imageButtonSecondaryButton = R.id.imageButtonSecondaryButton;
    public static final int imageToolbarAltImageView = R.id.imageToolbarAltImageView;
    public static final int imageToolbarAltPrimaryButton = R.id.imageToolbarAltPrimaryButton;
    public static final int imageToolbarImageView = R.id.imageToolbarImageView;
    public static final int imageToolbarPrimaryButton = R.id.imageToolbarPrimaryButton;
    public static final int imageToolbarSecondImageView = R.id.imageToolbarSecondImageView;
    public static final int imageToolbarSecondPrimaryButton = R.id.imageToolbarSecondPrimaryButton;
    public static final int inputLayout = R.id.inputLayout;
    public static final int loadingIndicator = R.id.loadingIndicator;
    public static final int primaryButton = R.id.primaryButton;
    public static final int scrollTitleText = R.id.scrollTitleText;
    public static final int scrollView = R.id.scrollView;
    public static final int secondaryTextButton = R.id.secondaryTextButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tertiaryTextButton = R.id.tertiaryTextButton;
    public static final int textButton = R.id.textButton;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int unelevatedButton = R.id.unelevatedButton;

    /** Navigation actions; each destination's action of that id decides where it leads. */
    public static final int login = R.id.action_login;
    /**
     * actionLogin and loginActionId hold the same value as login, so comparing a received action
     * id with any of the three matches the others too.
     */
    public static final int actionLogin = R.id.action_login;
    public static final int loginActionId = R.id.action_login;
    public static final int biometricSetup = R.id.action_biometric_setup;
    /**
     * Same value as biometricSetup; the two names can be swapped freely.
     */
    public static final int actionBiometricSetup = R.id.action_biometric_setup;
    public static final int kycRequired = R.id.action_kyc_required;
    /**
     * Same value as kycRequired.
     */
    public static final int actionKycRequired = R.id.action_kyc_required;
    /**
     * A separate resource, action_login_error, with a single name; it does not share the login
     * action's id.
     */
    public static final int actionLoginError = R.id.action_login_error;
    /**
     * noAction, actionDefault and defaultActionId all hold the action_default id.
     */
    public static final int noAction = R.id.action_default;
    public static final int actionDefault = R.id.action_default;
    public static final int defaultActionId = R.id.action_default;
    /**
     * The only field in this class that holds action_close.
     */
    public static final int closeActionId = R.id.action_close;
}
