/*
 * Binds a settings row made of an icon, a material switch and a title, with a coordinator layout
 * root. bind looks each child up by its switch-specific ID in that order and throws on the first
 * absent one, naming it. The root is cast to a coordinator layout only after all three children
 * are found.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import navigation.Ids;

public final class SwitchSettingsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SwitchMaterial toggle;

    @NonNull
    public final TextView title;

    private SwitchSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView icon,
            @NonNull SwitchMaterial toggle, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.toggle = toggle;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchSettingsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // Because id is set before each search, a missing switch is reported by its own ID even
        // when the title is also missing, since the title lookup never runs.
        missingId: {
        id = Ids.switch_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
        break missingId;
    }

        id = Ids.switch_toggle;
        // The generic lookup casts to the material switch type, so a plain view under this ID
        // throws ClassCastException instead of returning null.
        SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
        if (toggle == null) {
        break missingId;
    }

        id = Ids.switch_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
        break missingId;
    }

        // Reaching this line means icon, switch and title were all found, so only the root cast
        // can still fail.
        return new SwitchSettingsBinding((CoordinatorLayout) rootView, icon, toggle, title);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
