/*
 * Error-state holder that reuses the empty state's icon and text lookups unchanged.
 */
package stateview;

import android.view.View;

public class ErrorViewHolder extends EmptyViewHolder {
    public ErrorViewHolder(View view) {
        super(view);
    }
}
