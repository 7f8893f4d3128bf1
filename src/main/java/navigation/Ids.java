/*
 * Exposes view ids from the app's R class as static fields, under the names the screens and
 * bindings use. Some fields give a camelCase name to a resource with a snake_case name, and
 * several fields are aliases that share one id. One field takes its id from the Material
 * Components library instead of the app's resources.
 */
package navigation;

import com.dravivo.casino.R;

/**
 * The app's view and navigation ids, under the names its screens and bindings use.
 */
public final class Ids {
    public static final int bar_loader = R.id.bar_loader;
    public static final int bottom_navigation = R.id.bottom_navigation;
    public static final int button = R.id.button;
    /**
     * The field name is camelCase but the resource is progress_bar.
     */
    public static final int progressBar = R.id.progress_bar;
    public static final int content = R.id.content;
    public static final int divider = R.id.divider;
    public static final int fragment_container = R.id.fragment_container;
    /**
     * Same id as fragment_container, so a lookup under either name finds the same view.
     */
    public static final int navHostContainer = R.id.fragment_container;
    public static final int game_loader = R.id.game_loader;
    public static final int game_web_view = R.id.game_web_view;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    /**
     * label and value are the two child ids ViewState.bind looks up in a row; renaming either
     * resource makes that binding throw.
     */
    public static final int label = R.id.label;
    public static final int value = R.id.value;
    public static final int included_content = R.id.included_content;
    public static final int left_panel = R.id.left_panel;
    public static final int list_toolbar = R.id.list_toolbar;
    public static final int loader_title = R.id.loader_title;
    public static final int main_progress = R.id.main_progress;
    public static final int main_web_view = R.id.main_web_view;
    public static final int page_subtitle = R.id.page_subtitle;
    public static final int primary_button = R.id.primary_button;
    public static final int recycler_view = R.id.recycler_view;
    public static final int right_panel = R.id.right_panel;
    public static final int scroll_icon = R.id.scroll_icon;
    public static final int scroll_text_button = R.id.scroll_text_button;
    public static final int scroll_text_icon = R.id.scroll_text_icon;
    public static final int secondary_button = R.id.secondary_button;
    public static final int subtitle = R.id.subtitle;
    public static final int switch_icon = R.id.switch_icon;
    public static final int switch_title = R.id.switch_title;
    public static final int switch_toggle = R.id.switch_toggle;
    public static final int text_button = R.id.text_button;
    public static final int text_description = R.id.text_description;
    public static final int text_title = R.id.text_title;
    public static final int title = R.id.title;
    public static final int web_page_progress = R.id.web_page_progress;
    public static final int web_page_toolbar = R.id.web_page_toolbar;
    public static final int web_page_view = R.id.web_page_view;
    public static final int web_progress = R.id.web_progress;
    public static final int web_toolbar = R.id.web_toolbar;
    public static final int web_view = R.id.web_view;
    /**
     * Ids of the four bottom navigation items, which match menu item ids rather than layout views.
     */
    public static final int navGames = R.id.nav_games;
    public static final int navWallet = R.id.nav_wallet;
    public static final int navPlayer = R.id.nav_player;
    public static final int navMore = R.id.nav_more;
    /** The activity's navigation host, under the three names its callers use. */
    public static final int navHostFragment = R.id.nav_host_fragment;
    public static final int nav_host_fragment = R.id.nav_host_fragment;
    public static final int nav_host = R.id.nav_host_fragment;
    /** The More section's router container, under the names its callers use. */
    public static final int router_view = R.id.router_view;
    public static final int X = R.id.router_view;
    public static final int root_navigation = R.id.router_view;
    /**
     * The field name differs from its resource, updaterFragment.
     */
    public static final int updaterStart = R.id.updaterFragment;
    /**
     * Taken from the Material library's R class: design_bottom_sheet is the id of the container
     * view that holds a bottom sheet dialog's content.
     */
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
}
