/*
 * Assigns the given CurrencyFormatter directly to the fragment's currencyFormatter field, without
 * checking its value.
 */
package com.dravivo.casino.ui.sessionsummary;

import app.currency.CurrencyFormatter;

public final class SessionSummaryFragmentMembersInjector {
  public static void injectCurrencyFormatter(SessionSummaryFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
