/*
 * Holds the data for one playable item: its id, URI, resume position, player index and event code,
 * plus an optional nested TxPlayerVideoData with a file id, app id and signature. Cover URL and
 * title can only be set, and the bestv fields have no accessor, so toString is the only place
 * these private values show.
 */
package app.playdata

class PlayDataEntity2 {
    var id: String? = null
    var uri: String? = null
    private var coverUrl: String? = null
    var lastPlayProgressRecord: Long = 0L
    private var title: String? = null
    private var subTitleUrl: String? = null
    var txPlayerVideoData: TxPlayerVideoData? = null

    private var bestvId: String? = null

    private var bestvNum = 1

    private var bestvUni: String? = null

    var playerIndex: Int = 0

    var playEvent: Int = 0

    fun setCoverUrl(coverUrl: String?) {
        this.coverUrl = coverUrl
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getSubTitleUrl(): String? {
        return this.subTitleUrl
    }

    /**
     * Takes a non-null value although the field and its getter are nullable, so once set it cannot
     * be cleared through this setter.
     */
    fun setSubTitleUrl(subTitleUrl: String) {
        this.subTitleUrl = subTitleUrl
    }

    class TxPlayerVideoData {
        var fileId: String? = null
        var appId: Int = 0
        var pSign: String? = null

        override fun toString(): String {
            return "TxPlayerVideoData(filedId=" + this.fileId + ", appId=" + this.appId + ", pSign=" +
                    this.pSign + ")"
        }
    }

    override fun toString(): String {
        return ("PlayDataEntity(id=" + this.id + ", uriString=" + this.uri + ", coverUrl=" + this.coverUrl
                + ", lastPlayProgressRecord=" + this.lastPlayProgressRecord + ", title=" + this.title
                + ", subTitleUrl=" + this.subTitleUrl + ", txPlayerVideoData=" + this.txPlayerVideoData
                + ", bestvId=" + this.bestvId + ", bestvNum=" + this.bestvNum + ", bestvUni="
                + this.bestvUni + ", playerIndex=" + this.playerIndex + ", playEvent=" + this.playEvent
                + ")")
    }
}
