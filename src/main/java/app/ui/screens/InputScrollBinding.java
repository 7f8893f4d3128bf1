/*
 * Binds an inflated LinearLayout screen with a scrolling area, one TextInputLayout, an
 * UnelevatedButton, a TextButton, a Toolbar and a message TextView. bind looks up the six children
 * in order, and at the first null result throws a NullPointerException naming that id, so later
 * views are not checked. When all six are present, the root is cast to LinearLayout and handed
 * with the children to the private constructor.
 */
package app.ui.screens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.TextButton;
import com.dravivo.common.ui.component.button.UnelevatedButton;
import com.google.android.material.textfield.TextInputLayout;

import ids.ViewIds;

/**
 * Most ids here are the plain shared ones, such as primaryButton, textButton and inputLayout,
 * which other screens also bind.
 */
public final class InputScrollBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UnelevatedButton primaryButton;

    @NonNull
    public final TextButton textButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Filled from ViewIds.subtitleText, so the message text is the view other screens treat as
     * their subtitle.
     */
    @NonNull
    public final TextView messageText;

    private InputScrollBinding(@NonNull LinearLayout rootView,
            @NonNull UnelevatedButton primaryButton, @NonNull TextButton textButton,
            @NonNull TextInputLayout inputLayout, @NonNull ScrollView scrollView,
            @NonNull Toolbar toolbar, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.textButton = textButton;
        this.inputLayout = inputLayout;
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
    public static InputScrollBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Order decides the reported id: a layout lacking both the button and the input field
            // names the button id, as it is checked first.
            id = ViewIds.primaryButton;
            UnelevatedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.textButton;
            TextButton textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            // The single input field is read from ViewIds.inputLayout, not
            // ViewIds.formInputLayout.
            id = ViewIds.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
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

            // The messageText field takes its view from the subtitle id.
            id = ViewIds.subtitleText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast happens only after every child was found; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new InputScrollBinding((LinearLayout) rootView, primaryButton, textButton,
                    inputLayout, scrollView, toolbar, messageText);
        }
        // id was assigned just before the failing lookup, so the message names the first missing
        // view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
