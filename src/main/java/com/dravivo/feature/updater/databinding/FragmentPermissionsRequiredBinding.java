/*
 * Holds typed references to the install permission screen's views, found by bind in an already
 * inflated root. bind checks toolbar, scrollView, message and continueButton in that order, stops
 * at the first one it cannot find and throws with that view's resource name. When all four are
 * found, it wraps them with the root, which must be a LinearLayout because it is cast without a
 * check.
 */
package com.dravivo.feature.updater.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.common.ui.component.button.UnelevatedButton;
import com.dravivo.feature.updater.R;

/**
 * Binds the install permission screen.
 */
public final class FragmentPermissionsRequiredBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The scrolling container that holds the screen's content.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView message;

    /**
     * An UnelevatedButton from the common UI components.
     */
    @NonNull
    public final UnelevatedButton continueButton;

    private FragmentPermissionsRequiredBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar toolbar, @NonNull ScrollView scrollView, @NonNull TextView message,
            @NonNull UnelevatedButton continueButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.message = message;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermissionsRequiredBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        // The first lookup that returns null breaks out of this block. The lookups after it are
        // skipped, and id is left holding the missing view's id.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.continueButton;
            UnelevatedButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // Runs only when all four views exist. A root of another type throws
            // ClassCastException here.
            return new FragmentPermissionsRequiredBinding((LinearLayout) rootView, toolbar,
                    scrollView, message, continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without message fails with a message ending in ":id/message". Only the first
        // missing view is named, even if others are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
