package app.scroll

/**
 * ScrollView 滑动监听
 */
interface OnScrollChangedListener {
    /**
     * 滚动回调
     * @param l 滚动条水平距离
     * @param t 滚动条垂直距离
     * @param oldl 旧的滚动条水平距离
     * @param oldt 旧的滚动条垂直距离
     */
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
}
