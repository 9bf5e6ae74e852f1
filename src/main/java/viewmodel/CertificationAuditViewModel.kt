/*
 * Keeps one LiveData for each server query about the signed-in user: profile, do-not-disturb flag,
 * balance, goddess level detail, service rules and the profile's random texts. Each one is filled
 * by calling request with an API constant. Many accessors and request methods are aliases of the
 * same LiveData or call, so a screen observing getPersonalInfo sees the result of fetchUserInfo
 * just as one observing userInfoResult does. Only two calls act on success: the profile is saved
 * through UserInfoStore, and the texts replace BaseAppLication.cachedStrings and post
 * RefreshDefinitionEvent.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.BalanceBean
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.torteren.secondmoveliveproject.bean.LevelListDetailBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.event.RefreshDefinitionEvent
import org.greenrobot.eventbus.EventBus
import userinfo.UserInfoStore

/**
 * 个人资料、免打扰、余额、女神等级与服务规则、资料随机文案
 */
class CertificationAuditViewModel : ViewModel() {
    private val personal = MutableLiveData<MinePersonalBean>()
    private val disturb = MutableLiveData<BaseObjectBean<Boolean>>()
    private val balance = MutableLiveData<WrapperBean<BalanceBean>>()
    private val levelDetail = MutableLiveData<WrapperBean<LevelListDetailBean>>()
    private val goddessRule = MutableLiveData<WrapperBean<GoddessServiceRuleBean>>()
    private val typeTexts = MutableLiveData<WrapperBean<ArrayList<String>>>()

    /**
     * The three profile accessors below return the same personal instance, so every observer of
     * any of them receives every profile response.
     */
    fun personalInfoLiveData() = personal
    fun getPersonalInfo() = personal
    fun userInfoResult() = personal
    fun getDisturbResult() = disturb
    fun getDisturbSetting() = disturb
    fun getBalanceResult() = balance
    fun levelDetailLiveData() = levelDetail
    fun goddessServiceRuleLiveData() = goddessRule
    fun getResultLiveData() = typeTexts

    /** 拉取个人资料，成功后更新本地缓存 */
    fun requestPersonalInfo(token: String?) = personal.request(BaseNetWorkAllApi.APP_getMessage) {
        // Only a code of 0 writes the cache, so a failed fetch leaves the previously saved profile
        // in place.
        if (it.code == 0) UserInfoStore.saveUserInfo(BaseAppLication.getCurrentApplication(), it)
    }

    fun loadPersonalInfo(token: String?) = requestPersonalInfo(token)
    fun fetchUserInfo(token: String?) = requestPersonalInfo(token)
    fun refreshUserInfo() = requestPersonalInfo(null)

    /** 提现前去认证：刷新认证状态 */
    fun startCertification() = refreshUserInfo()

    /** type "2" 开启免打扰，"1" 关闭；返回 data 为是否免打扰 */
    fun setDisturb(type: String) = disturb.request(BaseNetWorkAllApi.DISTURB_UPDATE, mapOf("isdisturb" to type))
    fun updateDisturb(type: String) = setDisturb(type)
    fun updateDisturbStatus(type: String) = setDisturb(type)
    fun updateDisturbSetting(type: String) = setDisturb(type)

    fun requestBalance() = balance.request(BaseNetWorkAllApi.APP_GETBALANCE)
    fun queryBalance() = requestBalance()

    fun getLevelDetail(level: Int) = levelDetail.request(BaseNetWorkAllApi.GODDESS_LEVEL_DETAIL, mapOf("level" to level))

    fun getGoddessServiceRule() = goddessRule.request(BaseNetWorkAllApi.GODDESS_SERVICE_RULE)

    /** 资料页随机展示的文案，缓存到 BaseAppLication.cachedStrings */
    fun requestData() = typeTexts.request(BaseNetWorkAllApi.USER_TYPE_TEXTS) {
        if (it.code == 0 && it.data != null) {
            // Clearing before addAll makes the cache an exact copy of the latest list rather than
            // an accumulation, so a non-null but empty list empties the cache.
            BaseAppLication.cachedStrings.clear()
            BaseAppLication.cachedStrings.addAll(it.data)
            // The event is posted after the cache is updated, so a listener that reads
            // cachedStrings when the event arrives sees the new texts.
            EventBus.getDefault().post(RefreshDefinitionEvent())
        }
    }
}
