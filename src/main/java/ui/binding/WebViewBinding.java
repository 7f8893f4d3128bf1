/*
 * Binds a screen with a progress bar, a toolbar and a wrapper web view, rooted in a constraint
 * layout. It has the same fields as the web page binding but looks them up by its own three IDs,
 * in the order progress, toolbar, web view. The first missing child stops bind with a
 * NullPointerException naming that resource.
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

public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WrapperWebView webView;

    private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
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
    public static WebViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id is reassigned before each lookup. If the progress bar is missing, the error names the
        // progress ID and the toolbar and web view are never searched.
        missingId: {
        id = Ids.web_progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
        break missingId;
    }

        id = Ids.web_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
        break missingId;
    }

        id = Ids.web_view;
        // The generic lookup casts to the wrapper web view type, so a different view class under
        // this ID throws ClassCastException rather than the missing-view error.
        WrapperWebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
        break missingId;
    }

        // Only the ConstraintLayout cast of the root can still fail here, since every child was
        // found.
        return new WebViewBinding((ConstraintLayout) rootView, progress, toolbar, webView);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
