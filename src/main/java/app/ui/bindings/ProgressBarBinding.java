/*
 * Binds an already inflated view tree to the ProgressBar found under Ids.progressBar. bind is the
 * single entry point: it keeps the root as a plain View without any cast, and throws a
 * NullPointerException naming the id when the progress bar is not found below the root.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import navigation.Ids;

public final class ProgressBarBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressBarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = Ids.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is stored exactly as passed, so unlike the frame bindings any View type is
            // accepted as the root.
            return new ProgressBarBinding(rootView, progressBar);
        }
        // Only the single progress bar lookup can fail, so the id named here is always
        // Ids.progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
