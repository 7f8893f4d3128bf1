/*
 * Binds a scrolling text screen with a button, a description and a title under a scroll view root.
 * All three are found through IDs specific to this layout, checked in order: button, description,
 * title. A missing child ends bind with a NullPointerException that names its resource.
 */
package ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.UnelevatedButton;

import navigation.Ids;

public final class ScrollTextButtonBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final UnelevatedButton button;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    private ScrollTextButtonBinding(@NonNull ScrollView rootView, @NonNull UnelevatedButton button,
            @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollTextButtonBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id always holds the ID of the most recent lookup. If the description is absent, the
        // message names the description ID and the title is never searched.
        missingId: {
        id = Ids.text_button;
        // A view of a different class under this ID fails with ClassCastException from the generic
        // lookup, not with the missing-view error.
        UnelevatedButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
        break missingId;
    }

        id = Ids.text_description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
        break missingId;
    }

        id = Ids.text_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
        break missingId;
    }

        // The root is cast to ScrollView only after all three children are found, so a wrong root
        // type is detected last.
        return new ScrollTextButtonBinding((ScrollView) rootView, button, description, title);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
