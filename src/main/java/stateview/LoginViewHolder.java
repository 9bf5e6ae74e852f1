/*
 * Login-state holder that reuses the empty state's icon and text lookups unchanged.
 */
package stateview;

import android.view.View;

public class LoginViewHolder extends EmptyViewHolder {
    public LoginViewHolder(View view) {
        super(view);
    }
}
