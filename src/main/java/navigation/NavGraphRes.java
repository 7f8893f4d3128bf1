/*
 * Holds the resource id of the logged-in navigation graph, which lives under R.xml.
 */
package navigation;

import com.dravivo.casino.R;

public final class NavGraphRes {
    public static final int loggedInGraph = R.xml.logged_in_graph;
}
