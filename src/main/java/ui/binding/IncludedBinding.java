/*
 * Wraps the root of the layout included by LayoutFrameBinding, which must be a FrameLayout, in a
 * ViewBinding. No child views are looked up, so a missing child never makes bind fail.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the layout included by LayoutFrameBinding; only its root is used.
 */
public final class IncludedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private IncludedBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the FrameLayout that bind received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the root is not a FrameLayout.
        return new IncludedBinding((FrameLayout) rootView);
    }
}
