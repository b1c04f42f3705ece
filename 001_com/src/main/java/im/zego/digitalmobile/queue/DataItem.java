/*
 * Declares no members; VideoFrame items are stored in DataQueue through this type.
 */
package im.zego.digitalmobile.queue;

public class DataItem {

    // 数据队列元素基类
}
