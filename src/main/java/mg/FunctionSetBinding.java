/*
 * Gives typed access to the function_set layout, a LinearLayout with a toolbar, a back TextView,
 * an auth status label, a disturb ImageView and a series of LinearLayout rows. The inflate
 * overloads create the tree and pass its root to bind. bind differs from the other bindings here:
 * it resolves every child one at a time and stops at the first missing id with a
 * NullPointerException that names the resource. Only after all seventeen children are found does
 * it call the constructor. As a result, every non-root field of a returned binding is non-null.
 */
package mg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.chengz.czapp.R;

/**
 * ViewBinding of layout function_set (written as the generated class would be).
 */
public final class FunctionSetBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView back;

    @NonNull
    public final LinearLayout authentication;

    @NonNull
    public final TextView authStatus;

    @NonNull
    public final LinearLayout chargeSettings;

    @NonNull
    public final LinearLayout privateSetting;

    @NonNull
    public final LinearLayout mobileShowConfig;

    @NonNull
    public final LinearLayout circle;

    @NonNull
    public final LinearLayout sayHi;

    @NonNull
    public final LinearLayout greeting;

    @NonNull
    public final LinearLayout hiddenItem;

    /**
     * Typed as ImageView rather than a switch widget, so any on or off state has to be shown by
     * changing its image.
     */
    @NonNull
    public final ImageView disturbSwitch;

    @NonNull
    public final LinearLayout inviteFriends;

    @NonNull
    public final LinearLayout newInvite;

    @NonNull
    public final LinearLayout reserve;

    @NonNull
    public final LinearLayout agreementSet;

    @NonNull
    public final LinearLayout setting;

    /**
     * Only stores the references. All lookups and null checks have already run in bind.
     */
    private FunctionSetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout toolbar, @NonNull TextView back, @NonNull LinearLayout authentication, @NonNull TextView authStatus, @NonNull LinearLayout chargeSettings, @NonNull LinearLayout privateSetting, @NonNull LinearLayout mobileShowConfig, @NonNull LinearLayout circle, @NonNull LinearLayout sayHi, @NonNull LinearLayout greeting, @NonNull LinearLayout hiddenItem, @NonNull ImageView disturbSwitch, @NonNull LinearLayout inviteFriends, @NonNull LinearLayout newInvite, @NonNull LinearLayout reserve, @NonNull LinearLayout agreementSet, @NonNull LinearLayout setting) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.back = back;
        this.authentication = authentication;
        this.authStatus = authStatus;
        this.chargeSettings = chargeSettings;
        this.privateSetting = privateSetting;
        this.mobileShowConfig = mobileShowConfig;
        this.circle = circle;
        this.sayHi = sayHi;
        this.greeting = greeting;
        this.hiddenItem = hiddenItem;
        this.disturbSwitch = disturbSwitch;
        this.inviteFriends = inviteFriends;
        this.newInvite = newInvite;
        this.reserve = reserve;
        this.agreementSet = agreementSet;
        this.setting = setting;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A detached inflate. The root has no container layout params until the caller adds it to a
     * parent.
     */
    @NonNull
    public static FunctionSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunctionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. Because attachToRoot is false, the
        // inflater returns the layout root rather than parent, and bind depends on that.
        View root = inflater.inflate(R.layout.function_set, parent, false);
        // When this flag is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunctionSetBinding bind(@NonNull View rootView) {
        // Each lookup is followed at once by a null check, so the first missing view in this order
        // is the one reported. For example, if both auth_status and setting were absent, the error
        // would name auth_status. Assigning the result to a RelativeLayout variable means a view
        // of another type throws ClassCastException at this line instead.
        RelativeLayout toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName turns the integer id into its full resource name, so the message
            // identifies the missing view by name instead of by number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TextView back = rootView.findViewById(R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back));
        }
        LinearLayout authentication = rootView.findViewById(R.id.authentication);
        if (authentication == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.authentication));
        }
        TextView authStatus = rootView.findViewById(R.id.auth_status);
        if (authStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.auth_status));
        }
        LinearLayout chargeSettings = rootView.findViewById(R.id.charge_settings);
        if (chargeSettings == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.charge_settings));
        }
        LinearLayout privateSetting = rootView.findViewById(R.id.private_setting);
        if (privateSetting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.private_setting));
        }
        LinearLayout mobileShowConfig = rootView.findViewById(R.id.mobile_show_config);
        if (mobileShowConfig == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mobile_show_config));
        }
        LinearLayout circle = rootView.findViewById(R.id.circle);
        if (circle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circle));
        }
        LinearLayout sayHi = rootView.findViewById(R.id.say_hi);
        if (sayHi == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.say_hi));
        }
        LinearLayout greeting = rootView.findViewById(R.id.greeting);
        if (greeting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.greeting));
        }
        LinearLayout hiddenItem = rootView.findViewById(R.id.hidden_item);
        if (hiddenItem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hidden_item));
        }
        ImageView disturbSwitch = rootView.findViewById(R.id.disturb_switch);
        if (disturbSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.disturb_switch));
        }
        LinearLayout inviteFriends = rootView.findViewById(R.id.invite_friends);
        if (inviteFriends == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.invite_friends));
        }
        LinearLayout newInvite = rootView.findViewById(R.id.new_invite);
        if (newInvite == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.new_invite));
        }
        LinearLayout reserve = rootView.findViewById(R.id.reserve);
        if (reserve == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reserve));
        }
        LinearLayout agreementSet = rootView.findViewById(R.id.agreement_set);
        if (agreementSet == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.agreement_set));
        }
        // This is the last check. Once it passes, every constructor argument is known to be
        // non-null.
        LinearLayout setting = rootView.findViewById(R.id.setting);
        if (setting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.setting));
        }
        // Only the root is cast here, and it must be a LinearLayout.
        return new FunctionSetBinding((LinearLayout) rootView, toolbar, back, authentication, authStatus, chargeSettings, privateSetting, mobileShowConfig, circle, sayHi, greeting, hiddenItem, disturbSwitch, inviteFriends, newInvite, reserve, agreementSet, setting);
    }
}
