/*
 * No-network holder that reuses the empty state's icon and text lookups unchanged.
 */
package stateview;

import android.view.View;

public class NoNetworkViewHolder extends EmptyViewHolder {
    public NoNetworkViewHolder(View view) {
        super(view);
    }
}
