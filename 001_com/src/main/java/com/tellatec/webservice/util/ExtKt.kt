/*
 * Helpers for building JavaScript calls and sharing images to WeChat. callJS turns a function name
 * and arguments into a javascript: URL string. For sharing, shareImageToWechat first center-crops
 * and scales the bitmap with cropAndScale. It then shrinks the result under 128 KB with
 * compressToMaxBytes, which calls compressJpeg again and again at lower qualities and sizes, and
 * sends the bytes as an image message.
 */
package com.tellatec.webservice.util

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.core.ToastUtils2
import java.io.ByteArrayOutputStream

/**
 * 生成 JS 函数调用脚本
 * @param functionName JS 函数名
 * @param args 参数列表（自动适配引号/非引号类型）
 * @return 完整的 javascript 调用脚本
 */
fun callJS(functionName: String, vararg args: Any?): String {
    // Backslashes are doubled first, so the backslashes added by the later escapes stay single;
    // for example callJS("f", 1, "a'b", null) gives javascript:f(1,'a\'b',null).
    val paramStr = args.joinToString(",") { param ->
        when (param) {
            null -> "null"

            // 数字、布尔值：不加引号
            is Number, is Boolean -> param.toString()

            // 字符串及其他：加引号（转义单引号）
            else -> "'${param.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")}'"
        }
    }
    return "javascript:$functionName($paramStr)"
}

/**
 * 使用JPEG进行字节级压缩，尽量保持清晰度
 */
fun Bitmap.compressToMaxBytes(maxBytes: Int): ByteArray? {
    var q = 100
    var bytes: ByteArray = compressJpeg(q)
    if (bytes.size <= maxBytes) return bytes
    var workingBitmap: Bitmap = this
    var width = workingBitmap.width
    var height = workingBitmap.height
    while (width > 1 || height > 1) {
        // 先尝试降低质量递减，直到不超过 maxBytes
        q = 100
        // Each size tries qualities from 100 down to 10 in steps of 5, which is 19 encodes, and
        // returns the first result that fits.
        while (q >= 10) {
            bytes = workingBitmap.compressJpeg(q)
            if (bytes.size <= maxBytes) return bytes
            q -= 5
        }
        // 仍超大，则逐步降尺寸
        val newW = (width * 0.85f).toInt().coerceAtLeast(1)
        val newH = (height * 0.85f).toInt().coerceAtLeast(1)
        if (newW == width && newH == height) break
        width = newW
        height = newH
        workingBitmap = Bitmap.createScaledBitmap(workingBitmap, width, height, true)
    }
    // Reached only when no encode fitted, so bytes holds the last oversized attempt and null is
    // returned.
    return if (bytes.size <= maxBytes) bytes else null
}

fun Bitmap.compressJpeg(quality: Int): ByteArray {
    val out = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, quality, out)
    return out.toByteArray()
}

/**
 * 按目标宽高比居中裁剪，避免变形；如需再缩放到目标尺寸
 */
fun cropAndScale(src: Bitmap, targetW: Int, targetH: Int): Bitmap {
    // Non-positive target or source sizes return src itself.
    if (targetW <= 0 || targetH <= 0) return src
    val srcW = src.width
    val srcH = src.height
    if (srcW <= 0 || srcH <= 0) return src

    val targetRatio = targetW.toFloat() / targetH.toFloat()
    val srcRatio = srcW.toFloat() / srcH.toFloat()

    var cropW: Int
    var cropH: Int
    // Example: a 1000x500 source with a 400x400 target has ratio 2 > 1, so a 500x500 crop is taken
    // at x=250, y=0 and then scaled to 400x400.
    if (srcRatio > targetRatio) {
        // 原图更“宽”，按高来定，裁掉左右
        cropH = srcH
        cropW = (srcH * targetRatio).toInt().coerceIn(1, srcW)
    } else {
        // 原图更“高”，按宽来定，裁掉上下
        cropW = srcW
        cropH = (srcW / targetRatio).toInt().coerceIn(1, srcH)
    }

    val x = (srcW - cropW) / 2
    val y = (srcH - cropH) / 2
    var cropped = if (x != 0 || y != 0 || cropW != srcW || cropH != srcH) {
        Bitmap.createBitmap(src, x, y, cropW, cropH)
    } else {
        src
    }

    // 再按目标尺寸缩放（仅在确实需要时）
    if (cropped.width >= targetW && cropped.height >= targetH && (cropped.width != targetW || cropped.height != targetH)) {
        cropped = Bitmap.createScaledBitmap(cropped, targetW, targetH, true)
    }
    return cropped
}

/**
 * 分享图片到微信
 * @param context 上下文
 * @receiver 图片
 */
fun Bitmap?.shareImageToWechat(context: Context, width: Int, height: Int, shareType: Int) {
    // 压缩图片到128KB以内
    this ?: return
    val processed = cropAndScale(this, width, height)
    // The limit is 131072 bytes; a null result ends the share with a toast.
    val thumbBytes = processed.compressToMaxBytes(128 * 1024)
    if (thumbBytes == null) {
        ToastUtils2.e("图片过大，暂时无法分享")
        return
    }
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
    val imgObj = WXImageObject(thumbBytes)
    val msg = WXMediaMessage()
    msg.mediaObject = imgObj
    val req=  SendMessageToWX.Req()
    req.transaction = "img${System.currentTimeMillis()}"
    req.message = msg
    req.scene = shareType  // 0=好友；1=朋友圈；2=收藏
    api.sendReq(req)
}
