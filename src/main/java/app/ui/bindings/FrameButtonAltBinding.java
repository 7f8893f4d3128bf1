/*
 * Gives typed access to a layout whose root is a FrameLayout holding one MaterialButton. inflate
 * builds the view tree from LayoutRes.frameButtonAlt and passes the root to bind. bind finds the
 * button by Ids.button and either wraps both views or throws a NullPointerException that names the
 * missing id. The constructor is private, so instances come from bind, either directly or through
 * inflate.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import navigation.Ids;
import navigation.LayoutRes;

public final class FrameButtonAltBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton button;

    private FrameButtonAltBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameButtonAltBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with the attach flag false lets the inflater take layout parameters from
        // parent without adding the view yet; attaching happens just below, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(LayoutRes.frameButtonAlt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameButtonAltBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = Ids.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException here, after the button was already found.
            return new FrameButtonAltBinding((FrameLayout)rootView, button);
        }
        // Reached only when the lookup returned null; getResourceName turns the numeric id into
        // its "package:type/entry" name, which the message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
