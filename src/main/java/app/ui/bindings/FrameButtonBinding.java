/*
 * Binds a FrameLayout-rooted layout with a single MaterialButton, inflated from
 * LayoutRes.frameButton. inflate creates the tree and always routes through bind, which looks up
 * the button under Ids.button. bind returns a new binding holding the root and button, or throws a
 * NullPointerException naming the id if the button is absent. The button and root are final, so a
 * binding keeps the views it was built with.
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

public final class FrameButtonBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton button;

    private FrameButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but not attaching gives the root layout parameters suited to
        // parent; the manual addView then attaches it, which fails if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(LayoutRes.frameButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameButtonBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = Ids.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Only a FrameLayout root passes this cast; the button has to be found first, so a
            // missing button is reported before a wrong root type.
            return new FrameButtonBinding((FrameLayout)rootView, button);
        }
        // The label break lands here with id still set to Ids.button, so the message reads
        // "Missing required view with ID: " followed by that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
