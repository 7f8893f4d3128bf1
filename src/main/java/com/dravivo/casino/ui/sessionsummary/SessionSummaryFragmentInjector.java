package com.dravivo.casino.ui.sessionsummary;

/**
 * Hilt_SessionSummaryFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface SessionSummaryFragmentInjector {
  /** Injects dependencies into the given member. */
  void injectSessionSummaryFragment(SessionSummaryFragment member);
}
