/*
 * Binds the main screen under a constraint layout root: bottom navigation, left and right panels,
 * a fragment container, a progress bar and a wrapper web view. bind checks these six children in
 * that order. The first missing one ends the search with a NullPointerException naming its ID. A
 * caller gets either a binding with every reference set or no binding at all, so these fields need
 * no null checks.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.casino.ui.wrapper.WrapperWebView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import navigation.Ids;

public final class MainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    /**
     * Both side panels are required lookups, so a layout without either one fails in bind.
     */
    @NonNull
    public final FrameLayout leftPanel;

    @NonNull
    public final FrameLayout rightPanel;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WrapperWebView webView;

    private MainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation,
            @NonNull FrameLayout leftPanel, @NonNull FrameLayout rightPanel,
            @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progress,
            @NonNull WrapperWebView webView) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigation;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.fragmentContainer = fragmentContainer;
        this.progress = progress;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id is reassigned before every lookup. For example, if the left panel is present but the
        // right panel is absent, the checks stop there. The message is then built from the right
        // panel ID, and the fragment container, progress bar and web view are left unsearched.
        missingId: {
        id = Ids.bottom_navigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation == null) {
        break missingId;
    }

        id = Ids.left_panel;
        FrameLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
        if (leftPanel == null) {
        break missingId;
    }

        id = Ids.right_panel;
        FrameLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
        if (rightPanel == null) {
        break missingId;
    }

        id = Ids.fragment_container;
        // The generic lookup casts its result to the declared type, so a view of a different class
        // under this ID fails with ClassCastException instead of the missing-view error.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
        break missingId;
    }

        id = Ids.main_progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
        break missingId;
    }

        id = Ids.main_web_view;
        WrapperWebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
        break missingId;
    }

        // The root is cast to ConstraintLayout only here, after all six children were found.
        return new MainBinding((ConstraintLayout) rootView, bottomNavigation, leftPanel, rightPanel, fragmentContainer,
                progress, webView);
    }
        // getResourceName turns the numeric ID into its full resource name, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
