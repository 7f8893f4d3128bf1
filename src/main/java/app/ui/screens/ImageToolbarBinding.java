/*
 * Binds an inflated LinearLayout screen containing an image, one UnelevatedButton and a Toolbar
 * with title and subtitle texts. bind resolves five views in order, reading the button and image
 * from ids prefixed imageToolbar and the toolbar and texts from ids shared across screens. Any
 * null lookup breaks out early and throws a NullPointerException with that view's resource name;
 * otherwise a binding is built over the LinearLayout root.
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
 * Every field is final and non-null once bind returns, because a missing view throws before the
 * constructor runs.
 */
public final class ImageToolbarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UnelevatedButton primaryButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ImageToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull UnelevatedButton primaryButton, @NonNull ImageView imageView,
            @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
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
    public static ImageToolbarBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Button and image come first; a layout lacking both reports the button id, since its
            // lookup fails first.
            id = ViewIds.imageToolbarPrimaryButton;
            UnelevatedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.imageToolbarImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The shared ViewIds.toolbar, titleText and subtitleText ids are looked up here just
            // as in the other image-toolbar screens.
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

            // The root is cast only after all five lookups succeed; a non-LinearLayout root then
            // throws ClassCastException.
            return new ImageToolbarBinding((LinearLayout) rootView, primaryButton, imageView,
                    toolbar, titleText, subtitleText);
        }
        // id was last set before the lookup that returned null, so it identifies exactly the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
