/*
 * Hosts the app's main screen after login, and exits the process if login fails or is cancelled.
 * onCreate runs init(), which shows the login flow when needed and otherwise goes straight to
 * initViews(). initViews() loads the menu fragment and runs any hand-over action from the launch
 * intent. EventBus events can restart the activity into a logout and re-login, or open pending
 * bills. The isRun flag stops more than one restart from happening before exitLogin clears it.
 */
package com.rensarix.fino.appMain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.alibabacloud.rum.AlibabaCloudRum
import com.rensarix.fino.R
import com.rensarix.fino.appMain.fragment.MenuFragment
import com.rensarix.fino.appMain.index.SwitchTabEvent
import com.rensarix.fino.appMain.servce_api.AppApiService
import com.rensarix.fino.appMain.viewmodel.MainViewModel
import com.rensarix.fino.base.InitUtils
import com.rensarix.fino.base.commonAction.ActionEntity
import com.rensarix.fino.base.commonAction.ActionObject
import com.rensarix.fino.base.commonAction.AppCommonAction
import com.rensarix.fino.base.func.FuncConfigRequest
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.StatusEvent
import com.rensarix.fino.base.module_communicate.model.LoginActionResp
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.user.LoginUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.databinding.ActivityMainBinding
import com.rensarix.fino.flow.activity.DocumentsActivity
import com.rensarix.fino.flow.entity.BillWaitEvent
import com.rensarix.fino.user.func.FuncUserInfoRequest
import com.rensarix.fino.user.utils.FuncConsumerAlert
import com.rensarix.fino.user.utils.FuncOrderAlert
import com.rensarix.moduleconnection.callback.RouterCallback
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.system.exitProcess

class MainActivity : MvBaseActivity<ActivityMainBinding, MainViewModel>(),CoroutineScope by MainScope() {

    /**
     * Set when a StatusEvent starts the logout restart and cleared in exitLogin, so repeated
     * events before logout trigger only one restart.
     */
    var isRun:Boolean = false;

    override fun IsDefaultLayout(): Boolean {
        return false
    }

    override fun initView() {
    }

    private val mConfigRequest: FuncConfigRequest = FuncConfigRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatus(resources.getColor(R.color.transparent), true, false)
        addEventBus()
        init()
        // Push setup runs here only if the user was already logged in when the activity was
        // created; a login finished inside init() does not reach this line.
        if (LoginUtils.getInstance().isLoggedIn()){
            InitUtils.initPushChannel(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthorListener(event: StatusEvent?) {
        if (!isRun && UserManagerUtils.getInstance().isLoggedIn()) {
            isRun = true
            // The extra 101 is read in onNewIntent, where it leads to exitLogin.
            val intent = Intent(mContext, MainActivity::class.java)
            intent.putExtra("MAIN_JUMP_TYPE", 101)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    private fun init() {
//      未登录需要登录
        if (!(LoginUtils.getInstance().isLoggedIn())) {
            // Any outcome other than a non-null response with RESULT_OK, including an error, ends
            // the app through exit().
            LoginUtils.getInstance().doLogin(this,null, object :
                RouterCallback<LoginActionResp>() {
                override fun onError(e: String) {
                    exit()
                }

                override fun onSuccess(respData: LoginActionResp?) {
                    if (respData!=null && respData.status == Activity.RESULT_OK){
                        initViews()
                    }else{
                        exit()
                    }
                }
            })
        }else{
//            重复登录
            initViews()
        }
    }

    private fun exit():Unit{
        // The activity finishes first and the process is killed 500 ms later on the main-scope
        // coroutine, which gives finish time to proceed.
        finish()
        launch {
            delay(500)
            exitProcess(0)
        }
    }

    private fun exitLogin(){
        // The server logout runs in the background and its result is not awaited, so the local
        // session is cleared at once below.
        launch {
            requestIntoLiveData {
                createService(AppApiService::class.java).logout()
            }
        }
        UserManagerUtils.getInstance().logout()
        LoginUtils.getInstance().doLogin(mContext,null,null)
        isRun = false;
    }
//    主页套壳
    private fun initViews() {
        AlibabaCloudRum.setUserName(UserManagerUtils.getInstance().getUserInfo().user_id)
        FuncOrderAlert.showOrderAlert(mContext)
        FuncConsumerAlert.showConsumerAlert(mContext)

        FuncUserInfoRequest.getUserInfo(){

        }

        var menu = MenuFragment()
        // The menu fragment gets the id of the content container so it can place its pages there.
        menu.setContainerId(R.id.content)
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.menu, menu)
            // Allowing state loss keeps the commit from throwing when initViews runs from a login
            // callback after the activity state was saved.
            commitAllowingStateLoss()
        }
        // A deep link (?at=&ad=) that EntranceActivity handed over runs once the user is logged in.
        (intent.getSerializableExtra(ActionEntity.Flag_Entity) as? ActionEntity)?.let {
            // The extra is removed before the action runs so a later initViews call with the same
            // intent does not repeat it.
            intent.removeExtra(ActionEntity.Flag_Entity)
            AppCommonAction.getInstance().doActionFromJson(mContext, it.actionType, it.actionData)
        }
    }

//    更新待处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSwichtEvnt(event: SwitchTabEvent){
        // Only "bill_pending" is handled: it opens the documents screen at index 0 and posts
        // BillWaitEvent so listeners refresh pending items.
        if ("bill_pending" == event.type) {
            DocumentsActivity.launchDocuments(mContext,0)
//            更新待处理
            var billWaitEvent = BillWaitEvent()
            EventBus.getDefault().post(billWaitEvent)
        }
    }

    private var exitTime: Long = 0
    // 两秒内连按两次返回键退出
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when {
                event.keyCode == KeyEvent.KEYCODE_BACK -> {
                    // Example: with exitTime 0, a press at t=10000 shows the toast and stores
                    // 10000. A press at 11500 is 1500 ms later, so the app exits. A press at 12500
                    // would instead show the toast again.
                    if (System.currentTimeMillis() - exitTime > 2000){
                        showToast(resources.getString(R.string.exit_prompt))
                        exitTime = System.currentTimeMillis()
                    }else{
                        exit()
                    }
                    // Returning true consumes the back key, so the default back handling never
                    // closes the activity.
                    return true
                }
                else -> return super.dispatchKeyEvent(event)
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra gives -1 and does nothing; types 100 and 101 both log out and restart
        // login.
        var type = intent.getIntExtra("MAIN_JUMP_TYPE", -1)
        if (100==type) {
            exitLogin()
        }else if (101==type){
            exitLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        mConfigRequest.getConfig()

        // The action saved under "UNJUMPMSG" runs on the next resume and is then deleted, so it
        // runs only once.
        var obContent = Hawk.get<ActionObject>("UNJUMPMSG")

        if (obContent != null) {
            AppCommonAction.getInstance().doAction(mContext, obContent.type, obContent.mapParam)
            Hawk.delete("UNJUMPMSG")
        }

    }

    companion object{
        const val TAG:String = "MainActivity";

        @JvmStatic
        fun toActivity(context: Context){
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK lets callers start this activity from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
