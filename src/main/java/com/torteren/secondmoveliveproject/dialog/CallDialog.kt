/*
 * Shows a call dialog that asks the server for an audio/video room and enters it through
 * CallManager. init creates two view models, wires the buttons and dismiss listener, registers
 * observers and starts a spinning ring. The call button checks camera and microphone permissions
 * and refuses when a call is already active; a successful createRoom reply enters the room, marks
 * CallManager as dialing and hides the dialog. Hang-up and dismiss rely on that shared dialing
 * flag: while dialing the dialog is only hidden, and every dismiss clears the flag. A second
 * observer fills six avatar slots from the nearby-people list.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import call.CallManager
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.TRTCCreateRoomBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import config.AppConfig
import databinding.CallDialogBinding
import userinfo.UserInfoStore
import viewmodel.CoupleViewModel
import viewmodel.ImViewModel

/**
 * 拨打电话对话框
 */
class CallDialog(act: Activity) {

    /**
     * onRoomReady fires after enterRoom; onCallStarted fires after a room is entered, and again
     * when hang-up only hides a dialing dialog.
     */
    interface CallDialogListener {
        fun onRoomReady()
        fun onCallStarted()
        fun onDismissed()
    }

    val activity = act

    private val binding: CallDialogBinding = CallDialogBinding.inflate(act.layoutInflater)
    val dialog: AlertDialog = DialogUtils.createAlertDialog(act, binding.root, 0, false)

    private lateinit var imActVM: ImViewModel
    private lateinit var homeListVM: CoupleViewModel

    var callback: CallDialogListener? = null

    init {
        initViewModels()
        binding.ivHangUp.setOnClickListener { onHangUpClick(it) }
        binding.ivClose.setOnClickListener { onCancelClick(it) }
        binding.btnCall.setOnClickListener { onCallClick(it) }
        dialog.setOnDismissListener { onDialogDismissed(it) }

        // 初始化 UI 状态
        updateCallState()
        binding.ivRing.scaleX = 1.2f
        binding.ivRing.scaleY = 1.2f
        startRingAnimation()
        // Any non-zero freetime shows the free-time label, and zero hides it.
        val call = UserInfoStore.getUserInfo(activity).data.freetime != 0;
        if (call) {
            binding.tvFreeTime.visibility = View.VISIBLE
        } else {
            binding.tvFreeTime.visibility = View.GONE
        }

    }

    /**
     * While dialing, the dialog is only hidden, so the dismiss listener does not run and the
     * dialing flag stays set.
     */
    private fun onHangUpClick(view: View) {
        if(CallManager.getInstance().isDialing){
            callback?.onCallStarted()
            dialog.hide()
        }else{
            dialog.dismiss()
        }
    }
    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }
    private fun onCallClick(view: View) {
        // Both camera and microphone must be granted; if either is missing, both are requested
        // with code 100 and no room is asked for.
        if(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO)==PackageManager.PERMISSION_GRANTED){

            if(CallManager.getInstance().isInCall){
                ToastUtils.showToast("您正在通话中")
                return
            }

            // Two separate busy checks: CallManager's in-call state and the app-wide isCalling
            // flag.
            if(AppConfig.isCalling){
                ToastUtils.showToast("您正在通话中")
                return
            }

            //申请加入音视频房间
            val userData = UserInfoStore.getUserInfo(activity).data
            imActVM.createRoom(userData.id, userData.tengxuncode)


        }else{
            androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.CAMERA,android.Manifest.permission.RECORD_AUDIO), 100)
        }
    }

    /**
     * Dismissing always ends the dialing state. The signature and isCalling are cleared only when
     * there is no current call id, so an established call keeps its state.
     */
    private fun onDialogDismissed(di: DialogInterface) {
        CallManager.getInstance().isDialing = false
        if(TextUtils.isEmpty(CallManager.getInstance().currentCallId)){
            AppConfig.isCalling = false
            CallManager.getInstance().userSig = null
        }
        callback?.onDismissed()
    }


    fun startRingAnimation() {
        val mScreenW = com.blankj.utilcode.util.ScreenUtils.getScreenWidth().toFloat()
        // The pivot is given in pixels from the view's top-left, at half the screen width on both
        // axes; the ring turns one full counterclockwise circle every 5000 ms, forever.
        val rotate = RotateAnimation(0F, -360F, mScreenW / 2, mScreenW / 2)
        rotate.duration = 5000
        rotate.repeatMode = Animation.RESTART
        rotate.repeatCount = Animation.INFINITE
        val animationSet = AnimationSet(true)
        animationSet.interpolator = LinearInterpolator()
        animationSet.addAnimation(rotate)
        binding.ivRing.startAnimation(animationSet)
    }

    private fun initViewModels() {
        imActVM = ImViewModel()
        homeListVM = CoupleViewModel()

        // On code 0 the room id and signature are stored on CallManager before enterRoom uses
        // them; any other code just shows the server message.
        imActVM.getCreateRoomData().observeForever(Observer<WrapperBean<TRTCCreateRoomBean>> { bean ->
            if (bean.code == 0) {
                CallManager.getInstance().roomId = bean.data.roomId
                CallManager.getInstance().userSig = bean.data.userSig
                CallManager.getInstance().enterRoom("${UserInfoStore.getUserInfo(activity).data.tengxuncode}", bean.data.userSig, bean.data.roomId)
                callback?.onRoomReady()

                CallManager.getInstance().isDialing = true
                updateCallState()
                callback?.onCallStarted()
                dialog.hide()
            } else {
                ToastUtils.showToast(bean.msg)
            }
        })

        homeListVM.getNearbyPeopleData().observeForever(Observer<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>> { bean ->
            if (bean.code == 0 && bean.data.size >= 6) {
                val imgs = ArrayList<String>()
                for (d in bean.data) {
                    imgs.add(d.usericon)
                }
                loadAvatars(imgs)
            }
        })
        // Asks for page 1; its result reaches the observer registered above.
        homeListVM.loadNearbyPeople(1)
    }

    private fun loadAvatars(list: ArrayList<String>) {
        ImageLoader.loadAvatar(list[0], binding.ivAvatar1)
        ImageLoader.loadAvatar(list[1], binding.ivAvatar2)
        ImageLoader.loadAvatar(list[2], binding.ivAvatar3)
        ImageLoader.loadAvatar(list[3], binding.ivAvatar4)
        ImageLoader.loadAvatar(list[4], binding.ivAvatar5)
        ImageLoader.loadAvatar(list[5], binding.ivAvatar6)
    }

    /**
     * While dialing, the hint is INVISIBLE so it still keeps its space, and the call button is
     * disabled to block a second room request.
     */
    private fun updateCallState() {
        if (CallManager.getInstance().isDialing) {
            // 正在拨号中
            binding.callHintLayout.visibility = View.INVISIBLE
            binding.btnCall.isEnabled = false
            binding.tvDialing.visibility = View.VISIBLE
        } else {
            binding.callHintLayout.visibility = View.VISIBLE
            binding.btnCall.isEnabled = true
            binding.tvDialing.visibility = View.GONE
        }
    }
}
