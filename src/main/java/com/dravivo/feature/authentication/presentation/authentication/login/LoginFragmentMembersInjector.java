/*
 * Sets a LoginFragment's siteKeyProvider field directly, so that field cannot be private; no null
 * check is made.
 */
package com.dravivo.feature.authentication.presentation.authentication.login;

import app.network6.SiteKeyProvider;

public final class LoginFragmentMembersInjector {
  public static void injectSiteKeyProvider(LoginFragment fragment, SiteKeyProvider siteKeyProvider) {
    fragment.siteKeyProvider = siteKeyProvider;
  }
}
