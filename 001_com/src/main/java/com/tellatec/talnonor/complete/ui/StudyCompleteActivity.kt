/*
 * Shows the result screen after a study session, with up to three stars and a praise image chosen
 * from the score. The router fills the score and flag fields from the launch intent. `initView`
 * binds the star views and wires the back, continue and restart buttons. It then sets the images,
 * and relies on `getLayout` having created `binding` first. `processStar` sets a full or empty
 * star directly, and only builds a blended bitmap for fractional ratios.
 */
package com.tellatec.talnonor.complete.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityStudyCompleteBinding

import component.event.EventDispatcher
import app.event.EventMessage
import app.router.Router

@Route(path = "/study/result")
class StudyCompleteActivity : BaseActivity() {
    private lateinit var binding: ActivityStudyCompleteBinding

    private lateinit var leftStar: ImageView
    private lateinit var centerStar: ImageView
    private lateinit var rightStar: ImageView


    @Autowired(name = "score")
    @JvmField
    var score = 0f

    @Autowired(name = "new_u")
    @JvmField
    var howToGetStarFlag: Int = 0

    override fun getLayout(): Any {
        binding= ActivityStudyCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // This injection must run before the score switch below; otherwise `score` keeps its
        // default of 0 and the screen shows no stars.
        Router.getInstance().inject(this)
        leftStar = binding.ivStarLeft
        centerStar = binding.ivStarCenter
        rightStar = binding.ivStarRight
        binding.ivClickBack.setOnClickListener {
            finish()
        }

        binding.tvGoon.setOnClickListener {
            // Continue only dispatches an event and leaves this screen open, while restart
            // dispatches and then finishes.
            EventDispatcher.getInstance().dispatch(EventMessage(1048657, ""))
        }

        binding.tvRestart.setOnClickListener {
            EventDispatcher.getInstance().dispatch(EventMessage(2097153, null))
            finish()
        }

        // Only exact scores 0, 1, 2 and 3 match. Any other value, such as 2.5 or 4, matches no
        // branch and leaves the stars and praise image as the layout defines them.
        when (score) {
            0f -> {
                binding.ivPraise.setImageResource(R.drawable.icon_study_good1)
                processStar(0f, leftStar)
                processStar(0f, centerStar)
                processStar(0f, rightStar)
                binding.ivPraise.setImageResource(R.drawable.icon_study_0)
            }
            1f -> {
                binding.ivPraise.setImageResource(R.drawable.icon_study_good2)
                processStar(1f, leftStar)
                processStar(0f, centerStar)
                processStar(0f, rightStar)
                binding.ivPraise.setImageResource(R.drawable.icon_study_1)
            }
            2f -> {
                binding.ivPraise.setImageResource(R.drawable.icon_study_good3)
                processStar(1f, leftStar)
                processStar(1f, centerStar)
                processStar(0f, rightStar)
                binding.ivPraise.setImageResource(R.drawable.icon_study_2)
            }
            3f -> {
                binding.ivPraise.setImageResource(R.drawable.icon_study_good4)
                processStar(1f, leftStar)
                processStar(1f, centerStar)
                processStar(1f, rightStar)
                binding.ivPraise.setImageResource(R.drawable.icon_study_3)
            }
        }


    }

    // Draws the filled star over the left `ratio` part of the width and the empty star over the rest.
    private fun processStar(ratio: Float, target: ImageView) {
        // The whole-star cases reuse the drawables directly and skip decoding and allocating
        // bitmaps.
        when (ratio) {
            0f -> {
                target.setImageResource(R.drawable.icon_study_star_un)
                return
            }
            1f -> {
                target.setImageResource(R.drawable.icon_study_star)
                return
            }
        }

        val b1 = BitmapFactory.decodeResource(resources, R.drawable.icon_study_star)
        val b2 = BitmapFactory.decodeResource(resources, R.drawable.icon_study_star_un)

        // The output takes the filled star's size and config, and the empty star is cut with the
        // same rectangles, so the two drawables need matching dimensions to line up.
        val newb = Bitmap.createBitmap(b1.width, b1.height, b1.config)
        val cv = Canvas(newb)
        val paint = Paint()
        // Example: width 90 and ratio 0.5 give w = 45, so columns 0–44 come from the filled star
        // and 45–89 from the empty one; `toInt` truncates any fraction.
        val w = (b1.width * ratio).toInt()
        val src1 = Rect(0, 0, w, b1.height)
        // Source and destination use the same rectangle, so pixels are copied one to one, without
        // scaling.
        cv.drawBitmap(b1, src1, src1, paint)

        val src2 = Rect(w, 0, b1.width, b1.height)
        cv.drawBitmap(b2, src2, src2, paint)


        target.setImageBitmap(newb)


    }

}
