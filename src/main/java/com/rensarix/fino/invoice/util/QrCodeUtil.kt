/*
 * Renders a string as a two-color QR code bitmap with ZXing and can stamp a scaled logo in its
 * center. generateQrCode builds the encode hints and copies the resulting BitMatrix into an ARGB
 * pixel array. It passes the bitmap to addLogo only when a logo is given. addLogo draws onto a
 * fresh bitmap rather than changing the source. An encoding failure ends in a null result.
 */
package com.rensarix.fino.invoice.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object QrCodeUtil {

    /**
     * 生成二维码bitmap
     *
     * @param content          二维码信息
     * @param width            二维码宽度(px)
     * @param height           二维码高度(px)
     * @param characterSet     字符集
     * @param errorCorrection  纠错等级
     * @param margin           空白边距
     * @param colorBlack       黑色画笔的颜色
     * @param colorWhite       白色画笔的颜色
     * @param logoBitmap       logo的bitmap对象
     * @param logoPercent      logo图占二维码图的比例
     */
    fun generateQrCode(
        content: String, width: Int, height: Int,
        characterSet: String = "UTF-8",
        errorCorrection: String = "H",
        margin: String = "1",
        @ColorInt
        colorBlack: Int = Color.BLACK,
        @ColorInt
        colorWhite: Int = Color.WHITE,
        logoBitmap: Bitmap? = null,
        logoPercent: Float = 0.0f,
    ): Bitmap? {
        // 判断宽高
        if (width < 0 || height < 0) return null
        try {
            // An empty string for any of the three settings leaves that hint out, so ZXing uses
            // its own default for it.
            val qrParam = Hashtable<EncodeHintType, String>()
            //字符转码格式设置
            if (characterSet.isNotEmpty()) {
                qrParam[EncodeHintType.CHARACTER_SET] = characterSet
            }
            //容错级别设置
            if (errorCorrection.isNotEmpty()) {
                qrParam[EncodeHintType.ERROR_CORRECTION] = errorCorrection
            }
            //空白边距设置
            if (margin.isNotEmpty()) {
                qrParam[EncodeHintType.MARGIN] = margin
            }
            //生成二维码矩阵信息
            val bitmatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, qrParam)
            // 将位图信息存入数组
            val pixels = IntArray(width * height)
            // The outer variable walks rows and the inner one walks columns, and the matrix is
            // read as get(column, row). The array is row-major, so with width 200 the point at row
            // 3, column 5 lands at index 3 * 200 + 5 = 605.
            for (x in 0 until height) {
                for (
                     y in 0 until width) {
                    if (bitmatrix.get(y, x)) {
                        // 画黑色点
                        pixels[x * width + y] = colorBlack
                    } else {
                        // 画白色点
                        pixels[x * width + y] = colorWhite
                    }
                }
            }
            // 创建二维码图片
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // 设置像素
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            // 若存在logo信息,则添加logo
            return if (logoBitmap != null) {
                addLogo(bitmap, logoBitmap, logoPercent)
            } else bitmap
        } catch (e: WriterException) {
            // Only WriterException is caught; its stack trace is printed and the method falls
            // through to return null.
            e.printStackTrace()
        }
        return null
    }

    private fun addLogo(srcBitmap: Bitmap?, logoBitmap: Bitmap?, logoPercent: Float): Bitmap? {
        // A null source or logo gives null instead of the plain code.
        if (null == srcBitmap) {
            return null
        }
        if (null == logoBitmap) {
            return null
        }

        // A percent of 0 or less, or above 1, falls back to 0.2, so the default of 0 still shows the logo.
        val percent = if (logoPercent <= 0F || logoPercent > 1F) 0.2F else logoPercent

        //获取原图片与水印图片的宽与高
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height
        val logoWidth = logoBitmap.width
        val logoHeight = logoBitmap.height

        //缩放后宽高
        val scaleWidth = srcWidth * percent
        val scaleHeight = srcHeight * percent

        //创建一个bitmap
        val newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        //将该图片作为画布
        val canvas = Canvas(newBitmap)
        //在画布 0，0坐标上开始绘制原始图片
        canvas.drawBitmap(srcBitmap, 0f, 0f, null)
        //在画布上绘制logo
        canvas.scale((scaleWidth / logoWidth), scaleHeight / logoHeight, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())

        // The canvas is scaled about its center with separate x and y factors, so the logo is
        // stretched to exactly percent of the code's width and height whatever its own shape. With
        // a 400x400 code, percent 0.2 and a 160x160 logo, the factor is 80 / 160 = 0.5. The logo
        // is drawn at 120..280 and ends up at 160..240.
        canvas.drawBitmap(logoBitmap, srcWidth * 1f / 2 - logoWidth / 2, srcHeight * 1f / 2 - logoHeight / 2, null)

        return newBitmap
    }


}
