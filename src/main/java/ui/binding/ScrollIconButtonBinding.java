/*
 * Binds a scrolling screen with a button, an icon, a subtitle and a title under a scroll view
 * root. bind searches for them in that order and throws at the first missing child, naming its
 * resource. Button, subtitle and title use the same IDs as the linear icon bindings, but the icon
 * has its own scroll-specific ID, which a layout must also define to pass here.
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

public final class ScrollIconButtonBinding implements ViewBinding {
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

    private ScrollIconButtonBinding(@NonNull ScrollView rootView, @NonNull UnelevatedButton button,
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
    public static ScrollIconButtonBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id is written just before each search, so the thrown message always names the child that
        // returned null. For example, with the button found but no scroll icon, the icon ID is
        // reported and subtitle and title are never checked.
        missingId: {
        id = Ids.button;
        UnelevatedButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
        break missingId;
    }

        id = Ids.scroll_icon;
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

        // The ScrollView cast runs last, so the root class is only checked once every child
        // exists.
        return new ScrollIconButtonBinding((ScrollView) rootView, button, icon, subtitle, title);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
