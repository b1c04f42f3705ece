/*
 * Builds the About screen: it shows the title, the user id when logged in, the app version and the
 * three protocol links, each link opening its URL through the view model. Tapping update asks the
 * view model to check the version. Each value on checkVersionLiveData then goes to UpdateManager.
 * The developer entry's visibility is driven by showDevMode and by the result returned from
 * DeveloperOptionsActivity. That entry appears either through showDevMode or after tapping the
 * version line triggers dealPreView.
 */
package com.tellatec.minebusiness.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.databinding.ActivityAboutBinding
import com.tellatec.minebusiness.vm.AboutViewModel
import analytics.DeviceInfo
import app.core.ToastUtils2
import update.UpdateManager
import app.router.Router

class AboutActivity : BaseVMActivity<AboutViewModel>() {
    /**
     * Assigned in getLayout; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAboutBinding


    private fun initListener(){
        binding.aboutHeader.headerBack.setOnClickListener {
            finish()
        }
        binding.aboutUpdate.setOnClickListener {
            // initConfig runs before checkVersion on every tap. The outcome arrives through
            // checkVersionLiveData, observed in initViewModel. Nothing happens if mViewModel is
            // null.
            mViewModel?.apply {
                initConfig()
                checkVersion()
            }
        }
        binding.icpFilingNumber.setOnClickListener {
             Router.getInstance().build("/web/norm").withString("url","https://beian.miit.gov.cn/#/home").navigation()
        }
        // Each protocol label formats its plain name into its bracketed template string.
        binding.aboutProtocolUser.text = String.format(
            getString(R.string.protocol_user_text_kuohao),
            getString(R.string.protocol_user_text)
        )
        binding.aboutProtocolPrivacy.text = String.format(
            getString(R.string.protocol_privacy_text_kuohao),
            getString(R.string.protocol_privacy_text)
        )

        binding.aboutProtocolChild.text = String.format(
            getString(R.string.protocol_child_text_kuohao),
            getString(R.string.protocol_child_text)
        )

        binding.aboutProtocolUser.setOnClickListener {
            mViewModel?.gotoWeb(UrlConfig.instance.userProtocolUrl())
        }
        binding.aboutProtocolPrivacy.setOnClickListener {
            mViewModel?.gotoWeb(UrlConfig.instance.privacyProtocolUrl())
        }
        binding.aboutProtocolChild.setOnClickListener {
            mViewModel?.gotoWeb(UrlConfig.instance.childProtocolUrl())
        }
        binding.aboutVersion.setOnClickListener {
            // Taps are ignored while the developer entry is visible, since that entry then opens
            // the options itself.
            if (binding.developerText.visibility == View.GONE) {
                // dealPreView receives this activity and a callback that opens developer options;
                // when the callback runs is decided by the view model.
                mViewModel?.dealPreView(
                    this@AboutActivity
                ) {
                    launchDeveloperActivity()
                }
            }
        }

    }
    override fun initView() {
        supportActionBar?.hide()
        binding.aboutHeader.headerTitle.text = "关于我们"
        val services = AppServiceManager.instance
        // The uid line is shown only for a logged-in user; otherwise it is set to GONE and takes
        // no space.
        if (services.getLoginService().isLogin()){
            binding.aboutUid.text = String.format(
                getString(R.string.about_uid),
                services.getUserInfoService().uid
            )
        }else{
            binding.aboutUid.visibility = View.GONE
        }
        binding.aboutVersion.text = String.format(
            getString(R.string.about_version),
            DeviceInfo.getVersionName(this)
        )
        initDevMode()
        initListener()
        // Runs after the showDevMode observer is registered, so the stored mode it publishes can
        // set the developer entry.
        mViewModel?.readLocalDevelopMode()
    }

    override fun initViewModel() {
        super.initViewModel()
        mViewModel?.checkVersionLiveData?.observe(this){
            // Every emitted value is handed to UpdateManager, with a callback that shows a toast
            // saying the app is already the latest version.
            UpdateManager.checkUpdate(
                this,
                it
            ) {
                ToastUtils2.show("已是最新版本")
            }
        }
    }
    override fun getVMClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun getLayout(): View {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * 初始化显示开发者选项
     */
    private fun initDevMode() {
        mViewModel?.showDevMode?.observe(this, {
            // On each true value the entry is shown and its click listener is set again, replacing
            // the previous one.
            if (it) {
                binding.developerText.visibility = View.VISIBLE
                binding.developerText.setOnClickListener {
                    launchDeveloperActivity()
                }
            } else {
                binding.developerText.visibility = View.GONE
            }
        })
    }

    /**
     * 进入开发者选项
     */
    private val mDeveloperLauncher = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()
    ) {
        // Only RESULT_OK changes visibility; a cancelled result leaves the entry as it was. With
        // OK, a true develop_enable extra shows the entry, while missing data or a missing extra
        // hides it.
        if (it.resultCode == Activity.RESULT_OK) {

            binding.developerText.visibility =
                if (it.data?.getBooleanExtra(
                    "develop_enable",
                    false
                ) == true
                ) View.VISIBLE else View.GONE
        }
    }

    /**
     * Launching through mDeveloperLauncher makes the returned result reach the callback that
     * updates the developer entry.
     */
    private fun launchDeveloperActivity() {
        mDeveloperLauncher.launch(
            Intent(
                this,
                DeveloperOptionsActivity::class.java
            )
        )
    }
}
