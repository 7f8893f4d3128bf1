/*
 * Binds a session summary row: a LinearLayout root holding two TextViews, found by the ids label
 * and value. bind looks up both children in turn and fails on the first one that is missing,
 * naming its resource in the exception. The fields are final, so a binding always refers to the
 * views found at bind time.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.Ids;

/**
 * Binds a session summary row: its label and value.
 */
public final class ViewState implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    private ViewState(@NonNull LinearLayout rootView, @NonNull TextView label,
            @NonNull TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewState bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        // Breaking out of this labelled block skips the return and reaches the throw, with id left
        // on the view that was not found.
        missingId: {
            id = Ids.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // id is overwritten only after label has been found, so if value is missing, say, the
            // message names value's resource.
            id = Ids.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Both children exist; the root is then cast to LinearLayout, and a root of any other
            // type throws ClassCastException.
            return new ViewState((LinearLayout) rootView, label, value);
        }
        // getResourceName turns the id back into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
