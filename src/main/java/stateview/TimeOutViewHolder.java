/*
 * Timeout holder that reuses the empty state's icon and text lookups unchanged.
 */
package stateview;

import android.view.View;

public class TimeOutViewHolder extends EmptyViewHolder {
    public TimeOutViewHolder(View view) {
        super(view);
    }
}
