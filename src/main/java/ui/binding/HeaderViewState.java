/*
 * Binds a session summary header, whose root view is a TextView that also serves as its title, to
 * a binding object. bind casts the root and hands it in twice, so title and getRoot() refer to the
 * same view.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a session summary header, a TextView root that is also its title.
 */
public final class HeaderViewState implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private HeaderViewState(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderViewState bind(@NonNull View rootView) {
        // Throws ClassCastException when the inflated root is not a TextView; no child lookup is
        // needed.
        TextView title = (TextView) rootView;
        // The same view is passed as root and title, so changing title's text changes the root.
        return new HeaderViewState(title, title);
    }
}
