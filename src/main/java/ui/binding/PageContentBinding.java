/*
 * Binds a page rooted in a coordinator layout, with a content area, a divider, an image, two
 * buttons, and title and subtitle texts. bind looks up seven children by ID in order and takes the
 * root itself as the coordinator field. rootView and coordinator are therefore always the same
 * object. Any missing child stops the lookups and raises a NullPointerException carrying that
 * child's resource name.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.Ids;

public final class PageContentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Typed only as View, so any view class with the divider ID passes bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * Not a child view; bind sets it to the root, exposing the root under a second name.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private PageContentBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout content,
            @NonNull View divider, @NonNull ImageView image, @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton, @NonNull CoordinatorLayout coordinator,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.divider = divider;
        this.image = image;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coordinator = coordinator;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageContentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id tracks the current lookup, so a break reports whichever of the seven IDs came back
        // null first. For example, a missing image is reported even if both buttons are also
        // absent, because they are never searched.
        missingId: {
        id = Ids.content;
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
        break missingId;
    }

        id = Ids.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
        break missingId;
    }

        id = Ids.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
        break missingId;
    }

        id = Ids.primary_button;
        AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
        break missingId;
    }

        id = Ids.secondary_button;
        AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
        break missingId;
    }

        // This cast comes after five lookups. A root that is not a coordinator layout therefore
        // throws ClassCastException only if content, divider, image and both buttons were found;
        // if any of those is missing, the missing-view error comes first.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

        // The subtitle uses a page-specific ID, while the title below uses the shared title ID, so
        // the layout must define both for bind to succeed.
        id = Ids.page_subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
        break missingId;
    }

        id = Ids.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
        break missingId;
    }

        // The root is cast again for the constructor; this cannot fail, because the same cast
        // already succeeded above.
        return new PageContentBinding((CoordinatorLayout) rootView, content, divider, image, primaryButton,
                secondaryButton, coordinator, subtitle, title);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
