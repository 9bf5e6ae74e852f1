/*
 * Shows a one-to-one match room held by the CallManager singleton. On creation it enters that room
 * with the user's tengxuncode and the manager's userSig and roomId, marks the call as in progress
 * and shows the room number. Hang-up only finishes the activity. onDestroy then calls
 * ImViewModel.exitRoom when roomId is non-zero and releases the manager.
 */
package com.by.im.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import call.CallManager
import com.chengz.czapp.R
import userinfo.UserInfoStore
import viewmodel.ImViewModel

/**
 * 速配房间（一对一视频）：进入 CallManager 记下的房间，挂断时退出房间并清空通话状态。
 * 视频画面由 TRTC 提供，这里没有音视频，只显示房间号。
 */
class SingleRoomActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_room)
        // 抢单的一方在这里进房；已在房里的发起方再进不变
        CallManager.getInstance().enterRoom("${UserInfoStore.getUserInfo(this).data.tengxuncode}", CallManager.getInstance().userSig, CallManager.getInstance().roomId)
        // The flags change only after enterRoom has been called, moving the state from dialing to
        // in call.
        CallManager.getInstance().isDialing = false
        CallManager.getInstance().isInCall = true
        findViewById<TextView>(R.id.tv_room_id).text = "${CallManager.getInstance().roomId}"
        findViewById<TextView>(R.id.tv_hang_up).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // roomId 0 counts as no room, so no exit request is sent, but release still runs.
        if (CallManager.getInstance().roomId != 0) {
            ImViewModel().exitRoom("${CallManager.getInstance().roomId}")
        }
        CallManager.getInstance().release()
    }
}
