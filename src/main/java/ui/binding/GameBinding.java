/*
 * Binds an already inflated game screen: a gesture-scaling root layout, a game web view inside it,
 * and a nested loader binding. bind looks up each required child by resource ID, in order. It then
 * either builds the binding or throws, naming the first ID it could not find. Every reference is
 * final, so a binding stays tied to the one view tree it was built from.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravivo.casino.ui.loggedin.game.webview.DravivoGameWebView;
import com.dravivo.common.ui.view.viewgroup.ScaleGestureLayout;

import navigation.Ids;

public final class GameBinding implements ViewBinding {
    @NonNull
    private final ScaleGestureLayout rootView;

    @NonNull
    public final ScaleGestureLayout scaleLayout;

    @NonNull
    public final DravivoGameWebView gameWebView;

    @NonNull
    public final LoaderBinding loader;

    private GameBinding(@NonNull ScaleGestureLayout rootView, @NonNull ScaleGestureLayout scaleLayout,
            @NonNull DravivoGameWebView gameWebView, @NonNull LoaderBinding loader) {
        this.rootView = rootView;
        this.scaleLayout = scaleLayout;
        this.gameWebView = gameWebView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public ScaleGestureLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id is set just before each lookup, so after a break it holds the ID that was not found,
        // and the message below names exactly that child.
        missingId: {
        // The cast runs before any lookup, so a root that is not a gesture-scaling layout fails
        // with ClassCastException, not with the missing-view error.
        ScaleGestureLayout scaleLayout = (ScaleGestureLayout) rootView;

        id = Ids.game_web_view;
        DravivoGameWebView gameWebView = ViewBindings.findChildViewById(rootView, id);
        if (gameWebView == null) {
        break missingId;
    }

        id = Ids.game_loader;
        View loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
        break missingId;
    }
        // Binding the loader runs that binding's own lookups; if one of its children is missing,
        // the nested call throws with the nested ID and never reaches this method's exception.
        LoaderBinding loaderBinding = LoaderBinding.bind(loader);

        return new GameBinding((ScaleGestureLayout) rootView, scaleLayout, gameWebView, loaderBinding);
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
