/*
 * Reloads the user's profile and the first-recharge offer. The offer is only requested after the
 * profile succeeds. A RefreshInfoEvent is posted after each successful save, so subscribers can be
 * refreshed twice per loadData call.
 */
package hh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent
import org.greenrobot.eventbus.EventBus
import recharge.FirstRechargeResponse
import userinfo.UserInfoStore
import viewmodel.request

/**
 * 首页数据：刷新个人资料后通知各页（RefreshInfoEvent）
 */
class HomeDataViewModel : ViewModel() {
    private val personal = MutableLiveData<MinePersonalBean>()
    private val firstRecharge = MutableLiveData<WrapperBean<FirstRechargeResponse>>()

    /**
     * Profiles with a code other than 0 are not saved, post no event and skip the offer request.
     */
    fun loadData() = personal.request(BaseNetWorkAllApi.APP_getMessage) {
        if (it.code == 0) {
            // Saved before the event is posted, so subscribers that read UserInfoStore get the new
            // profile.
            UserInfoStore.saveUserInfo(BaseAppLication.getCurrentApplication(), it)
            EventBus.getDefault().post(RefreshInfoEvent())
            // 首充礼包（没充值过的用户才有），首页的首充浮标和 RechargeDialog 读取
            firstRecharge.request(BaseNetWorkAllApi.GET_FIRST_RECHARGE) { offer ->
                if (offer.code == 0) {
                    // Stores the offer as JSON; a null data field stores an empty string, which
                    // readers can treat as having no offer.
                    UserInfoStore.saveFirstRechargeData(BaseAppLication.getCurrentApplication(), offer.data?.let { Gson().toJson(it) } ?: "")
                    EventBus.getDefault().post(RefreshInfoEvent())
                }
            }
        }
    }
}
