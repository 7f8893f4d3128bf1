/*
 * Wraps an inflated form screen, a LinearLayout root with eleven child views: an ImageButton,
 * three TextButtons, an UnelevatedButton, a ConstraintLayout Group, two TextInputLayouts, a
 * ScrollView, a Toolbar and a TextView. bind looks the children up one by one in a fixed order,
 * setting id before each lookup. The first lookup that returns null breaks out of the labeled
 * block, so later views are never checked and only that one id appears in the NullPointerException
 * message. Only after all eleven are found is the root cast to LinearLayout and everything passed
 * to the private constructor.
 */
package app.ui.screens;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.TextButton;
import com.dravivo.common.ui.component.button.UnelevatedButton;
import com.google.android.material.textfield.TextInputLayout;

import ids.ViewIds;

/**
 * Several fields are found under ids whose names differ from the field names, so a layout change
 * must keep the ids listed in bind, not ones matching the fields.
 */
public final class FormScreenBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final TextButton textButton;

    @NonNull
    public final TextButton secondaryTextButton;

    @NonNull
    public final UnelevatedButton unelevatedButton;

    @NonNull
    public final TextButton tertiaryTextButton;

    /**
     * A ConstraintLayout Group holds no children of its own; it references other views by id, and
     * visibility set on it is applied to those views.
     */
    @NonNull
    public final Group group;

    /**
     * Filled from ViewIds.formInputLayout.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Filled from ViewIds.inputLayout, the id the single-input bindings use for their one input
     * field.
     */
    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Filled from ViewIds.subtitleText, the same id other screens bind as their subtitle.
     */
    @NonNull
    public final TextView messageText;

    private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageButton,
            @NonNull TextButton textButton, @NonNull TextButton secondaryTextButton,
            @NonNull UnelevatedButton unelevatedButton, @NonNull TextButton tertiaryTextButton,
            @NonNull Group group, @NonNull TextInputLayout inputLayout,
            @NonNull TextInputLayout secondInputLayout, @NonNull ScrollView scrollView,
            @NonNull Toolbar toolbar, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.textButton = textButton;
        this.secondaryTextButton = secondaryTextButton;
        this.unelevatedButton = unelevatedButton;
        this.tertiaryTextButton = tertiaryTextButton;
        this.group = group;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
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
    public static FormScreenBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Order matters for error reports: if both scrollView and toolbar were absent, the
            // exception would name the scrollView id, since that check comes first.
            id = ViewIds.imageButton;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            // The textButton field is read from ViewIds.formTextButton rather than
            // ViewIds.textButton.
            id = ViewIds.formTextButton;
            TextButton textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            id = ViewIds.secondaryTextButton;
            TextButton secondaryTextButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextButton == null) {
                break missingId;
            }

            id = ViewIds.unelevatedButton;
            UnelevatedButton unelevatedButton = ViewBindings.findChildViewById(rootView, id);
            if (unelevatedButton == null) {
                break missingId;
            }

            id = ViewIds.tertiaryTextButton;
            TextButton tertiaryTextButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryTextButton == null) {
                break missingId;
            }

            // Group is looked up like any other view, so the layout must give it this id even
            // though it draws nothing.
            id = ViewIds.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ViewIds.formInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // Two TextInputLayouts are bound, each from its own id; swapping these ids in the
            // layout would swap the two fields without any error.
            id = ViewIds.inputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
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

            id = ViewIds.subtitleText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so a wrong root type surfaces as ClassCastException
            // only after every child was found.
            return new FormScreenBinding((LinearLayout) rootView, imageButton, textButton,
                    secondaryTextButton, unelevatedButton, tertiaryTextButton, group, inputLayout,
                    secondInputLayout, scrollView, toolbar, messageText);
        }
        // Reached by any of the eleven breaks; id holds whichever id was assigned just before the
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
