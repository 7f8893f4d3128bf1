/*
 * Binds an inflated LinearLayout screen whose scroll area holds three UnelevatedButtons and a
 * TextButton under a Toolbar with title and subtitle texts. bind looks up all eight children in a
 * fixed order, assigning id before each lookup. The first null result breaks out of the labeled
 * block and produces a NullPointerException naming that id, so any later missing views go
 * unreported. Only with all eight found is the root cast to LinearLayout and the binding built.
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

import ids.ViewIds;

/**
 * The three UnelevatedButtons share a type, so only the ids firstButton, secondButton and
 * thirdButton decide which field gets which view.
 */
public final class ScrollButtonsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UnelevatedButton firstButton;

    @NonNull
    public final UnelevatedButton secondButton;

    @NonNull
    public final TextButton textButton;

    @NonNull
    public final UnelevatedButton thirdButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Filled from ViewIds.scrollTitleText, not the shared ViewIds.titleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from the shared ViewIds.subtitleText.
     */
    @NonNull
    public final TextView subtitleText;

    private ScrollButtonsBinding(@NonNull LinearLayout rootView,
            @NonNull UnelevatedButton firstButton, @NonNull UnelevatedButton secondButton,
            @NonNull TextButton textButton, @NonNull UnelevatedButton thirdButton,
            @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textButton = textButton;
        this.thirdButton = thirdButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollButtonsBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Lookup order runs first, second, text and third button, then scroll view, toolbar,
            // title and subtitle; a layout missing both the second and third buttons reports the
            // second.
            id = ViewIds.firstButton;
            UnelevatedButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.secondButton;
            UnelevatedButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.textButton;
            TextButton textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            // The text button is checked between the second and third buttons, so a missing text
            // button stops the search before the third button is looked up.
            id = ViewIds.thirdButton;
            UnelevatedButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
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

            // The title uses an id specific to this screen while the toolbar and subtitle use
            // shared ids, so renaming the shared title id in this layout would break the lookup.
            id = ViewIds.scrollTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; any other type throws
            // ClassCastException once all eight children were found.
            return new ScrollButtonsBinding((LinearLayout) rootView, firstButton, secondButton,
                    textButton, thirdButton, scrollView, toolbar, titleText, subtitleText);
        }
        // Reached from any of the eight breaks; id names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
