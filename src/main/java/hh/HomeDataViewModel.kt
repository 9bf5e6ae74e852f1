package hh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent
import org.greenrobot.eventbus.EventBus
import userinfo.UserInfoStore
import viewmodel.request

/**
 * 首页数据：刷新个人资料后通知各页（RefreshInfoEvent）
 */
class HomeDataViewModel : ViewModel() {
    private val personal = MutableLiveData<MinePersonalBean>()

    fun loadData() = personal.request(BaseNetWorkAllApi.APP_getMessage) {
        if (it.code == 0) {
            UserInfoStore.saveUserInfo(BaseAppLication.getCurrentApplication(), it)
            EventBus.getDefault().post(RefreshInfoEvent())
        }
    }
}
