/*
 * Sets up a test screen with a player view, a right-hand view, a message list and a bottom input
 * whose send button toasts the typed text. The window pans for the soft keyboard and hides the
 * status and navigation bars. A KeyboardLayoutListener on the root view resizes the player and the
 * right view when the keyboard appears or hides. It records the last state in a BooleanRef created
 * here. MessageAdapter binds a fixed list of eleven strings to item rows, and each row has its own
 * edit field and send button.
 */
package com.tellatec.minebusiness.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.ToastUtils2
import com.tellatec.minebusiness.R
import kotlin.jvm.internal.Ref

class PlayTestActivity : AppCompatActivity() {

    private var mOriginHeight: Int = 0
    private var mPreHeight: Int = 0

    private fun getKeyboardHeight(): Int {
        val rect = Rect()
        ///获取当前页面 最外层布局
        val decorView = window.decorView
        //获取当前可见区域
        decorView.getWindowVisibleDisplayFrame(rect)
        //实际高度
        val height = decorView.height
        //视觉差 就是键盘高度
        val keyboardHeight = height - rect.bottom
        return keyboardHeight
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In pan mode the window shifts instead of shrinking, so the keyboard is detected from the
        // visible display frame rather than from view sizes.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_play_test)
        // The list is filled with eleven entries, numbered 0 through 10 inclusive.
        val messageList = mutableListOf<String>()
        (0..10).forEach { item ->
            messageList.add("数据-${item}")
        }
        val messageAdapter = MessageAdapter(messageList)
        val recyclerView = findViewById<RecyclerView>(R.id.play_recycler_view)
        recyclerView.adapter = messageAdapter

        //点击底部发送事件
        val playSendText = findViewById<TextView>(R.id.play_send)
        val editText = findViewById<EditText>(R.id.play_edit_text)
        playSendText.setOnClickListener {
            ToastUtils2.show(editText.text.toString())
        }

        //播放默认布局
        val right = findViewById<View>(R.id.play_test_right_root)
        val playerView = findViewById<View>(R.id.play_test_player)
        playerView.setOnClickListener {
            ToastUtils2.show("点击了播放器")
        }

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // This flag is shared with the listener, which updates it. It starts false, so a layout
        // pass with the keyboard hidden changes nothing until the keyboard first appears.
        var lastShow: Ref.BooleanRef = Ref.BooleanRef()

        val root = findViewById<View>(R.id.play_root)
        // The listener stays attached for the activity's lifetime and runs on every layout pass of
        // the root's tree.
        root.getViewTreeObserver().addOnGlobalLayoutListener(
            KeyboardLayoutListener(
                root,
                this,
                lastShow,
                playerView,
                right
            )
        )
    }


    class MessageAdapter(val list: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Only Type1Holder is ever created, so this check always passes. The click listener is
         * replaced on each bind, so a recycled row toasts its own current text.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val s = list.get(position)
            if (holder is Type1Holder) {
                //赋值
                holder.titleView.text = "这是消息的title这是消息的title这是消息的title这是消息的title-$s"
                holder.send.setOnClickListener {
                    ToastUtils2.show("消息-" + holder.editText.text)
                }
            }

        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Every row inflates item_message, whatever the viewType.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message, parent, false)
            return Type1Holder(view)
        }

        class Type1Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView=itemView.findViewById<TextView>(R.id.item_message_title)
            val editText: EditText = itemView.findViewById<EditText>(R.id.item_message_edit)
            val send: TextView = itemView.findViewById<TextView>(R.id.item_message_send)

        }
    }
}
