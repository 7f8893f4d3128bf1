/*
 * Holds the views of an inflated layout whose root is a LinearLayout: its toolbar, its container
 * and its WrapperWebView, each found by id. The static bind looks the three up under the given
 * root in that order and, only when all are found, casts the root and passes everything to the
 * private constructor; getRoot then returns that root. The first id with no matching view is
 * turned into its resource name and thrown as a NullPointerException.
 */
package w5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.casino.R;
import com.dravivo.casino.ui.wrapper.WrapperWebView;

/**
 * Binds the More section's about and FAQ pages.
 */
public final class AboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final WrapperWebView webView;

    private AboutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull FrameLayout container, @NonNull WrapperWebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block, skipping the later lookups and the return,
        // with id still set to the view that was missing.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.webView;
            WrapperWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new AboutBinding((LinearLayout) rootView, toolbar, container, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
