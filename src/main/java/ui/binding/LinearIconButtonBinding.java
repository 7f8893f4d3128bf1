/*
 * Binds a linear layout that holds a button, an icon, and title and subtitle texts. bind looks up
 * the four children in a fixed order and stops at the first missing one. It reports that child's
 * resource name in a NullPointerException. The root is cast to LinearLayout only when the binding
 * is built, after every lookup has succeeded.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.UnelevatedButton;

import navigation.Ids;

public final class LinearIconButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UnelevatedButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private LinearIconButtonBinding(@NonNull LinearLayout rootView, @NonNull UnelevatedButton button,
            @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearIconButtonBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // Because id is assigned just before each lookup, the error always names the child whose
        // lookup returned null. For example, if button and icon are found but subtitle is not, the
        // message names the subtitle ID and title is never searched.
        missingId: {
        id = Ids.button;
        UnelevatedButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
        break missingId;
    }

        id = Ids.icon;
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

        // A root that is not a LinearLayout fails here with ClassCastException, but only after all
        // four children were found.
        return new LinearIconButtonBinding((LinearLayout) rootView, button, icon, subtitle, title);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
