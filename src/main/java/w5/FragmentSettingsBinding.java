/*
 * Gives typed access to a LinearLayout root and three views inside it: settingsToolbar, content
 * and web. bind finds each by id beneath the root it is given and stops at the first one that is
 * absent; with all three found it casts the root and hands them to the private constructor, and
 * getRoot returns that same root. An absent view ends in a NullPointerException naming its
 * resource.
 */
package w5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.casino.R;
import com.dravivo.casino.ui.wrapper.WrapperWebView;

/**
 * Binds the More section's settings, terms and PlayOK pages.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar settingsToolbar;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final WrapperWebView web;

    private FragmentSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar settingsToolbar, @NonNull FrameLayout content,
            @NonNull WrapperWebView web) {
        this.rootView = rootView;
        this.settingsToolbar = settingsToolbar;
        this.content = content;
        this.web = web;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view is reported by its resource name.
        int id;
        // A break here jumps past the constructor call straight to the error path below, so no
        // binding is ever built with a null field.
        missingId: {
            id = R.id.settingsToolbar;
            Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingsToolbar == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.web;
            WrapperWebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            return new FragmentSettingsBinding((LinearLayout) rootView, settingsToolbar, content,
                    web);
        }
        // id still holds the id of the lookup that failed; with both content and web absent, the
        // search stops at content, so only content is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
