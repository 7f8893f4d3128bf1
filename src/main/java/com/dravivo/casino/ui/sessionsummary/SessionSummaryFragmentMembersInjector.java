package com.dravivo.casino.ui.sessionsummary;

import app.currency.CurrencyFormatter;

public final class SessionSummaryFragmentMembersInjector {
  /**
   * Assigns the formatter straight to the fragment's currencyFormatter field, with no null check.
   */
  public static void injectFragmentDependency(SessionSummaryFragment instance,
      CurrencyFormatter fragmentDependency) {
    instance.currencyFormatter = fragmentDependency;
  }
}
