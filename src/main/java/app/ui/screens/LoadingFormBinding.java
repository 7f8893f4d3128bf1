/*
 * Binds an inflated LinearLayout form that shows a ContentLoadingProgressBar next to an input
 * field, an UnelevatedButton, a ScrollView, a Toolbar and a message TextView. bind resolves the
 * six children in order; the first null lookup breaks out and the resulting NullPointerException
 * names only that id. With every child found, the root is cast to LinearLayout and passed with
 * them to the private constructor.
 */
package app.ui.screens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.UnelevatedButton;
import com.google.android.material.textfield.TextInputLayout;

import ids.ViewIds;

/**
 * Field names here do not always match the ids they are loaded from, so check bind before renaming
 * ids in the layout.
 */
public final class LoadingFormBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from ViewIds.primaryButton.
     */
    @NonNull
    public final UnelevatedButton button;

    /**
     * Filled from ViewIds.formInputLayout.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * ContentLoadingProgressBar is an androidx ProgressBar that can delay showing and hiding; the
     * binding holds it without calling either.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingIndicator;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView messageText;

    private LoadingFormBinding(@NonNull LinearLayout rootView, @NonNull UnelevatedButton button,
            @NonNull TextInputLayout inputLayout,
            @NonNull ContentLoadingProgressBar loadingIndicator, @NonNull ScrollView scrollView,
            @NonNull Toolbar toolbar, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.button = button;
        this.inputLayout = inputLayout;
        this.loadingIndicator = loadingIndicator;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingFormBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // The button is checked first; if it is absent, the input, loading indicator and the
            // rest are not looked up.
            id = ViewIds.primaryButton;
            UnelevatedButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.formInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The view under ViewIds.loadingIndicator must be a ContentLoadingProgressBar for the
            // assignment to this typed local to hold.
            id = ViewIds.loadingIndicator;
            ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The messageText field reads the view with the shared subtitle id.
            id = ViewIds.subtitleText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // A wrong root type fails here with ClassCastException, after all six lookups
            // succeeded.
            return new LoadingFormBinding((LinearLayout) rootView, button, inputLayout,
                    loadingIndicator, scrollView, toolbar, messageText);
        }
        // id holds whichever id was set before the lookup that returned null, so the message
        // reports that view by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
