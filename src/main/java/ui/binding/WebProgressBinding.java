/*
 * Binds a web page screen of a progress bar, a toolbar and a wrapper web view under a constraint
 * layout root. Its fields match the web view binding, but the three lookups use web-page-specific
 * IDs, so a layout must carry these IDs rather than the other set. bind checks progress, toolbar
 * and web view in order and throws on the first one missing.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.casino.ui.wrapper.WrapperWebView;

import navigation.Ids;

public final class WebProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WrapperWebView webView;

    private WebProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
            @NonNull Toolbar toolbar, @NonNull WrapperWebView webView) {
        this.rootView = rootView;
        this.progress = progress;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebProgressBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // After a break, id holds the failed lookup's ID. For example, with the progress bar
        // present and no toolbar, the toolbar ID is reported and the web view is not searched.
        missingId: {
        id = Ids.web_page_progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
        break missingId;
    }

        id = Ids.web_page_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
        break missingId;
    }

        id = Ids.web_page_view;
        // A view under this ID that is not a wrapper web view fails here with ClassCastException,
        // before any null check.
        WrapperWebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
        break missingId;
    }

        // The root is cast only after all three children are found, so a wrong root class fails
        // last.
        return new WebProgressBinding((ConstraintLayout) rootView, progress, toolbar, webView);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
