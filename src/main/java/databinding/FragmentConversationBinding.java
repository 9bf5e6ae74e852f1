/*
 * Binds the fragment_conversation layout, whose root view is itself a RecyclerView. The only
 * inflate overload takes a parent and an attach flag, and then calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout fragment_conversation (written as the generated class would be).
 */
public final class FragmentConversationBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentConversationBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams for the RecyclerView root; attaching separately keeps
        // the root itself for bind. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConversationBinding bind(@NonNull View rootView) {
        // No child lookup happens here: one cast of the root fills both fields, and it throws
        // ClassCastException if the view is not a RecyclerView.
        return new FragmentConversationBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
