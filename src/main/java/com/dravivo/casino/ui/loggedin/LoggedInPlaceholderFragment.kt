/*
 * An empty Fragment subclass that adds nothing to Fragment's defaults.
 */
package com.dravivo.casino.ui.loggedin

import androidx.fragment.app.Fragment

class LoggedInPlaceholderFragment : Fragment()
