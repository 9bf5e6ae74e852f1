/*
 * Backs the chat screens by giving each action its own LiveData, filled by request with an API
 * constant and a parameter map built from the method's arguments. Most results are BaseObjectBean,
 * while the wish-gift and custom-expression calls use WrapperBean. The red-pack and adventure
 * calls take maps the caller builds. submitAdventureTask adds mobile 2 through params + pair,
 * which builds a new map and replaces any mobile key the caller passed. modifyAdventureStatus
 * replaces the response data so an observer can tell which event the answer belongs to. taskReward
 * and accompanyGift are each exposed under two accessor names.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.bean.PickUpBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean
import com.torteren.secondmoveliveproject.bean.WrapperBean

/**
 * 私聊/群聊：陪伴礼物、搭讪语、红包与冒险任务、亲密任务奖励、心愿礼物、送礼、自定义表情
 */
class ChatViewModel : ViewModel() {
    private val accompanyGift = MutableLiveData<BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean>>()
    private val openAccompany = MutableLiveData<BaseObjectBean<Any>>()
    private val pickUp = MutableLiveData<BaseObjectBean<ArrayList<PickUpBean>>>()
    private val redPackInfo = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    private val adventureTask = MutableLiveData<BaseObjectBean<RedPackTaskBean>>()
    private val modifyStatus = MutableLiveData<BaseObjectBean<Any>>()
    private val taskReward = MutableLiveData<BaseObjectBean<Any>>()
    private val wantGift = MutableLiveData<WrapperBean<Any>>()
    private val redPackSend = MutableLiveData<BaseObjectBean<Any>>()
    /**
     * Filled by sendGift, which always sends giftnumid "1", so each call gives one gift; its keys
     * are the lowercase userid and giftid, unlike the camelCase keys of the other chat calls.
     */
    private val sendGift = MutableLiveData<BaseObjectBean<Any>>()
    private val images = MutableLiveData<WrapperBean<ArrayList<CustomImageBean>>>()
    private val createImage = MutableLiveData<WrapperBean<Any>>()
    private val deleteImage = MutableLiveData<WrapperBean<Any>>()

    fun accompanyGiftData() = accompanyGift
    fun giftLiveData() = accompanyGift
    fun openAccompanyData() = openAccompany
    fun pickUpData() = pickUp
    fun redPackInfoData() = redPackInfo
    fun adventureTaskData() = adventureTask
    fun modifyStatusData() = modifyStatus
    fun taskRewardData() = taskReward
    fun getSimpleResultLiveData() = taskReward
    fun wantGiftData() = wantGift
    fun sendResult() = redPackSend
    fun sendGiftLiveData() = sendGift
    fun getImagesData() = images
    fun getCreateData() = createImage
    fun getDeleteData() = deleteImage

    /** 对方设置的陪伴礼物 */
    fun getAccompanyGift(userId: Any?, myId: Any?) =
        accompanyGift.request(BaseNetWorkAllApi.CHAT_ACCOMPANY_GIFT, mapOf("userId" to userId, "myId" to myId))

    /** 送陪伴礼物开启陪伴（余额不足 1002） */
    fun openAccompany(userId: Any?, myId: Any?, giftId: Any?) =
        openAccompany.request(BaseNetWorkAllApi.CHAT_ACCOMPANY_OPEN, mapOf("userId" to userId, "myId" to myId, "giftId" to giftId))

    /** 搭讪语 */
    fun getPickUp() = pickUp.request(BaseNetWorkAllApi.CHAT_PICK_UP)

    /**
     * The map is passed through unchanged, so the caller decides every key sent for red-pack info.
     */
    fun getRedPackInfo(params: Map<String, Any?>) = redPackInfo.request(BaseNetWorkAllApi.RED_PACK_INFO, params)

    /** 提交冒险任务的语音/视频/图片 */
    fun submitAdventureTask(params: Map<String, Any?>) =
        adventureTask.request(BaseNetWorkAllApi.RED_PACK_SUBMIT_MEDIA, params + ("mobile" to 2))

    /** 同意/拒绝冒险任务；成功时 data 为 {eventBean: 原事件, isAgree} */
    fun modifyAdventureStatus(params: Map<String, Any?>, event: Any) =
        modifyStatus.request(BaseNetWorkAllApi.RED_PACK_ADVENTURE_STATUS, params) {
            // Overwrites whatever data the server returned, and isAgree is read from params, so it
            // is null if the caller left that key out. For example params {isAgree: 1} yields data
            // {eventBean: event, isAgree: 1}.
            it.data = hashMapOf("eventBean" to event, "isAgree" to params["isAgree"])
        }

    /**
     * The result goes to taskReward, which getSimpleResultLiveData also returns.
     */
    fun receiveTaskReward(userId: Any?, myId: Any?, taskId: Any?) =
        taskReward.request(BaseNetWorkAllApi.CHAT_TASK_REWARD, mapOf("userId" to userId, "myId" to myId, "taskId" to taskId))

    /**
     * Only imId must be non-null; giftId, text and resourceUrl may be null, and the map keeps all
     * four keys either way.
     */
    fun sendWantGift(imId: String, giftId: Any?, text: String?, resourceUrl: String?) =
        wantGift.request(BaseNetWorkAllApi.CHAT_WANT_GIFT, mapOf("imId" to imId, "giftId" to giftId, "text" to text, "resourceUrl" to resourceUrl))

    /** 发红包，成功 data 为红包 id */
    fun sendRedPack(params: Map<String, Any?>) = redPackSend.request(BaseNetWorkAllApi.RED_PACK_SEND, params)

    /** 送礼给对方（myId 即当前登录用户，由 token 识别） */
    fun sendGift(otherId: String, myId: Any?, giftId: Int) =
        sendGift.request(BaseNetWorkAllApi.APP_1v1songli, mapOf("userid" to otherId, "giftid" to giftId, "giftnumid" to "1"))

    /** 自定义表情 */
    fun loadImages(userId: Any?) = images.request(BaseNetWorkAllApi.EXPRESSION_LIST, mapOf("userId" to userId))

    /**
     * Width and height go in as plain ints next to the URL, so the caller must know the image's
     * size before calling.
     */
    fun addImage(userId: Any?, url: String, type: Int, width: Int, height: Int) =
        createImage.request(
            BaseNetWorkAllApi.EXPRESSION_ADD,
            mapOf("userId" to userId, "url" to url, "type" to type, "width" to width, "height" to height)
        )

    /**
     * ids is sent as a single string under the key ids, so any list of ids must already be joined
     * by the caller.
     */
    fun deleteImages(userId: Any?, ids: String) =
        deleteImage.request(BaseNetWorkAllApi.EXPRESSION_DELETE, mapOf("userId" to userId, "ids" to ids))
}
