package entity

/** What a danmaku's row entry gives back once the danmaku has left the screen (YDanmuViewLayout.InnerEntity.recycle). */
class RecycledEntity
