/*
 * Runs the chat screen for one chat id. It inflates and checks its views, opens the per-user
 * database and the websocket service, and wires click, scroll, touch, keyboard and emoji
 * listeners. It also starts coroutines and observers that load and refresh the messages. Audio
 * messages play through one ExoPlayer that playAudio creates on first use and onDestroy releases.
 * Images go through sendMediaMessage, which inserts a local message and uploads the file through
 * one AlyOssUtils kept on the activity. The word-check popup, the collect popup and the bottom
 * margin of the message list change together: showWordCheck opens the popup and raises the margin,
 * while resetLayout, onResume and the back key close popups and put the margin back to zero.
 */
package com.dratevex.um3.ui.chat.view.activity

import views.ViewFinder
import app.chat.span.WordHighlighter
import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.InputTextWatcher
import androidx.compose.runtime.v1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ChatScrollListener
import androidx.window.layout.EmojiPickedListener
import app.chat.ui.CallbackDispatcher
import app.chat.ui.ChatActivityAutoJob
import app.chat.ui.chatActivityCollectJob
import app.chat.ui.chatActivityCollectSecondaryJob
import app.chat.ui.chatActivityLatestTransJob
import app.chat.ui.chatActivityLoadMessageJob
import app.chat.ui.ChatClickListener
import app.chat.ui.ChatEventHandler
import app.chat.ui.loadChat
import app.chat.ui.ChatMessageListener
import app.chat.ui.InsertImageMessageTask
import app.chat.ui.KeyboardLayoutListener
import app.chat.ui.MarkSendingCoroutine
import app.chat.ui.ObserverAdapter
import app.chat.ui.PermissionClickListener
import app.chat.ui.TouchListenerDispatcher
import app.chat.ui.UnreadCountCoroutine
import app.chat.ui.WordPopupCloseListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.dratevex.apebase.api.ApiHelper
import com.dratevex.apebase.api.rxjava.BaseSubscriber
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.apebase.util.Utils
import com.dratevex.apebase.util.glide.GlideEngine
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.apebase.util.ted.TedPermissionUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.application.ApeApplication
import com.dratevex.um3.ui.base.BaseActivity
import com.dratevex.um3.ui.base.WindowInsetsHandler
import com.dratevex.um3.ui.chat.database.Um3Database
import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import com.dratevex.um3.ui.chat.database.table.ChatMessageKt
import com.dratevex.um3.ui.chat.entity.CollectInfo
import com.dratevex.um3.ui.chat.entity.SentenceInfo
import com.dratevex.um3.ui.chat.network.MessageWebsocketService
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.ParamUtils
import com.dratevex.um3.utils.ScreenUtil
import com.dratevex.um3.utils.WebUtils
import com.dratevex.um3.utils.alyoss.AlyOssUtils
import com.dratevex.um3.utils.cache.AudioCacheKt
import com.dratevex.um3.utils.listener.KeyboardUtils
import com.dratevex.um3.weight.dialog.ToastDialog
import com.dratevex.um3.weight.popupwindow.CheckWordPopupWindow
import com.dratevex.um3.weight.popupwindow.CollectPoPupWindow
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.chat.ChatViewModel
import app.chat.CollectCallback
import app.chat.ActionHandler
import app.chat.WordViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.Analytics
import collection.ParamMap
import app.binding2.ChatAcBinding
import chat.adapter.ChatMessageAdapter

/**
 * 聊天界面
 */
class ChatActivity : BaseActivity() {

    // region 属性

    @JvmField var binding: ChatAcBinding? = null

    /**
     * Set once in onCreate from MessageWebsocketService.getInstance with this activity.
     */
    @JvmField var webSocketService: MessageWebsocketService? = null

    /**
     * Obtained from ViewModelProvider with this activity as owner, so asking again for the same
     * owner returns the same instance.
     */
    @JvmField var chatViewModel: ChatViewModel? = null

    @JvmField var wordViewModel: WordViewModel? = null

    @JvmField var layoutManager: LinearLayoutManager? = null

    /**
     * Read by showWordCheck through currentList to clear per-item flags; onDestroy sets it back to
     * null.
     */
    @JvmField var messageAdapter: ChatMessageAdapter? = null

    var lastMessageTime: String? = null

    /**
     * 聊天Id
     */
    @JvmField var chatId: Long? = null

    @JvmField var lastUuid: String? = null

    //识词的popWindow
    @JvmField var wordCheckPopWindow: CheckWordPopupWindow? = null

    //收藏popupWindow
    @JvmField var collectPoPupWindow: CollectPoPupWindow? = null

    /**
     * 数据库
     * 聊天室
     */
    @JvmField var chatRoomDao: ChatRoomDao? = null

    /**
     * 数据库
     * 消息
     */
    @JvmField var messageDao: ChatMessageDao? = null

    /**
     * 聊天室信息
     */
    @JvmField var chatRoomInfo: ChatRoomInfo? = null

    /**
     * 上拉加载更多
     */
    @JvmField var isLoadMore: Boolean = false

    //上传图片
    @JvmField var ossUtils: AlyOssUtils? = null

    /**
     * A val, so the list reference never changes; only its contents can.
     */
    @JvmField val messageList = ArrayList<Message>()
    @JvmField val selectedMessages = ArrayList<Message>()
    var useBubbleStyle: Boolean = true

    //需要待播放的音频
    @JvmField var pendingAudioPlay: Message? = null

    var leftAlignRight: Boolean = true

    /**
     * Takes the isOpen argument of each showWordCheck call.
     */
    @JvmField var isPlayingChinese: Boolean = false

    var lastPosition: Int = 0

    //音频播放内容
    @JvmField var lastMessageId: Long? = null

    //List更新后是否需要强制滚动到底部
    @JvmField var forceScrollToBottom: Boolean = true

    /**
     * Created lazily by playAudio with a listener attached, then stopped, released and set to null
     * in onDestroy, so a later playAudio would build a fresh player.
     */
    @JvmField var player: SimpleExoPlayer? = null
    /**
     * playAudio resets this to 0 whenever it is given a non-empty URL.
     */
    @JvmField var playbackPosition: Int = 0
    /**
     * showWordCheck looks this message up by id in the adapter list and clears its isPlaying flag
     * before opening the popup.
     */
    @JvmField var currentPlayingMessage: Message? = null

    /**
     * Set in onCreate to true only when stored app info exists and its own isWordCheck is false;
     * showWordCheck sets it to false.
     */
    @JvmField var isWordCheck: Boolean = false
    /**
     * playAudio clears this on every call, before it checks the URL.
     */
    @JvmField var isPreparing: Boolean = false

    //是否有首次自动播放请求
    @JvmField var shouldAutoPlay: Boolean = false

    //刷新消息列表逻辑
    @JvmField var messageRefresh: MessageRefresh? = null

    /**
     * 键盘是否显示
     */
    @JvmField var isKeyboardVisible = false

    /**
     * 键盘高度
     */
    var keyboardHeight: Int = 0

    //最后一条消息、播放结束待重播、面板状态、待加载聊天信息
    @JvmField var pendingMessage: Message? = null
    @JvmField var pendingAudio = false
    @JvmField var showInputPanel = false
    @JvmField var panelHeightReset = false
    @JvmField var showTranslate = true

    /**
     * Built with Kotlin's lazy, so the value is computed on first access and then cached for later
     * reads.
     */
    val lazyHolder: Lazy<Any?> = lazy(v1_2(5, this))

    //是否刷新识词popWindow
    var isFreshWordPop = false

    //日语识词默认状态
    var isAutoCheck: Boolean = true

    //第一次扫描
    var isFirstScan: Boolean = true

    /**
     * checkAllPermission builds a new dialog whenever this one is null or not showing.
     */
    var permissionDialog: ToastDialog? = null

    //上传回调
    val ossCallback = ChatMessageListener(this, 0)

    //触摸坐标
    @JvmField var touchY: Float = 0f
    /**
     * Uses ev.x, which is relative to the view receiving the event, while touchY starts from the
     * raw screen coordinate.
     */
    @JvmField var touchX: Float = 0f

    @JvmField var scrollOffset: Int = 0
    var scrollPosition: Int = 0

    //键盘布局监听
    var layoutListener: KeyboardLayoutListener? = null

    // endregion

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //记录触摸坐标
        touchY = ev.rawY - DensityUtils.dp2px(getActivityContext(), 56f)
        // Example: with rawY 800 px on a density-3 screen, 56 dp is 168 px, so touchY becomes 632.
        touchX = ev.x
        // The coordinates are only recorded; the event is always passed on to the normal dispatch.
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * 播放音频
         */
        @JvmStatic
        fun playAudio(activity: ChatActivity, audioUrl: String?) {
            // Both flags are cleared even when the URL is empty and nothing else happens.
            activity.isPreparing = false
            activity.shouldAutoPlay = false

            if (!audioUrl.isNullOrEmpty()) {
                // A new source always starts from the beginning.
                activity.playbackPosition = 0

                // 初始化播放器，正在播放时先停止
                val currentPlayer = activity.player
                // The player is created on first use and its listener is attached only then, so
                // later calls reuse the same player and listener.
                if (currentPlayer == null) {
                    activity.player = SimpleExoPlayer.Builder(activity.getActivityContext()).build()
                    activity.player?.addListener(ChatMessageListener(activity, 4))
                } else if (currentPlayer.isPlaying) {
                    // A player that is not playing is left as is; setMediaSource below replaces
                    // its source either way.
                    activity.player!!.stop()
                }

                // 使用缓存的 DataSourceFactory 构建 MediaSource
                val dataSourceFactory = AudioCacheKt.createCacheDataSourceFactory(activity.getActivityContext())
                // Every "http:" in the URL is replaced, so a plain http address is loaded over
                // https.
                val uri = Uri.parse(audioUrl.replace("http:", "https:"))
                val mediaItem = MediaItem.fromUri(uri)
                // The cache-backed data source factory lets a repeated play read from the audio
                // cache rather than download again.
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

                activity.player?.setMediaSource(mediaSource)
                // The method only sets the source and prepares it; it does not itself start
                // playback.
                activity.player?.prepare()
            }
        }

        /**
         * 发送图片消息，reSend 不为空时重新发送该消息
         */
        @JvmStatic
        fun sendMediaMessage(
            activity: ChatActivity,
            photoList: ArrayList<LocalMedia?>? = null,
            reSend: Message? = null,
            isCompressOss: Boolean = false
        ) {
            // The uploader is built once per activity and reused by later calls. It always gets
            // isCompress = false, whatever isCompressOss says.
            if (activity.ossUtils == null) {
                activity.ossUtils = AlyOssUtils(
                    activityContext = activity.getActivityContext(),
                    ossCallback = activity.ossCallback,
                    isCompress = false
                )
            }

            // A resend takes priority over photoList. When reSend has no temp_url, the call does
            // nothing.
            if (reSend != null) {
                if (!reSend.temp_url.isNullOrEmpty()) {
                    val localImagePath = reSend.temp_url
                    // The cloud key reuses the message's existing request_id, so the upload is
                    // tied to the message already in the list.
                    val cloudKey = ApiHelper.buildImageKeyWithName(activity.user?.uuid, reSend.request_id)

                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // Marking the message as sending runs on the IO dispatcher. It is not
                        // awaited, so the upload below can start before it finishes.
                        MarkSendingCoroutine(reSend, activity)()
                    }
                    activity.ossUtils?.let {
                        val filePath = localImagePath!!
                        // Content URIs and plain file paths need different upload calls; either
                        // branch leaves the method.
                        if (filePath.startsWith("content://")) {
                            it.upLoadUri(filePath, cloudKey)
                            return
                        }
                        it.upLoadFile(filePath, cloudKey)
                        return
                    }
                }
            } else if (photoList != null) {
                // Each photo is handled independently. A null entry or an empty path is skipped
                // silently.
                photoList.forEach { single ->
                    if (single != null) {
                        val filePath = single.availablePath
                        if (!filePath.isNullOrEmpty()) {
                            // The size check applies only when isCompressOss is true and uses
                            // integer division. Example: 11,000,000 bytes / 1,048,576 = 10, so it
                            // is accepted; 11,534,336 bytes gives 11, so it is rejected.
                            if (!isCompressOss || single.size / 1048576 <= 10L) {
                                // Each image gets a fresh request id, which is shared by the
                                // inserted local message and the upload key.
                                val requestId = ChatMessageKt.getRequestId()
                                val cloudKey =
                                    ApiHelper.buildImageKeyWithName(activity.user?.uuid, requestId)

                                // 插入图片消息
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    // The local message is inserted on the IO dispatcher while the
                                    // upload starts at once on the caller's thread.
                                    InsertImageMessageTask(activity, requestId, filePath).run()
                                }

                                activity.ossUtils?.let {
                                    if (filePath.startsWith("content://")) {
                                        it.upLoadUri(filePath, cloudKey)
                                    } else {
                                        it.upLoadFile(filePath, cloudKey)
                                    }
                                }
                            } else {
                                activity.toastUtils?.shortToast(
                                    activity.getActivityContext().getString(
                                        R.string.tv_headimg_need_less_than_10m
                                    )
                                )
                                // Only this photo is skipped after the toast; the loop goes on
                                // with the remaining photos.
                                return@forEach
                            }
                        }
                    }
                }
            }
        }
    }

    // region 生命周期方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //禁用触摸外部屏幕
        touchHideDisabled = true

        /**
         * 获取数据
         */
        chatId = intent.getLongExtra("CHAT_ID", -1L)

        // The field is set to the current chat id here and cleared to null in onDestroy.
        ApeApplication.lastActiveTime = chatId

        // A missing extra leaves chatId at -1, which onDestroy later skips when cleaning the cache
        // map.
        val apeInfo = SPUtils.getApeInfo(getActivityContext())
        isWordCheck = apeInfo != null && !apeInfo.isWordCheck
        // 初始化ViewModel
        chatViewModel = ViewModelProvider(this@ChatActivity).get(ChatViewModel::class.java)
        wordViewModel = ViewModelProvider(this@ChatActivity).get(WordViewModel::class.java)

        // 绑定布局控件，缺少控件时抛出异常
        val view = layoutInflater.inflate(R.layout.chat_ac, null, false)
        // missingId always holds the id being looked up, so when a lookup fails the exception
        // below names the first missing view.
        var missingId = R.id.cl_btn
        val newBinding: ChatAcBinding? = run bind@{
            // cl_btn, cl_option and tv_not_friend are only checked for presence and are not passed
            // into the binding.
            if (ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? == null) return@bind null
            missingId = R.id.cl_input
            val clInput = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_not
            val clNot = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_option
            if (ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? == null) return@bind null
            missingId = R.id.cl_photo
            val clPhoto = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_top
            val clTop = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.epv_content
            val epvContent = ViewFinder.findChildViewById(missingId, view) as EmojiPickerView? ?: return@bind null
            missingId = R.id.et_input
            val etInput = ViewFinder.findChildViewById(missingId, view) as EditText? ?: return@bind null
            missingId = R.id.iv_back
            val ivBack = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_camera
            val ivCamera = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_emoji
            val ivEmoji = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_loading
            val ivLoading = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_more
            val ivMore = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_photo
            val ivPhoto = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@bind null
            missingId = R.id.rv_msg
            val rvMsg = ViewFinder.findChildViewById(missingId, view) as RecyclerView? ?: return@bind null
            missingId = R.id.srl_content
            val srlContent = ViewFinder.findChildViewById(missingId, view) as SmartRefreshLayout? ?: return@bind null
            missingId = R.id.tv_camera
            val tvCamera = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.tv_friend_trans
            val tvFriendTrans = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.tv_not_friend
            if (ViewFinder.findChildViewById(missingId, view) as TextView? == null) return@bind null
            missingId = R.id.tv_original
            val tvOriginal = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.tv_photo
            val tvPhoto = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.tv_send
            val tvSend = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.tv_setting
            val tvSetting = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.tv_title
            val tvTitle = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.tv_unread
            val tvUnread = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@bind null
            missingId = R.id.v_d
            val vD: View = ViewFinder.findChildViewById(missingId, view) ?: return@bind null
            missingId = R.id.v_dt
            val vDt: View = ViewFinder.findChildViewById(missingId, view) ?: return@bind null
            missingId = R.id.v_emoji
            val vEmoji: View = ViewFinder.findChildViewById(missingId, view) ?: return@bind null
            // The root view is cast to ConstraintLayout, so the layout's root must be one.
            ChatAcBinding(
                view as ConstraintLayout,
                clInput, clNot, clPhoto, clTop,
                epvContent, etInput, ivBack, ivCamera, ivEmoji, ivLoading,
                ivMore, ivPhoto, rvMsg, srlContent, tvCamera,
                tvFriendTrans, tvOriginal, tvPhoto, tvSend, tvSetting,
                tvTitle, tvUnread, vD, vDt, vEmoji
            )
        }
        // Failing here stops onCreate before setContentView and before any listener is wired.
        if (newBinding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = newBinding
        setContentView(view)

        //获取数据库对象
        user?.uuid?.let {
            if (it.isNotEmpty()) {
                // The DAOs are opened only for a non-empty user uuid; otherwise both stay null for
                // the life of the activity.
                chatRoomDao = Um3Database.getDatabase(this@ChatActivity, user?.uuid!!).chatRoomDao()
                messageDao = Um3Database.getDatabase(this@ChatActivity, user?.uuid!!).messageDao()
            }
        }

        webSocketService = MessageWebsocketService.getInstance(this@ChatActivity)

        // The paging values are set before the loading coroutines below are launched.
        pageNumber = 0
        pageSize = 50

        applyLightSystemBars(binding?.clTop, true)

        //底部输入区域适配导航栏
        val inputLayout: View? = binding?.clInput
        // On API 30 and above, inset handling is left to the listener. Below that, the bottom
        // padding is computed once from the bar heights.
        if (Build.VERSION.SDK_INT >= 30) {
            inputLayout?.setOnApplyWindowInsetsListener(WindowInsetsHandler(this, inputLayout, 2))
        } else if (inputLayout != null) {
            val barHeight = ScreenUtil.getNavigationBarHeightNew(getActivityContext()) -
                    ScreenUtil.getStatusBarHeight(getActivityContext())
            // The bar height is the navigation bar height minus the status bar height, and it is
            // also stored in the shared constants.
            navBarOffset = barHeight
            AppUniversalConstants.navigationBarHeight = barHeight
            bottomMarginBase = 0
            // The cache is keyed by view id, so an input layout whose padding is already cached
            // reuses that value instead of adding the bar height again.
            val cache = marginCache
            val cached = cache[inputLayout.id]
            if (cached != null) {
                bottomMarginBase = cached
            }
            // A cached 0 is treated the same as no cache entry, and the value is computed again.
            if (bottomMarginBase == 0) {
                // The new bottom padding is the current bottom padding plus the bar height. For
                // example, 24px plus 72px gives 96px.
                bottomMarginBase = inputLayout.paddingBottom + navBarOffset
                cache[inputLayout.id] = bottomMarginBase
            }
            inputLayout.setPadding(
                inputLayout.paddingLeft,
                inputLayout.paddingTop,
                inputLayout.paddingRight,
                bottomMarginBase
            )
        }

        // Each click target gets a ChatClickListener with its own integer code; the listener
        // decides what to do from that code.
        binding?.ivBack?.setOnClickListener(ChatClickListener(this@ChatActivity, 6))
        binding?.tvUnread?.setOnClickListener(ChatClickListener(this@ChatActivity, 13))
        binding?.epvContent?.setOnEmojiPickedListener(EmojiPickedListener(1, this@ChatActivity))
        binding?.tvOriginal?.setOnClickListener(ChatClickListener(this@ChatActivity, 14))
        binding?.tvTitle?.setOnClickListener(ChatClickListener(this@ChatActivity, 0))
        binding?.tvFriendTrans?.setOnClickListener(ChatClickListener(this@ChatActivity, 1))
        binding?.tvSetting?.setOnClickListener(ChatClickListener(this@ChatActivity, 2))
        binding?.ivEmoji?.setOnClickListener(ChatClickListener(this@ChatActivity, 3))
        binding?.etInput?.addTextChangedListener(InputTextWatcher(this@ChatActivity, 1))
        binding?.ivMore?.setOnClickListener(ChatClickListener(this@ChatActivity, 4))
        binding?.clNot?.setOnClickListener(ChatClickListener(this@ChatActivity, 5))
        binding?.ivPhoto?.setOnClickListener(ChatClickListener(this@ChatActivity, 8))
        binding?.tvPhoto?.setOnClickListener(ChatClickListener(this@ChatActivity, 9))
        binding?.ivCamera?.setOnClickListener(ChatClickListener(this@ChatActivity, 10))
        binding?.tvCamera?.setOnClickListener(ChatClickListener(this@ChatActivity, 11))
        binding?.tvSend?.setOnClickListener(ChatClickListener(this@ChatActivity, 12))

        // 消息列表滚动监听
        binding?.rvMsg?.addOnScrollListener(ChatScrollListener(1, this@ChatActivity))

        // 添加触摸监听
        binding?.rvMsg?.setOnTouchListener(TouchListenerDispatcher(0, this@ChatActivity))

        /**
         * 聊天记录
         */
        lifecycleScope.launch(Dispatchers.Main) { loadChat(this@ChatActivity) }

        /**
         * 未读栏
         */
        lifecycleScope.launch { UnreadCountCoroutine(this@ChatActivity) }

        //回调
        chatViewModel?.chatListResult?.observe(this, ObserverAdapter(ChatEventHandler(this, 0), 0))

        /**
         * 加载信息
         */
        lifecycleScope.launch(Dispatchers.IO) { chatActivityLoadMessageJob() }

        lifecycleScope.launch { chatActivityCollectJob() }

        lifecycleScope.launch { chatActivityCollectSecondaryJob() }

        lifecycleScope.launch { chatActivityLatestTransJob() }

        /**
         * 识词功能
         */
        wordViewModel?.checkResult?.observe(this, ObserverAdapter(ChatEventHandler(this, 1), 0))

        // 观察 collectResult 数据变化
        wordViewModel?.collectResult?.observe(this, ObserverAdapter(ChatEventHandler(this, 2), 0))

        // 观察 deleteResult 数据变化
        wordViewModel?.deleteResult?.observe(this, ObserverAdapter(ChatEventHandler(this, 3), 0))

        /**
         * 观察短语
         */
        wordViewModel?.phrasesResult?.observe(this, ObserverAdapter(ChatEventHandler(this, 4), 0))

        /**
         * 接收消息刷新事件
         */
        subscription = RxBus.getDefault().toObservable(MessageRefresh::class.java)
            ?.subscribe(CallbackDispatcher(1, ChatEventHandler(this, 5)))

        /**
         * 键盘状态监听
         */
        val listener = KeyboardLayoutListener(this, 0)
        // The listener is kept in layoutListener and registered on the decor view, so it runs on
        // every global layout pass of the window.
        layoutListener = listener
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Soft input changes are reported separately through KeyboardUtils, with this activity as
        // the target.
        KeyboardUtils.registerSoftInputChangedListener(this, CallbackDispatcher(0, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the adapter reference stops later code in this activity from touching the list.
        messageAdapter = null
        // The WordHighlighter collections are shared outside this instance. Clearing them drops
        // the text views and spans held from this screen.
        WordHighlighter.spanLists.clear()
        WordHighlighter.textViews.clear()
        WordHighlighter.textBuilders.clear()
        WordHighlighter.originalTexts.clear()
        WordHighlighter.originalSpanLists.clear()
        // The player is stopped, released and then set to null so nothing uses the released
        // instance.
        player?.stop()
        player?.release()
        player = null

        //清理下，避免内存泄露
        if (chatId != null) if (chatId!! > 0) ApeApplication.cacheMap.remove(chatId)
        // Cleared here so the value set in onCreate does not outlive the screen.
        ApeApplication.lastActiveTime = null
    }

    /**
     * Back presses are handled in a fixed order: word popup first, then the photo panel, then the
     * emoji picker. Each press closes only the first one that is open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 当返回键被按下
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // This branch checks the word popup but dismisses the collect popup directly.
            // resetLayout then dismisses the word popup and zeroes the list margin.
            if (wordCheckPopWindow?.isShowing() == true) {
                collectPoPupWindow?.dismiss()
                collectPoPupWindow = null
                resetLayout()
                //清除所有点击背景
                WordHighlighter.resetAll()
                // 消耗返回键事件，不继续传递
                return false
            }

            // Returning without calling super keeps the default back handling from running while a
            // panel is being closed.
            if (binding?.clPhoto?.visibility == View.VISIBLE) {
                binding?.clPhoto?.visibility = View.GONE
                binding?.vEmoji?.visibility = View.GONE
                return false
            }

            if (binding?.epvContent?.visibility == View.VISIBLE) {
                binding?.epvContent?.visibility = View.GONE
                binding?.vEmoji?.visibility = View.GONE
                return false
            }

        }
        // Any other key, or a back press with nothing open, gets the default behavior.
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // On every resume the collect popup and the word popup are closed, the margin is reset and
        // highlights are cleared, so the screen never comes back with a popup open.
        collectPoPupWindow?.dismiss()
        collectPoPupWindow = null
        resetLayout()
        //清除所有点击背景
        WordHighlighter.resetAll()
    }

    override fun onStop() {
        super.onStop()
        // lifecycleScope is cancelled only on destroy, so this job still runs after onStop.
        lifecycleScope.launch { ChatActivityAutoJob(this@ChatActivity)() }
    }

    // endregion

    // region 识词
    /**
     * 显示识词弹窗并调用识词接口
     */
    fun showWordCheck(
        sentence: String,
        translation: String,
        flag: String,
        sentenceId: Int?,
        isOpen: Boolean,
        uuid: String?,
        isJustTranslate: Boolean,
    ) {
        //当前正在被播放聊天信息
        currentPlayingMessage?.let {
            // The isPlaying payload lets the adapter rebind just that part of the matching row.
            messageAdapter?.currentList?.forEachIndexed { index, item ->
                if (item.id == currentPlayingMessage?.id) {
                    item.isPlaying = false
                    messageAdapter?.notifyItemChanged(index, "isPlaying")
                }
            }
        }

        //识词模式
        isWordCheck = false
        // Every row still showing its word flag is cleared and rebound with the showWordPup
        // payload.
        messageAdapter?.currentList?.forEachIndexed { index, message ->
            if (message.showWordPup) {
                message.showWordPup = false
                messageAdapter?.notifyItemChanged(index, "showWordPup")
            }
        }

        // Setting playWhenReady to false pauses the player without releasing it or clearing its
        // source.
        player?.playWhenReady = false
        //仅翻译时打开系统浏览器
        when (isJustTranslate) {
            // The translate-only path opens the system browser with the sentence and returns
            // before any popup, request or flag change below.
            true -> {
                WebUtils.openSystemWeb(getActivityContext(), sentence)
                return
            }

            false -> {

            }
        }

        isPlayingChinese = isOpen
        // An open request also dismisses the collect popup before the word popup is shown.
        when (isOpen) {
            true -> {
                collectPoPupWindow?.dismiss()
                collectPoPupWindow = null
            }

            false -> {
            }
        }

        //结束长按选择状态
        messageAdapter?.actionMode?.finish()

        // The same fresh request id goes to both checkWord and the popup's setWord.
        val requestId = UUID.randomUUID().toString()

        /**
         * 调用识词接口
         */
        wordViewModel?.checkWord(
            sentence,
            when (flag) {
                "ja" -> {
                    // Japanese requests send uuid as the second argument; every other flag sends
                    // the translation.
                    uuid
                }

                else -> {
                    translation
                }
            },
            flag,
            sentenceId ?: -1,
            requestId,
            null
        )
        // The popup is created once and reused until resetLayout sets it back to null.
        if (wordCheckPopWindow == null) {
            wordCheckPopWindow = CheckWordPopupWindow(
                context = getActivityContext(),
                listener = WordPopupCloseListener(this)
            )
        }
        wordCheckPopWindow?.setWord(
            sentence,
            flag,
            translation,
            isOpen,
            uuid,
            sentenceId,
            requestId
        )
        Analytics.onEvent("100020")
        //弹出识词框
        when (wordCheckPopWindow?.isShowing() == true) {
            true -> {

            }

            false -> {
                wordCheckPopWindow?.show(binding!!.tvTitle)
                // The list's bottom margin is raised so the messages stay above the popup.
                val params = binding?.srlContent?.layoutParams as ConstraintLayout.LayoutParams

                // 为识词框留出 420dp 的空间
                params.bottomMargin =
                    DensityUtils.dp2px(getActivityContext(), 420f) - (binding?.clInput?.height ?: 0)
                binding?.srlContent?.layoutParams = params
            }
        }
    }

    /**
     * Dismissing and nulling the popup makes the next showWordCheck build a new one. The list
     * margin goes back to 0 px.
     */
    fun resetLayout() {
        wordCheckPopWindow?.dismiss()
        wordCheckPopWindow = null

        val params = binding?.srlContent?.layoutParams as ConstraintLayout.LayoutParams
        val newMarginDp = 0f // 目标值dp
        params.bottomMargin = DensityUtils.dp2px(getActivityContext(), newMarginDp)
        binding?.srlContent?.layoutParams = params
    }
    // endregion

    /**
     * 打开相册，支持多张图片
     */
    fun openGallery2() {
        // The gallery shows images only, with no camera tile, and takes between 1 and 9 picks. The
        // original-image toggle is offered. Results go to ChatMessageListener with code 1.
        PictureSelector.create(this)
            // 图片模式
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(9)
            .setMinSelectNum(1)
            .isOriginalControl(true)
            // 回调监听
            .forResult(ChatMessageListener(this, 1))
    }

    /**
     * The camera result goes to ChatMessageListener with code 3, separate from the gallery result.
     */
    fun openCamera2() {
        // 拍照逻辑
        PictureSelector.create(this)
            // 仅拍照模式
            .openCamera(SelectMimeType.ofImage())
            // 回调监听
            .forResult(ChatMessageListener(this, 3))
    }

    /**
     * 检测相机和相册权限，已授权时直接拍照或打开相册，否则弹出权限说明弹窗
     */
    fun checkAllPermission(isCamera: Boolean) {
        // API 33 and above check CAMERA and READ_MEDIA_IMAGES. Older versions check CAMERA
        // together with read and write external storage.
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> {
                // When lacksPermissions reports false, the camera or gallery opens right away and
                // the method returns without any dialog.
                when (!TedPermissionUtils.lacksPermissions(
                    getActivityContext(),
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )) {
                    true -> {
                        when (isCamera) {
                            true -> {
                                //拍照
                                openCamera2()
                            }

                            false -> {
                                //打开相册
                                openGallery2()
                            }
                        }
                        return
                    }

                    false -> {
                    }

                }
            }

            false -> {
                when (!TedPermissionUtils.lacksPermissions(
                    getActivityContext(),
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) {
                    true -> {
                        when (isCamera) {
                            true -> {
                                //拍照
                                openCamera2()
                            }

                            false -> {
                                //打开相册
                                openGallery2()
                            }
                        }
                        return
                    }

                    false -> {
                    }
                }
            }
        }


        // The dialog is built again whenever it is not showing, so its main button uses the
        // isCamera value of this call.
        if (permissionDialog?.isShowing != true) {
            permissionDialog = ToastDialog.Builder()
                .setContext(getActivityContext())
                .setBtnStatus(274)
                .setContainsTitle(277)
                .setMessage(getActivityContext().getString(R.string.tv_permission_msg))
                .setMainBtnText(getActivityContext().getString(R.string.tv_allow))
                .setSecondaryBtnText(getActivityContext().getString(R.string.tv_deny))
                .setSecondaryClickListener(ChatClickListener(this@ChatActivity, 7))
                .setMainClickListener(PermissionClickListener(this@ChatActivity, isCamera, 0))
                .create()
        }
        // The dialog is shown only when it exists and is not already showing, so repeated calls
        // never stack dialogs.
        when (permissionDialog != null && permissionDialog?.isShowing == false) {
            true -> {
                permissionDialog?.show()
            }

            false -> {

            }
        }
    }

    /**
     * 销毁收藏弹窗
     */
    fun destroyCollectWindow() {
        // Setting the popup to null makes later code build a new collect popup instead of reusing
        // this one.
        collectPoPupWindow?.dismiss()
        collectPoPupWindow = null
    }

    /**
     * 查询句子收藏状态
     */
    fun collectSentence(phrase: SentenceInfo) {
        // Nothing happens when wordViewModel is null.
        wordViewModel?.let { viewModel ->
            val params = ParamMap<String, Any?>(0)
            // The query is built from the sentence's language and text, with the category fixed to
            // phrase.
            params.put("language", phrase.language)
            params.put("content", phrase.sentence)
            params.put("category", "phrase")
            // Any loading dialog still open from an earlier request is closed before this one
            // starts.
            BaseSubscriber.closeCurrentLoadingDialog()
            val controller = viewModel.getController()
            // The result is handled by ActionHandler with code 1 and the phrase, and by
            // CollectCallback with code 4.
            val subscriber = BaseSubscriber<BaseEntity<CollectInfo>>(
                Utils.context,
                ActionHandler(1, phrase, viewModel, false),
                CollectCallback(viewModel, 4)
            )
            // The parameter map is converted by ParamUtils before it is passed to checkCollection.
            controller.checkCollection(subscriber, ParamUtils.convertParam(params))
        }
    }
}
