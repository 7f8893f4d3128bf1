/*
 * Binds a scrolling screen holding a button, an icon, a subtitle and a title, rooted in a scroll
 * view. The button and icon use IDs specific to this layout, while subtitle and title share the
 * common IDs. bind checks them in that order. The first missing child stops the search and is
 * reported by resource name in a NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.UnelevatedButton;

import navigation.Ids;

public final class ScrollIconTextBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final UnelevatedButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ScrollIconTextBinding(@NonNull ScrollView rootView, @NonNull UnelevatedButton button,
            @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollIconTextBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // A break skips every later lookup. For example, if the button exists but the icon does
        // not, the error carries the icon ID and subtitle and title stay unsearched.
        missingId: {
        id = Ids.scroll_text_button;
        // The generic lookup casts to the button type, so a view of another class with this ID
        // throws ClassCastException instead of the missing-view error.
        UnelevatedButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
        break missingId;
    }

        id = Ids.scroll_text_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
        break missingId;
    }

        id = Ids.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
        break missingId;
    }

        id = Ids.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
        break missingId;
    }

        // All four children were found by this point, and only the ScrollView cast of the root can
        // still fail.
        return new ScrollIconTextBinding((ScrollView) rootView, button, icon, subtitle, title);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
