/*
 * Inflates or binds a frame layout whose one required child is an included sub-layout with its own
 * binding. Both inflate overloads end in bind, so every entry point runs the same lookup and the
 * same missing-view check. getRoot and frameLayout return the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.Ids;
import navigation.LayoutRes;

public final class LayoutFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final IncludedBinding included;

    private LayoutFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull IncludedBinding included) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.included = included;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always passed to the inflater as false so that it returns the inflated
        // layout root; bind needs that view, not the parent.
        View root = inflater.inflate(LayoutRes.layout_frame, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFrameBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        missingId: {
        FrameLayout frameLayout = (FrameLayout) rootView;

        id = Ids.included_content;
        View included = ViewBindings.findChildViewById(rootView, id);
        if (included == null) {
        break missingId;
    }
        // The included view is bound as a nested binding; any child missing inside it throws from
        // that call, with the nested ID.
        IncludedBinding includedBinding = IncludedBinding.bind(included);

        return new LayoutFrameBinding((FrameLayout) rootView, frameLayout, includedBinding);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
