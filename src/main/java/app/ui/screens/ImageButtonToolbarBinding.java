/*
 * Binds an inflated LinearLayout screen that shows an image, two UnelevatedButtons and a Toolbar
 * with title and subtitle texts. bind resolves six children in order: the two buttons and the
 * image use ids prefixed imageButton, while toolbar, titleText and subtitleText use ids shared
 * with other screens. A null from any lookup stops the search and raises a NullPointerException
 * naming that id; otherwise the root is cast to LinearLayout and all views go to the private
 * constructor.
 */
package app.ui.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.UnelevatedButton;

import ids.ViewIds;

/**
 * The two buttons share the UnelevatedButton type, so only their ids tell them apart.
 */
public final class ImageButtonToolbarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UnelevatedButton primaryButton;

    @NonNull
    public final UnelevatedButton secondaryButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ImageButtonToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull UnelevatedButton primaryButton, @NonNull UnelevatedButton secondaryButton,
            @NonNull ImageView imageView, @NonNull Toolbar toolbar, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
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
    public static ImageButtonToolbarBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Lookups run primary button first, then secondary button, image, toolbar, title and
            // subtitle; if several are missing, the earliest in this order is the one reported.
            id = ViewIds.imageButtonPrimaryButton;
            UnelevatedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.imageButtonSecondaryButton;
            UnelevatedButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.imageButtonImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // ViewIds.toolbar, titleText and subtitleText are shared ids, so this layout must
            // declare those exact ids, not screen-specific ones.
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; a different root type throws
            // ClassCastException after all six views were found.
            return new ImageButtonToolbarBinding((LinearLayout) rootView, primaryButton,
                    secondaryButton, imageView, toolbar, titleText, subtitleText);
        }
        // id still holds the id assigned just before the lookup that returned null, so the message
        // names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
