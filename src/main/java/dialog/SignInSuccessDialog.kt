/*
 * Shows an AlertDialog that reports a sign-in success and the number of diamonds earned, with
 * diamonds placed in the message text as given.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import databinding.DialogSignInSuccessBinding

/**
 * 签到成功：显示获得的钻石
 */
class SignInSuccessDialog(activity: Activity, diamonds: String) {
    val binding = DialogSignInSuccessBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(activity).setView(binding.root).create()

    init {
        binding.tvDiamond.text = "签到成功，获得${diamonds}钻石"
    }
}
