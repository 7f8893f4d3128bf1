/*
 * Binds a button, an icon, a subtitle and a title under a linear layout root, using the same four
 * IDs as the linear icon button binding. Because the IDs match, a layout that defines them
 * satisfies both bindings. bind fills the children in order and throws at the first absent one,
 * naming its resource.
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

public final class LinearIconTextBinding implements ViewBinding {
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

    private LinearIconTextBinding(@NonNull LinearLayout rootView, @NonNull UnelevatedButton button,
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
    public static LinearIconTextBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // The lookup order only decides which ID gets reported. If both icon and title are
        // missing, the error names the icon ID, because icon is checked first and the block is
        // left at once.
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

        // Every field is non-null from here on, since any null lookup left the block before
        // construction. The LinearLayout cast is the last check that can fail.
        return new LinearIconTextBinding((LinearLayout) rootView, button, icon, subtitle, title);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
